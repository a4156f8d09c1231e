// Stand-in for the GDT (Tencent ad) SDK, which no registry serves (see README).
package com.qq.e.comm.util;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * The SDK's MD5 helper: lower-case hex MD5 of a file, null when it cannot be read.
 */
public class Md5Util {
    public static String encode(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return DigestUtils.md5Hex(in);
        } catch (Exception e) {
            return null;
        }
    }
}
