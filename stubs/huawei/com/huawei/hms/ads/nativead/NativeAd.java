/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoInfo;
import com.huawei.hms.ads.VideoOperator;
import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /**
     * Every getter returns a fixed empty value in this stub, not the loaded ad's content.
     */
    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdSource() {
        return null;
    }

    public List<Image> getImages() {
        return new ArrayList<>();
    }

    public VideoInfo getVideo() {
        return null;
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public VideoOperator getVideoOperator() {
        return new VideoOperator();
    }

    public boolean isCustomDislikeThisAdEnabled() {
        return false;
    }

    public List<String> getDislikeAdReasons() {
        return new ArrayList<>();
    }

    /**
     * The listener is ignored in this stub.
     */
    public void setDislikeAdListener(DislikeAdListener listener) {
    }

    public void destroy() {
    }
}
