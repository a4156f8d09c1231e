/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: GDTAdSdk.fill (splash loads; the other loads never fill). A shown splash ends after 5 s.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;
    private final String posId;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        this.posId = posId;
    }

    /** With the switch on: a splash built from the pos id, shown in the container. */
    public void fetchAndShowIn(final ViewGroup container) {
        // The fetch delay is ignored. With fill on, this stub shows a local text view instead of a
        // fetched ad. It reports an expiry 30 minutes ahead, then ticks down over 5 seconds and
        // ends, or stops early once the view leaves its window.
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!GDTAdSdk.fill) {
                    listener.onNoAD(new AdError(5004, "no fill"));
                    return;
                }
                TextView view = new TextView(container.getContext());
                view.setText("GDT splash ad " + posId);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.rgb(0xc8, 0xe6, 0xc9));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
                listener.onADExposure();
                countDown(view, 5);
            }
        });
    }

    /** Ticks once a second while the splash stays in its window, then ends it. */
    private void countDown(final View view, final int seconds) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!view.isAttachedToWindow()) {
                    return;
                }
                if (seconds > 1) {
                    listener.onADTick((seconds - 1) * 1000L);
                    countDown(view, seconds - 1);
                } else {
                    listener.onADDismissed();
                }
            }
        }, 1000);
    }

    public String getECPMLevel() {
        return "";
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
