/*
 * Holds process-wide launcher state in static fields. initalize must run with the application
 * before getModel is used, or getModel returns null. Launcher.onCreate reads the model from here.
 */
package com.tallalix.launcher;

import android.app.Application;

/**
 * The home screen's process-wide state: its model and the name of its preferences file.
 */
public final class LauncherAppState {
    private static final String SHARED_PREFERENCES_KEY = "com.tallalix.launcher.prefs";
    private static LauncherModel sModel;

    private LauncherAppState() {
    }

    /**
     * Each call replaces the model with a new one, and each new model registers its own package
     * receiver.
     */
    public static void initalize(Application application) {
        sModel = new LauncherModel(application);
    }

    public static LauncherModel getModel() {
        return sModel;
    }

    public static String getSharedPreferencesKey() {
        return SHARED_PREFERENCES_KEY;
    }
}
