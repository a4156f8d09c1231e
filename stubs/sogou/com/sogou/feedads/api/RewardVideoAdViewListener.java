/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: AdClient.fill (feed loads; the other loads never fill).
 */
package com.sogou.feedads.api;

import com.sogou.feedads.api.opensdk.SGAdError;

public interface RewardVideoAdViewListener {
    void onAdClick();

    void onAdClose();

    void onAdError(SGAdError p0);

    void onAdShow();

    void onAdLoad();

    void onAdClickDownLoad();

    void onReward();

    void onVideoCached();

    void onVideoComplete();
}
