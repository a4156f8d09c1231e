/*
 * Loads one interstitial ad from the ad network that the given channel config names, and shows it
 * later. It turns that network's SDK callbacks into calls on the shared AdView listener and into
 * reports. loadAd dispatches on the channel's source to one per-network loader, which stores the
 * network's ad object in its own field. The show and destroy methods then act on the first
 * non-null field they test. A failed load calls adView.requestNextDsp so the caller can move to
 * the next source, while a ready ad sets adReady and calls the listener's onAdReady. Showing
 * clears adReady, so isAdReady stays false until another ready callback fires.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdFeedbackInfo;
import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.util.AdSdkInitializer;
import com.fenvezo.polyunion.util.DownloadConfirmHelper;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.union.API;
import com.fenvezo.union.AdSize;
import com.fenvezo.union.AdViewListener;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.AdClient;
import com.sogou.feedads.api.opensdk.SGAdError;
import com.sogou.feedads.api.opensdk.SGAdNative;
import com.sogou.feedads.api.opensdk.SGInsertAd;

import java.util.List;

/**
 * Built by package code for one channel config and one request. Every SDK callback in this agent
 * writes to the same report recorder and the same AdView listener.
 */
public class InterstitialAdAgent {
    private Context context;
    private AdView adView;
    private AdRequestConfig adRequestConfig;
    private AdSlotGroup.AdChannel adSourceConfig;
    /**
     * True from a source's ready callback until the next call to either show method. isAdReady
     * reads it.
     */
    private boolean adReady;
    /**
     * One load runs one switch branch, so a load sets at most one of the network ad fields below.
     * Show and destroy test these fields in a fixed order.
     */
    private UnifiedInterstitialAD gdtInterstitialAd;
    private TTNativeExpressAd toutiaoExpressAd;
    /**
     * Created once in the constructor from the channel config, so the load events and the later
     * show and click events of this agent all go to one recorder.
     */
    public AdReporter reportRecorder;
    private KsFullScreenVideoAd kuaishouFullScreenAd;
    /**
     * Bound to the main looper whatever thread builds the agent. The delayed BAIDU load and every
     * FENVEZO callback are posted through it, which is what lets destroy cancel them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private com.fenvezo.union.AdView fenvezoInterstitialView;
    /**
     * Pixel sizes worked out in the constructor. Only the FENVEZO branch reads them, and it skips
     * setAdSize unless both are positive.
     */
    private int expressWidthPx = 0;
    private int expressHeightPx = 0;
    private SGInsertAd sougouInsertAd;
    InterstitialAd baiduInterstitialAd;
    /**
     * Dp sizes kept as given. The TOUTIAO request passes them straight through as its express view
     * size.
     */
    private int adWidthDp = 0;
    private int adHeightDp = 0;
    private JadInterstitial jdInterstitialAd;
    com.huawei.hms.ads.InterstitialAd huaweiInterstitialAd;

    InterstitialAdAgent(Context context, AdView adView, AdRequestConfig request, AdSlotGroup.AdChannel interstialAdConfig,
                        int adWidthDp,
                        int adHeightDp
    ) {
        // Density scales dp to px, and the int cast truncates. At density 2.75 a width of 320 dp
        // gives 880.0, so 880 px; at density 2.625 a width of 300 dp gives 787.5, so 787 px.
        DisplayMetrics displayMetrics = AdUiUtils.getDisplayMetrics2(context);
        this.context = context;
        this.adView = adView;
        this.adRequestConfig = request;
        this.adSourceConfig = interstialAdConfig;
        this.expressWidthPx = (int) ((float) (adWidthDp) * displayMetrics.density);
        this.expressHeightPx = (int) ((float) (adHeightDp) * displayMetrics.density);
        this.adWidthDp = adWidthDp;
        this.adHeightDp = adHeightDp;
        // The recorder is built after the channel config is stored, because it is given that
        // config.
        this.reportRecorder = new AdReporter(this.context, this.adSourceConfig);
    }

