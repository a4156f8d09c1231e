/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View p0, int p1);

        void onAdShow(View p0, int p1);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final TextView view;
    private AdInteractionListener interactionListener;

    TTSplashAd(Context context, AdSlot slot) {
        // A plain centred TextView with no skip control, so onAdSkip is never called, unlike the
        // real splash view with its skip button.
        view = new TextView(context);
        view.setText("Splash ad " + slot.getCodeId());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xff, 0xcc, 0x80));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                // Reported after the caller's own set-up, as a shown ad is.
                TTAdSdk.post(new Runnable() {
                    @Override
                    public void run() {
                        if (interactionListener != null) {
                            interactionListener.onAdShow(v, getInteractionType());
                        }
                    }
                });
                // The shown splash times out after 5 s while it stays in its window.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (v.isAttachedToWindow() && interactionListener != null) {
                            interactionListener.onAdTimeOver();
                        }
                    }
                }, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v, getInteractionType());
                }
            }
        });
    }

    public int getInteractionType() {
        return 3;
    }

    /** The splash view; it reports the ad shown when it gets into a window. */
    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        if (listener != null) {
            // Always false here, whatever the ad, where the real SDK tells whether this splash
            // supports click-eye.
            listener.isSupportSplashClickEye(false);
        }
    }

    public void splashClickEyeAnimationFinish() {
    }
}
