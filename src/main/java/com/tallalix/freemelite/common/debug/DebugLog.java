/*
 * Passes straight to android.util.Log. String.valueOf turns a null message into the text "null".
 */
package com.tallalix.freemelite.common.debug;

import android.util.Log;

/**
 * Plain log front of the common module.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
