/*
 * Static helpers over Settings.System that store a boolean as the int 1 or 0 and read any non-zero
 * int back as true, plus a process-wide consent flag.
 */
package com.tallalix.freemelite.common.setting;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Program-wide settings: the consent flag of the first-run guide, and boolean values kept in
 * Settings.System (1/0).
 */
public final class TallalixSettings {
    /** True once the user accepted the first-run guide's terms. */
    public static boolean protoOk = false;

    private TallalixSettings() {
    }

    public static boolean putBoolean(ContentResolver cr, String name, boolean value) {
        try {
            return Settings.System.putInt(cr, name, value ? 1 : 0);
        } catch (Exception e) {
            // Writing Settings.System can throw, for example without the write-settings
            // permission; that and any other failure give false instead of an exception.
            return false;
        }
    }

    public static boolean getBoolean(ContentResolver cr, String name, boolean def) {
        try {
            // Example: a stored 2 reads as true, while a missing name falls back to def passed as
            // 1 or 0.
            return Settings.System.getInt(cr, name, def ? 1 : 0) != 0;
        } catch (Exception e) {
            return def;
        }
    }
}
