/*
 * Runs one banner ad request against the single ad source named by adInfo.getSource(). It turns
 * that SDK's callbacks into calls on the container's listener and into reports on statsReporter
 * and adInfo. The constructor sizes the banner, hands off to a per-source loader, and then shows a
 * loading placeholder, together with the source's banner view when one exists before any ad
 * arrives. Load failures go to container.requestNextDsp with a message. The fields keep the one
 * SDK object that was created, and refreshAd, setRefreshInterval and destroy later act on it. The
 * placeholder and an optional close button sit in the same container as the ad and are removed
 * when the ad shows or is dismissed.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdFeedbackInfo;
import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.util.DownloadConfirmHelper;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.union.API;
import com.fenvezo.union.AdSize;
import com.fenvezo.union.AdViewListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.AdClient;
import com.sogou.feedads.api.opensdk.SGAdError;
import com.sogou.feedads.api.opensdk.SGAdNative;
import com.sogou.feedads.api.opensdk.SGBannerAd;

import java.util.List;

import org.json.JSONObject;

public class BannerAdController {

    Context context;
    /**
     * Hosts the placeholder, the ad view and the close button, and its listener receives every ad
     * event from every source.
     */
    AdView container;
    /**
     * The constructor creates at most one of these SDK fields, according to the source; the rest
     * stay null, and getBannerView, refreshAd and destroy choose their branch by that.
     */
    UnifiedBannerView gdtBannerView;
    private TTNativeExpressAd expressAd;
    private JadBanner jdBanner;
    private SGBannerAd sougouBannerAd;
    BannerView huaweiBannerView;
    com.baidu.mobads.sdk.api.AdView baiduAdView;
    /**
     * Built by showLoading. It stays in the container until removeLoadingView runs or a render
     * callback clears the container.
     */
    LinearLayout loadingView;
    /**
     * Created lazily by showCloseButton, and built again only after the previous one has been
     * detached from its parent.
     */
    private ImageView closeView;
    public AdReporter statsReporter;
    /**
     * These Toutiao objects are created on the first loadToutiaoBanner call and reused by every
     * later reload from refreshAd.
     */
    private TTAdNative.NativeExpressAdListener expressAdListener;
    private TTAdNative adNative;
    private AdSlot adSlot;
    private AdSlotGroup.AdChannel adInfo;
    private AdRequestConfig requestConfig;
    com.fenvezo.union.AdView fenvezoAdView;
    /**
     * Bound to the main looper and used only to move Fenvezo callbacks onto the main thread.
     */
    private Handler mainHandler;
    /**
     * The requested size in pixels, capped at the screen size. Only showLoading reads these.
     */
    private int bannerWidthPx;
    private int bannerHeightPx;
    /**
     * The unconverted dp sizes, passed to the Toutiao slot as its accepted express view size.
     */
    private int widthDp;
    private int heightDp;

    /**
     * Tags events for the current Toutiao ad. It starts at -1 and each successful load adds one,
     * so the first ad is 0 and the ad from the first refresh is 1.
     */
    int adIndex;


    /**
     * Loading starts inside the constructor; nothing else has to be called to begin the request.
     * style only picks the Fenvezo ad size, and interval only reaches the Fenvezo and GDT refresh
     * settings.
     */
    BannerAdController(Context context, AdView container, AdRequestConfig requestConfig, AdSlotGroup.AdChannel adInfo, int style, int widthDp, int heightDp, int interval) {

        adIndex = -1;
        mainHandler = new Handler(Looper.getMainLooper());
        float density = AdUiUtils.getDisplayMetrics2(context).density;
        int screenWidth = AdUiUtils.getDisplayMetrics2(context).widthPixels;
        int screenHeight = AdUiUtils.getDisplayMetrics2(context).heightPixels;
        this.adInfo = adInfo;

        // Example: widthDp 400 at density 3.0 gives 1200 px, which is capped to a 1080 px screen
        // width; heightDp 60 gives 180 px, which is under the height cap.
        int bannerWidth = (int) (widthDp * density);
        this.bannerWidthPx = bannerWidth > screenWidth ? screenWidth : bannerWidth;
        int bannerHeight = (int) (heightDp * density);
        this.bannerHeightPx = bannerHeight > screenHeight ? screenHeight : bannerHeight;

        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.container = container;
        this.context = context;
        statsReporter = new AdReporter(context, this.adInfo);

        this.requestConfig = requestConfig;

        // Recorded before any SDK call, so it comes before every later report made on adInfo.
        this.adInfo.recordRequestStart();

        // Each case either creates its SDK object and starts the request, or passes a message to
        // requestNextDsp and returns. The cases that return skip showLoading, so no placeholder is
        // added for them.
        switch (this.adInfo.getSource()) {
            case TOUTIAO:
                loadToutiaoBanner();
                break;
            case JD:
                // loadJdBanner casts context to Activity, so this check has to come first.
                if (context instanceof Activity) {
                    loadJdBanner();
                } else {
                    this.container.requestNextDsp("JD Banner 需要activity类型context");
                    return;
                }
                break;
            case HUAWEI:
                loadHuaweiBanner();
                break;
            case BAIDU:
                loadBaiduBanner();
                break;
            case FENVEZO:
                // The channel value becomes a string through concatenation with an empty string.
                API adrApi = new API(this.adInfo.getChannel() + "", this.adInfo.getAppId(), this.adInfo.getSlotId(), this.adInfo.getCriteriaId(), this.adInfo.getSdkSearchId());
                // AD_TYPE_BANNER selects the standard banner size, anything else the native banner
                fenvezoAdView = new com.fenvezo.union.AdView(context, style == AdConfig.AD_TYPE_BANNER ? AdSize.Banner : AdSize.NativeBanner, GlobalConfig.appId, this.adInfo.getPosId(), adrApi);
                fenvezoAdView.setBannerInterval(interval);
                fenvezoAdView.setListener(new AdViewListener() {

                    @Override
                    public void onAdReady() {
                        // Fenvezo callbacks are re-posted to the main looper, so the container and
                        // the listener are only touched on the main thread for this source.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // sendResMonitor(true) runs before the listener's onAdReady, the
                                // same order every other source uses.
                                BannerAdController.this.container.sendResMonitor(true);
                                BannerAdController.this.container.getListener().onAdReady();
                            }
                        });

                    }

                    @Override
                    public void onAdFailed(final String msg) {
                        // Fenvezo failures skip the statsReporter and adInfo reports that the
                        // other sources make and go straight to requestNextDsp.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                BannerAdController.this.container.requestNextDsp(msg);
                            }
                        });

                    }

                    @Override
                    public void onAdSwitch() {

                    }

                    @Override
                    public void onAdShow() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // When the Fenvezo view shows, the placeholder gives way to the
                                // controller's own close button.
                                removeLoadingView();
                                showCloseButton();
                                BannerAdController.this.container.getListener().onAdShow();
                            }
                        });

                    }

                    @Override
                    public void onAdSkip() {

                    }

                    @Override
                    public void onAdDismissed() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The container is detached before the listener hears of the
                                // dismissal, here and in the other close paths that call
                                // removeContainer.
                                removeContainer();
                                BannerAdController.this.container.getListener().onAdDismissed("");
                            }
                        });

                    }

                    @Override
                    public void onAdClick(final String channel) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                BannerAdController.this.container.getListener().onAdClick(channel);
                            }
                        });

                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDialogDismissed() {

                    }

                    @Override
                    public void onPlayCompleted() {

                    }
                });

                break;
            case GDT:
                if (context instanceof Activity) {
                    // The view is created here, but its request starts through loadAD in
                    // getBannerView. The constructor reaches that call in showLoading, after
                    // setRefresh below has applied the interval.
                    gdtBannerView = new UnifiedBannerView((Activity) context, this.adInfo.getSlotId(), new UnifiedBannerADListener() {
                        @Override
                        public void onADReceive() {
                            PolyLog.info("GDT BANNER onADReceive");
                            statsReporter.reportGdtBannerAd(gdtBannerView);
                            BannerAdController.this.container.sendResMonitor(true);
                            BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, true, "");
                            container.getListener().onAdReady();
                            // The download confirm listener is attached only after an ad has been
                            // received, and only when the request config asks for the dialog.
                            if (gdtBannerView != null && requestConfig.isShowDownloadConfirmDialog()) {
                                gdtBannerView.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                            }
                        }

                        @Override
                        public void onADExposure() {
                            PolyLog.info("GDT BANNER onADExposure");
                            BannerAdController.this.removeLoadingView();
                            // 如果采用渠道的关闭按钮则需要在曝光时去除自己的关闭按钮
                            if (closeView != null && closeView.getParent() == container) {
                                container.removeView(closeView);
                            }
                            // Exposure is counted as the impression, and it is also the point
                            // where the placeholder is removed, not when the ad is received.
                            BannerAdController.this.statsReporter.reportEvent("AD_SHOW");
                            BannerAdController.this.adInfo.reportImpression(BannerAdController.this.context);
                            container.getListener().onAdShow();
                        }

                        @Override
                        public void onADClosed() {
                            PolyLog.info("GDT BANNER onADClosed");
                            // A close from GDT removes the whole container first, then reports the
                            // close and notifies the listener with an empty reason.
                            removeContainer();
                            BannerAdController.this.statsReporter.reportEvent("AD_CLOSE");
                            BannerAdController.this.adInfo.reportClose(BannerAdController.this.context);
                            container.getListener().onAdDismissed("");
                        }

                        @Override
                        public void onADClicked() {
                            PolyLog.info("GDT BANNER onADClicked");
                            BannerAdController.this.statsReporter.reportEvent("AD_CLICK");
                            BannerAdController.this.adInfo.reportClick(BannerAdController.this.context);
                            container.getListener().onAdClick("");
                        }

                        @Override
                        public void onADLeftApplication() {
                            PolyLog.info("GDT BANNER onADLeftApplication");
                            BannerAdController.this.statsReporter.reportEvent("AD_LEFT_APP");
                        }

                        @Override
                        public void onADOpenOverlay() {
                            PolyLog.info("GDT BANNER onADOpenOverlay");
                            BannerAdController.this.statsReporter.reportEvent("AD_OPEN_OVERLAY");
                        }

                        @Override
                        public void onADCloseOverlay() {
                            PolyLog.info("GDT BANNER onADCloseOverlay");
                            BannerAdController.this.statsReporter.reportEvent("AD_CLOSE_OVERLAY");
                        }

                        @Override
                        public void onNoAD(AdError error) {
                            // The same message string is logged, reported as AD_SOURCE_RESPONSE1,
                            // recorded as a failed request and passed to requestNextDsp.
                            String msg = new AdErrorReport("onNoAD", error).toString();
                            PolyLog.info("GDT BANNER " + msg);
                            BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                            BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, msg);
                            container.requestNextDsp(msg);
                        }

                    });
                    gdtBannerView.setRefresh(interval);
                } else {
                    this.container.requestNextDsp("BannerAd 需要传入activity类型context");
                    return;
                }
                break;
            case SOUGOU:
                // A null template list and an empty one both fail here, before any Sogou SDK call.
                if (this.requestConfig.getSougouAdTemplates() == null || this.requestConfig.getSougouAdTemplates().size() == 0) {
                    PolyLog.error("请求搜狗SDK横幅广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式，addSougouAdTemplate可以调用多次设置接收多个广告样式");
                    this.container.requestNextDsp("请求搜狗SDK横幅广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式");
                    return;
                }

                // loadSougouBanner casts context to Activity, so other contexts stop here.
                if (!(context instanceof Activity)) {
                    PolyLog.error("请求搜狗SDK横幅广告必须传入Activity类型Context");
                    this.container.requestNextDsp("请求搜狗SDK横幅广告必须传入Activity类型Context");
                    return;
                }

                loadSougouBanner();
                break;
            // Unknown sources still go on to showLoading below, with no banner view.
            default:
                this.container.requestNextDsp("不可用的dsp广告位");
                break;
        }
        // For GDT, Baidu, Huawei and Fenvezo, the SDK view is added beside the placeholder now.
        // Toutiao, JD and Sogou add their views later, in their render or load callbacks.
        showLoading(getBannerView());

    }

    /**
     * Can be called again from refreshAd. The native client, the slot and the listener are built
     * only on the first call, so each later call sends a new request of the same size.
     */
    private void loadToutiaoBanner() {
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
        }
        if (adSlot == null) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adInfo.getSlotId()) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(widthDp, heightDp) //期望模板广告view的size,单位dp
                    .setImageAcceptedSize(640, 320)
                    .build();
        }
        if (expressAdListener == null) {
            expressAdListener = new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    // AdErrorReport builds the message from the callback name, the SDK text and
                    // the code. Failure paths reuse that one string for the log, the report and
                    // requestNextDsp.
                    String msg = new AdErrorReport("onError", s, i).toString();
                    PolyLog.info("TT ExpressBanner " + msg);
                    BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                    BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, msg);
                    container.requestNextDsp(msg);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // A null or empty list counts as a failed request and is handled exactly like
                    // onError.
                    if (list == null || list.size() == 0) {
                        AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");
                        BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                        BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, "Null or empty ad list");
                        container.requestNextDsp("Null or empty ad list");
                        return;
                    }
                    // Only the first ad in the list is used, and it replaces any earlier
                    // expressAd.
                    expressAd = list.get(0);
                    if (expressAd == null) {
                        AdFeedbackInfo info = new AdFeedbackInfo("error", "Null ad");
                        BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                        BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, "Null ad");
                        container.requestNextDsp("Null ad");
                        return;
                    }
                    PolyLog.info("TT ExpressBanner onNativeExpressAdLoad");
                    // adIndex moves to this ad before any event is reported for it, so its show,
                    // click and render events all carry the new index.
                    adIndex++;
                    BannerAdController.this.statsReporter.addTtExpressAd(expressAd);
                    BannerAdController.this.container.sendResMonitor(true);
                    BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, true, "");
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            PolyLog.info("TT ExpressBanner onAdClicked");
                            BannerAdController.this.statsReporter.reportEventForIndex("AD_CLICK", adIndex);
                            BannerAdController.this.adInfo.reportClick(BannerAdController.this.context);
                            container.getListener().onAdClick("");
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            // 如果采用渠道的关闭按钮则需要在曝光时去除自己的关闭按钮
                            if (closeView != null && closeView.getParent() == container) {
                                container.removeView(closeView);
                            }
                            PolyLog.info("TT ExpressBanner onAdShow");
                            BannerAdController.this.statsReporter.reportEventForIndex("AD_SHOW", adIndex);
                            BannerAdController.this.adInfo.reportImpression(BannerAdController.this.context);
                            container.getListener().onAdShow();
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            String msg = new AdErrorReport("onRenderFail", s, i).toString();
                            PolyLog.info("TT ExpressBanner " + msg);
                            // A render failure is reported and passed on, but the successful
                            // request already recorded on adInfo above is left as it is.
                            BannerAdController.this.statsReporter.reportEventForIndexWithInfo("AD_RENDER_RESULT1", msg, adIndex);
                            container.requestNextDsp(msg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            PolyLog.info("TT ExpressBanner onRenderSuccess");
                            BannerAdController.this.statsReporter.reportEventForIndex("AD_RENDER_RESULT", adIndex);
                            if (container != null) {
                                // Clearing the container removes the placeholder and any earlier
                                // ad view before the rendered view is added.
                                container.removeAllViews();
                                container.addView(view);
                            }
                        }
                    });
                    // The dislike dialog needs an Activity. Without one, the ad still renders,
                    // just without a dislike callback.
                    if (expressAd != null && context instanceof Activity) {
                        bindDislike(expressAd, (Activity) context);
                    } else {
                        PolyLog.error("Banner广告需要传入Activity类型参数");
                    }
                    // Rendering starts only after the interaction listener is set, so the render
                    // callbacks above receive the result.
                    expressAd.render();//调用render开始渲染广告
                }
            };
        }

        adNative.loadBannerExpressAd(adSlot, expressAdListener);
    }

    /**
     * Detaches the placeholder from whatever parent holds it. Does nothing if showLoading never
     * ran or the placeholder is already detached.
     */
    private void removeLoadingView() {

        if (loadingView != null && loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
    }

    /**
     * Uses the first source that has an object, in the order Fenvezo, GDT, Toutiao, Sogou. Toutiao
     * and Sogou qualify only after one ad has loaded, because expressAd and sougouBannerAd are set
     * in their load callbacks. JD, Huawei and Baidu are not reloaded here.
     */
    public void refreshAd() {
        if (fenvezoAdView != null) {
            fenvezoAdView.refreshBannerNow();
        } else if (gdtBannerView != null) {
            gdtBannerView.loadAD();
        } else if (expressAd != null) {
            loadToutiaoBanner();
        } else if (sougouBannerAd != null) {
            loadSougouBanner();
        }
    }


    /**
     * Takes the whole container out of its parent and empties it, so the ad, the placeholder and
     * the close button all go. Errors are logged, not thrown, because this runs inside SDK and
     * click callbacks.
     */
    protected void removeContainer() {
        try {
            if (container != null) {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container.removeAllViews();
            }
        } catch (Exception ex) {
            PolyLog.error(ex);
        }

    }

    private void loadBaiduBanner() {
        // The Baidu view is attached to the container by showLoading through getBannerView.
        baiduAdView = new com.baidu.mobads.sdk.api.AdView(context, adInfo.getSlotId());
        baiduAdView.setListener(new com.baidu.mobads.sdk.api.AdViewListener() {
            public void onAdShow(JSONObject info) {
                PolyLog.info("BaiduSDK BannerAd onAdShow: " + (info == null ? "" : info.toString()));
                // When the Baidu ad shows, the placeholder gives way to the controller's own close
                // button.
                removeLoadingView();
                showCloseButton();
                BannerAdController.this.statsReporter.reportEvent("AD_SHOW");
                BannerAdController.this.adInfo.reportImpression(BannerAdController.this.context);
                container.getListener().onAdShow();
            }

            public void onAdReady(com.baidu.mobads.sdk.api.AdView adView) {
                PolyLog.info("BaiduSDK BannerAd onAdReady");
                BannerAdController.this.statsReporter.reportEvent("AD_SOURCE_RESPONSE");
                BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, true, "");
                BannerAdController.this.container.sendResMonitor(true);
                container.getListener().onAdReady();
            }

            public void onAdFailed(String reason) {
                String msg = new AdErrorReport("onAdFailed", reason).toString();
                PolyLog.info("BaiduSDK BannerAd " + msg);
                BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, msg);
                container.requestNextDsp(msg);
            }

            public void onAdSwitch() {
                PolyLog.info("BaiduSDK BannerAd onAdSwitch");
            }

            public void onAdClick(JSONObject JSONObject) {
                PolyLog.info("BaiduSDK BannerAd onAdClick");
                BannerAdController.this.statsReporter.reportEvent("AD_CLICK");
                BannerAdController.this.adInfo.reportClick(BannerAdController.this.context);
                container.getListener().onAdClick("");
            }

            // Only logged. For Baidu, the dismissal reaches the listener through the controller's
            // close button instead.
            public void onAdClose(JSONObject JSONObject) {
                PolyLog.info("BaiduSDK BannerAd onAdClose");
            }
        });

    }

    /**
     * Any earlier Huawei view is detached and destroyed before a new one is made, so the container
     * never holds two.
     */
    private void loadHuaweiBanner() {
        if (huaweiBannerView != null) {
            container.removeView(huaweiBannerView);
            huaweiBannerView.destroy();
        }
        huaweiBannerView = new BannerView(context);
        AdParam adParam = new AdParam.Builder().build();
        huaweiBannerView.setAdId(adInfo.getSlotId());
        // A fixed size that does not depend on the requested width or height.
        huaweiBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        huaweiBannerView.setAdListener(new AdListener() {

            /**
             * 广告打开回调
             */
            public void onAdOpened() {
                PolyLog.info("HW BannerAd onAdOpened");
                BannerAdController.this.statsReporter.reportEvent("AD_OPEN");
            }

            /**
             * 广告触发点击事件回调
             */
            public void onAdClicked() {
                PolyLog.info("HW BannerAd onAdClicked");
                BannerAdController.this.statsReporter.reportEvent("AD_CLICK");
                BannerAdController.this.adInfo.reportClick(BannerAdController.this.context);
                container.getListener().onAdClick("");
            }

            /**
             * 广告关闭回调
             */
            public void onAdClosed() {
                PolyLog.info("HW BannerAd onAdClosed");
                removeContainer();
                BannerAdController.this.statsReporter.reportEvent("AD_CLOSE");
                BannerAdController.this.adInfo.reportClose(BannerAdController.this.context);
                container.getListener().onAdDismissed("");
            }

            /**
             * 广告失败回调
             *
             * @param errorCode 错误码
             */
            public void onAdFailed(int errorCode) {
                // The Huawei callback gives only a code, so the message text is empty.
                String msg = new AdErrorReport("onAdFailed", "", errorCode).toString();
                PolyLog.info("HW BannerAd " + msg);
                BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, msg);
                container.requestNextDsp(msg);
            }

            /**
             * 广告离开当前应用回调
             */
            public void onAdLeave() {
                PolyLog.info("HW BannerAd onAdLeave");
                BannerAdController.this.statsReporter.reportEvent("AD_LEFT_APP");
            }

            /**
             * 广告加载完成回调
             */
            public void onAdLoaded() {
                PolyLog.info("HW BannerAd onAdLoaded");
                BannerAdController.this.statsReporter.reportEvent("AD_SOURCE_RESPONSE");
                BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, true, "");
                BannerAdController.this.container.sendResMonitor(true);
                container.getListener().onAdReady();
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onAdImpression() {
                super.onAdImpression();
                PolyLog.info("HW BannerAd onAdImpression");
                // Impression removes only the placeholder. The Huawei view stays where showLoading
                // put it.
                BannerAdController.this.removeLoadingView();
                BannerAdController.this.statsReporter.reportEvent("AD_SHOW");
                BannerAdController.this.adInfo.reportImpression(BannerAdController.this.context);
                container.getListener().onAdShow();
            }
        });
        huaweiBannerView.loadAd(adParam); //加载广告

    }

    /**
     * Builds the JD banner once, sized from requestConfig and not from the constructor's dp
     * values, and requests an ad on every call.
     */
    private void loadJdBanner() {
        if (jdBanner == null) {
            int heightDp = requestConfig.getSpecHeightDp();
            int widthDp = requestConfig.getWidthDp();
            // A missing height comes from the width at a ratio of about 6.67: widthDp 360 gives
            // 360 / 6.67 = 53.97, truncated to 53. If both values are zero, both stay zero.
            if (heightDp == 0 && widthDp > 0) {
                heightDp = (int) (widthDp / 6.67f);
            }
            JadPlacementParams jadPlacementParams = new JadPlacementParams.Builder()
                    .setPlacementId(adInfo.getSlotId())
                    .setSize(widthDp, heightDp)
                    .setSupportDeepLink(true)
                    .setCloseHide(false)
                    .build();
            jdBanner = new JadBanner((Activity) context, jadPlacementParams, new JadListener() {
                @Override
                public void onAdRenderFailed(int i, String s) {
                    String msg = new AdErrorReport("onAdRenderFailed", s, i).toString();
                    PolyLog.info("JD Banner onAdRenderFailed: " + msg);
                    // As with Toutiao, a render failure is reported and passed on without changing
                    // the request result already recorded on adInfo.
                    BannerAdController.this.statsReporter.reportEventWithInfo("AD_RENDER_RESULT1", msg);
                    container.requestNextDsp(msg);
                }

                @Override
                public void onAdRenderSuccess(final View adView) {
                    PolyLog.info("JD Banner onAdRenderSuccess");
                    BannerAdController.this.statsReporter.reportEvent("AD_RENDER_RESULT");
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(adView);// 每当成功拉取了广告后，都需要将广告View加入到父容器中
                    }

                }

                @Override
                public void onAdLoadFailed(int code, final String s) {
                    String msg = new AdErrorReport("onAdLoadFailed", s, code).toString();
                    PolyLog.info("JD Banner onAdLoadFailed: " + msg);
                    BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                    BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, msg);
                    container.requestNextDsp(msg);
                }

                @Override
                public void onAdLoadSuccess() {
                    // A successful load reports readiness, but the placeholder stays until
                    // onAdRenderSuccess clears the container.
                    PolyLog.info("JD Banner onAdLoadSuccess");
                    BannerAdController.this.statsReporter.reportEvent("AD_SOURCE_RESPONSE");
                    BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, true, "");
                    BannerAdController.this.container.sendResMonitor(true);
                    container.getListener().onAdReady();
                }

                @Override
                public void onAdExposure() {
                    PolyLog.info("JD Banner onAdExposure");
                    BannerAdController.this.statsReporter.reportEvent("AD_SHOW");
                    BannerAdController.this.adInfo.reportImpression(BannerAdController.this.context);
                    container.getListener().onAdShow();
                }

                @Override
                public void onAdClicked() {
                    PolyLog.info("JD Banner onAdClicked");
                    BannerAdController.this.statsReporter.reportEvent("AD_CLICK");
                    BannerAdController.this.adInfo.reportClick(BannerAdController.this.context);
                    container.getListener().onAdClick("");
                }

                @Override
                public void onAdDismissed() {
                    PolyLog.info("JD Banner onAdDismissed");
                    removeContainer();
                    BannerAdController.this.statsReporter.reportEvent("AD_CLOSE");
                    BannerAdController.this.adInfo.reportClose(BannerAdController.this.context);
                    container.getListener().onAdDismissed("");
                }
            });
        }
        jdBanner.loadAd();
    }

    /**
     * Builds a new Sogou client on each call, with every template from requestConfig, and fetches
     * one banner. The constructor has already checked the template list and the Activity context
     * that the cast below relies on.
     */
    private void loadSougouBanner() {

        AdClient.Builder adClientBuilder = AdClient.newClient(context.getApplicationContext())
                .pid(adInfo.getAppId())
                .mid(adInfo.getSlotId());
        for (Integer template : this.requestConfig.getSougouAdTemplates()) {
            adClientBuilder = adClientBuilder.addAdTemplate(template);
        }
        adClientBuilder.create()
                .with((Activity) context)
                .setExtraData(this.requestConfig.getSougouExtraDatas())  //设置SDK扩展字段数据
                .isShowNotifyDownLoadStatus(GlobalConfig.isShowSgNotifyDownloadStatus())  //是否显示下载安装进度通知栏
                .fetchSGBannerAd(new SGAdNative.SGBannerAdListener() {
                    @Override
                    public void onError(SGAdError sgAdError) {
                        String msg = new AdErrorReport("onError", sgAdError).toString();
                        PolyLog.info("SG BannerAd " + msg);
                        BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", msg);
                        BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, msg);
                        container.requestNextDsp(msg);

                    }


                    @Override
                    public void onSGBannerLoad(final SGBannerAd ad) {
                        // A null ad is reported as a failed request, the same way as the Toutiao
                        // null cases.
                        if (ad == null) {
                            AdFeedbackInfo info = new AdFeedbackInfo("error", "Null ad");
                            BannerAdController.this.statsReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                            BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, false, "Null ad");
                            container.requestNextDsp("Null ad");
                            return;
                        }
                        PolyLog.info("SG BannerAd onSGBannerLoad");
                        BannerAdController.this.statsReporter.reportSogouBannerAd(ad);
                        BannerAdController.this.container.sendResMonitor(true);
                        BannerAdController.this.adInfo.reportRequest(BannerAdController.this.context, true, "");
                        ad.setCanClose(true);  //广告的关闭按钮是否显示
                        ad.setSGBannerInteractionListener(new SGBannerAd.AdInteractionListener() {
                            @Override
                            public void onAdClick() {
                                PolyLog.info("SG BannerAd onAdClick");
                                BannerAdController.this.statsReporter.reportEvent("AD_CLICK");
                                BannerAdController.this.adInfo.reportClick(BannerAdController.this.context);
                                container.getListener().onAdClick("");
                            }

                            @Override
                            public void onAdClose() {
                                // Unlike the other close paths, this one leaves the container in
                                // place and only reports and notifies.
                                PolyLog.info("SG BannerAd onAdClose");
                                BannerAdController.this.statsReporter.reportEvent("AD_CLOSE");
                                BannerAdController.this.adInfo.reportClose(BannerAdController.this.context);
                                container.getListener().onAdDismissed("");
                            }

                            @Override
                            public void onAdShow() {
                                PolyLog.info("SG BannerAd onAdShow");
                                BannerAdController.this.statsReporter.reportEvent("AD_SHOW");
                                BannerAdController.this.adInfo.reportImpression(BannerAdController.this.context);
                                container.getListener().onAdShow();
                            }

                            @Override
                            public void onAdClickDownLoad() {
                                PolyLog.info("SG BannerAd onAdClickDownLoad");
                            }

                            @Override
                            public void onAdError(SGAdError adError) {
                                // Errors after a successful load go straight to the listener's
                                // onAdFailed, not to requestNextDsp.
                                String msg = new AdErrorReport("onAdError", adError).toString();
                                PolyLog.info("SG BannerAd " + msg);
                                BannerAdController.this.statsReporter.reportEventWithInfo("AD_ERROR", msg);
                                container.getListener().onAdFailed("SG BannerAd " + msg);
                            }
                        });
                        // The earlier Sogou ad is destroyed only once the new one has arrived, so
                        // a refresh keeps the old banner until it is replaced.
                        if (sougouBannerAd != null) {
                            sougouBannerAd.destroy();
                        }
                        sougouBannerAd = ad;
                        if (container != null) {
                            // The view is laid out at full width and a fixed height of 50dp
                            // whatever heightDp was, for example 50 * 2.75 = 137 px.
                            float density = AdUiUtils.getDisplayMetrics2(context).density;
                            container.removeAllViews();
                            container.addView(sougouBannerAd.getSGBannerView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
                        }

                    }


                });
    }

    /**
     * Each SDK ad that was created is destroyed. The Fenvezo, GDT, JD and Huawei references are also
     * cleared.
     */
    public void destroy() {
        if (fenvezoAdView != null) {
            fenvezoAdView.onDestroyAd();
            fenvezoAdView = null;
        }
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
            gdtBannerView = null;
        }
        // The Toutiao, Sogou and Baidu references are left set after destroy, so a later refreshAd
        // still takes the Toutiao or Sogou branch.
        if (expressAd != null) {
            expressAd.destroy();
        }
        if (sougouBannerAd != null) {
            sougouBannerAd.destroy();
        }
        if (baiduAdView != null) {
            baiduAdView.destroy();
        }
        if (jdBanner != null) {
            jdBanner.destroy();
            jdBanner = null;
        }
        if (huaweiBannerView != null) {
            huaweiBannerView.destroy();
            huaweiBannerView = null;
        }
    }

    /**
     * Returns the SDK view that can be attached before an ad arrives, or null for Toutiao, JD,
     * Sogou and unknown sources. Later checks override earlier ones. The GDT branch calls loadAD,
     * so every call that finds a GDT view also sends a GDT request.
     */
    public View getBannerView() {
        View v = null;
        if (fenvezoAdView != null) {
            v = fenvezoAdView;
        }
        if (gdtBannerView != null) {
            gdtBannerView.loadAD();
            v = gdtBannerView;
        }
        if (baiduAdView != null) {
            v = baiduAdView;
        }
        if (huaweiBannerView != null) {
            v = huaweiBannerView;
        }
        return v;
    }

    /**
     * Hooks up Toutiao's default dislike dialog. Picking a reason removes the container, reports a
     * close tagged with adIndex and the chosen value, and passes that value to onAdDismissed.
     */
    private void bindDislike(TTNativeExpressAd ad, final Activity activity) {
        //使用默认个性化模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                try {
                    // The container is removed first, so the banner disappears even if the reports
                    // or the listener call below throw, in which case the error is logged.
                    removeContainer();

                    AdFeedbackInfo info = new AdFeedbackInfo("dislike", value);
                    BannerAdController.this.statsReporter.reportEventForIndexWithInfo("AD_CLOSE", info.getPayload().toString(), adIndex);
                    BannerAdController.this.adInfo.reportClose(activity);
                    container.getListener().onAdDismissed(value);
                } catch (Exception ex) {
                    PolyLog.error(ex);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Replaces the container's content with a centred placeholder, then adds banner after it at
     * wrap-content size when one is given. When the requested height is zero, the placeholder is
     * 15% of the width tall; for example, 1080 px wide gives 162 px.
     */
    private void showLoading(View banner) {
        container.removeAllViews();
        float px_density = AdUiUtils.getDisplayMetrics2(context).density;
        loadingView = new LinearLayout(context);
        loadingView.setBackgroundColor(Color.parseColor("#e9f1fb"));
        loadingView.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams loadLayout = new RelativeLayout.LayoutParams(bannerWidthPx, bannerHeightPx == 0 ? (int) (bannerWidthPx * 0.15) : bannerHeightPx);
        loadLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingView.setLayoutParams(loadLayout);
        ImageView iv = new ImageView(context);
        Bitmap bitmap = AdUiUtils.loadResourceBitmap("banner_default.png");
        iv.setImageBitmap(bitmap);
        // Scaled by density: a 39dp square icon with 7dp below it, and a text size of 8dp given in
        // pixels.
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams((int) (39 * px_density), (int) (39 * px_density));
        ivParams.setMargins(0, 0, 0, (int) (7 * px_density));
        loadingView.addView(iv, ivParams);
        TextView txt = new TextView(context);
        txt.setSingleLine();
        txt.setEllipsize(TextUtils.TruncateAt.END);
        txt.setText("努力加载中...");
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (8 * px_density));
        txt.setTextColor(Color.parseColor("#7caae7"));
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(-2, -2);
        loadingView.addView(txt, txtParams);
        container.addView(loadingView);

        if (banner != null) {
            container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    /**
     * Adds a 16dp close icon with 6dp top and right margins. It is skipped while an earlier icon
     * is still attached, so repeated show callbacks do not stack icons.
     */
    public void showCloseButton() {
        if (this.closeView == null || this.closeView.getParent() == null) {
            float density = AdUiUtils.getDisplayMetrics2(context).density;
            Bitmap bitmap = AdUiUtils.loadResourceBitmap("icon_cancel2.png");
            this.closeView = new ImageView(container.getContext());
            this.closeView.setClickable(true);
            this.closeView.setFocusable(false);
            this.closeView.setImageBitmap(bitmap);
            RelativeLayout.LayoutParams e = new RelativeLayout.LayoutParams((int) (16 * AdUiUtils.getDisplayMetrics2(context).density), (int) (16 * AdUiUtils.getDisplayMetrics2(context).density));

            // top right corner of the container
            e.addRule(10);
            e.addRule(11);
            e.setMargins(0, (int) (6 * density), (int) (6 * density), 0);
            container.addView(this.closeView, e);

            this.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A click removes the container, reports the close with the extra true
                        // flag, and notifies the listener with an empty reason.
                        removeContainer();
                        BannerAdController.this.statsReporter.reportEvent("AD_CLOSE");
                        BannerAdController.this.adInfo.reportClose(BannerAdController.this.context, true);
                        container.getListener().onAdDismissed("");
                    } catch (Exception ex) {
                        PolyLog.error(ex);
                    }
                }
            });
        }
    }

    /**
     * Only GDT and Toutiao take a new interval here, and other sources ignore the call. The
     * Toutiao value applies only once an ad has loaded, because expressAd is null before that.
     */
    void setRefreshInterval(int seconds) {
        if (gdtBannerView != null) {
            gdtBannerView.setRefresh(seconds);
        }
        if (expressAd != null) {
            expressAd.setSlideIntervalTime(seconds);
        }
    }

}
