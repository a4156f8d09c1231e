/*
 * A process-wide singleton that reads and sets one boolean flag in the preferences file named by
 * LauncherAppState.getSharedPreferencesKey. The only way to reach the instance is getInstance,
 * which stores the context first, so prefs() always has one; each call replaces it with the latest
 * application context.
 */
package com.tallalix.boot.freemeboot;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallalix.launcher.LauncherAppState;

/**
 * Remembers whether the first-run guide was shown and accepted, as
 * "launcher.first_run_activity_displayed" in the home screen's preferences file.
 */
public final class LauncherGuideManager {
    public static final String FIRST_RUN_ACTIVITY_DISPLAYED = "launcher.first_run_activity_displayed";
    private static final LauncherGuideManager sInstance = new LauncherGuideManager();
    private volatile Context mContext;

    private LauncherGuideManager() {
    }

    public static LauncherGuideManager getInstance(Context context) {
        // Stores the application context, so the singleton never holds an activity.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
    }

    public boolean hasRunFirstRunActivity() {
        // An absent key reads as false, meaning the guide has not run yet.
        return prefs().getBoolean(FIRST_RUN_ACTIVITY_DISPLAYED, false);
    }

    public void markFirstRunActivityShown() {
        // commit writes to disk before returning, unlike apply; its result is ignored.
        prefs().edit().putBoolean(FIRST_RUN_ACTIVITY_DISPLAYED, true).commit();
    }
}
