/*
 * Requests native ads for one placement from several ad SDKs and hands the caller one merged,
 * filtered list. Each requestAds call starts one route: dispatchLoad raises pendingCount and calls
 * a per-source loader. That loader's SDK callback wraps the ads in NativeAdsResponse objects,
 * stores them in responsesByIndex under the route index and calls finishLoad with the decremented
 * count. finishLoad delivers once, guarded by finished, when the count reaches zero or a 2-second
 * timeout posts finishLoad(0): it merges the stored lists in index order, filters them, reports
 * success per source and calls onAdReady. Shown-ad events are then reported through the per-source
 * channel fields.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fenvezo.polyunion.bean.AdCapabilities;
import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdFeedbackInfo;
import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup.AdChannel;
import com.fenvezo.polyunion.bean.RouteItem;
import com.fenvezo.polyunion.util.AdConfigStore;
import com.fenvezo.polyunion.util.AdFilter;
import com.fenvezo.polyunion.util.AdSdkInitializer;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.polyunion.util.TimerUtils;
import com.fenvezo.sdk.ecommerce.EcSdkManager;
import com.fenvezo.sdk.ecommerce.listener.SearchCallback;
import com.fenvezo.sdk.ecommerce.impl.GoodsItem;
import com.fenvezo.sdk.ecommerce.request.SearchParams;
import com.fenvezo.union.API;
import com.fenvezo.union.NativeVideoAd;
import com.fenvezo.union.NativeVideoResponse;
import com.fenvezo.union.VideoLayoutType;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.jd.ad.sdk.JadNative;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.feed.JadFeed;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;
import com.jd.ad.sdk.model.error.JadErrorBuilder;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.AdClient;
import com.sogou.feedads.api.opensdk.SGAdError;
import com.sogou.feedads.api.opensdk.SGAdNative;
import com.sogou.feedads.api.opensdk.SGFeedAd;
import com.sogou.feedads.api.opensdk.VideoOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each NativeAdsResponse built here is given this loader, and the overridden callbacks near the
 * end turn its events into reporter calls keyed by the ad's position in the delivered list.
 */
public class MultiSourceAdLoader extends NativeAdsCallback {

    /**
     * Set from System.currentTimeMillis() on every requestAds call, so the elapsed-time check in
     * finishLoad measures from the latest route started, not the first.
     */
    private float requestStartTime;
    /**
     * Becomes true when finishLoad delivers. After that finishLoad returns at once and every
     * source callback skips storing its list, so a late answer never reaches the caller.
     */
    private AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Index of the latest requestAds call. finishLoad merges only the keys 0 through this value;
     * for example, with requestIndex 2 it reads "0", "1" and "2".
     */
    private int requestIndex;
    String slotId;
    Context context;
    private NativeAd nativeAdCallback;
    private int widthPx;
    private int heightPx;
    private int heightDp = 0, widthDp = 0;
    private boolean videoAutoPlay;
    /**
     * Routes that answered with ads. Most sources add their route before the filter-word loop, so
     * a route can be listed here even when all of its ads were dropped. The list is passed
     * unchanged to reportResult on delivery.
     */
    private ArrayList<RouteItem> loadedSources = new ArrayList<>();
    /**
     * Holds the delivered ads, empty until finishLoad fills it and then replaced by the filtered
     * merge. The index-based callbacks below look ads up here, so a position means something only
     * after delivery.
     */
    ArrayList<NativeAdsResponse> responses;
    /**
     * Ad lists per route, keyed by the route index as a decimal string. A second answer stored
     * under the same index replaces the first list.
     */
    private HashMap<String, ArrayList<NativeAdsResponse>> responsesByIndex = new HashMap<>();
    private AdRequestConfig config;
    /**
     * Last channel started for each source and style. The callbacks and reportSuccess read these
     * fields, so a second route of the same kind overwrites the first and its successes are
     * reported on the later channel.
     */
    private AdChannel huaweiSlot;
    private AdChannel toutiaoFeedSlot;
    private AdChannel jdFeedSlot;
    private AdChannel jdSelfSlot;
    private AdChannel baiduSlot;
    private AdChannel gdtSlot;
    private AdChannel gdtExpressSlot;
    private AdChannel sougouSlot;
    private AdChannel toutiaoExpressSlot;
    private AdChannel ecSlot;
    private AdChannel ksFeedSlot;
    private AdChannel ksNativeSlot;
    private AdChannel fenvezoSlot;
    NativeAdLoader huaweiLoader;
    /**
     * Once-per-loader flags: only the first impression callback from the HUAWEI source or the JD
     * feed source is reported and forwarded.
     */
    private boolean huaweiImpressed;
    private boolean jdExposed;
    /**
     * Shared by every TOUTIAO express download listener this loader attaches, so at most one
     * download toast appears per loader.
     */
    boolean downloadToastShown;
    boolean videoSoundOn = false;
    boolean confirmDownload = true;
    /**
     * Counts routes started and not yet answered. dispatchLoad increments it before each load, and
     * every answer passes --pendingCount to finishLoad. If a route answers before the next
     * requestAds call, the count can reach 0 and delivery happens with only the routes started so
     * far.
     */
    int pendingCount = 0;

    /**
     * The timeout and the FENVEZO video callbacks are posted here, so they run on the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    NativeUnifiedAD gdtUnifiedAd;
    BaiduNativeManager baiduManager;
    private JadFeed jadFeed;
    NativeExpressAD gdtExpressAd;
    NativeVideoAd videoAd;

    /**
     * Per-source lists, each recreated when its source answers. The JD, HUAWEI and GDT express
     * event callbacks look the shown ad up in these lists.
     */
    private ArrayList<NativeAdsResponse> ksNativeResponses;
    private ArrayList<NativeAdsResponse> ksFeedResponses;
    private ArrayList<NativeAdsResponse> baiduResponses;
    private ArrayList<NativeAdsResponse> gdtUnifiedResponses;
    private ArrayList<NativeAdsResponse> gdtExpressResponses;
    private ArrayList<NativeAdsResponse> sougouResponses;
    private ArrayList<NativeAdsResponse> toutiaoExpressResponses;
    private ArrayList<NativeAdsResponse> toutiaoFeedResponses;
    private ArrayList<NativeAdsResponse> videoResponses;
    private ArrayList<NativeAdsResponse> jadSelfResponses;
    private ArrayList<NativeAdsResponse> jadResponses;
    private ArrayList<NativeAdsResponse> huaweiResponses;
    private ArrayList<NativeAdsResponse> ecResponses;
    AdCapabilities capabilities;

    /**
     * Copies the size, video and download settings from config once. The per-source loaders still
     * read config directly for values such as the Sogou templates, the request ad count and the
     * native-ad flag.
     */
    public MultiSourceAdLoader(Context context, NativeAd nativeAd, AdRequestConfig config) {
        this.config = config;
        slotId = config.getSlotId();
        this.context = context;
        this.nativeAdCallback = nativeAd;
        widthPx = config.getWidthPX();
        heightPx = config.getHeightPX();
        heightDp = config.getHeightDp();
        widthDp = config.getWidthDp();
        videoAutoPlay = config.isVideoAutoPlay();
        responses = new ArrayList<>();
        videoSoundOn = config.isVideoVoiceOn();
        confirmDownload = config.isConfirmDownloadWithoutWifi();
        config.getDownloadPopConfig();
    }

