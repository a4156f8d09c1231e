/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeFail(int p0, String p1);

        void onVideoDownloadFailed();

        void onLpClosed();

        void onNativeLoad(List<NativeResponse> p0);

        void onVideoDownloadSuccess();

        void onNoAd(int p0, String p1);
    }

    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /** With the switch on: three ads built from the ad place id. */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        BaiduAds.post(new Runnable() {
            @Override
            public void run() {
                if (!BaiduAds.fill) {
                    listener.onNoAd(0, BaiduAds.NO_FILL);
                    return;
                }
                List<NativeResponse> ads = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    ads.add(new XAdNativeResponse(adPlaceId, i));
                }
                listener.onNativeLoad(ads);
            }
        });
    }
}
