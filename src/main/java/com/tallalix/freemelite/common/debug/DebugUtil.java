/*
 * Each method puts its family's prefix before the caller's tag, so "Foo" logged through debugTheme
 * appears under the tag "Theme_Foo". Each also passes the message through String.valueOf, so null
 * prints as "null". debugLaunch logs at info level, the E forms at error level and the rest at
 * debug level. isPropertyEnabled reads a system property by reflection.
 */
package com.tallalix.freemelite.common.debug;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Tagged log helpers, one family per part of the program (launch, theme, recommend, switch tools,
 * ads), and the switch that reads a debug system property.
 */
public final class DebugUtil {
    private static final String LAUNCH = "Launch_";
    private static final String THEME = "Theme_";
    private static final String RECOMMEND = "Recommend_";
    private static final String SWITCH_TOOLS = "SwitchTools_";
    private static final String ADS = "Ads_";

    private DebugUtil() {
    }

    public static void debugLaunch(String tag, String msg) {
        Log.i(LAUNCH + tag, String.valueOf(msg));
    }

    public static void debugLaunchD(String tag, String msg) {
        Log.d(LAUNCH + tag, String.valueOf(msg));
    }

    public static void debugLaunchE(String tag, String msg) {
        Log.e(LAUNCH + tag, String.valueOf(msg));
    }

    public static void debugTheme(String tag, String msg) {
        Log.d(THEME + tag, String.valueOf(msg));
    }

    public static void debugThemeE(String tag, String msg) {
        Log.e(THEME + tag, String.valueOf(msg));
    }

    public static void debugRecommend(String tag, String msg) {
        Log.d(RECOMMEND + tag, String.valueOf(msg));
    }

    public static void debugRecommendE(String tag, String msg) {
        Log.e(RECOMMEND + tag, String.valueOf(msg));
    }

    public static void debugSwitchTools(String tag, String msg) {
        Log.d(SWITCH_TOOLS + tag, String.valueOf(msg));
    }

    public static void debugAds(String tag, String msg) {
        Log.d(ADS + tag, String.valueOf(msg));
    }

    /**
     * True when the system property of this name is set to "1" or "true" (android.os.SystemProperties,
     * read by reflection because it is hidden).
     */
    public static boolean isPropertyEnabled(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // An unset property yields the default given here, which matches neither accepted
            // value, so unset means off.
            String value = (String) get.invoke(null, name, "");
            // "TRUE" and "True" count as on; "yes", "0" and any other text count as off.
            return "1".equals(value) || "true".equalsIgnoreCase(value);
        } catch (Throwable e) {
            return false;
        }
    }
}
