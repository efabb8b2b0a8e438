package com.selvono.kaoyanzhijia.comsdk.util.logger;

import android.util.Log;

/**
 * Log output under one tag; init(false) turns it off.
 */
public class LogUtils {
    private static final String TAG = "comsdk";
    /**
     * Logging is on until init(false).
     */
    private static boolean sEnabled = true;

    public static void init(boolean enabled) {
        sEnabled = enabled;
    }

    public static void i(String msg) {
        if (sEnabled) {
            // String.valueOf turns null into "null"; Log.i throws on a null message.
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
