/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

public interface SplashLpCloseListener {
    void onAdDismissed();

    void onAdFailed(String p0);

    void onADLoaded();

    void onAdPresent();

    void onAdClick();

    void onLpClosed();
}
