/*
 * Holds API-level flags, computed once when the class loads, for code that must branch on
 * Marshmallow or Oreo features.
 */
package com.tallalix.launcher;

import android.os.Build;

/**
 * Platform-level checks of the home screen.
 */
public final class Utilities {
    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private Utilities() {
    }
}
