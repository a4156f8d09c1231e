package com.fenvezo.polyunion.listener;

/**
 * Callbacks of one AdView request (banner, splash, interstitial, full-screen video).
 */
public interface AdViewListener {
    void onAdReady();

    void onAdShow();

    void onAdClick(String url);

    void onAdDismissed(String params);

    void onAdFailed(String reason);

    void onAdSwitch();
}
