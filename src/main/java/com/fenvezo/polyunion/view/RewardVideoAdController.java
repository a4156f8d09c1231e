/*
 * Loads and shows one rewarded video ad through one of several ad SDKs, and turns each SDK's
 * callbacks into calls on adView's reward listener plus reports to adStats and eventRecorder.
 * requestAd stamps the request start and dispatches on adStats.getSource() to a per-source loader,
 * which stores the loaded ad in that source's field. A failed load hands an error string to
 * adView.requestNextDsp so another source can be tried. Once the listener has heard onAdReady,
 * show plays the ad if isAdReady agrees, and destroy releases it. FENVEZO callbacks and Baidu load
 * failures are posted to a main-looper handler, which destroy clears.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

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
import com.fenvezo.union.RewardVideoListener;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.RewardVideoAdViewListener;
import com.sogou.feedads.api.opensdk.SGAdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wraps a single rewarded video ad from whichever ad source adStats names. Only the field for that
 * source is filled by a load, and show, isAdReady and destroy check the fields in the same fixed
 * order: GDT, FENVEZO, TOUTIAO, KUAISHOU, SOUGOU, BAIDU, HUAWEI.
 */
public class RewardVideoAdController {
    /**
     * Receives every outcome. getRewardListener() gets the public callbacks, requestNextDsp gets
     * load failures, and sendResMonitor(true) is called on successful loads.
     */
    private AdView adView;
    private Context context;
    /**
     * Chooses the source in loadAdFromSource and supplies the slot and app ids. It also receives
     * the per-slot reports for request result, impression, click and close.
     */
    private AdSlotGroup.AdChannel adStats;
    /**
     * Supplies the Sougou template list, the GDT video-voice flag and the GDT download-confirm
     * setting. It is read again from inside SDK callbacks, after the load has been started.
     */
    private AdRequestConfig requestConfig;
    /**
     * Assigned in the GDT branch before loadAD runs, so it is non-null while the load is still
     * pending. For this reason isAdReady checks hasShown and expiry rather than presence alone.
     */
    private RewardVideoAD gdtAd;
    /**
     * Created and given its listener in the FENVEZO branch. isAdReady asks it directly through
     * isVideoAdOk.
     */
    private com.fenvezo.union.AdView fenvezoAd;
    /**
     * Assigned only in onRewardVideoAdLoad after a non-null check, so a non-null value means the
     * Toutiao load succeeded.
     */
    private TTRewardVideoAd toutiaoAd;
    /**
     * Taken from the first element of the Kuaishou list. It can stay null when that element is
     * null.
     */
    private KsRewardVideoAd kuaishouAd;
    private com.sogou.feedads.api.RewardVideoAd sougouAd;
    /**
     * Set true only by the Sougou onAdLoad callback. Nothing in this class resets it, so it stays
     * true after the ad has been shown.
     */
    boolean sougouAdReady;
    /**
     * Reset to false at the start of each Baidu load and set true when the video download
     * succeeds. isAdReady requires it together with baiduAd.isReady().
     */
    boolean baiduVideoReady;
    /**
     * Created before loading. Its readiness comes from isLoaded(), which both isAdReady and show
     * consult.
     */
    RewardAd huaweiAd;
    RewardVideoAd baiduAd;
    /**
     * Event reporter tied to this controller's context and adStats. Every source records named
     * events through it, such as AD_SHOW, AD_CLOSE and AD_SOURCE_RESPONSE1.
     */
    public AdReporter eventRecorder;
    /**
     * Bound to the main looper, so runnables posted from SDK callbacks run on the UI thread.
     * destroy removes anything still queued.
     */
    private Handler handler;
    // 拉取全屏视频和Native视频时，可能会需要传入宽高限制
    private int imageHeight;
    /**
     * Together with imageHeight, this is used only as the accepted image size in the Toutiao
     * AdSlot.
     */
    private int imageWidth;

