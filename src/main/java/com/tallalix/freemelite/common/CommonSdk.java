/*
 * Stores the Application passed to initalize in a static field, which stays null until that call.
 */
package com.tallalix.freemelite.common;

import android.app.Application;

/**
 * Holds the application context for the common module's helpers.
 */
public final class CommonSdk {
    private static Application sApplication;

    private CommonSdk() {
    }

    public static void initalize(Application application) {
        sApplication = application;
    }
}
