/*
 * A process-wide singleton over one preferences file. save stores raw JSON strings by key, and the
 * typed getters parse them on every read. Each read therefore costs a full Gson parse and reflects
 * the latest save.
 */
package com.tallalix.widget.newspage.v2.server.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallalix.widget.newspage.entities.data.item.BigNewsItem;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;

import java.util.List;

/**
 * The big-news cards the news server configures, kept as JSON in the preferences "tn_v2_search"
 * and read back with their type token. A list never stored, or stored broken, reads as null.
 */
public class V2SearchHelper {
    public static final String KEY_BIG_NEWS = "big_news";
    private static volatile V2SearchHelper helper;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private V2SearchHelper(Context context) {
        // Using the application context keeps the singleton from holding the first caller's
        // Activity.
        prefs = context.getApplicationContext().getSharedPreferences("tn_v2_search", Context.MODE_PRIVATE);
    }

    public static V2SearchHelper getHelper(Context context) {
        if (helper == null) {
            synchronized (V2SearchHelper.class) {
                if (helper == null) {
                    helper = new V2SearchHelper(context);
                }
            }
        }
        return helper;
    }

    /** Stores the JSON list under key (one of the KEY_ constants). */
    public void save(String key, String json) {
        // Overwrites any previous list under the key. apply makes the new value readable at once
        // and writes it to disk later.
        prefs.edit().putString(key, json).apply();
    }

    private <T> List<T> read(String key, TypeToken<List<T>> token) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Gson parses into the concrete list type that the token carries. A malformed string
            // is logged and gives null instead of throwing.
            return gson.fromJson(json, token.getType());
        } catch (Exception e) {
            LogUtil.e("V2SearchHelper", "bad " + key + ": " + e);
            return null;
        }
    }

    public List<BigNewsItem> getBigNews() {
        // BigNewsListToken supplies the List<BigNewsItem> type for Gson.
        return read(KEY_BIG_NEWS, new BigNewsListToken(this));
    }
}
