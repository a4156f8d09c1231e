/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk.imp.banner;

import android.app.Activity;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

public class JadBanner {
    private final JadListener listener;

    public JadBanner(Activity activity, JadPlacementParams params, JadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        JadYunSdk.post(new Runnable() {
            @Override
            public void run() {
                // Always fails in this stub, whatever JadYunSdk.fill is, where the SDK requests a
                // banner.
                listener.onAdLoadFailed(JadYunSdk.NO_FILL, "no fill");
            }
        });
    }

    public void destroy() {
    }
}
