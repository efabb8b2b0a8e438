/*
 * Shows toasts from a resource id or a text, short or long. Each one uses either the given context
 * or the one LiveLibManager holds. Every method builds a new Toast and shows it at once.
 */
package com.zalterix.sdk.live.lib.utils;

import android.content.Context;
import android.widget.Toast;

import com.zalterix.sdk.live.lib.LiveLibManager;

public class LiveToastUtil {

    private LiveToastUtil() {
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showShortToast(Context context, int resId) {
        showToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        // Uses LiveLibManager's context, so code without a context of its own can still show a
        // toast.
        showToast(LiveLibManager.getContext(), resId, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, int resId) {
        showToast(context, resId, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }
}
