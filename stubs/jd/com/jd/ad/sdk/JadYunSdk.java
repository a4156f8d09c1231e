/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class JadYunSdk {
    /** JD's "no ad" error code, which every load answers while the switch is off. */
    public static final int NO_FILL = 40000;
    /** The stand-in's switch: false (the default) answers every load with "no fill". */
    public static volatile boolean fill = false;

    /**
     * Does nothing in this stub; the config is not read.
     */
    public static void init(Application application, JadYunSdkConfig config) {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