    /**
     * Releases only the first non-null ad object, in the order FENVEZO, GDT, TOUTIAO, KUAISHOU,
     * SOUGOU, BAIDU, JD. Control then always reaches the handler cleanup below.
     */
    void destroy() {
        if (this.fenvezoInterstitialView != null) {
            this.fenvezoInterstitialView.onDestroyAd();
        } else if (gdtInterstitialAd != null) {
            gdtInterstitialAd.destroy();
        } else if (toutiaoExpressAd != null) {
            toutiaoExpressAd.destroy();
        } else if (kuaishouFullScreenAd != null) {
            // No SDK release call is made for KUAISHOU. Dropping the reference makes both show
            // methods skip that branch afterwards.
            kuaishouFullScreenAd = null;
        } else if (this.sougouInsertAd != null) {
            this.sougouInsertAd.destroy();
        } else if (this.baiduInterstitialAd != null) {
            this.baiduInterstitialAd.destroy();
        } else if (jdInterstitialAd != null) {
            this.jdInterstitialAd.destroy();
            // Clearing the field makes a later loadJdAd build a fresh JadInterstitial rather than
            // load again on this destroyed one.
            jdInterstitialAd = null;
        }
        // This always runs, whichever SDK object was released. It drops the delayed Baidu load and
        // any FENVEZO callbacks still queued on the main thread, so none of them reach the listener
        // after destroy.
        if (this.mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Shows whatever ad the load stored, testing the fields in the same order as destroy. adReady
     * is cleared before any branch runs, even when no branch matches or the context is not an
     * Activity. A second show without a new ready callback therefore sees isAdReady return false.
     */
    void showInterstitialAd() {
        PolyLog.info("showInterstialAd");
        adReady = false;
        if (fenvezoInterstitialView != null) {
            fenvezoInterstitialView.showInterstialAd(108);
        } else if (gdtInterstitialAd != null) {
            gdtInterstitialAd.show();
        } else if (toutiaoExpressAd != null) {
            // The TOUTIAO, BAIDU, HUAWEI and JD paths need an Activity. With any other context
            // type the call does nothing and no listener callback fires.
            if (context instanceof Activity) {
                toutiaoExpressAd.showInteractionExpressAd((Activity) context);
            }
        } else if (kuaishouFullScreenAd != null) {
            if (!(context instanceof Activity)) {
                return;
            }
            // An ad the SDK no longer reports as enabled goes to the app's onAdFailed, not to
            // requestNextDsp. The load step has already succeeded, so this failure belongs to
            // showing.
            if (kuaishouFullScreenAd.isAdEnable()) {
                kuaishouFullScreenAd.showFullScreenVideoAd((Activity) context, null);
            } else if (adView != null) {
                adView.getListener().onAdFailed("插屏广告已过期");
            }
        } else if (this.sougouInsertAd != null) {
            this.sougouInsertAd.showSGInsertView();
        } else if (baiduInterstitialAd != null) {
            if (context instanceof Activity) {
                this.baiduInterstitialAd.showAd((Activity) context);
            }
        } else if (this.huaweiInterstitialAd != null && huaweiInterstitialAd.isLoaded()) {
            if (context instanceof Activity) {
                this.huaweiInterstitialAd.show((Activity) context);
            }
        } else if (this.jdInterstitialAd != null && context instanceof Activity) {
            jdInterstitialAd.showInterstitialAd((Activity) context);
        }
    }

    /**
     * Same as showInterstitialAd, except that GDT shows as a popup window and FENVEZO uses its
     * native interstitial call.
     */
    void showInterstitialAdByPopup() {
        // Clears adReady first, just as showInterstitialAd does, so this path follows the same
        // readiness rule.
        PolyLog.info("showInterstialAdByPopup");
        adReady = false;
        if (fenvezoInterstitialView != null) {
            fenvezoInterstitialView.showNativeInterstialAd(109);
        } else if (gdtInterstitialAd != null) {
            gdtInterstitialAd.showAsPopupWindow();
        } else if (toutiaoExpressAd != null) {
            if (context instanceof Activity) {
                toutiaoExpressAd.showInteractionExpressAd((Activity) context);
            }
        } else if (kuaishouFullScreenAd != null) {
            if (!(context instanceof Activity)) {
                return;
            }
            if (kuaishouFullScreenAd.isAdEnable()) {
                kuaishouFullScreenAd.showFullScreenVideoAd((Activity) context, null);
            } else if (adView != null) {
                adView.getListener().onAdFailed("插屏广告已过期");
            }
        } else if (this.sougouInsertAd != null) {
            this.sougouInsertAd.showSGInsertView();
        } else if (this.baiduInterstitialAd != null && context instanceof Activity) {
            this.baiduInterstitialAd.showAd((Activity) context);
        } else if (this.huaweiInterstitialAd != null && huaweiInterstitialAd.isLoaded()) {
            if (context instanceof Activity) {
                this.huaweiInterstitialAd.show((Activity) context);
            }
        } else if (this.jdInterstitialAd != null && context instanceof Activity) {
            jdInterstitialAd.showInterstitialAd((Activity) context);
        }
    }


    /**
     * Waits 600 ms before loading BAIDU. A non-Activity context skips straight to the next source
     * and posts nothing.
     */
    private void loadBaiduAd() {
        if (!(context instanceof Activity)) {
            PolyLog.error("百度插屏广告必须传入Activity上下文");
            adView.requestNextDsp("百度插屏广告必须传入Activity上下文");
            return;
        }
        // Posting the shared runnable field lets destroy's removeCallbacksAndMessages cancel a
        // BAIDU load that has not started yet.
        mainHandler.postDelayed(baiduLoadTask, 600);
    }

    /**
     * Built once per agent. Each run creates a new InterstitialAd and listener and replaces the
     * baiduInterstitialAd field, so the latest run decides what showInterstitialAd shows.
     */
    private Runnable baiduLoadTask = new Runnable() {
        @Override
        public void run() {
            try {
                InterstitialAdListener baiduAdListener = new InterstitialAdListener() {
                    @Override
                    public void onAdClick(InterstitialAd interstitialAd) {
                        PolyLog.info("Baidu InterAd onAdClick");
                        reportRecorder.reportEvent("AD_CLICK");
                        adSourceConfig.reportClick(context);
                        adView.getListener().onAdClick("");
                    }

                    @Override
                    public void onAdDismissed() {
                        PolyLog.info("Baidu InterAd onAdDismissed");
                        reportRecorder.reportEvent("AD_CLOSE");
                        adSourceConfig.reportClose(context);
                        adView.getListener().onAdDismissed("");
                    }

                    // Any BAIDU load error is reported as a failed request and moves on to the
                    // next source. The app listener gets no onAdFailed from this path.
                    @Override
                    public void onAdFailed(String errorMessage) {
                        String errorInfo = new AdErrorReport("onAdFailed", errorMessage).toString();
                        PolyLog.info("Baidu InterAd " + errorInfo);
                        reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);
                        adSourceConfig.reportRequest(context, false, errorInfo);
                        adView.requestNextDsp(errorInfo);
                    }

                    @Override
                    public void onAdPresent() {
                        PolyLog.info("Baidu InterAd onAdPresent");
                        reportRecorder.reportEvent("AD_SHOW");
                        adSourceConfig.reportImpression(context);
                        adView.getListener().onAdShow();
                    }

                    @Override
                    public void onAdReady() {
                        PolyLog.info("Baidu InterAd onAdReady");
                        reportRecorder.reportEvent("AD_SOURCE_RESPONSE");
                        adSourceConfig.reportRequest(context, true, "");
                        adView.sendResMonitor(true);
                        adReady = true;
                        adView.getListener().onAdReady();
                    }
                };
                // 使用activity参数来构造InterstitialAd
                baiduInterstitialAd = new InterstitialAd(context, adSourceConfig.getSlotId());
                // 设置监听器，加载广告
                baiduInterstitialAd.setListener(baiduAdListener);
                // The listener is attached before loadAd so that no early callback is missed.
                baiduInterstitialAd.loadAd();
            } catch (Throwable error) {
                // Any Throwable from building or loading, Errors included, becomes a fallback to
                // the next source and goes no further up the posted runnable.
                adView.requestNextDsp("百度初始化未成功就加载了广告");
            }
        }
    };


    /**
     * Reached only with an Activity context, which loadAdBySource checks. Each call creates a new
     * HUAWEI ad object, replacing the field, and requests with location enabled. Readiness comes
     * from onAdLoaded.
     */
    private void loadHuaweiAd() {
        huaweiInterstitialAd = new com.huawei.hms.ads.InterstitialAd(context);
        huaweiInterstitialAd.setAdId(adSourceConfig.getSlotId());
        huaweiInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                // Only the numeric code is recorded here; the message part of the error report is
                // empty.
                String errorInfo = new AdErrorReport("onAdFailed", "", errorCode).toString();
                PolyLog.info("HW InsertAd " + errorInfo);
                reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);
                adSourceConfig.reportRequest(context, false, errorInfo);
                adView.requestNextDsp(errorInfo);
            }

