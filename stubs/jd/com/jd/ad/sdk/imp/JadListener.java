/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk.imp;

import android.view.View;

public interface JadListener {
    void onAdRenderFailed(int p0, String p1);

    void onAdRenderSuccess(View p0);

    void onAdLoadFailed(int p0, String p1);

    void onAdLoadSuccess();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
