/*
 * Describes one APK download and maps it to two files in one folder on external storage: the .tmp
 * file that HttpManager.download appends to, and the final APK that downloadComplete makes by
 * renaming it. The state field moves to STATE_PAUSED or STATE_COMPLETE through the methods here.
 * Util.saveDownloadInfo and Util.getDownloadInfo store and rebuild every field, state included, as
 * JSON.
 */
package com.tallalix.updateself.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tallalix.updateself.custom.Custom;

import java.io.File;

/**
 * One download of a new version: where it comes from, its MD5 and size, and how far it got. The
 * file grows as "<apk name>.tmp" in the download folder and is renamed to the APK when complete.
 */
public class DownloadInfo {
    /**
     * Util stores these numbers as they are, so changing a value makes saved downloads read back
     * in the wrong state.
     */
    public static final int STATE_NEW = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETE = 4;

    public String md5;
    public String fileUrl;
    /** 1 foreground (the user sees it), 2 background. */
    public int type;
    public int verCode;
    public long totalSize;
    public int state = STATE_NEW;

    public DownloadInfo(String md5, String fileUrl, int type, int verCode, long totalSize) {
        this.md5 = md5;
        this.fileUrl = fileUrl;
        this.type = type;
        this.verCode = verCode;
        this.totalSize = totalSize;
    }

    /** The download folder: meta-data UPDATESELF_DOWNLOADPATH, else /TallalixUpdateSelf/, on the storage. */
    public static File getDownloadDir(Context context) {
        // An empty result from getDownloadPtah falls back to the fixed folder, and either path is
        // taken relative to the external storage root. The folder is created on every call when
        // missing, so callers get an existing directory unless mkdirs fails, which is not checked
        // here.
        String path = Custom.getDownloadPtah(context);
        if (TextUtils.isEmpty(path)) {
            path = Custom.UPDATE_DIR_PATH;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private String getApkName(Context context) {
        String name = Custom.getAPKName(context);
        if (TextUtils.isEmpty(name)) {
            name = context.getPackageName();
        }
        // The version code is part of the name, so downloads of different versions use different
        // files; for example name "app" and verCode 12 give app_12.apk and app_12.apk.tmp.
        return name + "_" + verCode + ".apk";
    }

    /** The complete APK. */
    public File getApkFile(Context context) {
        return new File(getDownloadDir(context), getApkName(context));
    }

    /** The file that grows while downloading. */
    public File getDownloadFile(Context context) {
        return new File(getDownloadDir(context), getApkName(context) + ".tmp");
    }

    public String getDownloadFilePath(Context context) {
        return getApkFile(context).getAbsolutePath();
    }

    /** Renames the finished download to the APK; true when the APK is there. */
    public boolean downloadComplete(Context context) {
        File apk = getApkFile(context);
        File tmp = getDownloadFile(context);
        // An existing APK is deleted first because File.renameTo can fail when the target exists.
        // The rename result is not checked; the apk.exists() test below decides. A second call
        // finds no .tmp and still returns true while the APK is there.
        if (tmp.exists()) {
            if (apk.exists()) {
                apk.delete();
            }
            tmp.renameTo(apk);
        }
        if (apk.exists()) {
            state = STATE_COMPLETE;
            return true;
        }
        return false;
    }

    public void downloadPaused() {
        state = STATE_PAUSED;
    }

    @Override
    public String toString() {
        return "DownloadInfo{md5=" + md5 + ", fileUrl=" + fileUrl + ", type=" + type + ", verCode=" + verCode
                + ", totalSize=" + totalSize + ", state=" + state + "}";
    }
}
