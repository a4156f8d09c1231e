/*
 * Opens the system installer for an APK file with an ACTION_VIEW intent of the APK MIME type. The
 * data URI is a FileProvider content URI on Android 7.0 and later, or a file URI before that. Any
 * failure, such as a file outside the provider's paths or no activity to answer, is only logged.
 */
package com.tallalix.freemelite.checkupdate.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Installs a downloaded system-app APK through the system installer. The file is shared through
 * the program's FileProvider (authority "<package>.update", which covers external storage).
 */
public class Install {
    private static final String TAG = "Install";

    public static void installApk(Context context, File file, String packageName) {
        LogUtil.d(TAG, "installApk " + packageName + " from " + file);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Starting an activity from a context that is not an activity requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority has to match the declared provider. getUriForFile throws
                // IllegalArgumentException for a file outside the provider's configured paths,
                // which the catch below logs.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "installApk err: " + e);
        }
    }
}
