package com.fenvezo.polyunion.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.fenvezo.polyunion.view.AdConfig;
import com.fenvezo.polyunion.view.AdUiUtils;
import com.fenvezo.polyunion.view.HttpPoster;
import com.fenvezo.polyunion.view.PolyLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * SharedPreferences store of what the strategy server sends besides the slot list: the app id,
 * the filter words per slot (with their version) and the download pop-up config.
 */
public class AdConfigStore {
    private static final String PREFS = "fenvezo.poly.config";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_POP_CONFIG = "download_pop_config";
    private static final String KEY_WORD_VER = "word_ver_";
    private static final String KEY_WORDS = "words_";
    private static final String KEY_INSTALLED_REPORT = "installed_report_day";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The app id saved by initSDK, else the manifest meta-data FENVEZO_POLY_APPID, else "". */
    public static String getAppId(Context context) {
        String appId = prefs(context).getString(KEY_APP_ID, "");
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(AdConfig.APPID_MANIFEST);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (Exception e) {
            PolyLog.error(e);
        }
        return "";
    }

    public static void saveDefaultAppId(Context context, String appId) {
        prefs(context).edit().putString(KEY_APP_ID, appId).commit();
    }

    /**
     * Once a day: posts the user-installed packages (name and label) to the report server as the
     * event INSTALLED_APPS.
     */
    public static void triggerInstalledAppReport(Context context, String appId) {
        long day = System.currentTimeMillis() / 86400000L;
        SharedPreferences sp = prefs(context);
        if (sp.getLong(KEY_INSTALLED_REPORT, -1) == day) {
            return;
        }
        sp.edit().putLong(KEY_INSTALLED_REPORT, day).apply();
        try {
            JSONArray apps = new JSONArray();
            for (Map.Entry<String, Boolean> entry : PackageUtils.getPackageSystemMap(context, false).entrySet()) {
                apps.put(new JSONObject().put("pkg", entry.getKey()).put("name", PackageUtils.getAppLabel(context, entry.getKey())));
            }
            String body = new JSONObject().put("time", System.currentTimeMillis()).put("appid", appId)
                    .put("eid", "INSTALLED_APPS").put("edata", new JSONObject().put("apps", apps)).toString();
            HttpPoster.postJson(context, FastHttpClientProvider.getClient(),
                    System.getProperty("launcher.server", "https://ads-report.example") + "/send", body);
        } catch (Exception e) {
            PolyLog.error(e);
        }
    }

    public static long getFilterWordVersion(Context context, String slotId) {
        return prefs(context).getLong(KEY_WORD_VER + slotId, 0);
    }

    /** words: the server's list, separated by commas. */
    public static void saveFilterWord(Context context, String slotId, long version, String words) {
        prefs(context).edit().putLong(KEY_WORD_VER + slotId, version).putString(KEY_WORDS + slotId, words).apply();
    }

    public static void saveDownloadPopConfig(Context context, String config) {
        prefs(context).edit().putString(KEY_POP_CONFIG, config).apply();
    }

    /** (true, the word) when the text holds one of the slot's filter words, else (false, ""). */
    public static Pair<Boolean, String> matchFilterWord(Context context, String slotId, String text) {
        String words = prefs(context).getString(KEY_WORDS + slotId, "");
        if (AdUiUtils.isNotBlank(text) && AdUiUtils.isNotBlank(words)) {
            for (String word : words.split(",")) {
                String w = word.trim();
                if (!w.isEmpty() && text.contains(w)) {
                    return new Pair<>(true, w);
                }
            }
        }
        return new Pair<>(false, "");
    }
}
