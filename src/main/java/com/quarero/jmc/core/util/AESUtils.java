package com.quarero.jmc.core.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密工具类
 * <p>
 * The AES-128 key is the MD5 of the given key text (the device id); AES/CBC/PKCS5Padding with a
 * random 16-byte IV, which is put before the cipher text; the result is Base64 (no wrap).
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String key, String clearText) {
        try {
            // A new IV for each call, so the same text encrypts differently each time; decrypt
            // reads the IV back from the first 16 bytes.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(clearText.getBytes("UTF-8"));
            // Output is the 16-byte IV plus padded cipher text, a multiple of 16: e.g. 5 bytes of
            // text give 16 + 16 = 32 bytes, which is 44 Base64 characters.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null clearText, is rethrown unchecked, so encrypt never
            // returns null.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns an empty string when the text can't be decrypted with this key (for example an
     * empty saved password, or one saved on another device).
     */
    public static String decrypt(String key, String encryptedText) {
        try {
            byte[] in = Base64.decode(encryptedText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Input shorter than 16 bytes fails here and yields the empty string.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // MD5 always gives 16 bytes, so the key is AES-128 whatever the length of the key text.
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8")), "AES");
    }
}
