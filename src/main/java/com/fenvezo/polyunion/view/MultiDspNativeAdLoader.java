/*
 * Loads native ads for one aggregate ad slot from a single demand source and hands the results to
 * the owning NativeAd. The constructor copies the request settings into fields and then calls
 * dispatchLoad, which picks a source-specific loader from the slot's source and its style flag.
 * Most loaders share one contract. On an error or an empty result they report the failure and call
 * nativeAd.requestNextDsp so the owner can try another source. On success they call
 * finishRequest(true), wrap each usable ad in a NativeAdsResponse and pass the adResponses list to
 * onAdReady. Later event callbacks, and the NativeAdsCallback overrides, find a response's
 * position in adResponses and report by that index, so the list must match what was handed out.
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
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.util.AdConfigStore;
import com.fenvezo.polyunion.util.AdFilter;
import com.fenvezo.polyunion.util.AdSdkInitializer;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.sdk.ecommerce.EcSdkManager;
import com.fenvezo.sdk.ecommerce.impl.GoodsItem;
import com.fenvezo.sdk.ecommerce.request.SearchParams;
import com.fenvezo.sdk.ecommerce.listener.SearchCallback;
import com.fenvezo.union.API;
import com.fenvezo.union.NativeVideoAd;
import com.fenvezo.union.NativeVideoAdListener;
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
import java.util.List;

/**
 * 调dsp原生广告的公共类
 */
public class MultiDspNativeAdLoader extends NativeAdsCallback {

    AdCapabilities dspConfig;
    /**
     * 聚合广告位ID。
     */
    String slotId;
    /**
     * Dsp广告位。
     */
    private AdSlotGroup.AdChannel adSlot;
    /**
     * Used as a plain Context by most loaders, and cast to Activity on the SOUGOU and JD paths;
     * dispatchLoad checks instanceof Activity for those sources before any cast happens.
     */
    Context context;
    /**
     * Replaced from the request config in the constructor. The GDT express and KS feed loaders
     * read this field, while the Sogou, Huawei and GDT unified loaders read the config directly,
     * so both must agree.
     */
    boolean videoVoiceOn = false;
    /**
     * Copied from the config; it drives the GDT express auto-play policy, the TOUTIAO express
     * setIsAutoPlay flag and the FENVEZO video auto-play setting.
     */
    private boolean videoAutoPlay;
    /**
     * When true, GDT uses DownAPPConfirmPolicy.Default and Baidu uses download policy 1; when
     * false, GDT uses NOConfirm and Baidu uses policy 3.
     */
    boolean confirmDownloadWithoutWifi = true;
    /**
     * Taken from the DSP slot's style flag in the constructor; dispatchLoad uses it to choose
     * between the two loaders offered for KUAISHOU, SOUGOU, GDT and TOUTIAO.
     */
    private boolean isVideoAd = false;

    /**
     * Pixel sizes feed only the TOUTIAO feed image size, and dp sizes feed the GDT express ADSize
     * and the TOUTIAO express view size; all four start at 0 until the constructor copies them
     * from the config.
     */
    private int heightDp = 0, widthDp = 0, heightPx, widthPx;

    /**
     * The default of 1 is replaced by the config's requested count; the KS loaders cap it at 5
     * before sending it, and GDT express passes it unchanged to loadAD.
     */
    private int adCount = 1;
    /**
     * Bound to the DSP slot in the constructor; every SDK callback reports its load results and
     * per-ad events through this one instance.
     */
    public AdReporter reporter;

    //-------------------------------- 头条
    boolean downloadToastShown;

    /**
     * 华为的内联广告
     */
    NativeAdLoader huaweiLoader;
    /**
     * 优量汇自渲染广告
     */
    NativeUnifiedAD gdtUnifiedAd;
    /**
     * 优量汇模板广告
     */
    NativeExpressAD gdtExpressAd;
    /**
     * Holds the caller's request settings; several loaders read options from it at request time
     * instead of from the copied fields, such as Sogou templates, the native-ad flag and the spec
     * height for JD.
     */
    private AdRequestConfig requestConfig;


    /**
     * Created before the slot-ID check so it exists even when the constructor returns early; used
     * to move FENVEZO SDK callbacks onto the main thread.
     */
    Handler mainHandler;
    /**
     * The shared HUAWEI AdListener gets no per-ad argument, so this flag limits impression
     * reporting to the first onAdImpression seen by this loader.
     */
    private boolean impressionReported;
    /**
     * Set on the first JD onAdExposure so later exposure callbacks from the same JadFeed do not
     * report AD_SHOW or call onAdShow again.
     */
    private boolean jdExposureReported;

    /**
     * Starts a load as soon as the object is built; there is no separate start call, so
     * constructing the loader is the request.
     */
    public MultiDspNativeAdLoader(Context context, NativeAd nativeAd, AdSlotGroup.AdChannel dspSlot, AdRequestConfig config) {
        mainHandler = new Handler(Looper.getMainLooper());
        // A null or blank DSP slot ID ends construction before any field is assigned. The failure
        // goes to the parameter's listener because this.nativeAd is still null here, and reporter
        // and adResponses stay null for this instance.
        if (dspSlot.getSlotId() == null || "".equals(dspSlot.getSlotId().trim())) {
            nativeAd.getAdListener().onAdFailed("adslotid is null");
            return;
        }
        requestConfig = config;
        this.slotId = config.getSlotId();
        this.adSlot = dspSlot;
        this.context = context;
        this.nativeAd = nativeAd;
        widthPx = config.getWidthPX();
        heightPx = config.getHeightPX();
        heightDp = config.getHeightDp();
        widthDp = config.getWidthDp();
        // The style flag of the DSP slot decides the load variant; for example, a GDT slot with
        // style true loads express views, otherwise self-rendered data.
        this.isVideoAd = adSlot.isStyle();
        videoAutoPlay = config.isVideoAutoPlay();

        dspSlot.getSlotId();
        // Starts as an empty list so loaders that append rather than replace (FENVEZO, EC, KS
        // native and TOUTIAO feed) and the index lookups in the callbacks never see null after a
        // normal construction.
        adResponses = new ArrayList<>();

        adCount = config.getRequestAdCount();
        videoVoiceOn = config.isVideoVoiceOn();
        confirmDownloadWithoutWifi = config.isConfirmDownloadWithoutWifi();
        config.getDownloadPopConfig();

        // The reporter is tied to the same DSP slot, and recordRequestStart runs before
        // dispatchLoad so the start is recorded before any SDK callback can report a result.
        reporter = new AdReporter(context, dspSlot);
        dspSlot.recordRequestStart();
        // This must stay the last step, because every loader reads the fields assigned above, such
        // as sizes, counts, flags and the reporter.
        dispatchLoad();
    }

