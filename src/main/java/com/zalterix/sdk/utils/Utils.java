package com.zalterix.sdk.utils;

import android.content.Context;

/**
 * Holds the application context for the SDK's helpers.
 */
public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        // Keeping the application context means this static field never holds an Activity.
        Utils.context = context.getApplicationContext();
    }
}
