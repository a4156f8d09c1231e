/*
 * Callbacks of a reward video ad, all with empty defaults so an implementer overrides only the
 * events it needs.
 */
package com.fenvezo.union;

/** Events of a reward video ad; every method is optional. */
public interface RewardVideoListener {
    default void onAdReady() {
    }

    default void onAdShow() {
    }

    default void onAdFailed(String reason) {
    }

    default void onAdClick(String url) {
    }

    default void onAdDismiss() {
    }

    default void onPlayCompleted() {
    }

    default void onAdSkip() {
    }
}
