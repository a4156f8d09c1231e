/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: KsAdSDK.fill (native and feed loads; splash and video loads never fill).
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int p0, int p1);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public int getECPM() {
        return -1;
    }

    public boolean isAdEnable() {
        return false;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    }

    /**
     * Shows nothing here; the Kuaishou SDK plays the video ad in the given activity.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
    }
}