            @Override
            public void onAdLoaded() {
                PolyLog.info("HW InterAd onAdLoaded");
                reportRecorder.reportEvent("AD_SOURCE_RESPONSE");
                adSourceConfig.reportRequest(context, true, "");
                adView.sendResMonitor(true);
                adReady = true;
                adView.getListener().onAdReady();
            }

            @Override
            public void onAdOpened() {
                PolyLog.info("HW InsertAd onAdOpened");
                reportRecorder.reportEvent("AD_SHOW");
                adSourceConfig.reportImpression(context);
                adView.getListener().onAdShow();
            }

            @Override
            public void onAdClicked() {
                PolyLog.info("HW InsertAd onAdClicked");
                reportRecorder.reportEvent("AD_CLICK");
                adSourceConfig.reportClick(context);
                adView.getListener().onAdClick("");
            }

            @Override
            public void onAdClosed() {
                PolyLog.info("HW InsertAd onAdClosed");
                reportRecorder.reportEvent("AD_CLOSE");
                adSourceConfig.reportClose(context);
                adView.getListener().onAdDismissed("");
            }

            // Leaving the app only records AD_LEFT_APP, and the SDK's own impression is only
            // logged. The impression report and onAdShow are sent from onAdOpened.
            @Override
            public void onAdLeave() {
                PolyLog.info("HW InsertAd onAdLeave");
                reportRecorder.reportEvent("AD_LEFT_APP");
            }

