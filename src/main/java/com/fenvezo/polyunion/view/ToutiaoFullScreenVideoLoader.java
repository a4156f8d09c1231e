/*
 * Loads one full-screen video ad from the ad SDK for a single channel and shows it once the video
 * is cached. loadAd dispatches on the channel's source, and only the supported source with an
 * Activity context starts a load. Every other case, including a load error or a null ad, hands off
 * to the AdView through requestNextDsp. A successful load stores the ad and wires its interaction
 * callbacks to reporting and the AdView listener. The cached callback then sets the flag showAd
 * needs, so the order is loadAd, then onAdReady, then showAd.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;

import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup;
import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdFeedbackInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class ToutiaoFullScreenVideoLoader {
    private final Context context;
    private final AdView adView;
    private final AdRequestConfig requestConfig;
    private final AdSlotGroup.AdChannel adSourceInfo;
    /**
     * Created per loader from the context and channel; public so callers can reach the same
     * reporter.
     */
    public AdReporter eventReporter;
    private TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Set only by the cached callback and cleared on each new load, so showAd waits for the video
     * data and not just the ad object.
     */
    private boolean videoCached = false;

    public ToutiaoFullScreenVideoLoader(Context context, AdView adView, AdRequestConfig requestConfig, AdSlotGroup.AdChannel adSourceInfo) {
        this.context = context;
        this.adView = adView;
        this.requestConfig = requestConfig;
        this.adSourceInfo = adSourceInfo;
        this.eventReporter = new AdReporter(context, adSourceInfo);
    }

    /**
     * Does nothing until both the load and cache callbacks have fired. The Activity cast holds
     * because a load only starts when the context is an Activity. Clearing the ad makes a second
     * call a no-op until the next load.
     */
    public void showAd(){
        if(fullScreenVideoAd!=null&&videoCached){
            fullScreenVideoAd.showFullScreenVideoAd((Activity) this.context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            fullScreenVideoAd =null;
        }
    }

    private void loadTouTiaoAd(){
        TTAdManager ttAdManager =  TTAdSdk.getAdManager();
        //申请部分权限
        ttAdManager.requestPermissionIfNecessary(this.context);
        adNative = ttAdManager.createAdNative(context);
        // Channels with isStyle set ask for the express view size from the request config; others
        // send only the slot id.
        AdSlot adSlot = adSourceInfo.isStyle()?
                new AdSlot.Builder().setCodeId(adSourceInfo.getSlotId())
                .setExpressViewAcceptedSize(requestConfig.getExpressViewAcceptedSizeWidth(),requestConfig.getExpressViewAcceptedSizeHeight())
                .build():
                new AdSlot.Builder().setCodeId(adSourceInfo.getSlotId())
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                PolyLog.info("Callback --> onError: " + code + ", " + message);
                String errorJson = new AdErrorReport("onError", message, code).toString();
                eventReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1",errorJson);
                adSourceInfo.reportRequest(context,false,errorJson);
                // The same error JSON goes to the event log, the channel's request report and the
                // fallback, so all three record one reason.
                adView.requestNextDsp(errorJson);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad is handled like an error, so the AdView still moves on to the next
                // source.
                if(null == ad){
                    AdFeedbackInfo feedbackInfo = new AdFeedbackInfo("error","Null ad");
                    eventReporter.reportEventWithInfo("AD_SOURCE_RESPONSE1",feedbackInfo.getPayload().toString());
                    adSourceInfo.reportRequest(context,false,"Null ad");
                    adView.requestNextDsp("Null ad");
                }else {
                    PolyLog.info("TT onFullScreenVideoAdLoad");
                    eventReporter.reportTtFullScreenAd(ad);
                    adView.sendResMonitor(true);
                    adSourceInfo.reportRequest(context,true,"");
                    fullScreenVideoAd = ad;
                    // Reset because the cached callback for this ad comes later; until then showAd
                    // refuses to play.
                    videoCached = false;
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdVideoBarClick() {
                            PolyLog.info("Callback --> FullVideoAd bar click");
                            eventReporter.reportEvent("AD_CLICK");
                            adSourceInfo.reportClick(ToutiaoFullScreenVideoLoader.this.context);
                            adView.getListener().onAdClick("");
                        }

                        @Override
                        public void onAdShow() {
                            PolyLog.info("Callback --> FullVideoAd show");
                            eventReporter.reportEvent("AD_SHOW");
                            adSourceInfo.reportImpression(ToutiaoFullScreenVideoLoader.this.context);
                            adView.getListener().onAdShow();
                        }

                        @Override
                        public void onAdClose() {
                            PolyLog.info("Callback --> FullVideoAd close");
                            // A close reports AD_CLOSE1 without reportClose, while a skip below
                            // reports AD_CLOSE and calls reportClose; both notify the listener of
                            // dismissal.
                            eventReporter.reportEvent("AD_CLOSE1");
                            adView.getListener().onAdDismissed("");
                        }

                        @Override
                        public void onSkippedVideo() {
                            PolyLog.info("Callback --> FullVideoAd skipped");
                            eventReporter.reportEvent("AD_CLOSE");
                            adSourceInfo.reportClose(ToutiaoFullScreenVideoLoader.this.context);
                            adView.getListener().onAdDismissed("");
                        }

                        //视频播放完成回调
                        @Override
                        public void onVideoComplete() {
                            PolyLog.info("Callback --> FullVideoAd complete");
                        }
                    });
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                PolyLog.info("Callback --> onFullScreenVideoCached");
                // Only from here may showAd play the ad, and the listener is told it is ready.
                videoCached = true;
                adView.getListener().onAdReady();
            }
        });

    }
    public void loadAd(){
        dispatchByAdSource();
    }

    /**
     * Only drops the reference; the ad object itself receives no call.
     */
    public void release() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    /**
     * Sources other than TOUTIAO, and a context that is not an Activity, go straight to
     * requestNextDsp with a reason string.
     */
    private void dispatchByAdSource(){
        switch (adSourceInfo.getSource()){
            case TOUTIAO:
                if(context instanceof Activity){
                    loadTouTiaoAd();
                }else{
                    adView.requestNextDsp("Please pass in the activity context for the TouTiao AD");
                }
                break;
            default:
                adView.requestNextDsp("You did not integrate the corresponding SDK package");
        }
    }
}
