/*
 * Loads one splash ad from the single source that the AdChannel names, and routes that source's
 * callbacks to the host AdView. The constructor records the request start and calls dispatchLoad
 * right away. dispatchLoad switches on the source and either starts that SDK's request into
 * adContainer or hands a reason to adView.requestNextDsp. Callbacks report to reportSession
 * (AdReporter event names) and to adEventReporter (request, impression, click and close counts),
 * then notify the AdView listener. Shared state includes the main-thread Handler, the Huawei
 * timeout flags and the GDT home-key receiver; the owner calls destroy, pause and resume to
 * release or pause whatever SDK object was created.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdFeedbackInfo;
import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup.AdChannel;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.util.AdReqReporter;
import com.fenvezo.polyunion.util.AdSdkInitializer;
import com.fenvezo.polyunion.util.AsyncRunner;
import com.fenvezo.polyunion.util.DownloadConfirmHelper;
import com.fenvezo.polyunion.util.DownloadStateTracker;
import com.fenvezo.polyunion.util.GlobalConfig;
import com.fenvezo.polyunion.util.SplashClickEyeManager;
import com.fenvezo.polyunion.util.TimerUtils;
import com.fenvezo.union.API;
import com.fenvezo.union.AdSize;
import com.fenvezo.union.AdViewListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashLpCloseListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.AdClient;
import com.sogou.feedads.api.opensdk.SGAdError;
import com.sogou.feedads.api.opensdk.SGAdNative;
import com.sogou.feedads.api.opensdk.SGSplashAd;

import java.util.List;
import java.util.TimerTask;

/**
 * 开屏广告加载器
 */
public class SplashAdLoader {

  /**
   * Created only by showSkipButton, which runs only for the FENVEZO source; it stays null for
   * every other source.
   */
  private TextView skipText;             // 自定义跳过按钮

  /**
   * Seconds shown on the custom skip button; the countdown runnable lowers it by one per second
   * until it reaches 0.
   */
  private int skipCountdown = 5;
  private AdRequestConfig requestConfig;
  private com.fenvezo.union.AdView fenvezoAdView;
  private SplashAD gdtSplashAd;
  /**
   * Size from the constructor, applied to FENVEZO only when both values are positive and passed to
   * TOUTIAO as the accepted image size; 0 means no override.
   */
  private int adWidth = 0;
  private int adHeight = 0;
  SplashAd baiduSplashAd;
  private JadSplash jdSplashAd;
  /**
   * Registered only on the GDT path; receiverUnregistered keeps unregisterHomeKeyReceiver from
   * unregistering it twice.
   */
  private BroadcastReceiver homeKeyReceiver;
  private boolean receiverUnregistered = false;
  SplashView huaweiSplashView;      // 华为开屏广告视图
  private TTAdNative toutiaoAdNative; // 穿山甲广告加载对象
  private SplashClickEyeManager clickEyeManager;
  private       SplashClickEyeListener clickEyeListener; // 穿山甲开屏点睛监听
  /**
   * Set on the first TOUTIAO onAdShow so that repeated show callbacks count only one impression.
   */
  private       boolean                hasShown;            // 穿山甲开屏是否已上报曝光
  private ViewGroup skipContainer;
  private ViewGroup adContainer;
  private AdView adView;

  private Activity activity;

  /**
   * Supplies the source, app, slot and position ids used by every branch, and takes the request,
   * impression, click and close counts.
   */
  private final AdChannel adEventReporter;
  /**
   * Runs the FENVEZO callbacks, the skip countdown and the skip click on the main thread; destroy
   * and dismissRunnable clear its whole queue.
   */
  private       Handler   mainHandler;


  /**
   * 构造
   */
  SplashAdLoader(Activity activity, AdView adView, AdRequestConfig requestConfig, AdChannel adEventReporter,
                 AdReqReporter adReqReporter, ViewGroup adContainer, ViewGroup skipContainer, int width, int height) {
    this.activity = activity;
    this.requestConfig = requestConfig;
    this.adView = adView;
    this.adEventReporter = adEventReporter;
    this.skipContainer = skipContainer;
    this.adContainer = adContainer;
    this.adWidth = width;
    this.adHeight = height;

    // Created before dispatchLoad because FENVEZO callbacks and the countdown post to it from the
    // moment loading starts.
    mainHandler = new Handler(Looper.getMainLooper());
    // Assigned here, before dispatchLoad, because every SDK callback except FENVEZO's reads
    // reportSession, even though the field is declared further down.
    reportSession = new AdReporter(activity, adEventReporter);

    // Marks the request start before any SDK call, so the reportRequest calls made later by the
    // callbacks pair with this start.
    adEventReporter.recordRequestStart();
    dispatchLoad();

  }

