/*
 * Keeps the cache settings in one private preferences file. Each should-clean check compares the
 * current time with the timestamp its matching mark call writes.
 */
package com.fenvezo.union.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

/**
 * Stored settings of the download cache: the DOWNLIST records, the FileProvider authority, and
 * when the APK and video caches were last cleaned (they are cleaned at most once a day).
 */
public final class CacheCleaner {
    static final String PREFS = "fenvezo_union_cache";
    /**
     * One day in milliseconds (86,400,000).
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    private CacheCleaner() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static JSONArray readJsonArray(Context context, String key) {
        try {
            // A missing key reads as "[]", so the result is an empty array.
            return new JSONArray(prefs(context).getString(key, "[]"));
        } catch (Exception e) {
            // Unparsable JSON also gives an empty array, so callers never get null.
            return new JSONArray();
        }
    }

    public static void setFileProviderAuthority(Context context, String authority) {
        // apply() writes asynchronously, unlike the commits in ApkDownloadStore.
        prefs(context).edit().putString("authority", authority).apply();
    }

    /** The authority set by AdView.setFileProviderAuthority, else <package>.fenvezo_fileprovider. */
    public static String getFileProviderAuthority(Context context) {
        return prefs(context).getString("authority", context.getPackageName() + ".fenvezo_fileprovider");
    }

    public static boolean shouldCleanApks(Context context) {
        // If the cache was never cleaned the stored time is 0, so this is true. Otherwise it is
        // true only when more than a full day has passed.
        return System.currentTimeMillis() - prefs(context).getLong("apks_cleaned", 0) > DAY;
    }

    public static void markApksCleaned(Context context) {
        prefs(context).edit().putLong("apks_cleaned", System.currentTimeMillis()).apply();
    }

    public static boolean shouldCleanVideos(Context context) {
        return System.currentTimeMillis() - prefs(context).getLong("videos_cleaned", 0) > DAY;
    }

    public static void markVideosCleaned(Context context) {
        prefs(context).edit().putLong("videos_cleaned", System.currentTimeMillis()).apply();
    }
}
