package com.quarero.jmc.core.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名工具类
 * <p>
 * sign = lower-case hex MD5 of: path + "?" + the params sorted by name as "k1=v1&k2=v2..." +
 * secretKey (UTF-8). A null value is written as an empty string. The order in which the params
 * were added does not matter.
 */
public class SignUtils {

    public static String sign(String path, Map<String, String> params, String secretKey) {
        StringBuilder sb = new StringBuilder(path).append('?');
        boolean first = true;
        // The TreeMap copy sorts keys in case-sensitive String order, so "B" comes before "a"; a
        // null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            // e.g. path "/a", params {b=2, a=1} and secret "s" sign the text "/a?a=1&b=2s"; empty
            // params sign "/a?s".
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        // The secret is appended with no separator.
        sb.append(secretKey);
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff keeps negative bytes from printing as ffffff..; %02x pads each byte to
                // two characters, so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
