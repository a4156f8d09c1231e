package com.tallalix.freemelite.common;

import android.app.Application;
import android.content.Context;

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

    public static Context getContext() {
        return sApplication;
    }
}
