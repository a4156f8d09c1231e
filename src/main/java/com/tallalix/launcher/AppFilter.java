/*
 * isHideApp hides the home screen's own package without reading preferences. For any other package
 * it checks membership in the string set stored under KEY_HIDDEN_APPS.
 */
package com.tallalix.launcher;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * Which apps the home screen leaves out: itself, and the packages the user hid (the string set
 * "hidden_apps" in the home screen's preferences).
 */
public final class AppFilter {
    public static final String KEY_HIDDEN_APPS = "hidden_apps";

    private AppFilter() {
    }

    public static boolean isHideApp(Context context, String packageName) {
        if (context.getPackageName().equals(packageName)) {
            return true;
        }
        Set<String> hidden = context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE)
                .getStringSet(KEY_HIDDEN_APPS, Collections.<String>emptySet());
        return hidden.contains(packageName);
    }
}