  /**
   * Chooses the loader from adEventReporter.getSource(). Each branch either starts an asynchronous
   * SDK request whose callbacks later report success or failure, or calls adView.requestNextDsp at
   * once with a reason so the owner can try the next source. SOUGOU, HUAWEI, BAIDU and JD delegate
   * to their own load methods. The other branches build their listeners inline.
   */
  private void dispatchLoad() {
    AdSource adDsp = adEventReporter.getSource();
    switch (adDsp) {
      case FENVEZO:
        // The channel value is turned into a string with + "", and the other ids come from the
        // same AdChannel.
        API api = new API(adEventReporter.getChannel() + "", adEventReporter.getAppId(), adEventReporter.getSlotId(),
          adEventReporter.getCriteriaId(), adEventReporter.getSdkSearchId());
        // The view is built from the global GlobalConfig.appId and the channel's posId rather than
        // the channel's own app id.
        fenvezoAdView = new com.fenvezo.union.AdView(activity, AdSize.SplashAd,
          GlobalConfig.appId, adEventReporter.getPosId(), api);
        // The size override is applied only when both dimensions are positive. The default 0
        // leaves the FENVEZO size untouched.
        if (adWidth > 0 && adHeight > 0) {
          // Keyed by posId, so the override takes effect for that position and not only for this
          // view instance.
          com.fenvezo.union.AdView.setAdSize(adEventReporter.getPosId(), adWidth, adHeight);
        }
        // Each callback that does work re-posts it to mainHandler; the SDK thread that delivers
        // these callbacks is not assumed to be the main thread.
        fenvezoAdView.setListener(new AdViewListener() {
          // 广告接收回调
          @Override
          public void onAdReady() {
            // FENVEZO callbacks are moved onto the main thread through mainHandler. destroy() clears
            // that handler, so callbacks posted but not yet run are dropped.
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                adEventReporter.reportRequest(activity, true, "");
                adView.sendResMonitor(true);
                adView.getListener().onAdReady();
              }
            });
          }

          // 广告点击
          @Override
          public void onAdClick(String data) {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                adEventReporter.reportClick(activity);
                adView.getListener().onAdClick(data);
              }
            });
          }

          // 广告关闭
          @Override
          public void onAdDismissed() {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                adView.getListener().onAdDismissed("");
              }
            });
          }

          @Override
          public void onDialogDismissed() {

          }

          @Override
          public void onDialogShow() {

          }

          @Override
          public void onAdSwitch() {

          }

          @Override
          public void onPlayCompleted() {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {

              }
            });
          }

          // Records only the close count; the host listener hears of dismissal from onAdDismissed,
          // not from a skip.
          @Override
          public void onAdSkip() {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                adEventReporter.reportClose(activity);
              }
            });
          }

          // 广告失败
          @Override
          public void onAdFailed(final String reason) {
            // A failure records the unsuccessful request with the reason wrapped in AdErrorReport
            // and then hands the reason to requestNextDsp so the owner can fall back to another
            // source.
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                AdErrorReport report = new AdErrorReport("onAdFailed", reason);
                adEventReporter.reportRequest(activity, false, report.toString());
                adView.requestNextDsp(reason);
              }
            });
          }

          // 广告展示成功回调
          @Override
          public void onAdShow() {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                // The custom skip button is added for every material type except 3, which gets
                // none.
                if (fenvezoAdView.getSplashAdMaterialType() != 3) {
                  showSkipButton();
                }
                adEventReporter.reportImpression(activity);
                adView.getListener().onAdShow();
              }
            });
          }
        });
        // The view is added straight away, before any callback, so the FENVEZO view sits in the
        // container while it loads.
        adContainer.addView(fenvezoAdView);
        break;
      case SOUGOU:
        // Templates are required. A null or empty list logs an error and falls back at once
        // without contacting the SDK.
        List<Integer> templates = requestConfig.getSougouAdTemplates();
        if (templates == null || templates.size() == 0) {
          PolyLog.error("请求搜狗SDK开屏广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式，"
            + "addSougouAdTemplate可以调用多次设置接收多个广告样式");
          adView.requestNextDsp("请求搜狗SDK开屏广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式");
          return;
        }
        if (!(activity instanceof Activity)) {
          PolyLog.error("请求搜狗SDK开屏广告必须传入Activity类型Context");
          adView.requestNextDsp("请求搜狗SDK开屏广告必须传入Activity类型Context");
          return;
        }

        loadSougouAd();
        break;
      case TOUTIAO:
        // 实例化开屏接口
        toutiaoAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // Click-eye support is turned off on the shared manager before loading, even though
        // attachClickEye later hands the manager the loaded ad.
        SplashClickEyeManager.getInstance(activity).setSupportSplashClickEye(false);
        // The image size uses the constructor's adWidth and adHeight, while the express size uses
        // the dp values from requestConfig; one ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
          .setCodeId(adEventReporter.getSlotId())
          .setImageAcceptedSize(adWidth, adHeight)
          .setExpressViewAcceptedSize(requestConfig.getWidthDp(), requestConfig.getHeightDp())
          .setSupportDeepLink(true) // 是否支持DeepLink
          .setAdCount(1)
          .setRewardName("金币").setRewardAmount(3)
          .setUserID("").setMediaExtra("")
          .build();

        // 加载广告对象
        toutiaoAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
          @Override
          public void onError(int code, String msg) {
            AdErrorReport report = new AdErrorReport("onError", msg, code);
            PolyLog.info("TT SplashAd " + report.toString());
            reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", report.toString());
            adEventReporter.reportRequest(activity, false, report.toString());
            adView.requestNextDsp(report.toString());
          }

          @Override
          public void onTimeout() {
            PolyLog.info("TT SplashAd onTimeout");
            reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", new AdFeedbackInfo("error", "onTimeout").getPayload().toString());
            adEventReporter.reportRequest(activity, false, "onTimeout");
            adView.requestNextDsp("onTimeout");
          }

          @Override
          public void onSplashAdLoad(TTSplashAd ad) {
            // A null ad counts as a failed request and falls back, the same way onError and
            // onTimeout do.
            if (ad == null) {
              AdFeedbackInfo feedback = new AdFeedbackInfo("error", "Null ad");
              reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", feedback.getPayload().toString());
              adEventReporter.reportRequest(activity, false, "Null ad");
              adView.requestNextDsp("Null ad");
              return;
            }

            View splashView = ad.getSplashView();
            // Click-eye is attached before the view goes into the container. attachClickEye
            // returns early if either argument is null.
            attachClickEye(ad, splashView); // 开屏点睛

            PolyLog.info("TT SplashAd onSplashAdLoad");
            reportSession.reportTtSplashAd(ad);
            adView.sendResMonitor(true);
            adEventReporter.reportRequest(activity, true, "");
            // The request has already been reported as a success, but onAdReady fires and the view
            // is added only when a container exists.
            if (null != adContainer) {
              adView.getListener().onAdReady();

              //把开屏广告视图添加到容器中
              adContainer.removeAllViews();
              adContainer.addView(splashView);
            }

            // Maps each download state to a reportSession event name. Idle is ignored, and pause
            // and failure get events of their own.
            ad.setDownloadListener(new DownloadStateTracker(activity, new DownloadStateTracker.DownloadCallback() {
              @Override
              public void onDownloadFailed() {
                reportSession.reportEvent("APP_DOWNLOAD_RESULT1");
              }

              @Override
              public void onDownloadStart() {
                reportSession.reportEvent("APP_DOWNLOAD_START");
              }

              @Override
              public void onDownloadFinished() {
                reportSession.reportEvent("APP_DOWNLOAD_RESULT");
              }

              @Override
              public void onDownloadIdle() {
              }

              @Override
              public void onDownloadPaused() {
                reportSession.reportEvent("APP_DOWNLOAD_PAUSE");
              }

              @Override
              public void onInstalled() {
                reportSession.reportEvent("APP_INSTALL_SUCCESS");
              }
            }));
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
              @Override
              public void onAdClicked(View view, int type) {
                PolyLog.info("TT SplashAd onAdClicked");
                reportSession.reportEvent("AD_CLICK");
                adEventReporter.reportClick(activity);
                adView.getListener().onAdClick("");
              }

              @Override
              public void onAdShow(View view, int type) {
                PolyLog.info("TT SplashAd onAdShow");
                // The SDK may call onAdShow more than once; the hasShown guard keeps the AD_SHOW
                // event, the impression count and the host onAdShow to one each.
                if (!hasShown) {
                  hasShown = true;
                  reportSession.reportEvent("AD_SHOW");
                  adEventReporter.reportImpression(activity);
                  adView.getListener().onAdShow();
                }
              }

              // A user skip records AD_CLOSE and a close count, while onAdTimeOver below records
              // only AD_CLOSE1. Both end with onAdDismissed.
              @Override
              public void onAdSkip() {
                PolyLog.info("TT SplashAd onAdSkip");
                reportSession.reportEvent("AD_CLOSE");
                adEventReporter.reportClose(activity);
                adView.getListener().onAdDismissed("");
              }

              @Override
              public void onAdTimeOver() {
                PolyLog.info("TT SplashAd onAdTimeOver");
                reportSession.reportEvent("AD_CLOSE1");
                adView.getListener().onAdDismissed("");
              }
            });
          }
        }, requestConfig != null ? requestConfig.getToutiaoSplashTimeoutMillis() : 3500);
        break;
      case HUAWEI:
        loadHuaweiAd();
        break;
      case BAIDU:
        loadBaiduAd();
        break;
      case GDT:
        // Dismiss, click and exposure each clear homeKeyPressed and unregister the receiver,
        // because the home-key watch only matters for a load failure that comes before the ad is
        // seen or used.
        SplashADListener gdtListener = new SplashADListener() {

          @Override
          public void onADDismissed() {
            PolyLog.info("GDT SplashAd onAdDismissed");
            homeKeyPressed = false;
            unregisterHomeKeyReceiver();

            reportSession.reportEvent("AD_CLOSE1");
            adEventReporter.reportClose(activity);
            adView.getListener().onAdDismissed("");
          }

          @Override
          public void onNoAD(AdError adError) {
            AdErrorReport report = new AdErrorReport("onNoAD", adError);
            PolyLog.info("GDT SplashAd " + report.toString());
            // The home-quit monitor is sent only when the error code is 4004 and a home press was
            // recorded during the load. The normal failure report and fallback below still run in
            // that case.
            if (adError != null && adError.getErrorCode() == 4004 && homeKeyPressed) {
              homeKeyPressed = false;
              unregisterHomeKeyReceiver();
              adView.sendHomeQuitMonitor();
            }

            reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", report.toString());
            adEventReporter.reportRequest(activity, false, report.toString());
            adView.requestNextDsp(report.toString());
          }

          @Override
          public void onADLoaded(long l) {
            PolyLog.info("GDT SplashAd onADLoaded: " + l);
            // gdtSplashAd is already assigned by the time this callback arrives, because the
            // constructor returns before fetchAndShowIn starts the request.
            reportSession.reportGdtSplashAd(gdtSplashAd);
            adView.sendResMonitor(true);
            adEventReporter.reportRequest(activity, true, "");
            adView.getListener().onAdReady();

            // The shared download confirm listener is set only when the config asks for the
            // confirm dialog.
            if (gdtSplashAd != null && requestConfig.isShowDownloadConfirmDialog()) {
              gdtSplashAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
            }
          }

          @Override
          public void onADPresent() {
            PolyLog.info("GDT SplashAd onADPresent");
            reportSession.reportEvent("AD_PRESENT");
          }

          @Override
          public void onADClicked() {
            PolyLog.info("GDT SplashAd onADClicked");
            homeKeyPressed = false;
            unregisterHomeKeyReceiver();

            reportSession.reportEvent("AD_CLICK");
            adEventReporter.reportClick(activity);
            adView.getListener().onAdClick("");
          }

          @Override
          public void onADTick(long l) {
          }

          @Override
          public void onADExposure() {
            PolyLog.info("GDT SplashAd onADExposure");
            homeKeyPressed = false;
            unregisterHomeKeyReceiver();

            reportSession.reportEvent("AD_SHOW");
            adEventReporter.reportImpression(activity);
            adView.getListener().onAdShow();
          }
        };
        // The timeout comes from the AdView as a long and is cast to int for the SplashAD
        // constructor.
        int gdtTimeout = (int) adView.getGdtSplashTimeoutMillis();
        // After construction, the home-key receiver is registered before fetchAndShowIn, so a home
        // press during the fetch is already recorded when onNoAD arrives.
        gdtSplashAd = new SplashAD(activity, adEventReporter.getSlotId(), gdtListener, gdtTimeout);
        // 监听home键事件
        registerHomeKeyReceiver();

        // 拉取并展示广告
        gdtSplashAd.fetchAndShowIn(adContainer);
        break;
      case KUAISHOU:
        // The slot id is turned into a KsScene by AdSdkInitializer before the request.
        KsScene ksScene = AdSdkInitializer.toKsScene(adEventReporter.getSlotId());
        // A null load manager skips the request and falls back with "getLoadManager null" (see the
        // else branch).
        if (KsAdSDK.getLoadManager() != null) {
          KsAdSDK.getLoadManager().loadSplashScreenAd(ksScene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
              AdErrorReport report = new AdErrorReport("onError", msg, code);
              PolyLog.info("KS SplashAd " + report.toString());
              reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", report.toString());
              adEventReporter.reportRequest(activity, false, report.toString());
              adView.requestNextDsp(report.toString());
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
              // A null ad is treated like onError: failed request report, then fallback.
              if (ksSplashScreenAd == null) {
                AdFeedbackInfo feedback = new AdFeedbackInfo("error", "Null ad");
                reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", feedback.getPayload().toString());
                adEventReporter.reportRequest(activity, false, "Null ad");
                adView.requestNextDsp("Null ad");
                return;
              }

              PolyLog.info("KS SplashAd onSplashScreenAdLoad");
              reportSession.reportKsSplashAd(ksSplashScreenAd);
              adEventReporter.reportRequest(activity, true, "");
              adView.sendResMonitor(true);

              KsSplashScreenAd.SplashScreenAdInteractionListener listener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                  PolyLog.info("kuaishou SplashAd: onAdClicked");
                  reportSession.reportEvent("AD_CLICK");
                  adEventReporter.reportClick(activity);
                  adView.getListener().onAdClick("");
                }

                // A show error after a successful load goes to the host's onAdFailed rather than
                // requestNextDsp, so no other source is tried.
                @Override
                public void onAdShowError(int code, String msg) {
                  PolyLog.info("kuaishou SplashAd: onAdShowError");
                  AdErrorReport report = new AdErrorReport("onAdShowError", msg, code);
                  reportSession.reportEventWithInfo("AD_ERROR", report.toString());
                  adView.getListener().onAdFailed(report.toString());
                }

                @Override
                public void onAdShowStart() {
                  PolyLog.info("kuaishou SplashAd: onAdShowStart");
                  reportSession.reportEvent("AD_SHOW");
                  adEventReporter.reportImpression(activity);
                  adView.getListener().onAdShow();
                }

                // onAdShowEnd records AD_CLOSE1 without a close count, while onSkippedAd records
                // AD_CLOSE plus a close count and passes "callback:onSkippedAd" to the host.
                @Override
                public void onAdShowEnd() {
                  PolyLog.info("kuaishou SplashAd: onAdShowEnd");
                  reportSession.reportEvent("AD_CLOSE1");
                  adView.getListener().onAdDismissed("");
                }

                @Override
                public void onSkippedAd() {
                  PolyLog.info("kuaishou SplashAd: onSkippedAd");
                  reportSession.reportEvent("AD_CLOSE");
                  adEventReporter.reportClose(activity);
                  adView.getListener().onAdDismissed("callback:onSkippedAd");
                }
              };

              // The view is created before the finishing check. If the activity is finishing, the
              // method returns with nothing added and no onAdReady, although the request was
              // already reported as a success.
              View view = ksSplashScreenAd.getView(activity, listener);

              if (activity instanceof Activity) {
                if (((Activity) activity).isFinishing()) {
                  return;
                }
              }
              // The view fills the container (-1 is MATCH_PARENT), and onAdReady fires only after
              // the view is added, unlike the TOUTIAO branch, which fires it before adding.
              if (null != adContainer && null != view) {
                adContainer.removeAllViews();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                view.setLayoutParams(params);
                adContainer.addView(view);
                adView.getListener().onAdReady();

              } else {
                AdFeedbackInfo feedback = new AdFeedbackInfo("error", "Null ad");
                String reason = feedback.getPayload().toString();
                reportSession.reportEventWithInfo("AD_ERROR", reason);
                adView.requestNextDsp(reason);
              }
            }
          });
        } else {
          AdFeedbackInfo feedback = new AdFeedbackInfo("error", "getLoadManager null");
          reportSession.reportEventWithInfo("AD_ERROR", feedback.getPayload().toString());
          adView.requestNextDsp("getLoadManager null");
        }

        break;
      case JD:
        if (activity instanceof Activity) {
          // Deferring through adContainer.post makes loadJdAd read the container size on a later
          // main-thread turn instead of during dispatchLoad.
          adContainer.post(new Runnable() {
            @Override
            public void run() {
              loadJdAd();
            }
          });
        } else {
          adView.requestNextDsp("JD SplashAd 需要传入activity类型context参数");
        }
        break;
      default:
        // Any source without a case here falls back at once.
        adView.requestNextDsp("不可用的dsp广告位");
    }
  }

  //--- 百度广告加载 ---
  private void loadBaiduAd() {
    SplashLpCloseListener loadListener = new SplashLpCloseListener() {
      @Override
      public void onAdDismissed() {
        PolyLog.info("BaiduSDK SplashAd onAdDismissed");
        reportSession.reportEvent("AD_CLOSE1");
        adEventReporter.reportClose(activity);
        adView.getListener().onAdDismissed("");
      }

      @Override
      public void onAdFailed(String reason) {
        AdErrorReport report = new AdErrorReport("onAdFailed", reason);
        PolyLog.info("BaiduSDK SplashAd " + report.toString());
        reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", report.toString());
        adEventReporter.reportRequest(activity, false, report.toString());
        adView.requestNextDsp(report.toString());
      }

      @Override
      public void onADLoaded() {
        PolyLog.info("BaiduSDK SplashAd onADLoaded");
        reportSession.reportEvent("AD_SOURCE_RESPONSE");
        adEventReporter.reportRequest(activity, true, "");
        adView.sendResMonitor(true);
        adView.getListener().onAdReady();
      }

      @Override
      public void onAdPresent() {
        PolyLog.info("BaiduSDK SplashAd onAdPresent");
        reportSession.reportEvent("AD_SHOW");
        adEventReporter.reportImpression(activity);
        adView.getListener().onAdShow();
      }

      @Override
      public void onAdClick() {
        PolyLog.info("BaiduSDK SplashAd onAdClick");
        reportSession.reportEvent("AD_CLICK");
        adEventReporter.reportClick(activity);
        adView.getListener().onAdClick("");
      }

      @Override
      public void onLpClosed() {
        PolyLog.info("BaiduSDK SplashAd onLpClosed");
        reportSession.reportEvent("AD_CLOSE_OVERLAY");

      }
    };


    RequestParameters.Builder builder = new RequestParameters.Builder();
    // All extras are passed as strings: a 4200 ms timeout, download info shown, no click on any
    // part of the view, and use_dialog_frame set from the config's download confirm flag below.
    builder.addExtra("timeout", "4200");
    builder.addExtra("displayDownloadInfo", "true");  // 展示下载信息
    builder.addExtra("region_click", "false"); // 是否允许点击视图任意位置
    // ---------设置下载确认窗口--------
    // 是否使用SDK提供的统一下载二次确认弹窗
    if (requestConfig.isShowDownloadConfirmDialog()) {
      builder.addExtra("use_dialog_frame", "true");
    } else {
      builder.addExtra("use_dialog_frame", "false");
    }

    baiduSplashAd = new SplashAd(activity, adEventReporter.getSlotId(), builder.build(), loadListener);
    // The SplashAd keeps its reference so that destroy can call its destroy method later.
    baiduSplashAd.loadAndShow(adContainer);
  }
  //--- 百度广告加载 ---

  //--- 华为广告加载 ---
  private void loadHuaweiAd() {
    AdParam adParam = new AdParam.Builder().build();

    SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
      @Override
      public void onAdLoaded() {
        PolyLog.info("HW SplashAd onAdLoaded");
        // responded is set before timedOut is checked, so a late success still stops a timer that
        // has not yet run from reporting a timeout.
        responded = true;
        if (timedOut) {
          return;
        }
        reportSession.reportEvent("AD_SOURCE_RESPONSE");
        adEventReporter.reportRequest(activity, true, "");
        adView.sendResMonitor(true);
        adView.getListener().onAdReady();
      }

      // Same guard as onAdLoaded: a failure that arrives after the timeout is ignored, because the
      // timer already reported a failed request and fell back.
      @Override
      public void onAdFailedToLoad(int errorCode) {
        responded = true;
        if (timedOut) {
          return;
        }
        AdErrorReport report = new AdErrorReport("onAdFailedToLoad", "", errorCode);
        PolyLog.info("HW SplashAd " + report.toString());
        reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", report.toString());
        adEventReporter.reportRequest(activity, false, report.toString());
        adView.requestNextDsp(report.toString());
      }

      // Dismissal is not guarded by timedOut, so a view that was shown still reports its close.
      @Override
      public void onAdDismissed() {
        PolyLog.info("HW SplashAd onAdDismissed");
        reportSession.reportEvent("AD_CLOSE1");
        adEventReporter.reportClose(activity);
        adView.getListener().onAdDismissed("");
      }
    };

    // 为本次请求单独创建splashView
    huaweiSplashView = new SplashView(activity);
    // With no container the view is still created and loaded but never attached.
    if (adContainer != null) {
      PolyLog.info("addView hwSplashView");
      adContainer.addView(huaweiSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    huaweiSplashView.setAudioFocusType(1);

    SplashAdDisplayListener displayListener = new SplashAdDisplayListener() {
      @Override
      public void onAdShowed() {
        PolyLog.info("HW SplashAd onAdShowed");
        reportSession.reportEvent("AD_SHOW");
        adEventReporter.reportImpression(activity);
        adView.getListener().onAdShow();
      }

      @Override
      public void onAdClick() {
        PolyLog.info("HW SplashAd onAdClick");
        reportSession.reportEvent("AD_CLICK");
        adEventReporter.reportClick(activity);
        adView.getListener().onAdClick("");
      }
    };

    // 设置开屏的监听器
    huaweiSplashView.setAdDisplayListener(displayListener);
    // 拉取广告
    huaweiSplashView.load(adEventReporter.getSlotId(), 1, adParam, loadListener);
    // Example: a load callback at 2000 ms sets responded, so the task returns at 3500 ms without
    // reporting anything. If no callback has arrived by 3500 ms, the task sets timedOut, records
    // the failed request and posts the fallback to the main thread. A load callback at 4000 ms
    // then sets responded but returns early.
    timeoutTask = new TimerTask() {
      @Override
      public void run() {
        if (responded) {
          return;
        }
        // 超时后忽略之后的加载回调
        timedOut = true;
        String msg = "HW SplashAD Request Internal Timeout";
        adEventReporter.reportRequest(activity, false, msg);
        AsyncRunner.postToMainThread(new Runnable() {
          @Override
          public void run() {
            adView.requestNextDsp("onNoAD: " + msg);
          }
        });
      }
    };
    TimerUtils.schedule(timeoutTask, 3500);
  }

  /**
   * Shared only between loadHuaweiAd's callbacks and its timer task; neither flag is reset,
   * because each loader makes a single Huawei request.
   */
  private boolean responded = false;
  private boolean timedOut = false;
  /**
   * Kept so that destroy can cancel a timer that has not yet fired.
   */
  private TimerTask timeoutTask;

  //--- 华为广告加载 ---

  //--- Jd sdk ---
  private void loadJdAd() {
    if (null == jdSplashAd) {
      // The width and height are read at call time. This is why dispatchLoad defers this method
      // through adContainer.post, since a container that has not been laid out would give 0.
      int wdp = AdUiUtils.px2dp(activity, adContainer.getWidth());
      int hdp = AdUiUtils.px2dp(activity, adContainer.getHeight());
      PolyLog.info("loadJDSplashAd-wdp: " + wdp + " hdp: " + hdp);
      JadPlacementParams params = new JadPlacementParams.Builder()
        .setPlacementId(adEventReporter.getSlotId()) //App使用的广告id
        .setSize(wdp, hdp) //广告尺寸，取容器的宽高（dp）
        .setSupportDeepLink(true) //SDK内部浏览器是否支持跳转应用商店和deeplink
        .setTolerateTime(5.0f) //广告容差时间
        .setSkipTime(5) //开屏广告可设定跳过时间
        .build();

      jdSplashAd = new JadSplash(activity, params, new JadListener() {

        public void onAdExposure() {
          PolyLog.info("JD SplashAd onAdExposure");
          reportSession.reportEvent("AD_SHOW");
          adEventReporter.reportImpression(activity);
          adView.getListener().onAdShow();
        }

        public void onAdLoadSuccess() {
          PolyLog.info("JD SplashAd onAdLoadSuccess");
          reportSession.reportEvent("AD_SOURCE_RESPONSE");
          adEventReporter.reportRequest(activity, true, "");
          adView.sendResMonitor(true);
          adView.getListener().onAdReady();
        }

        public void onAdRenderSuccess(View view) {
          PolyLog.info("JD SplashAd onAdRenderSuccess");
          reportSession.reportEvent("AD_RENDER_RESULT");
          //渲染成功后添加广告视图到容器
          if (null != adContainer && view != null) {
            adContainer.addView(view, new ViewGroup.LayoutParams(-1, -1));
          }
        }

        // A render failure falls back without recording a failed request, because load success has
        // already recorded a successful one.
        public void onAdRenderFailed(int code, String msg) {
          AdErrorReport report = new AdErrorReport("onAdRenderFailed", msg, code);
          PolyLog.info("JD SplashAd " + report.toString());
          reportSession.reportEventWithInfo("AD_RENDER_RESULT1", report.toString());
          adView.requestNextDsp(report.toString());
        }

        public void onAdLoadFailed(int code, String msg) {
          AdErrorReport report = new AdErrorReport("onAdLoadFailed", msg, code);
          PolyLog.info("JD SplashAd " + report.toString());
          reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", report.toString());
          adEventReporter.reportRequest(activity, false, report.toString());
          adView.requestNextDsp(report.toString());
        }

        public void onAdClicked() {
          PolyLog.info("JD SplashAd onAdClicked");
          reportSession.reportEvent("AD_CLICK");
          adEventReporter.reportClick(activity);
          adView.getListener().onAdClick("");
        }

        public void onAdDismissed() {
          PolyLog.info("JD SplashAd onAdDismissed");
          reportSession.reportEvent("AD_CLOSE1");
          adEventReporter.reportClose(activity);
          adView.getListener().onAdDismissed("");
        }
      });
    }

    //拉取广告
    jdSplashAd.loadAd();
  }

  //--- Jd sdk ---

  //--- 搜狗 sdk ---
  private void loadSougouAd() {
    AdClient.Builder builder = AdClient.newClient(activity.getApplicationContext())
      .pid(adEventReporter.getAppId())
      .mid(adEventReporter.getSlotId());
    // Each template is added in list order, and a duplicate value is added again.
    for (Integer tpl : requestConfig.getSougouAdTemplates()) {
      builder = builder.addAdTemplate(tpl);
    }
    // The extra data and the download notification flag come from requestConfig and GlobalConfig.
    // The timeout is cast from long to int.
    builder.create().with(activity).setExtraData(requestConfig.getSougouExtraDatas()).isShowNotifyDownLoadStatus(GlobalConfig.isShowSgNotifyDownloadStatus()).fetchSGSplashAd(new SGAdNative.SGSplashAdListener() {
      public void onError(SGAdError error) {
        AdErrorReport report = new AdErrorReport("onError", error);
        PolyLog.info("SG SplashAd " + report.toString());
        reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", report.toString());
        adEventReporter.reportRequest(activity, false, report.toString());
        adView.requestNextDsp(report.toString());
      }

      public void onSGSplashLoad(final SGSplashAd splashAd) {
        if (splashAd == null) {
          AdFeedbackInfo feedback = new AdFeedbackInfo("error", "Null ad");
          reportSession.reportEventWithInfo("AD_SOURCE_RESPONSE1", feedback.getPayload().toString());
          adEventReporter.reportRequest(activity, false, "Null ad");
          adView.requestNextDsp("Null ad");
          return;
        }

        PolyLog.info("SG SplashAd onSGSplashLoad");
        reportSession.reportSogouSplashAd(splashAd);
        adView.sendResMonitor(true);
        adEventReporter.reportRequest(activity, true, "");

        SGSplashAd.AdInteractionListener listener = new SGSplashAd.AdInteractionListener() {

          public void onAdShow() {
            PolyLog.info("SG SplashAd onAdShow");
            reportSession.reportEvent("AD_SHOW");
            adEventReporter.reportImpression(activity);
            adView.getListener().onAdShow();
          }

          public void onAdClick() {
            PolyLog.info("SG SplashAd onAdClick");
            reportSession.reportEvent("AD_CLICK");
            adEventReporter.reportClick(activity);
            adView.getListener().onAdClick("");
          }

          // onAdClose only logs. The host hears of dismissal from onNext, and a skip click
          // (onAdClickSkip) only records a close.
          public void onAdClose() {
            PolyLog.info("SG SplashAd onAdClose");
          }

          public void onNext() {
            PolyLog.info("SG SplashAd onNext");
            adView.getListener().onAdDismissed("");
          }

          // A display error after a successful load goes to the host's onAdFailed and does not
          // fall back.
          public void onAdError(SGAdError adError) {
            PolyLog.info("SG SplashAd onAdError");
            AdErrorReport report = new AdErrorReport("onAdError", adError);
            reportSession.reportEventWithInfo("AD_ERROR", report.toString());
            adView.getListener().onAdFailed("SG SplashAd " + report.toString());
          }

          public void onAdTimeOver() {
            PolyLog.info("SG SplashAd onAdTimeOver");
            reportSession.reportEvent("AD_CLOSE1");
          }

          public void onAdTick(int seconds) {
            PolyLog.info("SG SplashAd onAdTick: " + seconds);
          }

          public void onAdClickSkip() {
            PolyLog.info("SG SplashAd onAdClickSkip");
            reportSession.reportEvent("AD_CLOSE");
            adEventReporter.reportClose(activity);
          }

          public void onAdClickDownLoad() {
            PolyLog.info("SG SplashAd onAdClickDownLoad");
          }
        };

        // A 5 second countdown with skipping enabled, set on the ad before its view is created.
        View sgView = splashAd.setCountDownTime(5).setCanSkip(true)
          .getSGSplashView(listener);
        // With no container the view is created but never shown, and no onAdReady is sent on this
        // path.
        if (null != adContainer) {
          adContainer.removeAllViews();
          adContainer.addView(sgView);
        }
      }
    }, (int) requestConfig.getSougouSplashTimeoutMillis());
  }
  //--- 搜狗sdk ---

  public AdReporter reportSession;

  /**
   * Set by the receiver when a home press arrives while a GDT ad exists. It is read only in onNoAD
   * and cleared whenever the watch ends.
   */
  private boolean homeKeyPressed = false;

  /**
   * Unregisters at most once per registration. Errors, such as the receiver never having been
   * registered, are caught and printed instead of thrown.
   */
  private void unregisterHomeKeyReceiver() {
    try {
      if (homeKeyReceiver != null && !receiverUnregistered) {
        activity.unregisterReceiver(homeKeyReceiver);
        receiverUnregistered = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Releases whatever the chosen source created. Sources with no object leave their fields null,
   * so each step is guarded. The GDT and TOUTIAO references are only dropped, because no release
   * method is called on them here.
   */
  void destroy() {
    unregisterHomeKeyReceiver();
    // Drops queued FENVEZO callbacks and any running skip countdown.
    if (null != mainHandler) {
      // Stops the skip countdown and drops FENVEZO callbacks that are still queued, so none reach
      // the host after destroy.
      mainHandler.removeCallbacksAndMessages(null);
    }
    if (null != fenvezoAdView) {
      fenvezoAdView.onDestroyAd();
    }
    if (gdtSplashAd != null) {
      gdtSplashAd = null;
    }
    if (toutiaoAdNative != null) {
      toutiaoAdNative = null;
    }
    if (null != baiduSplashAd) {
      baiduSplashAd.destroy();
    }
    // Nulling jdSplashAd after destroy means a later loadJdAd would build a new instance instead
    // of reusing the released one.
    if (null != jdSplashAd) {
      jdSplashAd.destroy();
      jdSplashAd = null;
    }
    // Cancelling the Huawei timer prevents a late timeout fallback after the loader is destroyed.
    if (null != timeoutTask) {
      timeoutTask.cancel();
    }
    if (null != huaweiSplashView) {
      huaweiSplashView.destroyView();
    }
  }

  /**
   * Only the Huawei view is paused or resumed; the other sources are not touched by pause and
   * resume.
   */
  public void pause() {
    if (null != huaweiSplashView) {
      huaweiSplashView.pauseView();
    }
  }

  public void resume() {
    if (null != huaweiSplashView) {
      huaweiSplashView.resumeView();
    }
  }


  /**
   * Adds a 72 by 26 dp skip label at the top right of skipContainer and starts a one-second
   * countdown on mainHandler. Sizes are in dp times density: at density 3.0 the label is 216 by 78
   * px, with a 165 px top margin and a 48 px right margin. The RelativeLayout params take effect
   * only if skipContainer is a RelativeLayout.
   */
  private void showSkipButton() {
    DisplayMetrics dm = AdUiUtils.getDisplayMetrics2(activity);
    float density = dm.density;

    skipText = new TextView(activity);
    skipText.setGravity(Gravity.CENTER);
    skipText.setText(skipCountdown + "s跳过广告");
    skipText.setTextColor(Color.parseColor("#FFFFFF"));
    skipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    AdUiUtils.applyDarkRoundBackground(activity, skipText);

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
      (int) (72 * density), (int) (26 * density));
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.setMargins(0, (int) (55 * density), (int) (16 * density), 0);
    skipText.setLayoutParams(params);

    if (skipText.getParent() != null) {
      ((ViewGroup) skipText.getParent()).removeView(skipText);
    }
    // With no skipContainer the label is never shown, but the countdown still runs and updates it.
    if (null != skipContainer) {
      skipContainer.addView(skipText);
    }

    // 每秒更新倒计时
    mainHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Starting from 5, the label reads 4 after one second and 0 after five seconds. Then the
        // runnable stops posting itself. Reaching 0 only stops the countdown and does not dismiss
        // the ad.
        skipCountdown--;
        skipText.setText(skipCountdown + "s跳过广告");
        if (skipCountdown <= 0) {
          mainHandler.removeCallbacks(this);
        } else {
          // Removing itself before posting again keeps at most one queued copy of this runnable.
          mainHandler.removeCallbacks(this);
          mainHandler.postDelayed(this, 1000);
        }
      }
    }, 1000);

    // A tap posts dismissRunnable, which clears the countdown and tells the host the ad was
    // dismissed, then records the close count right away.
    skipText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        mainHandler.post(dismissRunnable);
        adEventReporter.reportClose(activity);
      }
    });

  }

  /**
   * Clears every pending mainHandler task first, which stops the countdown and drops queued FENVEZO
   * callbacks, then tells the host the ad is dismissed. Exceptions from the host listener are
   * logged, not thrown.
   */
  Runnable dismissRunnable = new Runnable() {
    @Override
    public void run() {
      try {
        mainHandler.removeCallbacksAndMessages(null);
        adView.getListener().onAdDismissed("");
      } catch (Exception e) {
        PolyLog.error(e);
      }
    }
  };


  /**
   * 设置穿山甲开屏点睛
   */
  private void attachClickEye(TTSplashAd ad, View splashView) {
    if (ad == null || splashView == null) {
      return;
    }
    clickEyeListener = new SplashClickEyeListener(activity, ad, adContainer, requestConfig.ismOpenPageIsHomePage());
    ad.setSplashClickEyeListener(clickEyeListener);
    clickEyeManager = SplashClickEyeManager.getInstance(activity);
    clickEyeManager.setSplashInfo(ad, splashView, activity.getWindow().getDecorView(), activity);
  }

  /**
   * 注册home键监听逻辑
   */
  private void registerHomeKeyReceiver() {
    PolyLog.info("initHomeKeyReceiver");

    homeKeyReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        PolyLog.info("mHomeKeyReceiver onReceive action: " + action);

        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
          String reason = intent.getStringExtra("reason");
          try {
            // Other reasons, such as the recent-apps key, are ignored and the receiver stays
            // registered.
            if ("homekey".equals(reason) && gdtSplashAd != null) {
              homeKeyPressed = true;
              unregisterHomeKeyReceiver();
            }
          } catch (Exception e) {
            PolyLog.error(e);
          }
        }
      }
    };

    IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

    try {
      // receiverUnregistered is reset only when registration succeeds, so
      // unregisterHomeKeyReceiver can run once for this registration.
      activity.registerReceiver(homeKeyReceiver, homeFilter);
      receiverUnregistered = false;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
