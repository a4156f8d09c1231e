package com.fenvezo.polyunion.listener;

import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.ArrayList;

/**
 * Result of a NativeAd request: the ads of the first good source, or of all sources merged.
 */
public interface NativeAdsListener {
    void onAdReady(ArrayList<NativeAdsResponse> ads);

    void onAdFailed(String reason);
}
