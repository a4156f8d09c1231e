/*
 * Holds mutable static build flags that start as non-debug CUSTOMER_CN until something assigns
 * them. It also reads this package's own version from the package manager and tells device makers
 * apart by manufacturer string.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The build's mode and debug flag (set by the application at start) and the program's version.
 */
public final class BuildUtil {
    public enum Mode {
        CUSTOMER_CN, CUSTOMER_OVERSEA, DEVELOP
    }

    public static boolean DEBUG = false;
    public static Mode BUILD_MODE = Mode.CUSTOMER_CN;

    private BuildUtil() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // The lookup is for this app's own package name; the catch only keeps the checked
            // exception from callers, who turn null into "" or 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getTallalixVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getTallalixVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** True on a Huawei or Honor device. */
    public static boolean isHWBuild() {
        // MANUFACTURER is lower-cased and matched by substring, so any maker string that contains
        // either name counts, and a null one never matches.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return m.contains("huawei") || m.contains("honor");
    }
}
