/*
 * Gives each installation one random id that lasts across restarts until the app's data is
 * cleared.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class CommonUUID {
    private static final String KEY = "device_uuid";

    private CommonUUID() {
    }

    /** A random id made once and then kept in the common preferences. */
    public static synchronized String getDeviceUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PreferencesUtil.PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        // synchronized makes the check-then-write atomic within the process, so two first calls
        // cannot make two ids. apply writes in the background, but the in-memory preferences
        // already hold the id for the next read.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
