/*
 * A Room entity keyed by the pair (dstPackage, apkVersion), so one package may have several rows,
 * one per version, while a second row with the same pair collides on the key. The getters and
 * setters are how Room reads and writes each column. The server-given fields describe the
 * download, and the rest record local progress.
 */
package com.tallalix.freemelite.checkupdate.http.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One newer version of a system app, as the server lists it, and how far its download got
 * (localPath, handled). Stored in the table checkUpdates.
 */
@Entity(tableName = "checkUpdates", primaryKeys = {"dstPackage", "apkVersion"})
public class SystemApplicationCheckUpdatesBean {
    // Defaults to "" because Room needs a non-null value for a String primary-key column.
    @NonNull
    private String dstPackage = "";
    // The second half of the key. It is an int, so it is 0 when never set.
    private int apkVersion;
    private String dstDownloadUrl;
    // Null until a download has recorded where its file was saved.
    private String localPath;
    // false for a fresh row; only a setter call changes it.
    private boolean handled;
    /** 1: Wi-Fi only. */
    private int dstDownloadType;
    private String dstFileMd5;
    private long createTime;

    @NonNull
    public String getDstPackage() {
        return dstPackage;
    }

    public void setDstPackage(@NonNull String dstPackage) {
        this.dstPackage = dstPackage;
    }

    public int getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(int apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getDstDownloadUrl() {
        return dstDownloadUrl;
    }

    public void setDstDownloadUrl(String dstDownloadUrl) {
        this.dstDownloadUrl = dstDownloadUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public int getDstDownloadType() {
        return dstDownloadType;
    }

    public void setDstDownloadType(int dstDownloadType) {
        this.dstDownloadType = dstDownloadType;
    }

    public String getDstFileMd5() {
        return dstFileMd5;
    }

    public void setDstFileMd5(String dstFileMd5) {
        this.dstFileMd5 = dstFileMd5;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints every column for logging, including the download URL and the local path.
        return "SystemApplicationCheckUpdatesBean{dstPackage=" + dstPackage + ", apkVersion=" + apkVersion
                + ", dstDownloadUrl=" + dstDownloadUrl + ", localPath=" + localPath + ", handled=" + handled
                + ", dstDownloadType=" + dstDownloadType + ", dstFileMd5=" + dstFileMd5 + ", createTime=" + createTime + "}";
    }
}
