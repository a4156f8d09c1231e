package com.fenvezo.polyunion.util;

import android.content.Context;

import com.fenvezo.polyunion.view.PolyLog;

/**
 * Preloads the stored config (AdConfigStore) once per process, so the first ad request reads it
 * from memory.
 */
public class ConfigLoader {
    private static volatile ConfigLoader instance;
    private final Context context;
    private volatile boolean loaded;

    private ConfigLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public synchronized void loadAll() {
        if (loaded) {
            return;
        }
        // Reading all entries makes SharedPreferences load its file now.
        int entries = AdConfigStore.prefs(context).getAll().size();
        PolyLog.debug("ConfigLoader.loadAll: " + entries + " entries");
        loaded = true;
    }
}
