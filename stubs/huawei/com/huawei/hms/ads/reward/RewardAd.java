/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class RewardAd {
    private RewardAdListener listener;

    public RewardAd(Context context, String adId) {
    }

    public void setRewardAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails in this stub and ignores adId; isLoaded stays false and show does nothing.
     */
    public void loadAd(String adId, AdParam param) {
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardAdFailedToLoad(HwAds.AD_ERROR_NO_AD);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity) {
    }
}
