/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api.opensdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SGFeedAd {
    public interface AdInteractionListener {
        void onAdClick();

        void onAdClickDownLoad();

        void onAdError(SGAdError p0);

        void onAdShow();

        void onAdClose();
    }

    private final TextView view;
    private AdInteractionListener listener;

    SGFeedAd(Context context, String mid, int n) {
        view = new TextView(context);
        view.setText("Sogou ad " + mid + " #" + n);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xd1, 0xc4, 0xe9));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
    }

    /** The ad's view; it reports the ad shown when it gets into a window. */
    public View getSGFeedView() {
        return view;
    }

    public void setSGFeedInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty in this stub; in the SDK it releases the ad.
     */
    public void destroy() {
    }
}
