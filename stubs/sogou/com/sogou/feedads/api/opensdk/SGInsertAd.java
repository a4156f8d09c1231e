/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api.opensdk;

public class SGInsertAd {
    public interface AdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdClickDownLoad();

        void onAdError(SGAdError p0);

        void onAdShow();
    }

    public void setCanClose(boolean canClose) {
    }

    public void setSGInsertInteractionListener(AdInteractionListener listener) {
    }

    /**
     * Shows nothing here, unlike the SDK, which displays the insert ad.
     */
    public void showSGInsertView() {
    }

    public void destroy() {
    }
}
