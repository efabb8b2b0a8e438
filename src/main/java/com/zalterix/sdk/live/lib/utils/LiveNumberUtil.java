package com.zalterix.sdk.live.lib.utils;

public class LiveNumberUtil {

    private LiveNumberUtil() {
    }

    /** The number the text holds, 0 when it holds none. */
    public static int getInt(String text) {
        try {
            // Blanks around the digits are allowed: " 42 " gives 42. Null, text and out-of-int
            // values give 0.
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
