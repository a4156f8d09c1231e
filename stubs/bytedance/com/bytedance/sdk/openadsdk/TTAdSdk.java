/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** The stand-in's switch: false (the default) answers every load with "no fill". */
    public static volatile boolean fill = false;
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * Does nothing here, unlike the real SDK, which sets itself up from the given config.
     */
    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Where the stand-in's ad images are served: the stand-in server when one is set. */
    static String creative(String name) {
        return System.getProperty("launcher.server", "https://ad-creative.example") + "/creative/" + name;
    }
}
