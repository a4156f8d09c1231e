/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

public interface InterstitialAdListener {
    void onAdClick(InterstitialAd p0);

    void onAdDismissed();

    void onAdFailed(String p0);

    void onAdPresent();

    void onAdReady();
}
