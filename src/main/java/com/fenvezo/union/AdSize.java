package com.fenvezo.union;

/** The ad types of AdView; the value chooses the ad class. */
public enum AdSize {
    Banner(1), SplashAd(2), InterstitialAd(3), VideoAd(6), NativeBanner(7), NativeInterstial(8), NativeSplash(9);

    private final int value;

    AdSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
