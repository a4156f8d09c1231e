package com.tallalix.freemelite.common.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class MD5Util {
    private MD5Util() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of s. */
    public static String encypt(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
