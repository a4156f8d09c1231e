/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every Huawei load answers "no fill".
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

public class BannerView extends FrameLayout {
    private AdListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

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

    public void destroy() {
    }
}
