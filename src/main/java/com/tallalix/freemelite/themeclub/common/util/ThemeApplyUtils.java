/*
 * Logs the request, writes the package name through Settings.saveThemePackageName, and when asked
 * starts this app's own HOME activity. The theme is stored before any activity starts, so the home
 * screen reads the new value when it comes up.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.content.Intent;

import com.tallalix.launcher.config.Settings;

/**
 * Applies a theme: the home screen reads the theme package from its settings.
 */
public class ThemeApplyUtils {

    /**
     * Stores the theme and brings the home screen to the front, where it shows.
     */
    public static void applyNewTheme(Context context, String packageName) {
        // Shortcut that always brings the home screen forward.
        applyNewTheme(context, packageName, true);
    }

    /**
     * Stores the theme; goHome also brings the home screen of this package to the front (the
     * home screen itself passes false).
     */
    public static void applyNewTheme(Context context, String packageName, boolean goHome) {
        LogDebug.d("ThemeApplyUtils", "applyNewTheme " + packageName);
        Settings.saveThemePackageName(context, packageName);
        if (goHome) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            // setPackage limits the HOME intent to this app, so no other launcher is picked and no
            // chooser appears.
            home.setPackage(context.getPackageName());
            // NEW_TASK lets a context that is not an activity start it; CLEAR_TOP closes the
            // activities stacked above a running home activity, so that instance comes to the
            // front.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // When this package has no HOME activity, resolveActivity returns null and nothing is
            // started, so the theme is saved without an ActivityNotFoundException.
            if (home.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(home);
            }
        }
    }
}
