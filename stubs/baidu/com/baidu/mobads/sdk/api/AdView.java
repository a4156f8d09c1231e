/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private final String adPlaceId;
    private AdViewListener listener;

    /** Requests its banner once attached: here the answer is always "no fill". */
    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BaiduAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(BaiduAds.NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
