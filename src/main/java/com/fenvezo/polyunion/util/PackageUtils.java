/*
 * Helpers over the Android PackageManager. They list installed packages with a system flag, fetch
 * package info or a display label for one package, and check a name against a fixed list of
 * preinstalled packages built once in a static block.
 */
package com.fenvezo.polyunion.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenvezo.polyunion.view.PolyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageUtils {
    /**
     * Filled once at class load. isPreinstalled does an exact, case-sensitive lookup, so a null or
     * partial name gives false.
     */
    public static final List<String> preinstalledPackages;

    static {
        String[] p = new String[19];
        p[0] = "com.zhuoyi.security.service";
        p[1] = "com.tallalix.widget.newspage";
        p[2] = "com.tallalix.freemelite.big.odm";
        p[3] = "com.tallalix.biglauncher";
        p[4] = "com.tallalix.freemelite.odm";
        p[5] = "com.android.droi.searchbox";
        p[6] = "com.zhuoyi.zmcalendar";
        p[7] = "com.icoolme.android.weather";
        p[8] = "com.zhuoyi.market";
        p[9] = "com.youliao.browser";
        p[10] = "com.droi.adocker";
        p[11] = "com.droi.adocker.pro";
        p[12] = "com.youliao.topic";
        p[13] = "com.droi.reader";
        p[14] = "com.zhy.qianyan";
        p[15] = "com.zhy.qianyan.shorthand";
        p[16] = "com.droi.adocker.multi";
        p[17] = "com.zhuoyi.security.lite";
        p[18] = "com.android.secureguard";
        preinstalledPackages = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            preinstalledPackages.add(p[i]);
        }
    }

    /**
     * Maps each package name to whether it is a system app. Non-system packages always appear with
     * false. System packages appear with true only when filterSystem is true and are left out
     * otherwise. Any exception is swallowed and the map built so far is returned, so an empty map
     * can mean failure as well as no packages.
     */
    public static Map<String, Boolean> getPackageSystemMap(Context context, boolean filterSystem) {
        Map<String, Boolean> pm = new HashMap<>();
        try {
            List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
            if (packs == null || packs.size() <= 0) {
                return pm;
            }
            for (PackageInfo p : packs) {
                // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM; a clear bit marks an app that is
                // not a system app.
                if ((p.applicationInfo.flags & 1) == 0) {
                    pm.put(p.packageName, false);
                } else {
                    if (filterSystem) {
                        pm.put(p.packageName, true);
                    }
                }
            }
        } catch (Exception e) {
        }
        return pm;
    }

    /**
     * Returns null after logging on any failure, including a package that is not installed.
     */
    public static PackageInfo getPackageInfo2(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 16384);
        } catch (Exception e) {
            PolyLog.warn(e);
            return null;
        }
    }

    public static boolean isPreinstalled(String pkg) {
        return preinstalledPackages.contains(pkg);
    }

    /**
     * Returns "" when the package is not found; the exception is only printed.
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                return (String) packageManager.getApplicationLabel(applicationInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
