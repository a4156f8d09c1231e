package com.tallalix.widget.newspage.utils;

import java.security.MessageDigest;

/** MD5 of a text's UTF-8 bytes as 32 lower-case hex digits ("" when the text is null). */
public class MD5Utils {
    public static String string2MD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
