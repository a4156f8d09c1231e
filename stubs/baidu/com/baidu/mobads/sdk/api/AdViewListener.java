/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdFailed(String reason);

    void onAdSwitch();

    void onAdClose(JSONObject info);
}
