/*
 * Forwards debug messages unchanged to android.util.Log.d under the caller's tag.
 */
package com.tallalix.swipedownsearch.tabnews.utils;

import android.util.Log;

/**
 * Debug log of the swipe-down search.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
