/*
 * Builds and shows a full-screen splash ad inside a host AdView. The constructor lays out an image
 * view, a GIF view when the GIF library is present, and a bottom action button, then adds itself
 * hidden to the host and hands requestRunnable to AdView.MTHREADPOOL. That worker posts the
 * request, filters the returned ads, binds click handling and calls renderSplash, which picks
 * image, GIF or video by native_material_type and downloads the material off the main thread.
 * Display happens on the main looper through gifRunnable, imageRunnable or the cover-image
 * runnable and videoRunnable; the image paths end in a countdown that calls onAdDismissed.
 * onDestroy clears both handlers and sets destroyed so that late posts are dropped.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.fenvezo.union.API;
import com.fenvezo.union.AdView;
import com.fenvezo.union.NativeVideoResponse;
import com.fenvezo.union.NativeVideoView;
import com.fenvezo.union.VideoPlayListener;
import com.fenvezo.union.dialog.DownloadDialog;
import com.fenvezo.union.dialog.SplashImageView;
import com.fenvezo.union.util.AdCacheFiles;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DateFormats;
import com.fenvezo.union.util.DeviceUtil;
import com.fenvezo.union.util.GifSupport;
import com.fenvezo.union.util.OKHttpClient;
import com.fenvezo.union.util.ReportManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 开屏广告
 */
public class SplashAdView extends RelativeLayout {
    /**
     * Shared MATCH_PARENT params used for both splashImageView and gifView, so the two overlap and
     * each fills this view; the render runnables switch between them with visibility.
     */
    private final RelativeLayout.LayoutParams layoutParams;
    /**
     * Carries the click handler only when hot_area is 1; otherwise bindClickAction hides it and
     * the whole view takes the click.
     */
    private final Button actionButton;
    Context context;
    /**
     * Host container; the countdown row, the video label and the ad icon are added to it directly
     * rather than to this view, so adView.removeAllViews in onDestroy removes all of them along
     * with this view.
     */
    AdView adView;
    String appId;
    String slotId;
    /**
     * Passed through to AdRequestBuilder.buildAdRequest when the request is built.
     */
    private API api;
    ImageView splashImageView;//图片
    /**
     * Stays -1 until a material is chosen; set to 1 for a static image, 2 for a GIF and 3 when the
     * video cover image is shown, and read back through getAdMaterialType.
     */
    private int materialType = -1;

    /**
     * Field initializers such as requestRunnable, mainHandler and timerHandler run right after
     * super(context), before the rest of this body, so they are already set when the request is
     * submitted below.
     */
    public SplashAdView(Context context, AdView adView, String appId, String slotId, API api) {
        super(context);
        this.appId = appId;
        this.slotId = slotId;
        this.context = context;
        this.api = api;
        this.adView = adView;

        setBackgroundColor(Color.WHITE);

        splashImageView = new SplashImageView(context);
        splashImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.addView(splashImageView, layoutParams);
        // Called after splashImageView is added, so the GIF view sits above the static image with
        // the same full-size params.
        initGifView();

        // Multiplies every dp value below into pixels; for example, at density 3 the padding is
        // 150 px wide and 45 px tall, and the bottom margin is 300 px.
        float density = AdUtil.getMetrics(context).density;

        actionButton = new Button(context);
        actionButton.setText("点击前往至第三方应用");
        actionButton.setGravity(Gravity.CENTER);

        actionButton.setBackgroundColor(Color.BLACK);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        actionButton.setTextColor(Color.WHITE);
        // 设置透明度为0.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            actionButton.setAlpha(0.4f);
        }
        int paddingHorizontal = (int) (50 * density);
        int paddingVertical = (int) (15 * density);
        actionButton.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.setMargins(0, 0, 0, (int) (100 * density));
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AdUtil.applyRoundedBackground(context, actionButton, Color.parseColor("#000000"), 30);
        actionButton.setLayoutParams(buttonParams);
        this.addView(actionButton);

