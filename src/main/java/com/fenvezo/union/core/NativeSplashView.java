/*
 * Shows a full-screen native splash ad inside a parent AdView: the constructor adds this view
 * hidden and starts loadRunnable on AdView's shared thread pool. loadRunnable requests ads and
 * picks the first usable one. It then schedules showRunnable on the main-thread handler while it
 * downloads the image. showRunnable displays the bitmap, reports the show and schedules
 * dismissRunnable, which detaches the views and notifies the listener. The worker thread and the
 * main thread share splashBitmap, adData, interactionType and the app-detail fields, and the
 * volatile destroyed flag stops a late show after onDestroy.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvezo.union.API;
import com.fenvezo.union.AdView;
import com.fenvezo.union.dialog.DownloadDialog;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DateFormatConfig;
import com.fenvezo.union.util.DateFormats;
import com.fenvezo.union.util.ReportManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeSplashView extends RelativeLayout {

    Context context;
    ImageView imageView;
    AdView adView;
    /**
     * Written by the worker thread once the download finishes and read by showRunnable on the main
     * thread, so a null here at show time means the download has not finished or failed.
     */
    Bitmap splashBitmap;
    String appId;
    String slotId;
    Handler handler = new Handler(Looper.getMainLooper());
    AdsResponseHelper adData = new AdsResponseHelper();
    private API api;
    /**
     * showTime minus requestTime is the gap between receiving the response and displaying the ad,
     * passed into every ClickInfo.
     */
    private long showTime;
    private long requestTime;
    private DownloadDialog interactionDialog;
    /**
     * Copied from the chosen ad's native_material; the value 2 routes clicks to the download
     * dialog instead of AdUtil.handleClick.
     */
    private int interactionType;
    private String appDetailName;
    private String appDetailVersion;
    private String appDetailDev;
    private String privacyFile;
    private String appIconUrl;
    private String appPermission;
    private ImageView adIcon;
    /**
     * Volatile because onDestroy sets it on the UI thread while showRunnable checks it after posts
     * that may come from the worker thread.
     */
    private volatile boolean destroyed;

    // Stops the log writer once both it and the report queue are done
    Runnable watchdogRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Interrupts the log writer only when it reports idle and no report is still
                // queued, so pending log entries are not lost.
                if (DateFormats.getInstance(adView.getContext()).isIdle() && ReportManager.getInstance().isQueueEmpty()) {
                    DateFormats.getInstance(adView.getContext()).interrupt();
                    AdLog.info("AdUnion write runable has removed now!!");
                } else {
                    adView.mHandler.postDelayed(this, 5000);
                    adView.mHandler.removeCallbacks(this);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }
    };

    /**
     * adView must be assigned before loadRunnable is submitted below, because the worker thread
     * dereferences it immediately.
     */
    public NativeSplashView(Context context, AdView parent, String appId, String slotId, API api) {
        super(context);

        this.appId = appId;
        this.slotId = slotId;
        this.context = context;
        this.api = api;
        this.adView = parent;
        this.setBackgroundColor(Color.WHITE);

        imageView = new ImageView(context);

        AdView.MTHREADPOOL.execute(loadRunnable);

        LayoutParams splashView = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(imageView, splashView);

        // Stays hidden until showRunnable has a bitmap to display, so a failed load never shows a
        // blank white screen.
        this.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parent.addView(this, rl);


        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AdLog.debug("InitialAd.onClick");
                    // getAbsoluteCoord returns a JSON string whose coordinate values are parsed as
                    // integers; a missing or non-numeric value throws NumberFormatException, which
                    // the catch below only logs, so the click is dropped.
                    JSONObject absCoords = new JSONObject(adView.getAbsoluteCoord());
                    ClickInfo info = new ClickInfo(Integer.parseInt(absCoords.optString("down_x")),
                            Integer.parseInt(absCoords.optString("down_y")), Integer.parseInt(absCoords.optString("up_x")),
                            Integer.parseInt(absCoords.optString("up_y")), adView.getWidth(), adView.getHeight(),
                            adView.getClickDuration(), showTime - requestTime);
                    JSONObject currentAd = adData.getAdData();
                    if (adData.getAdData().optString("url") != null && adData.getAdData().optString("murl") != null) {
                        // The click is reported before either branch, so dialog clicks and direct
                        // clicks are both counted.
                        AdUtil.reportClick(context, currentAd, info);
                        if (interactionType == 2) {
                            showInteractionDialog(currentAd, info);
                        } else {
                            adView.getListener().onAdClick(AdUtil.handleClick(context, currentAd, info));
                        }
                    }
                } catch (Exception e) {
                    AdLog.logError(e);
                }
            }
        });
    }

    /**
     * Posts rather than calls dismissRunnable so removal always happens on the main thread,
     * whichever thread calls this.
     */
    public void scheduleDismiss() {
        handler.post(dismissRunnable);
    }

    final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // When the parent is the AdView, the AdView itself is removed from its own
                // container first, then this view from the AdView, and only then is onAdDismissed
                // fired.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent instanceof AdView) {
                    ((ViewGroup) parent.getParent()).removeView(parent);
                }
                parent.removeView(NativeSplashView.this);
                adView.getListener().onAdDismissed();
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }
    };

    public void onDestroy() {
        destroyed = true;
        // Clears every pending show, dismiss and delayed scheduling runnable; destroyed covers
        // showRunnable posts that arrive after this, such as the one queued by the 1.5 s timer.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.removeAllViews();
            AdLog.debug("splashad ondestroy parentview  remove all view");
        }
        // Recycling is safe for later shows only because showRunnable returns early on destroyed
        // before touching splashBitmap.
        if (splashBitmap != null && !splashBitmap.isRecycled()) {
            splashBitmap.recycle();
            splashBitmap = null;
            AdLog.debug("splashad ondestroy recycle bitmap!");
        }
        System.gc();
    }

    Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // Reached when the load finished after onDestroy; returning here avoids showing a
            // recycled bitmap.
            if (destroyed) {
                return;
            }
            if (splashBitmap != null && adView != null) {
                imageView.setImageBitmap(splashBitmap);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                NativeSplashView.this.setVisibility(View.VISIBLE);
                showTime = System.currentTimeMillis();
                adView.getListener().onAdShow();
                if (adView != null) {
                    // The ad marker icon goes onto the parent AdView rather than this view, so it
                    // sits above the splash image in the AdView's bottom-right corner.
                    addAdIcon(adView);
                }
                adData.reportShow(getContext());
                // Auto-dismisses five seconds after display; an earlier scheduleDismiss call
                // simply runs dismissRunnable sooner.
                handler.postDelayed(dismissRunnable, 5000);
                AdLog.debug("initialAd showed");
            } else {
                try {
                    // Reached when the image never arrived in time; the listener gets reason 1 and
                    // the view is dismissed at once.
                    adView.getListener().onAdFailed(
                            new JSONObject().put("reason", 1).toString());
                    handler.post(dismissRunnable);
                    AdLog.info("initialAd failed");
                } catch (Exception e) {
                    AdLog.logException(e);
                }
            }
        }
    };

    Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // If postRequest returns an empty string, new JSONObject(result) below throws and the
            // outer catch reports "no ad returned!!".
            String result = "";
            JSONObject json = null;
            try {
                json = AdRequestBuilder.buildAdRequest(adView.getContext(),
                        4, appId, slotId, api);
                AdLog.debug("NativeSplashRq: " + json);
                result = AdUtil.postRequest(adView.getContext()
                        .getApplicationContext(), AdRequestBuilder.adServerUrl(), json);
                // Tabs and line breaks in the response are flattened to spaces before the body is
                // logged and parsed.
                result = result.replaceAll("[\\t\\n\\r]", " ");
                requestTime = System.currentTimeMillis();
                try {
                    // The logging block has its own try so a logging failure cannot stop the ad
                    // from being parsed and shown.
                    if (AdView.logSwitch) {
                        if (AdUtil.isNotEmpty(result)) {
                            ReportManager.getInstance().append(new JSONObject().put("time", DateFormatConfig.secondFormat.format(System.currentTimeMillis()))
                                    .put("type", "原生开屏广告").put("request json", json).put("response json", new JSONObject(result)).toString());
                        } else {
                            ReportManager.getInstance().append(new JSONObject().put("time", DateFormatConfig.secondFormat.format(System.currentTimeMillis()))
                                    .put("type", "原生开屏广告").put("request json", json).put("response json", new JSONObject()).toString());
                        }
                        // Starts the log writer only if it is not already running and arms the
                        // watchdog to check it five seconds later.
                        if (!DateFormats.isActive() && adView != null) {
                            AdView.MTHREADPOOL.execute(DateFormats.getInstance(adView.getContext()));
                            adView.mHandler.postDelayed(watchdogRunnable, 5000);
                        }
                    }
                } catch (Exception e) {
                    AdLog.logException(e);
                }

                JSONObject responseMsg = new JSONObject(result);
                AdLog.debug("NativeSplash response>>>" + responseMsg);
                if (responseMsg.optBoolean("success")) {
                    JSONArray adslot_array = responseMsg.getJSONArray("ads");
                    int ad_source = responseMsg.optInt("ad_source");

                    // The filtered array replaces the original, so every later length check and
                    // index refers only to ads that passed filterAds.
                    adslot_array = AdsResponseHelper.filterAds(adView.getMyContext(), adslot_array, ad_source, true);

                    if (adslot_array.length() > 0) {
                        if (adslot_array != null && adslot_array.length() > 0) {
                            for (int i = 0; i < adslot_array.length(); i++) {
                                JSONObject tmpAd = (JSONObject) adslot_array.get(i);
                                int type = tmpAd.optInt("type");
                                // A non-splash ad aborts the whole loop with a failure, so nothing
                                // is shown even if later ads would qualify.
                                if (type != 4) {
                                    adView.getListener().onAdFailed("please check you adslot,it's not splash type!!");
                                    break;
                                }

                                // ad_source and ad_appinfo are copied into the material so that
                                // adData, used for show and click reports, carries them.
                                JSONObject native_data = (JSONObject) ((JSONObject) adslot_array.get(i)).get("native_material");
                                native_data.put("ad_source", ad_source);

                                interactionType = native_data.optInt("interaction_type");
                                appDetailName = tmpAd.optString("app_detail_name", "");
                                appDetailVersion = tmpAd.optString("app_detail_version", "");
                                appDetailDev = tmpAd.optString("app_detail_dev", "");
                                privacyFile = tmpAd.optString("privacy_file", "");
                                appIconUrl = tmpAd.optString("app_icon_url", "");
                                appPermission = tmpAd.optString("app_permission", "");

                                JSONObject appInfo = adslot_array.optJSONObject(i).optJSONObject("ad_appinfo");
                                native_data.put("ad_appinfo", appInfo);
                                String pkgName = "";
                                if (appInfo != null) {
                                    pkgName = AdUtil.getJsonString(appInfo, "pkgName");
                                }
                                if (!AdUtil.isNotEmpty(pkgName)) {
                                    pkgName = AdUtil.getJsonString(native_data, "app_pkg");
                                }
                                // Source 74: skip ads for apps that are already installed
                                if (ad_source == 74 && !"".equals(pkgName) && AdUtil.isAppInstalled(context, pkgName)) {
                                    // Skipping moves on to the next ad. If every ad is skipped,
                                    // onAdFailed is reported and no show is scheduled.
                                    if (i == adslot_array.length() - 1) {
                                        adView.getListener().onAdFailed("no ad returned,error_code:  " + responseMsg.optString("error_code"));
                                    }
                                    continue;
                                }
                                // The first ad that gets past the type and installed-app checks
                                // becomes the current ad; the break below stops the loop after it.
                                adData.setAdData(native_data);
                                String imageUrl = native_data.getString("image_url");
                                // Scheduled before the download starts, so the wait overlaps it:
                                // at 1500 ms, a finished bitmap shows immediately; otherwise
                                // showRunnable runs at 3500 ms and reports failure if the bitmap
                                // is still null.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (splashBitmap == null) {
                                            handler.postDelayed(showRunnable, 2000);
                                        } else {
                                            handler.post(showRunnable);
                                        }
                                    }
                                }, 1500);
                                // Blocks this worker thread until the image is fetched; onAdReady
                                // fires only after the download returns.
                                splashBitmap = AdUtil.downloadBitmap(imageUrl);
                                adView.getListener().onAdReady();
                                break;
                            }

                        } else {
                            String errorCode = responseMsg.optString("error_code");
                            adView.getListener().onAdFailed("no ad returned,error_code:  " + errorCode);
                        }
                    } else {
                        String errorCode = responseMsg.optString("error_code");
                        adView.getListener().onAdFailed("no ad returned,error_code:  " + errorCode);
                    }
                } else {
                    String errorCode = responseMsg.optString("error_code");
                    adView.getListener().onAdFailed("request ad failed,error_code:  " + errorCode);
                }
            } catch (Exception e) {
                if (adView != null) {
                    adView.getListener().onAdFailed("no ad returned!!");
                }
                AdLog.logException(e);
            }
        }
    };

    private void showInteractionDialog(JSONObject response, ClickInfo info) {
        // The dialog is created once and reused, with its contents refreshed on every click.
        if (interactionDialog == null) {
            interactionDialog = new DownloadDialog(context);
        }
        // The app-detail fields come from the last ad selected in loadRunnable.
        interactionDialog.setDialogInfo(appDetailName, appDetailVersion, appDetailDev, privacyFile, appIconUrl, appPermission)
                .setAdInfo(response, info).setListener(adView.getListener()).show();
    }

    /**
     * Adds the icon only once; later calls return without change because adIcon stays set until
     * the view is discarded.
     */
    public void addAdIcon(AdView parent) {
        if (adIcon == null) {
            Bitmap bitmap = AdUtil.loadAssetBitmap("adicon.png");
            adIcon = new ImageView(parent.getContext());
            adIcon.setClickable(false);
            adIcon.setFocusable(false);
            adIcon.setImageBitmap(bitmap);
            // The asset's pixel size is divided by 1.5 and treated as dip, so a 60×30 px image
            // gives a 40×20 dip icon.
            RelativeLayout.LayoutParams adp = new RelativeLayout.LayoutParams(
                    AdRequestBuilder.dipToPx(parent.getContext(), (float) (bitmap.getWidth() / 1.5)),
                    AdRequestBuilder.dipToPx(parent.getContext(), (float) (bitmap.getHeight() / 1.5)));
            adp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            parent.addView(adIcon, adp);
            AdLog.debug("splash adicon initialized");
        }
    }
}