    /**
     * Only stores its inputs and nothing is loaded yet. The source inside adStats later decides
     * which SDK requestAd uses, and width and height matter only for the Toutiao request.
     */
    RewardVideoAdController(Context context, AdView adView, AdRequestConfig requestConfig, AdSlotGroup.AdChannel adStats, int width, int height) {
        this.context = context;
        this.adView = adView;
        this.requestConfig = requestConfig;
        this.adStats = adStats;
        adStats.getSlotId();
        this.imageWidth = width;
        this.imageHeight = height;
        // Created once here, so every event recorded by this controller is tied to the same
        // adStats.
        eventRecorder = new AdReporter(this.context, this.adStats);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing but log when isAdReady is false. For the TOUTIAO, KUAISHOU and HUAWEI sources, a context
     * that is not an Activity also leaves the ad unshown without any report.
     */
    void show(){
        if(!isAdReady()){
            PolyLog.error("RewardVideo is not OK!");
            return;
        }
        // The first non-null field wins. A load fills only the field of its own source, so the
        // branch taken is the source that was requested.
        if(gdtAd != null){
            gdtAd.showAD();
        }
        else if(fenvezoAd != null){
            fenvezoAd.showVideoAd();
        }
        else if(toutiaoAd != null){
            if(context instanceof Activity){
                toutiaoAd.showRewardVideoAd((Activity) context);
            }
        }
        else if(kuaishouAd != null){
            if (!(context instanceof Activity)) {
                return;
            }
            // The config is landscape by default. When GlobalConfig's reward video direction is 1,
            // null is passed to showRewardVideoAd instead of the built config.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(true)
                    .build();
            if (GlobalConfig.getRewardVideoScreenDirection() == 1) {
                config = null;
            }
            // For Kuaishou, the impression report, the AD_SHOW event and onAdShow are fired here,
            // right after the show call. The interaction listener installed at load has no show
            // callback.
            kuaishouAd.showRewardVideoAd((Activity) context, config);
            if (adStats != null) {
                adStats.reportImpression(context);
            }
            eventRecorder.reportEvent("AD_SHOW");
            if (adView != null) {
                adView.getRewardListener().onAdShow();
            }
        }
        else if(sougouAd != null){
            sougouAd.showAd();
        }
        else if(baiduAd != null){
            baiduAd.show();
        }
        else if(huaweiAd != null && huaweiAd.isLoaded()) {
            if (context instanceof Activity) {
                huaweiAd.show((Activity) context);
            }
        }
    }

    /**
     * The listener is built first, then the ad is constructed with the slot id and loaded at once.
     * Readiness needs both onVideoDownloadSuccess, which sets baiduVideoReady, and
     * baiduAd.isReady().
     */
    private void loadBaiduAd() {
        // Cleared before the new load, so a flag left over from an earlier download cannot make a
        // fresh ad look ready.
        baiduVideoReady = false;

        RewardVideoAd.RewardVideoAdListener listener = new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                PolyLog.info("BaiduSDK RewardAd onAdShow");
                eventRecorder.reportEvent("AD_SHOW");
                adStats.reportImpression(context);
                adView.getRewardListener().onAdShow();
            }

            @Override
            public void onAdClick() {
                PolyLog.info("BaiduSDK RewardAd onAdClick");
                eventRecorder.reportEvent("AD_CLICK");
                adStats.reportClick(context);
                adView.getRewardListener().onAdClick();
            }

            @Override
            public void onAdClose(float v) {
                PolyLog.info("BaiduSDK RewardAd onAdClose: " + v);
                eventRecorder.reportEvent("AD_CLOSE");
                adStats.reportClose(context);
                adView.getRewardListener().onAdClose();
            }

            @Override
            public void onAdFailed(String error) {

                // The failure is posted to the main-looper handler, so reporting and
                // requestNextDsp run on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // One AdErrorReport string is built and reused for the log, the
                        // AD_SOURCE_RESPONSE1 event, the adStats request report and
                        // requestNextDsp.
                        String infoStr = (new AdErrorReport("onAdFailed", error)).toString();
                        PolyLog.info("BaiduSDK RewardAd " + infoStr);
                        eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", infoStr);
                        adStats.reportRequest(context, false, infoStr);
                        adView.requestNextDsp(infoStr);
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                PolyLog.info("BaiduSDK RewardVideoAd onAdLoaded: ");
                // The listener hears onAdReady here, before the video has downloaded. isAdReady
                // still returns false until onVideoDownloadSuccess, which calls onAdReady a second
                // time.
                adView.getRewardListener().onAdReady();
            }

            @Override
            public void onVideoDownloadSuccess() {
                PolyLog.info("BaiduSDK RewardAd onVideoDownloadSuccess");
                // For Baidu, a successful request is counted only when the video download
                // succeeds, not at onAdLoaded.
                eventRecorder.reportEvent("VIDEO_LOAD_RESULT");
                eventRecorder.reportEvent("AD_SOURCE_RESPONSE");
                baiduVideoReady = true;
                adView.getRewardListener().onVideoCached();
                adStats.reportRequest(context, true, "");
                adView.sendResMonitor(true);
                adView.getRewardListener().onAdReady();
            }

            @Override
            public void onVideoDownloadFailed() {
                PolyLog.info("BaiduSDK RewardAd onVideoDownloadFailed");
                AdFeedbackInfo info = new AdFeedbackInfo("error", "onVideoDownloadFailed");
                eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());
                eventRecorder.reportEvent("VIDEO_LOAD_RESULT1");
                adStats.reportRequest(context, false, "onVideoDownloadFailed");
                // A video download failure is reported as a failed request and moves on to the
                // next source, even though the ad itself had loaded.
                adView.requestNextDsp("onVideoDownloadFailed");
            }