        // The request and the material downloads run on the pool thread, so the constructor
        // returns at once and all UI changes come back through mainHandler.
        AdView.MTHREADPOOL.execute(this.requestRunnable);
        // Kept GONE until a render runnable has a material to show and sets VISIBLE.
        setVisibility(View.GONE);
        // 正常创建，直接添加到内容框中
        this.adView.addView(this, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Parses the touch coordinates that adView records as JSON strings. A missing key gives an
     * empty string, so parseInt throws NumberFormatException, which is not caught here and reaches
     * the click handler's own catch. The last argument is the gap between response and show; for
     * example, requestTime 1000 and showTime 1800 give 800 ms.
     */
    private ClickInfo getAdClickObj() {
        ClickInfo adClickObj = null;
        try {
            JSONObject jsonObject = new JSONObject(adView.getAbsoluteCoord());
            adClickObj = new ClickInfo(Integer.parseInt(jsonObject.optString("down_x")), Integer.parseInt(jsonObject.optString("down_y")),
                    Integer.parseInt(jsonObject.optString("up_x")), Integer.parseInt(jsonObject.optString("up_y")),
                    adView.getWidth(), adView.getHeight(), adView.getClickDuration(), showTime - requestTime);
        } catch (JSONException e2) {
            // Only a JSONException from parsing the coordinate string lands here, and the method
            // then returns null.
            AdLog.warn(e2);
        }
        return adClickObj;
    }

    /**
     * Holds the material JSON of the chosen ad once requestRunnable sets it; the click handlers
     * read it with getAdJson and the render runnables use it to report the impression.
     */
    AdsResponseHelper responseHelper = new AdsResponseHelper();

    /**
     * Stamped right after the response arrives and before it is parsed; ClickInfo uses it as the
     * start of the request-to-show interval.
     */
    private long requestTime;

    /**
     * Polls every 5 seconds on adView.mHandler until the DateFormats log worker is idle and the
     * ReportManager queue is empty, then interrupts that worker.
     */
    Runnable writeCheckRunnable = new Runnable() {

        public void run() {
            try {
                if (DateFormats.getInstance(adView.getContext().getApplicationContext()).isIdle()
                        && ReportManager.getInstance().isQueueEmpty()) {
                    DateFormats.getInstance(adView.getContext()
                            .getApplicationContext()).interrupt();
                    AdLog.info("AdUnion write runable has removed now!!");
                } else {
                    // Removing before re-posting keeps at most one pending copy of this check on
                    // the handler.
                    adView.mHandler.removeCallbacks(this);
                    adView.mHandler.postDelayed(this, 5000);
                }
            } catch (Exception e) {
                AdLog.error(e);
            }
        }
    };

    /**
     * Runs once on the thread pool: it builds and sends the request, logs it when logging is on,
     * then walks the returned ads to bind clicks and render one. Each failure path ends in exactly
     * one onAdFailed call from this method, except where renderSplash reports its own.
     */
    Runnable requestRunnable = new Runnable() {

        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void run() {
            JSONObject adJson = null;
            try {
                JSONObject json = AdRequestBuilder.buildAdRequest(adView.getMyContext(), 2,
                        appId, slotId, api);
                AdLog.debug("splashRq: " + json);
                // Blocking network call on the pool thread. A null response would throw at the
                // replaceAll below and end in the outer catch.
                String response = AdUtil.postJson(adView.getMyContext().getApplicationContext(), AdRequestBuilder.adServerUrl(),
                        json);
                //处理\t \n \r
                response = response.replaceAll("[\\t\\n\\r]", " ");
                requestTime = System.currentTimeMillis();
                try {
                    // This logging block has its own try, so a response that is not valid JSON
                    // fails here only in the log and is reported again by the parse at the next
                    // step.
                    if (AdView.logSwitch) {
                        if (AdUtil.isNotEmpty(response))
                            ReportManager.getInstance().writeLog(new JSONObject().put("time",
                                    dateFormat.format(System.currentTimeMillis())).put("type", "开屏广告")
                                    .put("request json", json).put("response json", new JSONObject(response))
                                    .toString());
                        else
                            ReportManager.getInstance().writeLog(new JSONObject().put("time",
                                    dateFormat.format(System.currentTimeMillis())).put("type", "开屏广告")
                                    .put("request json", json).put("response json", new JSONObject())
                                    .toString());

                        // Starts the log worker only when it is not already running, and schedules
                        // writeCheckRunnable 5 seconds later to stop it once its work is drained.
                        if (!DateFormats.isActive()) {
                            if (adView != null) {
                                /**
                                 * 启动日志线程
                                 */
                                AdView.MTHREADPOOL.execute(DateFormats.getInstance(adView.getContext().getApplicationContext()));
                                adView.mHandler.postDelayed(writeCheckRunnable, 5000);
                            }
                        }
                    }
                } catch (Exception e) {
                    AdLog.error(e);
                }

                // A response that is not JSON throws here and ends in the outer catch with "no ad
                // returned!!".
                adJson = new JSONObject(response);
                AdLog.debug("response>>>" + adJson);
                if (adJson.optBoolean("success")) {
                    // getJSONArray throws JSONException when "ads" is absent or not an array,
                    // which also ends in the outer catch.
                    JSONArray adArray = adJson.getJSONArray("ads");
                    JSONArray adsArray;
                    if (adArray != null && adArray.length() > 0) {
                        int adSource = adJson.optInt("ad_source");
                        // Filtering gets the ad_source value and the flag true; an empty result is
                        // reported with the server's error_code and stops the run.
                        adsArray = AdsResponseHelper.filterAds(context, adArray, adSource, true);

                        if (adsArray.length() <= 0) {
                            String errorCode = adJson.optString("error_code");
                            adView.getListener().onAdFailed(
                                    "no ad returned,error_code:  " + errorCode);
                            return;

                        }

                        JSONObject adSingleJson = null;
                        JSONObject adMapJson = null;
                        // Renders the first entry that is a splash ad (type 2) and is not skipped
                        // by the installed-package check, then stops. Each non-splash entry
                        // reports onAdFailed but the loop goes on, so a failure callback can come
                        // before a later successful render. If every entry is skipped, the last
                        // one reports onAdFailed.
                        for (int i = 0; i < adsArray.length(); i++) {
                            adSingleJson = (JSONObject) adsArray.get(i);
                            // 检查广告类型是否为开屏
                            if(adSingleJson.optInt("type") != 2) {
                                adView.getListener().onAdFailed(
                                        "please check you adslot,it's not splash type!!");
                                continue;
                            }
                            // get throws when native_material is absent, and the cast throws when
                            // it is not an object, so such an entry ends the whole run in the
                            // outer catch.
                            adMapJson = adSingleJson.get("native_material") != null ? (JSONObject) adSingleJson.get("native_material") : null;
                            // Copies ad_source into the material so that the material JSON stored
                            // in responseHelper and handed to renderSplash carries it.
                            adMapJson.put("ad_source", adSource);

                            int interactionType = adMapJson.optInt("interaction_type");
                            // hot_area defaults to 0, which puts the click on the whole splash
                            // view instead of the button.
                            int hotArea = adSingleJson.optInt("hot_area", 0);

                            // 定义一个新的字符串来存储应用程序详细信息
                            String app_detail_name = adSingleJson.optString("app_detail_name", "");
                            String app_detail_version = adSingleJson.optString("app_detail_version", "");
                            String app_detail_developer = adSingleJson.optString("app_detail_dev", "");
                            String app_privacy_file = adSingleJson.optString("privacy_file", "");
                            String app_icon_url = adSingleJson.optString("app_icon_url", "");
                            String app_permission = adSingleJson.optString("app_permission", "");
                            // Listeners are bound for every splash entry the loop reaches,
                            // including one skipped by the package check below; setOnClickListener
                            // replaces the earlier listener, so the entry that is finally rendered
                            // owns the click.
                            bindClickAction(hotArea, interactionType,
                                    app_detail_name, app_detail_version, app_detail_developer, app_privacy_file, app_icon_url,
                                    app_permission);

                            // This is the same entry as adSingleJson; its ad_appinfo object is
                            // copied into the material so later handling can find the app
                            // information there.
                            JSONObject pkgNameJobj = adsArray.optJSONObject(i);
                            JSONObject pkgJobj = pkgNameJobj.optJSONObject("ad_appinfo");
                            adMapJson.put("ad_appinfo", pkgJobj);

                            // The package name comes from ad_appinfo.pkgName and falls back to the
                            // material's app_pkg when that is empty or ad_appinfo is missing.
                            String pkgnameAdData = "";
                            if (pkgJobj != null)
                                pkgnameAdData = AdUtil.getJsonString(pkgJobj, "pkgName");
                            if (!AdUtil.isNotEmpty(pkgnameAdData)) {
                                pkgnameAdData = AdUtil.getJsonString(adMapJson, "app_pkg");
                            }
                            // Only when ad_source equals 74 is an entry skipped for naming a
                            // package that is already installed on the device.
                            if (adSource == 74
                                    && !"".equals(pkgnameAdData)
                                    && AdUtil.isPackageInstalled(context, pkgnameAdData)) {
                                if (i == adsArray.length() - 1) {
                                    adView.getListener().onAdFailed("no ad returned!!");
                                }
                                continue;
                            }
                            // Stored before rendering so that clicks and impression reports read
                            // this ad's material.
                            responseHelper.setAdJson(adMapJson);
                            // Still on the pool thread; renderSplash downloads the material here
                            // and posts only the display work to the main looper.
                            renderSplash(adMapJson);
                            break;
                        }
                    } else {
                        String errorCode = adJson.optString("error_code");
                        adView.getListener().onAdFailed(
                                "no ad returned,error_code:  " + errorCode);
                    }
                } else {
                    String errorCode = adJson.optString("error_code");
                    adView.getListener().onAdFailed("request ad failed,error_code:  " + errorCode);
                }
            } catch (Exception e) {
                // Any exception in request, parse or selection, including a cast or a missing key,
                // collapses into one generic failure callback.
                if (adView != null) {
                    adView.getListener().onAdFailed("no ad returned!!");
                }

                AdLog.error(e);
            }
        }
    };

    /**
     * True for interaction types 2, 3 and 6. It is passed to NativeVideoResponse, and when true
     * the video keeps playing after a click.
     */
    boolean appAd;

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void renderSplash(JSONObject adDetails) {
        try {
            int materialTypeServer = adDetails.optInt("native_material_type");
            String iconUrl = AdUtil.getJsonString(adDetails, "image_url");
            String videoUrl = AdUtil.getJsonString(adDetails, "video_url");
            // Kept as the start value of the on-screen video countdown in videoRunnable.
            videoDuration = adDetails.optInt("video_duration");
            int interactionType = adDetails.optInt("interaction_type");

            if (interactionType == 2
                    || interactionType == 3
                    || interactionType == 6)
                appAd = true;
            if (materialTypeServer == 2) {
                if (AdUtil.isNotEmpty(iconUrl)) {
                    // The choice is made by URL suffix and is case-sensitive: ".../a.gif" takes
                    // the GIF path, while ".../a.GIF" is fetched as a bitmap.
                    if (iconUrl.endsWith(".gif")) {
                        if (GifSupport.isGifLibraryAvailable()){
                            materialType = 2;
                            // Blocking download to a local file; gifRunnable checks that the file
                            // exists before decoding it.
                            gifPath = AdUtil.downloadGif(context, iconUrl,
                                    OKHttpClient.getFasterOkHttpClient());
                            mainHandler.post(gifRunnable);
                            // Called on the pool thread right after posting, so the listener can
                            // get onAdReady before gifRunnable has shown anything.
                            adView.getListener().onAdReady();
                        }else{
                            adView.getListener().onAdFailed("集成AdUnion SDK需要依赖gif库，请参考相关接入文档");
                        }
                    } else {
                        materialType = 1;
                        // May leave imageBitmap null; imageRunnable then reports "download img
                        // error".
                        imageBitmap = AdUtil.getOkHttpBitmap(iconUrl,
                                OKHttpClient.getFasterOkHttpClient());
                        mainHandler.post(imageRunnable);
                        adView.getListener().onAdReady();
                    }
                } else {
                    adView.getListener().onAdFailed("response error:image_url is null");
                }
            } else if (materialTypeServer == 4) {
                // preloadImage runs only when videoUrl is not empty. It downloads the cover image,
                // posts its display and returns false when the cover failed, which also ends in
                // the "video_url is null" message.
                if (AdUtil.isNotEmpty(videoUrl) && preloadImage(iconUrl)) {
                    //初始化下载文件，如果存在放行
                    HashMap<File, Boolean> fileMap = AdCacheFiles.prepareVideoFile(
                            context, AdUtil.md5(videoUrl));
                    // A null map ends rendering with no listener callback; the cover image, if it
                    // loaded, keeps its own countdown.
                    if (null == fileMap)
                        return;
                    final File file = (File) fileMap.keySet().toArray()[0];
                    if (!fileMap.get(file)) {
                        // The video download runs as a separate pool task so that this call can
                        // return while the cover image is on screen.
                        AdView.MTHREADPOOL.execute(new Runnable() {

                            public void run() {
                                final boolean isDownloadOk = AdUtil.okHttpDownloadFile(videoUrl,
                                        OKHttpClient.getOkHttpClient(), file.getAbsolutePath());
                                mainHandler.post(new Runnable() {
                                    public void run() {
                                        if (isDownloadOk) {
                                            // The video replaces the cover only if the download
                                            // finishes within 4000 ms of the cover's showTime. For
                                            // example, a cover shown at 10,000 and a download done
                                            // at 12,500 gives 2,500, so the video plays; done at
                                            // 14,500 it is dropped and the cover countdown runs
                                            // on. If showTime is still 0, the gap is huge and the
                                            // video is dropped.
                                            if (System.currentTimeMillis() - showTime < 4000) {
                                                videoFile = file;
                                                videoResponse = new NativeVideoResponse(
                                                        context, adDetails, imageBitmap,
                                                        file.getAbsolutePath());
                                                videoResponse.setAppAd(appAd);
                                                videoResponse.setAdsResponseHelper(responseHelper);
                                                mainHandler.post(videoRunnable);
                                            }
                                        }
                                    }
                                });

                            }
                        });
                    } else {
                        // With a cached file, videoRunnable is posted right away. mainHandler runs
                        // posts in order, so it runs after the cover runnable that preloadImage
                        // posted earlier.
                        videoFile = file;
                        videoResponse = new NativeVideoResponse(context, adDetails,
                                imageBitmap, file.getAbsolutePath());
                        videoResponse.setAppAd(appAd);
                        videoResponse.setAdsResponseHelper(responseHelper);
                        mainHandler.post(videoRunnable);
                    }
                } else {
                    adView.getListener().onAdFailed("response error:video_url is null");
                }
            } else {
                adView.getListener().onAdFailed("only support IMAGE and VIDEO type");
            }

        } catch (Exception e) {
            // Reports the exception's simple class name so that the listener can tell failures
            // apart.
            AdLog.error(e);
            adView.getListener().onAdFailed("renderSplashAd error: " + e.getClass().getSimpleName());
        }
    }

    /**
     * 预加载图片，并展示
     *
     * @return 图片是否下载成功
     */
    private boolean preloadImage(String iconUrl) {
        imageBitmap = AdUtil.getOkHttpBitmap(iconUrl, OKHttpClient.getFasterOkHttpClient());
        mainHandler.post(new Runnable() {

            public void run() {
                // Nothing is shown when the cover download failed or onDestroy has already run.
                if (imageBitmap == null || destroyed)
                    return;

                // Marks the video path; the caller sees 3 from getAdMaterialType even if the video
                // itself never plays.
                materialType = 3;
                adView.getListener().onAdReady();

                float density = DeviceUtil.getMetrics(context).density;

                contentImageView = new ImageView(context);
                contentImageView.setImageBitmap(imageBitmap);
                contentImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                addView(contentImageView, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

                // The mute and countdown row is added to adView at the top left with 20 dp and
                // 32.5 dp margins, and stays INVISIBLE until videoRunnable shows it.
                countdownLayout = new LinearLayout(context);
                countdownLayout.setOrientation(LinearLayout.HORIZONTAL);
                RelativeLayout.LayoutParams countdownLayoutParams = new RelativeLayout.LayoutParams(
                        (int) (70 * density), (int) (30 * density));
                countdownLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                countdownLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                countdownLayoutParams.setMargins((int) (20 * density), (int) (32.5 * density), 0, 0);
                countdownLayout.setLayoutParams(countdownLayoutParams);
                adView.addView(countdownLayout);
                countdownLayout.setVisibility(View.INVISIBLE);

                RelativeLayout countdownTextLayout = new RelativeLayout(context);
                countdownLayout.addView(countdownTextLayout, new LinearLayout.LayoutParams(
                        (int) (30 * density), (int) (30 * density)));
                AdUtil.setRoundedBackground(countdownTextLayout,
                        Color.parseColor("#BF000000"),
                        (int) (15 * density));
                countdownText = new TextView(context);
                countdownText.setLines(1);
                countdownText.setEllipsize(TextUtils.TruncateAt.END);
                countdownText.setTextColor(Color.parseColor("#FFFFFF"));
                // The size is given in pixels computed from dp; for example, at density 3 the text
                // is 45 px.
                countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (15 * density));
                LayoutParams countdownTextParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                countdownTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                countdownTextLayout.addView(countdownText, countdownTextParams);

                soundToggleView = new ImageView(context);
                // The two sound icons are loaded once and reused across toggles; onDestroy
                // recycles them.
                if (soundOffBitmap == null)
                    soundOffBitmap = AdUtil.loadResourceBitmap("sound_off.png");
                if (soundOnBitmap == null)
                    soundOnBitmap = AdUtil.loadResourceBitmap("sound_on.png");
                soundToggleView.setImageBitmap(soundOffBitmap);
                soundToggleView.setOnClickListener(new OnClickListener() {

                    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    public void onClick(View v) {

                        // Flips voiceOn and swaps the icon. Before the video view exists, only the
                        // flag changes, and videoRunnable applies it when it sets the source.
                        if (voiceOn) {
                            soundToggleView.setImageBitmap(soundOffBitmap);
                            voiceOn = false;
                        } else {
                            soundToggleView.setImageBitmap(soundOnBitmap);
                            voiceOn = true;
                        }

                        if (videoView != null) {
                            videoView.setVoiceOn(voiceOn);
                        }

                    }
                });
                // Video starts muted, which matches the sound_off icon set above.
                voiceOn = false;
                LinearLayout.LayoutParams countdownImageViewParams = new LinearLayout.LayoutParams(
                        (int) (30 * density), (int) (30 * density));
                countdownImageViewParams.setMargins((int) (10 * density), 0, 0, 0);
                countdownLayout.addView(soundToggleView, countdownImageViewParams);

                // A "视频" label at the top right that acts as a skip: a click pauses the video and
                // posts dismissRunnable. It becomes visible 4000 ms after the cover appears.
                videoLabelLayout = new RelativeLayout(context);
                AdUtil.setRoundedBackground(videoLabelLayout, Color.parseColor("#BF000000"),
                        (int) (13 * density));
                RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(
                        (int) (52 * density), (int) (26 * density));
                videoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                videoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                videoLayoutParams.setMargins(0, (int) (36.5 * density), (int) (20 * density), 0);
                adView.addView(videoLabelLayout, videoLayoutParams);
                videoLabelLayout.setVisibility(View.INVISIBLE);
                videoLabelLayout.setOnClickListener(new View.OnClickListener() {

                    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    public void onClick(View v) {
                        if (videoView != null) {
                            videoView.pauseVideo();
                        }

                        mainHandler.post(dismissRunnable);
                    }
                });

                TextView videoText = new TextView(context);
                videoText.setText("视频");
                videoText.setLines(1);
                videoText.setEllipsize(TextUtils.TruncateAt.END);
                videoText.setTextColor(Color.parseColor("#FFFFFF"));
                videoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (15 * density));
                LayoutParams videoTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                videoTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoLabelLayout.addView(videoText, videoTextParams);

                // Makes the whole splash visible now that the cover image is in place.
                setVisibility(View.VISIBLE);

                mainHandler.postDelayed(new Runnable() {

                    public void run() {
                        if (videoLabelLayout != null)
                            videoLabelLayout.setVisibility(View.VISIBLE);
                    }
                }, 4000);
                // Starts the image countdown for the cover; videoRunnable removes it when the
                // video takes over.
                timerHandler.post(countdownRunnable);
                addAdIcon(adView);
                // This stamp sets the 4000 ms window checked when a video download finishes, and
                // the show-minus-request interval in ClickInfo.
                showTime = System.currentTimeMillis();
                adView.getListener().onAdShow();
            }
        });
        return imageBitmap != null ? true : false;
    }

