/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: KsAdSDK.fill (native and feed loads; splash and video loads never fill).
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int p0, String p1);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();
    }

    public boolean isVideo() {
        return false;
    }

    public boolean isAdEnable() {
        return false;
    }

    /**
     * A blank view, never calling the listener; the SDK's view shows the splash ad.
     */
    public View getView(Activity activity, SplashScreenAdInteractionListener listener) {
        return new View(activity);
    }
}
