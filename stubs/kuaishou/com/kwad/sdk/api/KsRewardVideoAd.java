/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: KsAdSDK.fill (native and feed loads; splash and video loads never fill).
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int p0, int p1);

        void onVideoPlayEnd();

        void onRewardVerify();

        void onVideoPlayStart();
    }

    public int getECPM() {
        return -1;
    }

    public boolean isAdEnable() {
        return false;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    }

    /**
     * Shows nothing here, whereas the Kuaishou SDK plays the rewarded video.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
    }
}
