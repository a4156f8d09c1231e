/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api.opensdk;

import android.app.Activity;
import com.sogou.feedads.api.AdClient;
import com.sogou.feedads.api.ExtraDatas;
import java.util.ArrayList;
import java.util.List;

public class SGAdNative {
    public interface SGFeedAdListener {
        void onError(SGAdError p0);

        void onSGFeedLoad(List<SGFeedAd> p0);
    }

    public interface SGBannerAdListener {
        void onError(SGAdError p0);

        void onSGBannerLoad(SGBannerAd p0);
    }

    public interface SGInsertAdListener {
        void onSGInsertLoad(SGInsertAd p0);

        void onError(SGAdError p0);
    }

    public interface SGSplashAdListener {
        void onError(SGAdError p0);

        void onSGSplashLoad(SGSplashAd p0);
    }

    private final Activity activity;
    private final String mid;

    public SGAdNative(Activity activity, String pid, String mid) {
        this.activity = activity;
        this.mid = mid;
    }

    /**
     * The three option setters drop their argument in this stub and only return this, whereas the
     * SDK applies them to its ad requests.
     */
    public SGAdNative setExtraData(ExtraDatas extraDatas) {
        return this;
    }

    public SGAdNative setVideoOption(VideoOption option) {
        return this;
    }

    public SGAdNative isShowNotifyDownLoadStatus(boolean show) {
        return this;
    }

    private static SGAdError noFill() {
        return new SGAdError(AdClient.NO_FILL, "no fill");
    }

    /** With the switch on: two ads built from the mid (the slot id). */
    public void fetchSGFeedAd(final SGFeedAdListener listener) {
        AdClient.post(new Runnable() {
            @Override
            public void run() {
                if (!AdClient.fill) {
                    listener.onError(noFill());
                    return;
                }
                List<SGFeedAd> ads = new ArrayList<>();
                for (int i = 1; i <= 2; i++) {
                    ads.add(new SGFeedAd(activity, mid, i));
                }
                listener.onSGFeedLoad(ads);
            }
        });
    }

    public void fetchSGBannerAd(final SGBannerAdListener listener) {
        AdClient.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(noFill());
            }
        });
    }

    public void fetchSGInsertAd(final SGInsertAdListener listener) {
        AdClient.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(noFill());
            }
        });
    }

    public void fetchSGSplashAd(final SGSplashAdListener listener, int timeoutMillis) {
        AdClient.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(noFill());
            }
        });
    }
}
