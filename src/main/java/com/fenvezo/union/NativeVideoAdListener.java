package com.fenvezo.union;

import java.util.ArrayList;

/** The answer of a native video request (NativeVideoAd). */
public interface NativeVideoAdListener {
    void onAdReady(ArrayList<NativeVideoResponse> ads);

    void onAdFailed(String reason);
}
