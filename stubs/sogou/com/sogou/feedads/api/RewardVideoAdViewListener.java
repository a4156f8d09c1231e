/*
 * Stand-in for the Sogou feed ads SDK (com.sogou.feedads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every Sogou load answers "no fill".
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
