package com.tallalix.launcher;

import android.app.Application;
import android.content.Context;

/**
 * The home screen's process-wide state: the application context and the name of its preferences
 * file.
 */
public final class LauncherAppState {
    private static final String SHARED_PREFERENCES_KEY = "com.tallalix.launcher.prefs";
    private static Application sApplication;

    private LauncherAppState() {
    }

    public static void initalize(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static String getSharedPreferencesKey() {
        return SHARED_PREFERENCES_KEY;
    }
}
