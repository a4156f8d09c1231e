package com.fenvezo.union;

import com.fenvezo.union.core.NativeAdResponse;

import java.util.ArrayList;

/** The answer of a native feed request (NativeAds). */
public interface NativeAdsListener {
    void onAdReady(ArrayList<NativeAdResponse> ads);

    void onAdFailed(String reason);
}
