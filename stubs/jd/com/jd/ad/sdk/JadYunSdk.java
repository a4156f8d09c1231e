/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every JD load answers "no fill".
 */
package com.jd.ad.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class JadYunSdk {
    /** JD's "no ad" error code; no JD load fills in this stand-in. */
    public static final int NO_FILL = 40000;

    public static void init(Application application, JadYunSdkConfig config) {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
