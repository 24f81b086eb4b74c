/*
 * Wraps javax.crypto AES around UTF-8 strings: encryption returns URL-safe Base64 and decryption
 * expects that same encoding back, so both directions must use identical FLAGS.
 */
package com.lornero.tanyue.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the app's fixed key; the cipher text travels as URL-safe Base64.
 * Returns null when the text cannot be encrypted or decrypted.
 */
public class AES {
    private static final byte[] KEY = "tanyue#books2017".getBytes(Charset.forName("UTF-8"));
    private static final int FLAGS = Base64.NO_WRAP | Base64.URL_SAFE;

    public String aesEncrypt(String text) {
        try {
            // Any failure, null text included, is caught and turned into null.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), FLAGS);
        } catch (Exception e) {
            return null;
        }
    }

    public String aesDecrypt(String text) {
        try {
            // A wrong key, corrupt padding or text that is not valid Base64 under FLAGS ends in
            // the catch and gives null.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, FLAGS)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private Cipher cipher(int mode) throws Exception {
        // A new Cipher on each call keeps the stateful Cipher object from being shared between
        // calls or threads.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }
}
