/*
 * Stand-in for the JD JAD ad SDK (com.jd.ad.sdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: JadYunSdk.fill (interstitial loads; the other loads never fill).
 */
package com.jd.ad.sdk.core.an;

import java.util.ArrayList;
import java.util.List;

public class JadMaterialData {
    /**
     * Each getter returns a fixed empty value in this stub.
     */
    public String getAdTitle() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAdResource() {
        return "";
    }

    public List<String> getAdImages() {
        return new ArrayList<>();
    }
}
