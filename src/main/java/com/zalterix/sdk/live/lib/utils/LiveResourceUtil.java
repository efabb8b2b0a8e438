/*
 * Reads string resources, either through the given context or through the context LiveLibManager
 * holds.
 */
package com.zalterix.sdk.live.lib.utils;

import android.content.Context;

import com.zalterix.sdk.live.lib.LiveLibManager;

public class LiveResourceUtil {

    private LiveResourceUtil() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /** Reads the string with the context LiveLibManager.init stored. */
    public static String getString(int resId) {
        // If LiveLibManager holds no context, the call throws a NullPointerException.
        return getString(LiveLibManager.getContext(), resId);
    }
}
