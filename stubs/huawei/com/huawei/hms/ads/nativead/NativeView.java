/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class NativeView extends RelativeLayout {
    private View titleView;
    private MediaView mediaView;
    private View adSourceView;
    private View callToActionView;

    public NativeView(Context context) {
        super(context);
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setAdSourceView(View view) {
        adSourceView = view;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    /**
     * Ignored in this stub, so the ad is never bound to this view.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
