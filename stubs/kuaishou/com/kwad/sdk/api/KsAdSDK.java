/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: KsAdSDK.fill (native and feed loads; splash and video loads never fill).
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    /**
     * The stand-in's switch: false (the default) answers every load with "no fill"; true fills
     * native and feed loads (splash and video loads always answer "no fill").
     */
    public static volatile boolean fill = false;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    /**
     * Always true in this stub, without setting anything up.
     */
    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /**
     * Ignored in this stub.
     */
    public static void setPersonalRecommend(boolean enable) {
    }

    /** Where the stand-in's ad images are served: the stand-in server when one is set. */
    static String creative(String name) {
        return System.getProperty("launcher.server", "https://ad-creative.example") + "/creative/" + name;
    }
}
