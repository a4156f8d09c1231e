/*
 * Forwards debug messages unchanged to Log.d under the caller's tag.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.util.Log;

/**
 * Debug log of the theme club.
 */
public class LogDebug {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
