package com.selvono.utils;

import android.util.Log;

/**
 * The app's info log, under one tag.
 */
public class ILog {
    private static final String TAG = "kaoyanzhijia";

    public static void i(String msg) {
        // String.valueOf turns a null msg into "null", because Log.i does not accept a null
        // message.
        Log.i(TAG, String.valueOf(msg));
    }
}
