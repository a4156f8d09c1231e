/*
 * Loads a rewarded video ad and hands it off for playback. The constructor starts loadTask on the
 * shared pool at once. loadTask requests the ad, checks it, downloads the video and its bitmaps,
 * and builds the tracking list. It then posts ready and onAdReady through the handler. Failures go
 * to the reward listener straight from the pool thread. Later, canPlay and play read the fields
 * filled in by loadTask. play bundles them into RewardVideoData and starts the portrait or
 * landscape player activity. Holders of that data get this view, so they can mark it as played.
 */
package com.fenvezo.union.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvezo.union.API;
import com.fenvezo.union.AdView;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.CommonUtil;
import com.fenvezo.union.util.AdCacheFiles;
import com.fenvezo.union.util.LogStore;
import com.fenvezo.union.util.LogWriteRunnable;
import com.fenvezo.union.util.RewardVideoData;
import com.fenvezo.union.util.RewardVideoManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoAd extends RelativeLayout{

    private String adSlotId;
    private String appId;
    private Activity activity;
    AdView adView;
    /**
     * Bound to the looper of the thread that builds this view, so the ready callback runs there
     * and not on the pool thread.
     */
    Handler handler=new Handler();
    AdsResponseHelper adHelper=new AdsResponseHelper();


    /**
     * A frame taken from the downloaded video at 1000 microseconds, or the cover image on
     * platforms older than Ice Cream Sandwich.
     */
    Bitmap frameBitmap=null;

    Bitmap imageBitmap;
    Bitmap logoBitmap;
    /**
     * A list of {tracking_event, tracking_url} objects. It starts with the server's ad_tracking
     * entries, then gains the four play-tracker entries and finally the impression entry.
     */
    JSONArray trackingUrls;
    JSONObject playTracker;
    private JSONArray playPercentages;
    Bitmap endImageBitmap;
    Bitmap endIconBitmap;

    String title="";
    String description="";
    int interactionType=-1;

    private int videoDuration;

    private JSONObject videoInfo;

    private int adSource;
    private long loadTime;
    /**
     * Becomes true only after every download has finished, and canPlay checks it first.
     */
    boolean ready=false;
    /**
     * Polls every 5 seconds. Once both the log writer and the log store report running, it
     * interrupts the writer and stops rescheduling itself. Otherwise it clears any pending copy of
     * itself before posting again, so only one copy stays queued.
     */
    Runnable writeCheckTask=new Runnable() {
        @Override
        public void run() {
            try {
                if (LogWriteRunnable.getInstance(adView.getContext().getApplicationContext()).isRunning()
                        && LogStore.getInstance().isRunning()) {
                    LogWriteRunnable.getInstance(adView.getContext().getApplicationContext()).interrupt();
                    AdLog.logDebug("FenveZo write runable has removed now!!");
                } else {
                    adView.mHandler.removeCallbacks(this);
                    adView.mHandler.postDelayed(this, 5000);
                }
            }catch(Exception e){
                AdLog.logException(e);
            }
        }
    };
    /**
     * Formats log timestamps in the device's local time.
     */
    final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Every early return and the catch call onAdFailed, so ready stays false and play stays
     * blocked on any failure.
     */
    Runnable loadTask=new Runnable() {
        @Override
        public void run() {
            String videoRs = "";
            JSONObject videoRq = null;
            try {
                videoRq = AdRequestBuilder.buildAdRequest(adView.getMyContext(), 6, adSlotId, appId,requestApi);
                AdLog.logInfo("videoRq: " + videoRq);
                videoRs = CommonUtil.postJson(adView.getMyContext().getApplicationContext(), AdRequestBuilder.adServerUrl(), videoRq);
                // Tabs and line breaks become spaces before the response is logged and parsed.
                videoRs = videoRs.replaceAll("[\\t\\n\\r]", " ");
                try {
                    // Logging has its own try, so a logging failure cannot stop the ad from being
                    // parsed. An empty response is logged as an empty JSON object.
                    if (AdView.logSwitch) {
                        if (CommonUtil.isNotEmpty(videoRs))
                            LogStore.getInstance().writeLog(new JSONObject()
                                    .put("time",dateFormat.format(System.currentTimeMillis()))
                                    .put("type","视频广告")
                                    .put("request json",videoRq)
                                    .put("response json",new JSONObject(videoRs))
                                    .toString());
                        else
                            LogStore.getInstance().writeLog( new JSONObject()
                                    .put("time",dateFormat.format(System.currentTimeMillis()))
                                    .put("type","视频广告")
                                    .put("request json",videoRq)
                                    .put("response json",new JSONObject())
                                    .toString());
                        // Starts the log writer only if it is not already active, and schedules
                        // the first writeCheckTask 5 seconds later.
                        if (!LogWriteRunnable.isActive()) {
                            if (adView != null) {
                                AdView.MTHREADPOOL.execute(LogWriteRunnable
                                        .getInstance(adView.getContext().getApplicationContext()));
                                adView.mHandler.postDelayed(writeCheckTask,5000);
                            }
                        }
                    }
                } catch (Exception e) {
                    AdLog.logException(e);
                }
                // An empty or non-JSON response throws here and ends in the catch's generic "no ad
                // returned!!".
                JSONObject responseJson = new JSONObject(videoRs);
                AdLog.logInfo("video response>>>" + responseJson);
                boolean success = responseJson.optBoolean("success");
                if (success) {
                    JSONArray ads = responseJson.getJSONArray("ads");
                    if (ads == null || ads.length() <= 0) {
                        String errorCode = responseJson.optString("error_code");
                        String reason = responseJson.optString("ad_return_empty_reason", "no reason");
                        adView.getRewardListener().onAdFailed("no ad returned,error_code:  " + errorCode + " reason: " + reason);
                        return;
                    }

                    // Only the first ad is used, and it must have type 7.
                    JSONObject ad_0 = (JSONObject) ads.get(0);
                    int ad_type = ad_0.optInt("type");

                    if (ad_type != 7) {
                        adView.getRewardListener().onAdFailed("please check you adslot,it's not video type!!");
                        return;
                    }

                    // Expiry counts from here, before the downloads, so download time uses up part
                    // of the allowed window in canPlay.
                    loadTime = System.currentTimeMillis();
                    JSONObject nativeMaterial = (JSONObject) ((JSONObject) ads.get(0)).get("native_material");



                    adSource = responseJson.optInt("ad_source");
                    nativeMaterial.put("ad_source", adSource);

                    int interaction_type = nativeMaterial.optInt("interaction_type");
                    String app_detail_name = ad_0.optString("app_detail_name", "");
                    String app_detail_version = ad_0.optString("app_detail_version", "");
                    String app_detail_dev = ad_0.optString("app_detail_dev", "");
                    String privacy_file = ad_0.optString("privacy_file", "");
                    String app_icon_url = ad_0.optString("app_icon_url", "");
                    String app_permission = ad_0.optString("app_permission", "");
                    setAppDetails(interaction_type, app_detail_name, app_detail_version, app_detail_dev, privacy_file, app_icon_url, app_permission);

                    // ad_appinfo is copied into the material even when absent. If it has a
                    // non-empty iconUrl, that replaces logo_url.
                    JSONObject appInfoJson = ads.optJSONObject(0).optJSONObject("ad_appinfo");
                    nativeMaterial.put("ad_appinfo",appInfoJson);
                    if(appInfoJson!=null){
                        String appIconUrl=CommonUtil.getJsonString(appInfoJson,"iconUrl");
                        if(CommonUtil.isNotEmpty(appIconUrl))
                            nativeMaterial.put("logo_url",appIconUrl);
                    }

                    // play later asks this same helper for device parameters.
                    adHelper.parseNativeMaterial(nativeMaterial);
                    videoUrl = nativeMaterial.optString("video_url");
                    File file = AdCacheFiles.getVideoFile(activity, videoUrl);
                    if (file == null) {
                        adView.getRewardListener().onAdFailed("getRewardVideoSaveFile error");
                        return;
                    }

                    // A failed download returns before any image is fetched.
                    if (!CommonUtil.downloadFile(videoUrl, file.getParentFile().getAbsolutePath(), file.getName())) {
                        adView.getRewardListener().onAdFailed("download video source failed!");
                        return;
                    }

                    // Set only after a successful download, so the frame retriever below always
                    // gets a local path from this flow.
                    videoPath = file.getAbsolutePath();

                    String logoUrl = nativeMaterial.optString("logo_url");
                    String imageUrl = nativeMaterial.optString("image_url");
                    // Bitmaps are fetched one by one on this pool thread. An empty URL leaves the
                    // field unchanged.
                    if (CommonUtil.isNotEmpty(imageUrl))
                        imageBitmap = CommonUtil.fetchBitmap(imageUrl);
                    if (CommonUtil.isNotEmpty(logoUrl))
                        logoBitmap = CommonUtil.fetchBitmap(logoUrl);

                    title = nativeMaterial.optString("title");
                    description = nativeMaterial.optString("description");
                    interactionType=nativeMaterial.optInt("interaction_type");

                    videoDuration=nativeMaterial.optInt("video_duration");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        if (CommonUtil.isNotEmpty(videoPath))
                            retriever.setDataSource(videoPath);
                        else
                            retriever.setDataSource(videoUrl,new HashMap<String, String>());

                        frameBitmap = retriever.getFrameAtTime(1000);
                    }else
                        frameBitmap=imageBitmap;

                    // A missing ad_tracking array is replaced with an empty one, so the puts below
                    // always have a target.
                    trackingUrls=nativeMaterial.optJSONArray("ad_tracking");
                    playTracker=nativeMaterial.optJSONObject("ad_playtracker");
                    // playPercentages stays null when there is no play tracker.
                    if(playTracker!=null)
                        playPercentages=playTracker.optJSONArray("playpercentage");

                    if(trackingUrls==null)
                        trackingUrls=new JSONArray();
                    addTrackingEvents();

                    // The impression entry uses event 1 with the impression_log_url array. It is
                    // added last, after the end-card bitmaps load.
                    JSONObject impressionTraker=new JSONObject().put("tracking_event",1)
                            .put("tracking_url",nativeMaterial.optJSONArray("impression_log_url"));
                    videoInfo=nativeMaterial.optJSONObject("video");
                    if(videoInfo!=null){
                        String endimgurl= CommonUtil.getJsonString(videoInfo,"endimgurl");
                        String endiconurl= CommonUtil.getJsonString(videoInfo,"endiconurl");
                        if(CommonUtil.isNotEmpty(endimgurl))
                            endImageBitmap= CommonUtil.fetchBitmap(endimgurl);
                        if(CommonUtil.isNotEmpty(endiconurl))
                            endIconBitmap= CommonUtil.fetchBitmap(endiconurl);
                    }

                    trackingUrls.put(impressionTraker);
                    // ready and onAdReady are posted together, so a listener calling play from
                    // onAdReady already sees ready as true.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ready=true;
                            adView.getRewardListener().onAdReady();
                        }
                    });
                } else {
                    String errorCode = responseJson.optString("error_code");
                    String reason = responseJson.optString("ad_return_empty_reason", "no reason");
                    adView.getRewardListener().onAdFailed("request ad failed,error_code:  " + errorCode + " reason: " + reason);
                }
            } catch (Exception e) {
                // Any exception, including JSON errors and fetch failures, ends in one generic
                // failure, and only when adView is set.
                AdView switchAdViewListener = adView;
                if (switchAdViewListener != null)
                    switchAdViewListener.getRewardListener().onAdFailed("no ad returned!!");
                AdLog.logException(e);
            }
        }
    };

    private String videoUrl;

    private API requestApi;

    public int displayMode = 1;

    private String videoPath;

    /**
     * Constructing this view starts the network load right away, with no separate load call.
     */
    public VideoAd(Activity activity, AdView switchAdView, String adSlotId, String appId, API requestApi) {
        super(activity);
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.appId=appId;
        this.requestApi=requestApi;
        this.adView = switchAdView;
            // -1 is MATCH_PARENT, so the hosting AdView fills its parent in both directions.
            switchAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            setBackgroundColor(Color.WHITE);

        // The static screenOrientation must be written before loadTask builds its request. A
        // cur_ori of 0 or 1 is used as is, and anything else falls back to the current
        // configuration.
        int ori=this.adView.cur_ori;
        if(ori!=0&&ori!=1)
            getScreenOri();
        else
            AdRequestBuilder.screenOrientation=ori;

        AdView.MTHREADPOOL.execute(loadTask);
    }

    /**
     * Landscape maps to 1 and portrait to 0. Any other orientation leaves the previous static
     * value in place.
     */
    private void getScreenOri(){
        Configuration configuration=getResources().getConfiguration();
        int ori=configuration.orientation;
        if(ori== Configuration.ORIENTATION_LANDSCAPE)
            AdRequestBuilder.screenOrientation=1;
        else if(ori==Configuration.ORIENTATION_PORTRAIT)
            AdRequestBuilder.screenOrientation=0;
    }

    /**
     * Checks run in order: readiness and expiry, already played, screen on, player idle. The first
     * two fail silently, and the last two also report onAdFailed.
     */
    public void play() {
        if(!canPlay())return;

        if (this.videoPlayed) {
            AdLog.logWarn("can not play current RewardVideo again");
            return;
        }

        if(!CommonUtil.isScreenOn(activity)){
            AdLog.logWarn("screen off,RewardVideo play error!");
            adView.getRewardListener().onAdFailed("screen off,RewardVideo play error!");
            return;
        }

        if (!RewardVideoManager.isIdle()) {
            AdLog.logWarn("There's already an RewardVideoAd Activity playing");
            adView.getRewardListener().onAdFailed("There's already an RewardVideoAd Activity playing.");
            return;
        }
        // The listener is registered with the manager before the video data is handed over.
        RewardVideoManager.getInstance().setRewardVideoListener(this.adView.getRewardListener());

        JSONObject deviceData=adHelper.getDeviceParams();
        RewardVideoData rewardVideoData = new RewardVideoData(videoPath,description,title,interactionType,adSource,deviceData,
                imageBitmap,logoBitmap,frameBitmap,endImageBitmap, endIconBitmap,trackingUrls,playPercentages,videoInfo,this);
        RewardVideoManager.getInstance().setVideoData(rewardVideoData);
        if (this.activity != null) {
            Intent intent;
            // orientationType 0 picks the portrait activity and 1 the landscape one, each named
            // under the proxy package. For any other value, or a missing activity, only a warning
            // is logged, and the video data stays stored in the manager.
            if (orientationType == 0 && CommonUtil.hasActivity(this.activity, "RewardVideoActivity")) {
                intent = new Intent();
                intent.setClassName(this.activity, AdView.getProxyPackName() +".RewardVideoActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
            } else if (orientationType == 1 && CommonUtil.hasActivity(this.activity, "LandscapeRewardVideoActivity")) {
                intent = new Intent();
                intent.setClassName(this.activity,AdView.getProxyPackName() + ".LandscapeRewardVideoActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
            }else{
                AdLog.logWarn("No Activity found:com.fenvezo.union.RewardVideoActivity or com.fenvezo.union.LandscapeRewardVideoActivity!!");
            }
        }
    }

    /**
     * Expiry depends on the source. Source 1 allows 360000 ms (6 minutes) and source 54 allows
     * 1800000 ms (30 minutes), while other sources never expire. For example, 400000 ms after
     * loadTime, source 1 is expired and source 54 is still playable.
     */
    public boolean canPlay() {
        if(!ready)return false;

        long currentTime=System.currentTimeMillis();

        // cached videos expire after a source-specific time
        if(adSource==1){
            if(currentTime-loadTime>=360000){
                AdLog.logNotice("AdSource ID 0 video is expire");
                return false;
            }
        }else if(adSource==54){
            if(currentTime-loadTime>=1800000){
                AdLog.logNotice("AdSource ID 54 video is expire");
                return false;
            }
        }

        return true;
    }

    /**
     * Must be called before play to take effect. It defaults to 0.
     */
    public void setRewardVideoOrientation(int orientation) {
        this.orientationType = orientation;
    }

    private int orientationType = 0;

    private boolean videoPlayed;

    public void setVideoIsPlayed(boolean played) {
        videoPlayed=played;
    }

    /**
     * Appends entries with events 888, 999, 10 and 11 for the unmute, mute, videoclose and error
     * arrays of the play tracker. org.json drops a null value, so a missing array leaves an entry
     * with no tracking_url. This needs trackingUrls to be non-null, so it must run after the
     * empty-array fallback.
     */
    private void addTrackingEvents(){
        try {
            if(playTracker!=null) {
                JSONObject unmuteJson = new JSONObject().put("tracking_event", 888)
                        .put("tracking_url", playTracker.optJSONArray("unmute"));
                JSONObject muteJson = new JSONObject().put("tracking_event", 999)
                        .put("tracking_url", playTracker.optJSONArray("mute"));

                JSONObject videocloseJson = new JSONObject().put("tracking_event", 10)
                        .put("tracking_url", playTracker.optJSONArray("videoclose"));
                JSONObject errorJson = new JSONObject().put("tracking_event", 11)
                        .put("tracking_url", playTracker.optJSONArray("error"));

                trackingUrls.put(unmuteJson);
                trackingUrls.put(muteJson);
                trackingUrls.put(videocloseJson);
                trackingUrls.put(errorJson);
            }
        }catch(Exception e){
            AdLog.logException(e);
        }
    }

    private void setAppDetails(int interactionType, String appDetailName, String appDetailVersion, String appDetailDev,
                                 String privacyFile, String appIconUrl, String appPermission){
    }
}
