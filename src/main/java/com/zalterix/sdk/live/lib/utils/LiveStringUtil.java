/*
 * Null-tolerant string checks that delegate to TextUtils, plus a check that rejects blanks.
 */
package com.zalterix.sdk.live.lib.utils;

import android.text.TextUtils;

public class LiveStringUtil {

    private LiveStringUtil() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isValid(String s) {
        // A string of spaces counts as valid here: " " is valid but not strict-valid.
        return !TextUtils.isEmpty(s);
    }

    /** Holds something other than blanks. */
    public static boolean isStrictValid(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean equals(String a, String b) {
        // Two nulls are equal; null and "" are not.
        return TextUtils.equals(a, b);
    }
}
