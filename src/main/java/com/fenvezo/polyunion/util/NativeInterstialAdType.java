package com.fenvezo.polyunion.util;

import com.fenvezo.polyunion.view.AdConfig;

/**
 * The six popup layouts of a native interstitial (AdConfig.NATIVE_INTERSTIALAD_TYPE1..6).
 */
public enum NativeInterstialAdType {
    TYPE1(AdConfig.NATIVE_INTERSTIALAD_TYPE1),
    TYPE2(AdConfig.NATIVE_INTERSTIALAD_TYPE2),
    TYPE3(AdConfig.NATIVE_INTERSTIALAD_TYPE3),
    TYPE4(AdConfig.NATIVE_INTERSTIALAD_TYPE4),
    TYPE5(AdConfig.NATIVE_INTERSTIALAD_TYPE5),
    TYPE6(AdConfig.NATIVE_INTERSTIALAD_TYPE6);

    private final int value;

    NativeInterstialAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
