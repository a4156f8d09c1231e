/*
 * Static helpers that the ad views share. Track URLs pass through replaceHostMacros,
 * replaceClickMacros or replaceVideoMacros and then httpGet, which sends them on AdView's pool and
 * never reads the answer. Ad server requests go through postJson, which turns any failure into an
 * empty string. Clicks go through handleActionUrls and then handleAction, which by interaction
 * type starts FenveZoService, an OkHttp call, a deep link or AppActivity. The only state is the
 * two public static flags and a user agent saved in shared preferences.
 */
package com.fenvezo.union.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.FileProvider;

import com.fenvezo.union.AdView;
import com.fenvezo.union.AppActivity;
import com.fenvezo.union.FenveZoService;
import com.fenvezo.union.core.ClickInfo;
import com.fenvezo.union.dialog.DownloadDialog;
import com.tallalix.freemelite.common.util.FileMD5Util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers of the ad SDK: HTTP requests and track URLs, images, click actions (landing page,
 * APK download), packages and files.
 *
 * Track URL macros: __TS__ (time in ms), __DOWN_X__, __DOWN_Y__, __UP_X__, __UP_Y__, __WIDTH__,
 * __HEIGHT__ (click position), __CLICK_ID__; video monitors __DURATION__, __LAYOUT__,
 * __POSITION__, __STATE__ (1 complete, 2 not), __START_TIME__, __PLAY_SECONDS__.
 */
public class AdUtil {
    /** Shows the download confirm dialog before an app download (AdView.setShowDownDialog). */
    public static boolean enabled = true;
    /**
     * Network types (ConnectivityManager.TYPE_*) on which downloads may run; null or empty: any.
     * AdView.setAllowedNetworkType sets them.
     */
    public static int[] blockedNetworkTypes;

    /**
     * The preference file that holds the saved user agent.
     */
    private static final String PREFS = "fenvezo_union_util";

    AdUtil() {
    }

    // ---- strings, JSON

    public static boolean isNotEmpty(String s) {
        // Blank strings and the literal text "null" both count as empty. Example: "  " and "null"
        // give false, while " x " gives true.
        return s != null && s.trim().length() > 0 && !"null".equals(s);
    }

