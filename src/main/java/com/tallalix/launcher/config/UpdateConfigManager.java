/*
 * Seeds default values for the module switches in the common preferences file. Each key is written
 * only when absent, so a value already stored from an earlier run or from elsewhere survives. All
 * the defaults go into one editor and are committed by a single apply.
 */
package com.tallalix.launcher.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;

/**
 * The switches the modules read from the common preferences (detail page, ad apps in "guess you
 * like", the ad SDKs' download networks). initConfig, run after consent, writes their defaults
 * where no value is stored yet.
 */
public final class UpdateConfigManager {
    private static final String TAG = "UpdateConfigManager";

    private UpdateConfigManager() {
    }

    public static void initConfig(Application application) {
        SharedPreferences prefs = application.getSharedPreferences(PreferencesUtil.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(PreferencesUtil.KEY_APP_SHOW_DETAIL)) {
            editor.putBoolean(PreferencesUtil.KEY_APP_SHOW_DETAIL, true);
        }
        if (!prefs.contains(PreferencesUtil.KEY_DESK_SEARCH_LIKEAPP_FENVEZO)) {
            editor.putBoolean(PreferencesUtil.KEY_DESK_SEARCH_LIKEAPP_FENVEZO, true);
        }
        if (!prefs.contains(PreferencesUtil.KEY_GDT_NETWORK_TYPE)) {
            editor.putBoolean(PreferencesUtil.KEY_GDT_NETWORK_TYPE, true);
        }
        if (!prefs.contains(PreferencesUtil.KEY_TOUTIAO_NETWORK_TYPE)) {
            // This is the only int switch; the others are booleans, and each type must be read
            // back with the matching getter.
            editor.putInt(PreferencesUtil.KEY_TOUTIAO_NETWORK_TYPE, 0);
        }
        editor.apply();
        DebugUtil.debugSwitchTools(TAG, "initConfig done");
    }
}
