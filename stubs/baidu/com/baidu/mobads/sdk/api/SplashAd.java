/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd {
    private final SplashLpCloseListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashLpCloseListener listener) {
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        BaiduAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(BaiduAds.NO_FILL);
            }
        });
    }

    public void destroy() {
    }
}
