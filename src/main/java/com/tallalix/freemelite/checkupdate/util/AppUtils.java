/*
 * Answers small package and network questions. Both version methods come from one getPackageInfo
 * lookup, and a missing package never throws out of here; it becomes "" or -1.
 */
package com.tallalix.freemelite.checkupdate.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // A missing package and an installed one with no versionName both give "", so callers
        // cannot tell the two apart.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** -1 when the package is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? -1 : info.versionCode;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 load only the basic package fields, which is all the version methods read.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
