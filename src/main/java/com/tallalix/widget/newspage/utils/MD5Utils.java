/*
 * A null-tolerant front for FileMD5Util's string hash, so callers can hash optional text.
 */
package com.tallalix.widget.newspage.utils;

import com.tallalix.freemelite.common.util.FileMD5Util;

/** MD5 of a text's UTF-8 bytes as 32 lower-case hex digits ("" when the text is null). */
public class MD5Utils {
    public static String string2MD5(String text) {
        return text == null ? "" : FileMD5Util.getMD5String(text);
    }
}
