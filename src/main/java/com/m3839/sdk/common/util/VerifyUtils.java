/*
 * Builds a signature string by joining parts and hashing them with MD5.
 */
package com.m3839.sdk.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VerifyUtils {

    /**
     * Hex MD5 of the parts joined in order.
     */
    public static String getVerifySign(String... parts) {
        // No separator between the parts, so ("ab", "c") and ("a", "bc") give the same sign.
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            joined.append(part);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned so it prints as two lowercase hex
                // digits, giving 32 characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