            @Override
            public void onAdImpression() {
                PolyLog.info("HW InsertAd onAdImpression");
            }
        });
        AdParam adParam = new AdParam.Builder()
                .setRequestLocation(true)
                .build();
        huaweiInterstitialAd.loadAd(adParam);
    }


    /**
     * Builds the JadInterstitial only when none exists and then loads it. A second load on the
     * same agent reuses the first object, with its size and listener. Unlike TOUTIAO, the size
     * comes from the request config, not the constructor's dp values.
     */
    private void loadJdAd() {
        if (jdInterstitialAd == null) {
            int finalHeightDp = adRequestConfig.getSpecHeightDp();
            int finalWidthDp = adRequestConfig.getWidthDp();
            // With no configured height the height follows from the width at a 0.67
            // width-to-height ratio. A width of 300 dp gives 300 / 0.67 = 447.76, truncated to
            // 447. A width of 0 leaves both at 0.
            if (finalHeightDp == 0 && finalWidthDp > 0) {
                finalHeightDp = (int) (finalWidthDp / 0.67f);
            }
            JadPlacementParams params = new JadPlacementParams.Builder()
                    .setPlacementId(adSourceConfig.getSlotId())
                    .setSize(finalWidthDp, finalHeightDp)
                    .setSupportDeepLink(true)
                    .build();
            // The Activity cast holds because loadAdBySource sends JD here only with an Activity
            // context.
            jdInterstitialAd = new JadInterstitial((Activity) context, params, new JadListener() {
                @Override
                public void onAdLoadSuccess() {
                    PolyLog.info("JD InsertAd onAdLoadSuccess");
                    reportRecorder.reportEvent("AD_SOURCE_RESPONSE");
                    adSourceConfig.reportRequest(context, true, "");
                    adView.sendResMonitor(true);
                }

                @Override
                public void onAdLoadFailed(int code, @Nullable String message) {
                    String errorInfo = new AdErrorReport("onAdLoadFailed", message, code).toString();
                    PolyLog.info("JD InsertAd " + errorInfo);
                    reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);
                    adSourceConfig.reportRequest(context, false, errorInfo);
                    adView.requestNextDsp(errorInfo);
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    PolyLog.info("JD InsertAd onAdRenderSuccess");
                    reportRecorder.reportEvent("AD_RENDER_RESULT");
                    adReady = true;
                    adView.getListener().onAdReady();
                }

                @Override
                public void onAdRenderFailed(int code, @Nullable String message) {
                    String errorInfo = new AdErrorReport("onAdRenderFailed", message, code).toString();
                    PolyLog.info("JD InsertAd " + errorInfo);
                    reportRecorder.reportEventWithInfo("AD_RENDER_RESULT1", errorInfo);
                    // A render failure after a successful load also moves on to the next source.
                    // It is recorded as AD_RENDER_RESULT1, without a channel request report.
                    adView.requestNextDsp(errorInfo);
                }

                @Override
                public void onAdExposure() {
                    PolyLog.info("JD InsertAd onAdExposure");
                    reportRecorder.reportEvent("AD_SHOW");
                    adSourceConfig.reportImpression(context);
                    adView.getListener().onAdShow();
                }

                @Override
                public void onAdClicked() {
                    PolyLog.info("JD InsertAd onAdClicked");
                    reportRecorder.reportEvent("AD_CLICK");
                    adSourceConfig.reportClick(context);
                    adView.getListener().onAdClick("");
                }

                @Override
                public void onAdDismissed() {
                    PolyLog.info("JD InsertAd onAdDismissed");
                    reportRecorder.reportEvent("AD_CLOSE");
                    adSourceConfig.reportClose(context);
                    adView.getListener().onAdDismissed("");
                }
            });
        }
        jdInterstitialAd.loadAd();
    }

    private void loadKuaishouAd() {
        // Turns the slot id into a KsScene through AdSdkInitializer and asks the SDK for
        // full-screen video ads. In this file only the full-screen video listener below reports
        // the outcome.
        KsScene scene = AdSdkInitializer.toKsScene(adSourceConfig.getSlotId());
        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    String errorInfo = new AdErrorReport("onError", msg, code).toString();
                    reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);
                    adSourceConfig.reportRequest(context, false, errorInfo);
                    adView.requestNextDsp(errorInfo);
                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                    // A null list and an empty list both count as a failed request and move on to
                    // the next source. Only the first ad of a non-empty list is ever used.
                    if (adList == null || adList.size() == 0) {
                        AdFeedbackInfo adFeedbackInfo = new AdFeedbackInfo("error", "Null or empty ad list");
                        reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", adFeedbackInfo.getPayload().toString());
                        adSourceConfig.reportRequest(context, false, "Null or empty ad list");
                        adView.requestNextDsp("Null or empty ad list");
                        return;
                    }
                    // The field is assigned before the null check. A null first element therefore
                    // leaves the field null, and the show methods skip this source.
                    kuaishouFullScreenAd = adList.get(0);
                    if (kuaishouFullScreenAd == null) {
                        AdFeedbackInfo adFeedbackInfo = new AdFeedbackInfo("error", "Null ad");
                        reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", adFeedbackInfo.getPayload().toString());
                        adSourceConfig.reportRequest(context, false, "Null ad");
                        adView.requestNextDsp("Null ad");
                        return;
                    }
                    reportRecorder.reportKsFullScreenAd(kuaishouFullScreenAd);
                    kuaishouFullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            PolyLog.info("KS FullScreenAd onAdClicked");
                            reportRecorder.reportEvent("AD_CLICK");
                            adSourceConfig.reportClick(context);
                            adView.getListener().onAdClick("");
                        }

                        // Dismissal records AD_CLOSE and tells the app. The channel's reportClose
                        // for this source is sent from onSkippedVideo.
                        @Override
                        public void onPageDismiss() {
                            reportRecorder.reportEvent("AD_CLOSE");
                            adView.getListener().onAdDismissed("");
                        }

                        @Override
                        public void onVideoPlayError(int what, int extra) {
                            // A play error after loading goes to the app's onAdFailed rather than
                            // the next source. The report carries the what code as its code and
                            // the extra code as its message text.
                            String msg = new AdErrorReport("onVideoPlayError", "" + extra, what).toString();
                            reportRecorder.reportEventWithInfo("VIDEO_ERROR", msg);
                            adView.getListener().onAdFailed(msg);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            reportRecorder.reportEvent("VIDEO_COMPLETE");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            // For this source the start of playback counts as the impression, so
                            // AD_SHOW and VIDEO_START are recorded together.
                            reportRecorder.reportEvent("AD_SHOW");
                            reportRecorder.reportEvent("VIDEO_START");
                            adSourceConfig.reportImpression(context);
                            adView.getListener().onAdShow();
                        }

                        @Override
                        public void onSkippedVideo() {
                            reportRecorder.reportEvent("VIDEO_SKIP");
                            adSourceConfig.reportClose(context);
                        }
                    });
                    // The interaction listener is attached before the ad is announced, so
                    // callbacks are wired by the time the app can show it.
                    adView.sendResMonitor(true);
                    adSourceConfig.reportRequest(context, true, "");
                    adReady = true;
                    adView.getListener().onAdReady();
                }

                @Override
                public void onRequestResult(int adCount) {

                }
            });
        }
    }

    /**
     * Reached only after loadAdBySource has confirmed a non-empty template list and an Activity
     * context. The client gets the application context with the channel's appId and slotId and
     * every configured template. The fetch then gets the Activity, the extra data and the global
     * download-notify flag.
     */
    private void loadSougouAd() {
        AdClient.Builder buidler = AdClient.newClient(context.getApplicationContext())
                .pid(adSourceConfig.getAppId())
                .mid(adSourceConfig.getSlotId());
        for (Integer template : adRequestConfig.getSougouAdTemplates()) {
            buidler = buidler.addAdTemplate(template);
        }
        buidler.create()
                .with((Activity) context)
                .setExtraData(adRequestConfig.getSougouExtraDatas())
                .isShowNotifyDownLoadStatus(GlobalConfig.isShowSgNotifyDownloadStatus())
                .fetchSGInsertAd(new SGAdNative.SGInsertAdListener() {
                    @Override
                    public void onSGInsertLoad(SGInsertAd sgInsertAd) {
                        // A null ad counts as a failed request and moves on to the next source.
                        if (sgInsertAd == null) {
                            AdFeedbackInfo adFeedbackInfo = new AdFeedbackInfo("error", "Null ad");
                            reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", adFeedbackInfo.getPayload().toString());
                            adSourceConfig.reportRequest(context, false, "Null ad");
                            adView.requestNextDsp("Null ad");
                            return;
                        }
                        PolyLog.info("SG InterstialAd onSGInsertLoad");
                        reportRecorder.reportSogouInsertAd(sgInsertAd);
                        adView.sendResMonitor(true);
                        adSourceConfig.reportRequest(context, true, "");
                        // setCanClose and the interaction listener are applied before the ad is
                        // stored and announced, so the ad is fully set up before the app can show
                        // it.
                        sgInsertAd.setCanClose(true);
                        sgInsertAd.setSGInsertInteractionListener(new SGInsertAd.AdInteractionListener() {
                            @Override
                            public void onAdClick() {
                                PolyLog.info("SG InterstialAd onAdClick");
                                reportRecorder.reportEvent("AD_CLICK");
                                adSourceConfig.reportClick(context);
                                adView.getListener().onAdClick("");
                            }

                            @Override
                            public void onAdClose() {
                                PolyLog.info("SG InterstialAd onAdClose");
                                reportRecorder.reportEvent("AD_CLOSE");
                                adSourceConfig.reportClose(context);
                                adView.getListener().onAdDismissed("");
                            }

                            // The download click is only logged; it makes no report and no
                            // listener call.
                            @Override
                            public void onAdClickDownLoad() {
                                PolyLog.info("SG InterstialAd onAdClickDownLoad");
                            }

                            @Override
                            public void onAdError(SGAdError sgAdError) {
                                // Errors after loading are recorded as AD_ERROR and sent to the
                                // app's onAdFailed, not to the next source.
                                String errorInfo = new AdErrorReport("onAdError", sgAdError).toString();
                                PolyLog.info("SG InterstialAd " + errorInfo);
                                reportRecorder.reportEventWithInfo("AD_ERROR", errorInfo);
                                adView.getListener().onAdFailed(errorInfo);
                            }

                            @Override
                            public void onAdShow() {
                                PolyLog.info("SG InterstialAd onAdShow");
                                reportRecorder.reportEvent("AD_SHOW");
                                adSourceConfig.reportImpression(context);
                                adView.getListener().onAdShow();
                            }
                        });
                        // The field is assigned only after every check has passed, so
                        // showInterstitialAd never sees a half-set-up SOUGOU ad.
                        sougouInsertAd = sgInsertAd;
                        adReady = true;
                        adView.getListener().onAdReady();
                    }

                    @Override
                    public void onError(SGAdError sgAdError) {
                        String errorInfo = new AdErrorReport("onError", sgAdError).toString();
                        PolyLog.info("SG InterstialAd " + errorInfo);
                        reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);
                        adSourceConfig.reportRequest(context, false, errorInfo);
                        adView.requestNextDsp(errorInfo);
                    }
                });
    }


    /**
     * Requests one interaction express ad sized by the constructor's dp values, with the image
     * size fixed at 640 by 320. Readiness is announced only after render() succeeds, so load
     * success and render result are reported on their own.
     */
    private void loadToutiaoAd() {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSourceConfig.getSlotId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidthDp, adHeightDp)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                String errorInfo = new AdErrorReport("onError", message, code).toString();
                reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);
                adSourceConfig.reportRequest(context, false, errorInfo);
                adView.requestNextDsp(errorInfo);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null list and an empty list are both treated as a failed request; only the
                // first ad of a non-empty list is used.
                if (ads == null || ads.size() == 0) {
                    AdFeedbackInfo adFeedbackInfo = new AdFeedbackInfo("error", "Null or empty ad list");
                    reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", adFeedbackInfo.getPayload().toString());
                    adSourceConfig.reportRequest(context, false, "Null or empty ad list");
                    adView.requestNextDsp("Null or empty ad list");
                    return;
                }
                // The field is assigned before the null check. A null first element leaves it
                // null, and the show methods skip this source.
                toutiaoExpressAd = ads.get(0);
                if (toutiaoExpressAd == null) {
                    AdFeedbackInfo adFeedbackInfo = new AdFeedbackInfo("error", "Null ad");
                    reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", adFeedbackInfo.getPayload().toString());
                    adSourceConfig.reportRequest(context, false, "Null ad");
                    adView.requestNextDsp("Null ad");
                    return;
                }
                PolyLog.info("TT interstialAd onNativeExpressAdLoad");
                reportRecorder.bindTtExpressVideo(toutiaoExpressAd);
                adView.sendResMonitor(true);
                adSourceConfig.reportRequest(context, true, "");
                toutiaoExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        PolyLog.info("TT interstialAd onAdClicked");
                        reportRecorder.reportEvent("AD_CLICK");
                        adSourceConfig.reportClick(context);
                        adView.getListener().onAdClick("");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        PolyLog.info("TT interstialAd onAdShow");
                        reportRecorder.reportEvent("AD_SHOW");
                        adSourceConfig.reportImpression(context);
                        adView.getListener().onAdShow();
                    }

                    // A render failure falls back to the next source even though the load was
                    // already reported as a success.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        String errorInfo = new AdErrorReport("onRenderFail", msg, code).toString();
                        reportRecorder.reportEventWithInfo("AD_RENDER_RESULT1", errorInfo);
                        adView.requestNextDsp(errorInfo);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        PolyLog.info("TT interstialAd onRenderSuccess");
                        reportRecorder.reportEvent("AD_RENDER_RESULT");
                        adReady = true;
                        adView.getListener().onAdReady();
                    }

                    @Override
                    public void onAdDismiss() {
                        PolyLog.info("TT interstialAd onAdDismiss");
                        reportRecorder.reportEvent("AD_CLOSE");
                        adSourceConfig.reportClose(context);
                        adView.getListener().onAdDismissed("");
                    }
                });
                // render is called only after the listener is attached, so onRenderSuccess or
                // onRenderFail can reach it.
                toutiaoExpressAd.render();
            }
        });
    }

    /**
     * Used by the FENVEZO source. The flag is set before onAdReady so the listener sees the ad as
     * ready.
     */
    private void notifyAdReady() {
        adSourceConfig.reportRequest(context, true, "");
        adView.sendResMonitor(true);
        adReady = true;
        adView.getListener().onAdReady();
    }

    /**
     * Logs a warning on each false read. The flag is set by the ready callbacks and cleared by
     * both show methods.
     */
    public boolean isAdReady() {
        if (!adReady) {
            PolyLog.warn("InterstialAd is Not Ok!");
        }
        return adReady;
    }

    /**
     * Public entry point for a load; all the work happens in loadAdBySource.
     */
    void loadAd() {
        loadAdBySource();
    }

    private void loadAdBySource() {
        // The request start is recorded before any precondition check. A load later turned away
        // for a non-Activity context or an unknown source still has a recorded start.
        adSourceConfig.recordRequestStart();
        // Each branch either starts one network load or calls requestNextDsp at once. The JD,
        // HUAWEI and SOUGOU Activity checks run here, while the BAIDU check runs inside
        // loadBaiduAd.
        switch (adSourceConfig.getSource()) {
            case JD:
                if (!(context instanceof Activity)) {
                    adView.requestNextDsp("JD InsertAd 需要传入activity类型context参数");
                    return;
                }
                loadJdAd();
                break;
            case HUAWEI:
                if (!(context instanceof Activity)) {
                    adView.requestNextDsp("HUWWEI InsertAd 需要传入activity类型context参数");
                    return;
                }
                loadHuaweiAd();
                break;
            case KUAISHOU:
                loadKuaishouAd();
                break;
            case BAIDU:
                loadBaiduAd();
                break;
            case SOUGOU:
                // The template list is checked before the context. A request missing both reports
                // only the template message.
                if (adRequestConfig.getSougouAdTemplates() == null || adRequestConfig.getSougouAdTemplates().size() == 0) {
                    PolyLog.error("请求搜狗SDK插屏广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式，" +
                            "addSougouAdTemplate可以调用多次设置接收多个广告样式");
                    adView.requestNextDsp("请求搜狗SDK插屏广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式");
                    return;
                }
                if (!(context instanceof Activity)) {
                    PolyLog.error("请求搜狗SDK插屏广告必须传入Activity类型Context");
                    adView.requestNextDsp("请求搜狗SDK插屏广告必须传入Activity类型Context");
                    return;
                }
                loadSougouAd();
                break;
            case TOUTIAO:
                loadToutiaoAd();
                break;
            case GDT:
                // The GDT ad is created with its listener, then gets its media listener, and only
                // then is loadAD called, so no callback comes before both listeners are set.
                gdtInterstitialAd = new UnifiedInterstitialAD(
                        (Activity) context,
                        adSourceConfig.getSlotId(),
                        new UnifiedInterstitialADListener() {
                            @Override
                            public void onADReceive() {
                                PolyLog.info("UnifiedInterstitialAD onADReceive");
                                reportRecorder.reportGdtInterstitialAd(gdtInterstitialAd);
                                adView.sendResMonitor(true);
                                adSourceConfig.reportRequest(context, true, "");
                                adReady = true;
                                adView.getListener().onAdReady();
                                // The download confirm listener is attached after onAdReady, and
                                // only when the request config asks for a confirmation dialog.
                                if (gdtInterstitialAd != null && adRequestConfig.isShowDownloadConfirmDialog()) {
                                    gdtInterstitialAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                                }
                            }

                            @Override
                            public void onVideoCached() {
                                PolyLog.info("UnifiedInterstitialAD onVideoCached");
                                reportRecorder.reportEvent("VIDEO_LOAD_RESULT");
                            }

                            @Override
                            public void onNoAD(AdError adError) {
                                String errorInfo = new AdErrorReport("onNoAD", adError).toString();
                                PolyLog.info("UnifiedInterstitialAD " + errorInfo);
                                reportRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);
                                adSourceConfig.reportRequest(context, false, errorInfo);
                                adView.requestNextDsp(errorInfo);
                            }

                            @Override
                            public void onRenderSuccess() {
                                PolyLog.info("UnifiedInterstitialAD onAdRenderSuccess");
                            }

                            @Override
                            public void onRenderFail() {
                                PolyLog.info("UnifiedInterstitialAD onRenderFail");
                                reportRecorder.reportEvent("AD_RENDER_RESULT1");
                            }

                            @Override
                            public void onADOpened() {
                                PolyLog.info("UnifiedInterstitialAD onADOpened");
                                reportRecorder.reportEvent("AD_OPEN");
                            }

                            @Override
                            public void onADExposure() {
                                PolyLog.info("UnifiedInterstitialAD onADExposure");
                                reportRecorder.reportEvent("AD_SHOW");
                                adSourceConfig.reportImpression(context);
                                adView.getListener().onAdShow();
                            }

                            @Override
                            public void onADClicked() {
                                PolyLog.info("UnifiedInterstitialAD onADClicked");
                                reportRecorder.reportEvent("AD_CLICK");
                                adSourceConfig.reportClick(context);
                                adView.getListener().onAdClick("");
                                if (gdtInterstitialAd != null) {
                                    // Closes the ad 800 ms after a click. new Handler() binds to
                                    // the looper of the thread that delivers the click, not to
                                    // mainHandler, so destroy does not cancel this close.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            gdtInterstitialAd.close();
                                        }
                                    }, 800);
                                }
                            }

                            @Override
                            public void onADLeftApplication() {
                                PolyLog.info("UnifiedInterstitialAD onADLeftApplication");
                                reportRecorder.reportEvent("AD_LEFT_APP");
                            }

                            @Override
                            public void onADClosed() {
                                PolyLog.info("UnifiedInterstitialAD onADClosed");
                                reportRecorder.reportEvent("AD_CLOSE");
                                adSourceConfig.reportClose(context);
                                adView.getListener().onAdDismissed("");
                            }
                        });
                // Video events only record recorder events. Only onVideoError carries details, and
                // none of them reach the app listener.
                gdtInterstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        reportRecorder.reportEvent("VIDEO_INIT");
                    }

                    @Override
                    public void onVideoLoading() {
                        reportRecorder.reportEvent("VIDEO_LOADING");
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        reportRecorder.reportEvent("VIDEO_READY");
                    }

                    @Override
                    public void onVideoStart() {
                        reportRecorder.reportEvent("VIDEO_START");
                    }

                    @Override
                    public void onVideoPause() {
                        reportRecorder.reportEvent("VIDEO_PAUSE");
                    }

                    @Override
                    public void onVideoComplete() {
                        reportRecorder.reportEvent("VIDEO_COMPLETE");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String errorInfo = new AdErrorReport("onVideoError", adError).toString();
                        reportRecorder.reportEventWithInfo("VIDEO_ERROR", errorInfo);
                    }

                    @Override
                    public void onVideoPageOpen() {
                        reportRecorder.reportEvent("VIDEO_PAGE_OPEN");
                    }

                    @Override
                    public void onVideoPageClose() {
                        reportRecorder.reportEvent("VIDEO_PAGE_CLOSE");
                    }
                });
                // 拉取广告
                gdtInterstitialAd.loadAD();
                break;
            case FENVEZO:
                // The API takes the channel as a String, built here by concatenation, together
                // with the channel's ids.
                API api = new API("" + adSourceConfig.getChannel(),
                        adSourceConfig.getAppId(),
                        adSourceConfig.getSlotId(),
                        adSourceConfig.getCriteriaId(),
                        adSourceConfig.getSdkSearchId());
                fenvezoInterstitialView = new com.fenvezo.union.AdView(context,
                        AdSize.InterstitialAd,
                        GlobalConfig.appId,
                        adSourceConfig.getPosId(), api);
                // Size is set through a static call keyed by the channel's posId, and only when
                // both pixel sizes from the constructor are positive.
                if (expressWidthPx > 0 && expressHeightPx > 0) {
                    com.fenvezo.union.AdView.setAdSize(adSourceConfig.getPosId(), expressWidthPx, expressHeightPx);
                }
                fenvezoInterstitialView.setListener(new AdViewListener() {
                    @Override
                    public void onAdReady() {
                        // Every FENVEZO callback that reports or notifies is re-posted to
                        // mainHandler. Reports and listener calls therefore run on the main
                        // thread, and destroy() can drop any still queued.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyAdReady();
                            }
                        });
                    }

                    @Override
                    public void onAdShow() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                adSourceConfig.reportImpression(context);
                                adView.getListener().onAdShow();
                            }
                        });
                    }

                    // Dialog, switch, skip and play-completed events are ignored for this source.
                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDialogDismissed() {

                    }

                    @Override
                    public void onAdClick(String oaid) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (fenvezoInterstitialView != null) {
                                    fenvezoInterstitialView.closePopAds();
                                }
                                adSourceConfig.reportClick(context);
                                adView.getListener().onAdClick(oaid);
                            }
                        });
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null reason becomes the text null, so both the report and the
                                // fallback carry onAdFailed:null.
                                adSourceConfig.reportRequest(context, false, "onAdFailed:" + (reason == null ? "null" : reason));
                                adView.requestNextDsp("onAdFailed:" + (reason == null ? "null" : reason));
                            }
                        });
                    }

                    @Override
                    public void onAdSwitch() {

                    }

                    @Override
                    public void onAdSkip() {

                    }

                    @Override
                    public void onAdDismissed() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                adSourceConfig.reportClose(context);
                                adView.getListener().onAdDismissed("");
                            }
                        });
                    }

                    @Override
                    public void onPlayCompleted() {

                    }
                });
                // Both show methods for this source act on the view loaded here.
                fenvezoInterstitialView.loadNativeInterstialAd();
                break;
            default:
                // A source with no branch here moves on to the next one at once, without a channel
                // request report.
                adView.requestNextDsp("不可用的dsp广告位");
                break;
        }
    }


}
