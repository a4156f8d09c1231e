/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class BaiduAds {
    /**
     * The stand-in's switch (a stand-in class, not part of the SDK's names): false (the default)
     * answers every load with "no fill"; true fills feed loads.
     */
    public static volatile boolean fill = false;
    static final String NO_FILL = "no fill";

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
