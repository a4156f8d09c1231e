/*
 * Creates and manages the SDK's on-device cache layout: a root folder with log, video and apk
 * subfolders, plus a hidden JSON index of downloaded apks. Every path starts from external storage
 * when it is mounted and falls back to the app's private files directory otherwise; the apk paths
 * also need the write-storage permission to use external storage. Each public method rebuilds its
 * own path, repairs it if a plain file sits where a folder belongs, and then works in it. All
 * public methods are static and synchronized on the class, so cache operations run one at a time.
 * The apk index is written by saveApkInfo and read by the three ByMd5 lookups.
 */
package com.fenvezo.union.util;

import static android.os.Environment.MEDIA_MOUNTED;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCacheFiles {

    /**
     * Returns the request/response log file for the current minute, creating it and its
     * per-package folder if needed. All calls within the same minute share one file, and
     * cleanOldLogs later reads the time back out of the file name. ensureLogDir runs only when a
     * context is passed, but the path below always reads the package name from the context.
     */
    public synchronized static File getReqResLogFile(Context context) {

        if (context != null) {
            ensureLogDir(context);
        }
        long time = System.currentTimeMillis();
        // The minuteFormat text becomes part of the file name, so this format must match the one
        // cleanOldLogs uses to parse names.
        String fd = DateFormatConfig.minuteFormat.format(new Date(time));
        String path = null;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.log" + File.separator+context.getPackageName();
        } else {
            // 内部存储读写。
            String sdcardPath = context.getFilesDir().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.log" + File.separator+context.getPackageName();
        }
        File folder = new File(path);
        // A plain file at the folder path is deleted and replaced by a directory; the result of
        // mkdirs is not checked.
        if (!folder.exists()) {
            folder.mkdirs();
        } else if (folder.exists() && folder.isFile()) {
            folder.delete();
            folder.mkdirs();
        }
        File file = new File(path + File.separator + "reqRes" + fd + ".txt");
        try {
            // If a directory holds the log file's name, it is deleted and recreated as a file. A
            // failed createNewFile is only logged, and the File object is still returned.
            if (file.exists() && !file.isFile()) {
                file.delete();
                file.createNewFile();
            } else if (!file.exists()) {
                file.createNewFile();
            }
        }catch (Exception e){
            AdLog.printException(e);
        }

        return file;
    }

    /**
     * Deletes log files in the per-package log folder whose name timestamp is more than three days
     * old. It returns quietly when the folder is missing or is a plain file.
     */
    public static synchronized void cleanOldLogs(Context context) {
        String path = null;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.log" + File.separator+context.getPackageName();
        } else {
            // 内部存储读写。
            String sdcardPath = context.getFilesDir().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.log" + File.separator+context.getPackageName();
        }
        File folder = new File(path);
        if (!folder.exists()) {
            return;
        } else if (folder.exists() && folder.isFile()) {
            return;
        }
        try {
            File[] files = folder.listFiles();
            long now = System.currentTimeMillis();
            // Any name that does not parse throws, and the catch below then ends the sweep, so
            // files later in the listing are not checked in that call.
            for(File file : files){
                String name = file.getName();
                int p = name.lastIndexOf(".");
                // Keeps the text between the first lowercase "s" and the last dot. For
                // "reqRes<stamp>.txt", the "s" of "reqRes" is at index 5, so the substring runs
                // from 6 to the dot and yields just the stamp.
                name = name.substring(name.indexOf("s")+1,p);
                long t = DateFormatConfig.minuteFormat.parse(name).getTime();
                // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which is three days and fits in int
                // arithmetic before widening to long.
                long loff = 3 * 24 * 60 * 60 * 1000;
                if(now - t > loff){
                    AdLog.verbose("delete old req&rs cache"+DateFormatConfig.minuteFormat.format(new Date(t)));
                    file.delete();
                }
            }
        }catch (Exception e){
            AdLog.printException(e);
        }
    }

    /**
     * Free bytes usable by the app on the filesystem holding path, computed as available blocks
     * times block size. For example, 1000 blocks of 4096 bytes gives 4,096,000.
     */
    public static long getAvailableBytes(String path) {
        long blockSize;
        long availableBlocks;

        StatFs fileStats = new StatFs(path);

        // The long-returning StatFs getters exist only from API 18; older devices use the int
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // For devices running Android 4.2 and lower
            blockSize = fileStats.getBlockSize();
            availableBlocks = fileStats.getAvailableBlocks();
        } else {
            // For devices running Android 4.3 and higher
            blockSize = fileStats.getBlockSizeLong();
            availableBlocks = fileStats.getAvailableBlocksLong();
        }

        return availableBlocks * blockSize;

    }

    /**
     * Picks the apk download folder and returns its path only if it has strictly more free bytes
     * than fileSize, otherwise "". External storage is used only when it is mounted and
     * WRITE_EXTERNAL_STORAGE is granted. When CacheCleaner asks for it, every file in the folder
     * is deleted and the cleaning is recorded.
     */
    public synchronized static String findApkPath(Context context, long fileSize, boolean clean){
        File folder;
        String path = "";
        String result = "";
        ensureSdkDir(context);
        boolean useExternal = false;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.apk";
            if (context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                // 外部存储读写。
                useExternal = true;
            }
        }
        if(useExternal){
            folder  = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            } else if (folder.exists() && folder.isFile()) {
                folder.delete();
                folder.mkdirs();
            }
            long size = getAvailableBytes(path);
            // The test is strict: with fileSize 100 and exactly 100 bytes free, the result stays
            // "".
            if (size > fileSize){
                result = path;
            }
            // Cleaning runs after the space check, so space freed here does not change this call's
            // result.
            boolean needDeleteOld = CacheCleaner.shouldCleanApks(context);
            if(needDeleteOld){
                File[] files = folder.listFiles();
                for (int j=0;files.length>0 && j < files.length;j++) {
                    files[j].delete();
                }
                AdLog.debug("delete " + path + " list files !!");
                CacheCleaner.markApksCleaned(context);
            }
        }else{
            path = context.getFilesDir().getAbsolutePath() +"/fenvezo.sdk/fenvezo.ad.apk";
            folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            } else if (folder.exists() && folder.isFile()) {
                folder.delete();
                folder.mkdirs();
            }
            long size = getAvailableBytes(path);
            if (size > fileSize){
                result = path;
            }
            boolean needDeleteOld = CacheCleaner.shouldCleanApks(context);
            if(needDeleteOld){
                File[] files = folder.listFiles();
                for (int j=0;files.length>0 && j < files.length;j++) {
                    files[j].delete();
                }
                AdLog.debug("delete " + path + " list files !!");
                CacheCleaner.markApksCleaned(context);
            }

            // The private-storage apk folder is made readable and traversable by all users, not
            // just the owner.
            folder.setReadable(true, false);
            folder.setExecutable(true, false);
        }
        return result;

    }

    /**
     * Returns a one-entry map from the video file named by url to true if it was already cached,
     * or to false if it was just created empty. It returns null when the name resolves outside the
     * video folder or any step throws. Unlike getVideoFile, the url is used as the file name as
     * given, and an existing file is kept.
     */
    public synchronized static HashMap<File, Boolean> prepareVideoFile(Context context, String url) {
        try {
            HashMap<File, Boolean> map = new HashMap<File, Boolean>();
            if (context != null) {
                ensureVideoDir(context);
            }
            String path = null;
            boolean external = false;
            if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.video" + File.separator + context.getPackageName();
                external = true;
            } else {
                // 内部存储读写。
                String sdcardPath = context.getFilesDir().getAbsolutePath();
                path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.video" + File.separator + context.getPackageName();
            }
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            } else if (folder.exists() && folder.isFile()) {
                folder.delete();
                folder.mkdirs();
            }
            // Whole-folder cleaning, when CacheCleaner requests it, runs before the lookup, so a
            // cleaned call always reports false for its file.
            boolean needDeleteOld = CacheCleaner.shouldCleanVideos(context);
            if(needDeleteOld){
                File[] files = folder.listFiles();
                for (int j = 0; j < files.length; j++) {
                    if(files[j]!=null){
                        files[j].delete();
                    }
                }
                CacheCleaner.markVideosCleaned(context);
            }
            File f = new File(path + File.separator + url);
            // Rejects names that canonicalize outside the folder. For example, "../x" resolves to
            // the parent folder and returns null before any file is created.
            if (!isInsideFolder(folder, f)) {
                return null;
            }
            // The external flag does not change the outcome; both branches put the same entry.
            if (f.exists()) {
                if (external) {
                    map.put(f, true);
                    return map;
                } else {
                    map.put(f, true);
                    return map;
                }
            } else {
                f.createNewFile();
            }
            if (external) {
                map.put(f, false);
                return map;
            } else {
                map.put(f, false);
                return map;
            }
        }catch (Exception e){
            AdLog.printException(e);
            return null;
        }
    }

    /**
     * Compares canonical paths with a trailing separator added to the base, so a sibling such as
     * "/a/pkg2/f" does not match the base "/a/pkg/". Canonicalization can throw IOException, which
     * callers must handle.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Scans the apk index for the first entry whose md5url equals md5 and returns its apkpath. It
     * returns "" when there is no index, no match, or any parse error. An element that is not an
     * object, or an entry earlier in the array that lacks md5url, throws and so also yields "".
     */
    public synchronized static String getApkPathByMd5(Context context, String md5) {
        try {
            String fenvezo = "";
            String key = md5;
            String savePath = AdUtil.readFileText(getApksInfoPath(context));
            if (AdUtil.isNotEmpty(savePath)) {
                JSONArray arr = new JSONArray(savePath);
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject m = (JSONObject) arr.get(i);
                        if (key.equals(m.getString("md5url"))) {
                            fenvezo = m.getString("apkpath");
                            break;
                        }
                    }
                }
            } else {
                return fenvezo;
            }
            return fenvezo;
        }catch (Exception e){
            AdLog.printException(e);
            return "";
        }
    }
    /**
     * Same scan as getApkPathByMd5, but returns the matching entry's version_code.
     */
    public synchronized static String getVersionCodeByMd5(Context context, String md5) {
        try {
            String fenvezo = "";
            String key = md5;
            String savePath = AdUtil.readFileText(getApksInfoPath(context));
            if (AdUtil.isNotEmpty(savePath)) {
                JSONArray arr = new JSONArray(savePath);
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject m = (JSONObject) arr.get(i);
                        if (key.equals(m.getString("md5url"))) {
                            fenvezo = m.getString("version_code");
                            break;
                        }
                    }
                }
            } else {
                return fenvezo;
            }
            return fenvezo;
        }catch (Exception e){
            AdLog.printException(e);
            return "";
        }
    }

    /**
     * Same scan as getApkPathByMd5, but returns the matching entry's pkg_name.
     */
    public synchronized static String getPkgNameByMd5(Context context, String md5) {
        try {
            String fenvezo = "";
            String key = md5;
            String savePath = AdUtil.readFileText(getApksInfoPath(context));
            if (AdUtil.isNotEmpty(savePath)) {
                JSONArray arr = new JSONArray(savePath);
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject m = (JSONObject) arr.get(i);
                        if (key.equals(m.getString("md5url"))) {
                            fenvezo = m.getString("pkg_name");
                            break;
                        }
                    }
                }
            } else {
                return fenvezo;
            }
            return fenvezo;
        }catch (Exception e){
            AdLog.printException(e);
            return "";
        }
    }


    /**
     * Returns a new, empty video file named by the MD5 of url in the per-package video folder. An
     * existing file of that name is deleted first, so each call starts the download over. It
     * returns null if any step throws.
     */
    public synchronized static File getVideoFile(Context context, String url) {
        try {
            if (context != null) {
                ensureVideoDir(context);
            }
            String path = null;
            if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.video" + File.separator + context.getPackageName();
            } else {
                // 内部存储读写。
                String sdcardPath = context.getFilesDir().getAbsolutePath();
                path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.video" + File.separator + context.getPackageName();
            }
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            } else if (folder.exists() && folder.isFile()) {
                folder.delete();
                folder.mkdirs();
            }
            File f = new File(path + File.separator + AdUtil.md5(url));
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
            return f;
        } catch (Exception e) {
            AdLog.printException(e);
        }
        return null;
    }

    /**
     * Makes sure the SDK root folder exists as a directory and always returns true. On private
     * storage the root is opened to all users for reading and traversal, which the apk folder
     * beneath it relies on.
     */
    public synchronized static boolean ensureSdkDir(Context context) {
        boolean internal = false;
        String path;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk";
        } else {
            // 内部存储读写。
            String sdcardPath = context.getFilesDir().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk";
            internal = true;
        }

        File folder = new File(path);
        if (folder.exists() && folder.isFile()) {
            folder.delete();
            folder.mkdirs();
        } else if (!folder.exists()) {
            folder.mkdirs();
        }
        if(internal) {
            folder.setReadable(true, false);
            folder.setExecutable(true, false);
        }
        return true;
    }


    /**
     * Creates the log parent folder after ensureSdkDir; getReqResLogFile adds the per-package
     * folder below it.
     */
    public synchronized static boolean ensureLogDir(Context context) {
        ensureSdkDir(context);
        String path;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.log";
        } else {
            // 内部存储读写。
            String sdcardPath = context.getFilesDir().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.log";
        }

        File folder = new File(path);
        if (folder.exists() && folder.isFile()) {
            folder.delete();
            folder.mkdirs();
        } else if (!folder.exists()) {
            folder.mkdirs();
        }
        return true;
    }


    /**
     * Creates the video parent folder after ensureSdkDir; the video methods add the per-package
     * folder below it.
     */
    public synchronized static boolean ensureVideoDir(Context context) {
        ensureSdkDir(context);
        String path;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.video";
        } else {
            // 内部存储读写。
            String sdcardPath = context.getFilesDir().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk/fenvezo.ad.video";
        }

        File folder = new File(path);
        if (folder.exists() && folder.isFile()) {
            folder.delete();
            folder.mkdirs();
        } else if (!folder.exists()) {
            folder.mkdirs();
        }
        return true;
    }



    /**
     * Builds the path of the apk index file inside a hidden folder, creating only the folder. Like
     * findApkPath, it uses external storage only when it is mounted and writing is permitted. This
     * differs from ensureSdkDir, which checks only the mount state.
     */
    private synchronized static String getApksInfoPath(Context context) {
        ensureSdkDir(context);
        String path;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 外部存储读写。
            if (context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                path = sdcardPath + "/fenvezo.sdk" + File.separator + ".fenvezoKds";
            } else {
                String sdcardPath = context.getFilesDir().getAbsolutePath();
                path = sdcardPath + "/fenvezo.sdk" + File.separator + ".fenvezoKds";
            }
        } else {
            // 内部存储读写。
            String sdcardPath = context.getFilesDir().getAbsolutePath();
            path = sdcardPath + "/fenvezo.sdk" + File.separator + ".fenvezoKds";
        }
        File folder = new File(path);
        // Anything at the folder path that is not a directory is replaced by one.
        if (folder.exists() && !folder.isDirectory()) {
            folder.delete();
            folder.mkdirs();
        } else if (!folder.exists()) {
            folder.mkdirs();
        }
        path = path + File.separator + "fenvezo_apks_infos";
        AdLog.debug("fenvezo sdk apks info path:  " + path);
        return path;
    }

    /**
     * Upserts one apk record in the index: it drops every entry with the same md5url and appends
     * the new one at the end. For example, [A, B] saved with B' becomes [A, B']. Any exception is
     * printed; when it happens before the write, the file is left as it was.
     */
    public synchronized static void saveApkInfo(Context context, String md5url, String apkPath, String pkg, String versionCode) {

        try {
            JSONArray arr = new JSONArray();
            String path = getApksInfoPath(context);
            String savePath = AdUtil.readFileText(path);
            if (AdUtil.isNotEmpty(savePath)) {
                arr = new JSONArray(savePath);
            }
            if (arr.length() == 0) {
                arr = new JSONArray();
            }
            JSONArray keptEntries = new JSONArray();
            for (int i = 0; arr.length() > 0 && i < arr.length(); i++) {
                if (!((JSONObject) arr.get(i)).getString("md5url").equals(md5url)) {
                    keptEntries.put(arr.get(i));
                }
            }
            JSONObject itemObj = new JSONObject();
            itemObj.put("md5url", md5url);
            itemObj.put("apkpath", apkPath);
            itemObj.put("pkg_name", pkg);
            itemObj.put("version_code", versionCode);
            keptEntries.put(itemObj);
            AdUtil.writeStringToFile(keptEntries.toString(),path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
