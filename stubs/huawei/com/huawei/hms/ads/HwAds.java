/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every Huawei load answers "no fill".
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HwAds {
    /** Huawei's "no ad" error code; no Huawei load fills in this stand-in. */
    public static final int AD_ERROR_NO_AD = 3;

    public static void init(Context context) {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
