/*
 * Plain compile-time constants with no logic; other code reads them directly, so changing a value
 * changes what the ad and news code receive.
 */
package com.tallalix.freemelite.ad.droi;

/**
 * Ad settings of the program: the app id and the ad slots it asks the ad code (com.fenvezo.polyunion)
 * for.
 */
public class AdsUtils {
    public static final String APP_ID = "tallalix_launcher";
    /** Slot of the theme club's splash ad. */
    public static final String Theme_Splash_Ad_Id = "theme_splash";
    /** The news page initialises its content SDK without a settings file of its own when false. */
    public static final boolean IS_NEW_LAUNCHER = false;
}
