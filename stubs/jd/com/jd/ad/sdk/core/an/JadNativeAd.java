/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk.core.an;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class JadNativeAd {
    public List<JadMaterialData> getDataList() {
        return new ArrayList<>();
    }

    /**
     * Does nothing in this stub, so the listener never fires; getDataList is always empty.
     */
    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickViews, List<View> closeViews,
                                   JadNativeAdInteractionListener listener) {
    }
}
