/*
 * Wraps FileMD5Util.getFileMD5String so callers get "" instead of null when no hash could be made.
 */
package com.tallalix.freemelite.checkupdate.util;

import com.tallalix.freemelite.common.util.FileMD5Util;

public class Md5Util {

    /** Lowercase hex MD5 of the file, "" when it cannot be read. */
    public static String fileToMD5(String path) {
        String md5 = FileMD5Util.getFileMD5String(path);
        return md5 == null ? "" : md5;
    }
}
