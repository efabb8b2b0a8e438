/*
 * Encrypts strings with DES into upper-case hex and decrypts such hex back to text. Both
 * directions build the key from the key string's bytes in the platform default charset, of which
 * DESKeySpec uses the first eight. On any exception, each method prints the stack trace and
 * returns its input unchanged.
 */
package com.zalterix.sdk.live.lib.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * des加密与解密
 */

public class DesUtil {

    public static final String DEFAULT_KEY = "PLACEHOLDER_KEY";
    /**
     * desc 加密，return 16进制形式
     */
    public static String enCrypto(String src, String key) {
        try {
            StringBuffer buffer = new StringBuffer();
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(desKeySpec));
            byte[] b = cipher.doFinal(src.getBytes());
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xff maps signed bytes to 0..255. A single-digit value gets a
                // leading zero, so byte 0x0A becomes "0a" and every byte takes exactly two
                // characters before upper-casing.
                int value=b[i] & 0xff;
                String hex = Integer.toHexString(value);
                if(hex.length() == 1){
                    buffer.append("0" + hex);
                }else{
                    buffer.append(hex);
                }
            }
            String finalstr = buffer.toString().toUpperCase();
            return finalstr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    /**
     * desc 解密，return字符形式
     */
    public static String deCrypto(String src, String key) {
        try {
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(desKeySpec));
            // Reads two hex characters per byte, so "0AFF" gives bytes 0x0A and 0xFF. With an odd
            // length, the last substring call throws, which lands in the catch and returns src.
            byte[] des = new byte[src.length() / 2];
            for (int j = 0; j < src.length(); j = j + 2) {
                des[j / 2] = (byte) Integer.parseInt(src.substring(j, j + 2), 16);
            }
            byte[] b = cipher.doFinal(des);
            String str = new String(b);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }
}
