/*
 * Queries the package manager about installed apps and installs a downloaded APK through a
 * PackageInstaller session on a worker thread. The install copies the file into the session and
 * commits it with a PendingIntent broadcast aimed back at this package. Failures during setup or
 * copying are reported with the same action carrying STATUS_FAILURE. So one receiver for
 * ACTION_INSTALL_RESULT sees both outcomes, keyed by package name and download id.
 */
package com.tallalix.freemelite.common.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Installed-package helpers and the silent-style install of a downloaded APK.
 */
public final class PackageUtil {
    private static final String TAG = "PackageUtil";
    /**
     * Receivers match on this action; the packageName and downloadId extras tie a result to its
     * download.
     */
    public static final String ACTION_INSTALL_RESULT = "com.tallalix.freemelite.common.action.INSTALL_RESULT";

    private PackageUtil() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package names of the installed apps that are not system apps. */
    public static List<String> getInstallList(Context context) {
        List<String> list = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // An app counts as user-installed when FLAG_SYSTEM is clear; packages with no
            // ApplicationInfo are kept too.
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                list.add(info.packageName);
            }
        }
        return list;
    }

    /** The app's label, or "" when it is not installed. */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // The label is a CharSequence, turned into a String here; an unknown package throws
            // NameNotFoundException, caught as "".
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Installs the APK at path on a worker thread through a PackageInstaller session; the result
     * comes back as the broadcast ACTION_INSTALL_RESULT with the package name and download id.
     */
    public static void asynchronousAppInstall(final String path, final Context context, final String packageName, final long downloadId) {
        // The application context is used so that the worker task and the PendingIntent do not
        // hold the caller, which may be a finishing activity.
        final Context appContext = context.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                File apk = new File(path);
                PackageInstaller installer = appContext.getPackageManager().getPackageInstaller();
                // MODE_FULL_INSTALL installs the whole package; setAppPackageName names the
                // package the session expects.
                PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
                params.setAppPackageName(packageName);
                try {
                    int sessionId = installer.createSession(params);
                    PackageInstaller.Session session = installer.openSession(sessionId);
                    // apk.length() gives the session the size up front. The stream is named after
                    // the package, and both streams are closed before commit.
                    try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite(packageName, 0, apk.length())) {
                        byte[] buffer = new byte[64 * 1024];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        // fsync forces the written bytes to storage before the session is
                        // committed.
                        session.fsync(out);
                    }
                    Intent result = new Intent(ACTION_INSTALL_RESULT).setPackage(appContext.getPackageName())
                            .putExtra("packageName", packageName).putExtra("downloadId", downloadId);
                    // The download id, cut to int, is the request code, so concurrent installs get
                    // separate PendingIntents. FLAG_MUTABLE lets the installer add its status
                    // extras to the broadcast.
                    PendingIntent pi = PendingIntent.getBroadcast(appContext, (int) downloadId, result,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    // commit returns at once; the outcome arrives later through the broadcast,
                    // with EXTRA_STATUS filled in by the installer.
                    session.commit(pi.getIntentSender());
                    session.close();
                } catch (Exception e) {
                    Log.e(TAG, "install of " + packageName + " failed", e);
                    // A failure before commit sends the result broadcast directly with
                    // STATUS_FAILURE, so the receiver handles both paths in one place.
                    appContext.sendBroadcast(new Intent(ACTION_INSTALL_RESULT).setPackage(appContext.getPackageName())
                            .putExtra("packageName", packageName).putExtra("downloadId", downloadId)
                            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE));
                }
            }
        });
    }
}
