/*
 * Download record that adds a timestamp to the library's FileDownloadModel and flattens itself,
 * base fields included, into ContentValues.
 */
package com.tallalix.freemelite.themeclub.download;

import android.content.ContentValues;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DownloadModel extends FileDownloadModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Milliseconds since the epoch, set from System.currentTimeMillis() when
     * DownloadGlobalSupporter builds a completed model.
     */
    private long downloadDate;
    public static final String DOWNLOAD_DATE = "downloaddate";

    public long getDownloadDate() {
        return this.downloadDate;
    }
    public void setDownloadDate(long value) {
        this.downloadDate = value;
    }

    @Override
    public ContentValues toContentValues() {
        // A supported patch result replaces the whole mapping.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2709, new Class[0], ContentValues.class);
        if (proxy.isSupported) {
            return (ContentValues) proxy.result;
        }
        // A new map per call, keyed by fixed column names, so any table receiving it needs a
        // downloaddate and a filename column beside the base ones.
        ContentValues cv = new ContentValues();
        cv.put("_id", this.getId());
        cv.put("url", this.getUrl());
        cv.put("path", getPath());
        cv.put("status", this.getStatus());
        cv.put("sofar", this.getSoFar());
        cv.put("total", this.getTotal());
        cv.put("errMsg", this.getErrMsg());
        cv.put("etag", this.getETag());
        cv.put("connectionCount", this.getConnectionCount());
        cv.put("pathAsDirectory", this.isPathAsDirectory());
        cv.put(DOWNLOAD_DATE, this.getDownloadDate());
        cv.put("filename", this.getFilename());
        return cv;
    }
}