    /**
     * The responses most recently handed to onAdReady; most loaders replace it on success. Its
     * positions serve as the indexes passed to reporter.reportEventForIndex and related calls.
     */
    List<NativeAdsResponse> adResponses;
    /**
     * The owner of this load. It receives ready lists via getAdListener().onAdReady, is told the
     * request ended via finishRequest, and is asked to try another source via requestNextDsp.
     */
    private NativeAd nativeAd;

    public void release() {

    }


    /**
     * Builds a Sogou client from the slot's app ID and slot ID plus every configured template,
     * then fetches feed ads; dispatchLoad only calls this after checking the templates are
     * non-empty and the context is an Activity.
     */
    private void loadSougouFeed() {

        AdClient.Builder clientBuilder = AdClient.newClient(context.getApplicationContext()).pid(adSlot.getAppId()).mid(adSlot.getSlotId());
        ArrayList<Integer> templates = requestConfig.getSougouAdTemplates();
        // The null check in the loop condition makes a null template list add nothing; templates
        // are added in list order, each call returning the builder that the next one extends.
        for (int i = 0; templates != null && i < templates.size(); i++) {
            int template = templates.get(i);
            clientBuilder = clientBuilder.addAdTemplate(template);
        }
        AdClient client = clientBuilder.create();

        // Muting is the inverse of the voice flag and applies to both the detail page and
        // auto-play; auto-play maps true to ALWAYS and false to NEVER, with no network-based
        // choice.
        VideoOption videoOption = new VideoOption.Builder()
                .setDetailPageMuted(!requestConfig.isVideoVoiceOn())
                .setAutoPlayMuted(!requestConfig.isVideoVoiceOn())
                .setAutoPlayPolicy(
                        requestConfig.isVideoAutoPlay() ?
                                VideoOption.AutoPlayPolicy.ALWAYS : VideoOption.AutoPlayPolicy.NEVER)
                .build();

        // The Activity cast depends on dispatchLoad having rejected non-Activity contexts for the
        // SOUGOU source; the extra data and notification flag come from the config and
        // GlobalConfig.
        client.with((Activity) context).setExtraData(requestConfig.getSougouExtraDatas())
                .setVideoOption(videoOption).isShowNotifyDownLoadStatus(GlobalConfig.isShowSgNotifyDownloadStatus())
                .fetchSGFeedAd(new SGAdNative.SGFeedAdListener() {
                    // An SDK error is logged, reported as AD_SOURCE_RESPONSE1, recorded as a
                    // failed request on the slot and then handed to the owner so the next source
                    // can be tried.
                    public void onError(SGAdError error) {


                        String msg = new AdErrorReport("onError", error).toString();
                        PolyLog.info("SG NativeExpressAd " + msg);

                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                        adSlot.reportRequest(context, false, msg);

                        nativeAd.requestNextDsp(msg);

                    }

                    public void onSGFeedLoad(List<SGFeedAd> nad) {

                        // A null or empty list is treated like an error: the same failure report
                        // is sent and the chain moves to the next source, so onAdReady is never
                        // called with nothing from this path.
                        if (nad == null || nad.size() == 0) {
                            AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");

                            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                            adSlot.reportRequest(context, false, "Null or empty ad list");
                            nativeAd.requestNextDsp("Null or empty ad list");
                            return;
                        }
                        reporter.reportSogouFeedAds(nad);
                        PolyLog.info("SG NativeExpressAd onSGFeedLoad");
                        // The list is replaced rather than appended to, so indexes reported later
                        // refer only to this batch.
                        adResponses = new ArrayList<>();
                        nativeAd.finishRequest(true);

                        // This path runs no AdFilter or blocked-word check; only null entries are
                        // skipped, and each kept ad is recorded on the slot as a successful
                        // request.
                        for (SGFeedAd ad : nad) {
                            if (ad == null) {
                                continue;
                            }

                            adSlot.reportRequest(context, true, "");
                            NativeAdsResponse response = new NativeAdsResponse(context, ad, adSlot, MultiDspNativeAdLoader.this, reporter);
                            adResponses.add(response);
                        }
                        nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
                    }
                });
    }

