/*
 * Hashes a string by delegating to FileMD5Util.getMD5String; no state is kept between calls.
 */
package com.tallalix.freemelite.common.util.encrypt;

import com.tallalix.freemelite.common.util.FileMD5Util;

public final class MD5Util {
    private MD5Util() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of s. */
    public static String encypt(String s) {
        return FileMD5Util.getMD5String(s);
    }
}
