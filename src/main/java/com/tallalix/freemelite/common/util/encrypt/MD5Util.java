package com.tallalix.freemelite.common.util.encrypt;

import com.tallalix.freemelite.common.util.FileMD5Util;

public final class MD5Util {
    private MD5Util() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of s. */
    public static String encypt(String s) {
        String md5 = FileMD5Util.getMD5String(s);
        return md5 == null ? "" : md5;
    }
}
