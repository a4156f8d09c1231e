/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: KsAdSDK.fill (native and feed loads; splash and video loads never fill).
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    private final long posId;
    private final int n;
    private AdInteractionListener listener;

    KsFeedAd(long posId, int n) {
        this.posId = posId;
        this.n = n;
    }

    public int getECPM() {
        return -1;
    }

    public View getFeedView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad " + posId + " #" + n);
        view.setBackgroundColor(Color.rgb(0xc8, 0xe6, 0xc9));
        return view;
    }

    /**
     * Stored but never called in this stub; the Kuaishou SDK reports the ad's shows and clicks to
     * it.
     */
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
    }
}
