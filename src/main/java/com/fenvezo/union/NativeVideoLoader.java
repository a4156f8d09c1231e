/*
 * Requests native video ads from the ad server and turns the reply into NativeVideoResponse
 * objects for the listener of the owning NativeVideoAd. The constructor stores its arguments and
 * at once submits requestTask to AdView.MTHREADPOOL, so building a loader is what starts a load.
 * requestTask builds the request JSON, posts it, may queue a debug log entry, then parses and
 * filters the ads array and downloads cover images for video material. Each run that gets past the
 * loading guard ends by calling onAdReady or onAdFailed. The watchdog runnable uses
 * nativeVideoAd.handler, like the log path, and keeps polling until the log queues are empty.
 */
package com.fenvezo.union;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenvezo.union.core.AdsResponseHelper;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DateFormats;
import com.fenvezo.union.util.OKHttpClient;
import com.fenvezo.union.util.ReportManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeVideoLoader {
    Context context;
    NativeVideoAd nativeVideoAd;
    /**
     * Used only for video material (native type 4), where it is passed to setLayoutType; it starts
     * at 0 but the constructor always overwrites it.
     */
    private int sourceType = 0;
    String adSlot;
    String appId;

    /**
     * Keeps requestTask runs from overlapping: getAndSet(true) lets only the first caller in, and
     * the finally block clears the flag again, even after an exception.
     */
    AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Replaced with a fresh helper for each ad that is parsed, so after a run this field holds the
     * helper of the last ad parsed; each response keeps its own instance.
     */
    AdsResponseHelper adsHelper = new AdsResponseHelper();
    API api;

    // Stops the log writer once both queues are drained, otherwise checks again after 5 seconds.
    Runnable watchdog = new Runnable() {

        @Override
        public void run() {
            try {
                if (DateFormats.getInstance(context.getApplicationContext()).isEmpty() && ReportManager
                        .getInstance().isEmpty()) {
                    DateFormats.getInstance(context.getApplicationContext()).interrupt();
                    AdLog.info("Acme write runable has removed now!!");
                } else {
                    // Re-posts itself on the ad's handler; removing it first keeps at most one
                    // pending copy queued. If nativeVideoAd is null, the polling stops here.
                    if (null != nativeVideoAd) {
                        nativeVideoAd.handler.removeCallbacks(this);
                        nativeVideoAd.handler.postDelayed(this, 5000);
                    }
                }
            } catch (Exception ex) {
                AdLog.logException(ex);
            }
        }
    };

    /**
     * Runs on the thread pool, so the network call, the cover bitmap download and the listener
     * callbacks all happen off the main thread.
     */
    Runnable requestTask = new Runnable() {

        public void run() {
            // A second run that starts while one is in flight returns at once and delivers no
            // callback.
            if (loading.getAndSet(true)) {
                return;
            }

            try {
                try {
                    JSONObject jsonObject = AdRequestBuilder.buildAdRequest(context, 4, adSlot, appId, api);
                    AdLog.debug("NativeVideo Req Json: " + jsonObject.toString());
                    String response = AdUtil.postJson(context.getApplicationContext(), AdRequestBuilder.adServerUrl(), jsonObject);
                    // Tabs and line breaks become spaces before the reply is logged and parsed, so
                    // each logged reply fits on one line.
                    response = response.replaceAll("[\\t\\n\\r]", " ");
                    AdLog.debug("NativeVideo response: " + response);
                    // Debug logging has its own try block, so a failure while logging or while
                    // parsing for the log is only recorded and never stops ad handling.
                    try {
                        if (AdView.logSwitch) {
                            if (AdUtil.isNotEmpty(response)) {
                                ReportManager.getInstance().addLog(new JSONObject().put
                                        ("time", dateFormat.format(System.currentTimeMillis()))
                                        .put("type", "信息流视频广告").put("request json", jsonObject).put
                                                ("response json", new JSONObject(response))
                                        .toString());
                            } else {
                                // An empty reply is logged as an empty JSON object, because new
                                // JSONObject on an empty string would throw.
                                ReportManager.getInstance().addLog(new JSONObject().put
                                        ("time", dateFormat.format(System.currentTimeMillis()))
                                        .put("type", "信息流视频广告").put("request json", jsonObject).put
                                                ("response json", new JSONObject())
                                        .toString());
                            }
                            // Starts the log writer on the pool when it is not already active and
                            // schedules the first watchdog check 5000 ms later.
                            if (!DateFormats.isActive() && null != nativeVideoAd) {
                                AdView.MTHREADPOOL.execute(DateFormats.getInstance(context.getApplicationContext()));
                                nativeVideoAd.handler.postDelayed(watchdog, 5000);
                            }
                        }
                    } catch (Exception e) {
                        AdLog.logException(e);
                    }
                    // A reply that is empty or not JSON throws here and ends in the outer catch,
                    // which reports onAdFailed with the exception message.
                    JSONObject ajo = new JSONObject(response);
                    boolean success = ajo.optBoolean("success");
                    if (success) {
                        String searchId = AdUtil.getJsonString(ajo, "search_id");
                        int ad_source = ajo.optInt("ad_source");
                        String errorCode = AdUtil.getJsonString(ajo, "error_code");
                        JSONArray jsonArray = ajo.optJSONArray("ads");
                        // The ads array passes through AdsResponseHelper.filterAds together with
                        // ad_source. A null or empty result is reported as a failure that carries
                        // error_code.
                        jsonArray = AdsResponseHelper.filterAds(context, jsonArray, ad_source, false);
                        if (null != jsonArray && jsonArray.length() > 0) {
                            ArrayList<NativeVideoResponse> list = new ArrayList<NativeVideoResponse>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject adJson = jsonArray.optJSONObject(i);
                                int type = adJson.optInt("type");
                                int material_type = adJson.optInt("material_type");
                                // Only entries with type 4 and a non-zero material_type become
                                // responses; others are skipped without a message. If every entry
                                // is skipped, the list stays empty and onAdFailed is called.
                                if (type == 4 && material_type != 0) {
                                    JSONObject nativeMaterial = adJson.optJSONObject("native_material");
                                    // Copies ad_source into each material so that adsHelper.parse
                                    // receives it with the rest of the material.
                                    nativeMaterial.put("ad_source", ad_source);
                                    // Read before adsHelper.parse and used only for the dialog
                                    // information; the value read again after parsing decides
                                    // setAppAd.
                                    int interaction_type1 = nativeMaterial.optInt("interaction_type");
                                    String app_detail_name = adJson.optString("app_detail_name", "");
                                    String app_detail_version = adJson.optString("app_detail_version", "");
                                    String app_detail_dev = adJson.optString("app_detail_dev", "");
                                    String privacy_file = adJson.optString("privacy_file", "");
                                    String app_icon_url = adJson.optString("app_icon_url", "");
                                    String app_permission = adJson.optString("app_permission", "");

                                    JSONObject ad_appinfo = adJson.optJSONObject("ad_appinfo");
                                    // ad_appinfo is attached to the material, and a non-empty
                                    // iconUrl in it replaces logo_url. This has to happen before
                                    // logo_url is read below.
                                    nativeMaterial.put("ad_appinfo", ad_appinfo);
                                    if (null != ad_appinfo) {
                                        String logoUrl = AdUtil.getJsonString(ad_appinfo, "iconUrl");
                                        if (AdUtil.isNotEmpty(logoUrl)) {
                                            nativeMaterial.put("logo_url", logoUrl);
                                        }
                                    }

                                    adsHelper = new AdsResponseHelper();
                                    adsHelper.parse(nativeMaterial);
                                    int interaction_type = nativeMaterial.optInt("interaction_type");
                                    String title = AdUtil.getJsonString(nativeMaterial, "title");
                                    String desc = AdUtil.getJsonString(nativeMaterial, "description");

                                    String image_url = AdUtil.getJsonString(nativeMaterial, "image_url");
                                    JSONArray ext_image_url = nativeMaterial.optJSONArray("ext_image_url");
                                    String logo_url = AdUtil.getJsonString(nativeMaterial, "logo_url");
                                    String videoUrl = AdUtil.getJsonString(nativeMaterial, "video_url");
                                    int videoDuration = nativeMaterial.optInt("video_duration");
                                    JSONArray videoViewMonitor = nativeMaterial.optJSONArray("video_view_url");
                                    JSONArray impMonitor = nativeMaterial.optJSONArray("impression_log_url");

                                    // When extra images exist, the list is rebuilt with the main
                                    // image first: image_url "a" and ext_image_url ["b","c"] give
                                    // ["a","b","c"]. A missing or empty array is passed on
                                    // unchanged.
                                    if (null != ext_image_url && ext_image_url.length() > 0) {
                                        JSONArray imageUrls = new JSONArray();
                                        imageUrls.put(image_url);
                                        for (int j = 0; j < ext_image_url.length(); j++) {
                                            imageUrls.put(ext_image_url.optString(j));
                                        }
                                        ext_image_url = imageUrls;
                                    }
                                    NativeVideoResponse nativeVideoResponse = new NativeVideoResponse(context);
                                    nativeVideoResponse.setDesc(desc);
                                    nativeVideoResponse.setTitle(title);
                                    nativeVideoResponse.setImageUrl(image_url);
                                    nativeVideoResponse.setImgUrls(ext_image_url);
                                    nativeVideoResponse.setLogoUrl(logo_url);
                                    nativeVideoResponse.setCacheDir(searchId);
                                    nativeVideoResponse.setLoadTime(System.currentTimeMillis());
                                    nativeVideoResponse.setAdsResponseHelper(adsHelper);
                                    // Interaction types 2, 3 and 6 mark the response as an app ad;
                                    // any other value does not, including a missing one, which
                                    // reads as 0.
                                    nativeVideoResponse.setAppAd(interaction_type == 2 || interaction_type == 3 || interaction_type == 6);
                                    nativeVideoResponse.setDialogInformation(interaction_type1, app_detail_name, app_detail_version, app_detail_dev, privacy_file, app_icon_url, app_permission);
                                    // A missing material_img_type reads as -1 and leaves the
                                    // native type unset; only values from 0 to 4 are applied.
                                    int material_img_type = nativeMaterial.optInt("material_img_type", -1);
                                    if (material_img_type >= 0 && material_img_type <= 4) {
                                        nativeVideoResponse.setNative_type(material_img_type);
                                    }
                                    // Video material: this branch runs when either field equals 4.
                                    // The cover image is fetched synchronously through OkHttp, and
                                    // if it cannot be loaded, continue drops this ad from the list
                                    // entirely.
                                    if (material_img_type == 4 || nativeMaterial.optInt("native_material_type") == 4) {
                                        Bitmap bitmap = AdUtil.getOkHttpBitmap(image_url, OKHttpClient.getOkHttpClient());
                                        if (null == bitmap) {
                                            continue;
                                        }
                                        JSONArray ad_tracking = nativeMaterial.optJSONArray("ad_tracking");
                                        if (null != ad_tracking && ad_tracking.length() > 0) {
                                            for (int k = 0; k < ad_tracking.length(); k++) {
                                                JSONObject trackingItem = ad_tracking.optJSONObject(k);
                                                int tracking_event = trackingItem.optInt("tracking_event");
                                                JSONArray tracking_url = trackingItem.optJSONArray("tracking_url");
                                                // Tracking event 101000 supplies the start-play
                                                // monitors and 101002 the play-complete monitors.
                                                // Other events are ignored, and a later entry with
                                                // the same event overwrites an earlier one.
                                                if (tracking_event == 101000) {
                                                    nativeVideoResponse.setStartPlayMonitors(tracking_url);
                                                } else if (tracking_event == 101002) {
                                                    nativeVideoResponse.setPlayCompleteMonitors(tracking_url);
                                                }
                                            }
                                        }
                                        nativeVideoResponse.setImage(bitmap);
                                        // Autoplay and voice settings are taken from the owning
                                        // NativeVideoAd as they stand when the ad is built.
                                        nativeVideoResponse.setAutoPlay(nativeVideoAd.autoPlay);
                                        nativeVideoResponse.setVideoVoiceOn(nativeVideoAd.voiceOn);
                                        nativeVideoResponse.setVideoUrl(videoUrl);
                                        nativeVideoResponse.setVideoMonitorUrl(videoViewMonitor);
                                        nativeVideoResponse.setVideoDuration(videoDuration);
                                        nativeVideoResponse.setLayoutType(sourceType);
                                        // Forces native type 4 even when only native_material_type
                                        // selected the video branch, overriding any value set from
                                        // material_img_type.
                                        nativeVideoResponse.setNative_type(4);
                                    }
                                    list.add(nativeVideoResponse);
                                }
                            }
                            // Responses reach the listener in the order the server returned them,
                            // without the entries skipped above.
                            if (list.size() > 0) {
                                nativeVideoAd.getListener().onAdReady(list);
                            } else {
                                nativeVideoAd.getListener().onAdFailed("NativeAd 解析失败");
                            }
                        } else {
                            nativeVideoAd.getListener().onAdFailed("request NativeVideoAd return null,error_code: " + errorCode);
                        }
                    } else {
                        // When success is false or missing, the failure message carries the
                        // server's error_code.
                        String code = AdUtil.getJsonString(ajo, "error_code");
                        nativeVideoAd.getListener().onAdFailed("request NativeVideoAd failed,error_code: " + code);
                    }
                } catch (Exception e) {
                    AdLog.logException(e);
                    nativeVideoAd.getListener().onAdFailed("request NativeVideoAd catch Exception,msg: " + e.getMessage());
                }
            } finally {
                loading.set(false);
            }
        }
    };

    /**
     * Every field is assigned before requestTask is submitted, because the task can start on the
     * pool thread before the constructor returns.
     */
    public NativeVideoLoader(Context context, NativeVideoAd nativeVideoAd, final String adSlot, final String appId, int sourceType, API api) {
        this.context = context;
        this.nativeVideoAd = nativeVideoAd;
        this.sourceType = sourceType;
        this.adSlot = adSlot;
        this.appId = appId;
        this.api = api;
        AdView.MTHREADPOOL.execute(requestTask);
    }

    /**
     * Shared by every loader to format the time stamps of debug log entries from
     * System.currentTimeMillis().
     */
    final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
