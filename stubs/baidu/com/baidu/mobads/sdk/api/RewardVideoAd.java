/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float p0);

        void onAdFailed(String p0);

        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float p0);
    }

    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        BaiduAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(BaiduAds.NO_FILL);
            }
        });
    }

    /**
     * Always false here; Baidu's RewardVideoAd answers true once a loaded ad is ready to show.
     */
    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
