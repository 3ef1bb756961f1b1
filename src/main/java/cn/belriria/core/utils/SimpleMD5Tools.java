/*
 * Hashes the UTF-8 bytes of a string with MD5 and renders the 16-byte digest as 32 hex characters.
 */
package cn.belriria.core.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, 32 位小写十六进制.
 */
public final class SimpleMD5Tools {

    private SimpleMD5Tools() {
    }

    public static String getMd5(String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff yields 0 to 255, so each byte prints as exactly two digits,
                // for example -1 as "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
