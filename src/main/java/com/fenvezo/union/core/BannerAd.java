/*
 * Drives the banner inside AdView. A hidden FrameLayout holding the picture, the ad mark and an
 * optional close image is added to AdView when this is built, and it is shown once an ad arrives.
 * load() runs the request on AdView's pool and posts either show() or fail() back through
 * mainHandler, so both run on the main looper. visibilityTask decides when to load and reschedules
 * itself on AdView's handler. onDestroy removes the pending work of both handlers and the
 * container.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvezo.union.API;
import com.fenvezo.union.AdView;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DateFormatConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The banner ad (AdSize.Banner): a picture ad of type 1 loaded from the ad server into the
 * AdView, with the ad mark and, when AdView.canClose, a close button. AdView posts visibilityTask
 * when its window becomes visible: the first time it loads an ad, and with a refresh interval
 * (AdView.setBannerInterval, ms) it loads a new one every interval while visible. The impression
 * track URLs are sent when the picture shows; a tap sends the click track URLs and acts on the
 * click (AdUtil.handleAction).
 */
public class BannerAd {
    private final Context context;
    private final AdView adView;
    private final String appId;
    private final String slotId;
    private final API api;
    /**
     * A main-looper handler that carries results back from the pool thread; onDestroy clears all
     * of its pending posts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout container;
    private final ImageView imageView;

    /** Refresh interval in ms; 0 loads once. */
    public int refreshInterval = 0;
    /**
     * Set by the first successful show and never cleared, so after that visibilityTask loads only
     * for a refresh.
     */
    private boolean loaded;
    /**
     * Guards against overlapping requests; set in load and cleared only by show or fail.
     */
    private boolean loading;
    /**
     * The time the last request started, not when it ended; the refresh interval counts from here.
     */
    private long lastLoad;
    /**
     * The ad on screen; it is null before the first show and after onDestroy, and click() ignores
     * taps then.
     */
    private AdsResponseHelper current;

    public Runnable visibilityTask = new Runnable() {
        @Override
        public void run() {
            mainHandler.removeCallbacks(this);
            long now = System.currentTimeMillis();
            // Example: with refreshInterval 30000, a run 31 s after lastLoad loads again while a
            // run 10 s after does nothing. With 0, it loads only while no ad has been shown yet.
            if (!loaded || (refreshInterval > 0 && now - lastLoad >= refreshInterval)) {
                load();
            }
            // Rescheduling needs both a positive interval and a visible AdView; once AdView is
            // hidden the chain stops until AdView posts the task again.
            if (refreshInterval > 0 && adView.getVisibility() == View.VISIBLE) {
                adView.mHandler.removeCallbacks(this);
                adView.mHandler.postDelayed(this, refreshInterval);
            }
        }
    };

