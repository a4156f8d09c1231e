/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api.opensdk;

import android.view.View;

public class SGBannerAd {
    public interface AdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdShow();

        void onAdClickDownLoad();

        void onAdError(SGAdError p0);
    }

    /**
     * Always null in this stub; the SDK returns the banner's view.
     */
    public View getSGBannerView() {
        return null;
    }

    public void setCanClose(boolean canClose) {
    }

    public void setSGBannerInteractionListener(AdInteractionListener listener) {
    }

    public void destroy() {
    }
}