    /**
     * Loads GDT template (express) views. The listener maps each view-level callback back to its
     * NativeAdsResponse by comparing view identity with getExpressAdView, then reports by the
     * response's index in adResponses.
     */
    private void loadGdtExpress() {

        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {

            public void onADClicked(NativeExpressADView adView) {

                PolyLog.info("GDT NativeExpressAD onADClicked");
                // Views that were filtered or blocked have no response in the list, so clicks on
                // them match nothing and produce no report or action callback.
                for (NativeAdsResponse r : adResponses) {
                    if (r.getExpressAdView() == adView) {
                        adSlot.reportClick(context);
                        reporter.reportEventForIndex("AD_CLICK", adResponses.indexOf(r));
                        r.getActionListener().onAdClick();
                        break;
                    }
                }

            }

            public void onADCloseOverlay(NativeExpressADView adView) {
                PolyLog.info("GDT NativeExpressAD onADCloseOverlay");
                for (NativeAdsResponse r : adResponses) {
                    if (r.getExpressAdView() == adView) {
                        reporter.reportEventForIndex("AD_CLOSE_OVERLAY", adResponses.indexOf(r));
                        break;
                    }
                }
            }

            public void onADClosed(NativeExpressADView adView) {
                PolyLog.info("GDT NativeExpressAD onADClosed");

                // A close is recorded on the slot, reported by index and then forwarded to the
                // response's own action listener with an empty reason.
                for (NativeAdsResponse r : adResponses) {
                    if (r.getExpressAdView() == adView) {
                        adSlot.reportClose(context);
                        reporter.reportEventForIndex("AD_CLOSE", adResponses.indexOf(r));
                        r.getActionListener().onAdClose("");
                        break;
                    }
                }

            }

            public void onADExposure(NativeExpressADView adView) {

                PolyLog.info("GDT NativeExpressAD onADExposure");
                // Exposure is counted on the slot and forwarded as onAdShow only for a view that
                // was wrapped, found by the same identity match as the other callbacks.
                for (NativeAdsResponse r : adResponses) {
                    if (r.getExpressAdView() == adView) {
                        adSlot.reportImpression(context);
                        reporter.reportEventForIndex("AD_SHOW", adResponses.indexOf(r));
                        r.getActionListener().onAdShow();
                        break;
                    }
                }

            }

            public void onADLeftApplication(NativeExpressADView adView) {
                PolyLog.info("GDT NativeExpressAD onADLeftApplication");
                for (NativeAdsResponse r : adResponses) {
                    if (r.getExpressAdView() == adView) {
                        reporter.reportEventForIndex("AD_LEFT_APP", adResponses.indexOf(r));
                        break;
                    }
                }
            }

            public void onADLoaded(List<NativeExpressADView> adList) {
                // Empty results are reported at index 0 and use a different reason text for
                // requestNextDsp than for the slot report.
                if (adList == null || adList.size() == 0) {
                    AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");
                    adSlot.reportRequest(context, false, "Null or empty ad list");
                    reporter.reportEventForIndexWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString(), 0);
                    nativeAd.requestNextDsp("onADLoaded: list null");
                    return;
                }
                PolyLog.info("GDT NativeExpressAD onADLoaded");
                // Duplicates are removed before reporting, so reportGdtExpressAds sees the
                // deduplicated list but not yet the AdFilter result.
                adList = AdUiUtils.removeDuplicateExpressViews(adList);
                adResponses = new ArrayList<>();

                reporter.reportGdtExpressAds(adList);
                nativeAd.finishRequest(true);
                // AdFilter runs after finishRequest. Ads blocked by filter words still count as
                // successful requests, but carry the code 200013 instead of an empty reason, and
                // are left out of adResponses.
                adList = AdFilter.filterGdtExpressAds(adList, MultiDspNativeAdLoader.this.adSlot, context);
                for (NativeExpressADView expressAd : adList) {
                    if (expressAd == null) {
                        continue;
                    }
                    if (isBlockedGdtExpressAd(expressAd)) {
                        adSlot.reportRequest(context, true, "200013");
                        continue;
                    }
                    adSlot.reportRequest(context, true, "");
                    NativeAdsResponse response = new NativeAdsResponse(context, expressAd, adSlot, requestConfig, MultiDspNativeAdLoader.this, reporter);
                    adResponses.add(response);
                }
                // onAdReady is called even when filtering and blocking have left the list empty.
                nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
            }

            public void onADOpenOverlay(NativeExpressADView adView) {
                PolyLog.info("GDT NativeExpressAD onADOpenOverlay");
                for (NativeAdsResponse r : adResponses) {
                    if (r.getExpressAdView() == adView) {
                        reporter.reportEventForIndex("AD_OPEN_OVERLAY", adResponses.indexOf(r));
                        break;
                    }
                }
            }

            public void onNoAD(AdError error) {
                PolyLog.info("GDT NativeExpressAD onNoAD");
                String msg = new AdErrorReport("onNoAD", error).toString();
                reporter.reportEventForIndexWithInfo("AD_SOURCE_RESPONSE1", msg, 0);
                adSlot.reportRequest(context, false, msg);
                nativeAd.requestNextDsp(msg);
            }

            public void onRenderFail(NativeExpressADView adView) {
                PolyLog.info("GDT NativeExpressAD onRenderFail");
                // Both render callbacks set the rendered flag, so it marks that rendering
                // finished, not that it succeeded; only the reported event name and the listener
                // method differ.
                for (NativeAdsResponse response : adResponses) {
                    if (response.getExpressAdView() != adView) {
                        continue;
                    }
                    response.setRendered(true);
                    reporter.reportEventForIndex("AD_RENDER_RESULT1", adResponses.indexOf(response));
                    response.getActionListener().onExpressRenderFail("GDT NativeExpressAd onRenderFail");
                    break;
                }
            }

            public void onRenderSuccess(NativeExpressADView adView) {
                PolyLog.info("GDT NativeExpressAD onRenderSuccess");

                for (NativeAdsResponse response : adResponses) {
                    if (response.getExpressAdView() != adView) {
                        continue;
                    }
                    response.setRendered(true);
                    reporter.reportEventForIndex("AD_RENDER_RESULT", adResponses.indexOf(response));
                    // The express view itself is passed on with -1 for both size arguments.
                    response.getActionListener().onExpressRenderSuccess(adView, -1.0F, -1.0F);
                    break;
                }
            }
        };
        // A height of 0 from the config is sent to ADSize as -2 rather than 0; the width is passed
        // as given in dp.
        gdtExpressAd = new NativeExpressAD(context,
                new ADSize(widthDp, heightDp == 0 ? -2 : heightDp),
                adSlot.getSlotId(),
                adListener);

