/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every Sogou load answers "no fill".
 */
package com.sogou.feedads.api.opensdk;

import android.view.View;

public class SGFeedAd {
    public interface AdInteractionListener {
        void onAdClick();

        void onAdClickDownLoad();

        void onAdError(SGAdError p0);

        void onAdShow();

        void onAdClose();
    }

    public View getSGFeedView() {
        return null;
    }

    public void setSGFeedInteractionListener(AdInteractionListener listener) {
    }

    public void destroy() {
    }
}
