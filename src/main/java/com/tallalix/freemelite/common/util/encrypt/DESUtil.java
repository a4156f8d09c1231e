/*
 * Passes byte-array encryption and decryption with a byte-array key straight through to DESUtils.
 * Any failure from DESUtils reaches the caller unchanged as a checked Exception.
 */
package com.tallalix.freemelite.common.util.encrypt;

import com.tallalix.updateself.helper.predefined.DESUtils;

/**
 * DES of byte arrays; the same cipher as the self-update part's DESUtils, which does the work.
 */
public final class DESUtil {
    private DESUtil() {
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return DESUtils.encrypt(data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return DESUtils.decrypt(data, key);
    }
}
