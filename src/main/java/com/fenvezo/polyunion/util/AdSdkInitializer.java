package com.fenvezo.polyunion.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.InitSDKConfig;
import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.sdk.ecommerce.EcSdkManager;
import com.fenvezo.sdk.ecommerce.config.EcConfig;
import com.huawei.hms.ads.HwAds;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashSet;
import java.util.Set;

/**
 * Sets up a network's SDK the first time a channel of that network (and app id) is tried. The
 * Baidu and Sogou SDKs take their ids with each request and need no set-up; the in-house network
 * is set up by AdView.initSDK; goods search (EC) is set up here.
 */
public class AdSdkInitializer {
    private static volatile AdSdkInitializer instance;
    private final Context context;
    private final Set<String> initialised = new HashSet<>();

    private AdSdkInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdSdkInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (AdSdkInitializer.class) {
                if (instance == null) {
                    instance = new AdSdkInitializer(context);
                }
            }
        }
        return instance;
    }

    public synchronized void initSdk(AdSlotGroup.AdChannel channel, AdRequestConfig requestConfig) {
        if (channel == null || channel.isApi()) {
            return;
        }
        AdSource source = channel.getSource();
        String appId = channel.getAppId();
        if (!initialised.add(source.getName() + "_" + appId)) {
            return;
        }
        InitSDKConfig config = GlobalConfig.initConfig;
        try {
            switch (source) {
                case TOUTIAO:
                    TTAdSdk.init(context, new TTAdConfig.Builder()
                            .appId(appId)
                            .appName(config == null ? "" : config.getTtAppName())
                            .titleBarTheme(config == null ? 0 : config.getTtAdLoadingPageTheme())
                            .allowShowNotify(true)
                            .directDownloadNetworkType(config == null ? new int[]{InitSDKConfig.NETWORK_STATE_WIFI} : config.getTtAllowedNetworkTypes())
                            .build());
                    break;
                case GDT:
                    GDTAdSdk.init(context, appId);
                    break;
                case KUAISHOU:
                    KsAdSDK.init(context, new SdkConfig.Builder()
                            .appId(appId)
                            .appName(config == null ? "" : config.getKsAppName())
                            .showNotification(true)
                            .debug(GlobalConfig.debug)
                            .build());
                    break;
                case HUAWEI:
                    HwAds.init(context);
                    break;
                case JD:
                    if (context instanceof Application) {
                        JadYunSdk.init((Application) context, new JadYunSdkConfig.Builder()
                                .setAppId(appId)
                                .setEnableLog(GlobalConfig.debug)
                                .build());
                    }
                    break;
                case EC:
                    EcSdkManager.init(context, new EcConfig.Builder().build());
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            initialised.remove(source.getName() + "_" + appId);
            PolyLog.error(t);
        }
    }

    /** The Kuaishou scene of a slot id (a number; anything else gives scene 0). */
    public static KsScene toKsScene(String slotId) {
        long posId = 0;
        if (!TextUtils.isEmpty(slotId)) {
            try {
                posId = Long.parseLong(slotId.trim());
            } catch (NumberFormatException e) {
                PolyLog.error("toKsScene: not a number: " + slotId);
            }
        }
        return new KsScene.Builder(posId).build();
    }
}
