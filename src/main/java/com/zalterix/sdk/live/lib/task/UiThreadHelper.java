/*
 * Static helpers that queue a Runnable on the main thread, at once or after a delay, through one
 * shared Handler.
 */
package com.zalterix.sdk.live.lib.task;

import android.os.Handler;
import android.os.Looper;

public class UiThreadHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadHelper() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
