/*
 * Reads the package manager's application flags to decide whether an installed package counts as a
 * system app.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtil {
    /**
     * True when the package is installed as part of the system image (or an update of one). An
     * unknown package is not a system app.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // The mask tests both flags together; either one set makes the result true.
            return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
