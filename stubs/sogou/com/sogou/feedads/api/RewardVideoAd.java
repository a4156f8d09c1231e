/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api;

import android.app.Activity;
import com.sogou.feedads.api.opensdk.SGAdError;
import java.util.List;

public class RewardVideoAd {
    private final RewardVideoAdViewListener listener;

    public RewardVideoAd(String pid, String mid, List templates, Activity activity, RewardVideoAdViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdClient.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(new SGAdError(AdClient.NO_FILL, "no fill"));
            }
        });
    }

    /**
     * Does nothing here, where the SDK plays the loaded reward video.
     */
    public void showAd() {
    }
}
