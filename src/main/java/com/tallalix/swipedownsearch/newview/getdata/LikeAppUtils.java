/*
 * Gathers two kinds of entries for the "guess you like" card and delivers each through CallBack as
 * a List<Object>. getWashApp sends the launchable installed package names to the recommendation
 * service and turns each returned ItemBean into a LikeApp. getAdApp asks the native ad library for
 * up to LikeAppView.AppShowMaxNum ads when the ad manager allows the like-app position. Every path
 * shown here, on success, failure or refusal, calls getData with a list, empty when there is
 * nothing to show.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.tallalix.freemelite.common.ad.TallalixAdManager;
import com.tallalix.swipedownsearch.ClassChangeUtil;
import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.newview.cardview.LikeAppView;
import com.tallalix.thridprovider.downloadapk._new.HttpService;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;
import com.tallalix.thridprovider.downloadapk._new.RecommendAppCallback;
import com.tallalix.thridprovider.downloadapk._new.RecommendAppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the "guess you like" card: the apps the recommendation server picks for the installed
 * packages ("wash" apps), and native ads from the ad mediation.
 */
public class LikeAppUtils {
    /** The ad slot of the card. */
    public static final String LIKE_APP_AD_SLOT = "swipe_search_like_app";

    /**
     * Receives the results; List<Object> lets ads and recommendations pass through the same type.
     */
    public interface CallBack {
        void getData(List<Object> data);
    }

    /** Sends the launchable installed packages and hands back the answer's apps as LikeApps. */
    public static void getWashApp(Context context, CallBack callBack) {
        // The contains check keeps one entry per package even when an app has several launcher
        // activities.
        List<String> packages = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (!packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        new HttpService().getRecommendShortcuts(context, packages, new RecommendAppCallback() {
            @Override
            public void onResponse(RecommendAppModel model) {
                List<Object> apps = new ArrayList<>();
                // A null model or app list gives an empty list rather than an error.
                if (model != null && model.getApplist() != null) {
                    for (ItemBean bean : model.getApplist()) {
                        apps.add(ClassChangeUtil.classChangeLikeApp(bean));
                    }
                }
                callBack.getData(apps);
            }

            @Override
            public void onFailure() {
                callBack.getData(new ArrayList<>());
            }
        });
    }

    /** Asks the ad mediation for up to a row of native ads, each wrapped in a LikeApp. */
    public static void getAdApp(Context context, CallBack callBack) {
        // When the ad manager rules out this position, the callback gets an empty list at once and
        // no request is made.
        if (!TallalixAdManager.shouldShowAd(TallalixAdManager.POSITION_LIKE_APP)) {
            callBack.getData(new ArrayList<>());
            return;
        }
        AdRequestConfig config = new AdRequestConfig.Builder().slotId(LIKE_APP_AD_SLOT)
                .requestCount(LikeAppView.AppShowMaxNum).isNativeAd(true).build();
        new NativeAd(context, config).setListener(new NativeAdsListener() {
            @Override
            public void onAdReady(ArrayList<NativeAdsResponse> ads) {
                List<Object> apps = new ArrayList<>();
                for (NativeAdsResponse ad : ads) {
                    LikeApp likeApp = new LikeApp();
                    likeApp.setTitle(ad.getmTitle());
                    likeApp.setIcons(ad.getmLogoUrl());
                    likeApp.setPackageName(ad.getmPackageName());
                    // The response object is stored on the LikeApp next to the copies of its
                    // title, logo URL and package.
                    likeApp.setAd(ad);
                    apps.add(likeApp);
                }
                if (!apps.isEmpty()) {
                    // afterShowAd is called only when at least one ad arrived, so an empty fill is
                    // not recorded.
                    TallalixAdManager.afterShowAd(TallalixAdManager.POSITION_LIKE_APP);
                }
                callBack.getData(apps);
            }

            @Override
            public void onAdFailed(String reason) {
                callBack.getData(new ArrayList<>());
            }
        });
    }
}
