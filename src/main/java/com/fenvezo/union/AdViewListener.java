package com.fenvezo.union;

/** Events of an AdView's ad; every method is optional. */
public interface AdViewListener {
    default void onAdReady() {
    }

    default void onAdFailed(String reason) {
    }

    default void onAdClick(String url) {
    }

    default void onAdShow() {
    }

    default void onDialogShow() {
    }

    default void onDialogDismissed() {
    }

    default void onAdSwitch() {
    }

    default void onAdDismissed() {
    }

    default void onPlayCompleted() {
    }

    default void onAdSkip() {
    }
}
