/*
 * Builds the save folder for downloads: the external storage root if mounted, else the download
 * library's default root, plus themeclub_download and a trailing separator.
 */
package com.tallalix.freemelite.themeclub.download;

import android.os.Environment;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class DownloadConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getSDPath()
    {
        // When the patch proxy reports support, its result replaces the computed path.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2688, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Any state other than mounted, such as read-only, falls back to the library root.
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory().getAbsolutePath() :
                FileDownloadUtils.getDefaultSaveRootPath();
    }

    /**
     * 获取下载文件的保存目录
     */
    public static String getSaveDownloadPath() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2687, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A root of /sd gives /sd/themeclub_download/, so callers append a bare file name.
        return DownloadConfig.getSDPath()
                + File.separator + "themeclub_download" + File.separator;
    }
}
