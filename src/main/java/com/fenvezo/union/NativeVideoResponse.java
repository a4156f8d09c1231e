/*
 * Holds one native ad's data and drives its video, its tracking and its click handling. The
 * constructor or the package-level setters fill in text, image, video and monitor data.
 * prepareVideoSource then finds the cached video file, or downloads it, on a pool thread and
 * reports the outcome through the action listener. setAdImpression stores the ad view, records
 * touch coordinates and times on it, and sends the impression. setAdClick later packs those touch
 * values into a ClickInfo and either runs the ad action or opens a download dialog.
 * setAdsResponseHelper must be called before setAdImpression or setAdClick, because both use the
 * helper without a null check.
 */
package com.fenvezo.union;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.fenvezo.union.core.ClickInfo;
import com.fenvezo.union.core.AdsResponseHelper;
import com.fenvezo.union.dialog.DownloadDialog;
import com.fenvezo.union.util.AdCacheFiles;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeVideoResponse {

    /**
     * Material type codes stored in nativeType; prepareVideoSource does its work only when
     * nativeType equals NATIVE_AD_MATERIAL_TYPE_VIDEO.
     */
    public static final int NATIVE_AD_MATERIAL_TYPE_UNKNOWN = -1;
    public static final int NATIVE_AD_MATERIAL_TYPE_TEXT = 0;
    public static final int NATIVE_AD_MATERIAL_TYPE_BIG_IMAGE = 1;
    public static final int NATIVE_AD_MATERIAL_TYPE_SMALL_IMAGE = 2;
    public static final int NATIVE_AD_MATERIAL_TYPE_TRI_IMAGE = 3;
    public static final int NATIVE_AD_MATERIAL_TYPE_VIDEO = 4;
    public static final int NATIVE_AD_MATERIAL_TYPE_IMAGE_TEXT = 5;


    /* playType */
    public static final int NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY = 1;
    /**
     * Play-type codes held in playType, which starts as first play and is changed only through
     * setPlayType.
     */
    public static final int NATIVEVIDEO_PLAY_TYPE_RESUMEPLAY = 2;
    public static final int NATIVEVIDEO_PLAY_TYPE_REPLAY = 3;

    Context context;

    NativeVideoView videoView;

    private String adSlotId;
    String imageUrl;
    String videoUrl;
    String desc;
    private Bitmap image;
    String logoUrl;
    String title;
    
    JSONArray imgUrls; 
    /**
     * Defaults to 5 (image-text), so prepareVideoSource returns at once until setNative_type(4)
     * has been called.
     */
    int nativeType = 5;
    
    AdsResponseHelper adsResponseHelper;
        
    /**
     * Prefixed to videoUrl before hashing, so one video URL gets a different cache key for each
     * cache directory.
     */
    private String cacheDir = "";
    
    /**
     * Set to true before the background download starts, so later calls return at once even if
     * that download fails; a failed source is not fetched again on this object.
     */
    private boolean sourcePrepared = false;
    
    private NativeVideoActionListener actionListener;
    
    boolean appAd = false;
    private boolean voiceOn = false;
    private boolean autoPlay = false;
    
    int videoDuration;
    
    JSONArray videoMonitorUrl;
    
    /**
     * Start as empty arrays, so the send methods have nothing to report until the setters supply
     * URLs.
     */
    JSONArray startPlayMonitors = new JSONArray();
    JSONArray playCompleteMonitors = new JSONArray();
    
    /**
     * Written by the touch listener installed in setAdImpression and read by setAdClick to build
     * the ClickInfo.
     */
    float downX;
    float downY;
    float upX;
    float upY;
    long downTime;
    long upTime;
    
    /**
     * When this equals 2, a click opens the download dialog instead of running the ad action.
     */
    int dialogType = -1;
    View adView;
    long impressionTime;
    
    
    String dialogTitle = "";
    String dialogMessage = "";
    String dialogButtonText = "";
    String dialogAppName = "";
    String dialogPermissions = "";
    String dialogPrivacyUrl = "";
    
    private DownloadDialog dialog;
    int playType = NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY;
    
    private int layoutType;


    /**
     * Start of the load-to-impression interval that setAdClick reports as impressionTime minus
     * loadTime.
     */
    private long loadTime;


    
    /**
     * Builds the response from the ad JSON object.
     */
    public NativeVideoResponse(Context context, JSONObject jsonObject, Bitmap image, String adSlotId) {
        this.context = context;
        this.adSlotId = adSlotId;
        this.desc = AdUtil.getJsonString(jsonObject,"description");
        this.title = AdUtil.getJsonString(jsonObject,"title");
        this.imageUrl = AdUtil.getJsonString(jsonObject,"image_url");
        // Taken at construction time, so the reported load time covers the span from parsing to
        // impression unless setLoadTime replaces it.
        this.loadTime = System.currentTimeMillis();
        this.image = image;
        // auto_play falls back to true and voice_on to false when the key is missing.
        this.autoPlay = jsonObject.optBoolean("auto_play", true);
        this.voiceOn = jsonObject.optBoolean("voice_on", false);
        videoUrl = AdUtil.getJsonString(jsonObject, "video_url");
        
    }
    

    /**
     * Leaves every field at its default, so the setters must supply the ad data and the response
     * helper.
     */
    public NativeVideoResponse(Context context) {
        this.context = context;
    }


    private AdsResponseHelper getAdsResponseHelper() {
        return adsResponseHelper;
    }


    String getSlotId() {
        return adSlotId;
    }


    void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }


    void setDesc(String desc) {
        this.desc = desc;
    }


    void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    void setTitle(String title) {
        this.title = title;
    }


    public String getDesc() {
        return desc;
    }


    public JSONArray getImgUrls() {
        return imgUrls;
    }

    /**
     * 获取图片URL
     */
    public String getImg_url() {
        return imageUrl;
    }

    
    public int getLayoutType() {
		return layoutType;
	}
    
    /**
     * 获取logo的URL
     */
    public String getLogo_url() {
        return logoUrl;
    }
    
    
    /**
     * 获取广告类型
     */
    public int getNative_type() {
        return nativeType;
    }


    public JSONArray getPlayCompleteMonitors() {
        return playCompleteMonitors;
    }
    
    
    public JSONArray getStartPlayMonitors() {
        return startPlayMonitors;
    }

    
    public String getTitle() {
        return title;
    }

    
    /**
     * 获取视频原始时长
     */
    public int getVideoDuration() {
        return videoDuration;
    }

    
    public JSONArray getVideoMonitorUrl() {
        return videoMonitorUrl;
    }
    
    
    /**
     * 获取视频地址
     */
    public String getVideoUrl() {
        return videoUrl;
    }


    /**
     * 判断广告是否为应用广告
     */
    public boolean isAppAd() {
        return appAd;
    }


    public boolean isAutoPlay() {
        return autoPlay;
    }
    
    
    public boolean isVideoVoiceOn() {
        return voiceOn;
    }
    
    
    /**
     * synchronized together with the sourcePrepared flag, so concurrent calls start at most one
     * background fetch.
     */
    public synchronized void prepareVideoSource() {
        if (sourcePrepared) {
            return;
        }
        
        if (nativeType != NATIVE_AD_MATERIAL_TYPE_VIDEO) {
            AdLog.log("图文类原生广告请勿调用该接口");
            return;
        }
        
        // The flag is set before the pool task is queued, so a second call made while the download
        // is still running does not queue another one.
        sourcePrepared = true;
        
        // The work below runs on AdView.MTHREADPOOL, so every listener callback from it arrives on
        // that pool thread, not on the caller's thread.
        AdView.MTHREADPOOL.execute(new Runnable() {

            @TargetApi(14)
            @Override
            public void run() {
                
                if (AdUtil.isNotEmpty(videoUrl)) {
                    
                    // The map key is the local file for the video; its Boolean tells whether the
                    // file is already usable, and false leads to a download into the file's parent
                    // directory under the same name.
                    HashMap<File,Boolean> videoFiles = AdCacheFiles.prepareVideoFile(context, AdUtil.md5(getCacheDir() + videoUrl));
                    AdLog.log("get VideoFile");
                    
                    if (videoFiles != null) {

                        Set<File> videoFileKeys = videoFiles.keySet();
                        // Only a map with exactly one file is accepted; a null map, an empty map
                        // or a map with several entries each end in onVideoSourceFailed.
                        if (videoFileKeys != null && videoFileKeys.size() == 1) {
                            for (File video : videoFileKeys) {
                                
                                boolean ok = videoFiles.get(video).booleanValue();
                                if (!ok) {
                                    // 下载视频文件
                                    boolean sucDownloadVideo = AdUtil.downloadFile(videoUrl, video.getParentFile().getAbsolutePath(), video.getName());
                                    if (sucDownloadVideo) {
                                        // The local file path replaces adSlotId here, so getSlotId
                                        // returns that path from now on.
                                        setAdSlotId(video.getAbsolutePath());
                                        NativeVideoView v = videoView;
                                        if (v != null) {
                                            v.refreshSource();
                                        }
                                        // Only a fresh download calls refreshSource on the
                                        // attached view; a file that was already cached skips
                                        // straight to onVideoSourceSuccess.
                                        getActionListener().onVideoSourceSuccess();
                                    } else {
                                        // 下载失败回调
                                        getActionListener().onVideoSourceFailed("video download failed");
                                    }
                                } else {
                                    setAdSlotId(video.getAbsolutePath());
                                    getActionListener().onVideoSourceSuccess();
                                }
                            }
                        } else {
                            // 视频异常回调
                            getActionListener().onVideoSourceFailed("video file error!!!");
                        }
                    } else {
                        // 视频异常回调
                        getActionListener().onVideoSourceFailed("video file error!!!");
                    }
                } else {
                    // 视频URL异常回调
                    getActionListener().onVideoSourceFailed("video url is null");
                }

                
            }
            
        });
        
    }
    
    
    /**
     * Sends each play-complete URL as an HTTP GET after host macros are replaced; entries that are
     * empty after replacement are skipped, and any exception ends the loop and is only logged.
     */
    public void sendPlayCompleteMonitors() {
        try {
            if (playCompleteMonitors != null && playCompleteMonitors.length() > 0) {
                for (int i = 0; i < playCompleteMonitors.length(); i++) {
                    String m = playCompleteMonitors.optString(i);
                    // Macros are replaced before the emptiness check, so an entry that expands to
                    // an empty string is not requested.
                    m = AdUtil.replaceHostMacros(context, m);
                    if (AdUtil.isNotEmpty(m)) {
                        AdUtil.httpGetVerbose(context, m, false);
                    }
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }
    
    
    /**
     * Works like sendPlayCompleteMonitors but over the start-play URLs.
     */
    public void sendStartPlayMonitors() {
        try {
            if (startPlayMonitors != null && startPlayMonitors.length() > 0) {
                for (int i = 0; i < startPlayMonitors.length(); i++) {
                    String m = startPlayMonitors.optString(i);
                    m = AdUtil.replaceHostMacros(context, m);
                    if (AdUtil.isNotEmpty(m)) {
                        AdUtil.httpGetVerbose(context, m, false);
                    }
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }
    
    
    /**
     * 发送视频播放过程中的监测
     * @param complete 是否播放完成
     */
    public void sendVideoPlayEndMonitors(int currentPostion, boolean complete, int startTime, int recordSecond) {
        // Unlike the other send methods, this one requests every entry even if it is empty and
        // does nothing when videoMonitorUrl was never set.
        try {
            JSONArray videoMonitors = getVideoMonitorUrl();
            if (videoMonitors != null) {
                for (int j = 0; j < videoMonitors.length(); j++) {
                    String monitorStr = videoMonitors.optString(j);
                    // The complete flag is passed as 1 when playback finished and as 2 otherwise;
                    // for example, a stop at 12000 ms before the end calls replaceVideoMacros with
                    // currentPostion 12000 and 2.
                    monitorStr = AdUtil.replaceVideoMacros(monitorStr, getVideoDuration(), getLayoutType(), currentPostion, complete?1:2, startTime, recordSecond);
                    AdLog.log("NativeVideo HttpGet VideoMonitor："+monitorStr);
                    AdUtil.httpGetVerbose(context, monitorStr, false);
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }
    
    
    /**
     * 点击事件上报和处理
     */
    public String setAdClick(Context context) {
        
        try {
            JSONObject jsonObj = getAdsResponseHelper().getAdJson();
            if (jsonObj != null) {
                View w = adView;
                // Float touch coordinates are truncated to int, and view size is 0 by 0 when no
                // view was stored. Press time is upTime minus downTime; for example, down at 5000
                // and up at 5120 gives 120. The last argument is impressionTime minus loadTime;
                // for example, load at 1000 and impression at 3500 gives 2500.
                ClickInfo clickInfo = new ClickInfo((int)downX, (int)downY, (int)upX, (int)upY, w!=null?w.getWidth():0, w!=null?w.getHeight():0, (upTime-downTime), (impressionTime-loadTime));
                // Action URLs are handled on every click, before either the action branch or the
                // dialog branch is chosen.
                AdUtil.handleActionUrls(context, jsonObj, clickInfo);
                // The string from handleAction is returned only on this branch; the dialog branch,
                // a missing ad JSON and any exception all return an empty string.
                if (dialogType != 2) {
                    return AdUtil.handleAction(context, jsonObj, clickInfo);
                } else {
                    // open download dialog
                    showDialog(jsonObj, clickInfo);
                }
            } 
        } catch (Exception e) {
            AdLog.logException(e);
        }
        
        return "";
        
    }


    /**
     * 曝光事件上报
     * @param adView 广告展示的View容器
     */
    public void setAdImpression(View adView) {
        // A null view skips touch tracking, so later clicks report zero coordinates and zero size,
        // but the impression below is still sent.
        if (adView != null) {
            this.adView = adView;
            impressionTime = System.currentTimeMillis();
            // Only the last down and up events are kept; each new press overwrites the stored
            // values.
            adView.setOnTouchListener(new View.OnTouchListener() {
                
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    {
                        downX = event.getX();
                        downY = event.getY();
                        downTime = System.currentTimeMillis();
                    }
                    break;
                    
                    case MotionEvent.ACTION_UP:
                    {
                        upX = event.getX();
                        upY = event.getY();
                        upTime = System.currentTimeMillis();
                    }
                    break;
                    
                    default:
                        break;
                    }
                    
                    // Returning false leaves the event unconsumed, so click listeners on the view
                    // still receive it.
                    return false;
                }
            });
        }
        // Runs on every call, so calling this method twice sends two impressions.
        getAdsResponseHelper().sendImpression(context);
    }


    public void setAdsResponseHelper(AdsResponseHelper adsResponseHelper) {
        this.adsResponseHelper = adsResponseHelper;
    }


    public void setAppAd(boolean appAd) {
        this.appAd = appAd;
    }


    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
    
    
    public void setDialogInformation(int dialogType, String dialogTitle, String dialogMessage, String dialogButtonText, String dialogAppName, String dialogPermissions, String dialogPrivacyUrl) {
        this.dialogType = dialogType;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.dialogButtonText = dialogButtonText;
        this.dialogAppName = dialogAppName;
        this.dialogPermissions = dialogPermissions;
        this.dialogPrivacyUrl = dialogPrivacyUrl;
    }


    public void setImgUrls(JSONArray imgUrls) {
        this.imgUrls = imgUrls;
    }


    public void setNativeVideoActionListener(NativeVideoActionListener actionListener) {
        this.actionListener = actionListener;
    }


    public void setNative_type(int nativeType) {
        this.nativeType = nativeType;
    }


    public void setPlayCompleteMonitors(JSONArray playCompleteMonitors) {
        this.playCompleteMonitors = playCompleteMonitors;
    }


    public void setStartPlayMonitors(JSONArray startPlayMonitors) {
        this.startPlayMonitors = startPlayMonitors;
    }


    public void setVideoVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
    }


	void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}


	void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }


    void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    Bitmap getImage() {
        return image;
    }
    
    
    /**
     * Returns a fresh no-op listener when none is set, so the background download can call back
     * without a null check.
     */
    NativeVideoActionListener getActionListener() {
        if (actionListener != null) {
            return actionListener;
        } else {
            // simple, do nothing
            return new NativeVideoActionListener() {
                
                @Override
                public void onVideoStartPlay() {
                }
                
                @Override
                public void onVideoResumePlay() {
                }
                
                @Override
                public void onVideoReadyPlay() {
                }
                
                @Override
                public void onVideoPlayPause() {
                }
                
                @Override
                public void onVideoPlayComplete() {
                }
                
                @Override
                public void onVideoError(String errInfo) {
                }
                
                @Override
                public void onVideoSourceSuccess() {
                }
                
                @Override
                public void onVideoSourceFailed(String failInfo) {
                }
                
                @Override
                public void onAdShow() {
                    
                }
                
                
                @Override
                public void onAdClick(String verifyUrl) {
                    
                }
            };
        }
    }


    int getPlayType() {
        return playType;
    }


    void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }


    void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }


    void setPlayType(int playType) {
        this.playType = playType;
    }


    void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }


    private String getCacheDir() {
        return cacheDir;
    }


    void setVideoMonitorUrl(JSONArray videoMonitorUrl) {
        this.videoMonitorUrl = videoMonitorUrl;
    }


    void setVideoView(NativeVideoView videoView) {
        this.videoView = videoView;
    }


    /**
     * 设置静态图
     */
    void setImage(Bitmap image) {
        this.image = image;
    }
    
    
    private void showDialog(JSONObject jsonObject, ClickInfo clickInfo) {
        // The dialog is created once per response and reused; its text and click data are set
        // again before each show.
        if (dialog == null) {
            dialog = new DownloadDialog(context);
        }
        dialog.setDialogInfo(dialogTitle,dialogMessage,dialogButtonText,dialogAppName,dialogPermissions,dialogPrivacyUrl)
            .setAdInfo(jsonObject, clickInfo)
            .setListener(null).show();
    }

}
