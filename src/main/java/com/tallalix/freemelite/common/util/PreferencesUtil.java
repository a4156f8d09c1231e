/*
 * Wraps one private SharedPreferences file for the common module, which CommonUUID also writes its
 * id into. Typed put and get methods apply writes asynchronously. Named getters fix the default of
 * each known switch, so every caller agrees on it.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The common module's preferences, kept in the file "com.tallalix.freemelite.common".
 */
public final class PreferencesUtil {
    public static final String PREFS_NAME = "com.tallalix.freemelite.common";

    /** Whether a recommended app opens its detail page before download. */
    public static final String KEY_APP_SHOW_DETAIL = "app_show_detail_switch";
    /** Whether the "guess you like" card of the swipe-down search puts ad apps first. */
    public static final String KEY_DESK_SEARCH_LIKEAPP_FENVEZO = "desk_search_likeapp_fenvezo_switch";
    /** Whether the GDT SDK asks before downloading on a mobile network. */
    public static final String KEY_GDT_NETWORK_TYPE = "gdt_network_type";
    /** The Toutiao SDK's direct-download network set: 0 or 1. */
    public static final String KEY_TOUTIAO_NETWORK_TYPE = "toutiao_network_type";

    private PreferencesUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        // The file is looked up on each call; the framework caches the instance per name, so
        // repeated lookups stay cheap.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns at once and writes to disk in the background; a get right after already
        // sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Gives null when the key was never stored.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static boolean getAppShowDetailSwitch(Context context) {
        // Defaults to true, so the detail page is shown until the switch is saved as false.
        return getBoolean(context, KEY_APP_SHOW_DETAIL, true);
    }

    public static boolean getDeskSearchLikeAppFenvezoSwitch(Context context) {
        // Defaults to true until a value is saved.
        return getBoolean(context, KEY_DESK_SEARCH_LIKEAPP_FENVEZO, true);
    }

    public static boolean getGdtNetworkType(Context context) {
        // Defaults to true until a value is saved.
        return getBoolean(context, KEY_GDT_NETWORK_TYPE, true);
    }

    public static int getToutiaoNetworkType(Context context) {
        // Defaults to 0 until a value is saved; nothing here keeps it to 0 or 1.
        return getInt(context, KEY_TOUTIAO_NETWORK_TYPE, 0);
    }
}
