/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HwAds {
    /** Huawei's "no ad" error code, which every load answers while the switch is off. */
    public static final int AD_ERROR_NO_AD = 3;
    /** The stand-in's switch: false (the default) answers every load with "no fill". */
    public static volatile boolean fill = false;

    /**
     * Does nothing in this stub; the SDK's init sets up the ads SDK before any load.
     */
    public static void init(Context context) {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
