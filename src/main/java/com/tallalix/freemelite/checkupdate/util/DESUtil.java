/*
 * encrypt turns the UTF-8 bytes of data into cipher text with a Cipher built fresh on each call
 * from the key string, and returns it as one Base64 line.
 */
package com.tallalix.freemelite.checkupdate.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The DES wrapping of the request (ServerUtil): DES/ECB/PKCS5Padding with the first 8 bytes of the
 * key, as Base64 text.
 */
public class DESUtil {

    public static String encrypt(String key, String data) throws Exception {
        // PKCS5 padding fills up to whole 8-byte blocks. For example, 5 bytes of data become one
        // 8-byte block and exactly 8 bytes become two blocks.
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output free of line breaks.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }
}