    public static String getJsonString(JSONObject json, String key) {
        // isNull is true for both a missing key and a JSON null, so neither comes back as the text
        // "null".
        if (json == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    public static String md5(String s) {
        // String.valueOf makes a null input hash as the text "null".
        return FileMD5Util.getMD5String(String.valueOf(s));
    }

    public static String decodeUrl(String url) {
        try {
            // A malformed escape leaves the input unchanged instead of throwing.
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }

    public static String readFileText(String path) {
        // Any read failure, including a missing file, gives an empty string.
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static void writeStringToFile(String text, String path) {
        // The stream does not append, so any existing content is replaced; failures are only
        // logged.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /**
     * Passing false as the owner-only flag gives read, write and execute to every user, not just
     * the owner; the boolean results are ignored.
     */
    public static void grantFullAccess(String path) {
        File f = new File(path);
        f.setReadable(true, false);
        f.setWritable(true, false);
        f.setExecutable(true, false);
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- HTTP

    public static String getUserAgent(Context context) {
        // A saved non-empty agent wins; otherwise the system property http.agent is used, or the
        // text "null" when it is unset.
        String ua = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("user_agent", "");
        return isNotEmpty(ua) ? ua : String.valueOf(System.getProperty("http.agent"));
    }

    public static void saveUserAgent(Context context, String ua) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("user_agent", ua).apply();
    }

    /** POSTs the JSON and returns the answer's text, or "" when the request fails. */
    public static String postJson(Context context, String url, JSONObject json) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 10 s for connecting and 10 s for each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("User-Agent", getUserAgent(context));
            try (OutputStream out = conn.getOutputStream()) {
                out.write(String.valueOf(json).getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, including other 2xx codes, gives the empty answer, which
            // callers' JSON parsing then rejects.
            if (conn.getResponseCode() != 200) {
                return "";
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            AdLog.logException(e);
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static String postRequest(Context context, String url, JSONObject json) {
        return postJson(context, url, json);
    }

    public static String httpPostJsonText(Context context, String url, JSONObject json) {
        return postJson(context, url, json);
    }

    /** Sends a track URL (GET) on the pool; the answer is not read. */
    public static void httpGet(Context context, String url) {
        requestUrl(context, url, false);
    }

    public static void httpGetVerbose(Context context, String url, boolean log) {
        if (log) {
            AdLog.debug("httpGet: " + url);
        }
        requestUrl(context, url, false);
    }

    /**
     * Blank or null URLs are dropped before any work is done. With sync, the GET runs on the
     * caller's thread, which must then not be the main thread.
     */
    public static void requestUrl(final Context context, final String url, boolean sync) {
        if (!isNotEmpty(url)) {
            return;
        }
        Runnable get = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("User-Agent", getUserAgent(context));
                    // getResponseCode is what sends the request; the body is never read.
                    AdLog.debug("track " + conn.getResponseCode() + " " + url);
                } catch (Exception e) {
                    AdLog.logException(e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };
        if (sync) {
            get.run();
        } else {
            AdView.MTHREADPOOL.execute(get);
        }
    }

    /** True when the ad server's host takes a connection within 3 s. */
    public static boolean isPingable() {
        try (Socket socket = new Socket()) {
            URL url = new URL(com.fenvezo.union.util.AdRequestBuilder.adServerUrl());
            // A URL with no port uses the scheme's default, for example 443 for https.
            int port = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
            socket.connect(new InetSocketAddress(url.getHost(), port), 3000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** True when connected on one of blockedNetworkTypes (any type when none are set). */
    public static boolean isNetworkAllowed(Context context) {
        if (!isNetworkConnected(context)) {
            return false;
        }
        if (blockedNetworkTypes == null || blockedNetworkTypes.length == 0) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        int type = cm.getActiveNetworkInfo().getType();
        // Example: with {TYPE_WIFI} set, a mobile connection gives false and Wi-Fi gives true.
        for (int t : blockedNetworkTypes) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    public static String replaceHostMacros(Context context, String url) {
        if (url == null) {
            return "";
        }
        // Only __TS__ is filled here, with the current time in ms at the moment of the call.
        return url.replace("__TS__", String.valueOf(System.currentTimeMillis()));
    }

    /** An install monitor URL of a downloaded APK, its macros filled in as replaceHostMacros does. */
    public static String getDownloadedFile(Context context, String url) {
        return replaceHostMacros(context, url);
    }

    /**
     * Example: "u?d=__DURATION__&s=__STATE__" with duration 30 and state 2 gives "u?d=30&s=2";
     * __TS__ gets the current time.
     */
    public static String replaceVideoMacros(String url, int duration, int layout, int position, int state,
                                            long startTime, int playSeconds) {
        if (url == null) {
            return "";
        }
        return url.replace("__DURATION__", String.valueOf(duration))
                .replace("__LAYOUT__", String.valueOf(layout))
                .replace("__POSITION__", String.valueOf(position))
                .replace("__STATE__", String.valueOf(state))
                .replace("__START_TIME__", String.valueOf(startTime))
                .replace("__PLAY_SECONDS__", String.valueOf(playSeconds))
                .replace("__TS__", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * With no ClickInfo the URL keeps its position macros; __CLICK_ID__ is left for appendClickId.
     * url must not be null when info is given.
     */
    static String replaceClickMacros(String url, ClickInfo info) {
        if (info == null) {
            return url;
        }
        return url.replace("__DOWN_X__", String.valueOf(info.downX))
                .replace("__DOWN_Y__", String.valueOf(info.downY))
                .replace("__UP_X__", String.valueOf(info.upX))
                .replace("__UP_Y__", String.valueOf(info.upY))
                .replace("__WIDTH__", String.valueOf(info.viewWidth))
                .replace("__HEIGHT__", String.valueOf(info.viewHeight));
    }

    /**
     * Builds a new array and leaves the input untouched; a null array gives an empty one, and a
     * null clickId is written as the text "null".
     */
    public static JSONArray appendClickId(JSONArray urls, String clickId) {
        JSONArray out = new JSONArray();
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                out.put(urls.optString(i).replace("__CLICK_ID__", String.valueOf(clickId)));
            }
        }
        return out;
    }

    // ---- clicks

    /** Sends the ad's click track URLs (extra.cmurl) with the click's position filled in. */
    public static void handleActionUrls(Context context, JSONObject ad, ClickInfo info) {
        JSONObject extra = ad == null ? null : ad.optJSONObject("extra");
        JSONArray urls = extra == null ? null : extra.optJSONArray("cmurl");
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.length(); i++) {
            // The position macros are filled before __TS__, and each URL is sent on its own pool
            // task.
            httpGet(context, replaceHostMacros(context, replaceClickMacros(urls.optString(i), info)));
        }
    }

    public static void reportClick(Context context, JSONObject ad, ClickInfo info) {
        handleActionUrls(context, ad, info);
    }

    public static void applyClickInfo(Context context, JSONObject ad, ClickInfo info) {
        handleActionUrls(context, ad, info);
    }

    public static String handleClick(Context context, JSONObject ad, ClickInfo info) {
        return handleAction(context, ad, info);
    }

    /**
     * Acts on a click and returns the ad's URL: interaction type 2 downloads the app ("url" is
     * the APK) through FenveZoService, 3 asks "url" for the download link first (HttpGetCallback),
     * 6 opens the deep link "deeplink" when an app takes it; every other type opens "url" in the
     * landing page AppActivity.
     */
    public static String handleAction(Context context, JSONObject ad, ClickInfo info) {
        if (ad == null) {
            return "";
        }
        // The landing URL also gets the click position macros, but not __TS__.
        String url = replaceClickMacros(getJsonString(ad, "url"), info);
        int type = ad.optInt("interaction_type");
        JSONObject appInfo = ad.optJSONObject("ad_appinfo");
        if (appInfo == null) {
            appInfo = new JSONObject();
        }
        JSONObject monitors = ad.optJSONObject("download_ms");
        try {
            if (type == 2) {
                // The confirm path is taken only with an Activity context; with any other context,
                // or with enabled false, the download starts directly.
                if (enabled && context instanceof Activity) {
                    showDownloadConfirm(context, appInfo, url, url, monitors);
                } else {
                    startDownloadService(context, appInfo, url, url, monitors);
                }
            } else if (type == 3) {
                // The call is asynchronous: HttpGetCallback receives the answer, and this method
                // returns url before the answer arrives.
                OKHttpClient.getOkHttpClient().newCall(new Request.Builder().url(url).build())
                        .enqueue(new HttpGetCallback(url, context, url, monitors == null ? new JSONObject() : monitors, appInfo));
            } else {
                String deeplink = getJsonString(ad, "deeplink");
                // A type 6 ad with no deep link, or one that no app can open, falls through to the
                // landing page.
                if (type == 6 && isNotEmpty(deeplink)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                    // NEW_TASK lets the activity start from a non-activity context such as the
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return url;
                    }
                }
                Intent intent = new Intent(context, AppActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("error_url", getJsonString(ad, "error_url"));
                JSONObject extra = ad.optJSONObject("extra");
                // extra travels as its JSON text, and is an empty object when the ad has none.
                intent.putExtra("extra", String.valueOf(extra == null ? new JSONObject() : extra));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure is only logged, and the URL is still returned.
            AdLog.logException(e);
        }
        return url;
    }

    public static void showDownloadConfirm(final Context context, final JSONObject appInfo, final String dstLink,
                                           final String key, final JSONObject monitors) {
        startDownloadService(context, appInfo, dstLink, key, monitors);
    }

    /** Hands an app download to FenveZoService (CMD_NEW). */
    public static void startDownloadService(Context context, JSONObject appInfo, String dstLink, String key,
                                            JSONObject monitors) {
        Intent intent = new Intent(context, FenveZoService.class);
        intent.putExtra("CMD", FenveZoService.CMD_NEW);
        intent.putExtra("video_url", dstLink);
        intent.putExtra("old_url", key);
        intent.putExtra("pkgName", appInfo == null ? "" : getJsonString(appInfo, "pkgName"));
        intent.putExtra("isApk", true);
        // With null monitors the download_ms extra is left out, so the service sees none.
        if (monitors != null) {
            intent.putExtra("download_ms", monitors.toString());
        }
        context.startService(intent);
    }

    // ---- images

    public static Bitmap loadResourceBitmap(String name) {
        // Bitmaps are read from /res/ on the class path, not from Android resources; a missing
        // entry gives null.
        try (InputStream in = AdUtil.class.getResourceAsStream("/res/" + name)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap loadAssetBitmap(String name) {
        try (InputStream in = AdUtil.class.getResourceAsStream("/assets/" + name)) {
            // Falls back to the /res/ copy when /assets/ has none.
            return in == null ? loadResourceBitmap(name) : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap fetchBitmap(String url) {
        if (!isNotEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // The status is not checked: an error status makes getInputStream throw, and bytes
            // that do not decode give null, so either way the result is null.
            try (InputStream in = conn.getInputStream()) {
                byte[] bytes = readAll(in);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            AdLog.logException(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static Bitmap downloadBitmap(String url) {
        return fetchBitmap(url);
    }

    public static Bitmap getOkHttpBitmap(String url, OkHttpClient client) {
        // Runs synchronously, so it must be called off the main thread; any failure gives null.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] bytes = response.body().bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            AdLog.logException(e);
            return null;
        }
    }

    public static boolean okHttpDownloadFile(String url, OkHttpClient client, String path) {
        // A non-2xx answer writes nothing; missing parent folders are created first, and a failure
        // partway through returns false.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            AdLog.logException(e);
            return false;
        }
    }

    /** Downloads a GIF into the SDK's cache folder and returns its path ("" on failure). */
    public static String downloadGif(Context context, String url, OkHttpClient client) {
        // The file name comes from the URL's MD5, so the same URL always maps to the same file and
        // a later download overwrites it.
        File file = new File(context.getCacheDir(), "fenvezo_gif_" + md5(url) + ".gif");
        return okHttpDownloadFile(url, client, file.getAbsolutePath()) ? file.getAbsolutePath() : "";
    }

    public static boolean downloadFile(String url, String dir, String name) {
        return okHttpDownloadFile(url, OKHttpClient.getOkHttpClient(), new File(dir, name).getAbsolutePath());
    }

    public static Bitmap extractThumbnail(Bitmap bitmap, int width, int height) {
        // A null bitmap or a size that is not positive returns the input as it is.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    public static Bitmap roundBitmap(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        // An anti-aliased rounded rectangle is drawn first, then SRC_IN keeps only the picture's
        // pixels inside it; the result is ARGB_8888 at the input's size.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return out;
    }

    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: a 200x120 bitmap gives a 120x120 centre crop rounded with radius 60, which is a
        // circle.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = ThumbnailUtils.extractThumbnail(bitmap, size, size);
        return roundBitmap(square, size / 2);
    }

    // ---- views

    public static void applyRoundedBackground(Context context, View view, int color, int radiusDp) {
        // Example: 8 dp at density 2.0 gives a 16 px radius.
        setRoundedBackground(view, color, (int) (radiusDp * getMetrics(context).density));
    }

    public static void setRoundedBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void applyWhiteRoundBox(Context context, View view) {
        applyRoundedBackground(context, view, Color.WHITE, 8);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static boolean isPortrait(Context context) {
        // Every orientation except landscape counts as portrait, including an undefined one.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as the screen being on.
        return pm == null || pm.isInteractive();
    }

    /** True when the app declares an activity of the SDK's package with this simple name. */
    public static boolean hasActivity(Activity activity, String simpleName) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    // Each declared name is compared with AdView.getProxyPackName() plus a dot and
                    // the simple name; any lookup failure gives false.
                    if (a.name.equals(AdView.getProxyPackName() + "." + simpleName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
        return false;
    }

    // ---- packages and APKs

    public static boolean isPackageInstalled(Context context, String pkg) {
        if (!isNotEmpty(pkg)) {
            return false;
        }
        try {
            // A lookup that throws means not installed; blank names give false without any lookup.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        return isPackageInstalled(context, pkg);
    }

    public static int getInstalledVersionCode(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    static PackageInfo archiveInfo(Context context, String apkPath) {
        try {
            return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getApkPackageName(Context context, String apkPath) {
        PackageInfo info = archiveInfo(context, apkPath);
        return info == null ? "" : info.packageName;
    }

    public static int getApkVersionCode(Context context, String apkPath) {
        PackageInfo info = archiveInfo(context, apkPath);
        return info == null ? -1 : info.versionCode;
    }

    /**
     * True when the APK is the up-to-date package: its package is not installed, or installed at
     * an older version than the APK's.
     */
    public static boolean isPackageUpToDate(Context context, String apkPath) {
        PackageInfo info = archiveInfo(context, apkPath);
        // Example: an APK of version 12 against an installed 10 gives true; if the package is not
        // installed, -1 < 12 also gives true; an unreadable APK gives false.
        return info != null && getInstalledVersionCode(context, info.packageName) < info.versionCode;
    }

    /**
     * True when a download is needed: no APK of this key was saved, or its package is not
     * installed at the saved version.
     */
    public static boolean needsReinstall(Context context, String pkgKey, String urlKey) {
        // The package and version that AdCacheFiles saved under urlKey are compared with what is
        // installed. Example: saved version 7 with 7 installed gives false; with 6 installed, or
        // nothing installed (-1), it gives true.
        String pkg = AdCacheFiles.getPkgNameByMd5(context, urlKey);
        String version = AdCacheFiles.getVersionCodeByMd5(context, urlKey);
        if (!isNotEmpty(pkg) || !isNotEmpty(version)) {
            return true;
        }
        try {
            // A saved version that is not a number also counts as needing a download.
            return getInstalledVersionCode(context, pkg) != Integer.parseInt(version);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** Opens the system installer for the APK through the FileProvider of CacheCleaner. */
    public static void installApk(Context context, File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            // From Android 7 a file URI may not leave the app, so a FileProvider content URI with
            // read permission is used there; older versions take the file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, CacheCleaner.getFileProviderAuthority(context), apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /** The file that the system DownloadManager saved for this download id (null if none). */
    public static File getDownloadedFile(Context context, long downloadId) {
        android.app.DownloadManager dm = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The result is null when the id is unknown or has no local file yet; the cursor is closed
        // in every case.
        android.database.Cursor c = dm.query(new android.app.DownloadManager.Query().setFilterById(downloadId));
        try {
            if (c != null && c.moveToFirst()) {
                String local = c.getString(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI));
                if (local != null) {
                    return new File(Uri.parse(local).getPath());
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return null;
    }

    /** Stops the log writer once it is idle and the queue is empty, else checks again in 5 s. */
    public static final class WriteTask implements Runnable {
        private final Context context;
        private final Handler handler;

        public WriteTask(Context context, Handler handler) {
            this.context = context;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Both the writer and ReportManager's queue must be empty. Otherwise it reposts itself
            // after 5000 ms, removing any earlier copy first so that only one check stays queued.
            if (DateFormats.getInstance(context).isIdle() && ReportManager.getInstance().isEmpty()) {
                DateFormats.getInstance(context).interrupt();
            } else {
                handler.removeCallbacks(this);
                handler.postDelayed(this, 5000);
            }
        }
    }
}