        // Auto-play maps to policy value 1 when enabled and 2 otherwise; the same mapping is used
        // again for setVideoPlayPolicy below.
        int autoPlay = videoAutoPlay ? 1 : 2;
        com.qq.e.ads.cfg.VideoOption videoOption = new com.qq.e.ads.cfg.VideoOption.Builder().setAutoPlayPolicy(autoPlay).setAutoPlayMuted(!videoVoiceOn).build();
        gdtExpressAd.setVideoOption(videoOption);
        gdtExpressAd.setVideoPlayPolicy(videoAutoPlay ? 1 : 2);
        if (dspConfig != null) {
            dspConfig.getGdtDownloadPolicy();
            throw null;
        }
        // The policy is chosen from confirmDownloadWithoutWifi: Default when true, NOConfirm when
        // false.
        gdtExpressAd.setDownAPPConfirmPolicy(confirmDownloadWithoutWifi ?
                DownAPPConfirmPolicy.Default : DownAPPConfirmPolicy.NOConfirm);
        // The request asks for adCount ads, which comes from the config's requested count.
        gdtExpressAd.loadAD(adCount);
    }

    /**
     * Loads Baidu feed ads through BaiduNativeManager, which is kept in the baiduManager field;
     * results go through the blocked-word check and the usual response wrapping.
     */
    private void loadBaiduFeed() {
        baiduManager = new BaiduNativeManager(context, adSlot.getSlotId());
        if (dspConfig != null) {
            dspConfig.getBaiduDownloadPolicy();
            throw null;
        }
        // Maps the confirmation flag to Baidu download policy 1 when true and 3 when false.
        int downloadPolic = confirmDownloadWithoutWifi ? 1 : 3;

        RequestParameters parameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(downloadPolic)
                .build();
        BaiduNativeManager.FeedAdListener listener = new BaiduNativeManager.FeedAdListener() {
            // This callback only logs. The reporting and requestNextDsp path for Baidu is in
            // onNoAd and in the empty-list branch of onNativeLoad.
            public void onNativeFail(int reason, String message) {
                String errorLog = "errorCode:" + reason + "msg:" + message;
                PolyLog.info("BaiduSDK FeedAd onNativeFail: " + errorLog);
            }

            public void onNativeLoad(List<NativeResponse> ads) {

                if (ads == null || ads.size() == 0) {
                    AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");

                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                    adSlot.reportRequest(context, false, "Null or empty ad list");
                    nativeAd.requestNextDsp("Null or empty ad list");
                    return;
                }
                PolyLog.info("BaiduSDK FeedAd onNativeLoad");
                // The slot's style flag is passed along with the raw list, before AdFilter and the
                // blocked-word check run.
                reporter.reportBaiduAds(ads, adSlot.isStyle());
                nativeAd.finishRequest(true);
                adResponses = new ArrayList<>();

                // Filtering happens after finishRequest and after the list is replaced, so
                // adResponses receives only ads that pass both AdFilter and isBlockedBaiduAd.
                ads= AdFilter.filterBaiduAds(ads,adSlot,context);
                for (NativeResponse ad : ads) {
                    if (ad == null) {
                        continue;
                    }
                    if (isBlockedBaiduAd(ad)) {
                        adSlot.reportRequest(context, true, "200013");
                        continue;
                    }
                    adSlot.reportRequest(context, true, "");
                    NativeAdsResponse response = new NativeAdsResponse(context, ad, adSlot, MultiDspNativeAdLoader.this, requestConfig, reporter);
                    adResponses.add(response);
                }
                nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
            }

            // The video download and landing-page events are reported without an index, because
            // the listener is shared by every ad in the batch.
            public void onVideoDownloadFailed() {
                reporter.reportEvent("VIDEO_LOAD_RESULT1");
            }

            @Override
            public void onLpClosed() {
                reporter.reportEvent("AD_CLOSE_OVERLAY");
            }

            public void onVideoDownloadSuccess() {
                reporter.reportEvent("VIDEO_LOAD_RESULT");
            }

            // No-ad errors are wrapped with their code, reported, recorded on the slot as a
            // failure and passed to requestNextDsp.
            public void onNoAd(int errCode, String errMsg) {

                String msg = new AdErrorReport("onLoadFail", errMsg, errCode).toString();
                PolyLog.info("BaiduSDK FeedAd " + msg);

                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                adSlot.reportRequest(context, false, msg);

                nativeAd.requestNextDsp(msg);
            }
        };
        baiduManager.loadFeedAd(parameters, listener);
    }

    /**
     * 百度内联数据管理器。
     */
    BaiduNativeManager baiduManager;

    /**
     * Receives the whole HUAWEI batch collected by loadHuaweiNative. Unlike the other sources, it
     * falls through to the next source when blocking leaves nothing, and it reports the batch and
     * calls finishRequest only after at least one ad survives.
     */
    private void onHuaweiAdsLoaded(List<com.huawei.hms.ads.nativead.NativeAd> ads) {
        if (ads == null || ads.isEmpty()) {
            String msg = new AdFeedbackInfo("error", "Null or empty ad list").getPayload().toString();
            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
            adSlot.reportRequest(context, false, msg);
            nativeAd.requestNextDsp(msg);
            return;
        }

        PolyLog.info("HW NativeAd onLoaded");
        // The list is replaced before filtering. Each ad blocked by filter words is recorded as a
        // successful request with code 200013 and then skipped.
        adResponses = new ArrayList<>();
        for (com.huawei.hms.ads.nativead.NativeAd ad : ads) {
            if (ad == null) {
                continue;
            }
            if (isBlockedHuaweiAd(ad)) {
                adSlot.reportRequest(context, true, "200013");
                continue;
            }
            adSlot.reportRequest(context, true, "");
            NativeAdsResponse response =
                    new NativeAdsResponse(
                            context, ad, adSlot, MultiDspNativeAdLoader.this, reporter);
            adResponses.add(response);
        }
        // If every ad was null or blocked, the failure is reported and requestNextDsp runs;
        // finishRequest has not been called yet on this path.
        if (adResponses.isEmpty()) {
            String msg = new AdFeedbackInfo("error", "Null or empty ad list").getPayload().toString();
            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
            adSlot.reportRequest(context, false, msg);
            nativeAd.requestNextDsp(msg);
            return;
        }
        // The unfiltered batch is reported, so blocked ads appear in the report even though they
        // are not in adResponses.
        reporter.reportHuaweiAds(ads);
        nativeAd.finishRequest(true);
        nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
    }

    /**
     * Appends to the existing list instead of replacing it, and a null list adds nothing. No
     * per-ad reportRequest is made here, and finishRequest runs before the wrapping.
     */
    private void onFenvezoVideoReady(ArrayList<NativeVideoResponse> list) {
        nativeAd.finishRequest(true);


        for (int i = 0; list != null && i < list.size(); i++) {
            NativeVideoResponse response = list.get(i);
            NativeAdsResponse arp = new NativeAdsResponse(context, response, adSlot, this, reporter);
            adResponses.add(arp);
        }
        nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
    }

    NativeVideoAd nativeVideoAd;

    /**
     * Builds the FENVEZO API descriptor from the slot's channel (turned into a string by
     * concatenation), app ID, slot ID, criteria ID and search ID. It then creates a NativeVideoAd
     * with the global app ID and the slot's position ID and attaches a listener.
     */
    private void loadFenvezoVideo() {
        API api = new API("" + adSlot.getChannel(), adSlot.getAppId(), adSlot.getSlotId(), adSlot.getCriteriaId(), adSlot.getSdkSearchId());
        nativeVideoAd = new NativeVideoAd(context, VideoLayoutType.Normal, GlobalConfig.appId, adSlot.getPosId(), api);
        nativeVideoAd.setAutoPlay(this.videoAutoPlay);
        nativeVideoAd.setVoiceOn(videoVoiceOn);
        nativeVideoAd.setListener(new NativeVideoAdListener() {

            @Override
            public void onAdReady(final ArrayList<NativeVideoResponse> response) {
                // Both listener callbacks post to mainHandler, so onFenvezoVideoReady and
                // requestNextDsp run on the main thread whatever thread the SDK calls from; the
                // parameters are final so the Runnables can capture them.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFenvezoVideoReady(response);
                    }
                });
            }

            @Override
            public void onAdFailed(final String reason) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        nativeAd.requestNextDsp(reason);
                    }
                });
            }
        });

    }

    /**
     * Requests HUAWEI native ads with the start-muted setting taken from the voice flag, custom
     * dislike enabled and choices position 4. Ads are collected one by one and delivered as a
     * batch once loading ends.
     */
    private void loadHuaweiNative() {
        NativeAdLoader.Builder builder =
                new NativeAdLoader.Builder(context, adSlot.getSlotId());
        NativeAdConfiguration adConfiguration =
                new NativeAdConfiguration.Builder()
                        .setVideoConfiguration(
                                new VideoConfiguration.Builder()
                                        .setStartMuted(!requestConfig.isVideoVoiceOn())
                                        .build())
                        .setRequestCustomDislikeThisAd(true)
                        .setChoicesPosition(4)
                        .build();

        builder.setNativeAdOptions(adConfiguration);

        // Local accumulator shared by every onNativeAdLoaded call of this request, so all ads from
        // one loadAd call end up in a single list.
        List<com.huawei.hms.ads.nativead.NativeAd> nativeAdList = new ArrayList<>();

        com.huawei.hms.ads.nativead.NativeAd.NativeAdLoadedListener listener =
                new com.huawei.hms.ads.nativead.NativeAd.NativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(com.huawei.hms.ads.nativead.NativeAd ad) {
                        nativeAdList.add(ad);
                        // 全部广告加载完成后再统一回调
                        if (huaweiLoader != null && !huaweiLoader.isLoading()) {
                            // Each ad arrives in its own callback. The batch is delivered only
                            // when the loader says it is no longer loading, so a callback that
                            // arrives mid-batch only adds to nativeAdList; huaweiLoader is
                            // assigned by build before loadAd runs.
                            onHuaweiAdsLoaded(nativeAdList);
                        }
                    }
                };

        builder.setNativeAdLoadedListener(listener);
        AdListener adListener =
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        String msg = new AdErrorReport(
                                "onAdFailed", "", errorCode).toString();
                        PolyLog.info("HW NativeAd " + msg);
                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                        adSlot.reportRequest(context, false, msg);

                        nativeAd.requestNextDsp(msg);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        PolyLog.info("HW NativeAd onAdImpression");
                        if (impressionReported) {
                            return;
                        }
                        impressionReported = true;
                        reporter.reportEvent("AD_SHOW");
                        adSlot.reportImpression(context);
                        adResponses.get(0).getActionListener().onAdShow();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();

                        PolyLog.info("HW NativeAd onAdClicked");
                        reporter.reportEvent("AD_CLICK");
                        adSlot.reportClick(context);

                        adResponses.get(0).getActionListener().onAdClick();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        PolyLog.info("HW NativeAd onAdOpened");
                        reporter.reportEvent("AD_OPEN");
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
                };
        builder.setAdListener(adListener);
        huaweiLoader = builder.build();

        // The ad request is built with location requesting enabled and then started on the loader
        // built above.
        AdParam adParam = new AdParam.Builder().setRequestLocation(true).build();
        huaweiLoader.loadAd(adParam);
    }
     /**
      * Loads TOUTIAO self-rendered feed ads with the pixel image size and the requested count.
      * Results pass through AdFilter and the blocked-word check before being wrapped.
      */
     private void loadTouTiaoFeed() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot ttAdSlot = new AdSlot.Builder()
                .setCodeId(adSlot.getSlotId())
                .setImageAcceptedSize(widthPx, heightPx)
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID("")
                .setOrientation(1)
                .setMediaExtra("")
                .build();
        mTTAdNative.loadFeedAd(ttAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {

                String errorReport = new AdErrorReport(
                        "onError", msg, code).toString();
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorReport);
                adSlot.reportRequest(context, false, errorReport);
                nativeAd.requestNextDsp(errorReport);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");

                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                    adSlot.reportRequest(context, false, "Null or empty ad list");
                    nativeAd.requestNextDsp("Null or empty ad list");
                    return;
                }

                reporter.reportTtFeedAds(ads);
                nativeAd.finishRequest(true);

                ads = AdFilter.filterToutiaoFeedAds(ads, MultiDspNativeAdLoader.this.adSlot, context);
                for (TTFeedAd ad : ads) {
                    if (ad == null) {
                        continue;
                    }
                    // Ads whose title or description matches a filter word are recorded as
                    // successful requests with code 200013 and are not wrapped.
                    if (isBlockedTtAd(ad)) {
                        adSlot.reportRequest(context, true, "200013");
                        continue;
                    }
                    adSlot.reportRequest(context, true, "");
                    NativeAdsResponse response = new NativeAdsResponse(context, ad, adSlot, MultiDspNativeAdLoader.this, reporter);
                    adResponses.add(response);
                }
                nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
            }
        });
    }

    /**
     * Loads TOUTIAO template (express) ads sized by widthDp and heightDp. Each kept ad gets a
     * download listener before it is wrapped.
     */
    private void loadTouTiaoExpress() {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        PolyLog.info("TT NativeExpressAd setExpressViewAcceptedSize width: " + widthDp + "--height: " + heightDp);
        mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                        .setCodeId(adSlot.getSlotId())
                        .setSupportDeepLink(true)
                        .setIsAutoPlay(videoAutoPlay)
                        .setAdCount(adCount)
                        .setExpressViewAcceptedSize(widthDp, heightDp) //期望模板广告view的size,单位dp
                        .setImageAcceptedSize(640, 320)
                        .build()
                , new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.size() == 0) {
                            AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");

                            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                            adSlot.reportRequest(context, false, "Null or empty ad list");
                            nativeAd.requestNextDsp("Null or empty ad list");
                            return;
                        }
                        PolyLog.info("TT NativeExpressAd onNativeExpressAdLoad");

                        // The list is replaced on success, and unlike the feed path there is no
                        // blocked-word check, only AdFilter and the null skip.
                        adResponses = new ArrayList<>();

                        reporter.reportTtExpressAds(ads);
                        nativeAd.finishRequest(true);
                        ads = AdFilter.filterToutiaoExpressAds(ads, adSlot, context);
                        for (TTNativeExpressAd ad : ads) {
                            if (ad == null) {
                                continue;
                            }
                            // The download listener is attached before wrapping, so download
                            // progress for this ad can show the start toast from
                            // setupTtDownloadListener.
                            setupTtDownloadListener(ad);
                            adSlot.reportRequest(context, true, "");
                            NativeAdsResponse response = new NativeAdsResponse(
                                    context, ad, adSlot, MultiDspNativeAdLoader.this, reporter);
                            adResponses.add(response);
                        }
                        nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
                    }

                    @Override
                    public void onError(int code, String message) {
                        String msg = new AdErrorReport("onError", message, code).toString();
                        PolyLog.info("TT NativeExpressAd " + msg);
                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                        adSlot.reportRequest(context, false, msg);
                        nativeAd.requestNextDsp(msg);
                    }
                });
    }

    /**
     * Registers a listener only for ads whose interaction type is 4; for any other type, or a null
     * ad, nothing is attached.
     */
    private void setupTtDownloadListener(TTNativeExpressAd ad) {
        // 4: 下载类广告
        if (ad != null && ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // 每次加载只提示一次开始下载
                    if (!downloadToastShown) {
                        downloadToastShown = true;
                        // downloadToastShown lives on the loader and is never cleared, so across
                        // all ads of this loader only the first onDownloadActive shows a toast,
                        // naming that ad's app.
                        Toast.makeText(context, "开始下载 " + appName, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onIdle() {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });
        }
    }

    @Override
    public void onErrorResponse(String event, String last, NativeAdsResponse response, AdReporter reporter) {
        try {
            if (reporter != null && adResponses != null && response != null) {
                reporter.reportEventForIndexWithInfo(event, last, adResponses.indexOf(response));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponseFromSource(String event, NativeAdsResponse response, AdReporter reporter) {
        try {
            if (reporter != null && adResponses != null && response != null) {
                reporter.reportEventForIndex(event, adResponses.indexOf(response));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(NativeAdsResponse response, int progress, AdReporter reporter) {
        try {
            reporter.setAppStatus(adResponses.indexOf(response), progress);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(NativeAdsResponse response, int progress, AdReporter reporter) {
        try {
            reporter.setAppProgress(adResponses.indexOf(response), progress);
        } catch (Exception e) {
        }
    }

    /**
     * Creates the JadFeed only on the first call and reuses it afterward, so the listener and
     * placement size set here stay fixed while loadAd runs on every call.
     */
    private void loadJdFeed() {
            if (this.jadFeed == null) {
                int imgHeight = requestConfig.getSpecHeightDp();
                int imgWidth = requestConfig.getWidthDp();
                // A missing spec height is derived from the width. For example, a width of 274 dp
                // gives 274 / 1.37 = 200 dp after truncation; a width of 0 leaves the height at 0.
                if (imgHeight == 0 && imgWidth > 0) {
                    imgHeight = (int) (imgWidth / 1.37f);
                }

                JadPlacementParams feedParams = new JadPlacementParams.Builder()
                        .setPlacementId(adSlot.getSlotId())
                        .setSize(imgWidth, imgHeight) //宽度, 高度单位dp
                        .setSupportDeepLink(true)
                        .setCloseHide(false)
                        .build();

                // The Activity cast relies on dispatchLoad rejecting non-Activity contexts for JD.
                this.jadFeed = new JadFeed((Activity) this.context, feedParams, new JadListener() {

                    @Override
                    public void onAdLoadSuccess() {
                        PolyLog.info("JD NativeAd onAdLoadSuccess");
                    }

                    // The response is created here, on render, not in onAdLoadSuccess, because it
                    // needs the rendered view; a null feed or view goes to the next source without
                    // any failure report.
                    public void onAdRenderSuccess(View adView) {
                        PolyLog.info("JD NativeAd onAdRenderSuccess");

                        if (jadFeed == null || adView == null) {
                            nativeAd.requestNextDsp("Null ad");
                            return;
                        }

                        reporter.reportEvent("AD_SOURCE_RESPONSE");
                        nativeAd.finishRequest(true);
                        adSlot.reportRequest(context, true, "");

                        NativeAdsResponse response = new NativeAdsResponse(context, jadFeed, adView, adSlot, MultiDspNativeAdLoader.this, reporter);
                        // The list is replaced by a single response, so every later JD callback
                        // can address it as index 0 and through adResponses.get(0).
                        adResponses = new ArrayList<NativeAdsResponse>();
                        adResponses.add(response);

                        onResponseFromSource("AD_RENDER_RESULT", response, reporter);

                        nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
                    }

                    // Render failure is reported against the first response. If the list is empty,
                    // the exception from get(0) is swallowed together with the rest of this block.
                    public void onAdRenderFailed(int reason, String message) {
                        String log = new AdErrorReport("onAdRenderFailed", message, reason).toString();
                        PolyLog.info("JD NativeAd " + log);
                        try {
                            onErrorResponse("AD_RENDER_RESULT1", log, adResponses.get(0), reporter);
                            nativeAd.requestNextDsp(log);
                        } catch (Throwable ignore) {
                        }
                    }

                    public void onAdExposure() {

                        PolyLog.info("JD NativeAd onAdExposure");

                        if (jdExposureReported) {
                            return;
                        }
                        jdExposureReported = true;
                        try {

                            // Exposure, click and dismiss callbacks all assume the single rendered
                            // response at index 0; a failure inside is caught and ignored.
                            NativeAdsResponse jdResponse = adResponses.get(0);

                            onResponseFromSource("AD_SHOW", jdResponse, reporter);
                            adSlot.reportImpression(context);
                            adResponses.get(0).getActionListener().onAdShow();
                        } catch (Throwable e) {
                        }
                    }

                    public void onAdClicked() {
                        PolyLog.info("JD NativeAd onAdClicked");
                        try {
                            onResponseFromSource("AD_CLICK", adResponses.get(0), reporter);
                            adSlot.reportClick(context);
                            adResponses.get(0).getActionListener().onAdClick();
                        } catch (Throwable ignore) {
                        }
                    }

                    public void onAdDismissed() {
                        PolyLog.info("JD NativeAd onAdDismissed");
                        try {
                            onResponseFromSource("AD_CLOSE", adResponses.get(0), reporter);
                            adSlot.reportClose(context);
                            adResponses.get(0).getActionListener().onAdClose("");
                        } catch (Throwable e) {
                        }
                    }

                    // A load failure happens before any response exists, so it is reported without
                    // an index and passed straight to requestNextDsp.
                    public void onAdLoadFailed(int reason, String message) {
                        String log = new AdErrorReport("onAdLoadFailed", message, reason).toString();
                        PolyLog.info("JD NativeAd " + log);
                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", log);
                        adSlot.reportRequest(context, false, log);
                        nativeAd.requestNextDsp(log);
                    }


                });
            }
            this.jadFeed.loadAd();
        }

    /**
     * Loads JD self-rendered data with the same height derivation as loadJdFeed; the loaded ad is
     * wrapped as a single response.
     */
    private void loadJdNative() {

            int imgHeight = requestConfig.getSpecHeightDp();
            int imgWidth = requestConfig.getWidthDp();
            // Same fallback as in loadJdFeed: with no spec height, a width of 137 dp gives a
            // height of 100 dp, and a width of 0 leaves both at 0.
            if (imgHeight == 0 && imgWidth > 0) {
                imgHeight = (int) (imgWidth / 1.37f);
            }
            JadNativeSlot slot = new JadNativeSlot.Builder()
                    .setPlacementId(adSlot.getSlotId())
                    .setImageSize(imgWidth, imgHeight)
                    .setSupportDeepLink(true)
                    .build();
            JadNative.getInstance().loadFeedAd((Activity) context, slot, new JadNativeAdCallback() {
                public void nativeAdDidFail(JadNativeAd ad, JadError error) {

                    String msg = new AdErrorReport("nativeAdDidFail", error).toString();
                    PolyLog.info("JD SelfRenderAd " + msg);
                    try {
                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                        adSlot.reportRequest(context, false, msg);
                        nativeAd.requestNextDsp(msg);
                    } catch (Throwable e) {
                    }
                }

                public void nativeAdDidLoad(JadNativeAd ad) {
                    PolyLog.info("JD Selfrender Ad Load Success");
                    // A null ad, a null or empty data list, or a null first item is routed through
                    // nativeAdDidFail with a built error of code -1, so it takes the normal
                    // failure path.
                    if (ad == null || ad.getDataList() == null || ad.getDataList().isEmpty()
                            || ad.getDataList().get(0) == null) {
                        nativeAdDidFail(ad, JadErrorBuilder.buildError(-1, "load ad is empty"));
                        return;
                    }

                    NativeAdsResponse response = new NativeAdsResponse(context, ad, adSlot, MultiDspNativeAdLoader.this, reporter);
                    // The list is replaced by the single response before the success reports, so
                    // index-based reports for this ad use index 0.
                    adResponses = new ArrayList<NativeAdsResponse>();
                    adResponses.add(response);
                    reporter.reportEvent("AD_SOURCE_RESPONSE");
                    adSlot.reportRequest(context, true, "");
                    nativeAd.finishRequest(true);
                    nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
                }
            });

    }

    private JadFeed jadFeed;

    /**
     * Loads KS config feed ads. There is no AdFilter or blocked-word check on this path; only
     * nulls are skipped, and sound is set per ad before wrapping.
     */
    private void loadKsFeed() {

        KsScene scene = AdSdkInitializer.toKsScene(adSlot.getSlotId());
        // Requests at most five ads: an adCount of 8 sends 5, and an adCount of 3 sends 3.
        int reqCount = adCount >= 5 ? 5 : adCount;
        scene.setAdNum(reqCount);
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            public void onError(int errCode, String msg) {

                String msg1 = new AdErrorReport("onError", msg, errCode).toString();
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg1);
                adSlot.reportRequest(context, false, msg1);
                nativeAd.requestNextDsp(msg1);
            }

            public void onFeedAdLoad(@Nullable List<KsFeedAd> ads) {

                if (ads == null || ads.size() == 0) {
                    AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");

                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                    adSlot.reportRequest(context, false, "Null or empty ad list");
                    nativeAd.requestNextDsp("Null or empty ad list");
                    return;
                }

                reporter.reportKsFeedAds(ads);
                adResponses = new ArrayList<>();
                nativeAd.finishRequest(true);

                for (KsFeedAd ad : ads) {
                    if (ad == null) {
                        continue;
                    }
                    adSlot.reportRequest(context, true, "");
                    // Video sound for each ad follows the loader's voice flag before the ad is
                    // wrapped.
                    ad.setVideoSoundEnable(MultiDspNativeAdLoader.this.videoVoiceOn);
                    NativeAdsResponse response = new NativeAdsResponse(context, ad, adSlot, MultiDspNativeAdLoader.this, reporter);
                    adResponses.add(response);
                }
                nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
            }
        });
    }

    /**
     * Loads KS self-rendered ads capped at five, applies AdFilter, skips material type 0 and
     * blocked ads, then wraps the rest with the request config.
     */
    private void loadKsNative() {


        KsScene scene = AdSdkInitializer.toKsScene(adSlot.getSlotId());
        // Same cap as the feed path: any count of 5 or more becomes 5.
        int reqCount = adCount >= 5 ? 5 : adCount;
        scene.setAdNum(reqCount);
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {

            public void onError(int ksCode, String msg) {

                String msg1 = new AdErrorReport("onError", msg, ksCode).toString();
                reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg1);
                adSlot.reportRequest(context, false, msg1);
                nativeAd.requestNextDsp(msg1);
            }

            public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {
                if (ads == null || ads.size() == 0) {
                    AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");

                    reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                    adSlot.reportRequest(context, false, "Null or empty ad list");
                    nativeAd.requestNextDsp("Null or empty ad list");
                    return;
                }

                // The raw list is reported before filtering. Unlike the feed path, adResponses is
                // not reset here, so results are appended to the constructor's list.
                reporter.reportKsNativeAds(ads);
                nativeAd.finishRequest(true);
                ads = AdFilter.filterKsAds(ads, adSlot, context);
                for (KsNativeAd ad : ads) {
                    if (ad == null) {
                        continue;
                    }
                    int materialType = ad.getMaterialType();
                    if (materialType == 0) {// 素材类型为0的广告跳过
                        // These ads are skipped without any reportRequest call, unlike blocked
                        // ads, which are still recorded with code 200013.
                        continue;
                    }


                    // KS ads are checked against the action description, ad description and app
                    // name instead of a title and description.
                    if (isBlockedKsAd(ad)) {
                        adSlot.reportRequest(context, true, "200013");
                        continue;
                    }
                    adSlot.reportRequest(context, true, "");

                    NativeAdsResponse response = new NativeAdsResponse(context, ad, requestConfig,
                            adSlot, MultiDspNativeAdLoader.this, reporter);
                    adResponses.add(response);
                }

                nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
            }


        });
    }

    /**
     * Searches the e-commerce SDK for up to five goods for the slot's position ID, passing the
     * slot's search ID and the global device GUID, and wraps each goods item as a response.
     */
    private void loadEcommerce() {

        EcSdkManager.search(context,
                new SearchParams.Builder(adSlot.getPosId())
                        .setSize(5)
                        .setSearchId(adSlot.getSdkSearchId())
                        .setDeviceId(GlobalConfig.getGuid()).build(),
                new SearchCallback() {
                    @Override
                    public void onSuccess(@Nullable List<GoodsItem> list) {
                        if (list == null || list.isEmpty()) {
                            adSlot.reportRequest(context, false, "onFeedAdLoad: ads null");

                            AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");
                            reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());

                            nativeAd.requestNextDsp("onFeedAdLoad: ads null");
                            return;
                        }

                        reporter.reportEcommerceAds(list);
                        nativeAd.finishRequest(true);

                        // There is no null skip or filtering here; every item is wrapped, recorded
                        // as a success and appended to the constructor's list.
                        for (int i = 0; i < list.size(); i++) {
                            GoodsItem ad = list.get(i);
                            NativeAdsResponse response = new NativeAdsResponse(context, ad, adSlot, MultiDspNativeAdLoader.this, reporter);
                            adSlot.reportRequest(context, true, "");
                            adResponses.add(response);
                        }
                        nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
                    }

                    @Override
                    public void onError(int i, String s) {

                        PolyLog.info("EC NativeExpressAD onAdFailed: " + i + "-" + s);

                        // The slot report and the requestNextDsp reason carry only the error code,
                        // while the reporter also receives the message.
                        adSlot.reportRequest(context, false, "onNoAD: " + i);
                        reporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", i + ":" + s);
                        nativeAd.requestNextDsp("onNoAD: " + i);

                    }
                });
    }

    /**
     * Loads GDT self-rendered data. It rejects video-pattern results for non-native requests,
     * removes duplicates, then applies AdFilter and the blocked-word check before wrapping.
     */
    private void loadGdtUnified() {
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {

            public void onADLoaded(List<NativeUnifiedADData> ads) {
                if (ads == null || ads.size() == 0) {
                    AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");
                    adSlot.reportRequest(context, false, "Null or empty ad list");
                    reporter.reportEventForIndexWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString(), 0);
                    nativeAd.requestNextDsp("Null or empty ad list");
                    return;
                }

                // 非原生广告位不支持视频类型（2）的自渲染广告
                if (!requestConfig.isNativeAd() && ads.get(0).getAdPatternType() == 2) {
                    // Only the first ad's pattern type is checked, and the whole batch is dropped.
                    // This path moves to the next source without a slot failure report or a
                    // reporter event.
                    nativeAd.requestNextDsp("onFeedAdLoad: ads null，NativeInterstialAd does not support NATIVE_AD_MEDIA_TYPE_VIDEO type");
                    return;
                }

                PolyLog.info("GDTNativeSelfRenderAd onADLoaded");
                // Duplicates are removed before reporting, so the reporter and the filters see the
                // deduplicated list.
                ads = AdUiUtils.removeDuplicateAds(ads);
                reporter.reportGdtUnifiedAds(ads);
                nativeAd.finishRequest(true);

                adResponses = new ArrayList<>();

                ads = AdFilter.filterGdtNativeAds(ads, MultiDspNativeAdLoader.this.adSlot, context);

                for (NativeUnifiedADData ad : ads) {
                    if (ad == null) {
                        continue;
                    }
                    if (isBlockedGdtAd(ad)) {
                        adSlot.reportRequest(context, true, "200013");
                        continue;
                    }
                    adSlot.reportRequest(context, true, "");
                    // Kept ads are wrapped with the request config, which the response uses
                    // together with the slot and this loader as its callback.
                    NativeAdsResponse response = new NativeAdsResponse(context, ad, requestConfig, adSlot, MultiDspNativeAdLoader.this, reporter);
                    adResponses.add(response);
                }
                nativeAd.getAdListener().onAdReady((ArrayList<NativeAdsResponse>) adResponses);
            }

            public void onNoAD(AdError adError) {

                String msg = new AdErrorReport("onNoAD", adError).toString();
                PolyLog.info(msg);

                reporter.reportEventForIndexWithInfo("AD_SOURCE_RESPONSE1", msg, 0);
                adSlot.reportRequest(context, false, msg);
                nativeAd.requestNextDsp(msg);
            }
        };
        // The listener is created first and passed in here, so every load result for this request
        // reaches the callbacks above.
        gdtUnifiedAd = new NativeUnifiedAD(context, adSlot.getSlotId(), adListener);
        if (dspConfig != null) {
            dspConfig.getGdtDownloadPolicy();
            throw null;
        }
        gdtUnifiedAd.setDownAPPConfirmPolicy(confirmDownloadWithoutWifi ?
                DownAPPConfirmPolicy.Default : DownAPPConfirmPolicy.NOConfirm);


        // Video play policy is 1 when auto-play is on and 2 otherwise, read from the config rather
        // than the copied field; the container render setting is fixed at 1.
        gdtUnifiedAd.setVideoPlayPolicy(requestConfig.isVideoAutoPlay() ? 1 : 2);
        gdtUnifiedAd.setVideoADContainerRender(1);
        // Requests the config's ad count, the same value the constructor stored in adCount.
        gdtUnifiedAd.loadData(requestConfig.getRequestAdCount());
    }

    /**
     * 根据Dsp配置加载广告。
     */
    private void dispatchLoad() {
        // A null source would make the switch throw a NullPointerException; any source without a
        // case reaches default and moves to the next source.
        com.fenvezo.polyunion.bean.AdSource source = adSlot.getSource();
        switch (source) {
            case EC:
                loadEcommerce();
                break;
            case KUAISHOU:
                if (isVideoAd) {
                    loadKsFeed();
                } else {
                    loadKsNative();
                }
                break;
            case BAIDU:
                loadBaiduFeed();
                break;
            case SOUGOU:
                // SOUGOU requests need at least one template and an Activity context; either
                // missing one logs an error and passes the same message to requestNextDsp.
                if (requestConfig.getSougouAdTemplates() == null || requestConfig.getSougouAdTemplates().size() == 0) {
                    PolyLog.error("请求搜狗SDK广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式，addSougouAdTemplate可以调用多次设置接收多个广告样式");
                    nativeAd.requestNextDsp("请求搜狗SDK广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式");
                    return;
                }
                if (!(context instanceof Activity)) {
                    String err = "请求搜狗SDK模板广告必须传入Activity类型Context";
                    PolyLog.error(err);
                    nativeAd.requestNextDsp(err);
                    return;
                }
                if (isVideoAd) {
                    loadSougouFeed();
                } else {
                    loadSougouStub();
                }
                break;
            case GDT:
                if (isVideoAd) {
                    loadGdtExpress();
                } else {
                    loadGdtUnified();
                }
                break;
            case HUAWEI:
                loadHuaweiNative();
                break;
            case JD:
                if (!(context instanceof Activity)) {
                    nativeAd.requestNextDsp("JD NativeAd 必须传入Activity类型Context");
                    return;
                }
                // JD reads the slot's style flag directly, which is the same value the constructor
                // stored in isVideoAd.
                if (adSlot.isStyle()) {
                    loadJdFeed();
                } else {
                    loadJdNative();
                }
                break;
            case TOUTIAO:
                if (isVideoAd) {
                    loadTouTiaoExpress();
                } else {
                    loadTouTiaoFeed();
                }
                break;
            case FENVEZO:
                loadFenvezoVideo();
                break;
            default:
                nativeAd.requestNextDsp("不可用的dsp广告位");
                break;
        }
    }

    private void loadSougouStub() {

    }


    /**
     * Checks a title and description by padding the three-text check with an empty third text.
     */
    private boolean isBlockedByText(String title, String desc) {
        return isBlockedByTexts(title, desc, "");
    }

    private boolean isBlockedByTexts(String text1, String text2, String text3) {
        // Each text is matched against the filter words stored for the aggregate slotId, not the
        // source's own slot ID. The OR short-circuits, so a match on the first text skips the
        // other lookups.
        return AdConfigStore.matchFilterWord(context, slotId, text1).first
                || AdConfigStore.matchFilterWord(context, slotId, text2).first
                || AdConfigStore.matchFilterWord(context, slotId, text3).first;
    }

    /**
     * A null ad is never treated as blocked. The same null rule holds for the HUAWEI, GDT, Baidu
     * and KS helpers below.
     */
    private boolean isBlockedTtAd(TTFeedAd ad) {
        if (ad != null) {
            return isBlockedByText(ad.getTitle(), ad.getDescription());
        }
        return false;
    }

    private boolean isBlockedHuaweiAd(com.huawei.hms.ads.nativead.NativeAd ad) {
        if (ad != null) {
            return isBlockedByText(ad.getTitle(), ad.getDescription());
        }
        return false;
    }

    private boolean isBlockedGdtAd(NativeUnifiedADData ad) {
        if (ad != null) {
            return isBlockedByText(ad.getTitle(), ad.getDesc());
        }
        return false;
    }

    private boolean isBlockedBaiduAd(NativeResponse ad) {
        if (ad != null) {
            return isBlockedByText(ad.getTitle(), ad.getDesc());
        }
        return false;
    }

    private boolean isBlockedKsAd(KsNativeAd ad) {
        if (ad != null) {
            return isBlockedByTexts(ad.getActionDescription(), ad.getAdDescription(), ad.getAppName());
        }
        return false;
    }

    private boolean isBlockedGdtExpressAd(NativeExpressADView expressAd) {
        if (expressAd != null) {
            // Express views are checked through their bound data; a view with no bound data is not
            // blocked.
            AdData data = expressAd.getBoundData();
            if (data != null) {
                return isBlockedByText(data.getTitle(), data.getDesc());
            }
        }
        return false;
    }


}
