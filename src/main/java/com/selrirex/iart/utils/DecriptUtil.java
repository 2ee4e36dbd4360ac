/*
 * Builds the signed query tail for module/action calls. Null code or ssid becomes empty; both go
 * URL-encoded into the query. The token is the lowercase hex MD5 of module, action, the raw code,
 * the raw ssid and the current time in seconds, joined with no separators.
 */
package com.selrirex.iart.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs the query of the exam ("grade") calls: the result is appended to
 * "?app=..&act=.." and so starts with '&'.
 */
public class DecriptUtil {

    public static String getToken(String module, String action, String code, String ssid) {
        String c = code == null ? "" : code;
        String s = ssid == null ? "" : ssid;
        // Seconds, not milliseconds. The same string goes into both the time parameter and the
        // token input, so the two always agree.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        return "&code=" + encode(c) + "&ssid=" + encode(s) + "&time=" + time
                + "&token=" + md5(module + action + c + s + time);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0–255 and padding with "%02x" keeps leading zeros, so the 16 digest
                // bytes always give 32 hex characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
