/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View p0, int p1);

        void onAdShow(View p0, int p1);

        void onRenderFail(View p0, String p1, int p2);

        void onRenderSuccess(View p0, float p1, float p2);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int p0, int p1);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long p0, long p1);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final AdSlot slot;
    private final TextView view;
    private ExpressAdInteractionListener interactionListener;

    TTNativeExpressAd(Context context, AdSlot slot, int n) {
        this.slot = slot;
        this.view = new TextView(context);
        view.setText("Ad " + slot.getCodeId() + " #" + n);
        view.setBackgroundColor(Color.rgb(0xb3, 0xe5, 0xfc));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v, getInteractionType());
                }
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getImageMode() {
        return 3;
    }

    /** 3 = open a page. */
    public int getInteractionType() {
        return 3;
    }

    public View getExpressAdView() {
        return view;
    }

    /** Renders at once at the slot's accepted size, then reports the ad shown. */
    public void render() {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                    interactionListener.onAdShow(view, getInteractionType());
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Ignored here, so no video callbacks ever come, unlike the real SDK, which reports playback
     * to this listener.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Ignored here, so the dislike callback is never called, unlike the real SDK.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    /** Shows the ad as a popup: here the render callbacks stand for it. */
    public void showInteractionExpressAd(Activity activity) {
        // No popup is shown and onAdDismiss is never called here, unlike the real SDK's
        // interstitial, which reports its close.
        render();
    }

    public void destroy() {
        interactionListener = null;
    }
}
