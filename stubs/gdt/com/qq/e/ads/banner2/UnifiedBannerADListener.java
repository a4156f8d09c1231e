/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: GDTAdSdk.fill (splash loads; the other loads never fill).
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();

    void onNoAD(AdError p0);
}
