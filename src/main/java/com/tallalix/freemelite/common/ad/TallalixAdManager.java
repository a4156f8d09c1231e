package com.tallalix.freemelite.common.ad;

import android.app.Application;

/**
 * The common module's front for ad limits: the modules ask it whether a slot may show an ad, and
 * it hands the question to the display helper the program set (none means "show").
 */
public final class TallalixAdManager {
    private static Application sApplication;
    private static AdDisplayHelper sDisplayHelper;

    private TallalixAdManager() {
    }

    public static void initalize(Application application) {
        sApplication = application;
    }

    public static void setDiaplayHelper(AdDisplayHelper helper) {
        sDisplayHelper = helper;
    }

    public static AdDisplayHelper getDisplayHelper() {
        return sDisplayHelper;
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
