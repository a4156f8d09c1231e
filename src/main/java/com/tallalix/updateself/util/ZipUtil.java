/*
 * Gzip-compresses and decompresses whole byte arrays in memory, using only byte-array buffers.
 * Both methods are static and hold no state, and uncompress reverses compress.
 */
package com.tallalix.updateself.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 简单的压缩解压类
 */
public class ZipUtil {

    /**
     * 压缩
     *
     * @param data byte[]
     * @return byte[]
     * @throws IOException
     */
    public static byte[] compress(byte[] data) throws IOException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(data);
        // Closing the gzip stream writes its trailer, so bos must be read only after this step;
        // reading it earlier would give a truncated archive.
        gzip.close();
        return bos.toByteArray();
    }

    /**
     * 解压缩
     *
     * @param data byte[]
     * @return byte[]
     */
    public static byte[] uncompress(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        GZIPInputStream gzip = new GZIPInputStream(bis);
        byte[] buf = new byte[256];
        int num;
        while ((num = gzip.read(buf)) >= 0)
            bos.write(buf, 0, num);
        return bos.toByteArray();
    }
}
