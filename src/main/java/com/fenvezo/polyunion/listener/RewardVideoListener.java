package com.fenvezo.polyunion.listener;

/**
 * Callbacks of a reward video AdView.
 */
public interface RewardVideoListener {
    void onAdClick();

    void onAdClose();

    void onAdFailed(String reason);

    void onAdReady();

    void onAdReward();

    void onAdShow();

    void onVideoCached();

    void onVideoComplete();
}
