/*
 * Reads and writes boolean flags in one private SharedPreferences file, looking the file up by
 * name on each call instead of keeping a reference.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The theme club's own preferences, kept in the file "themeclub_2" (the name MigrateUtil copies).
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "themeclub_2";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit writes to disk before it returns and reports whether the write worked. Unlike
        // apply it can block the calling thread, and it gives callers a result to check.
        return editor.commit();
    }
}
