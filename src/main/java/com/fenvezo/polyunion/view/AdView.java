/*
 * Runs a waterfall ad request for one slot and hosts the resulting ad inside this RelativeLayout.
 * Supplying the first listener calls prepareAd, which records timings, arms a timeout for
 * non-banner types and fetches the slot's channel list asynchronously. loadNextChannel then tries
 * the head of that list: it skips channels whose SDK is absent or that lack request tracking, and
 * otherwise initializes the SDK and builds the controller for adSize. requestNextDsp records the
 * current channel's result, drops that channel and moves on. The route list and timing fields
 * collected along the way go out in the RES report built by sendRealResMonitor, and requestAllowed
 * is the shared stop flag that timeout, destroy and exhaustion all clear.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.bean.RouteItem;
import com.fenvezo.polyunion.listener.AdViewListener;
import com.fenvezo.polyunion.listener.RewardVideoListener;
import com.fenvezo.polyunion.util.AdConfigStore;
import com.fenvezo.polyunion.util.AdReqReporter;
import com.fenvezo.polyunion.util.AdSdkInitializer;
import com.fenvezo.polyunion.util.AsyncRunner;
import com.fenvezo.polyunion.util.ConfigLoader;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.polyunion.util.TrackUrlUtil;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdView extends RelativeLayout {
    /**
     * Application context stored by initSDK so the background initializer can pass it to
     * PolyLog.init without holding an Activity.
     */
    static Context appContext;
    /**
     * Wall-clock millis when initSDK ran; prepareAd subtracts it from callAdStart to get
     * initCallAdDiff, and it stays 0 if initSDK was never called.
     */
    public static long initSdkTimePoint;
    /**
     * Created in prepareAd, so it is null until then; the config callbacks and the timeout branch
     * of loadNextChannel rely on it.
     */
    private AdReqReporter reqReporter;
    /**
     * Channel whose controller is currently loading; requestNextDsp removes it from channelList
     * and clears it, so getAdSource returns null between attempts.
     */
    AdSlotGroup.AdChannel currentChannel;
    /**
     * Route entry for currentChannel with an empty result; it moves into routeList once
     * requestNextDsp or a successful sendRealResMonitor fills in the result.
     */
    RouteItem currentRoute;
    /**
     * Every attempted or skipped channel in attempt order, serialized into the route parameter of
     * the RES report.
     */
    ArrayList<RouteItem> routeList;
    /**
     * Remaining candidate channels; index 0 is always the next one loadNextChannel tries, and
     * entries are removed as they fail or are skipped.
     */
    ArrayList<AdSlotGroup.AdChannel> channelList;
    private AdViewListener adViewListener;
    private RewardVideoListener rewardVideoListener;
    private BannerAdController bannerAdController;
    private SplashAdLoader splashAdLoader;
    private InterstitialAdAgent interstitialAdAgent;
    private RewardVideoAdController rewardVideoAdController;
    private ToutiaoFullScreenVideoLoader fullScreenVideoLoader;
    /**
     * Cached from requestConfig on the first splash load and reused for later splash attempts.
     */
    ViewGroup splashContainer;
    /**
     * Carries only the request timeout runnable, which onDestroyAd clears with
     * removeCallbacksAndMessages.
     */
    private MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    private String slotId = "";
    public int adSize = 0;
    /**
     * -99 and -100 below are placeholder ids that go into reports unchanged until a config
     * response replaces them.
     */
    private int criteriaId = -99;
    private String sdkSearchId = "";
    private int dspCode = -100;
    /**
     * Each timing field uses -1 for not measured, which sendRealResMonitor turns into an empty
     * query value, except callAdStart, which is sent as is.
     */
    private long callAdStart = -1;
    private long configStart = -1;
    private long configHttpTime = -1;
    private long preConfigTime = -1;
    private long configGetTime = -1;
    private long configEndTime = -1;
    /**
     * Set once, on the first channel that actually starts loading, as the millis between the
     * config response and that load.
     */
    private long configEndFreqDiff = -1;
    /**
     * Atomic stop flag cleared by the timeout, onDestroyAd, an empty config, a config error or
     * exhausted channels; once false, loadNextChannel reports and fails instead of loading.
     */
    AtomicBoolean requestAllowed = new AtomicBoolean(true);
    boolean isAdDestroyed = false;
    boolean isTimeout = false;
    /**
     * Banner controllers are only built while attached; pendingBanner defers construction to
     * onAttachedToWindow otherwise.
     */
    boolean isAttached = false;
    boolean pendingBanner = false;
    /**
     * reqParams and resUrl are filled lazily on first report and then reused for every later
     * report from this view.
     */
    String reqParams = "";
    String resUrl = "";
    /**
     * 0 means unknown and is reported as an empty value.
     */
    private long initCallAdDiff = 0;
    private String homeQuitUrl = "";
    Activity activity;
    private AdRequestConfig requestConfig;
    private String appId;

    /**
     * Result of AdUiUtils.requestDspInfoAsync; the implementation in prepareAd reposts both
     * outcomes to the main thread before touching any fields.
     */
    public interface RequestCallback {
        void onDspError(AdErrorReport adErrorReport, String sdkSearchId, int criteriaId, int dspCode, long httpTime);

        void onDspSuccess(AdSlotGroup adSlotGroup, long httpTime);
    }

    /**
     * Plain main-looper handler with no message handling of its own; it exists only for
     * postDelayed and callback removal.
     */
    public static class MainHandler extends Handler {
        MainHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    }

    /**
     * Only captures the activity, config, stored app id, ad type and slot id; no request starts
     * until a listener is set.
     */
    public AdView(@NonNull Activity activity, @NonNull AdRequestConfig requestConfig) {
        super(activity);
        this.activity = activity;
        this.requestConfig = requestConfig;
        this.appId = AdConfigStore.getAppId(activity);
        this.adSize = this.requestConfig.getAdSize();
        this.slotId = this.requestConfig.getSlotId();
    }

    /**
     * Records the init time synchronously, then runs all setup on a background thread, so the try
     * block here covers only scheduling and not failures inside the runnable.
     */
    public static void initSDK(@NonNull Context context, @NonNull final InitSDKConfig initSDKConfig) {
        try {
            PolyLog.debug("initPolySDK");
            initSdkTimePoint = System.currentTimeMillis();
            appContext = context.getApplicationContext();
            AsyncRunner.executeInBackground(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // GlobalConfig must be initialized before the later line reads
                    // GlobalConfig.apiAllowedNetworkTypes.
                    GlobalConfig.initialize(context, initSDKConfig);
                    ConfigLoader.getInstance(context).loadAll();
                    PolyLog.init(AdView.appContext);
                    String appId = initSDKConfig.getAppId();
                    // A blank app id stops setup here, so none of the saving, preloading or flag
                    // enabling below happens without one.
                    if (!AdUiUtils.isNotBlank(appId)) {
                        PolyLog.error("initSDK Failed_需要调用AppId()正确设置appid");
                        return;
                    }
                    AdConfigStore.saveDefaultAppId(context, appId);
                    AdConfigStore.triggerInstalledAppReport(context, appId);
                    com.fenvezo.union.AdView.preLoad(context, initSDKConfig.getClientId(), initSDKConfig.getChannelId(), initSDKConfig.getOaidProvider());
                    com.fenvezo.union.AdView.setAllowedNetworkType(GlobalConfig.apiAllowedNetworkTypes);
                    com.fenvezo.union.AdView.setLogSwitch(initSDKConfig.isLogSwitchOn());
                    AdUiUtils.enableFlag();
                }
            });
        } catch (Exception e) {
            PolyLog.error("initSDK error:");
            PolyLog.error(e);
        }
    }

    /**
     * Maps slot priority to the download-confirm setting on requestConfig: 0 gives false, 1 gives
     * true, and any other value (for example 2) leaves the previous setting untouched.
     */
    private void setShowDownloadConfirmDialog(AdSlotGroup.AdChannel adChannel) {
        int slotPriority = adChannel.getSlotPriority();
        if (slotPriority == 0) {
            this.requestConfig.setShowDownloadConfirmDialog(false);
        } else if (slotPriority != 1) {
        } else {
            this.requestConfig.setShowDownloadConfirmDialog(true);
        }
    }

    public AdSource getAdSource() {
        AdSlotGroup.AdChannel adChannel = this.currentChannel;
        if (adChannel != null) {
            return adChannel.getSource();
        }
        return null;
    }

    /**
     * Accepts only 3000 to 5000 ms inclusive; 4000 is returned as is, while 2000 or 6000 both fall
     * back to 3000.
     */
    public long getGdtSplashTimeoutMillis() {
        if (this.requestConfig.getGdtSplashTimeoutMillis() >= 3000 && this.requestConfig.getGdtSplashTimeoutMillis() <= 5000) {
            return this.requestConfig.getGdtSplashTimeoutMillis();
        }
        return 3000L;
    }

    /**
     * Returns a do-nothing listener when none is set, so callers need no null check; after
     * notifyError clears the field, later callbacks land here silently.
     */
    AdViewListener getListener() {
        AdViewListener adViewListener = this.adViewListener;
        return adViewListener == null ? new AdViewListener() {
            @Override // com.fenvezo.polyunion.listener.AdViewListener
            public void onAdClick(String url) {
            }

            @Override // com.fenvezo.polyunion.listener.AdViewListener
            public void onAdDismissed(String params) {
            }

            @Override // com.fenvezo.polyunion.listener.AdViewListener
            public void onAdFailed(String reason) {
            }

            @Override // com.fenvezo.polyunion.listener.AdViewListener
            public void onAdReady() {
            }

            @Override // com.fenvezo.polyunion.listener.AdViewListener
            public void onAdShow() {
            }

            @Override // com.fenvezo.polyunion.listener.AdViewListener
            public void onAdSwitch() {
            }
        } : adViewListener;
    }

    /**
     * Same no-op fallback as getListener, for reward video callbacks.
     */
    RewardVideoListener getRewardListener() {
        RewardVideoListener rewardVideoListener = this.rewardVideoListener;
        return rewardVideoListener == null ? new RewardVideoListener() {
            @Override // com.fenvezo.polyunion.listener.RewardVideoListener
            public void onAdClick() {
            }

            @Override // com.fenvezo.polyunion.listener.RewardVideoListener
            public void onAdClose() {
            }

            @Override // com.fenvezo.polyunion.listener.RewardVideoListener
            public void onAdFailed(String reason) {
            }

            @Override // com.fenvezo.polyunion.listener.RewardVideoListener
            public void onAdReady() {
            }

            @Override // com.fenvezo.polyunion.listener.RewardVideoListener
            public void onAdReward() {
            }

            @Override // com.fenvezo.polyunion.listener.RewardVideoListener
            public void onAdShow() {
            }

            @Override // com.fenvezo.polyunion.listener.RewardVideoListener
            public void onVideoCached() {
            }

            @Override // com.fenvezo.polyunion.listener.RewardVideoListener
            public void onVideoComplete() {
            }
        } : rewardVideoListener;
    }

    /**
     * Unlike isRewardVideoOk this does not check adSize; it only needs an interstitial agent that
     * reports ready.
     */
    public boolean isInterstialAdOk() {
        InterstitialAdAgent interstitialAdAgent = this.interstitialAdAgent;
        return interstitialAdAgent != null && interstitialAdAgent.isAdReady();
    }

    public boolean isRewardVideoOk() {
        RewardVideoAdController rewardVideoAdController;
        return this.adSize == AdConfig.AD_TYPE_REWARDVIDEO && (rewardVideoAdController = this.rewardVideoAdController) != null && rewardVideoAdController.isAdReady();
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setting this first lets any later loadNextChannel build the banner directly instead of
        // deferring it.
        this.isAttached = true;
        // a banner that was requested before attachment is created now
        if (this.pendingBanner) {
            this.pendingBanner = false;
            // Uses currentChannel, which loadNextChannel set just before it flagged the banner as
            // pending.
            this.bannerAdController = new BannerAdController(this.activity, this, this.requestConfig, this.currentChannel, this.adSize, this.requestConfig.getWidthDp(), this.requestConfig.getHeightDp(), this.requestConfig.getBannerInterval());
        }
    }

    /**
     * Blocks further loading and cancels the pending timeout, then releases only the controller
     * matching adSize; routes are not reported and other fields are kept.
     */
    public void onDestroyAd() {
        this.requestAllowed.set(false);
        this.isAdDestroyed = true;
        // Without this removal the timeout runnable could still fire after destruction and set
        // isTimeout.
        this.mainHandler.removeCallbacksAndMessages(null);
        switch (this.adSize) {
            case AdConfig.AD_TYPE_BANNER:
                BannerAdController bannerAdController = this.bannerAdController;
                if (bannerAdController != null) {
                    // The banner container is removed from the layout before the controller itself
                    // is destroyed.
                    bannerAdController.removeContainer();
                    this.bannerAdController.destroy();
                    this.bannerAdController = null;
                    return;
                }
                return;
            case AdConfig.AD_TYPE_SPLASH:
                SplashAdLoader splashAdLoader = this.splashAdLoader;
                if (splashAdLoader != null) {
                    splashAdLoader.destroy();
                    this.splashAdLoader = null;
                    return;
                }
                return;
            case AdConfig.AD_TYPE_INTERSTITIAL:
                InterstitialAdAgent interstitialAdAgent = this.interstitialAdAgent;
                if (interstitialAdAgent != null) {
                    interstitialAdAgent.destroy();
                    this.interstitialAdAgent = null;
                    return;
                }
                return;
            case AdConfig.AD_TYPE_REWARDVIDEO:
                RewardVideoAdController rewardVideoAdController = this.rewardVideoAdController;
                if (rewardVideoAdController != null) {
                    rewardVideoAdController.destroy();
                    this.rewardVideoAdController = null;
                    return;
                }
                return;
            case AdConfig.AD_TYPE_FULLSCREEN_VIDEO:
                ToutiaoFullScreenVideoLoader fullScreenVideoLoader = this.fullScreenVideoLoader;
                if (fullScreenVideoLoader != null) {
                    fullScreenVideoLoader.release();
                    this.fullScreenVideoLoader = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stops banner auto-refresh by setting the interval to 0; isAttached stays true, so a later
     * channel switch still builds the banner immediately.
     */
    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BannerAdController bannerAdController = this.bannerAdController;
        if (bannerAdController != null) {
            bannerAdController.setRefreshInterval(0);
        }
    }

    /**
     * Only the splash loader reacts to pause and resume; the other ad types ignore both calls.
     */
    public void pauseAdView() {
        SplashAdLoader splashAdLoader = this.splashAdLoader;
        if (splashAdLoader != null) {
            splashAdLoader.pause();
        }
    }

    /**
     * Starts one request: validates app id and SDK init, creates the reporters, arms the timeout
     * for non-banner types, then asks for the slot config and hands the channel list to
     * loadNextChannel.
     */
    public void prepareAd() {
        this.callAdStart = System.currentTimeMillis();
        this.initCallAdDiff = this.callAdStart - initSdkTimePoint;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            if (!AdUiUtils.isNotBlank(this.appId)) {
                notifyError("error：应用ID为空");
                return;
            } else if (!GlobalConfig.initSuccess) {
                notifyError("SDK初始化失败，请检查异常log");
                return;
            }
        } catch (Exception e) {
            PolyLog.error(e);
        }
        // Built with the placeholder ids at this point; setErrorInfo updates the request reporter
        // once the config answers.
        AdReporter adReporter = new AdReporter(this.activity, this.slotId, this.sdkSearchId, this.criteriaId, this.dspCode);
        this.reqReporter = new AdReqReporter(adReporter, this.appId, this.slotId);
        // Banners get no timeout, so isTimeout never becomes true for them.
        if (this.adSize != AdConfig.AD_TYPE_BANNER) {
            // stop the request chain once the request timeout has passed
            this.mainHandler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    AdView.this.requestAllowed.set(false);
                    AdView.this.isTimeout = true;
                }
            }, this.requestConfig.getRequestTimeout());
        }
        // Measured with elapsedRealtime, so wall-clock changes cannot distort the setup duration.
        this.preConfigTime = SystemClock.elapsedRealtime() - elapsedRealtime;
        this.configStart = System.currentTimeMillis();
        // The flag can already be false here, for example after onDestroyAd, and then no config
        // request is sent.
        if (!this.requestAllowed.get()) {
            return;
        }
        AdUiUtils.requestDspInfoAsync(this.activity, this.appId, this.slotId, new RequestCallback() {
            @Override // com.fenvezo.polyunion.view.AdView.RequestCallback
            public void onDspSuccess(final AdSlotGroup adSlotGroup, final long httpTime) {
                // Measured on the callback thread before reposting, so queue delay on the main
                // thread is not included.
                AdView.this.configGetTime = System.currentTimeMillis() - AdView.this.configStart;
                // Reference point for configEndFreqDiff, which the first real channel load
                // computes.
                AdView.this.configEndTime = System.currentTimeMillis();
                AsyncRunner.postToMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AdView.this.configHttpTime = httpTime;
                        AdView.this.criteriaId = adSlotGroup.getCriteriaId();
                        AdView.this.sdkSearchId = adSlotGroup.getSdkSearchId();
                        // The group's priority is what the reports carry as dspCode.
                        AdView.this.dspCode = adSlotGroup.getPriority();
                        AdView.this.reqReporter.setErrorInfo(AdView.this.criteriaId, AdView.this.sdkSearchId);
                        AdView.this.channelList = adSlotGroup.getChannels();
                        // A null or empty channel list ends the request at once, with a report and
                        // a failure callback.
                        if (AdView.this.channelList == null || AdView.this.channelList.size() == 0) {
                            AdView.this.requestAllowed.set(false);
                            AdView.this.sendResMonitorWithError(false, "SDK httpGetDspInfo back eror");
                            AdView.this.notifyError("SDK error");
                            return;
                        }
                        // The reason passed here becomes the failure message if every channel is
                        // later skipped for missing tracking config.
                        AdView.this.loadNextChannel("源广告位id不可用");
                    }
                });
            }

            @Override // com.fenvezo.polyunion.view.AdView.RequestCallback
            public void onDspError(final AdErrorReport adErrorReport, final String searchId, final int errorCriteriaId, final int errorDspCode, final long httpTime) {
                AdView.this.configGetTime = System.currentTimeMillis() - AdView.this.configStart;
                AsyncRunner.postToMainThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AdView.this.configHttpTime = httpTime;
                        AdView.this.criteriaId = errorCriteriaId;
                        AdView.this.sdkSearchId = searchId;
                        AdView.this.dspCode = errorDspCode;
                        AdView.this.reqReporter.setErrorInfo(errorCriteriaId, searchId);
                        AdView.this.sendResMonitorWithError(false, adErrorReport.getErrMsg());
                        AdView.this.requestAllowed.set(false);
                        AdView.this.notifyError(adErrorReport.getErrMsg());
                    }
                });
            }
        });
    }

    public void refreshBannerNow() {
        if (this.adSize != AdConfig.AD_TYPE_BANNER) {
            PolyLog.error("仅AdConfig.AD_TYPE_BANNER 广告类型使用");
        } else if (this.bannerAdController == null || !this.requestAllowed.get()) {
            PolyLog.error("banner广告对象不可用。");
        } else {
            this.bannerAdController.refreshAd();
        }
    }

    /**
     * Closes the current attempt and moves on: with channels [A, B] and A failing with reason r,
     * A(r) is appended to routeList, A is removed and B is tried; if nothing remains, the request
     * stops, reports and fails with r.
     */
    protected void requestNextDsp(String reason) {
        if (this.currentRoute != null) {
            this.currentRoute.setResult(reason);
            if (this.routeList == null) {
                this.routeList = new ArrayList<>();
            }
            this.routeList.add(this.currentRoute);
            this.currentRoute = null;
        }
        // The contains check guards against a channel already removed by loadNextChannel's skip
        // branches.
        if (this.channelList != null && this.currentChannel != null && this.channelList.contains(this.currentChannel)) {
            this.channelList.remove(this.currentChannel);
            this.currentChannel = null;
        }
        if (this.channelList == null || this.channelList.size() == 0) {
            this.requestAllowed.set(false);
            sendResMonitor(false);
            notifyError(reason);
            return;
        }
        loadNextChannel(reason);
    }

    public void resumeAdView() {
        SplashAdLoader splashAdLoader = this.splashAdLoader;
        if (splashAdLoader != null) {
            splashAdLoader.resume();
        }
    }

    /**
     * Only the first non-null listener is accepted and its arrival triggers prepareAd, so
     * requestConfig must be complete before this call; a splash without a container fails
     * immediately without any request.
     */
    public void setListener(AdViewListener adViewListener) {
        if (this.adSize == AdConfig.AD_TYPE_REWARDVIDEO) {
            PolyLog.error("setListener接口不适用于激励视频广告");
        } else if (adViewListener == null || this.adViewListener != null) {
        } else {
            this.adViewListener = adViewListener;
            if (this.adSize == AdConfig.AD_TYPE_SPLASH && this.requestConfig.getSplashContainer() == null) {
                this.adViewListener.onAdFailed("开屏广告需要先调用setAdContainer()设置容器");
            } else {
                prepareAd();
            }
        }
    }

    /**
     * Reward video counterpart of setListener: the first non-null listener is kept and starts the
     * request, and later calls are ignored.
     */
    public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        if (this.adSize != AdConfig.AD_TYPE_REWARDVIDEO) {
            PolyLog.error("setRewardVideoListener接口只适用于激励视频广告");
        } else if (rewardVideoListener == null || this.rewardVideoListener != null) {
        } else {
            this.rewardVideoListener = rewardVideoListener;
            prepareAd();
        }
    }

    /**
     * Does nothing, without logging, for other ad types or before a full-screen loader exists.
     */
    public void showFullScreenVideoAd() {
        ToutiaoFullScreenVideoLoader fullScreenVideoLoader;
        if (this.adSize != AdConfig.AD_TYPE_FULLSCREEN_VIDEO || (fullScreenVideoLoader = this.fullScreenVideoLoader) == null) {
            return;
        }
        fullScreenVideoLoader.showAd();
    }

    /**
     * Shows only when the agent reports ready; otherwise the call is silently ignored.
     */
    public void showInterstialAd() {
        InterstitialAdAgent interstitialAdAgent;
        if (this.adSize == AdConfig.AD_TYPE_INTERSTITIAL && (interstitialAdAgent = this.interstitialAdAgent) != null && interstitialAdAgent.isAdReady()) {
            this.interstitialAdAgent.showInterstitialAd();
        }
    }

    public void showInterstialAdByPopup() {
        InterstitialAdAgent interstitialAdAgent;
        if (this.adSize == AdConfig.AD_TYPE_INTERSTITIAL && (interstitialAdAgent = this.interstitialAdAgent) != null && interstitialAdAgent.isAdReady()) {
            this.interstitialAdAgent.showInterstitialAdByPopup();
        }
    }

    /**
     * The same log message covers both a wrong ad type and a missing controller.
     */
    public void showRewardVideoAd() {
        RewardVideoAdController rewardVideoAdController;
        if (this.adSize != AdConfig.AD_TYPE_REWARDVIDEO || (rewardVideoAdController = this.rewardVideoAdController) == null) {
            PolyLog.error("only AdConfig.AD_TYPE_REWARDVIDEO can use this");
        } else {
            rewardVideoAdController.show();
        }
    }

    /**
     * Fires the failure once: the ad listener takes precedence over the reward listener, and a
     * banner also drops its container and reports dismissal with an empty string. Both listeners
     * are then cleared, so later callbacks reach only the no-op fallbacks.
     */
    private void notifyError(String reason) {
        try {
            if (this.adViewListener != null) {
                this.adViewListener.onAdFailed(reason);
                if (this.adSize == AdConfig.AD_TYPE_BANNER && this.bannerAdController != null) {
                    this.bannerAdController.removeContainer();
                    this.adViewListener.onAdDismissed("");
                }
            } else if (this.rewardVideoListener != null) {
                this.rewardVideoListener.onAdFailed(reason);
            }
            this.adViewListener = null;
            this.rewardVideoListener = null;
        } catch (Exception e) {
            PolyLog.error(e);
        }
    }

    /**
     * Checks in order timeout, stop flag, missing SDK and missing request tracking, each of which
     * records a route and either recurses or fails. Otherwise it binds the head channel,
     * initializes its SDK and builds the controller for adSize. Recursion depth is bounded by the
     * channel count because each skip removes one entry.
     */
    private void loadNextChannel(String reason) {
        // When channels were already tried, a timeout route is appended to them; otherwise the
        // report carries "httpTime,getTime", for example 120 and 340 give "120,340", only a get
        // time gives ",340", and neither gives an empty string.
        if (this.isTimeout) {
            this.reqReporter.reportError(this.activity, 1);
            if (this.routeList != null && this.routeList.size() != 0) {
                this.routeList.add(new RouteItem(this.appId, this.requestConfig.getSlotId(), "SDK_TIMEOUT", "FenveZoSDK"));
                sendResMonitor(false);
            } else {
                this.routeList = new ArrayList<>();
                RouteItem routeItem = new RouteItem(this.appId, this.requestConfig.getSlotId(), "合并接口调用超时", "FenveZoSDK");
                this.routeList.add(routeItem);
                String timing = "";
                if (this.configHttpTime != -1) {
                    timing = "" + this.configHttpTime;
                }
                sendRealResMonitor(false, this.configGetTime != -1 ? timing + "," + this.configGetTime : timing, "");
            }
            notifyError("请求超时");
            return;
        }
        // The route result records whether the stop came from onDestroyAd or from another cause,
        // such as exhausted channels.
        if (!this.requestAllowed.get()) {
            RouteItem routeItem = new RouteItem(this.appId, this.requestConfig.getSlotId(), "STOP_REQUESTAD,isAdDestroyed: " + this.isAdDestroyed, "FenveZoSDK");
            if (this.routeList == null) {
                this.routeList = new ArrayList<>();
            }
            this.routeList.add(routeItem);
            sendResMonitor(false);
            notifyError("请求被中断");
            return;
        }
        // Every caller reaches this line only with a non-empty list: the config callback,
        // requestNextDsp and the recursive calls all check the size first.
        AdSlotGroup.AdChannel adChannel = this.channelList.get(0);
        if (adChannel != null && !adChannel.getSource().isAdSourceInstalled()) {
            PolyLog.error("未集成该广告SDK getAdSource: " + adChannel.getSource());
            this.channelList.remove(adChannel);
            RouteItem routeItem = new RouteItem(adChannel.getAppId(), adChannel.getSlotId(), "未集成该广告SDK", "" + adChannel.getChannel());
            if (this.routeList == null) {
                this.routeList = new ArrayList<>();
            }
            this.routeList.add(routeItem);
            if (this.channelList != null && this.channelList.size() != 0) {
                loadNextChannel(reason);
                return;
            }
            this.requestAllowed.set(false);
            sendResMonitor(false);
            notifyError("未集成该广告SDK");
            return;
        }
        // All four tracking URLs are rebuilt for each attempted channel, and the request URL
        // decides below whether the channel is usable.
        adChannel.setViewUrl(TrackUrlUtil.buildTrackUrl("VIEW", adChannel));
        adChannel.setClickUrl(TrackUrlUtil.buildTrackUrl("CLICK", adChannel));
        adChannel.setCloseUrl(TrackUrlUtil.buildTrackUrl("CLOSE", adChannel));
        adChannel.setReqUrl(TrackUrlUtil.buildTrackUrl("ADREQ", adChannel));
        // API channels may proceed without a request tracking URL; any other channel without one
        // is skipped.
        if (!AdUiUtils.isNotBlank(adChannel.getReqUrl()) && !adChannel.isApi()) {
            this.channelList.remove(adChannel);
            RouteItem routeItem = new RouteItem(adChannel.getAppId(), adChannel.getSlotId(), "该广告位本地不存在监测配置", "" + adChannel.getChannel());
            if (this.routeList == null) {
                this.routeList = new ArrayList<>();
            }
            this.routeList.add(routeItem);
            if (this.channelList != null && this.channelList.size() != 0) {
                loadNextChannel(reason);
                return;
            }
            this.requestAllowed.set(false);
            sendResMonitor(false);
            notifyError(reason);
            return;
        }
        this.currentChannel = adChannel;
        this.currentRoute = new RouteItem(adChannel.getAppId(), adChannel.getSlotId(), "", "" + adChannel.getChannel());
        // The -1 check ensures only the first loaded channel sets this value, measured from the
        // moment the config arrived.
        if (this.configEndFreqDiff == -1) {
            this.configEndFreqDiff = System.currentTimeMillis() - this.configEndTime;
        }
        // The SDK is initialized and the download-dialog setting written into requestConfig before
        // the controller receives that config.
        AdSdkInitializer.getInstance(this.activity).initSdk(adChannel, this.requestConfig);
        setShowDownloadConfirmDialog(adChannel);
        switch (this.adSize) {
            case AdConfig.AD_TYPE_BANNER:
                // Any previous controller of this type is torn down first, so at most one per type
                // is alive.
                if (this.bannerAdController != null) {
                    removeAllViews();
                    this.bannerAdController.destroy();
                }
                if (this.isAttached) {
                    this.bannerAdController = new BannerAdController(this.activity, this, this.requestConfig, adChannel, this.adSize, this.requestConfig.getWidthDp(), this.requestConfig.getHeightDp(), this.requestConfig.getBannerInterval());
                    return;
                }
                this.pendingBanner = true;
                return;
            case AdConfig.AD_TYPE_SPLASH:
                if (this.splashAdLoader != null) {
                    this.splashAdLoader.destroy();
                }
                // Both the cached container and the current one from requestConfig are passed to
                // the splash loader.
                if (this.splashContainer == null) {
                    this.splashContainer = this.requestConfig.getSplashContainer();
                }
                this.splashAdLoader = new SplashAdLoader(this.activity, this, this.requestConfig, adChannel, this.reqReporter, this.splashContainer, this.requestConfig.getSplashContainer(), this.requestConfig.getWidthPX(), this.requestConfig.getHeightPX());
                return;
            case AdConfig.AD_TYPE_INTERSTITIAL:
                if (this.interstitialAdAgent != null) {
                    this.interstitialAdAgent.destroy();
                }
                // Interstitial, reward video and full-screen controllers need an explicit load
                // call, whereas banner and splash controllers are only constructed here.
                this.interstitialAdAgent = new InterstitialAdAgent(this.activity, this, this.requestConfig, adChannel, this.requestConfig.getWidthDp(), this.requestConfig.getHeightDp());
                this.interstitialAdAgent.loadAd();
                return;
            case AdConfig.AD_TYPE_REWARDVIDEO:
                if (this.rewardVideoAdController != null) {
                    this.rewardVideoAdController.destroy();
                }
                this.rewardVideoAdController = new RewardVideoAdController(this.activity, this, this.requestConfig, adChannel, this.requestConfig.getWidthPX(), this.requestConfig.getHeightPX());
                this.rewardVideoAdController.requestAd();
                return;
            case AdConfig.AD_TYPE_FULLSCREEN_VIDEO:
                if (this.fullScreenVideoLoader != null) {
                    this.fullScreenVideoLoader.release();
                }
                this.fullScreenVideoLoader = new ToutiaoFullScreenVideoLoader(this.activity, this, this.requestConfig, adChannel);
                this.fullScreenVideoLoader.loadAd();
                return;
            default:
                return;
        }
    }

    /**
     * Plain result report with no timing string and no error text.
     */
    void sendResMonitor(boolean isReturn) {
        sendRealResMonitor(isReturn, "", "");
    }

    void sendResMonitorWithError(boolean isReturn, String dspErrorMsg) {
        sendRealResMonitor(isReturn, "", dspErrorMsg);
    }

    /**
     * Lazily fills resUrl, the shared idsJson and reqParams. On success it closes currentRoute as
     * "success", forwards the route list to the active controller's reporter or to a fresh
     * AdReporter, and sends the GET in the background. The full-screen type hits the default case,
     * so only the URL is sent.
     */
    void sendRealResMonitor(final boolean isReturn, final String timeout, final String dspErrorMsg) {
        if (!AdUiUtils.isNotBlank(this.resUrl)) {
            this.resUrl = TrackUrlUtil.buildSlotTrackUrl("RES", this.slotId);
        }
        if (!AdUiUtils.isNotBlank(AdUiUtils.idsJson)) {
            AdUiUtils.idsJson = com.fenvezo.union.AdView.getOtherSDKCheckJson(this.activity, this.appId, this.slotId, 0);
        }
        if (!AdUiUtils.isNotBlank(this.reqParams)) {
            this.reqParams = com.fenvezo.union.AdView.getOtherDspReqparams(this.activity, GlobalConfig.appId, this.slotId);
        }
        // A failed report leaves currentRoute alone; the failure paths have already moved it or
        // never created it.
        if (isReturn && this.currentRoute != null) {
            this.currentRoute.setResult("success");
            if (this.routeList == null) {
                this.routeList = new ArrayList<>();
            }
            this.routeList.add(this.currentRoute);
            this.currentRoute = null;
        }
        // Nothing is reported unless the built URL is non-blank and still contains the RES marker.
        if (AdUiUtils.isNotBlank(this.resUrl) && this.resUrl.contains("RES")) {
            AdReporter adReporter = new AdReporter(this.activity, this.slotId, this.sdkSearchId, this.criteriaId, this.dspCode);
            switch (this.adSize) {
                case AdConfig.AD_TYPE_BANNER:
                    if (this.bannerAdController != null) {
                        this.bannerAdController.statsReporter.reportRouteResult(isReturn, timeout, dspErrorMsg, this.routeList);
                        break;
                    } else {
                        adReporter.reportRouteResult(isReturn, timeout, dspErrorMsg, this.routeList);
                        break;
                    }
                case AdConfig.AD_TYPE_SPLASH:
                    if (this.splashAdLoader != null) {
                        this.splashAdLoader.reportSession.reportRouteResult(isReturn, timeout, dspErrorMsg, this.routeList);
                        break;
                    } else {
                        adReporter.reportRouteResult(isReturn, timeout, dspErrorMsg, this.routeList);
                        break;
                    }
                case AdConfig.AD_TYPE_INTERSTITIAL:
                    if (this.interstitialAdAgent != null) {
                        this.interstitialAdAgent.reportRecorder.reportRouteResult(isReturn, timeout, dspErrorMsg, this.routeList);
                        break;
                    } else {
                        adReporter.reportRouteResult(isReturn, timeout, dspErrorMsg, this.routeList);
                        break;
                    }
                case AdConfig.AD_TYPE_REWARDVIDEO:
                    if (this.rewardVideoAdController != null) {
                        this.rewardVideoAdController.eventRecorder.reportRouteResult(isReturn, timeout, dspErrorMsg, this.routeList);
                        break;
                    } else {
                        adReporter.reportRouteResult(isReturn, timeout, dspErrorMsg, this.routeList);
                        break;
                    }
                default:
                    break;
            }
            PolyLog.info("sendRealResMonitor-----isReturn= " + isReturn + ",getDspErrorMsg= " + dspErrorMsg + ",timeout= " + timeout + ",url= " + this.resUrl);
            // The runnable reads the fields when it runs, so changes made before it executes
            // appear in the URL.
            AsyncRunner.executeInBackground(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    String replaceDeviceIds = AdUiUtils.replaceDeviceIds(AdView.this.resUrl).replace("req_param_sub", AdView.this.reqParams);
                    // The route parameter is a list of "[channel_appId_slotId(result)]" entries
                    // joined by "__", for example "[3_a_s(fail)]__[5_a_t(success)]".
                    String reportUrl = replaceDeviceIds.replace("is_return_sub", "" + isReturn) + "&route=";
                    for (int i = 0; AdView.this.routeList != null && i < AdView.this.routeList.size(); i++) {
                        RouteItem routeItem = AdView.this.routeList.get(i);
                        reportUrl = reportUrl + "[" + routeItem.getChannel() + "_" + routeItem.getAppId() + "_" + routeItem.getSlotId() + "(" + routeItem.getResult() + ")]";
                        if (i < AdView.this.routeList.size() - 1) {
                            reportUrl = reportUrl + "__";
                        }
                    }
                    // The timeout and strategyLinkError parameters are appended only when they are
                    // non-empty.
                    if (!TextUtils.isEmpty(timeout)) {
                        reportUrl = reportUrl + "&timeout=" + timeout;
                    }
                    if (!TextUtils.isEmpty(dspErrorMsg)) {
                        reportUrl = reportUrl + "&strategyLinkError=" + dspErrorMsg;
                    }
                    // Sentinel values become empty parameters, so an unmeasured configEndFreqDiff
                    // is sent as "&configendfreqdiff=" with nothing after it.
                    String reportUrlWithDiffs = ((reportUrl + "&initcalladdiff=" + (AdView.this.initCallAdDiff == 0 ? "" : Long.valueOf(AdView.this.initCallAdDiff))) + "&configendfreqdiff=" + (AdView.this.configEndFreqDiff == -1 ? "" : Long.valueOf(AdView.this.configEndFreqDiff))) + "&sdksearchid=" + AdView.this.sdkSearchId + "&sdk_ver=" + "9.0.7.3" + "&criteriaId=" + AdView.this.criteriaId + "&dspCode=" + AdView.this.dspCode;
                    AdUiUtils.getAsync("RES", ((((reportUrlWithDiffs + "&calladstart=" + AdView.this.callAdStart) + "&preconfigtime=" + (AdView.this.preConfigTime == -1 ? "" : Long.valueOf(AdView.this.preConfigTime))) + "&configstart=" + (AdView.this.configStart == -1 ? "" : Long.valueOf(AdView.this.configStart))) + "&confighttptime=" + (AdView.this.configHttpTime == -1 ? "" : Long.valueOf(AdView.this.configHttpTime))) + "&configgettime=" + (AdView.this.configGetTime == -1 ? "" : Long.valueOf(AdView.this.configGetTime)));
                }
            });
        }
    }

    /**
     * Builds the home-quit URL synchronously and sends it with getAsync; it returns quietly when
     * no URL can be built for the slot.
     */
    void sendHomeQuitMonitor() {
        if (!AdUiUtils.isNotBlank(this.homeQuitUrl)) {
            this.homeQuitUrl = TrackUrlUtil.buildSlotTrackUrl("HOMEQUIT", this.slotId);
        }
        if (!AdUiUtils.isNotBlank(this.homeQuitUrl)) {
            return;
        }
        if (!AdUiUtils.isNotBlank(AdUiUtils.idsJson)) {
            AdUiUtils.idsJson = com.fenvezo.union.AdView.getOtherSDKCheckJson(this.activity, this.appId, this.slotId, 0);
        }
        String replaceDeviceIds = AdUiUtils.replaceDeviceIds(this.homeQuitUrl);
        // reqParams is fetched and substituted only when the URL contains both the HOMEQUIT marker
        // and the placeholder.
        if (replaceDeviceIds.contains("HOMEQUIT") && replaceDeviceIds.contains("req_param_sub")) {
            if (!AdUiUtils.isNotBlank(this.reqParams)) {
                this.reqParams = com.fenvezo.union.AdView.getOtherDspReqparams(this.activity, GlobalConfig.appId, this.slotId);
            }
            replaceDeviceIds = replaceDeviceIds.replace("req_param_sub", this.reqParams);
        }
        AdUiUtils.getAsync("HOMEQUIT", replaceDeviceIds + "&sdksearchid=" + this.sdkSearchId + "&sdk_ver=9.0.7.3&criteriaId=" + this.criteriaId);
    }

    /**
     * The same version literal is written separately into both report URLs, so each occurrence has
     * to be changed on its own.
     */
    public static String getSDKVersion() {
        return "9.0.7.3";
    }

    /**
     * Applies the flag to each installed ad source independently; a failure in the first source's
     * JSON config update is swallowed so the other two sources still get the setting.
     */
    public static void enablePersonalizedRecommendAd(boolean enable) {
        if (AdSource.TOUTIAO.isAdSourceInstalled()) {
            try {
                JSONObject jSONObject = new JSONObject();
                // The first source reads the setting as a one-entry JSON array with a name and a
                // value of "1" or "0".
                jSONObject.put("name", "personal_ads_type");
                jSONObject.put("value", enable ? "1" : "0");
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(jSONObject);
                TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(jSONArray.toString()).build());
            } catch (Exception e) {
            }
        }
        if (AdSource.GDT.isAdSourceInstalled()) {
            GlobalSetting.setAgreePrivacyStrategy(enable);
        }
        if (AdSource.KUAISHOU.isAdSourceInstalled()) {
            KsAdSDK.setPersonalRecommend(enable);
        }
    }
}
