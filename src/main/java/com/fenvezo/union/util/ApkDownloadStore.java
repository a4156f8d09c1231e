/*
 * Keeps each download's records in one private preferences file, every value stored under a prefix
 * ("total_", "break_", "path_", "state_") followed by the key. The getters and setters share only
 * that file, so both sides must use the same key. resolveRedirect stands apart: it sends one HEAD
 * request and does not follow the redirect.
 */
package com.fenvezo.union.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Records of FenveZoService's resumable downloads, by key (the MD5 of the ad's URL): total
 * length, break point (bytes already written) and the file's path.
 */
public final class ApkDownloadStore {
    static final String PREFS = "fenvezo_union_downloads";

    private ApkDownloadStore() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The file name of a download: the MD5 of its URL (AdCacheFiles finds saved APKs by it). */
    public static String fileNameFromUrl(String url) {
        // The same hash keys the preference records, so a URL's file name and its records match.
        return AdUtil.md5(url);
    }

    public static long getTotalLength(Context context, String key) {
        // Returns 0 when nothing was stored, so a new download reads a total of 0.
        return prefs(context).getLong("total_" + key, 0L);
    }

    public static void setTotalLength(Context context, String key, long total) {
        // commit() writes synchronously, so the value is stored before the caller goes on.
        prefs(context).edit().putLong("total_" + key, total).commit();
    }

    public static long getBreakPoint(Context context, String key) {
        // 0 when nothing was stored, so a download with no record starts from byte 0.
        return prefs(context).getLong("break_" + key, 0L);
    }

    public static void setBreakPoint(Context context, String key, long point) {
        prefs(context).edit().putLong("break_" + key, point).commit();
    }

    /** Saves the folder the download goes to (and a suffix for its file name). */
    public static void saveFileRecord(Context context, String key, String folder, String suffix) {
        // Stores the full path rather than the folder: folder "/d", key "abc" and suffix ".apk"
        // give "/d/abc.apk", which getVideoFilePath reads back.
        prefs(context).edit().putString("path_" + key, folder + File.separator + key + suffix).commit();
    }

    public static String getVideoFilePath(Context context, String key) {
        // Without a saved record it falls back to a path under the app's files directory, ending
        // in the key with no suffix.
        return prefs(context).getString("path_" + key,
                context.getFilesDir().getAbsolutePath() + "/fenvezo.sdk/fenvezo.ad.apk/" + key);
    }

    /** Sets the state of a URL's download (0: not running). */
    public static void resetRecord(Context context, String url, int state) {
        // Hashes the URL itself, so callers pass the URL here, not the key.
        prefs(context).edit().putInt("state_" + AdUtil.md5(url), state).commit();
    }

    /**
     * The target of one HTTP redirect of url, or url itself when it answers without a redirect
     * (null when it cannot be reached).
     */
    public static String resolveRedirect(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Redirects are not followed, so the Location header stays readable.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("HEAD");
            int code = conn.getResponseCode();
            String location = conn.getHeaderField("Location");
            // Only a 3xx with a Location counts; any other answer, 4xx and 5xx included, returns
            // url unchanged.
            if (code >= 300 && code < 400 && location != null) {
                // Resolves a relative Location such as "/a.apk" against the original URL.
                return new URL(new URL(url), location).toString();
            }
            return url;
        } catch (Exception e) {
            AdLog.logException(e);
            // Any failure, including a malformed URL or a timeout, gives null.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