    public BannerAd(Context context, AdView adView, String appId, String slotId, API api) {
        this.context = context;
        this.adView = adView;
        this.appId = appId;
        this.slotId = slotId;
        this.api = api;
        container = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
            }
        });
        container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        ImageView mark = new ImageView(context);
        mark.setImageBitmap(AdUtil.loadResourceBitmap("adicon.png"));
        container.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        // AdView.canClose is read only here, so changing it later does not add or remove the
        // button on this banner.
        if (AdView.canClose) {
            ImageView close = new ImageView(context);
            close.setImageBitmap(AdUtil.loadResourceBitmap("banner_close2.png"));
            close.setContentDescription("close");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Teardown runs first, so pending results and the scheduled task are dropped
                    // before AdView is hidden and the listener hears onAdDismissed.
                    onDestroy();
                    BannerAd.this.adView.setVisibility(View.GONE);
                    BannerAd.this.adView.getListener().onAdDismissed();
                }
            });
            container.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // Hidden until show() has a picture, and GONE keeps the empty frame from taking space.
        container.setVisibility(View.GONE);
        // A positive AdView.bannerWidth fixes the width in pixels; otherwise the banner fills
        // AdView.
        int width = adView.bannerWidth > 0 ? adView.bannerWidth : RelativeLayout.LayoutParams.MATCH_PARENT;
        adView.addView(container, new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Loads a new ad now. */
    public void refresh() {
        load();
    }

    void load() {
        // While a request is running this is a no-op, so refresh() during a load does nothing.
        if (loading) {
            return;
        }
        loading = true;
        lastLoad = System.currentTimeMillis();
        AdView.MTHREADPOOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject request = AdRequestBuilder.buildAdRequest(context, 1, appId, slotId, api);
                    AdLog.debug("bannerRq: " + request);
                    // Tabs and line breaks become spaces before parsing. An empty answer from
                    // postJson makes the JSONObject constructor throw, and the catch reports "no
                    // ad returned!!".
                    String response = AdUtil.postJson(context.getApplicationContext(), AdRequestBuilder.adServerUrl(), request)
                            .replaceAll("[\\t\\n\\r]", " ");
                    if (AdView.logSwitch) {
                        AdView.writeMsg(new JSONObject().put("time", DateFormatConfig.secondFormat.format(System.currentTimeMillis()))
                                .put("type", "banner").put("request json", request)
                                .put("response json", AdUtil.isNotEmpty(response) ? new JSONObject(response) : new JSONObject()).toString());
                    }
                    JSONObject answer = new JSONObject(response);
                    if (!answer.optBoolean("success")) {
                        fail("request ad failed,error_code:  " + answer.optString("error_code"));
                        return;
                    }
                    int adSource = answer.optInt("ad_source");
                    JSONArray ads = AdsResponseHelper.filterAds(context, answer.optJSONArray("ads"), adSource, true);
                    // The first entry of type 1 wins and others are skipped; if none is type 1,
                    // the load fails with the server's error_code.
                    for (int i = 0; i < ads.length(); i++) {
                        JSONObject ad = ads.getJSONObject(i);
                        if (ad.optInt("type") != 1) {
                            continue;
                        }
                        JSONObject material = ad.getJSONObject("native_material");
                        // ad_source and ad_appinfo are copied into the material, because
                        // handleAction sees only the material and reads ad_appinfo from it for
                        // downloads.
                        material.put("ad_source", adSource);
                        material.put("ad_appinfo", ad.optJSONObject("ad_appinfo"));
                        // The picture is fetched on the pool thread, so show() only has to set it;
                        // a failed fetch ends the load instead of trying the next entry.
                        final Bitmap bitmap = AdUtil.fetchBitmap(AdUtil.getJsonString(material, "image_url"));
                        if (bitmap == null) {
                            fail("response error:image_url is null");
                            return;
                        }
                        final AdsResponseHelper helper = new AdsResponseHelper();
                        helper.setAdJson(material);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                show(helper, bitmap);
                            }
                        });
                        return;
                    }
                    fail("no ad returned,error_code:  " + answer.optString("error_code"));
                } catch (Exception e) {
                    AdLog.logException(e);
                    fail("no ad returned!!");
                }
            }
        });
    }

    /**
     * Posted to the main looper, like show(), so loading is cleared and the listener is called
     * there.
     */
    void fail(final String reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                adView.getListener().onAdFailed(reason);
            }
        });
    }

    /**
     * The listener sees onAdReady, then onAdSwitch when an earlier ad was replaced, then the
     * impression is sent and onAdShow follows. Example: the first load gives ready, show; a
     * refresh gives ready, switch, show.
     */
    void show(AdsResponseHelper helper, Bitmap bitmap) {
        loading = false;
        loaded = true;
        boolean first = current == null;
        current = helper;
        imageView.setImageBitmap(bitmap);
        container.setVisibility(View.VISIBLE);
        adView.getListener().onAdReady();
        if (!first) {
            adView.getListener().onAdSwitch();
        }
        helper.reportShow(context);
        adView.getListener().onAdShow();
    }

    void click() {
        if (current == null) {
            return;
        }
        JSONObject material = current.getAdJson();
        ClickInfo info = new ClickInfo(0, 0, 0, 0, imageView.getWidth(), imageView.getHeight(),
                adView.getClickDuration(), 0);
        // The click track URLs are queued before the click action starts; the URL that
        // handleAction returns is what onAdClick receives.
        AdUtil.handleActionUrls(context, material, info);
        adView.getListener().onAdClick(AdUtil.handleAction(context, material, info));
    }

    /**
     * Drops pending show and fail posts and the scheduled task, then removes the container, which
     * is never added back, so this banner cannot show again.
     */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        adView.mHandler.removeCallbacks(visibilityTask);
        adView.removeView(container);
        current = null;
    }
}
