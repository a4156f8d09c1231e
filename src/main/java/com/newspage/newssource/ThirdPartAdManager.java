/*
 * Builds an InitSDKConfig that carries only the app id from AdsUtils, and passes it with the
 * application to AdView.initSDK. The class keeps no state of its own, so every call builds a fresh
 * config.
 */
package com.newspage.newssource;

import android.app.Application;

import com.fenvezo.polyunion.view.AdView;
import com.fenvezo.polyunion.view.InitSDKConfig;
import com.tallalix.freemelite.ad.droi.AdsUtils;

/**
 * Starts the third-party ad layer that the news page, the theme club and the search show ads
 * through: the ad mediation (com.fenvezo.polyunion) with the program's app id. ProtoManger calls it
 * once consent is given.
 */
public class ThirdPartAdManager {

    public static void initNewsSDKAndAd(Application application) {
        AdView.initSDK(application, new InitSDKConfig.Builder().AppId(AdsUtils.APP_ID).build());
    }
}
