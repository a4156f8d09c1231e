/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

public class BannerView extends FrameLayout {
    private AdListener listener;
    private String adId;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The size is ignored in this stub.
     */
    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** With the switch on: a banner built from the ad id, then its impression. */
    public void loadAd(AdParam param) {
        HwAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!HwAds.fill) {
                    listener.onAdFailed(HwAds.AD_ERROR_NO_AD);
                    return;
                }
                // No ad is fetched in this stub: a label naming the ad id is shown, and load and
                // impression are then reported at once.
                TextView view = new TextView(getContext());
                view.setText("Huawei banner ad " + adId);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.rgb(0xff, 0xcd, 0xd2));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked();
                    }
                });
                removeAllViews();
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
    }
}
