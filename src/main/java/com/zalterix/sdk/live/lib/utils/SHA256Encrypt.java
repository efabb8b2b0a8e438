/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns 64 uppercase hex characters.
 */
package com.zalterix.sdk.live.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests as hex.
 */
public class SHA256Encrypt {
    public static String bin2hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02X pads each byte to two digits, so 0x0A becomes "0A"; a negative byte prints as
            // its unsigned value, so -1 becomes "FF".
            for (byte b : digest) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
