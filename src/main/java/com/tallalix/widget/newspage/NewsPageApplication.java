/*
 * Sets up the news-page SDKs through the static initNewsPage, which a host application calls with
 * its Application; onCreate here only calls super. initNewsPage first stores the context in
 * appContext, which startPushService, initTTAdSdk and the DP init callback read later. It then
 * queues repository setup and the push-service start on a shared thread pool. Finally it
 * initializes the ad SDK, AppLog and DPSdk on the calling thread, with AppLog first because the
 * DPSdk config tells DPSdk not to initialize AppLog itself.
 */
package com.tallalix.widget.newspage;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tallalix.freemelite.ad.droi.AdsUtils;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.widget.newspage.download.db.TN_Repository;
import com.tallalix.widget.newspage.sevices.TN_PushService;
import com.tallalix.widget.newspage.tabnews.utils.LogUtil;
import com.tallalix.widget.newspage.utils.DPHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;

public class NewsPageApplication extends Application {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Context appContext;
    /**
     * A fixed pool from ThreadManager, held for the life of the class; initBackgroundTasks submits
     * to it without waiting, so repository setup and the push start may still be running when
     * initNewsPage returns.
     */
    static ExecutorService threadPool = ThreadManager.getThreadManager().getFixedThreadPool();
    public static void initNewsPage(Application application){
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 9925, new Class[]{Application.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Must be assigned before the calls below, since initTTAdSdk, the background task and the
        // DP callback read appContext rather than their own argument.
        appContext = application;
        LogUtil.initDebug(appContext);
        initBackgroundTasks(application);
        initTTAdSdk(appContext);
        initAppLog(appContext);
        initDPSdk(appContext);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
    }

    /**
     * 后台异步初始化一些操作 耗时操作
     */
    private static void initBackgroundTasks(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 9926, new Class[]{Application.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        threadPool.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9931, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The two steps sit in separate try blocks, so a failure in repository setup is
                // logged and the push service is still started.
                try {
                    TN_Repository.getInstance(application);
                    LogUtil.e("NewsPageApplication TN_Repository init.");
                } catch (Exception e) {
                    LogUtil.e("TN_DownloadDBManager init err:" + e.toString());
                }
                try {
                    startPushService();//启动Push 服务
                    LogUtil.e("NewsPageApplication startPushService ok.");
                } catch (Exception e) {
                    LogUtil.e("NewsPageApplication startPushService err :" + e);
                }
            }
        });
    }

    static void startPushService() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An explicit component intent for TN_PushService; startService runs on the pool thread,
        // and any exception it throws is caught and logged by the task in initBackgroundTasks.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(appContext, TN_PushService.class));
        appContext.startService(intent);
    }

    public static void initTTAdSdk(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9928, new Class[]{Context.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The stored type picks the builder: 0 passes only 4 to directDownloadNetworkType, 1
        // passes 4, 5, 3, 2 and 1, and any other value skips TTAdSdk.init entirely. The type is
        // read through appContext, so initNewsPage must have run first.
        int directDownloadNetworkType = PreferencesUtil.getToutiaoNetworkType(appContext);
        DebugUtil.debugAds("NewsPageApplication", ">>>>>>>>>>>>networkType = " + directDownloadNetworkType);
        if (directDownloadNetworkType == 0) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_TT_AD_APP_ID")
                    .appName("TallalixLite")
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                    .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                    .build());
        } else if (directDownloadNetworkType == 1) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_TT_AD_APP_ID")
                    .appName("TallalixLite")
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                    .directDownloadNetworkType(4, 5, 3, 2, 1) //允许直接下载的网络状态集合
                    .build());
        }
    }

    public static void initAppLog(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9929, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Uses DP_APP_ID with BuildConfig.CP as the second constructor argument; setAutoStart is
        // true and setAbEnable is false.
        final InitConfig config = new InitConfig(DPHolder.DP_APP_ID, BuildConfig.CP);
        config.setUriConfig(0);
        config.setAbEnable(false);
        config.setAutoStart(true);
        AppLog.init(context, config);
    }

    /**
     * needInitAppLog(false) in the config below leaves AppLog to initAppLog, which initNewsPage
     * calls just before this method.
     */
    public static void initDPSdk(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9930, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }
        //初始化Dpsdk
        DPSdkConfig config = new DPSdkConfig.Builder()
                .needInitAppLog(false)
                .partner(DPHolder.partner)
                .secureKey(DPHolder.secureKey)
                .appId(DPHolder.DP_APP_ID)
                .initListener(new DPSdkConfig.InitListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onInitComplete(boolean b) {
                        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy's argument
                        // array.
                        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9932, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        LogUtil.d("NewsPageApp", ">>>>>>onCreate initDPSdk ==========" + b);
                        // Stores whether initialization succeeded so that other code can read it
                        // through Config; it uses appContext because the listener holds no context
                        // of its own.
                        Config.setDPSKDInitValue(appContext, b);
                    }
                }).build();
        // The new-launcher build passes a named settings file to DPSdk.init; otherwise the
        // two-argument form is used with the same config.
        if (AdsUtils.IS_NEW_LAUNCHER) {
            DPSdk.init(context, "SDK_Setting_5183147.json", config);
        } else {
            DPSdk.init(context, config);
        }
    }
}
