/*
 * A thin wrapper over android.util.Log. Its debug switch is one static flag shared by the whole
 * process.
 */
package com.tallalix.widget.newspage.tabnews.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Log lines of the news page under one tag. Debug lines are written only once initDebug has found
 * a debuggable build (or the system property "launcher.debug" is "true"); errors always are.
 */
public class LogUtil {
    private static final String TAG = "TN_NewsPage";
    /**
     * Boolean.getBoolean reads a JVM system property, so the flag can be on before any Context
     * exists.
     */
    private static boolean debug = Boolean.getBoolean("launcher.debug");

    public static void initDebug(Context context) {
        // The OR keeps debug on once it is set, so calling initDebug again never turns it off.
        debug = debug || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf writes a null message as the text "null" instead of passing null to
            // Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debugAd(String tag, String msg) {
        d(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
