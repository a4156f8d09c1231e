/*
 * Computes a file's MD5 as a lowercase hex string, reading the file in 1 MiB chunks. Every
 * failure, from an empty path to a missing or unreadable file, returns null instead of throwing.
 */
package com.tallalix.thridprovider.util;

import android.os.Environment;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When inExternalStorage is false, a relative path is resolved against the process working
     * directory. The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
     */
    public static String getFileMd5(String path, boolean inExternalStorage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path, new Byte(inExternalStorage ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9252, new Class[]{String.class, Boolean.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // a relative path is resolved against external storage when requested
        if (inExternalStorage) {
            path = new File(Environment.getExternalStorageDirectory(), path).getAbsolutePath();
        } else {
            path = new File(path).getAbsolutePath();
        }
        StringBuffer stringBuffer = new StringBuffer();
        FileInputStream fileInputStream = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(path);
            byte[] buffer = new byte[1048576];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            byte[] digest = messageDigest.digest();
            if (digest == null) {
                return null;
            }
            // Each byte is masked to 0..255 and left-padded to two hex digits, so the 16-byte
            // digest always gives 32 characters. For example, byte 0x0A gives "a", padded to "0a",
            // and byte -1 masks to 255, giving "ff".
            for (int i = 0; i < digest.length; i++) {
                String hexString = Integer.toHexString(digest[i] & 255);
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            DebugUtil.debugRecommendE("Util", "getFileMd5 err=" + e + ", path=" + path);
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
