/*
 * Computes lower-case hex MD5 digests with Commons Codec's DigestUtils, streaming files and
 * hashing strings directly.
 */
package com.tallalix.freemelite.common.util;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * MD5 sums (lower-case hex) of files and strings.
 */
public final class FileMD5Util {
    private FileMD5Util() {
    }

    /** The MD5 of the file, or null when it cannot be read. */
    public static String getFileMD5String(File file) {
        // try-with-resources closes the stream; a missing or unreadable file gives null, not an
        // exception.
        try (InputStream in = new FileInputStream(file)) {
            return DigestUtils.md5Hex(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFileMD5String(String path) {
        return getFileMD5String(new File(path));
    }

    public static String getMD5String(String s) {
        // DigestUtils hashes the string's UTF-8 bytes, so equal strings give equal sums on every
        // device.
        return DigestUtils.md5Hex(s);
    }
}
