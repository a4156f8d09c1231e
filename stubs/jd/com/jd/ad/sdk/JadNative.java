/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk;

import android.app.Activity;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;

public class JadNative {
    private static final JadNative INSTANCE = new JadNative();

    public static JadNative getInstance() {
        return INSTANCE;
    }

    public void loadFeedAd(Activity activity, JadNativeSlot slot, final JadNativeAdCallback callback) {
        JadYunSdk.post(new Runnable() {
            @Override
            public void run() {
                // Always fails in this stub and passes a null ad, where the SDK requests a feed
                // ad.
                callback.nativeAdDidFail(null, new JadError(JadYunSdk.NO_FILL, "no fill"));
            }
        });
    }
}
