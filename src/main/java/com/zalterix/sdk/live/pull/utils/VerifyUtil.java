/*
 * Checks a token from a web page by appending a fixed suffix, hashing it through
 * SHA256Encrypt.bin2hex, lowercasing the result and comparing it to the expected value.
 */
package com.zalterix.sdk.live.pull.utils;

import com.zalterix.sdk.live.lib.utils.SHA256Encrypt;

public class VerifyUtil {
    public static boolean isValidFromH5(String token, String verifyToken) {
        if (token == null) {
            return false;
        }
        String gst = token + "yxt.live-pull";
        gst = SHA256Encrypt.bin2hex(gst).toLowerCase();
        // The comparison is case-sensitive, and a null verifyToken yields false because
        // equals(null) is false.
        return gst.equals(verifyToken);
    }

}