    /**
     * Asks the KUAISHOU SDK for five self-render ads. An error or an empty list counts the route
     * as answered with nothing. Otherwise ads with material type 0 or a filter-word match are
     * dropped, and the rest are stored under index.
     */
    private void loadKuaishouNative(final AdChannel channel, final int index,
                             final RouteItem route) {
        ksNativeSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        KsScene scene = AdSdkInitializer.toKsScene(channel.getSlotId());
        scene.setAdNum(5);
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                AdErrorReport error = new AdErrorReport("onError", s, i);
                String errorMsg = error.toString();
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorMsg);
                channel.reportRequest(context, false, errorMsg);
                finishLoad(--pendingCount);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // A null or empty list is reported as a failed request on the channel and still
                // decrements pendingCount, so this route no longer holds up delivery.
                if (list == null || list.size() == 0) {
                    AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
                    channel.reportRequest(context, false, "Null or empty ad list");
                    finishLoad(--pendingCount);
                    return;
                }
                reporter.reportKsNativeAds(list);
                ksNativeResponses = new ArrayList<>();
                // The route is marked loaded before filtering, so it is passed to reportResult
                // even if every ad is then dropped.
                loadedSources.add(route);
                for (KsNativeAd nativeAd : list) {
                    if (nativeAd == null || nativeAd.getMaterialType() == 0)
                        continue;
                    // A filter-word match drops the ad but is reported to the channel as a
                    // successful request carrying the code 200013.
                    if (isDuplicateAd(nativeAd)) {
                        channel.reportRequest(context, true, "200013");
                        continue;
                    }
                    NativeAdsResponse response = new NativeAdsResponse(context, nativeAd, config, channel, MultiSourceAdLoader.this, reporter);
                    ksNativeResponses.add(response);
                }
                // Once delivery has happened, a late answer neither stores its list nor decrements
                // pendingCount.
                if (!finished.get()) {
                    responsesByIndex.put(Integer.toString(index), ksNativeResponses);
                    finishLoad(--pendingCount);
                }
            }
        });
    }

    /**
     * Loads SOUGOU template ads. dispatchLoad calls this only with a non-empty template list and
     * an Activity context, and the Activity cast at the with call depends on that check.
     */
    private void loadSougouFeed(final AdChannel channel, final int index,
                         final RouteItem route) {
        sougouSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        AdClient.Builder sgBuilder = AdClient.newClient(context.getApplicationContext())
                .pid(channel.getAppId()).mid(channel.getSlotId());
        ArrayList<Integer> templates = config.getSougouAdTemplates();
        // Registers every configured template. The null check in the loop condition makes a
        // missing list add none.
        for (int i = 0; templates != null && i < templates.size(); ++i) {
            sgBuilder = sgBuilder.addAdTemplate(templates.get(i));
        }
        AdClient client = sgBuilder.create();
        // Sound off gives a muted autoplay and a muted detail page. Autoplay on maps to ALWAYS and
        // off maps to NEVER.
        VideoOption videoOption = new VideoOption.Builder()
                .setDetailPageMuted(!config.isVideoVoiceOn())
                .setAutoPlayMuted(!config.isVideoVoiceOn())
                .setAutoPlayPolicy(config.isVideoAutoPlay() ?
                        VideoOption.AutoPlayPolicy.ALWAYS :
                        VideoOption.AutoPlayPolicy.NEVER)
                .build();
        client.with((Activity) context)
                .setExtraData(config.getSougouExtraDatas())
                .setVideoOption(videoOption)
                .isShowNotifyDownLoadStatus(GlobalConfig.isShowSgNotifyDownloadStatus())
                .fetchSGFeedAd(new SGAdNative.SGFeedAdListener() {
                    @Override
                    public void onError(SGAdError error) {
                        AdErrorReport errReport = new AdErrorReport("onError", error);
                        String errorMsg = errReport.toString();
                        PolyLog.info("SG NativeExpressAd " + errorMsg);
                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorMsg);
                        channel.reportRequest(context, false, errorMsg);
                        finishLoad(--pendingCount);
                    }

                    // Builds the responses from the loaded SOUGOU ads.
                    public void onSGFeedLoad(List<SGFeedAd> list) {
                        if (list == null || list.size() == 0) {
                            AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
                            channel.reportRequest(context, false, "Null or empty ad list");
                            finishLoad(--pendingCount);
                            return;
                        }
                        reporter.reportSogouFeedAds(list);
                        PolyLog.info("SG NativeExpressAd onSGFeedLoad");
                        sougouResponses = new ArrayList<>();
                        loadedSources.add(route);
                        // SOUGOU ads skip the filter-word check; only null entries are dropped.
                        for (SGFeedAd ad : list) {
                            if (ad == null)
                                continue;
                            NativeAdsResponse response = new NativeAdsResponse(context, ad, channel, MultiSourceAdLoader.this, reporter);
                            sougouResponses.add(response);
                        }
                        if (!finished.get()) {
                            responsesByIndex.put(Integer.toString(index), sougouResponses);
                            finishLoad(--pendingCount);
                        }
                    }
                });
    }

    // ── Helper: Toutiao feed ─────────────────────────────────────────────────

    private void loadToutiaoFeed(final AdChannel channel, final int index,
                          final RouteItem route) {
        // Asks the TOUTIAO SDK for three self-render feed ads, with the image size in pixels taken
        // from config. The reward, user, orientation and media-extra values are fixed arguments
        // passed to the SDK slot.
        toutiaoFeedSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(
                new AdSlot.Builder()
                        .setCodeId(channel.getSlotId())
                        .setImageAcceptedSize(widthPx, heightPx)
                        .setSupportDeepLink(true)
                        .setAdCount(3)
                        .setRewardName("金币")
                        .setRewardAmount(3)
                        .setUserID("")
                        .setOrientation(1)
                        .setMediaExtra("")
                        .build(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AdErrorReport errReport = new AdErrorReport("onError", message, code);
                        String errorMsg = errReport.toString();
                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorMsg);
                        channel.reportRequest(context, false, errorMsg);
                        finishLoad(--pendingCount);
                    }

                    // Same flow as the other list sources: an empty answer is counted as a
                    // failure; otherwise null entries and filter-word matches are dropped before
                    // the list is stored.
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        if (list == null || list.isEmpty()) {
                            AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
                            channel.reportRequest(context, false, "Null or empty ad list");
                            finishLoad(--pendingCount);
                            return;
                        }
                        reporter.reportTtFeedAds(list);
                        loadedSources.add(route);
                        toutiaoFeedResponses = new ArrayList<>();
                        for (TTFeedAd ad : list) {
                            if (ad == null)
                                continue;
                            if (isDuplicateAd(ad)) {
                                channel.reportRequest(context, true, "200013");
                                continue;
                            }
                            NativeAdsResponse response = new NativeAdsResponse(context, ad, channel, MultiSourceAdLoader.this, reporter);
                            toutiaoFeedResponses.add(response);
                        }
                        if (!finished.get()) {
                            responsesByIndex.put(Integer.toString(index), toutiaoFeedResponses);
                            finishLoad(--pendingCount);
                        }
                    }
                });
    }

    // ── Top-level dispatcher ─────────────────────────────────────────────────

    public void requestAds(final AdChannel channel, final int index, final RouteItem route) {
        // A null or whitespace-only slot id skips the route entirely: no pending count, no
        // timeout, no recorded request, and requestIndex keeps its old value.
        if (channel.getSlotId() == null || "".equals(channel.getSlotId().trim()))
            return;
        // requestIndex and requestStartTime now describe this latest route, and each call
        // schedules its own timeout. The first timeout to fire delivers whatever has been stored,
        // and later timeouts find finished set and return.
        requestIndex = index;
        channel.getSlotId();
        channel.recordRequestStart();
        requestStartTime = System.currentTimeMillis();
        scheduleTimeout();
        dispatchLoad(channel, requestIndex, route);
    }

    // Forces the result to be delivered after 2 seconds even if some sources have not answered.
    private void scheduleTimeout() {
        // The timer thread only posts to mainHandler. finishLoad(0) then runs on the main thread
        // and, because 0 satisfies the remaining check, delivers unless delivery has already
        // happened.
        TimerUtils.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishLoad(0);
                    }
                });
            }
        }, 2000L);
    }

    /**
     * Loads BAIDU feed ads. No-ad answers go through onNoAd; the video-download and landing-page
     * callbacks only report events.
     */
    private void loadBaiduFeed(final AdChannel channel, final int index, final RouteItem route) {
        baiduSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        baiduManager = new BaiduNativeManager(context, channel.getSlotId());
        if (capabilities != null) {
            capabilities.getBaiduImeiCallback();
            throw null;
        }
        // Confirmation on gives policy 1 and off gives 3; the number is passed unchanged to the
        // SDK request parameters.
        int priority = confirmDownload ? 1 : 3;
        RequestParameters requestParams = new RequestParameters.Builder().downloadAppConfirmPolicy(priority).build();
        baiduManager.loadFeedAd(requestParams, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String msg) {
                final String errorMsg = "errorCode:" + code + "msg:" + msg;
                PolyLog.info("BaiduSDK FeedAd onNativeFail: " + errorMsg);
            }

            @Override
            public void onVideoDownloadFailed() {
                reporter.reportEvent("VIDEO_LOAD_RESULT1");
            }

            @Override
            public void onLpClosed() {
                reporter.reportEvent("AD_CLOSE_OVERLAY");
            }

            // Builds the responses from the loaded BAIDU ads.
            public void onNativeLoad(List<NativeResponse> list) {
                if (list == null || list.size() == 0) {
                    AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
                    channel.reportRequest(context, false, "Null or empty ad list");
                    finishLoad(--pendingCount);
                    return;
                }
                PolyLog.info("BaiduSDK FeedAd onNativeLoad");
                // The reporter receives the whole unfiltered list together with the channel's
                // style flag.
                reporter.reportBaiduAds(list, channel.isStyle());
                loadedSources.add(route);
                baiduResponses = new ArrayList<>();
                for (NativeResponse nr : list) {
                    if (nr == null)
                        continue;
                    if (isDuplicateAd(nr)) {
                        channel.reportRequest(context, true, "200013");
                        continue;
                    }
                    NativeAdsResponse response = new NativeAdsResponse(context, nr, channel, MultiSourceAdLoader.this, config, reporter);
                    baiduResponses.add(response);
                }
                if (!finished.get()) {
                    responsesByIndex.put(Integer.toString(index), baiduResponses);
                    finishLoad(--pendingCount);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                reporter.reportEvent("VIDEO_LOAD_RESULT");
            }

            @Override
            public void onNoAd(int code, String msg) {
                AdErrorReport errReport = new AdErrorReport("onLoadFail", msg, code);
                String errorMsg = errReport.toString();
                PolyLog.info("BaiduSDK FeedAd " + errorMsg);
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorMsg);
                channel.reportRequest(context, false, errorMsg);
                finishLoad(--pendingCount);
            }
        });
    }

    /**
     * Delivers at most once. remaining is the pending count after the caller's decrement. Delivery
     * happens when remaining is 0 or the elapsed time since requestStartTime reaches 2000 ms. For
     * example, with three routes started the answers pass 2, 1 and 0, and only the third delivers
     * unless the time check passes earlier.
     */
    void finishLoad(int remaining) {
        if (finished.get())
            return;
        if (remaining == 0 || System.currentTimeMillis() - requestStartTime >= 2000F) {
            // finished is set before the callbacks below run, so any answer that arrives during
            // delivery returns at once.
            finished.set(true);
            nativeAdCallback.reportResult(true, loadedSources);
            // Walks the indexes in order, so the delivered list keeps route order and indexes with
            // no stored list are passed over. For example, with lists stored for 0 and 2 and
            // requestIndex 2, the result is list 0 followed by list 2.
            for (int i = 0; i <= requestIndex; ++i) {
                String key = Integer.toString(i);
                ArrayList<NativeAdsResponse> srcResponses = responsesByIndex.get(key);
                if (srcResponses != null)
                    responses.addAll(srcResponses);
            }
            // The filtered list replaces responses, so the later position lookups use filtered
            // positions.
            responses = AdFilter.filterAllAds(responses, context);
            PolyLog.info("成功的广告条数============" + responses.size());
            // Success is reported once per delivered ad before onAdReady.
            reportSuccess(responses);
            nativeAdCallback.getAdListener().onAdReady(responses);

        }
    }

    /**
     * Reports one successful request per delivered ad, on the channel field of the ad's source,
     * choosing the express or self-render field by isExpressAd. For example, two GDT express ads
     * and one GDT self-render ad give two calls on gdtExpressSlot and one on gdtSlot. A SOUGOU ad
     * that is not express is not reported.
     */
    private void reportSuccess(ArrayList<NativeAdsResponse> responses) {
        for (NativeAdsResponse response : responses) {
            switch (response.getAdSource()) {
                case SOUGOU: {
                    if (response.isExpressAd()) {
                        sougouSlot.reportRequest(context, true, "");
                    }
                    break;
                }
                case GDT: {
                    if (response.isExpressAd()) {
                        gdtExpressSlot.reportRequest(context, true, "");
                    } else {
                        gdtSlot.reportRequest(context, true, "");
                    }
                    break;
                }
                case KUAISHOU: {
                    if (response.isExpressAd()) {
                        ksFeedSlot.reportRequest(context, true, "");
                    } else {
                        ksNativeSlot.reportRequest(context, true, "");
                    }
                    break;
                }
                case TOUTIAO: {
                    if (response.isExpressAd()) {
                        toutiaoExpressSlot.reportRequest(context, true, "");
                    } else {
                        toutiaoFeedSlot.reportRequest(context, true, "");
                    }
                    break;
                }
                // HUAWEI, BAIDU, FENVEZO and EC each use a single channel field, whatever the ad
                // style.
                case HUAWEI:
                    huaweiSlot.reportRequest(context, true, "");
                    break;
                case BAIDU:
                    baiduSlot.reportRequest(context, true, "");
                    break;
                case JD: {
                    if (response.isExpressAd()) {
                        jdFeedSlot.reportRequest(context, true, "");
                    } else {
                        jdSelfSlot.reportRequest(context, true, "");
                    }
                    break;
                }
                case FENVEZO: {
                    fenvezoSlot.reportRequest(context, true, "");
                    break;
                }
                case EC: {
                    ecSlot.reportRequest(context, true, "");
                    break;
                }
            }
        }

    }

    /**
     * Loads a JD template ad that the SDK renders into a View. The JadFeed and its listener are
     * built only on the first call. Later calls reuse them, including the channel, index and route
     * captured by that first listener, and only call loadAd again.
     */
    private void loadJadFeed(final AdChannel channel, final int index,
                      final RouteItem route) {
        jdFeedSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        if (jadFeed == null) {
            int spH = config.getSpecHeightDp();
            int spW = config.getWidthDp();
            // With no given height and a positive width, the height is width / 1.37 truncated; for
            // example, width 300 gives 218. Otherwise the given height is used, which is 0 when
            // both values are 0.
            int height = spH == 0 && spW > 0 ? (int) ((float) spW / 1.37F) : spH;
            final JadPlacementParams adslotParams = new JadPlacementParams.Builder()
                    .setPlacementId(channel.getSlotId())
                    .setSize(spW, height)
                    .setSupportDeepLink(true)
                    .setCloseHide(false)
                    .build();
            jadFeed = new JadFeed((Activity) context, adslotParams, new JadListener() {
                // A load alone is only logged. The route is stored and counted on
                // onAdRenderSuccess, or counted as failed through onAdLoadFailed.
                public void onAdLoadSuccess() {
                    PolyLog.info("JD NativeAd onAdLoadSuccess");
                }

                @Override
                public void onAdLoadFailed(int code, String msg) {
                    AdErrorReport errReport = new AdErrorReport("onAdLoadFailed", msg, code);
                    String errorMsg = errReport.toString();
                    PolyLog.info("JD NativeAd " + errorMsg);
                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorMsg);
                    channel.reportRequest(context, false, errorMsg);
                    finishLoad(--pendingCount);
                }

                @Override
                public void onAdRenderSuccess(View adView) {
                    PolyLog.info("JD NativeAd onAdRenderSuccess");
                    // A missing feed or view still decrements pendingCount, so the route counts as
                    // answered.
                    if (jadFeed == null || adView == null) {
                        finishLoad(--pendingCount);
                        return;
                    }
                    reporter.reportEvent("AD_SOURCE_RESPONSE");
                    loadedSources.add(route);
                    // One response wraps the feed and its rendered view. The list holds just this
                    // ad, which the event callbacks below read at position 0.
                    NativeAdsResponse response = new NativeAdsResponse(context, jadFeed, adView, channel, MultiSourceAdLoader.this, reporter);
                    jadResponses = new ArrayList<NativeAdsResponse>();
                    jadResponses.add(response);
                    onResponseFromSource("AD_RENDER_RESULT", response, reporter);
                    if (!finished.get()) {
                        responsesByIndex.put(Integer.toString(index), jadResponses);
                        finishLoad(--pendingCount);
                    }
                }

                @Override
                public void onAdRenderFailed(int code, String msg) {
                    AdErrorReport error = new AdErrorReport("onAdRenderFailed", msg, code);
                    final String errorMsg = error.toString();
                    PolyLog.info("JD NativeAd " + errorMsg);
                    // Any throwable from the reporting or counting here is caught and ignored.
                    try {
                        onErrorResponse("AD_RENDER_RESULT1", errorMsg, jadResponses.get(0), reporter);
                        finishLoad(--pendingCount);
                    } catch (Throwable e) {
                    }
                }

                @Override
                public void onAdExposure() {
                    PolyLog.info("JD NativeAd onAdExposure");
                    // Only the first exposure seen by this loader is reported, counted as an
                    // impression and forwarded to the ad's action listener.
                    if (!jdExposed) {
                        jdExposed = true;
                        try {
                            onResponseFromSource("AD_SHOW", jadResponses.get(0), reporter);
                            channel.reportImpression(context);
                            jadResponses.get(0).getActionListener().onAdShow();
                        } catch (Throwable e) {
                        }
                    }
                }

                @Override
                public void onAdDismissed() {
                    PolyLog.info("JD NativeAd onAdDismissed");
                    try {
                        // Close and click events are reported, recorded on the channel and
                        // forwarded to the single JD response, with any throwable ignored.
                        onResponseFromSource("AD_CLOSE", jadResponses.get(0), reporter);
                        channel.reportClose(context);
                        jadResponses.get(0).getActionListener().onAdClose("");
                    } catch (Throwable e) {
                    }
                }

                @Override
                public void onAdClicked() {
                    PolyLog.info("JD NativeAd onAdClicked");
                    try {
                        onResponseFromSource("AD_CLICK", jadResponses.get(0), reporter);
                        channel.reportClick(context);
                        jadResponses.get(0).getActionListener().onAdClick();
                    } catch (Throwable e) {
                    }
                }
            });
        }
        // Each call starts a new load on the shared JadFeed.
        jadFeed.loadAd();
    }

    /**
     * Called on the main thread by VideoReadyTask with the FENVEZO video list. A null list yields
     * an empty list that is still stored and counted. The route is marked loaded in either case,
     * and no filter-word check is applied.
     */
    final void onNativeVideoReady(ArrayList<NativeVideoResponse> videoAds, final AdChannel channel, AdReporter reporter, final int index, final RouteItem route) {
        loadedSources.add(route);
        videoResponses = new ArrayList<NativeAdsResponse>();
        for (int i = 0; videoAds != null && i < videoAds.size(); i++) {
            NativeVideoResponse response = videoAds.get(i);
            NativeAdsResponse nativeAdsResponse = new NativeAdsResponse(context, response, channel, MultiSourceAdLoader.this, reporter);
            videoResponses.add(nativeAdsResponse);
        }
        if (!finished.get()) {
            responsesByIndex.put(Integer.toString(index), videoResponses);
            finishLoad(--pendingCount);
        }
    }

    /**
     * Builds responses from the HUAWEI ads gathered by the loaded listener. If the list is empty,
     * or every ad in it is null or matches a filter word, the route is reported as failed and
     * counted. Only a non-empty result marks the route loaded and is stored.
     */
    private void onHuaweiLoaded(List<com.huawei.hms.ads.nativead.NativeAd> list, final AdChannel channel, final int index, final RouteItem route) {
        final AdReporter reporter = new AdReporter(context, channel);
        if (list == null || list.isEmpty()) {
            AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
            channel.reportRequest(context, false, nullReport.getPayload().toString());
            finishLoad(--pendingCount);
            return;
        } else {
            PolyLog.info("HW NativeAd onLoaded");
            huaweiResponses = new ArrayList<NativeAdsResponse>();
            for (com.huawei.hms.ads.nativead.NativeAd huaweiAd : list) {
                if (huaweiAd == null) {
                    continue;
                }
                if (isDuplicateAd(huaweiAd)) {
                    channel.reportRequest(context, true, "200013");
                    continue;
                }

                NativeAdsResponse response = new NativeAdsResponse(context, huaweiAd, channel, MultiSourceAdLoader.this, reporter);

                huaweiResponses.add(response);
            }
            if (huaweiResponses.isEmpty()) {
                AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
                channel.reportRequest(context, false, nullReport.getPayload().toString());
                finishLoad(--pendingCount);
            } else {
                // reportHuaweiAds receives the unfiltered list, including the ads dropped above.
                reporter.reportHuaweiAds(list);
                loadedSources.add(route);
                if (!finished.get()) {
                    responsesByIndex.put(Integer.toString(index), huaweiResponses);
                    finishLoad(--pendingCount);
                }
            }
        }
    }

    /**
     * Reports the event at the response's position in the delivered list; indexOf gives -1 when
     * the ad is not in it. Nothing is reported when the reporter, the list or the response is
     * null, and exceptions from the reporter are swallowed.
     */
    @Override
    public void onResponseFromSource(String event, NativeAdsResponse response, AdReporter reporter) {
        try {
            if (reporter != null && responses != null && response != null) {
                reporter.reportEventForIndex(event, responses.indexOf(response));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports the event twice at the same position: once plainly through onResponseFromSource and
     * once with info attached.
     */
    @Override
    public void onErrorResponse(String event, String info, NativeAdsResponse response, AdReporter reporter) {
        onResponseFromSource(event, response, reporter);
        try {
            if (reporter != null && responses != null && response != null) {
                reporter.reportEventForIndexWithInfo(event, info, responses.indexOf(response));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the FENVEZO native video ad. Its outcomes come back through VideoAdCallback, which
     * posts them to the main thread.
     */
    private void loadFenvezoNative(final AdChannel channel, final int index,
                          final RouteItem route) {
        // The API object takes the channel number as a string, which is built by concatenation.
        fenvezoSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        API api = new API(channel.getChannel() + "", channel.getAppId(), channel.getSlotId(), channel.getCriteriaId(), channel.getSdkSearchId());
        videoAd = new NativeVideoAd(context, VideoLayoutType.Normal, GlobalConfig.appId, channel.getPosId(), api);
        videoAd.setAutoPlay(videoAutoPlay);
        videoAd.setVoiceOn(videoSoundOn);
        // The callback keeps index and route, so the tasks it posts can store results under this
        // route and count its answer.
        videoAd.setListener(new VideoAdCallback(this, channel, reporter, index, route));
    }

    /**
     * True when any of the three texts matches a filter word set for this slot. The texts are
     * checked in order and the check stops at the first match; the first element of the pair
     * returned by matchFilterWord is the match flag.
     */
    private boolean isDuplicateAd(String titleText, String introText, String version) {
        return (boolean) AdConfigStore.matchFilterWord(
                context, slotId, titleText).first
                || (boolean) AdConfigStore.matchFilterWord(
                context, slotId, introText).first
                || (boolean) AdConfigStore.matchFilterWord(
                context, slotId, version).first;
    }

    private boolean isDuplicateAd(String titleText, String introText) {
        return isDuplicateAd(titleText, introText, "");
    }

    private boolean isDuplicateAd(com.huawei.hms.ads.nativead.NativeAd ad) {
        return (ad != null) ? this.isDuplicateAd(ad.getTitle(), ad.getDescription()) : false;
    }

    /**
     * KUAISHOU ads are checked on their action description, ad description and app name.
     */
    private boolean isDuplicateAd(KsNativeAd ad) {
        return (ad != null) ? this.isDuplicateAd(ad.getActionDescription(), ad.getAdDescription(), ad.getAppName()) : false;
    }

    private boolean isDuplicateAd(NativeUnifiedADData ad) {
        return (ad != null) ? this.isDuplicateAd(ad.getTitle(), ad.getDesc()) : false;
    }

    private boolean isDuplicateAd(NativeResponse ad) {
        return (ad != null) ? this.isDuplicateAd(ad.getTitle(), ad.getDesc()) : false;
    }

    /**
     * An express view without bound data is never filtered.
     */
    private boolean isDuplicateAd(NativeExpressADView ad) {
        if (ad != null) {
            AdData adData = ad.getBoundData();
            if (adData != null) {
                return this.isDuplicateAd(adData.getTitle(), adData.getDesc());
            }
        }
        return false;
    }

    private boolean isDuplicateAd(TTFeedAd ad) {
        return (ad != null) ? this.isDuplicateAd(ad.getTitle(), ad.getDescription()) : false;
    }

    /**
     * Loads a JD self-render ad with the same height rule as loadJadFeed. A load with no usable
     * first data item is turned into a failure, so both outcomes go through the counting in
     * nativeAdDidFail.
     */
    private void loadJadSelfRender(final AdChannel channel, final int index,
                            final RouteItem route) {
        jdSelfSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        int spH = config.getSpecHeightDp();
        int spW = config.getWidthDp();
        int height = spH == 0 && spW > 0 ? (int) ((float) spW / 1.37F) : spH;
        JadNativeSlot adSlot = new JadNativeSlot.Builder()
                .setPlacementId(channel.getSlotId())
                .setImageSize(spW, height)
                .setSupportDeepLink(true)
                .build();
        JadNative.getInstance().loadFeedAd((Activity) context, adSlot, new JadNativeAdCallback() {
            @Override
            public void nativeAdDidLoad(final JadNativeAd adInfo) {
                PolyLog.info("JD Selfrender Ad Load Success");
                if (adInfo == null || adInfo.getDataList() == null
                        || adInfo.getDataList().isEmpty() || adInfo.getDataList().get(0) == null) {
                    nativeAdDidFail(adInfo, JadErrorBuilder.buildError(-1, "load ad is empty"));
                    return;
                }
                // One response wraps the whole JadNativeAd, and no filter-word check is applied.
                NativeAdsResponse response = new NativeAdsResponse(context, adInfo, channel, MultiSourceAdLoader.this, reporter);
                jadSelfResponses = new ArrayList<NativeAdsResponse>();
                jadSelfResponses.add(response);
                reporter.reportEvent("AD_SOURCE_RESPONSE");
                loadedSources.add(route);
                if (!finished.get()) {
                    responsesByIndex.put(Integer.toString(index), jadSelfResponses);
                    finishLoad(--pendingCount);
                }
            }

            @Override
            public void nativeAdDidFail(final JadNativeAd ad, final JadError error) {
                AdErrorReport errReport = new AdErrorReport("nativeAdDidFail", error);
                String errorMsg = errReport.toString();
                PolyLog.info("JD SelfRenderAd " + errorMsg);
                try {
                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorMsg);
                    channel.reportRequest(context, false, errorMsg);
                    finishLoad(--pendingCount);
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * Asks the KUAISHOU SDK for five template feed ads. Sound is set on each ad from config before
     * it is wrapped, and no filter-word check is applied.
     */
    private void loadKuaishouFeed(final AdChannel channel, final int index,
                           final RouteItem route) {
        ksFeedSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        KsScene scene = AdSdkInitializer.toKsScene(channel.getSlotId());
        scene.setAdNum(5);
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                AdErrorReport error = new AdErrorReport("onError", s, i);
                String errorMsg = error.toString();
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorMsg);
                channel.reportRequest(context, false, errorMsg);
                finishLoad(--pendingCount);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                if (list == null || list.size() == 0) {
                    AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
                    channel.reportRequest(context, false, "Null or empty ad list");
                    finishLoad(--pendingCount);
                    return;
                }
                reporter.reportKsFeedAds(list);
                ksFeedResponses = new ArrayList<>();
                loadedSources.add(route);
                for (KsFeedAd feedAd : list) {
                    if (feedAd == null)
                        continue;
                    feedAd.setVideoSoundEnable(videoSoundOn);
                    NativeAdsResponse response = new NativeAdsResponse(context, feedAd, channel, MultiSourceAdLoader.this, reporter);
                    ksFeedResponses.add(response);
                }
                if (!finished.get()) {
                    responsesByIndex.put(Integer.toString(index), ksFeedResponses);
                    finishLoad(--pendingCount);
                }
            }
        });
    }

    /**
     * Asks the TOUTIAO SDK for three template ads, sized in dp from config, with a fixed 640 by
     * 320 image size. Each ad gets a download listener before it is wrapped, and no filter-word
     * check is applied.
     */
    private void loadToutiaoExpress(final AdChannel channel, final int index,
                             final RouteItem route) {
        toutiaoExpressSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        PolyLog.info("TT NativeExpressAd setExpressViewAcceptedSize width: " + widthDp + "--height: " + heightDp);

        adNative.loadNativeExpressAd(
                new AdSlot.Builder()
                        .setCodeId(channel.getSlotId())
                        .setSupportDeepLink(true)
                        .setIsAutoPlay(videoAutoPlay)
                        .setAdCount(3)
                        .setExpressViewAcceptedSize((float) widthDp, (float) heightDp)
                        .setImageAcceptedSize(640, 320)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AdErrorReport errReport = new AdErrorReport("onError", message, code);
                        String errorMsg = errReport.toString();
                        PolyLog.info("TT NativeExpressAd " + errorMsg);
                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorMsg);
                        channel.reportRequest(context, false, errorMsg);
                        finishLoad(--pendingCount);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.size() == 0) {
                            AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
                            channel.reportRequest(context, false, "Null or empty ad list");
                            finishLoad(--pendingCount);
                            return;
                        }
                        PolyLog.info("TT NativeExpressAd onNativeExpressAdLoad");
                        toutiaoExpressResponses = new ArrayList<NativeAdsResponse>();
                        reporter.reportTtExpressAds(list);
                        loadedSources.add(route);
                        for (TTNativeExpressAd ttNativeExpressAd : list) {
                            if (ttNativeExpressAd == null)
                                continue;
                            // Only ads of interaction type 4 get a listener; for others this call
                            // does nothing.
                            setupDownloadListener(ttNativeExpressAd);
                            NativeAdsResponse response = new NativeAdsResponse(context, ttNativeExpressAd, channel, MultiSourceAdLoader.this, reporter);
                            toutiaoExpressResponses.add(response);
                        }
                        if (!finished.get()) {
                            responsesByIndex.put(Integer.toString(index), toutiaoExpressResponses);
                            finishLoad(--pendingCount);
                        }
                    }
                });
    }

    /**
     * The listener's only effect is one toast naming the package on the first active download,
     * guarded by the loader-wide downloadToastShown flag.
     */
    private void setupDownloadListener(TTNativeExpressAd ad) {
        if (ad != null && ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                public void onIdle() {
                }

                public void onDownloadActive(long current, long confirm, String app, String apkName) {
                    if (!downloadToastShown) {
                        downloadToastShown = true;
                        Toast.makeText(context, "开始下载 " + apkName, Toast.LENGTH_SHORT).show();
                    }
                }

                public void onDownloadPaused(long current, long confirm, String app, String apkName) {
                }

                public void onDownloadFailed(long current, long confirm, String app, String apkName) {
                }

                public void onDownloadFinished(long current, String fileName, String appName) {
                }

                public void onInstalled(String fileName, String appName) {
                }
            });
        }
    }

    /**
     * Searches for five goods items using the channel's position and search id and the device
     * GUID. Every returned item is wrapped without a filter-word check.
     */
    private void loadEcommerceAd(final AdChannel channel, final int index,
                          final RouteItem route) {
        ecSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        EcSdkManager.search(context, new SearchParams.Builder(
                channel.getPosId())
                .setSize(5)
                .setSearchId(channel.getSdkSearchId())
                .setDeviceId(GlobalConfig.getGuid())
                .build(), new SearchCallback() {
            @Override
            public void onSuccess(@Nullable List<GoodsItem> recommend) {
                if(recommend == null || recommend.isEmpty()){
                    channel.reportRequest(context, false, "onFeedAdLoad: ads null");
                    AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString());
                    finishLoad(--pendingCount);
                    return;
                }
                ecResponses = new ArrayList<>();
                reporter.reportEcommerceAds(recommend);
                loadedSources.add(route);
                for (int i = 0; i < recommend.size(); ++i) {
                    GoodsItem ecFeedAd = recommend.get(i);
                    NativeAdsResponse response = new NativeAdsResponse(context, ecFeedAd, channel, MultiSourceAdLoader.this, reporter);
                    ecResponses.add(response);
                }
                if (!finished.get()) {
                    responsesByIndex.put(Integer.toString(index), ecResponses);
                    finishLoad(--pendingCount);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A search error is logged, reported with its code and message, and counts the
                // route as answered.
                PolyLog.info("EC NativeExpressAD onAdFailed: " + code + "-" + msg);
                channel.reportRequest(context, false, "onNoAD: " + code);
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", code + ":" + msg);
                finishLoad(--pendingCount);
            }
        });
    }

    /**
     * Counts and starts one route by source and style. isStyle chooses the template loader for JD,
     * TOUTIAO, KUAISHOU and GDT and the self-render loader otherwise. A route that cannot run is
     * skipped before pendingCount is raised, so it never holds up delivery.
     */
    private void dispatchLoad(final AdChannel channel, final int index,final RouteItem route) {
        switch (channel.getSource()) {
            case BAIDU: {
                ++pendingCount;
                loadBaiduFeed(channel, index, route);
                break;
            }
            case EC: {
                ++pendingCount;
                loadEcommerceAd(channel, index, route);
                break;
            }
            case FENVEZO: {
                ++pendingCount;
                loadFenvezoNative(channel, index, route);
                break;
            }
            case JD: {
                // The JD loaders cast the context to Activity, so a non-Activity context skips the
                // route without counting it.
                if (!(context instanceof Activity)) {
                    break;
                }
                if (channel.isStyle()) {
                    ++pendingCount;
                    loadJadFeed(channel, index, route);
                    break;
                }
                ++pendingCount;
                loadJadSelfRender(channel, index, route);
                break;
            }
            case TOUTIAO: {
                ++pendingCount;
                if(channel.isStyle()){
                    loadToutiaoExpress(channel, index, route);
                    break;
                }
                loadToutiaoFeed(channel, index, route);
                break;
            }
            case KUAISHOU: {
                if (channel.isStyle()) {
                    ++pendingCount;
                    loadKuaishouFeed(channel, index, route);
                    break;
                }
                ++pendingCount;
                loadKuaishouNative(channel, index, route);
                break;
            }
            case HUAWEI: {
                ++pendingCount;
                loadHuaweiNative(channel, index, route);
                break;
            }
            case SOUGOU: {
                // SOUGOU needs at least one template and an Activity context. If either is
                // missing, an error is logged and the route is skipped without being counted.
                final ArrayList<Integer> templates = config.getSougouAdTemplates();
                if (templates == null || templates.size() == 0) {
                    PolyLog.error("请求搜狗SDK广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式，addSougouAdTemplate可以调用多次设置接收多个广告样式");
                    break;
                }
                if (!(context instanceof Activity)) {
                    PolyLog.error("请求搜狗SDK模板广告必须传入Activity类型Context");
                    break;
                }
                ++pendingCount;
                if (channel.isStyle()) {
                    loadSougouFeed(channel, index, route);
                    break;
                }
                sougouFallback();
                break;
            }
            case GDT: {
                ++pendingCount;
                if (channel.isStyle()) {
                    loadGdtExpress(channel, index, route);
                    break;
                }
                loadGdtUnified(channel, index, route);
                break;
            }
        }
    }

    /**
     * Loads HUAWEI native ads. Each loaded-listener call adds one ad to a shared list, which is
     * handed to onHuaweiLoaded once the loader reports it is no longer loading. The ad listener
     * carries failures and shown-ad events.
     */
    private void loadHuaweiNative(final AdChannel channel, final int index,
                           final RouteItem route) {
        huaweiSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, channel.getSlotId());
        // The video starts muted when the config has sound off.
        VideoConfiguration videoConfiguration = (new VideoConfiguration.Builder()).setStartMuted(!config.isVideoVoiceOn()).build();
        builder.setNativeAdOptions(new NativeAdConfiguration.Builder()
                .setVideoConfiguration(videoConfiguration)
                .setRequestCustomDislikeThisAd(true)
                .setChoicesPosition(4)
                .build());

        final List<com.huawei.hms.ads.nativead.NativeAd> ads = new ArrayList<>();

        builder.setNativeAdLoadedListener(new com.huawei.hms.ads.nativead.NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.huawei.hms.ads.nativead.NativeAd huaweiAd) {
                ads.add(huaweiAd);
                // huaweiLoader is assigned only after build, so an ad delivered before that is
                // collected but not handed on by this call.
                if (huaweiLoader != null && !huaweiLoader.isLoading()) {
                    onHuaweiLoaded(ads, channel, index, route);
                }
            }
        });

        builder.setAdListener(new AdListener() {

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                PolyLog.info("HW NativeAd onAdImpression");
                if (!huaweiImpressed) {
                    huaweiImpressed = true;
                    reporter.reportEvent("AD_SHOW");
                    channel.reportImpression(context);
                    // The first impression is forwarded to the first HUAWEI response's action
                    // listener.
                    huaweiResponses.get(0).getActionListener().onAdShow();
                }

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                PolyLog.info("HW NativeAd onAdOpened");
                reporter.reportEvent("AD_OPEN");
            }

            @Override
            public void onAdFailed(int errorCode) {
                AdErrorReport error = new AdErrorReport("onAdFailed", "", errorCode);
                final String errString = error.toString();
                PolyLog.info("HW NativeAd " + errString);
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errString);
                channel.reportRequest(context, false, errString);
                // A failure is reported on the channel and counts the route as answered.
                finishLoad(--pendingCount);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLeave() {
                super.onAdLeave();
                PolyLog.info("HW NativeAd onAdLeave");
                reporter.reportEvent("AD_LEFT_APP");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                PolyLog.info("HW NativeAd onAdClicked");
                reporter.reportEvent("AD_CLICK");
                channel.reportClick(context);
                huaweiResponses.get(0).getActionListener().onAdClick();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        huaweiLoader = builder.build();
        AdParam adParam = new AdParam.Builder().setRequestLocation(true)
                .build();
        huaweiLoader.loadAd(adParam);
    }

    // Non-template Sogou ads are not loaded.
    private void sougouFallback() {
    }

    /**
     * Requests ten GDT template ads. Each render, exposure, click, close and overlay callback
     * finds its response by comparing the express view by identity, so the event reaches that ad's
     * action listener.
     */
    private void loadGdtExpress(final AdChannel channel, final int index,
                         final RouteItem route) {
        gdtExpressSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                PolyLog.info("GDT NativeExpressAD onNoAD");
                AdErrorReport errReport = new AdErrorReport("onNoAD", adError);
                String errorMsg = errReport.toString();
                // Load failures are reported at position 0.
                reporter.reportEventForIndexWithInfo("AD_SOURCE_RESPONSE1", errorMsg, 0);
                channel.reportRequest(context, false, errorMsg);
                finishLoad(--pendingCount);
            }

            public void onADLoaded(List<NativeExpressADView> list) {
                if (list == null || list.size() == 0) {
                    AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                    channel.reportRequest(context, false, "Null or empty ad list");
                    reporter.reportEventForIndexWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString(), 0);
                    finishLoad(--pendingCount);
                    return;
                }
                PolyLog.info("GDT NativeExpressAD onADLoaded");
                gdtExpressResponses = new ArrayList<NativeAdsResponse>();
                reporter.reportGdtExpressAds(list);
                loadedSources.add(route);
                for (NativeExpressADView view : list) {
                    if (view == null)
                        continue;
                    if (isDuplicateAd(view)) {
                        channel.reportRequest(context, true, "200013");
                        continue;
                    }
                    // Surviving views are wrapped with config, in a different argument order from
                    // the other constructors.
                    NativeAdsResponse response = new NativeAdsResponse(context, view, channel, config, MultiSourceAdLoader.this, reporter);
                    gdtExpressResponses.add(response);
                }
                if (!finished.get()) {
                    responsesByIndex.put(Integer.toString(index), gdtExpressResponses);
                    finishLoad(--pendingCount);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView expressView) {
                PolyLog.info("GDT NativeExpressAD onRenderFail");
                // Both render outcomes set rendered to true; only the event name and the listener
                // method differ.
                for (NativeAdsResponse response : gdtExpressResponses) {
                    if (response.getExpressAdView() == expressView) {
                        response.setRendered(true);
                        reporter.reportEventForIndex("AD_RENDER_RESULT1", gdtExpressResponses.indexOf(response));
                        response.getActionListener().onExpressRenderFail("GDT NativeExpressAd onRenderFail");
                        break;
                    }
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView expressView) {
                PolyLog.info("GDT NativeExpressAD onRenderSuccess");
                for (NativeAdsResponse response : gdtExpressResponses) {
                    if (response.getExpressAdView() == expressView) {
                        response.setRendered(true);
                        reporter.reportEventForIndex("AD_RENDER_RESULT", gdtExpressResponses.indexOf(response));
                        response.getActionListener().onExpressRenderSuccess(expressView, -1f, -1f);
                        break;
                    }
                }
            }

            @Override
            public void onADExposure(NativeExpressADView expressView) {
                PolyLog.info("GDT NativeExpressAD onADExposure");
                for (NativeAdsResponse response : gdtExpressResponses) {
                    if (response.getExpressAdView() == expressView) {
                        channel.reportImpression(context);
                        reporter.reportEventForIndex("AD_SHOW", gdtExpressResponses.indexOf(response));
                        response.getActionListener().onAdShow();
                        break;
                    }
                }
            }

            @Override
            public void onADClicked(NativeExpressADView expressView) {
                PolyLog.info("GDT NativeExpressAD onADClicked");
                for (NativeAdsResponse response : gdtExpressResponses) {
                    if (response.getExpressAdView() == expressView) {
                        channel.reportClick(context);
                        reporter.reportEventForIndex("AD_CLICK", responses.indexOf(response));
                        response.getActionListener().onAdClick();
                        break;
                    }
                }
            }

            @Override
            public void onADClosed(NativeExpressADView expressView) {
                PolyLog.info("GDT NativeExpressAD onADClosed");
                for (NativeAdsResponse response : gdtExpressResponses) {
                    if (response.getExpressAdView() == expressView) {
                        channel.reportClose(context);
                        reporter.reportEventForIndex("AD_CLOSE", gdtExpressResponses.indexOf(response));
                        response.getActionListener().onAdClose("");
                        break;
                    }
                }
            }

            public void onADOpenOverlay(NativeExpressADView view) {
                PolyLog.info("GDT NativeExpressAD onADOpenOverlay");
                for (NativeAdsResponse response : gdtExpressResponses) {
                    if (response.getExpressAdView() == view) {
                        reporter.reportEventForIndex("AD_OPEN_OVERLAY", gdtExpressResponses.indexOf(response));
                        break;
                    }
                }
            }

            public void onADCloseOverlay(NativeExpressADView view) {
                PolyLog.info("GDT NativeExpressAD onADCloseOverlay");
                for (NativeAdsResponse response : gdtExpressResponses) {
                    if (response.getExpressAdView() == view) {
                        reporter.reportEventForIndex("AD_CLOSE_OVERLAY", gdtExpressResponses.indexOf(response));
                        break;
                    }
                }
            }

            public void onADLeftApplication(NativeExpressADView view) {
                PolyLog.info("GDT NativeExpressAD onADLeftApplication");
                for (NativeAdsResponse response : gdtExpressResponses) {
                    if (response.getExpressAdView() == view) {
                        reporter.reportEventForIndex("AD_LEFT_APP", gdtExpressResponses.indexOf(response));
                        break;
                    }
                }
            }
        };
        // A heightDp of 0 is passed as -2; the width is used as given.
        gdtExpressAd = new NativeExpressAD(context,
                new ADSize(widthDp, heightDp == 0 ? -2 : heightDp),
                channel.getSlotId(), listener);
        // Autoplay on maps to policy 1 and off to 2, and the same value is used in the video
        // option and in setVideoPlayPolicy. Sound off gives a muted autoplay.
        int videoPolicy = 1;
        if (!videoAutoPlay) {
            videoPolicy = 2;
        }
        gdtExpressAd.setVideoOption(new com.qq.e.ads.cfg.VideoOption.Builder()
                .setAutoPlayPolicy(videoPolicy)
                .setAutoPlayMuted(!videoSoundOn)
                .build());
        gdtExpressAd.setVideoPlayPolicy(videoAutoPlay ? 1 : 2);
        if (capabilities != null) {
            capabilities.getGdtImeiCallback();
            throw null;
        }
        // Confirmation on keeps the SDK's default policy; off turns confirmation off.
        gdtExpressAd.setDownAPPConfirmPolicy(confirmDownload ? DownAPPConfirmPolicy.Default : DownAPPConfirmPolicy.NOConfirm);
        gdtExpressAd.loadAD(10);
    }

    /**
     * Loads GDT self-render ads, with the count taken from config.
     */
    private void loadGdtUnified(final AdChannel channel, final int index,
                         final RouteItem route) {
        gdtSlot = channel;
        final AdReporter reporter = new AdReporter(context, channel);
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list == null || list.size() == 0) {
                    AdFeedbackInfo nullReport = new AdFeedbackInfo("error", "Null or empty ad list");
                    channel.reportRequest(context, false, "Null or empty ad list");
                    reporter.reportEventForIndexWithInfo("AD_SOURCE_RESPONSE1", nullReport.getPayload().toString(), 0);
                    finishLoad(--pendingCount);
                    return;
                }
                // When the config is not marked native and the first ad has pattern type 2, the
                // whole batch is dropped and the route is only counted.
                if (!config.isNativeAd() && list.get(0).getAdPatternType() == 2) {
                    finishLoad(--pendingCount);
                    return;
                }
                PolyLog.info("GDTNativeSelfRenderAd onADLoaded");
                reporter.reportGdtUnifiedAds(list);
                loadedSources.add(route);
                gdtUnifiedResponses = new ArrayList<NativeAdsResponse>();
                for (NativeUnifiedADData unifiedAd : list) {
                    if (unifiedAd == null)
                        continue;
                    if (isDuplicateAd(unifiedAd)) {
                        channel.reportRequest(context, true, "200013");
                        continue;
                    }
                    NativeAdsResponse response = new NativeAdsResponse(context, unifiedAd, config, channel, MultiSourceAdLoader.this, reporter);
                    gdtUnifiedResponses.add(response);
                }
                if (!finished.get()) {
                    responsesByIndex.put(Integer.toString(index), gdtUnifiedResponses);
                    finishLoad(--pendingCount);
                }
            }

            // No ad is reported at position 0 and counts the route as answered.
            public void onNoAD(AdError adError) {
                AdErrorReport errReport = new AdErrorReport("onNoAD", adError);
                String errorMsg = errReport.toString();
                PolyLog.info(errorMsg);
                reporter.reportEventForIndexWithInfo("AD_SOURCE_RESPONSE1", errorMsg, 0);
                channel.reportRequest(context, false, errorMsg);
                finishLoad(--pendingCount);
            }
        };


        gdtUnifiedAd = new NativeUnifiedAD(context, channel.getSlotId(), listener);
        if (capabilities != null) {
            capabilities.getGdtImeiCallback();
            throw null;
        }
        gdtUnifiedAd.setDownAPPConfirmPolicy(confirmDownload ?
                DownAPPConfirmPolicy.Default : DownAPPConfirmPolicy.NOConfirm);
        gdtUnifiedAd.setVideoPlayPolicy(config.isVideoAutoPlay() ? 1 : 2);
        gdtUnifiedAd.setVideoADContainerRender(1);
        gdtUnifiedAd.loadData(config.getRequestAdCount());
    }

    /**
     * Passes percent as app progress for the response's position in the delivered list. Any
     * exception, such as one from a null reporter, is swallowed.
     */
    @Override
    public void onFailure(NativeAdsResponse response, int percent, AdReporter reporter) {
        try {
            reporter.setAppProgress(responses.indexOf(response), percent);
        } catch (Exception e) {

        }
    }

    /**
     * Records status i for the response's position, with exceptions ignored the same way.
     */
    @Override
    public void onResponse(NativeAdsResponse response, int i, AdReporter reporter) {
        try {
            reporter.setAppStatus(responses.indexOf(response), i);
        } catch (Exception ignored) {

        }
    }

    /**
     * Drops only the reference to the FENVEZO video ad; no other state is reset.
     */
    public void releaseVideoAd() {
        if (videoAd != null) {
            videoAd = null;
        }
    }
}
