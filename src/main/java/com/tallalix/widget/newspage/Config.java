/*
 * Each setting is one key read with a fixed default when absent. A fresh install therefore sees
 * index 0, no dp_sdk_init flag, and the default push provider and channel. Setters use apply, so
 * the value reaches disk after the call returns, though later reads in the process already see it.
 */
package com.tallalix.widget.newspage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the news page, kept in the preferences "tn_newspage_config", and the news server's
 * address (system property "launcher.server", else the news host).
 */
public class Config {
    private static final String PREFS = "tn_newspage_config";
    private static final String SERVER_HOST = "http://newsapi.example";
    /** Provider and channel used until TN_PushService has fetched the server's choice. */
    public static final String DEFAULT_PUSH_PROVIDER = "1";
    public static final String DEFAULT_PUSH_CHANNEL = "推荐";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Base URL of the news server (feed, token, push settings and reports). */
    public static String getServerUrl() {
        // System.getProperty reads a Java system property of this process, not an Android system
        // property. The built-in host applies unless this process has set launcher.server itself.
        return System.getProperty("launcher.server", SERVER_HOST);
    }

    public static String getTokenUrl(Context context) {
        // Token requests go to the same base URL as every other news request.
        return getServerUrl();
    }

    /**
     * Index of the big-news item, 0 until one is stored.
     */
    public static int getBignewsIndex(Context context) {
        return prefs(context).getInt("bignews_index", 0);
    }

    public static void setBignewsIndex(Context context, int index) {
        prefs(context).edit().putInt("bignews_index", index).apply();
    }

    /**
     * False until setDPSKDInitValue(true) is stored.
     */
    public static boolean getDPSKDInitValue(Context context) {
        return prefs(context).getBoolean("dp_sdk_init", false);
    }

    public static void setDPSKDInitValue(Context context, boolean value) {
        prefs(context).edit().putBoolean("dp_sdk_init", value).apply();
    }

    public static String getPushProviderNew(Context context) {
        // Without a stored value the default provider is returned, never null, so callers can
        // compare it directly.
        return prefs(context).getString("push_provider_new", DEFAULT_PUSH_PROVIDER);
    }

    public static void setPushProviderNew(Context context, String provider) {
        prefs(context).edit().putString("push_provider_new", provider).apply();
    }

    public static String getPushChannelNew(Context context) {
        // Without a stored value the default channel is returned, never null.
        return prefs(context).getString("push_channel_new", DEFAULT_PUSH_CHANNEL);
    }

    public static void setPushChannelNew(Context context, String channel) {
        prefs(context).edit().putString("push_channel_new", channel).apply();
    }
}
