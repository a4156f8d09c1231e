/*
 * Keeps two home-screen settings keys. AUTO_UPDATE is the Settings.System name of the auto-update
 * switch. The selected theme's package is stored in the launcher's private preferences under
 * KEY_THEME_PACKAGE.
 */
package com.tallalix.launcher.config;

import android.content.Context;

import com.tallalix.launcher.LauncherAppState;

/**
 * Home-screen settings: the Settings.System key of the auto-update switch and the package of the
 * theme in use (kept in the home screen's preferences).
 */
public final class Settings {
    /** Settings.System key: 1 when the updates may install automatically. */
    public static final String AUTO_UPDATE = "allow_security_auto_update";
    private static final String KEY_THEME_PACKAGE = "theme_package_name";

    private Settings() {
    }

    public static String getThemePackageName(Context context) {
        // Falls back to this app's own package when no theme has been saved.
        return context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE)
                .getString(KEY_THEME_PACKAGE, context.getPackageName());
    }

    public static void saveThemePackageName(Context context, String packageName) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE)
                .edit().putString(KEY_THEME_PACKAGE, packageName).apply();
    }
}