            @Override
            public void playCompletion() {
                PolyLog.info("BaiduSDK RewardAd playCompletion");
                // Play completion also counts as the reward. VIDEO_COMPLETE and AD_REWARD are both
                // recorded, and the listener gets onVideoComplete followed by onAdReward.
                eventRecorder.reportEvent("VIDEO_COMPLETE");
                eventRecorder.reportEvent("AD_REWARD");
                adView.getRewardListener().onVideoComplete();
                adView.getRewardListener().onAdReward();
            }

            @Override
            public void onAdSkip(float v) {
                // A skip is reported as a close to adStats and to the listener, without an
                // AD_CLOSE event.
                PolyLog.info("BaiduSDK RewardVideoAd onSkippedAd: " + v);
                adStats.reportClose(context);
                adView.getRewardListener().onAdClose();
            }
        };

        baiduAd = new RewardVideoAd(context, adStats.getSlotId(), listener);
        baiduAd.load();
    }

    /**
     * Only reached after loadAdFromSource has confirmed an Activity context, which show also needs
     * to present this ad.
     */
    private void loadHuaweiAd() {
        huaweiAd = new RewardAd(context, adStats.getSlotId());
        huaweiAd.setRewardAdListener(new RewardAdListener() {

            @Override
            public void onRewardAdClosed() {
                PolyLog.info("HW RewardAd onRewardAdClosed");
                eventRecorder.reportEvent("AD_CLOSE");
                adStats.reportClose(context);
                adView.getRewardListener().onAdClose();
            }

            @Override
            public void onRewardAdCompleted() {
                PolyLog.info("HW RewardAd onRewardAdCompleted");
                eventRecorder.reportEvent("VIDEO_COMPLETE");
                adView.getRewardListener().onVideoComplete();
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // Huawei gives only a numeric code, so the report pairs an empty message with
                // errorCode.
                String errorInfo = (new AdErrorReport("onRewardAdFailedToLoad", "", errorCode)).toString();

                PolyLog.info("HW RewardAd " + errorInfo);
                eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);
                adStats.reportRequest(context, false, errorInfo);
                adView.requestNextDsp(errorInfo);
            }

            @Override
            public void onRewardAdLeftApp() {
                PolyLog.info("HW RewardAd onRewardAdLeftApp");
                eventRecorder.reportEvent("AD_LEFT_APP");
            }

            @Override
            public void onRewardAdLoaded() {
                PolyLog.info("HW RewardAd onRewardAdLoaded");
                eventRecorder.reportEvent("AD_SOURCE_RESPONSE");
                adView.sendResMonitor(true);
                adStats.reportRequest(context, true, "");
                adView.getRewardListener().onAdReady();
            }

            @Override
            public void onRewardAdOpened() {
                // Opening counts as the impression for this source. The listener receives no
                // onAdShow from the Huawei path.
                PolyLog.info("HW RewardAd onRewardAdOpened");
                eventRecorder.reportEvent("AD_SHOW");
                adStats.reportImpression(context);
            }

            @Override
            public void onRewardAdStarted() {
                PolyLog.info("HW RewardAd onRewardAdStarted");
                eventRecorder.reportEvent("VIDEO_START");
            }

            @Override
            public void onRewarded(Reward reward) {
                PolyLog.info("HW RewardAd onRewarded");
                eventRecorder.reportEvent("AD_REWARD");
                adView.getRewardListener().onAdReward();
            }
        });

        // Location is requested along with the ad. The slot id is passed both to the RewardAd
        // constructor and to loadAd.
        AdParam adParam = new AdParam.Builder().setRequestLocation(true).build();
        huaweiAd.loadAd(adStats.getSlotId(), adParam);
    }


    /**
     * The Activity cast holds only because loadAdFromSource returns early for any other context.
     * The templates are the non-empty list checked there.
     */
    private void loadSougouAd(){
        ArrayList templates = requestConfig.getSougouAdTemplates();
        sougouAd = new com.sogou.feedads.api.RewardVideoAd(adStats.getAppId(), adStats.getSlotId(), templates, (Activity)context, new RewardVideoAdViewListener() {
            public void onAdClick() {
                PolyLog.info("SG RewardVideoAd onAdClick");
                adStats.reportClick(context);
                adView.getRewardListener().onAdClick();
            }

            public void onAdClose() {
                PolyLog.info("SG RewardVideoAd onAdClose");
                adStats.reportClose(context);
                adView.getRewardListener().onAdClose();
            }

            public void onAdError(SGAdError sgAdError) {
                PolyLog.info("SG RewardVideoAd onAdError");
                // The code and message are joined with no separator. For example, code 40 with
                // message bad gives onAdError: 40bad, and the same text goes to adStats and
                // requestNextDsp.
                adStats.reportRequest(context, false, "onAdError: " + sgAdError.getErrorCode() + sgAdError.getErrorMessage());
                adView.requestNextDsp("onAdError: " + sgAdError.getErrorCode() + sgAdError.getErrorMessage());
            }

            public void onAdShow() {
                PolyLog.info("SG RewardVideoAd onAdShow");
                adStats.reportImpression(context);
                adView.getRewardListener().onAdShow();
            }

            public void onAdLoad() {
                PolyLog.info("SG RewardVideoAd onAdLoad");
                adView.sendResMonitor(true);
                adStats.reportRequest(context, true, "");
                // The flag is set before onAdReady, so a show call made from inside that callback
                // passes isAdReady.
                sougouAdReady = true;
                adView.getRewardListener().onAdReady();
            }

            // A download click is only logged. It is not reported to adStats or the listener as a
            // click.
            public void onAdClickDownLoad() {
                PolyLog.info("SG RewardVideoAd onAdClickDownLoad");
            }

            public void onReward() {
                PolyLog.info("SG RewardVideoAd onReward");
                adView.getRewardListener().onAdReward();
            }

            public void onVideoCached() {
                PolyLog.info("SG RewardVideoAd onVideoCached");
                adView.getRewardListener().onVideoCached();
            }

            public void onVideoComplete() {
                PolyLog.info("SG RewardVideoAd onVideoComplete");
                adView.getRewardListener().onVideoComplete();
            }

        });

        sougouAd.loadAd();
    }

    /**
     * This is the public entry point. recordRequestStart runs before any SDK call, so the start is
     * stamped even when a source fails synchronously, as the non-Activity and missing-template
     * paths do.
     */
    public void requestAd() {
        adStats.recordRequestStart();

        // 真实请求广告SDK
        loadAdFromSource();
    }

    /**
     * Checks only the first non-null source field, in the same order as show. With no field set it
     * returns false.
     */
    boolean isAdReady(){
        if(gdtAd != null){
            if(!gdtAd.hasShown()){
                // A GDT ad is ready only if it is unshown and more than one second remains before
                // its expiry timestamp, compared against elapsedRealtime. With expiry 60000, a
                // time of 59500 fails because 59500 < 59000 is false.
                if(SystemClock.elapsedRealtime() < gdtAd.getExpireTimestamp() - 1000){
                    return true;
                }
                // Falls through, so an expired ad logs both the expiry and the has-shown message.
                // Either way the method ends at return false.
                PolyLog.error("GDT RewardVideo is expire");
            }
            PolyLog.error("RewardVideo has Shown!");
        }
        else if(fenvezoAd != null){
            return fenvezoAd.isVideoAdOk();
        }
        else if(toutiaoAd != null){
            // toutiaoAd is stored only after a successful load, so its presence alone counts as
            // ready.
            return true;
        }
        else if(kuaishouAd != null){
            return kuaishouAd.isAdEnable();
        }
        else if(sougouAd != null){
            // The flag comes from onAdLoad and is not reset after a show.
            return this.sougouAdReady;
        }
        else if(baiduAd != null){
            // Both the download flag and the SDK's own isReady must hold.
            return baiduVideoReady && baiduAd.isReady();
        }
        else if(huaweiAd != null){
            return huaweiAd.isLoaded();
        }
        return false;
    }

    /**
     * Pending posted callbacks are removed first, so no queued FENVEZO or Baidu callback reaches
     * adView after destroy. Only the first non-null source field in the fixed order is handled.
     */
    void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if(gdtAd != null){
            // With the field cleared, later isAdReady and show calls skip GDT. They then reach
            // fields that a single GDT load left null.
            gdtAd = null;
        }
        else if(fenvezoAd != null){
            // FENVEZO is told to destroy its ad, but its field is kept, so a later isAdReady still
            // asks fenvezoAd.isVideoAdOk().
            fenvezoAd.onDestroyAd();
        }
        else if(toutiaoAd != null){
            toutiaoAd = null;
        }
        else if(kuaishouAd != null){
            kuaishouAd = null;
        }
        else if(baiduAd != null){
            baiduAd = null;
        }
    }

    //=== 内部接口

    private void loadAdFromSource() {
        // Each branch either starts an SDK load whose callbacks end in onAdReady or
        // requestNextDsp, or calls requestNextDsp at once when a precondition fails.
        switch (adStats.getSource()) {
            case FENVEZO:
                // The channel becomes a string by concatenation with an empty string. The other
                // ids are passed through unchanged.
                API api = new API(""+ adStats.getChannel(), adStats.getAppId(), adStats.getSlotId(), adStats.getCriteriaId(),adStats.getSdkSearchId());
                fenvezoAd = new com.fenvezo.union.AdView(context, AdSize.VideoAd, GlobalConfig.appId, adStats.getPosId(), api);
                // A reward video direction of 1 maps to orientation 0 here, and any other value
                // maps to 1.
                fenvezoAd.setRewardVideoOrientation(GlobalConfig.getRewardVideoScreenDirection() == 1 ? 0 : 1);
                fenvezoAd.setRewardVideoListener(new RewardVideoListener() {
                    // FENVEZO callbacks are posted to the main-looper handler, so the listener
                    // always runs on the main thread for this source.
                    @Override
                    public void onAdReady() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A FENVEZO success sends the resource monitor and onAdReady. No
                                // adStats request report or event is made for this source.
                                adView.sendResMonitor(true);
                                adView.getRewardListener().onAdReady();
                            }
                        });
                    }

                    @Override
                    public void onAdShow() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adView.getRewardListener().onAdShow();
                            }
                        });
                    }

                    @Override
                    public void onAdSkip() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adStats.reportClose(context);
                                adView.getRewardListener().onAdClose();
                            }
                        });
                    }

                    @Override
                    public void onPlayCompleted() {
                        // FENVEZO gives no separate reward callback, so play completion triggers
                        // both onVideoComplete and onAdReward.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adView.getRewardListener().onVideoComplete();
                                adView.getRewardListener().onAdReward();
                            }
                        });
                    }

                    @Override
                    public void onAdClick(String s) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adView.getRewardListener().onAdClick();
                            }
                        });
                    }

                    @Override
                    public void onAdDismiss() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adView.getRewardListener().onAdClose();
                            }
                        });
                    }

                    @Override
                    public void onAdFailed(String s) {
                        // The failure string goes straight to requestNextDsp, without an adStats
                        // request report.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adView.requestNextDsp(s);
                            }
                        });
                    }
                });
                break;
            case TOUTIAO:
                // A new native loader is created for each request from the SDK's ad manager, using
                // this controller's context.
                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

                // 创建广告请求参数AdSlot
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adStats.getSlotId())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setImageAcceptedSize(this.imageWidth, this.imageHeight)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)
                        .setUserID("")
                        .setOrientation(GlobalConfig.getRewardVideoScreenDirection() == 1 ? 1 : 2)
                        .setMediaExtra("")
                        .build();

                // When the slot is marked as styled, the plain AdSlot built above is discarded and
                // rebuilt with a 500 by 500 express view size. Every other setting is unchanged,
                // and orientation is 1 for direction 1 and 2 otherwise.
                if(adStats.isStyle()){
                    adSlot = new AdSlot.Builder()
                            .setCodeId(adStats.getSlotId())
                            .setExpressViewAcceptedSize(500, 500)
                            .setSupportDeepLink(true)
                            .setAdCount(1)
                            .setImageAcceptedSize(this.imageWidth, this.imageHeight)
                            .setRewardName("金币") //奖励的名称
                            .setRewardAmount(3)
                            .setUserID("")
                            .setOrientation(GlobalConfig.getRewardVideoScreenDirection() == 1 ? 1 : 2)
                            .setMediaExtra("")
                            .build();
                }
                // 请求广告
                ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // The Toutiao code and message go into one AdErrorReport string. That
                        // string is used for the event, the adStats request report and
                        // requestNextDsp.
                        String errorInfo = (new AdErrorReport("onError", message, code)).toString();
                        PolyLog.info("TT RewardVideo " + errorInfo);
                        eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);

                        adStats.reportRequest(context, false, errorInfo);
                        adView.requestNextDsp(errorInfo);
                    }

                    //视频广告加载后，视频资源缓存成功的回调
                    @Override
                    public void onRewardVideoCached() {
                        // Caching only records VIDEO_LOAD_RESULT and calls onVideoCached.
                        // Readiness was already signalled at the end of onRewardVideoAdLoad.
                        PolyLog.info("TT RewardVideo onRewardVideoCached");
                        eventRecorder.reportEvent("VIDEO_LOAD_RESULT");

                        adView.getRewardListener().onVideoCached();
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                        PolyLog.info("TT RewardVideo onRewardVideoAdLoad");
                        // A null ad is treated as a failed request and passed on to the next
                        // source, so toutiaoAd stays null.
                        if (rewardVideoAd == null) {
                            AdFeedbackInfo info = new AdFeedbackInfo("error", "Null ad");
                            eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());

                            adStats.reportRequest(context, false, "Null ad");
                            adView.requestNextDsp("Null ad");
                            return;
                        }

                        // The loaded ad is given to eventRecorder and counted as a successful
                        // request before it is stored and wired.
                        eventRecorder.reportTtRewardVideoAd(rewardVideoAd);

                        adView.sendResMonitor(true);
                        adStats.reportRequest(context, true, "");

                        // Stored first so isAdReady returns true. onAdReady is called last, after
                        // the interaction listener is attached.
                        toutiaoAd = rewardVideoAd;
                        toutiaoAd.setShowDownLoadBar(true);
                        toutiaoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                                eventRecorder.reportEvent("AD_SHOW");
                                adStats.reportImpression(context);
                                adView.getRewardListener().onAdShow();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                eventRecorder.reportEvent("AD_CLICK");
                                adStats.reportClick(context);
                                adView.getRewardListener().onAdClick();
                            }

                            @Override
                            public void onAdClose() {
                                // Close records AD_CLOSE and calls the listener. For this source,
                                // adStats.reportClose is called only from onSkippedVideo.
                                eventRecorder.reportEvent("AD_CLOSE");
                                adView.getRewardListener().onAdClose();
                            }

                            //视频播放完成回调
                            @Override
                            public void onVideoComplete() {
                                eventRecorder.reportEvent("VIDEO_COMPLETE");
                                adView.getRewardListener().onVideoComplete();
                            }

                            @Override
                            public void onVideoError() {
                                eventRecorder.reportEvent("VIDEO_ERROR");
                                // A playback error goes to the listener's onAdFailed. No other
                                // source is tried.
                                adView.getRewardListener().onAdFailed("TT RewardVideo onVideoError");
                            }

                            //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                PolyLog.info("TT RewardVideo onRewardVerify: rewardVerify=" + rewardVerify + ",rewardAmount=" + rewardAmount +
                                        ",rewardName=" + rewardName + ",errorCode=" + errorCode + ",errorMsg=" + errorMsg);
                                // AD_REWARD is recorded on every verify callback, but onAdReward
                                // fires only when rewardVerify is true. With rewardVerify false
                                // and amount 3, the event is logged and recorded but the listener
                                // is not told.
                                eventRecorder.reportEvent("AD_REWARD");
                                if (rewardVerify) {
                                    adView.getRewardListener().onAdReward();
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                PolyLog.info("TTRewardVideo Ad onSkippedVideo");
                                eventRecorder.reportEvent("VIDEO_SKIP");
                                adStats.reportClose(context);
                            }
                        });
                        adView.getRewardListener().onAdReady();
                    }
                });
                break;

            case KUAISHOU:
                // The slot id is converted into a Kuaishou scene by AdSdkInitializer.
                KsScene scene = AdSdkInitializer.toKsScene(adStats.getSlotId());
                // With no load manager, the request fails at once with an AD_ERROR event and
                // requestNextDsp. adStats gets no request report on this path.
                if(null != KsAdSDK.getLoadManager()) {
                    KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            String errorInfo = (new AdErrorReport("onError", message, code)).toString();

                            eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", errorInfo);

                            adStats.reportRequest(context, false, errorInfo);
                            adView.requestNextDsp(errorInfo);
                        }

                        @Override
                        public void onRequestResult(int adNumber) {
                        }

                        @Override
                        public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                            // A null or empty list and a null first element take the same failure
                            // path with different messages. Only the first ad in the list is ever
                            // used.
                            if (null == adList || adList.size() == 0) {
                                AdFeedbackInfo info = new AdFeedbackInfo("error", "Null or empty ad list");
                                eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());

                                adStats.reportRequest(context, false, "Null or empty ad list");
                                adView.requestNextDsp("Null or empty ad list");
                                return;
                            }

                            // Assigned before the null check, so when the first element is null
                            // the field stays null and isAdReady returns false.
                            kuaishouAd = adList.get(0);
                            if (kuaishouAd == null) {
                                AdFeedbackInfo info = new AdFeedbackInfo("error", "Null ad");
                                eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", info.getPayload().toString());

                                adStats.reportRequest(context, false, "Null ad");
                                adView.requestNextDsp("Null ad");
                                return;
                            }

                            eventRecorder.reportKsRewardVideoAd(kuaishouAd);

                            kuaishouAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    eventRecorder.reportEvent("AD_CLICK");
                                    adStats.reportClick(context);
                                    adView.getRewardListener().onAdClick();
                                }

                                @Override
                                public void onPageDismiss() {
                                    eventRecorder.reportEvent("AD_CLOSE");
                                    adStats.reportClose(context);
                                    adView.getRewardListener().onAdClose();
                                }

                                @Override
                                public void onVideoPlayError(int what, int extra) {
                                    // what becomes the error code and extra becomes the message
                                    // text. For example, what 1 and extra -1004 give a report with
                                    // code 1 and message -1004.
                                    String errorInfo = (new AdErrorReport("onVideoPlayError", extra + "", what)).toString();
                                    eventRecorder.reportEventWithInfo("VIDEO_ERROR", errorInfo);

                                    adView.getRewardListener().onAdFailed("onVideoPlayError " + errorInfo);
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    PolyLog.info("KsRewardVideo onVideoPlayEnd");
                                    eventRecorder.reportEvent("VIDEO_COMPLETE");
                                    adView.getRewardListener().onVideoComplete();
                                }

                                @Override
                                public void onRewardVerify() {
                                    PolyLog.info("KsRewardVideo onRewardVerify");
                                    eventRecorder.reportEvent("AD_REWARD");

                                    adView.getRewardListener().onAdReward();
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    PolyLog.info("KsRewardVideo onVideoPlayStart");
                                    eventRecorder.reportEvent("VIDEO_START");
                                }
                            });

                            // onAdReady runs before sendResMonitor and the adStats success report.
                            // A show started from that callback therefore begins before the
                            // request is reported.
                            adView.getRewardListener().onAdReady();
                            adView.sendResMonitor(true);

                            adStats.reportRequest(context, true, "");
                        }
                    });
                }
                else{
                    AdFeedbackInfo info = new AdFeedbackInfo("error", "getLoadManager null");
                    eventRecorder.reportEventWithInfo("AD_ERROR", info.getPayload().toString());
                    adView.requestNextDsp("getLoadManager null");
                }
                break;

            case GDT:
                    // The listener refers to gdtAd, which is assigned only after the RewardVideoAD
                    // constructor returns, so onADLoad checks it for null. Voice is off when
                    // requestConfig is null.
                    RewardVideoADListener gdtListener = new RewardVideoADListener() {

                        @Override
                        public void onADLoad() {
                            PolyLog.info("GDT RewardVideoAd onADLoad");
                            // Records the ad and the successful request. The download-confirm
                            // listener is attached only when requestConfig asks for the dialog.
                            eventRecorder.reportGdtRewardVideoAd(gdtAd);
                            adView.sendResMonitor(true);
                            adStats.reportRequest(context, true, "");

                            // 下载确认弹窗支持
                            if (gdtAd != null && requestConfig.isShowDownloadConfirmDialog()) {
                                gdtAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            PolyLog.info("GDT RewardVideoAd onVideoCached");
                            eventRecorder.reportEvent("VIDEO_LOAD_RESULT");
                            adView.getRewardListener().onVideoCached();
                            // GDT signals readiness only once the video is cached, not at
                            // onADLoad. The listener hears onVideoCached and then onAdReady.
                            adView.getRewardListener().onAdReady();
                        }

                        @Override
                        public void onADShow() {
                            PolyLog.info("GDT RewardVideoAd onADShow");
                            // Records AD_PRESENT only. The impression report and onAdShow wait for
                            // onADExpose.
                            eventRecorder.reportEvent("AD_PRESENT");
                            // 激励视频广告被展示
                        }
                        @Override
                        public void onADExpose() {
                            PolyLog.info("GDT RewardVideoAd onADExpose");
                            eventRecorder.reportEvent("AD_SHOW");
                            adStats.reportImpression(context);
                            adView.getRewardListener().onAdShow();
                            // 激励视频广告曝光
                        }
                        @Override
                        public void onReward(Map<String, Object> map) {
                            PolyLog.info("GDT RewardVideoAd onReward");
                            eventRecorder.reportEvent("AD_REWARD");
                            adView.getRewardListener().onAdReward();
                        }

                        @Override
                        public void onADClick() {
                            PolyLog.info("GDT RewardVideoAd onADClick");
                            // 激励视频广告被点击
                            eventRecorder.reportEvent("AD_CLICK");
                            adStats.reportClick(context);
                            adView.getRewardListener().onAdClick();
                        }

                        @Override
                        public void onVideoComplete() {
                            PolyLog.info("GDT RewardVideoAd onVideoComplete");
                            // 激励视频广告素材播放完毕
                            eventRecorder.reportEvent("VIDEO_COMPLETE");
                            adView.getRewardListener().onVideoComplete();
                        }

                        @Override
                        public void onADClose() {
                            PolyLog.info("GDT RewardVideoAd onADClose");
                            // 激励视频广告被关闭
                            eventRecorder.reportEvent("AD_CLOSE");
                            adStats.reportClose(context);
                            adView.getRewardListener().onAdClose();
                        }

                        @Override
                        public void onError(AdError adError) {
                            // The GDT AdError is folded into one report string. That string is
                            // used for the log, the event, the adStats request report and
                            // requestNextDsp.
                            String infoStr = (new AdErrorReport("onError", adError)).toString();
                            PolyLog.info("GDT RewardVideoAd " + infoStr);
                            eventRecorder.reportEventWithInfo("AD_SOURCE_RESPONSE1", infoStr);
                            // 广告加载失败
                            adStats.reportRequest(context, false, infoStr);
                            adView.requestNextDsp(infoStr);
                        }
                    };
            // 创建广告对象
                gdtAd = new RewardVideoAD(context, adStats.getSlotId(), gdtListener, requestConfig != null ? requestConfig.isVideoVoiceOn() : false);
                // 加载广告
                gdtAd.loadAD();

                break;

            case SOUGOU:
                // Sougou needs a non-empty template list from requestConfig and an Activity
                // context. If either is missing, the request fails at once through requestNextDsp
                // and loadSougouAd is not called.
                if (this.requestConfig.getSougouAdTemplates() != null && this.requestConfig.getSougouAdTemplates().size() != 0) {
                    if (!(context instanceof Activity)) {
                        PolyLog.error("请求搜狗SDK激励视频广告必须传入activity类型context");
                        adView.requestNextDsp("请求搜狗SDK激励视频广告必须传入activity类型context");
                        return;
                    }

                    loadSougouAd();
                }
                else {
                    PolyLog.error("请求搜狗SDK激励视频广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式，addSougouAdTemplate可以调用多次设置接收多个广告样式");
                    adView.requestNextDsp("请求搜狗SDK激励视频广告必须调用new AdRequestConfig.Builder().addSougouAdTemplate设置广告样式");
                    return;
                }

                break;

            case BAIDU:
                // Baidu has no precondition here, and any context is passed to its constructor.
                loadBaiduAd();
                break;

            case HUAWEI:
                // Huawei needs an Activity context. Without one, the next source is requested
                // before any RewardAd is created, so huaweiAd stays null.
                if (!(context instanceof Activity)) {
                    adView.requestNextDsp("HUAWEI RewareVideoAd 需要传入activity类型context参数");
                    return;
                }

                loadHuaweiAd();
                break;

            default:
                // Any other source value is rejected at once, so the next source is tried without
                // an SDK call.
                adView.requestNextDsp("不可用的dsp广告位");
                break;

        }
    }

}
