/*
 * Logs everything under the single Android tag "CheckUpdate". The two-argument forms put the
 * caller's tag in front of the message instead of using it as the log tag.
 */
package com.tallalix.freemelite.checkupdate.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "CheckUpdate";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }
}
