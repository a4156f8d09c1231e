/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails in this stub, whatever HwAds.fill is, and isLoaded stays false; the SDK
     * requests an ad.
     */
    public void loadAd(AdParam param) {
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(HwAds.AD_ERROR_NO_AD);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity) {
    }

    public void destroy() {
    }
}