    /**
     * 显示下载弹窗，弹窗期间暂停开屏倒计时，关闭后恢复
     *
     * @param responseHelper       广告数据
     * @param clickInfo            点击信息
     * @param appDetailName        下载信息 应用程序详情名称
     * @param appDetailVersion     下载信息 应用程序详情版本
     * @param appDetailDev         下载信息 应用程序详情开发者
     * @param appPrivacyFile       下载信息 应用程序详情隐私
     * @param appIconUrl           下载信息 应用程序详情图标
     * @param appPermission        下载信息 应用程序详情权限
     */
    private void showDownloadDialog(JSONObject responseHelper, ClickInfo clickInfo,
                                    String appDetailName, String appDetailVersion,
                                    String appDetailDev, String appPrivacyFile,
                                    String appIconUrl, String appPermission) {
        // Pauses the image countdown so the splash is not dismissed while the dialog is open.
        timerHandler.removeCallbacks(countdownRunnable);
        // A single dialog is created once and reused, so a later click only refreshes its content.
        if (adDialog == null) {
            adDialog = new DownloadDialog(context);
        }
        adDialog.setDialogInfo(appDetailName, appDetailVersion, appDetailDev, appPrivacyFile, appIconUrl, appPermission)
                .setAdInfo(responseHelper, clickInfo)
                .setListener(adView.getListener())
                .show();

        // On dismiss the countdown resumes from the value it had when paused; for example, paused
        // at 3 seconds left, it ticks to 2 one second after the dialog closes.
        adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                timerHandler.postDelayed(countdownRunnable, 1000);
            }
        });
    }

    /**
     * 移除所有视图，并释放缓存的图片资源
     */
    public void onDestroy() {
        // Clears every pending post on mainHandler, including the video countdown and dismiss
        // runnables; destroyed drops the show runnables that a worker posts later.
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            // Removes this view, the countdown row, the video label and the ad icon, since all of
            // them were added to adView.
            adView.removeAllViews();
            AdLog.debug("splashad ondestroy parentview  remove all view");
        }
        // The main bitmap is recycled and nulled. The sound bitmaps below are recycled but keep
        // their references, so they are not reloaded if the toggle code runs again.
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap.recycle();
            imageBitmap = null;
            AdLog.debug("splashad ondestroy recycle bitmap!");
        }

        if (soundOnBitmap != null && !soundOnBitmap.isRecycled()) {
            soundOnBitmap.recycle();
        }

        if (soundOffBitmap != null && !soundOffBitmap.isRecycled()) {
            soundOffBitmap.recycle();
        }


        // Only a request to the runtime to collect the released bitmaps.
        System.gc();
    }


    /**
     * 根据热区类型和交互类型绑定点击事件。
     * showType 为 1 时点击事件绑定在按钮（actionButton）上，否则隐藏按钮，点击事件绑定在整个开屏视图上。
     * 交互类型为 2（下载类广告）时，点击后显示下载对话框；否则直接处理广告跳转并回调 onAdClick。
     *
     * @param showType 热区类型
     * @param interactionType 交互类型
     * @param app_detail_name 应用程序详情名称
     * @param app_detail_version 应用程序详情版本
     * @param app_detail_developer 应用程序详情开发者
     * @param app_privacy_file 应用程序详情隐私
     * @param app_icon_url 应用程序详情图标
     * @param app_permission 应用程序详情权限
     */
    private void bindClickAction(final int showType, final int interactionType,
                                 final String app_detail_name, final String app_detail_version, final String app_detail_developer,
                                 final String app_privacy_file, final String app_icon_url, final String app_permission) {
        // 定义一个新的 OnClickListener，其中包含点击事件的处理逻辑
        OnClickListener qtClickListener = new OnClickListener() {
            // When the ad has a url, it runs the action URLs and then opens the download dialog;
            // this path does not call onAdClick.
            @Override
            public void onClick(View v) {
                try {
                    JSONObject responseHelper = SplashAdView.this.responseHelper.getAdJson();
                    ClickInfo clickInfo = getAdClickObj();
                    if (AdUtil.isNotEmpty(responseHelper.optString("url"))) {
                        AdUtil.handleActionUrls(context, responseHelper, clickInfo);
                        showDownloadDialog(responseHelper, clickInfo, app_detail_name, app_detail_version, app_detail_developer, app_privacy_file, app_icon_url, app_permission);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // When the ad has a url, it runs the action URLs and reports onAdClick with the result of
        // handleAction. getAdClickObj is called twice, and each call parses the coordinates again.
        View.OnClickListener qqClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject responseHelper = SplashAdView.this.responseHelper.getAdJson();
                    if (AdUtil.isNotEmpty(responseHelper.optString("url"))) {
                        AdUtil.handleActionUrls(context, responseHelper, getAdClickObj());
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(context, responseHelper, getAdClickObj()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // hot_area 1 puts the click on the bottom button, with the label chosen by interaction
        // type; any other value hides the button and makes the whole splash clickable.
        if(showType == 1){
            if (interactionType == 2) {
                actionButton.setText("点击前往至第三方应用");
                actionButton.setOnClickListener(qtClickListener);
            }else{
                actionButton.setText("点击跳转详情页");
                actionButton.setOnClickListener(qqClickListener);
            }
        }else{
            actionButton.setVisibility(GONE);
            // 交互类型为 2 时，整个开屏视图点击弹出下载对话框
            if (interactionType == 2)
                this.setOnClickListener(qtClickListener);
            else
                this.setOnClickListener(qqClickListener);
        }


    }

    /**
     * 广告展示时间
     */
    long showTime;
    /**
     * Written by onDestroy and read by runnables on the main thread; volatile makes the write
     * visible to them without locking.
     */
    private volatile boolean destroyed;
    /**
     * Filled from video_duration in renderSplash and copied into countdownSeconds when the video
     * starts.
     */
    private int videoDuration;
    private boolean voiceOn;
    /**
     * Carries display, dismiss and video-countdown posts. timerHandler is a separate handler on
     * the same looper, so clearing one does not clear the other.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadDialog adDialog;
    private ImageView adIconView;

    LinearLayout countdownLayout;
    RelativeLayout videoLabelLayout;
    TextView countdownText;
    ImageView soundToggleView;
    NativeVideoView videoView;
    NativeVideoResponse videoResponse;
    Bitmap imageBitmap;
    ImageView contentImageView;
    Bitmap soundOnBitmap;
    Bitmap soundOffBitmap;
    File videoFile;
    GifImageView gifView;
    String gifPath;

    /**
     * Posting keeps the dismiss callback on the main thread whatever thread calls this method.
     */
    public void dismissAd() {
        mainHandler.post(dismissRunnable);
    }

    /**
     * Wraps the listener call so that an exception from the host is logged instead of thrown on
     * the main looper.
     */
    Runnable dismissRunnable = new Runnable() {

        public void run() {
            try {
                adView.getListener().onAdDismissed();
            } catch (Exception e) {
                AdLog.error(e);
            }
        }
    };


    /**
     * Posted only when the GIF library is present, and initGifView creates gifView under the same
     * check, so gifView is set here. It hides the static image, decodes the file into a
     * GifDrawable, then reports the impression and starts the image countdown.
     */
    Runnable gifRunnable = new Runnable() {

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void run() {
            if (destroyed) {
                return;
            }
            try {
                if (splashImageView != null)
                    splashImageView.setVisibility(View.INVISIBLE);
                // A missing file, for example when the download failed, is reported as an image
                // error instead of throwing.
                if ((new File(gifPath)).exists()) {

                    GifDrawable gifDrawable = new GifDrawable(gifPath);
                    gifView.setImageDrawable(gifDrawable);

                    gifView.setVisibility(View.VISIBLE);
                    setVisibility(View.VISIBLE);
                    addAdIcon(adView);
                    responseHelper.reportImpression(adView.getMyContext());
                    timerHandler.post(countdownRunnable);
                    showTime = System.currentTimeMillis();
                    adView.getListener().onAdShow();
                } else {
                    adView.getListener().onAdFailed("download img error");
                }
            } catch (Exception e) {
                AdLog.error(e);
                adView.getListener().onAdFailed("download img error");
            }
        }
    };
    /**
     * Shows the downloaded bitmap, hides the GIF view, reports the impression and starts the
     * countdown. A null bitmap from a failed download is reported as an image error.
     */
    Runnable imageRunnable = new Runnable() {

        public void run() {
            if (destroyed) {
                return;
            }
            if (imageBitmap != null) {

                if (gifView != null)
                    gifView.setVisibility(View.INVISIBLE);

                splashImageView.setImageBitmap(imageBitmap);
                splashImageView.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                addAdIcon(adView);
                responseHelper.reportImpression(adView.getMyContext());

                timerHandler.post(countdownRunnable);
                showTime = System.currentTimeMillis();
                adView.getListener().onAdShow();
            } else {
                adView.getListener().onAdFailed("download img error");
            }
        }
    };
    /**
     * Replaces the cover with the video. It first cancels any pending dismiss and the cover
     * countdown, so the splash now ends through the video's own events or the skip label.
     */
    Runnable videoRunnable = new Runnable() {

        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void run() {
            if (destroyed) {
                return;
            }

            mainHandler.removeCallbacks(dismissRunnable);
            if (videoResponse != null) {
                timerHandler.removeCallbacks(countdownRunnable);
                videoView = new NativeVideoView(context, true);
                addView(videoView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                // A transparent full-size layer added after the video view, so it sits on top and
                // receives the taps made over the video.
                RelativeLayout clickLayout = new RelativeLayout(context);
                clickLayout.setBackgroundColor(Color.TRANSPARENT);
                addView(clickLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                clickLayout.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        try {
                            JSONObject jsonObject = new JSONObject(adView.getAbsoluteCoord());
                            ClickInfo clickInfo = new ClickInfo(Integer.parseInt(jsonObject.optString("down_x")), Integer.parseInt(jsonObject.optString("down_y")),
                                    Integer.parseInt(jsonObject.optString("up_x")), Integer.parseInt(jsonObject.optString("up_y")),
                                    adView.getWidth(), adView.getHeight(),
                                    adView.getClickDuration(),
                                    showTime - requestTime);

                            JSONObject responseHelper = SplashAdView.this.responseHelper.getAdJson();
                            if (AdUtil.isNotEmpty(responseHelper.optString("url"))) {
                                AdUtil.handleActionUrls(context, responseHelper, clickInfo);
                                adView.getListener().onAdClick(
                                        AdUtil.handleAction(context, responseHelper, clickInfo));
                            }
                            // Ads that are not app ads pause the video after a click; when appAd
                            // is true, playback continues.
                            if (!appAd && videoView != null) {
                                videoView.pauseVideo();
                            }
                        } catch (Exception e) {
                            AdLog.warn(e);
                        }
                    }
                });

                // The source is set in a post on the video view, so it runs after the view has
                // been added to this layout.
                videoView.post(new Runnable() {

                    public void run() {
                        videoView.setVideoSource(videoResponse, new VideoPlayListener() {

                            public void onVideoPlayStart() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayStart();
                                }
                            }

                            public void onVideoPlayPause() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayPause();
                                }
                            }

                            public void onVideoPlayEnd() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayEnd();
                                }
                                // Playback end dismisses the splash; this is the normal way the
                                // video path finishes.
                                mainHandler.post(dismissRunnable);
                            }

                            public void onVideoError() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoError();
                                }
                            }
                        });

                        videoView.setVoiceOn(voiceOn);
                    }
                });

                if (countdownLayout != null) {
                    countdownLayout.setVisibility(View.VISIBLE);
                }
                if (countdownText != null) {
                    countdownText.setText(videoDuration + "s");
                }
                // Seeds the on-screen countdown; for example, video_duration 5 shows "5s", then 4s
                // down to 0s over five seconds.
                countdownSeconds = videoDuration;
                mainHandler.postDelayed(videoCountdownRunnable, 1000);
                addAdIcon(adView);
                responseHelper.reportImpression(adView.getMyContext());
                showTime = System.currentTimeMillis();
                adView.getListener().onAdShow();
            } else {
                adView.getListener().onAdFailed("video file error");
            }
        }
    };
    int countdownSeconds;
    /**
     * Only updates the label. It stops re-posting once it reaches 0 and never dismisses the ad
     * itself; with video_duration 0, the first tick shows "-1s" and posts nothing more.
     */
    Runnable videoCountdownRunnable = new Runnable() {

        public void run() {
            countdownSeconds--;
            if (countdownText != null) {
                countdownText.setText(countdownSeconds + "s");
            }
            if (countdownSeconds > 0) {
                mainHandler.removeCallbacks(this);
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Drives the image countdown apart from mainHandler, so the download dialog can pause it with
     * removeCallbacks alone.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Never reset, so a later post continues from the current value. countdownRunnable is first
     * posted with no delay, so 5 gives ticks at 0, 1, 2 and 3 seconds, and dismissal when it
     * reaches 0 at about 4 seconds.
     */
    private int remainingSeconds = 5;
    Runnable countdownRunnable = new Runnable() {

        public void run() {

            remainingSeconds--;

            if (remainingSeconds <= 0) {
                timerHandler.removeCallbacks(this);
                // Calls the listener directly, without the try/catch that dismissRunnable adds.
                adView.getListener().onAdDismissed();
            } else {
                timerHandler.removeCallbacks(this);
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Several render paths call this, for example the cover and then the video. The null check
     * means the icon is created and added to adView at most once.
     */
    public void addAdIcon(AdView adView) {
        if (adIconView == null) {
            Bitmap iconBitmap = AdUtil.loadResourceBitmap("adicon.png");

            adIconView = new ImageView(adView.getMyContext());
            adIconView.setClickable(false);
            adIconView.setFocusable(false);
            adIconView.setImageBitmap(iconBitmap);

            // With no icon bitmap, adIconView is already assigned but never added, so later calls
            // do not retry.
            if (iconBitmap == null) return;
            // The bitmap's pixel size divided by 1.5 is treated as dp. For example, a 60 by 30
            // bitmap becomes 40 by 20 dp, which is 120 by 60 px at density 3.
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                    AdRequestBuilder.dipToPx(adView.getMyContext(), (float) (iconBitmap.getWidth() / 1.5)),
                    AdRequestBuilder.dipToPx(adView.getMyContext(), (float) (iconBitmap.getHeight() / 1.5)));
            adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            adView.addView(adIconView, adViewParams);
            AdLog.debug("splash adicon initialized");
        }
    }

    /**
     * Formats the time field of each request and response log entry as "yyyy-MM-dd HH:mm:ss".
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Without the GIF library, gifView stays null; renderSplash checks the same condition before
     * it posts gifRunnable.
     */
    private void initGifView() {
        if (GifSupport.isGifLibraryAvailable()) {
            gifView = new GifImageView(context);
            gifView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.addView(gifView, layoutParams);
        }
    }

    /**
     * Returns -1 until a material is chosen. The value is written on the pool thread for images
     * and GIFs, and on the main thread when the video cover is shown.
     */
    public int getAdMaterialType() {
        return materialType;
    }


}
