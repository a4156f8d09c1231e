/*
 * Set through TallalixAdManager.setDiaplayHelper, which passes each slot id through unchanged.
 */
package com.tallalix.freemelite.common.ad;

/**
 * Decides whether an ad slot may show an ad now, and hears when one was shown.
 */
public interface AdDisplayHelper {
    boolean shouldShowAd(int id);

    void afterShowAd(int id);
}
