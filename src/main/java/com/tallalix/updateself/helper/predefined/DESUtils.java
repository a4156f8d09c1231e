/*
 * Encrypts and decrypts byte arrays with single DES in ECB mode, with no padding. A new cipher is
 * built for each call from the given key. encrypt first zero-pads the data to a multiple of 8
 * bytes, and decrypt leaves that padding in its output.
 */
package com.tallalix.updateself.helper.predefined;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
    private DESUtils() {
    }

    /**
     * The data length must be a multiple of 8 bytes, or doFinal throws IllegalBlockSizeException.
     * Any zero padding added by encrypt stays in the result, so callers must strip it themselves.
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return getCipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return getCipher(Cipher.ENCRYPT_MODE, key).doFinal(pad(data, (byte) 0));
    }

    private static Cipher getCipher(int mode, byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {

        final SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 bytes of the key, and a shorter key throws
        // InvalidKeyException.
        final SecretKey secretKey = factory.generateSecret(new DESKeySpec(key));
        final Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, secretKey);
        return cipher;
    }

    private static byte[] pad(byte[] bytes, byte padByte) {
        int size = bytes.length;
        if ((size & 0x07) != 0) {
            // This rounds up to the next multiple of 8. For example, a length of 13 gives 13|7 =
            // 15, plus 1 = 16, so indices 13 to 15 get padByte.
            int newSize = (size | 0x07) + 1;
            byte[] newData = Arrays.copyOf(bytes, newSize);
            Arrays.fill(newData, size, newSize, padByte);
            bytes = newData;
        }
        // When the length is already aligned (including 0), the caller's own array is returned
        // uncopied.
        return bytes;
    }
}
