/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.widget.FrameLayout;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class SplashView extends FrameLayout {
    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public SplashView(Context context) {
        super(context);
    }

    public void setAudioFocusType(int type) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
    }

    /**
     * Always reports a failed load in this stub, whatever HwAds.fill is; listener is called
     * without a null check.
     */
    public void load(String adId, int orientation, AdParam param, final SplashAdLoadListener listener) {
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(HwAds.AD_ERROR_NO_AD);
            }
        });
    }

    public void pauseView() {
    }

    public void resumeView() {
    }

    public void destroyView() {
    }
}
