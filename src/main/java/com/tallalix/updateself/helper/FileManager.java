/*
 * Decides what to do with a previously downloaded update package and starts its installation.
 * deleteUnuselessFile and installApkFileInner both read the saved DownloadInfo and reject an
 * archive whose version code is not above the installed one. They then check the file's MD5
 * against the recorded one and pass the same policy gate. After that they try
 * Util.backgroundInstallAPK and fall back to the install screen opened by foregroundInstallApk.
 * installApkFile moves that work onto UpdateMonitor's query executor, while startInstall opens a
 * visible install of the download path directly.
 */
package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tallalix.updateself.activity.UpdateCheckDialogActivity;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileManager {
    private static final String TAG = "FileManager";

    /**
     * Returns 0 when nothing is pending: no saved or new info, an outdated or mismatched archive,
     * or a stale or absent partial download. Returns 1 when an install was started, deferred or
     * shown as a dialog, and 2 when a recent partial download is kept for resuming. Files are
     * deleted only when the new MD5 differs from the saved one or the saved archive fails its MD5
     * check.
     */
    public static int deleteUnuselessFile(Context context, HttpManager.NewUpdateInfo newDownloadInfo) {
        DownloadInfo historyDownloadInfo = Util.getDownloadInfo(context);

        //first to check if history info exist
        if (historyDownloadInfo == null) {
            Logcat.e(TAG, "deleteUnuselessFile no history download info exist, do nothing");
            return 0;
        }

        //second to check if new info exist
        if (newDownloadInfo == null) {
            Logcat.e(TAG, "deleteUnuselessFile no new download info exist, do nothing");
            return 0;
        }

        //delete history download info if md5 is not same
        if (!historyDownloadInfo.md5.equals(newDownloadInfo.md5)) {
            // A new MD5 means the saved package is for a different build, so both the finished
            // archive and the download file are removed. Once they are gone, the later exists()
            // checks fail and the method ends with 0.
            Logcat.e(TAG, "deleteUnuselessFile delete history download info exist, do nothing");
            File apkFile = historyDownloadInfo.getApkFile(context);
            if (apkFile.exists()) {
                apkFile.delete();
            }

            apkFile = historyDownloadInfo.getDownloadFile(context);
            if (apkFile.exists()) {
                apkFile.delete();
            }
        }

        // check if apk exist
        File apkFile = historyDownloadInfo.getApkFile(context);
        if (apkFile.exists()) {
            String newVersionName = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
                // Version gating applies only when the archive parses and belongs to this package;
                // otherwise newVersionName stays null and the MD5 check alone decides. Example:
                // installed versionCode 120 and archive versionCode 120 returns 0, and the archive
                // is kept on disk.
                if (packageInfo != null && context.getPackageName().equals(packageInfo.packageName)) {

                    newVersionName = packageInfo.versionName;
                    if (packageInfo.versionCode <= Utils.getAppVersionCode(context)) {
                        Logcat.d(TAG, "deleteUnuselessFile install apk version is small, return!!!");
                        return 0;
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged; the method still goes on to the MD5 check.
                Logcat.d(TAG, "install err = " + e);
            }

            String md5 = Util.getFileMd5(apkFile.getAbsolutePath());
            // An empty or differing hash skips the install and reaches the delete at the end of
            // this branch.
            if (!TextUtils.isEmpty(md5) && md5.equals(historyDownloadInfo.md5)) {
                Logcat.e(TAG, "deleteUnuselessFile INSTALL_APK_QUIETLY, do nothing");
                Intent intent = new Intent("android.intent.action.INSTALL_APK_QUIETLY");
                intent.putExtra("package", context.getPackageName());
                // The broadcast is sent before the policy gate, so it goes out even when the
                // install is then deferred.
                context.sendBroadcast(intent);
                boolean isLauncherApp = Util.isLauncerType(context);
                int policyFlag = Util.getLauncherPolicyFlag(context);

                //check night time range [00:30-05:59]
                boolean isNightTimeOk = Util.isNightTime();

                // The flag stays false when the setting is absent or cannot be read; API 29 and
                // above read it from Settings.Secure, older releases from Settings.System.
                boolean allowed = false;
                try {
                    if (Build.VERSION.SDK_INT >= 29) {
                        allowed = (1 == Settings.Secure.getInt(context.getContentResolver(), "allow_security_auto_update", 0));
                    } else {
                        allowed = (1 == Settings.System.getInt(context.getContentResolver(), "allow_security_auto_update", 0));
                    }
                } catch (Exception e) {
                    Logcat.d(TAG, "read allowed err:" + e);
                }

                Logcat.d(TAG, "allowed >>> "+allowed+" >>>>>>>>intall deleteUnuselessFile tip  isLauncherApp = " + isLauncherApp + ">>> policyFlag = " + policyFlag + ">>> [00:30~05:59] isNightTimeOk =" + isNightTimeOk);

                // Only a launcher-type app without the auto-update setting is gated. Policy 2
                // outside the night window returns 1 without installing, and policy 1 shows the
                // confirmation dialog instead. Any other policy, or policy 2 inside the window,
                // falls through to installing.
                if (!allowed && isLauncherApp) {
                    if (policyFlag == 2 && !isNightTimeOk) {
                        return 1;
                    } else if (policyFlag == 1) {

                        UpdateCheckDialogActivity.show(context,newVersionName);
                        return 1;
                    }
                }

                // If the background install reports failure, the user-visible installer is opened
                // instead; either way 1 is returned.
                boolean quietInstallSuccess = Util.backgroundInstallAPK(context, apkFile);
                if (!quietInstallSuccess) {
                    foregroundInstallApk(context, apkFile);
                }
                return 1;
            }
            Logcat.e(TAG, "deleteUnuselessFile INSTALL_APK_QUIETLY, do nothing");
            // Reached only when the archive's hash does not match the saved MD5.
            apkFile.delete();
        }

        File downloadFile = historyDownloadInfo.getDownloadFile(context);
        if (downloadFile.exists()) {
            // a paused download of more than 1 KB, touched within the last week, is kept
            if (downloadFile.length() > 1024 && historyDownloadInfo.state == 3) {
                // Example: a file last modified three days ago gives a gap of about 259,200,000
                // ms, below 604,800,000 ms (7 × 86,400,000), so 2 is returned. A state other than
                // 3 or a size of 1024 bytes or less falls through to 0.
                long timeGap = System.currentTimeMillis() - downloadFile.lastModified();
                if (timeGap < 604800000L) {
                    return 2;
                }

            }

            Logcat.d(TAG, "delete old download file");
        }

        return 0;

    }

    /**
     * Opens the system install screen through ACTION_VIEW with the package archive MIME type;
     * FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an activity. Any failure,
     * including no matching activity or a file outside the provider's paths, is logged and
     * swallowed.
     */
    public static void foregroundInstallApk(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 a content URI under the authority packageName + MY_PROVIDER_NAME
                // replaces the file URI; it must match a provider authority declared in the
                // manifest or getUriForFile throws.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + MyFileProvider.MY_PROVIDER_NAME, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    // Grants read and write access on the URI to one fixed outside package; a
                    // failed grant is logged and the intent is still sent.
                    context.grantUriPermission("com.zhuoyi.security.service", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception e) {

                    Logcat.e(TAG, "installApkFile grantUriPermission : " + e);
                }

            } else {
                uri = Uri.fromFile(file);
            }

            intent.putExtra("installType", "silent");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            Logcat.d(TAG, "[uri no grant]:" + uri);
            context.startActivity(intent);


        } catch (Exception e) {
            Logcat.e(TAG, "installApkFile apk file Exception: " + e.toString());
        }
    }

    /**
     * Returns the rewritten file at decodePath, or null if opening, transforming or closing fails,
     * which the caller treats as a reason to stop.
     */
    private static File getDecodeFile(Context context, File srcFile, String decodePath) {
        File outputFile = null;
        try {
            InputStream is = new FileInputStream(srcFile);
            writeToLocal(decodePath, is);
            is.close();
            outputFile = new File(decodePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputFile;
    }

    /**
     * Runs the check and install on UpdateMonitor's query executor so hashing and archive parsing
     * stay off the calling thread; this method returns at once.
     */
    public static void installApkFile(final Context context) {

        UpdateMonitor.getQueryRequestExecutor().submit(new Runnable() {
            public void run() {
                Logcat.d(TAG, "installApkFile Thread:" + Thread.currentThread().getName());
                installApkFileInner(context);
            }
        });
    }

    /**
     * Follows the install branch of deleteUnuselessFile, but has no return code and adds the
     * transform step and the removal of the installed file for one fixed package.
     */
    private static void installApkFileInner(Context context) {
        DownloadInfo downloadInfo = Util.getDownloadInfo(context);
        if (downloadInfo == null) {
            Logcat.e(TAG, "installApkFile apk file incorrect, file not found");
            return;
        }

        File apkFile = downloadInfo.getApkFile(context);
        // Carries on when the download is complete or the archive file already exists; only when
        // both fail does it stop.
        if (!downloadInfo.downloadComplete(context) && !apkFile.exists()) {
            return;
        }

        Util.saveDownloadInfo(context, downloadInfo);

        String newVersionName = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
            if (packageInfo != null && context.getPackageName().equals(packageInfo.packageName)) {
                newVersionName = packageInfo.versionName;
                // An archive of this package whose versionCode is not above the installed one is
                // left in place and nothing is installed.
                if (packageInfo.versionCode <= Utils.getAppVersionCode(context)) {
                    Logcat.d(TAG, "installApkFile install apk version is small, return!!!");
                    return;
                }
            }
        } catch (Exception e) {
            Logcat.d(TAG, "install err = " + e);
        }

        //check md5
        String md5 = Util.getFileMd5(apkFile.getAbsolutePath());
        // On a mismatch nothing is deleted; both hashes are only logged in the else branch.
        if (!TextUtils.isEmpty(md5) && md5.equals(downloadInfo.md5)) {
            if (context.getPackageName().equals("com.zhuoyi.security.service")) {
                // Only when running as that fixed package: if the download path does not parse as
                // an archive, the archive file is rewritten into path + ".decode" and the original
                // is deleted. A failed rewrite aborts the install.
                if (!isApkFile(context, downloadInfo.getDownloadFilePath(context))) {
                    apkFile = getDecodeFile(context, apkFile, downloadInfo.getDownloadFilePath(context) + ".decode");
                    //delete origin file
                    downloadInfo.getApkFile(context).delete();
                    if (apkFile == null) {
                        return;
                    }
                }
            }

            //use quiet install
            Intent intent = new Intent("android.intent.action.ZHUOYOU_INSTALL_APK_QUIETLY");
            intent.putExtra("package", context.getPackageName());
            // Passing a permission limits delivery to receivers that hold it, unlike the
            // unrestricted broadcast in deleteUnuselessFile.
            context.sendBroadcast(intent, "com.zhuoyi.app.permission.INTERNEL_FLAG");

            boolean isLauncherApp = Util.isLauncerType(context);
            int policyFlag = Util.getLauncherPolicyFlag(context);

            //check night time range [00:30-05:59]
            boolean isNightTimeOk = Util.isNightTime();

            boolean allowed = false;
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    allowed = (1 == Settings.Secure.getInt(context.getContentResolver(), "allow_security_auto_update", 0));
                } else {
                    allowed = (1 == Settings.System.getInt(context.getContentResolver(), "allow_security_auto_update", 0));
                }
            } catch (Exception e) {
                Logcat.d(TAG, "read allowed err:" + e);
            }

            Logcat.d(TAG, "allowed >>> "+allowed+" >>>>>>>>intall deleteUnuselessFile tip  isLauncherApp = " + isLauncherApp + ">>> policyFlag = " + policyFlag + ">>> [00:30~05:59] isNightTimeOk =" + isNightTimeOk);

            // Same gate as in deleteUnuselessFile, but here deferring or showing the dialog simply
            // returns.
            if (!allowed && isLauncherApp) {
                if (policyFlag == 2 && !isNightTimeOk) {
                    return;
                } else if (policyFlag == 1) {
                    UpdateCheckDialogActivity.show(context,newVersionName);
                    return;
                }
            }

            //try to install apk in background
            boolean quietInstallSuccess = Util.backgroundInstallAPK(context, apkFile);
            //delete the installed apk after a successful background install
            if (quietInstallSuccess && context.getPackageName().equals("com.zhuoyi.security.service")) {
                // Only that fixed package removes the installed file after a successful background
                // install; others keep it.
                apkFile.delete();
            }
            if (!quietInstallSuccess) {
                foregroundInstallApk(context, apkFile);
            }
        } else {
            Logcat.e(TAG, "installApkFile apk file incorrect, file md5: " + md5);
            Logcat.e(TAG, "installApkFile apk file incorrect, right md5:" + downloadInfo.md5);
        }

    }

    /**
     * True whenever PackageManager can parse archive info from the path, whichever package it
     * belongs to.
     */
    private static boolean isApkFile(Context contex, String fileName) {
        boolean isApp = false;
        PackageManager pkgMgr = contex.getPackageManager();
        PackageInfo packageInfo = pkgMgr.getPackageArchiveInfo(fileName, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {

            isApp = true;
        }
        return isApp;
    }

    /**
     * start a visible install of the downloaded file
     **/
    public static void startInstall(Context context) {
        Logcat.d("InstallOdm", ">>>>>>>startInstall =========== = ");
        // Unlike the background paths, this uses the download file path rather than getApkFile and
        // does no version or MD5 check. It returns quietly when the info, the path or the file is
        // missing.
        DownloadInfo downloadInfo = Util.getDownloadInfo(context);
        if (downloadInfo == null) {
            Logcat.e(TAG, "deleteUnuselessFile no history download info exist, do nothing");
            return;
        }


        String downloadfilepath = downloadInfo.getDownloadFilePath(context);

        Logcat.d("InstallOdm", ">>>>>>>startInstall filepath = " + downloadfilepath);
        if (TextUtils.isEmpty(downloadfilepath)) {
            return;
        }
        File outputfile = null;
        try {
            outputfile = new File(downloadfilepath);
            if (!outputfile.exists()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent installintent = new Intent();
        Uri uri;
        // Android N
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24+ only read permission is added to the intent, while the separate grant to
            // the fixed package also includes write. Older releases pass a file URI with just the
            // new-task flag.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + MyFileProvider.MY_PROVIDER_NAME, outputfile);
            try {
                context.grantUriPermission("com.zhuoyi.security.service", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                Logcat.e("InstallOdm", ">>>>>>>appInstall err:" + e);
            }
            installintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            uri = Uri.fromFile(outputfile);
            installintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        installintent.setAction("android.intent.action.VIEW");
        // This extra marks the install as "visible", against "silent" in foregroundInstallApk.
        installintent.putExtra("installType", "visible");
        installintent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(installintent);
        } catch (Exception e) {
            Logcat.e("InstallOdm", ">>>>>>>>>>>>>>>>>>>>>>appInstall error:" + e);
        }
    }

    /**
     * Copies input to destination with every byte XORed with 0x02, so 0x50 becomes 0x52, and
     * applying it twice gives back the original bytes. Data moves in chunks of up to 1024 bytes,
     * each flushed, and an existing destination is overwritten.
     */
    private static void writeToLocal(String destination, InputStream input)
            throws IOException {
        int index = 0;
        byte[] bytes = new byte[1024];
        byte[] bytes_write = new byte[1024];
        FileOutputStream downloadFile = new FileOutputStream(destination);
        while ((index = input.read(bytes)) != -1) {
            for (int i = 0; i < index; i++) {
                int j = bytes[i];
                bytes_write[i] = (byte) (j ^ 0x02);
            }
            downloadFile.write(bytes_write, 0, index);
            downloadFile.flush();
        }
        downloadFile.close();
    }
}
