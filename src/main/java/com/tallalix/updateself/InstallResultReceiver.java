/*
 * Receives the PackageInstaller result broadcast and only logs a success. Any other status hands
 * the APK named in the intent to FileManager.foregroundInstallApk, provided that file still
 * exists.
 */
package com.tallalix.updateself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.text.TextUtils;

import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.Logcat;

import java.io.File;

public class InstallResultReceiver extends BroadcastReceiver {
    private static final String TAG = "updateSelf";
    /**
     * Extra holding the APK file path, which the sender must set for a failed install to be handed
     * on again.
     */
    public static final String KEY_APK_PATH = "apkPath";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logcat.d(TAG, ">>>>>>>>>>>onReceive!");
        if (intent == null) {
            return;
        }
        // A missing status extra defaults to failure, so it takes the retry path.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_SUCCESS) {
            Logcat.d(TAG, "APP Install Success!");
        } else {
            String statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
            // Any exception from reading the path or the retry is caught and logged, so it does
            // not propagate out of onReceive.
            try {
                String apkPath = intent.getStringExtra(KEY_APK_PATH);
                Logcat.e(TAG, "Install FAILURE status_massage" + statusMessage + ",apkPath:" + apkPath);
                if (!TextUtils.isEmpty(apkPath)) {
                    File apkFile = new File(apkPath);
                    if (!apkFile.exists()) {
                        Logcat.e(TAG, "apkPath not exist will return:" + apkPath);
                        return;
                    }
                    FileManager.foregroundInstallApk(context, apkFile);
                }
            } catch (Exception e) {
                Logcat.e(TAG, "installApkFile apk file Exception: " + e.toString());
            }
        }
    }
}
