/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api.opensdk;

import android.view.View;

public class SGSplashAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onNext();

        void onAdError(SGAdError p0);

        void onAdTimeOver();

        void onAdTick(int p0);

        void onAdClickSkip();

        void onAdClickDownLoad();
    }

    public SGSplashAd setCountDownTime(int seconds) {
        return this;
    }

    public SGSplashAd setCanSkip(boolean canSkip) {
        return this;
    }

    /**
     * Gives null and drops the listener, where the SDK gives the splash view.
     */
    public View getSGSplashView(AdInteractionListener listener) {
        return null;
    }
}
