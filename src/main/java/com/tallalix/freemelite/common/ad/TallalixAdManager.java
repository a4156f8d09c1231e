/*
 * Holds one static helper and routes both calls to it. While no helper is set, shouldShowAd
 * answers true and afterShowAd calls are dropped, so ads shown before setDiaplayHelper is called
 * are never reported to a helper.
 */
package com.tallalix.freemelite.common.ad;

import android.app.Application;

/**
 * The common module's front for ad limits: the modules ask it whether a slot may show an ad, and
 * it hands the question to the display helper the program set (none means "show").
 */
public final class TallalixAdManager {
    /** The ad positions whose limits the strategy server gives: the theme club's splash. */
    public static final int POSITION_THEME_SPLASH = 1;
    /** The native ads of the search's "guess you like" card. */
    public static final int POSITION_LIKE_APP = 2;
    private static AdDisplayHelper sDisplayHelper;

    private TallalixAdManager() {
    }

    public static void initalize(Application application) {
    }

    /**
     * Passing null restores the default, where every slot may show an ad.
     */
    public static void setDiaplayHelper(AdDisplayHelper helper) {
        sDisplayHelper = helper;
    }

    public static boolean shouldShowAd(int id) {
        return sDisplayHelper == null || sDisplayHelper.shouldShowAd(id);
    }

    public static void afterShowAd(int id) {
        if (sDisplayHelper != null) {
            sDisplayHelper.afterShowAd(id);
        }
    }
}
