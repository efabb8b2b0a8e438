/*
 * Each method passes a fixed priority to the inherited log method and returns that priority.
 * android.util.Log instead returns the number of bytes written.
 */
package com.zalterix.sdk.logger;

/**
 * Static methods shaped like {@link android.util.Log} that route messages through {@link Logger}.
 */
public class Log extends Logger {

    /**
     * Priorities 2 through 7 match android.util.Log's VERBOSE, DEBUG, INFO, WARN, ERROR and ASSERT
     * constants.
     */
    public static int v(String tag, String msg) {
        log(2,  tag, msg, null);
        return 2;
    }

    public static int v(String tag, String msg, Throwable tr) {
        log(2,  tag, msg, tr);
        return 2;
    }

    public static int d(String tag, String msg) {
        log(3, tag, msg, null);
        return 3;
    }

    public static int d(String tag, String msg, Throwable tr) {
        log(3, tag, msg, tr);
        return 3;
    }

    public static int i(String tag, String msg) {
        log(4, tag, msg, null);
        return 4;
    }

    public static int i(String tag, String msg, Throwable tr) {
        log(4, tag, msg, tr);
        return 4;
    }

    public static int w(String tag, String msg) {
        log(5, tag, msg, null);
        return 5;
    }

    public static int w(String tag, String msg, Throwable tr) {
        log(5,  tag, msg, tr);
        return 5;
    }

    /**
     * Overloads without a message pass an empty string, so only the throwable carries content.
     */
    public static int w(String tag, Throwable tr) {
        log(5,  tag, "", tr);
        return 5;
    }

    public static int e(String tag, String msg) {
        log(6, tag, msg, null);
        return 6;
    }

    public static int e(String tag, String msg, Throwable tr) {
        log(6, tag, msg, tr);
        return 6;
    }

    public static int wtf(String tag, String msg) {
        log(7, tag, msg, null);
        return 7;
    }

    public static int wtf(String tag, Throwable tr) {
        log(7, tag, "", tr);
        return 7;
    }

    public static int wtf(String tag, String msg, Throwable tr) {
        log(7, tag, msg, tr);
        return 7;
    }

    /**
     * Forwards to the printer inherited from Logger, with the argument order changed to tag first,
     * then level.
     */
    public static boolean isLoggable(String tag, int level) {
        return printer.isLoggable(tag, level);
    }

    public static String getStackTraceString(Throwable tr) {
        return Utils.getStackTraceString(tr);
    }

    /**
     * The level is passed through unchecked and returned as given.
     */
    public static int println(int level, String tag, String msg) {
        log(level, tag, msg, null);
        return level;
    }

}
