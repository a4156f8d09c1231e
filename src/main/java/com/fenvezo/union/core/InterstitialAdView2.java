/*
 * Loads one native interstitial ad and shows it over the host Activity in one of several layouts
 * chosen by adStyle. requestAd posts loadTask to adView's handler. The task runs the HTTP request
 * on AdView.MTHREADPOOL, turns the first usable ad into nativeAd, bitmap, logoBitmap, title,
 * description and interactionType, and reports onAdReady or onAdFailed to adView's listener. Each
 * show method builds a fresh view tree from that state and puts it in a PopupWindow over the
 * dimmed Activity, except showWithCloseButtons, which adds this view straight to the decor view;
 * with no bitmap yet they post loadTask, and handler replays the show if the ad arrives within 30
 * seconds. The flags showing, contentReady, visible and ignoreDismiss tie show, rotation rebuild,
 * dismiss and close together, and dismiss and close drop bitmap, so each shown ad needs a new
 * load.
 */
package com.fenvezo.union.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvezo.union.API;
import com.fenvezo.union.AdView;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DateFormatConfig;
import com.fenvezo.union.util.DeviceUtil;
import com.fenvezo.union.util.LogWriteTask;
import com.fenvezo.union.util.ReportManager;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The instance is itself the top of each ad layout. Show methods add children to it without
 * clearing first, so old children are removed beforehand by close, dismiss or
 * onConfigurationChanged, and the contentReady check stops a second build on top of an existing
 * tree.
 */
public class InterstitialAdView2 extends LinearLayout {
    /**
     * Slot id passed into AdRequestBuilder.buildAdRequest with every request.
     */
    String adSpaceId;
    /**
     * Passed with each request, and used by showBannerStyle109 as the key into
     * AdRequestBuilder.adConfigs for the banner's configured width and height.
     */
    String slotKey;
    /**
     * Owner that supplies mHandler, where loadTask, cleanupTask and countdownTask run, the
     * listener for all ad callbacks, and the contexts used for metrics and requests; most paths
     * dereference it.
     */
    AdView adView;
    /**
     * Handed to AdRequestBuilder.buildAdRequest with each request; it is not otherwise read in
     * this class.
     */
    private API api;
    /**
     * Replaced on each build. onConfigurationChanged rebuilds only when it exists and is VISIBLE,
     * so before the first build a rotation does nothing.
     */
    ImageView imageView = null;
    /**
     * Constructor context; onDestroy casts it to Activity to reset the window alpha, so it must be
     * an Activity.
     */
    Context context;
    /**
     * Filled by initDisplayMetrics. loadTask reads it in fitToScreen, and showWithCloseButtons and
     * showWithStyle size the image from its pixel sizes and density.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Taken just before the request JSON is built in loadTask.
     */
    long requestStartTime;
    /**
     * Time the response came back; click handling uses the later of this and firstShowTime as the
     * start of the show delay it reports.
     */
    private long requestTime;
    /**
     * showTime is taken right after the popup appears. firstShowTime is taken on a show request
     * while showing is false, so a request repeated while waiting for the ad keeps the earlier
     * time.
     */
    private long showTime, firstShowTime;
    /**
     * Release time of the last touch; upTime minus downTime is the press duration sent in
     * ClickInfo.
     */
    private long upTime;
    /**
     * Press time of the last touch, set in dispatchTouchEvent.
     */
    private long downTime;
    /**
     * Popup of the latest styled build; replaced on each build and dismissed by dismiss(false) or
     * onConfigurationChanged.
     */
    PopupWindow popupWindow = null;
    /**
     * Output of fitToScreen, written from the loader thread for each accepted ad.
     */
    int scaledWidth = 0;
    int scaledHeight = 0;
    /**
     * True once a show has been asked for. If loadTask accepts an ad while it is true, it messages
     * handler so the show runs on the main thread. close, dismiss and a stale handler message
     * clear it.
     */
    boolean showing = false;
    /**
     * True once a layout is built. A further show request with isPortrary true then only refreshes
     * lastActiveTime, so the same ad is not built twice; close and dismiss clear it.
     */
    boolean contentReady = false;
    /**
     * Countdown label of the current build; countdownTask writes its text.
     */
    TextView countdownView;
    /**
     * Static, so one setting covers every instance. When false the label is created but not added,
     * and the card layouts do not post countdownTask.
     */
    public static boolean showCountdown;
    /**
     * Set by each styled show that gets past the contentReady check, even before the bitmap check.
     * onConfigurationChanged and onDestroy use it to tell popup layouts from the
     * showWithCloseButtons layout, which does not set it; only dismiss clears it.
     */
    public boolean visible = false;
    /**
     * Time of the last show request; handler replays a waiting show only within 30000 ms of it.
     */
    long lastActiveTime = 0;
    /**
     * Layout selector: 100 to 102 go to showWithStyle, 103 to 109 to their own methods, and any
     * other value to showAdStyle103. close and dismiss reset it to 1.
     */
    private int adStyle;
    /**
     * Container whose children are removed on the back key and, when it is non-null, on a rotation
     * rebuild of the showWithCloseButtons layout.
     */
    private AdWebView container;

    /**
     * Card geometry in dp, multiplied by density at build time; setSmallClose switches between
     * 15/20 and 7.5/7.5.
     */
    double topMarginDp = 15, rightMarginDp = 20;
    /**
     * Left margin of the card inside its popup wrapper, 5 dp by default and 3.75 dp after
     * setSmallClose(true).
     */
    double popupOffsetDp = 5;

    /**
     * Last value from onWindowVisibilityChanged, returned by getVisibility; it is INVISIBLE until
     * the window first reports.
     */
    int windowVisibility = View.INVISIBLE;

    /**
     * Seconds left on the countdown. It starts from the static defaultCountdown, which is set
     * before any instance exists, and dismiss resets it to that value.
     */
    private int countdown = defaultCountdown;
    /**
     * Static default shared by every instance; changing it affects the next reset, not a countdown
     * already running.
     */
    public static int defaultCountdown = 5;

    /**
     * Stores the collaborators and reads display metrics at once. initDisplayMetrics goes through
     * adView, so adView is needed here; if that read fails the metrics stay at their zero
     * defaults.
     */
    public InterstitialAdView2(Context context, AdView adView, String adspaceId, String slotKey, API api) {
        super(context);
        this.adSpaceId = adspaceId;
        this.slotKey = slotKey;
        this.adView = adView;
        this.context = context;
        this.api = api;
        showing = false;
        initDisplayMetrics();
    }

    /**
     * Tears down the showWithCloseButtons layout: removes children, detaches this view from its
     * parent and clears the show state. It does not touch popupWindow or countdownTask, and unlike
     * dismiss it reports onAdDismissed directly and leaves visible as it is.
     */
    public void close() {
        try {
            removeAllViews();
            try {
                // A failure to detach is only logged, so the state reset below still runs.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }

            // Dropping the image makes the next show request post loadTask for a new ad instead of
            // rebuilding this one.
            bitmap = null;
            showing = false;
            // The listener runs before contentReady is cleared, so a show requested from inside
            // onAdDismissed stops at the contentReady check and only refreshes lastActiveTime.
            adView.getListener().onAdDismissed();
            contentReady = false;
            // 1 matches none of the style cases, so handler and onConfigurationChanged fall back
            // to showAdStyle103 until a show method sets the style again.
            adStyle = 1;
            AdLog.debug("Interstial.onClosed");
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /**
     * Reads the default display's metrics through the application context's window service. Every
     * build calls it again, so sizes follow the current rotation.
     */
    public void initDisplayMetrics() {
        try {
            // The object is assigned before the lookup, so a failure leaves zeroed metrics rather
            // than null.
            displayMetrics = new DisplayMetrics();
            ((WindowManager) adView.getContext().getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getMetrics(displayMetrics);
        } catch (Exception e) {
            AdLog.logError(e);
        }
    }

    /**
     * Asks for a new ad unless one is already loading, onDestroy has disabled loading, or adView
     * is missing. loadTask re-checks the loading flag atomically, so two quick calls still start
     * only one request.
     */
    public void requestAd() {
        if (!loading.get() && loadEnabled && null != adView) {
            // Posting runs loadTask on the thread of adView's handler; the network work itself is
            // moved to the thread pool there.
            adView.mHandler.post(loadTask);
        }
    }

    /**
     * Current ad image: set by loadTask, replaced by a resized copy on each build, and set to null
     * by close and dismiss; onDestroy recycles it if it is still set.
     */
    Bitmap bitmap;
    /**
     * Bound to the main looper so views are built on the UI thread; loadTask sends it an empty
     * message when an ad arrives while a show is waiting.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // A waiting show is replayed only if the last request is under 30 s old: asked at
                // t=0 and loaded at t=12 s it shows, loaded at t=45 s it is dropped by clearing
                // showing.
                if (System.currentTimeMillis() - lastActiveTime < 30000) {
                    // Passing true makes the show method fire onAdShow and reportShow, unlike the
                    // rotation rebuild, which passes false. Values outside 100 to 109 fall back to
                    // showAdStyle103.
                    switch (adStyle) {
                        case 100:
                        case 101:
                        case 102:
                            showWithStyle(true, adStyle);
                            break;
                        case 103:
                            showAdStyle103(true);
                            break;
                        case 104:
                            showAdStyle104(true);
                            break;
                        case 105:
                            showAdStyle105(true);
                            break;
                        case 106:
                            showAdStyle106(true);
                            break;
                        case 107:
                            showAdStyle107(true);
                            break;
                        case 108:
                            showAdStyle108(true);
                            break;
                        case 109:
                            showBannerStyle109(true);
                            break;
                        default:
                            showAdStyle103(true);
                            break;
                    }
                } else {
                    showing = false;
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }

        }
    };

    /**
     * Parsed material of the accepted ad; replaced per accepted ad and read by reportShow and by
     * every click handler.
     */
    AdsResponseHelper nativeAd = new AdsResponseHelper();
    /**
     * Set when loadTask starts a request and cleared when the worker finishes or returns early on
     * an empty ad list.
     */
    AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Runs on adView's handler thread. getAndSet claims the loading flag, so a second post while a
     * request is in flight returns at once.
     */
    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            if (loading.getAndSet(true)) {
                return;
            }
            // The HTTP call and both bitmap downloads happen on the shared pool, so the handler
            // thread is not blocked.
            AdView.MTHREADPOOL.execute(new Runnable() {
                @Override
                public void run() {
                    requestStartTime = System.currentTimeMillis();
                    int adHeight = displayMetrics.heightPixels;
                    int adWidth = displayMetrics.widthPixels;
                    float density = displayMetrics.density;
                    // Builds the request JSON from the owner's context, the constant 4, the slot
                    // id and key, and api.
                    JSONObject requestParams = AdRequestBuilder.buildAdRequest(adView.getContext(), 4, adSpaceId, slotKey, api);
                    AdLog.debug("NativeInterstialRq: " + requestParams);
                    // Posts the JSON to the server URL from AdRequestBuilder and gets the body
                    // back as text.
                    String responseStr = AdUtil.httpPostJsonText(adView.getContext().getApplicationContext(), AdRequestBuilder.adServerUrl(), requestParams);
                    // Tabs and line breaks become spaces before the text is logged, reported and
                    // parsed.
                    responseStr = responseStr.replaceAll("[\\t\\n\\r]", " ");

                    requestTime = System.currentTimeMillis();
                    try {
                        // With logging on, each exchange is reported to ReportManager as one JSON
                        // record. When AdUtil.isNotEmpty is false the record carries an empty
                        // object instead of parsing the body; a body that is not JSON throws here
                        // and is only logged, and the parse below then reports the failure.
                        if (AdView.logSwitch) {
                            if (AdUtil.isNotEmpty(responseStr)) {
                                ReportManager.getInstance().report(new JSONObject().put("time", DateFormatConfig.secondFormat.format(System.currentTimeMillis())).put("type", "原生插屏广告").put("request json", requestParams).put("response json", new JSONObject(responseStr)).toString());
                            } else {
                                ReportManager.getInstance().report(new JSONObject().put("time", DateFormatConfig.secondFormat.format(System.currentTimeMillis())).put("type", "原生插屏广告").put("request json", requestParams).put("response json", new JSONObject()).toString());
                            }
                            // Starts the log writer on the pool if it is not active, and schedules
                            // cleanupTask 5 s later to stop it.
                            if (!LogWriteTask.isActive()) {
                                if (null != adView) {
                                    AdView.MTHREADPOOL.execute(LogWriteTask.getInstance(adView.getContext()));
                                    adView.mHandler.postDelayed(cleanupTask, 5000);
                                }
                            }
                        }
                    } catch (Exception e) {
                        AdLog.logException(e);
                    }

                    try {
                        // Any parse or field error from here on lands in the catch, which reports
                        // onAdFailed("no ad returned!!").
                        JSONObject json = new JSONObject(responseStr);
                        AdLog.debug("NativeInterstial  response>>>:" + json);
                        // A missing or false success flag ends in onAdFailed with the server's
                        // error_code.
                        if (json.optBoolean("success")) {
                            JSONArray ads = json.getJSONArray("ads");
                            int adSource = json.optInt("ad_source");
                            // buildAds receives the raw list, its source and true, and its result
                            // is the list checked and walked below.
                            ads = AdsResponseHelper.buildAds(adView.getMyContext(), ads, adSource, true);
                            // An empty list returns early; the return skips the reset at the end
                            // of the worker, so loading is cleared here.
                            if (ads.length() <= 0) {
                                String errorCode = json.optString("error_code");
                                adView.getListener().onAdFailed("no ad returned,error_code:  " + (errorCode));
                                loading.set(false);
                                return;
                            }
                            if (ads == null || ads.length() <= 0) {
                                String failMessage = json.optString("error_code");
                                adView.getListener().onAdFailed("no ad returned,error_code:  " + (failMessage));
                            } else {
                                // Only the first usable ad is taken, because the loop breaks after
                                // onAdReady. An entry whose type is neither 3 nor 4 ends the loop
                                // with onAdFailed. If every entry is skipped by the
                                // installed-package check, the last one reports onAdFailed.
                                for (int i = 0; i < ads.length(); i++) {
                                    if (((JSONObject) ads.get(i)).optInt("type") != 4 && ((JSONObject) ads.get(i)).optInt("type") != 3) {
                                        adView.getListener().onAdFailed("returned ad is not Interstial type!");
                                        break;
                                    }
                                    // native_material must be a JSON object; anything else throws
                                    // ClassCastException and the catch reports the failure.
                                    JSONObject nativeJson = (JSONObject) ((JSONObject) ads.get(i)).get("native_material");
                                    // The source and app info are copied into the material so
                                    // parseMaterial and the click handlers find them in one
                                    // object.
                                    nativeJson.put("ad_source", adSource);
                                    JSONObject appInfo = ads.optJSONObject(i).optJSONObject("ad_appinfo");

                                    nativeJson.put("ad_appinfo", appInfo);
                                    // The package name comes from ad_appinfo's pkgName, or from
                                    // app_pkg in the material when that is empty or app info is
                                    // absent; an iconUrl in the app info replaces logo_url.
                                    String key = "";
                                    if (appInfo != null) {
                                        String iconUrl = AdUtil.getJsonString(appInfo, "iconUrl");
                                        if (AdUtil.isNotEmpty(iconUrl)) {
                                            nativeJson.put("logo_url", iconUrl);
                                        }
                                        key = AdUtil.getJsonString(appInfo, "pkgName");
                                    } else {
                                        key = "";
                                    }
                                    if (!AdUtil.isNotEmpty(key)) {
                                        key = AdUtil.getJsonString(nativeJson, "app_pkg");
                                    }
                                    // skip ads of this source for apps that are already installed
                                    if (adSource == 74 && !"".equals(key) && AdUtil.isPackageInstalled(context, key)) {
                                        // Reaching the last entry here means no earlier entry was
                                        // accepted, so the failure is reported before continue
                                        // ends the loop.
                                        if (i == ads.length() - 1) {
                                            adView.getListener().onAdFailed("no ad returned,error_code:  " + json.optString("error_code"));
                                        }
                                        continue;
                                    }
                                    // A fresh helper per accepted ad, so material from an earlier
                                    // ad does not carry over into clicks or show reports.
                                    nativeAd = new AdsResponseHelper();
                                    nativeAd.parseMaterial(nativeJson);
                                    // Both downloads run on this worker thread. image_url,
                                    // logo_url, title, description and interaction_type are
                                    // required: getString and getInt throw when a key is missing,
                                    // and the catch then reports onAdFailed.
                                    bitmap = AdUtil.fetchBitmap(nativeJson.getString("image_url"));
                                    logoBitmap = AdUtil.fetchBitmap(nativeJson.getString("logo_url"));
                                    title = nativeJson.getString("title");
                                    description = nativeJson.getString("description");
                                    interactionType = nativeJson.getInt("interaction_type");

                                    // If the image download gave null, getWidth throws and the ad
                                    // is reported as failed.
                                    int bitmapWidth = bitmap.getWidth();
                                    int bitmapHeight = bitmap.getHeight();
                                    // fitToScreen writes scaledWidth and scaledHeight from the
                                    // current display metrics and orientation.
                                    fitToScreen(adView.getContext(), bitmap);
                                    Matrix matrix = new Matrix();
                                    matrix.postScale(scaledWidth / bitmapWidth, scaledHeight / bitmapHeight);
                                    matrix.reset();
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                                    // A show asked for before the ad arrived is handed to the main
                                    // thread here; handler then applies the 30 s window.
                                    if (showing) {
                                        handler.sendEmptyMessage(0);
                                    }
                                    // onAdReady is sent from this worker thread after the message
                                    // is queued, and the loop stops at the first accepted ad.
                                    adView.getListener().onAdReady();
                                    break;
                                }
                            }
                        } else {
                            String failMessage = json.optString("error_code");
                            adView.getListener().onAdFailed("request ad failed,error_code:  " + (failMessage));
                        }
                    } catch (Exception e) {
                        // The failure is reported only while adView is set; the exception is
                        // logged either way.
                        if (null != adView) {
                            adView.getListener().onAdFailed("no ad returned!!");
                        }
                        AdLog.logException(e);
                    }
                    // Clears the flag so requestAd and the show methods can start another load.
                    loading.set(false);
                }
            });
        }
    };
    /**
     * Cleared by onDestroy; requestAd and the show methods then stop posting loadTask.
     */
    private boolean loadEnabled = true;
    /**
     * Title and description of the accepted ad, shown by the card layouts; both start empty.
     */
    private String title = "", description = "";
    /**
     * interaction_type of the accepted ad; several layouts pick their action image from it, and 1
     * is the value before any ad.
     */
    private int interactionType = 1;
    /**
     * Interrupts the log writer once both it and ReportManager report running; otherwise it
     * reposts itself 5 s later. Removing it before posting keeps its own reposts from stacking.
     */
    Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (LogWriteTask.getInstance(adView.getContext()).isRunning() && ReportManager.getInstance().isRunning()) {
                    LogWriteTask.getInstance(adView.getContext()).interrupt();
                    AdLog.info("Acme write runable has removed now!!");
                } else {
                    adView.mHandler.removeCallbacks(this);
                    adView.mHandler.postDelayed(this, 5000);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }
    };

    /**
     * The back key closes the ad and clears container. Both press and release of the key are
     * consumed, so neither reaches the Activity while this view receives key events.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            try {
                close();
                // close runs first; a failure in either call is printed and the key is still
                // consumed.
                container.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLog.debug("remove ad back key!!!");
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Coordinates of the last press and release relative to this view, read when ClickInfo is
     * built and by the two coordinate getters.
     */
    public double downX, upX, downY, upY;

    /**
     * Records the touch before passing it on, so click handlers, which run after the release is
     * dispatched, see its position and time.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                downTime = System.currentTimeMillis();
                AdLog.debug("chapin ad down X= " + downX + "    down Y = " + downY + "---------down X = " + event.getX() + " down Y = " + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                upTime = System.currentTimeMillis();
                AdLog.debug("chapin ad up X= " + upX + "    up Y = " + upY + "---------up X = " + event.getX() + " up Y = " + event.getY());
                break;
        }
        // The event is always passed on; recording does not consume it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Scales the last press and release to 0..1000 along each side of this view and returns them
     * as strings in JSON. Example: width 540 and downX 270 give 270 × (1000/540) = 500. On a
     * zero-sized view the double division gives infinity instead of throwing, and the int cast
     * turns the product into Integer.MAX_VALUE, or 0 when the coordinate is 0.
     */
    public String getRelativeCoord() {
        JSONObject json = new JSONObject();
        String coord = "";
        try {
            double width = getWidth();
            double height = getHeight();
            AdLog.debug("Interstial ad width= " + width + " height= " + height);
            json.put("down_x", String.valueOf((int) ((downX * (1000 / width)))));
            json.put("down_y", String.valueOf((int) ((downY * (1000 / height)))));
            json.put("up_x", String.valueOf((int) ((upX * (1000 / width)))));
            json.put("up_y", String.valueOf((int) ((upY * (1000 / height)))));

            coord = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return coord;

    }

    /**
     * Same fields as getRelativeCoord but as raw pixel values truncated to int, e.g. downX 270.8
     * becomes "270".
     */
    public String getAbsoluteCoord() {
        JSONObject json = new JSONObject();
        String coord = "";
        try {
            json.put("down_x", String.valueOf((int) (downX)));
            json.put("down_y", String.valueOf((int) (downY)));
            json.put("up_x", String.valueOf((int) (upX)));
            json.put("up_y", String.valueOf((int) (upY)));
            coord = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return coord;
    }

    /**
     * Reports the window's visibility from onWindowVisibilityChanged instead of this view's own
     * flag.
     */
    @Override
    public int getVisibility() {
        return windowVisibility;
    }

    /**
     * Builds a card with the image (label at its top-left), a row with the logo, title,
     * description and action button, and a close button to its right, then shows it centred in a
     * full-screen popup over the dimmed Activity. Without a bitmap it posts loadTask and handler
     * replays the show when the ad arrives.
     */
    public void showAdStyle106(boolean isPortrary) {
        // handler passes true for a new show and onConfigurationChanged passes false for a
        // rebuild. A new show on an already built layout only refreshes lastActiveTime; otherwise
        // the show is marked as wanted and the first request time kept.
        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return;
            } else {
                if (!showing) {
                    firstShowTime = System.currentTimeMillis();
                }
                showing = true;
                lastActiveTime = System.currentTimeMillis();
            }
        }

        // Set before the bitmap check so handler can replay this style once the ad arrives.
        adStyle = 106;
        visible = true;
        // Without an image the else branch posts loadTask; showing was set above, so the finished
        // load messages handler to come back here.
        if (bitmap != null) {
            // Metrics are read again because a rotation may have changed them.
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;
            // getContext is the context this view was made with; it is cast to Activity further
            // down, so the view must be created with an Activity.
            final Context context = getContext();
            imageView = new ImageView(context);
            // onAdShow and reportShow fire only for a new show, not on a rotation rebuild.
            if (isPortrary) {
                adView.getListener().onAdShow();
            }
            if (isPortrary) {
                nativeAd.reportShow(getContext());
            }
            // This view stacks the optional countdown label above the row that holds the card and
            // the close button.
            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout mLinearLayout = new LinearLayout(this.context);
            mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLinearLayout.setLayoutParams(lineParams);

            LinearLayout adLayer = new LinearLayout(this.context);
            adLayer.setOrientation(LinearLayout.VERTICAL);
            AdUtil.applyWhiteRoundBox(this.context, adLayer);

            // The card is 275.6 dp wide, e.g. 551 px at density 2.
            LinearLayout.LayoutParams adLayerParams = new LinearLayout.LayoutParams((int) (275.6 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            adLayerParams.gravity = Gravity.TOP;
            // The top margin lowers the card so the close button at the top of the row sits above
            // it, and the negative right margin pulls the close button back over the card's
            // top-right corner. Defaults at density 2 give 30 px down and −40 px right.
            adLayerParams.setMargins(0, (int) (topMarginDp * DeviceUtil.getMetrics(context).density), -(int) (rightMarginDp * DeviceUtil.getMetrics(context).density), 0);
            adLayer.setLayoutParams(adLayerParams);
            // With 15.3 dp left padding and none at the right, the 245 dp content leaves 15.3 dp
            // free at the right as well.
            adLayer.setPadding((int) (15.3 * DeviceUtil.getMetrics(context).density), (int) (15.3 * DeviceUtil.getMetrics(context).density), 0, (int) (18.0f * DeviceUtil.getMetrics(context).density));

            // Scales the image to 245 dp wide at its own ratio, e.g. 600×300 at density 2 gives
            // 490×245. The resized copy replaces bitmap, so a rotation rebuild starts from it.
            int imageViewWidth = (int) (245 * DeviceUtil.getMetrics(context).density);
            AdLog.debug("bitmap: w: " + bitmap.getWidth() + "  h: " + bitmap.getHeight());
            bitmap = AdUtil.extractThumbnail(bitmap, imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageView.setImageBitmap(bitmap);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(imageParams);
            RelativeLayout imageLayout = new RelativeLayout(this.context);
            // A wrapper the size of the image lets the label image overlay the picture's top-left
            // corner.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageViewWidth, (int) (imageViewWidth * ((float) bitmap.getHeight() / bitmap.getWidth())));
            layoutParams.gravity = Gravity.LEFT;
            imageLayout.setLayoutParams(layoutParams);
            imageLayout.addView(imageView);
            ImageView ad_logo = new ImageView(this.context);
            // Label image from bundled resources, 31.67×18 dp, placed 4 dp in from the top and
            // left of the picture.
            Bitmap adTxtBitmap = AdUtil.loadResourceBitmap("cp_ad_txt2.png");
            RelativeLayout.LayoutParams ad_iconLayoutParams = new RelativeLayout.LayoutParams((int) (31.67 * DeviceUtil.getMetrics(context).density), (int) (18 * DeviceUtil.getMetrics(context).density));
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ad_iconLayoutParams.setMargins((int) (4 * DeviceUtil.getMetrics(context).density), (int) (4 * DeviceUtil.getMetrics(context).density), 0, 0);
            ad_logo.setImageBitmap(adTxtBitmap);
            ad_logo.setLayoutParams(ad_iconLayoutParams);
            imageLayout.addView(ad_logo);

            RelativeLayout txtLayout = new RelativeLayout(this.context);
            LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams((int) (245 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            txtLayoutParams.gravity = Gravity.LEFT;
            txtLayoutParams.setMargins(0, (int) (14 * DeviceUtil.getMetrics(context).density), 0, 0);
            txtLayout.setLayoutParams(txtLayoutParams);

            // A new icon view is made on each build; it gets an image and an id, and is added,
            // only when there is a logo.
            iconView = new ImageView(this.context);
            if (logoBitmap != null) {
                int circleSize = (int) (3.3 * DeviceUtil.getMetrics(context).density);
                // The rounded copy replaces logoBitmap, so each rebuild rounds the previous result
                // again.
                Bitmap newBitmap = AdUtil.roundBitmap(logoBitmap, circleSize);
                logoBitmap = newBitmap;
                iconView.setImageBitmap(newBitmap);
                // View.generateViewId exists from API 17; older devices use AdUtil's generator.
                // The id is needed by the RIGHT_OF rule below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    iconView.setId(AdUtil.generateViewId());
                } else {
                    iconView.setId(View.generateViewId());
                }
            }
            RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams((int) (29 * DeviceUtil.getMetrics(context).density), (int) (29 * DeviceUtil.getMetrics(context).density));
            iconViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconView.setLayoutParams(iconViewParams);

            LinearLayout forLogoBt = new LinearLayout(this.context);
            forLogoBt.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams forLogoLayoutParams = null;
            // Beside the icon the text column is 142 dp with a 12 dp gap; without a logo it starts
            // at the left and takes 142 + 38 dp, e.g. 284 or 360 px at density 2.
            if (logoBitmap != null) {
                int bt_width = (int) (142 * DeviceUtil.getMetrics(context).density);
                forLogoLayoutParams = new RelativeLayout.LayoutParams(bt_width, LinearLayout.LayoutParams.WRAP_CONTENT);
                forLogoLayoutParams.setMargins((int) (12 * DeviceUtil.getMetrics(context).density), 0, 0, 0);
                forLogoLayoutParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
                forLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                int bt_width = (int) (142 * DeviceUtil.getMetrics(context).density) + (int) (38 * DeviceUtil.getMetrics(context).density);
                forLogoLayoutParams = new RelativeLayout.LayoutParams(bt_width, LinearLayout.LayoutParams.WRAP_CONTENT);
                forLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                forLogoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            forLogoBt.setLayoutParams(forLogoLayoutParams);

            TextView textView = new TextView(this.context);
            // Title and description are each one line, cut with an ellipsis at the end.
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(title);
            // Sizes are given in pixels computed from density, so the user's font scale does not
            // change them.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * DeviceUtil.getMetrics(context).density));
            textView.setTextColor(Color.parseColor("#222222"));
            int bt_width = (int) (142 * DeviceUtil.getMetrics(context).density);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(bt_width, LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.setMargins(0, 0, 0, (int) (5.6 * DeviceUtil.getMetrics(context).density));
            textViewParams.gravity = Gravity.LEFT;
            textView.setLayoutParams(textViewParams);

            TextView descriptionView = new TextView(this.context);
            descriptionView.setSingleLine();
            descriptionView.setEllipsize(TextUtils.TruncateAt.END);
            descriptionView.setText(description);
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (10 * DeviceUtil.getMetrics(context).density));
            descriptionView.setTextColor(Color.parseColor("#444444"));
            LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(bt_width, LinearLayout.LayoutParams.WRAP_CONTENT);
            descriptionParams.gravity = Gravity.LEFT;
            descriptionView.setLayoutParams(descriptionParams);

            forLogoBt.addView(textView);
            forLogoBt.addView(descriptionView);

            if (logoBitmap != null) {
                txtLayout.addView(iconView);
            }
            txtLayout.addView(forLogoBt);


            ImageView clickImage = new ImageView(this.context);
            // The action image depends on interactionType; values other than 1, 2, 3 and 5 leave
            // it empty.
            switch (interactionType) {
                case 1:
                case 5:
                    clickImage.setImageBitmap(AdUtil.loadResourceBitmap("cp_click_lp.png"));
                    break;
                case 2:
                case 3:
                    clickImage.setImageBitmap(AdUtil.loadResourceBitmap("cp_click_down.png"));
                    break;
            }
            // The action image is 45×19 dp at the top right of the text row, 5 dp down.
            RelativeLayout.LayoutParams btLayoutParams = new RelativeLayout.LayoutParams((int) (45 * DeviceUtil.getMetrics(context).density), (int) (19 * DeviceUtil.getMetrics(context).density));
            btLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            btLayoutParams.setMargins(0, (int) (5 * DeviceUtil.getMetrics(context).density), 0, 0);
            clickImage.setLayoutParams(btLayoutParams);
            txtLayout.addView(clickImage);

            // The label is made even when showCountdown is false; it is then simply not added.
            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countdownParams.gravity = Gravity.LEFT;
            // The bottom margin is (8 − topMarginDp) dp: −7 dp by default, −14 px at density 2,
            // which pulls the card row up toward the label; with setSmallClose(true) it becomes
            // 0.5 dp.
            countdownParams.bottomMargin = (int) ((8 - topMarginDp) * DeviceUtil.getMetrics(context).density);
            countdownView.setLayoutParams(countdownParams);

            adLayer.addView(imageLayout);
            adLayer.addView(txtLayout);

            // A click sends the press and release points, this view's size, the press duration and
            // the show delay to AdUtil.handleActionUrls and then handleAction, whose result goes
            // to onAdClick. The delay is showTime minus the later of firstShowTime and
            // requestTime: asked at 1000 ms, loaded at 1800, shown at 1850 gives 50 ms.
            adLayer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClickInfo coordinateInfo = new ClickInfo(
                                (int) downX, (int) downY,
                                (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                                showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));

                        AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(
                                        getContext(),
                                        nativeAd.getMaterial(),
                                        coordinateInfo));
                    } catch (Exception e) {
                        AdLog.logError(e);
                    }
                }
            });
            mLinearLayout.addView(adLayer);


            // The close button is closeSize dp square and is added after the card, so it sits at
            // the right end of the row, top-aligned.
            ImageView closeImage = new ImageView(this.context);
            closeImage.bringToFront();
            Bitmap cp_close = AdUtil.loadResourceBitmap("cp_close.png");
            closeImage.setImageBitmap(cp_close);
            int size = this.closeSize;
            LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams((int) (size * DeviceUtil.getMetrics(context).density), (int) (size * DeviceUtil.getMetrics(context).density));
            hb.gravity = Gravity.TOP;
            mLinearLayout.addView(closeImage, hb);

            // The label goes above the row only when showCountdown is set.
            if (showCountdown) {
                this.addView(countdownView);
            }
            this.addView(mLinearLayout);

            AdLog.debug("Interstial.closeImage");

            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // dismiss(false) dismisses the popup, whose listener then runs dismiss(true)
                    // to report onAdDismissed and restores the window alpha.
                    dismiss(false);
                    adStyle = 1;
                }
            });


            // The wrapper gives this view a left margin of popupOffsetDp, 5 dp by default.
            double closeOffsetDp = popupOffsetDp;

            // A non-Activity context makes this cast throw; handler and onConfigurationChanged
            // catch and log that.
            final Activity activity = (Activity) context;
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            // Sets the Activity window's alpha to 0.4 until the popup's dismiss listener restores
            // it.
            dimWindow(activity);
            int offset = (int) (closeOffsetDp * DeviceUtil.getMetrics(context).density);
            // This view is centred inside a transparent wrapper that fills the popup, and the
            // wrapper becomes the popup's content.
            RelativeLayout hd = new RelativeLayout(context);

            hd.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams ze = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ze.addRule(RelativeLayout.CENTER_IN_PARENT);
            ze.setMargins(offset, 0, 0, 0);
            setLayoutParams(ze);
            hd.addView(this);

            // The popup fills the window and takes focus, so key events go to the popup rather
            // than the Activity.
            popupWindow = new PopupWindow(hd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            // A background plus outside-touchable makes the popup receive ACTION_OUTSIDE events;
            // the interceptor below consumes them, so such touches do not close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            // ignoreDismiss is true only while onConfigurationChanged tears the popup down, so a
            // rebuild neither reports a dismissal nor clears the state. The window alpha is
            // restored either way, and the rebuild dims it again.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!ignoreDismiss)
                        dismiss(true);
                    restoreWindow(activity);
                }
            });
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });

            // Passes false to the popup's hidden touch-modal setter through reflection.
            setPopupTouchModal(popupWindow, false);
            try {
                // showTime is taken only after the popup is shown; the first countdown tick
                // follows 200 ms later.
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                showTime = System.currentTimeMillis();
                if (showCountdown && adView != null) {
                    adView.mHandler.postDelayed(countdownTask, 200);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
            // Re-enables dismiss handling once the new popup is set up.
            ignoreDismiss = false;
        } else {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
        }

    }

    /**
     * Builds a card with the image and a title row with the label at its right, with no
     * description or action image, plus the close button, and shows it in the same centred popup
     * as showAdStyle106. The isPortrary check, load fallback and popup handling match that method.
     */
    public void showAdStyle104(boolean isPortrary) {
        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return;
            } else {
                if (!showing) {
                    firstShowTime = System.currentTimeMillis();
                }
                showing = true;
                lastActiveTime = System.currentTimeMillis();
            }
        }
        adStyle = 104;
        visible = true;
        if (bitmap != null) {
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;
            final Context context = getContext();
            imageView = new ImageView(context);
            if (isPortrary) {
                adView.getListener().onAdShow();
            }
            if (isPortrary) {
                nativeAd.reportShow(getContext());
            }
            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout adLayer = new LinearLayout(this.context);
            adLayer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams adLayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adLayer.setLayoutParams(adLayerParams);

            LinearLayout forBackLayer = new LinearLayout(this.context);
            forBackLayer.setOrientation(LinearLayout.VERTICAL);
            AdUtil.applyWhiteRoundBox(this.context, forBackLayer);

            // Same 275.6 dp card and margins as showAdStyle106; its bottom padding is 11.67 dp.
            LinearLayout.LayoutParams ha = new LinearLayout.LayoutParams((int) (275.6 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            ha.gravity = Gravity.TOP;
            ha.setMargins(0, (int) (topMarginDp * DeviceUtil.getMetrics(context).density), -(int) (rightMarginDp * DeviceUtil.getMetrics(context).density), 0);
            forBackLayer.setLayoutParams(ha);
            forBackLayer.setPadding((int) (15.3 * DeviceUtil.getMetrics(context).density), (int) (15.3 * DeviceUtil.getMetrics(context).density), 0, (int) (11.67 * DeviceUtil.getMetrics(context).density));

            // Same 245 dp resize; the copy replaces bitmap.
            int imageViewWidth = (int) (245 * DeviceUtil.getMetrics(context).density);
            AdLog.debug("bitmap: w: " + bitmap.getWidth() + "  h: " + bitmap.getHeight());
            bitmap = AdUtil.extractThumbnail(bitmap, imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageViewParams.gravity = Gravity.LEFT;
            imageView.setLayoutParams(imageViewParams);

            RelativeLayout txtLayout = new RelativeLayout(this.context);
            LinearLayout.LayoutParams txtLayoutParamsL = new LinearLayout.LayoutParams((int) (245 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            txtLayoutParamsL.gravity = Gravity.LEFT;
            txtLayoutParamsL.setMargins(0, (int) (11.67 * DeviceUtil.getMetrics(context).density), 0, 0);
            txtLayout.setLayoutParams(txtLayoutParamsL);
            TextView textView = new TextView(this.context);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * DeviceUtil.getMetrics(context).density));
            textView.setTextColor(Color.parseColor("#222222"));
            RelativeLayout.LayoutParams adDetailTvParams;
            if (logoBitmap == null) {
                // The title is 122 dp wide from the left edge, leaving the right for the label.
                adDetailTvParams = new RelativeLayout.LayoutParams((int) (122 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
                adDetailTvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                adDetailTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                adDetailTvParams = new RelativeLayout.LayoutParams((int) (122 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
                adDetailTvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                adDetailTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            adDetailTvParams.addRule(RelativeLayout.BELOW);
            textView.setLayoutParams(adDetailTvParams);
            txtLayout.addView(textView);

            ImageView ad_logo = new ImageView(this.context);
            // This local holds the label image and shadows the field, which this method no longer
            // touches.
            Bitmap bitmap = AdUtil.loadResourceBitmap("cp_ad_txt.png");
            RelativeLayout.LayoutParams ad_iconLayoutParams = new RelativeLayout.LayoutParams((int) (31.67 * DeviceUtil.getMetrics(context).density), (int) (18 * DeviceUtil.getMetrics(context).density));
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ad_iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ad_logo.setImageBitmap(bitmap);
            ad_logo.setLayoutParams(ad_iconLayoutParams);
            txtLayout.addView(ad_logo);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countdownParams.gravity = Gravity.LEFT;
            countdownParams.bottomMargin = (int) ((8 - topMarginDp) * DeviceUtil.getMetrics(context).density);
            countdownView.setLayoutParams(countdownParams);

            forBackLayer.addView(imageView);
            forBackLayer.addView(txtLayout);

            // Same click data and show-delay calculation as showAdStyle106.
            forBackLayer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClickInfo coordinateInfo = new ClickInfo(
                                (int) downX, (int) downY,
                                (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                                showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));

                        AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(
                                        getContext(),
                                        nativeAd.getMaterial(),
                                        coordinateInfo));
                    } catch (Exception e) {
                        AdLog.logError(e);
                    }
                }
            });
            adLayer.addView(forBackLayer);

            ImageView closeImage = new ImageView(this.context);
            closeImage.bringToFront();
            Bitmap cp_close = AdUtil.loadResourceBitmap("cp_close.png");
            closeImage.setImageBitmap(cp_close);
            int size = this.closeSize;
            LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams((int) (size * DeviceUtil.getMetrics(context).density), (int) (size * DeviceUtil.getMetrics(context).density));
            hb.gravity = Gravity.TOP;
            adLayer.addView(closeImage, hb);

            if (showCountdown) {
                this.addView(countdownView);
            }
            this.addView(adLayer);

            AdLog.debug("Interstial.closeImage");

            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // As in showAdStyle106, the popup listener turns this into dismiss(true) and
                    // the dismissal report.
                    dismiss(false);
                    adStyle = 1;
                }
            });


            double closeOffsetDp = popupOffsetDp;

            final Activity activity = (Activity) context;
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            dimWindow(activity);
            int offset = (int) (closeOffsetDp * DeviceUtil.getMetrics(context).density);
            RelativeLayout hd = new RelativeLayout(context);

            hd.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams ze = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ze.addRule(RelativeLayout.CENTER_IN_PARENT);
            ze.setMargins(offset, 0, 0, 0);
            setLayoutParams(ze);
            hd.addView(this);

            // Popup setup, dismiss handling and timing match showAdStyle106.
            popupWindow = new PopupWindow(hd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!ignoreDismiss)
                        dismiss(true);
                    restoreWindow(activity);
                }
            });
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });
            setPopupTouchModal(popupWindow, false);
            try {
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                showTime = System.currentTimeMillis();
                if (showCountdown && adView != null) {
                    adView.mHandler.postDelayed(countdownTask, 200);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
            ignoreDismiss = false;
        } else {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
        }
    }


    /**
     * Rebuilds the layout after a rotation, if one is on screen. A showWithCloseButtons layout,
     * with visible false, is detached and rebuilt directly; a popup layout is torn down with
     * ignoreDismiss set and rebuilt by its style method with false, so onAdShow and reportShow do
     * not fire again.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        try {
            if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                if (!visible) {
                    ViewGroup parent = (ViewGroup) (this.getParent());
                    removeAllViews();
                    if (parent != null)
                        parent.removeView(this);
                    if (container != null) {
                        container.removeAllViews();
                    }
                    // With isPortrary false, showWithCloseButtons skips its contentReady check and
                    // rebuilds from the already resized bitmap.
                    showWithCloseButtons(false, adStyle);
                } else {
                    // Set before dismissing so the popup's listener skips dismiss(true); the new
                    // build resets it.
                    ignoreDismiss = true;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // A View can have only one parent, so this view is detached before the style
                    // method adds it to a new wrapper; clearing children lets that method add
                    // fresh ones.
                    this.removeAllViews();
                    ViewGroup parent = (ViewGroup) (this.getParent());
                    if (parent != null)
                        parent.removeView(this);
                    switch (adStyle) {
                        case 100:
                        case 101:
                        case 102:
                            showWithStyle(false, adStyle);
                            break;
                        case 103:
                            showAdStyle103(false);
                            break;
                        case 104:
                            showAdStyle104(false);
                            break;
                        case 105:
                            showAdStyle105(false);
                            break;
                        case 106:
                            showAdStyle106(false);
                            break;
                        case 107:
                            showAdStyle107(false);
                            break;
                        case 108:
                            showAdStyle108(false);
                            break;
                        case 109:
                            showBannerStyle109(false);
                            break;
                        default:
                            showAdStyle103(false);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /**
     * Final cleanup from the owner: resets window alpha, blocks further loads and removes the ad.
     * A popup layout goes through dismiss(false), whose popup listener reports onAdDismissed; a
     * built showWithCloseButtons layout goes through close.
     */
    public void onDestroy() {
        try {

            restoreWindow((Activity) context);
            // Set before teardown so nothing here or later posts loadTask.
            loadEnabled = false;
            if (visible) {
                dismiss(false);
            } else {
                if (contentReady) {
                    close();
                }
            }
            // Detached again for the case where neither branch ran.
            removeAllViews();
            try {
                ViewGroup parent = (ViewGroup) (this.getParent());
                if (parent != null)
                    parent.removeView(this);
            } catch (Exception e) {
                AdLog.logException(e);
            }

            // After dismiss or close bitmap is already null, so this frees an image that was
            // loaded but not built into a layout.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }

    }


    /**
     * Back key while this view has key focus, as after showWithCloseButtons makes it focusable:
     * closes the ad and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            close();
            AdLog.debug("click back key on normal show");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stored so getVisibility reflects the window.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisibility = visibility;
    }

    /**
     * Shows an image-only layout with up to three close buttons, added straight to the Activity's
     * decor view without a popup or dimming. Returns true when a layout exists or was built, and
     * false when there was no bitmap and a load was posted. Unlike the styled methods it does not
     * set visible or firstShowTime, and its buttons call close.
     */
    public boolean showWithCloseButtons(boolean isPortrary, int adStyle) {
        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return true;
            }
            showing = true;
            lastActiveTime = System.currentTimeMillis();
        }
        this.adStyle = adStyle;

        if (bitmap == null) {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
            return false;
        } else {
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;
        }

        // getContext is cast to Activity further down, so the view must be made with an Activity.
        final Context context = getContext();
        this.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        // Only the image is clickable here; the click data is built as in the card layouts.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClickInfo coordinateInfo = new ClickInfo(
                            (int) downX, (int) downY,
                            (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                            showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));

                    AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                    adView.getListener().onAdClick(
                            AdUtil.handleAction(
                                    getContext(),
                                    nativeAd.getMaterial(),
                                    coordinateInfo));
                } catch (Exception e) {
                    AdLog.logError(e);
                }
            }
        });

        // As in the styled methods, onAdShow and reportShow fire only for a new show.
        if (isPortrary) {
            adView.getListener().onAdShow();
        }
        if (isPortrary) {
            nativeAd.reportShow(getContext());
        }

        RelativeLayout.LayoutParams imageLp;
        // Portrait uses three quarters of the screen width at the image's ratio, e.g. 1080 px wide
        // and a 600×300 image give 810×405; landscape uses three quarters of the screen height.
        // Multiplying before dividing loses less to integer truncation.
        if (AdUtil.isPortrait(adView.getContext())) {
            imageLp = new RelativeLayout.LayoutParams(displayMetrics.widthPixels * 3 / 4,
                    bitmap.getHeight() * (displayMetrics.widthPixels * 3 / 4)
                            / bitmap.getWidth());
        } else {
            imageLp = new RelativeLayout.LayoutParams(
                    displayMetrics.heightPixels * 3 / 4 * bitmap.getWidth()
                            / bitmap.getHeight(),
                    displayMetrics.heightPixels * 3 / 4);
        }
        imageLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageLp.topMargin = (int) (30 * displayMetrics.density);
        // The resized copy replaces bitmap; only the copy with rounded corners at 10 dp is
        // displayed.
        bitmap = AdUtil.extractThumbnail(bitmap, imageLp.width, imageLp.height);
        Bitmap roundedBitmap = AdUtil.roundBitmap(bitmap, (int) (10 * displayMetrics.density));
        imageView.setImageBitmap(roundedBitmap);

        RelativeLayout imageViewLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams imageViewLayoutLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The id lets the side close button use RIGHT_OF against the image.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            imageViewLayout.setId(AdUtil.generateViewId());
        } else {
            imageViewLayout.setId(View.generateViewId());
        }
        imageViewLayout.addView(imageView, imageViewLayoutLp);

        RelativeLayout layout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Bitmap logo = AdUtil.loadResourceBitmap("adicon.png");
        ImageView logoView = new ImageView(context);
        logoView.setImageBitmap(logo);
        // The label is drawn at two thirds of its pixel size, passed to dipToPx as dp, at the
        // image's bottom-right corner.
        int logoWidth = AdRequestBuilder.dipToPx(context, (float) (logo.getWidth() / 1.5));
        int logoHeight = AdRequestBuilder.dipToPx(context, (float) (logo.getHeight() / 1.5));
        RelativeLayout.LayoutParams logoLp = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
        logoLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        logoView.setLayoutParams(logoLp);
        imageViewLayout.addView(logoView, logoLp);
        AdLog.debug("Interstial.addAdImage");

        // Three close buttons are built: one above the image at the right, one beside it and one
        // centred below it; the switch below hides all but one.
        ImageView closeImage = new ImageView(context);
        Bitmap cp_close = AdUtil.loadResourceBitmap("ad_close_2.png");
        closeImage.setImageBitmap(cp_close);
        LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams((int) (31 * displayMetrics.density), (int) (31 * displayMetrics.density));
        hb.rightMargin = (int) (15 * displayMetrics.density);
        hb.bottomMargin = (int) (3 * displayMetrics.density);
        hb.gravity = Gravity.RIGHT;

        ImageView floatCloseButtonY = new ImageView(context);
        Bitmap btmap_close = AdUtil.loadResourceBitmap("lp_close_btn.png");
        floatCloseButtonY.setImageBitmap(btmap_close);
        RelativeLayout.LayoutParams bt_lps;
        bt_lps = new RelativeLayout.LayoutParams((int) (30 * displayMetrics.density), (int) (30 * displayMetrics.density));
        bt_lps.addRule(RelativeLayout.RIGHT_OF, imageViewLayout.getId());

        ImageView closeImageY = new ImageView(context);
        closeImageY.setImageBitmap(cp_close);
        LinearLayout.LayoutParams bt_lpsy = new LinearLayout.LayoutParams((int) (31 * displayMetrics.density), (int) (31 * displayMetrics.density));
        bt_lpsy.topMargin = (int) (30 * displayMetrics.density);
        bt_lpsy.gravity = Gravity.CENTER_HORIZONTAL;

        // Order in this vertical layout: top close button, image row, bottom close button.
        layout.addView(imageViewLayout, imageLp);
        layout.addView(floatCloseButtonY, bt_lps);
        this.addView(closeImage, hb);
        this.addView(layout, layoutLp);

        this.addView(closeImageY, bt_lpsy);

        AdLog.debug("Interstial.closeImage");
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                close();
            }
        });
        floatCloseButtonY.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                close();
            }
        });
        closeImageY.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                close();
            }
        });

        // Style 100 and any unlisted style keep the top button, 101 the side one, 102 the bottom
        // one. In the 100 and default cases the side button is INVISIBLE rather than GONE, so it
        // still takes its 30 dp beside the image.
        switch (adStyle) {
            case 100:
                floatCloseButtonY.setVisibility(View.INVISIBLE);
                closeImageY.setVisibility(View.GONE);
                break;
            case 101:
                closeImage.setVisibility(View.GONE);
                closeImageY.setVisibility(View.GONE);
                break;
            case 102:
                closeImage.setVisibility(View.GONE);
                floatCloseButtonY.setVisibility(View.GONE);
                break;
            default:
                floatCloseButtonY.setVisibility(View.INVISIBLE);
                closeImageY.setVisibility(View.GONE);
                break;
        }

        ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rootLp.gravity = Gravity.CENTER;
        // shift vertically so the image stays centred despite the close button above or below it
        int topOffset;
        // At density 2, adStyle 3 turns 30 and 31 dp into 60 and 62 px, giving an offset of 61 px
        // for an even height; adStyle 1 uses 6 and 62 px and gives −34 px. Other styles get no
        // shift.
        if (this.adStyle == 3) {
            int height = layoutLp.height;
            float density = displayMetrics.density;
            topOffset = ((int) (30 * density) + height + (int) (density * 31)) / 2 - height / 2;
        } else if (this.adStyle == 1) {
            int height = layoutLp.height;
            float density = displayMetrics.density;
            topOffset = height / 2 - (height + (int) (3 * density) + (int) (density * 31)) / 2;
        } else {
            topOffset = 0;
        }
        rootLp.topMargin = topOffset;
        // Focus lets onKeyDown receive the back key, since this view is not inside a popup.
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Added directly to the decor view, centred, which is why close and not dismiss tears it
        // down.
        root.addView(this, rootLp);

        return true;
    }

    /**
     * Builds a card with a title row (round logo, title, label at the right), the image, and a
     * description row with the action image, plus the close button, in the centred popup of
     * showAdStyle106. Guards, load fallback, click and dismiss handling match that method.
     */
    public void showAdStyle103(boolean isPortrary) {

        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return;
            } else {
                if (!showing) {
                    firstShowTime = System.currentTimeMillis();
                }
                showing = true;
                lastActiveTime = System.currentTimeMillis();
            }
        }

        adStyle = 103;
        visible = true;
        if (bitmap != null) {
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;
            final Context context = getContext();
            imageView = new ImageView(context);
            if (isPortrary) {
                adView.getListener().onAdShow();
            }
            if (isPortrary) {
                nativeAd.reportShow(getContext());
            }
            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout adLayer = new LinearLayout(this.context);
            adLayer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams adLayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adLayer.setLayoutParams(adLayerParams);

            LinearLayout forBackLayer = new LinearLayout(this.context);
            forBackLayer.setOrientation(LinearLayout.VERTICAL);
            AdUtil.applyWhiteRoundBox(this.context, forBackLayer);

            LinearLayout.LayoutParams ha = new LinearLayout.LayoutParams((int) (275.6 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            ha.gravity = Gravity.TOP;
            ha.setMargins(0, (int) (topMarginDp * DeviceUtil.getMetrics(context).density), -(int) (rightMarginDp * DeviceUtil.getMetrics(context).density), 0);
            forBackLayer.setLayoutParams(ha);
            // Top padding is 10.67 dp and bottom 13.3 dp; the right side has none, as in the other
            // cards.
            forBackLayer.setPadding((int) (15.3 * DeviceUtil.getMetrics(context).density), (int) (10.67 * DeviceUtil.getMetrics(context).density), 0, (int) (13.3 * DeviceUtil.getMetrics(context).density));


            // The title row spans the card's width and sits 6.67 dp above the image.
            RelativeLayout titleLayout = new RelativeLayout(this.context);
            LinearLayout.LayoutParams titleLayoutLps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleLayoutLps.setMargins(0, 0, 0, (int) (6.67 * DeviceUtil.getMetrics(context).density));
            titleLayout.setLayoutParams(titleLayoutLps);

            int imageViewWidth = (int) (245 * DeviceUtil.getMetrics(context).density);
            AdLog.debug("bitmap: w: " + bitmap.getWidth() + "  h: " + bitmap.getHeight());
            bitmap = AdUtil.extractThumbnail(bitmap, imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageViewParams.gravity = Gravity.LEFT;
            imageView.setLayoutParams(imageViewParams);

            if (logoBitmap != null) {
                iconView = new ImageView(this.context);
                // The circle copy replaces logoBitmap, so a rebuild converts the already converted
                // image again.
                logoBitmap = AdUtil.toCircleBitmap(logoBitmap);
                iconView.setImageBitmap(logoBitmap);

                RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams((int) (28 * DeviceUtil.getMetrics(context).density), (int) (28 * DeviceUtil.getMetrics(context).density));
                iconViewParams.setMargins(0, 0, (int) (10 * DeviceUtil.getMetrics(context).density), 0);
                iconViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconView.setLayoutParams(iconViewParams);
                titleLayout.addView(iconView);

                // The id is set after adding but before layout, and the title's RIGHT_OF rule
                // reads it below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    iconView.setId(AdUtil.generateViewId());
                } else {
                    iconView.setId(View.generateViewId());
                }
            }

            TextView textView = new TextView(this.context);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * DeviceUtil.getMetrics(context).density));
            textView.setTextColor(Color.parseColor("#222222"));
            // The title is 142 dp wide next to the logo and 180 dp without it.
            int bt_width = logoBitmap != null ? (int) (142 * DeviceUtil.getMetrics(context).density)
                    : (int) (142 * DeviceUtil.getMetrics(context).density) + (int) (38 * DeviceUtil.getMetrics(context).density);
            RelativeLayout.LayoutParams adDetailTvParams = new RelativeLayout.LayoutParams(bt_width, LinearLayout.LayoutParams.WRAP_CONTENT);
            adDetailTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // logoBitmap being set means iconView was made in this build, so its id is the current
            // one.
            if (logoBitmap != null && iconView != null) {
                adDetailTvParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
            } else {
                adDetailTvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            adDetailTvParams.addRule(RelativeLayout.BELOW);
            textView.setLayoutParams(adDetailTvParams);
            titleLayout.addView(textView);

            ImageView ad_logo = new ImageView(this.context);
            Bitmap adTxtBitmap = AdUtil.loadResourceBitmap("cp_ad_txt.png");
            RelativeLayout.LayoutParams ad_iconLayoutParams = new RelativeLayout.LayoutParams((int) (31.67 * DeviceUtil.getMetrics(context).density), (int) (18 * DeviceUtil.getMetrics(context).density));
            ad_iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The label keeps 15.3 dp from the right edge, since the card has no right padding.
            ad_iconLayoutParams.setMargins(0, 0, (int) (15.3 * DeviceUtil.getMetrics(context).density), 0);
            ad_logo.setImageBitmap(adTxtBitmap);
            ad_logo.setLayoutParams(ad_iconLayoutParams);
            titleLayout.addView(ad_logo);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countdownParams.gravity = Gravity.LEFT;
            countdownParams.bottomMargin = (int) ((8 - topMarginDp) * DeviceUtil.getMetrics(context).density);
            countdownView.setLayoutParams(countdownParams);

            forBackLayer.addView(titleLayout);
            forBackLayer.addView(imageView);

            RelativeLayout txtLayout = new RelativeLayout(this.context);
            LinearLayout.LayoutParams txtLayoutParamsL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The description row sits 10.67 dp below the image with a 15.3 dp right margin for
            // the same reason.
            txtLayoutParamsL.setMargins(0, (int) (10.67 * DeviceUtil.getMetrics(context).density), (int) (15.3 * DeviceUtil.getMetrics(context).density), 0);
            txtLayout.setLayoutParams(txtLayoutParamsL);

            TextView descriptionView = new TextView(this.context);
            descriptionView.setSingleLine();
            descriptionView.setEllipsize(TextUtils.TruncateAt.END);
            descriptionView.setText(description);
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (10 * DeviceUtil.getMetrics(context).density));
            descriptionView.setTextColor(Color.parseColor("#444444"));
            // At 160 dp the description stays clear of the 45 dp action image at the right of the
            // 245 dp row.
            RelativeLayout.LayoutParams adDesParams = new RelativeLayout.LayoutParams((int) (160 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            adDesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            adDesParams.addRule(RelativeLayout.CENTER_VERTICAL);
            descriptionView.setLayoutParams(adDesParams);
            txtLayout.addView(descriptionView);


            ImageView clickImage = new ImageView(this.context);
            switch (interactionType) {
                case 1:
                case 5:
                    clickImage.setImageBitmap(AdUtil.loadResourceBitmap("cp_click_lp.png"));
                    break;
                case 2:
                case 3:
                    clickImage.setImageBitmap(AdUtil.loadResourceBitmap("cp_click_down.png"));
                    break;
            }
            RelativeLayout.LayoutParams btLayoutParams = new RelativeLayout.LayoutParams((int) (45 * DeviceUtil.getMetrics(context).density), (int) (19 * DeviceUtil.getMetrics(context).density));
            btLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            clickImage.setLayoutParams(btLayoutParams);
            txtLayout.addView(clickImage);

            forBackLayer.addView(txtLayout);

            forBackLayer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClickInfo coordinateInfo = new ClickInfo(
                                (int) downX, (int) downY,
                                (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                                showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));

                        AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(
                                        getContext(),
                                        nativeAd.getMaterial(),
                                        coordinateInfo));
                    } catch (Exception e) {
                        AdLog.logError(e);
                    }
                }
            });
            adLayer.addView(forBackLayer);

            ImageView closeImage = new ImageView(this.context);
            closeImage.bringToFront();
            Bitmap cp_close = AdUtil.loadResourceBitmap("cp_close.png");
            closeImage.setImageBitmap(cp_close);
            int size = this.closeSize;
            LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams((int) (size * DeviceUtil.getMetrics(context).density), (int) (size * DeviceUtil.getMetrics(context).density));
            hb.gravity = Gravity.TOP;
            adLayer.addView(closeImage, hb);

            if (showCountdown) {
                this.addView(countdownView);
            }
            this.addView(adLayer);

            AdLog.debug("Interstial.closeImage");

            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss(false);
                    adStyle = 1;
                }
            });


            double closeOffsetDp = popupOffsetDp;

            final Activity activity = (Activity) context;
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            dimWindow(activity);
            int offset = (int) (closeOffsetDp * DeviceUtil.getMetrics(context).density);
            RelativeLayout hd = new RelativeLayout(context);

            hd.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams ze = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ze.addRule(RelativeLayout.CENTER_IN_PARENT);
            ze.setMargins(offset, 0, 0, 0);
            setLayoutParams(ze);
            hd.addView(this);

            popupWindow = new PopupWindow(hd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!ignoreDismiss)
                        dismiss(true);
                    restoreWindow(activity);
                }
            });
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });

            setPopupTouchModal(popupWindow, false);
            try {
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                showTime = System.currentTimeMillis();
                // The first countdown tick follows 200 ms after the popup appears.
                if (showCountdown) {
                    adView.mHandler.postDelayed(countdownTask, 200);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
            ignoreDismiss = false;
        } else {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
        }
    }


    /**
     * Ticks once a second on adView's handler: shows the current value, decrements it and reposts
     * itself while it is above −1, then calls adView.closePopAds. With the default 5 the first
     * tick, 200 ms after the show, displays 5, and the sixth, about 5.2 s after the show, displays
     * 0 and closes.
     */
    Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            if (countdownView != null) {
                // The number is written followed by the same fixed suffix as in
                // createCountdownView.
                countdownView.setText(countdown + "秒后自动关闭");
            }
            countdown--;

            if (null != adView) {
                if (countdown > -1) {
                    // Removing first keeps a single tick queued even if the task was posted twice.
                    adView.mHandler.removeCallbacks(countdownTask);
                    adView.mHandler.postDelayed(countdownTask, 1000);
                } else {
                    // No tick is posted after this one; countdown stays at −1 until dismiss resets
                    // it to defaultCountdown.
                    adView.closePopAds();
                }
            }

        }

    };

    /**
     * Set by onConfigurationChanged while it dismisses the old popup, so the dismiss listener
     * skips dismiss(true); each styled build resets it to false.
     */
    private boolean ignoreDismiss = false;
    /**
     * Close button side in dp for the card layouts; set by setSmallClose.
     */
    int closeSize = 30;

    /**
     * Chooses normal or small close-button geometry; small halves the size and the margins. Values
     * are read when a layout is built, so this must be called before the show it should affect.
     */
    public void setSmallClose(boolean isSmallClose) {
        if (!isSmallClose) {
            closeSize = 30;
            topMarginDp = 15;
            rightMarginDp = 20;
            popupOffsetDp = 5;
        } else {
            closeSize = 15;
            topMarginDp = 7.5;
            rightMarginDp = 7.5;
            popupOffsetDp = 3.75;
        }
    }

    /**
     * Resets the Activity window's alpha to fully opaque.
     */
    private void restoreWindow(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Makes the whole Activity window 40% opaque while the ad is shown; restoreWindow undoes it.
     */
    private void dimWindow(Activity activity) {

        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.4f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Tears down a popup layout and resets the show state. Close buttons and onDestroy pass false:
     * the popup is dismissed and its listener calls back with true, which reports onAdDismissed;
     * that call does not dismiss the popup again.
     */
    public void dismiss(boolean goBackAdClick) {
        try {
            adView.mHandler.removeCallbacks(countdownTask);
            countdown = defaultCountdown;
            // With contentReady false no layout of this show was built, so there is no popup of it
            // to dismiss.
            if (null != popupWindow && !goBackAdClick && contentReady) {
                popupWindow.dismiss();
            }

            // Same removal and detaching as in close.
            removeAllViews();
            try {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }

            // The next show needs a new load, as after close.
            bitmap = null;
            showing = false;
            if (goBackAdClick) {
                adView.getListener().onAdDismissed();
            }
            adStyle = 1;

            contentReady = false;
            // visible is cleared only here, so after this onConfigurationChanged no longer treats
            // the ad as a popup layout.
            visible = false;
        } catch (Exception e) {
            AdLog.logException(e);
        }

    }

    // PopupWindow.setTouchModal is hidden API, so it is invoked via reflection
    public static void setPopupTouchModal(PopupWindow popupWindow, boolean touchModal) {
        // Returns quietly for null; any reflection failure, such as the method being absent, is
        // printed and ignored.
        if(null == popupWindow) {
            return;
        }
        Method method = null;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void noOp() {

    }

    /**
     * Logo image of the accepted ad; each layout checks it for null and then uses its no-icon
     * variant.
     */
    private Bitmap logoBitmap;

    /**
     * Icon view of the latest build; its id anchors RIGHT_OF rules for the text next to it.
     */
    private ImageView iconView = null;

    // fits the ad image into three quarters of the screen, shrinking by 10% steps
    private void fitToScreen(Context ctx, Bitmap bitmap) {
        // Orientation 1 is portrait and 2 landscape in Configuration; any other value leaves
        // scaledWidth and scaledHeight as they were.
        int orientation = ctx.getResources().getConfiguration().orientation;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int screenWith = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Portrait example: screen 1080×1920 and a 400×800 image give 810×1620, above the 1440
        // limit, then 729×1458 and 656×1312, where the loop stops. Each step truncates, so the
        // ratio drifts slightly.
        if (orientation == 1) {
            double scaled = screenWith * 0.75;
            scaledWidth = (int) scaled;
            scaledHeight = (int) (scaled * h / w);
            while (true) {
                if (scaledHeight > (int) (screenHeight * 0.75)) {
                    scaledWidth = (int) (scaledWidth * 0.9);
                    scaledHeight = (int) (scaledHeight * 0.9);
                } else {
                    break;
                }
            }
            return;
        }
        if (orientation == 2) {
            // Landscape takes the shorter screen side for the height and the longer one for the
            // width limit. Screen 1920×1080 and an 800×300 image give 2160×810, then four steps
            // down to 1416×531.
            int maxTemp = screenWith > screenHeight ? screenWith : screenHeight;
            int minTemp = screenWith < screenHeight ? screenWith : screenHeight;
            double scaled = minTemp * 0.75;
            scaledHeight = (int) scaled;
            scaledWidth = (int) (scaled * w / h);
            while (true) {
                if (scaledWidth > (int) (maxTemp * 0.75)) {
                    scaledHeight = (int) (scaledHeight * 0.9);
                    scaledWidth = (int) (scaledWidth * 0.9);
                } else {
                    break;
                }
            }
            return;
        }

    }

    /**
     * Builds the image-only layout with three close buttons, like showWithCloseButtons, but inside
     * the centred popup with dimming; style decides which close button stays. Its buttons call
     * dismiss(false), and no countdown is started.
     */
    public void showWithStyle(boolean isPortrary, int style) {
        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return;
            } else {
                if (!showing) {
                    firstShowTime = System.currentTimeMillis();
                }
                showing = true;
                lastActiveTime = System.currentTimeMillis();

            }
        }

        adStyle = style;
        visible = true;
        if (bitmap != null) {
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;

            Context ctx = getContext();
            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams selfParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These params are replaced by the wrapper's RelativeLayout params further down.
            this.setLayoutParams(selfParams);
            this.setBackgroundColor(Color.TRANSPARENT);

            imageView = new ImageView(ctx);

            ImageView close = new ImageView(ctx);
            Bitmap cp_close = AdUtil.loadResourceBitmap("ad_close.png");
            close.setImageBitmap(cp_close);

            ImageView buttonClose = new ImageView(ctx);
            Bitmap btmap_close = AdUtil.loadResourceBitmap("lp_close_btn.png");
            buttonClose.setImageBitmap(btmap_close);

            ImageView closeY = new ImageView(ctx);
            closeY.setImageBitmap(cp_close);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClickInfo coordinateInfo = new ClickInfo(
                                (int) downX, (int) downY,
                                (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                                showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));


                        AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(
                                        getContext(),
                                        nativeAd.getMaterial(),
                                        coordinateInfo));
                    } catch (Exception e) {
                        AdLog.logError(e);
                    }

                }
            });

            if (isPortrary) {
                adView.getListener().onAdShow();
            }

            if (isPortrary) {
                nativeAd.reportShow(getContext());
            }
            RelativeLayout.LayoutParams imageLp;
            // Portrait sizing matches showWithCloseButtons; landscape uses half the screen height,
            // so 1080 px high and a 600×300 image give 1080×540.
            if (AdUtil.isPortrait(adView.getContext())) {
                imageLp = new RelativeLayout.LayoutParams((displayMetrics.widthPixels * 3 / 4),
                        (bitmap.getHeight() * (displayMetrics.widthPixels * 3 / 4) / bitmap.getWidth()));
            } else {
                imageLp = new RelativeLayout.LayoutParams((displayMetrics.heightPixels * 1 / 2 * bitmap.getWidth()) / bitmap.getHeight(),
                        displayMetrics.heightPixels * 1 / 2);
            }

            imageLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageLp.topMargin = (int) (30 * displayMetrics.density);
            // The resized copy replaces bitmap and only the rounded copy is shown, as in
            // showWithCloseButtons.
            bitmap = AdUtil.extractThumbnail(bitmap, imageLp.width, imageLp.height);
            Bitmap roundedBitmap = AdUtil.roundBitmap(bitmap, (int) (10 * displayMetrics.density));
            imageView.setImageBitmap(roundedBitmap);

            RelativeLayout layout = new RelativeLayout(ctx);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layout.setId(AdUtil.generateViewId());
            } else {
                layout.setId(View.generateViewId());
            }
            layout.addView(imageView, lp1);

            RelativeLayout RLayout = new RelativeLayout(ctx);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Bitmap logo = AdUtil.loadResourceBitmap("adicon.png");
            ImageView line = new ImageView(ctx);
            line.setImageBitmap(logo);
            int logoWidth = AdRequestBuilder.dipToPx(ctx, (float) (logo.getWidth() / 1.5));
            int logoHeight = AdRequestBuilder.dipToPx(ctx, (float) (logo.getHeight() / 1.5));
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(logoWidth, logoHeight);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            line.setLayoutParams(lp2);
            layout.addView(line, lp2);
            AdLog.debug("Interstial.addAdImage");

            LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams((int) (31 * displayMetrics.density), (int) (31 * displayMetrics.density));
            hb.gravity = Gravity.RIGHT;
            hb.rightMargin = (int) (15 * displayMetrics.density);
            hb.bottomMargin = (int) (3 * displayMetrics.density);

            RelativeLayout.LayoutParams bt_lps;
            bt_lps = new RelativeLayout.LayoutParams((int) (30 * displayMetrics.density), (int) (30 * displayMetrics.density));
            // The side button sits to the right of the image container, whose id is set above.
            bt_lps.addRule(RelativeLayout.RIGHT_OF, layout.getId());

            LinearLayout.LayoutParams bt_lpsy = new LinearLayout.LayoutParams((int) (31 * displayMetrics.density), (int) (31 * displayMetrics.density));
            bt_lpsy.topMargin = (int) (30 * displayMetrics.density);
            bt_lpsy.gravity = Gravity.CENTER_HORIZONTAL;

            RLayout.addView(layout, imageLp);
            RLayout.addView(buttonClose, bt_lps);

            this.addView(close, hb);
            this.addView(RLayout, params2);
            this.addView(closeY, bt_lpsy);

            AdLog.debug("Interstial.closeImage");

            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss(false);
                }
            });
            buttonClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss(false);
                }
            });
            closeY.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss(false);
                }
            });

            // Same button selection as in showWithCloseButtons.
            switch (adStyle) {
                case 100:
                    buttonClose.setVisibility(View.INVISIBLE);
                    closeY.setVisibility(View.GONE);
                    break;
                case 101:
                    close.setVisibility(View.GONE);
                    closeY.setVisibility(View.GONE);
                    break;
                case 102:
                    close.setVisibility(View.GONE);
                    buttonClose.setVisibility(View.GONE);
                    break;
                default:
                    buttonClose.setVisibility(View.INVISIBLE);
                    closeY.setVisibility(View.GONE);
                    break;
            }

            // shift vertically so the image stays centred despite the close button above or below it
            int topOffset;
            if (adStyle == 3) {
                int height = params2.height;
                float density = displayMetrics.density;
                topOffset = ((int) (30 * density) + height + (int) (density * 31)) / 2 - height / 2;
            } else if (adStyle == 1) {
                int height = params2.height;
                float density = displayMetrics.density;
                topOffset = height / 2 - (height + (int) (density * 3) + (int) (density * 31)) / 2;
            } else {
                topOffset = 0;
            }

            final Activity activity = (Activity) ctx;

            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            dimWindow(activity);
            RelativeLayout hd = new RelativeLayout(ctx);
            hd.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams ze = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ze.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The vertical offset is set as this view's top margin inside the wrapper, where the
            // card layouts set popupOffsetDp as a left margin.
            ze.setMargins(0, topOffset, 0, 0);
            setLayoutParams(ze);
            hd.addView(this);

            popupWindow = new PopupWindow(hd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!ignoreDismiss)
                        dismiss(true);
                    restoreWindow(activity);
                }
            });
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });

            setPopupTouchModal(popupWindow, false);
            try {
                // Unlike the card layouts, no countdown is posted here.
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                showTime = System.currentTimeMillis();
            } catch (Exception e) {
                AdLog.logException(e);
            }
            ignoreDismiss = false;

        } else {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
        }
    }

    /**
     * Builds a card that holds only the image, with the label at its bottom-left, plus the close
     * button, in the centred popup of showAdStyle106. Guards, load fallback, click and dismiss
     * handling match that method.
     */
    public void showAdStyle105(boolean isPortrary) {
        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return;
            } else {
                if (!showing) {
                    firstShowTime = System.currentTimeMillis();
                }
                showing = true;
                lastActiveTime = System.currentTimeMillis();
            }
        }

        adStyle = 105;
        visible = true;
        if (bitmap != null) {
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;
            final Context context = getContext();
            imageView = new ImageView(context);
            if (isPortrary) {
                adView.getListener().onAdShow();
            }
            if (isPortrary) {
                nativeAd.reportShow(getContext());
            }
            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout adLayer = new LinearLayout(this.context);
            adLayer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams adLayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adLayer.setLayoutParams(adLayerParams);

            LinearLayout forBackLayer = new LinearLayout(this.context);
            forBackLayer.setOrientation(LinearLayout.VERTICAL);
            AdUtil.applyWhiteRoundBox(this.context, forBackLayer);

            LinearLayout.LayoutParams ha = new LinearLayout.LayoutParams((int) (275.6 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            ha.gravity = Gravity.TOP;
            ha.setMargins(0, (int) (topMarginDp * DeviceUtil.getMetrics(context).density), -(int) (rightMarginDp * DeviceUtil.getMetrics(context).density), 0);
            forBackLayer.setLayoutParams(ha);
            // Top and bottom padding are both 15.3 dp; there is no title or description row.
            forBackLayer.setPadding((int) (15.3 * DeviceUtil.getMetrics(context).density), (int) (15.3 * DeviceUtil.getMetrics(context).density), 0, (int) (15.3 * DeviceUtil.getMetrics(context).density));

            int imageViewWidth = (int) (245 * DeviceUtil.getMetrics(context).density);
            AdLog.debug("bitmap: w: " + bitmap.getWidth() + "  h: " + bitmap.getHeight());
            // Same 245 dp resize at the image's ratio; the copy replaces bitmap.
            bitmap = AdUtil.extractThumbnail(bitmap, imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageView.setImageBitmap(bitmap);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(imageViewParams);
            RelativeLayout imageLayout = new RelativeLayout(this.context);
            // The wrapper matches the image size so the label can overlay it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageViewWidth, (int) (imageViewWidth * ((float) bitmap.getHeight() / bitmap.getWidth())));
            imageLayout.setLayoutParams(layoutParams);
            imageLayout.addView(imageView);
            ImageView ad_logo = new ImageView(this.context);
            Bitmap adTxtBitmap = AdUtil.loadResourceBitmap("cp_ad_txt2.png");
            RelativeLayout.LayoutParams ad_iconLayoutParams = new RelativeLayout.LayoutParams((int) (31.67 * DeviceUtil.getMetrics(context).density), (int) (18 * DeviceUtil.getMetrics(context).density));
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The label sits 4 dp in from the left and bottom of the picture.
            ad_iconLayoutParams.setMargins((int) (4 * DeviceUtil.getMetrics(context).density), 0, 0, (int) (4 * DeviceUtil.getMetrics(context).density));
            ad_logo.setImageBitmap(adTxtBitmap);
            ad_logo.setLayoutParams(ad_iconLayoutParams);
            imageLayout.addView(ad_logo);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countdownParams.gravity = Gravity.LEFT;
            countdownParams.bottomMargin = (int) ((8 - topMarginDp) * DeviceUtil.getMetrics(context).density);
            countdownView.setLayoutParams(countdownParams);

            forBackLayer.addView(imageLayout);

            // Same click data and show-delay calculation as the other cards.
            forBackLayer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClickInfo coordinateInfo = new ClickInfo(
                                (int) downX, (int) downY,
                                (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                                showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));

                        AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(
                                        getContext(),
                                        nativeAd.getMaterial(),
                                        coordinateInfo));
                    } catch (Exception e) {
                        AdLog.logError(e);
                    }
                }
            });
            adLayer.addView(forBackLayer);

            ImageView closeImage = new ImageView(this.context);
            closeImage.bringToFront();
            Bitmap cp_close = AdUtil.loadResourceBitmap("cp_close.png");
            closeImage.setImageBitmap(cp_close);
            int size = this.closeSize;
            LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams((int) (size * DeviceUtil.getMetrics(context).density), (int) (size * DeviceUtil.getMetrics(context).density));
            hb.gravity = Gravity.TOP;
            adLayer.addView(closeImage, hb);

            if (showCountdown) {
                this.addView(countdownView);
            }
            this.addView(adLayer);

            AdLog.debug("Interstial.closeImage");

            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss(false);
                    adStyle = 1;
                }
            });


            double closeOffsetDp = popupOffsetDp;

            final Activity activity = (Activity) context;
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            dimWindow(activity);
            int offset = (int) (closeOffsetDp * DeviceUtil.getMetrics(context).density);
            RelativeLayout hd = new RelativeLayout(context);

            hd.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams ze = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ze.addRule(RelativeLayout.CENTER_IN_PARENT);
            ze.setMargins(offset, 0, 0, 0);
            setLayoutParams(ze);
            hd.addView(this);

            popupWindow = new PopupWindow(hd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!ignoreDismiss)
                        dismiss(true);
                    restoreWindow(activity);
                }
            });
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });

            setPopupTouchModal(popupWindow, false);
            try {
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                showTime = System.currentTimeMillis();
                // The first countdown tick follows 200 ms after the popup appears.
                if (showCountdown && adView != null) {
                    adView.mHandler.postDelayed(countdownTask, 200);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
            ignoreDismiss = false;
        } else {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
        }
    }

    /**
     * Makes the countdown label with the current countdown value and a fixed suffix, 12 dp text in
     * white at 0xCC alpha, about 80%. If constructing the TextView throws, null is returned; a
     * later failure returns the partly set label.
     */
    public TextView createCountdownView(Context context) {
        TextView tv = null;
        try {
            tv = new TextView(context);
            tv.setText(countdown + "秒后自动关闭");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * DeviceUtil.getMetrics(context).density));
            tv.setTextColor(0xCCFFFFFF);
        } catch (Exception e) {
            AdLog.logException(e);
        }
        return tv;
    }


    /**
     * Shows a banner across the bottom of the screen: the image, a title row with the label, and a
     * close button over the banner's top-right corner, in a popup as wide as the screen. Guards,
     * load fallback and dismiss handling match the card layouts.
     */
    public void showBannerStyle109(boolean isPortrary) {
        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return;
            } else {
                if (!showing) {
                    firstShowTime = System.currentTimeMillis();
                }
                showing = true;
                lastActiveTime = System.currentTimeMillis();
            }
        }

        adStyle = 109;
        visible = true;
        if (bitmap != null) {
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;
            final Context context = getContext();
            imageView = new ImageView(context);
            if (isPortrary) {
                adView.getListener().onAdShow();
            }
            if (isPortrary) {
                nativeAd.reportShow(getContext());
            }

            Bitmap titleBackBitmap = AdUtil.loadResourceBitmap("ad_banner_back.png");
            // Density and width come from DeviceUtil at build time, not from displayMetrics.
            final float density = DeviceUtil.getMetrics(context).density;
            final int phoneWidth = DeviceUtil.getMetrics(context).widthPixels;

            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout linear = new LinearLayout(this.context);
            linear.setOrientation(LinearLayout.VERTICAL);

            int imageViewHeight = -1;

            // banner height follows the configured size of this slot, 800x120 by default
            JSONObject obj = AdRequestBuilder.adConfigs.get(this.slotKey);
            if (null != obj) {
                int w = 800;
                int h = 120;
                w = obj.optInt("width", w);
                h = obj.optInt("height", h);
                // The image height follows the configured ratio: a 1080 px wide screen at density
                // 3 loses 75 px to side margins, and 1005 × 120/800 gives 150 px. Without a config
                // the same 0.15 ratio is used.
                imageViewHeight = (int)( (phoneWidth - (int) (25.3 * density)) * ((float) h / w) );
            } else {
                imageViewHeight = (int)( (phoneWidth - (int) (25.3 * density)) * (0.15f) );
            }
            final int linearWidth = phoneWidth;
            // The banner is the image height plus 50 dp for its margins and title row, 300 px in
            // the example above.
            final int linearHeight = imageViewHeight + (int) (50 * density);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(linearWidth, linearHeight);
            linearParams.gravity = Gravity.TOP;
            linearParams.topMargin = (int) (5.67 * density);
            linear.setLayoutParams(linearParams);
            // The outer row is tall enough for the banner plus its 5.67 dp top margin; the close
            // button, top-aligned in that row, starts above the banner's edge.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(linearWidth, linearParams.topMargin + linearHeight));

            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                linear.setBackground(new BitmapDrawable(context.getResources(), titleBackBitmap));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                linear.setBackgroundDrawable(new BitmapDrawable(context.getResources(), titleBackBitmap));
            }
            // These give back the sizes computed above, 1005×150 px in the example.
            final int imageWidth = linearWidth - (int) (25.3 * density);
            final int imageHeight = linearHeight - (int) (50 * density);
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);

            imageViewParams.gravity = Gravity.LEFT;
            // A 12.67 dp left margin, about half of the 25.3 dp removed from the width, centres
            // the image; 20 dp above and 6 dp below.
            imageViewParams.setMargins(
                    (int) (12.67 * density),
                    (int) (20 * density),
                    0,
                    (int) (1 * 6 * density)
            );

            int newImageWidth = imageWidth;
            int newImageHeight = imageHeight;
            // The image is stretched to exactly that size without keeping its ratio, then rounded
            // at 5 dp using the owner's density; the result replaces bitmap.
            bitmap = AdUtil.roundBitmap(
                    Bitmap.createScaledBitmap(bitmap, newImageWidth, newImageHeight, true),
                    (int) (5 * DeviceUtil.getMetrics(this.adView.getMyContext()).density)
            );
            imageView.setImageBitmap(bitmap);
            imageView.setLayoutParams(imageViewParams);
            linear.addView(imageView);


            RelativeLayout btmLinear = new RelativeLayout(this.context);
            btmLinear.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            );
            TextView titleTextView = new TextView(this.context);
            titleTextView.setSingleLine();
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * density));
            titleTextView.setTextColor(Color.parseColor("#222222"));
            // The title takes half the banner width from the left, 12.67 dp in.
            RelativeLayout.LayoutParams titleTextViewParams = new RelativeLayout.LayoutParams(linearWidth * 1 / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            titleTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            titleTextViewParams.leftMargin = (int) (12.67 * density);
            titleTextView.setLayoutParams(titleTextViewParams);
            titleTextView.setText(title);
            btmLinear.addView(titleTextView);
            ImageView ad_logo = new ImageView(this.context);
            // This local holds the label image and shadows the field.
            Bitmap bitmap = AdUtil.loadResourceBitmap("cp_ad_txt.png");
            RelativeLayout.LayoutParams ad_iconLayoutParams = new RelativeLayout.LayoutParams((int) (31.67 * density), (int) (18 * density));
            ad_iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ad_iconLayoutParams.setMargins(0, 0, (int) (12.67 * density), 0);
            ad_logo.setImageBitmap(bitmap);
            ad_logo.setLayoutParams(ad_iconLayoutParams);
            btmLinear.addView(ad_logo);
            linear.addView(btmLinear);

            // The banner's close button is a fixed 30 dp; this local shadows the closeSize field,
            // so setSmallClose has no effect here.
            int closeSize = (int) (30 * density);
            ImageView closeImage = new ImageView(this.context);
            Bitmap cp_close = AdUtil.loadResourceBitmap("cp_close_banner.png");
            closeImage.setImageBitmap(cp_close);
            LinearLayout.LayoutParams closeImageLps = new LinearLayout.LayoutParams(closeSize, closeSize);
            closeImageLps.gravity = Gravity.TOP;
            // A negative left margin equal to its width pulls the button back over the banner's
            // right edge, since the banner already spans the full width.
            closeImageLps.leftMargin = -closeSize;
            closeImage.setLayoutParams(closeImageLps);
            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss(false);
                    adStyle = 1;
                }
            });

            linearLayout.addView(linear);
            linearLayout.addView(closeImage);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countdownParams.gravity = Gravity.LEFT;
            countdownParams.leftMargin = (int) (5 * density);
            countdownParams.bottomMargin = (int) (2.33 * density);
            countdownView.setLayoutParams(countdownParams);

            if (showCountdown) {
                this.addView(countdownView);
            }
            this.addView(linearLayout);

            // Clicking the banner body sends the click data as in the card layouts.
            linear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClickInfo coordinateInfo = new ClickInfo(
                                (int) downX, (int) downY,
                                (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                                showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));


                        AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(
                                        getContext(),
                                        nativeAd.getMaterial(),
                                        coordinateInfo));
                    } catch (Exception e) {
                        AdLog.logError(e);
                    }
                }
            });

            final Activity activity = (Activity) context;
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            dimWindow(activity);


            // The popup content is this view itself, screen wide and as tall as its content,
            // rather than a full-window wrapper.
            popupWindow = new PopupWindow(this, phoneWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!ignoreDismiss)
                        dismiss(true);
                    restoreWindow(activity);
                }
            });
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });

            setPopupTouchModal(popupWindow, false);
            try {
                // Anchored to the bottom of the decor view; the first countdown tick follows 200
                // ms after it appears.
                popupWindow.showAtLocation(root, Gravity.BOTTOM , 0, 0);
                showTime = System.currentTimeMillis();
                if (showCountdown && adView != null) {
                    adView.mHandler.postDelayed(countdownTask, 200);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
            ignoreDismiss = false;
        } else {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
        }
    }

    /**
     * Builds a card with an icon, title and description row at the top, the image, and a row with
     * the label at the left and the action image at the right, plus the close button, in the
     * centred popup of showAdStyle106. Guards, load fallback, click and dismiss handling match
     * that method.
     */
    public void showAdStyle108(boolean isPortrary) {
        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return;
            } else {
                if (!showing) {
                    firstShowTime = System.currentTimeMillis();
                }
                showing = true;
                lastActiveTime = System.currentTimeMillis();
            }
        }

        adStyle = 108;
        visible = true;
        if (bitmap != null) {
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;
            final Context context = getContext();
            imageView = new ImageView(context);
            if (isPortrary) {
                adView.getListener().onAdShow();
            }
            if (isPortrary) {
                nativeAd.reportShow(getContext());
            }

            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout adLayer = new LinearLayout(this.context);
            adLayer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams adLayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adLayer.setLayoutParams(adLayerParams);

            LinearLayout forBackLayer = new LinearLayout(this.context);
            forBackLayer.setOrientation(LinearLayout.VERTICAL);
            AdUtil.applyWhiteRoundBox(this.context, forBackLayer);

            LinearLayout.LayoutParams ha = new LinearLayout.LayoutParams((int) (275.6 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            ha.gravity = Gravity.TOP;
            ha.setMargins(0, (int) (topMarginDp * DeviceUtil.getMetrics(context).density), -(int) (rightMarginDp * DeviceUtil.getMetrics(context).density), 0);
            forBackLayer.setLayoutParams(ha);
            forBackLayer.setPadding((int) (15.3 * DeviceUtil.getMetrics(context).density), (int) (15.3 * DeviceUtil.getMetrics(context).density), 0, (int) (15.3 * DeviceUtil.getMetrics(context).density));

            int imageViewWidth = (int) (245 * DeviceUtil.getMetrics(context).density);
            AdLog.debug("bitmap: w: " + bitmap.getWidth() + "  h: " + bitmap.getHeight());
            // Same 245 dp resize at the image's ratio; the copy replaces bitmap.
            bitmap = AdUtil.extractThumbnail(bitmap, imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageViewParams.gravity = Gravity.LEFT;
            imageView.setLayoutParams(imageViewParams);

            ImageView ad_logo = new ImageView(this.context);
            Bitmap adTxtBitmap = AdUtil.loadResourceBitmap("cp_ad_txt.png");
            RelativeLayout.LayoutParams ad_iconLayoutParams = new RelativeLayout.LayoutParams((int) (31.67 * DeviceUtil.getMetrics(context).density), (int) (18 * DeviceUtil.getMetrics(context).density));
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ad_iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ad_logo.setImageBitmap(adTxtBitmap);
            ad_logo.setLayoutParams(ad_iconLayoutParams);

            RelativeLayout txtLayout = new RelativeLayout(this.context);
            LinearLayout.LayoutParams txtLayoutParamsL = new LinearLayout.LayoutParams((int) (245 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            // The top row keeps 10.7 dp above the image.
            txtLayoutParamsL.setMargins(0, 0, 0, (int) (10.7 * DeviceUtil.getMetrics(context).density));
            txtLayout.setLayoutParams(txtLayoutParamsL);

            iconView = new ImageView(this.context);
            if (logoBitmap != null) {
                // The logo is rounded only for display; unlike showAdStyle106, logoBitmap keeps
                // the fetched image.
                iconView.setImageBitmap(AdUtil.roundBitmap(logoBitmap, (int) (3.3 * DeviceUtil.getMetrics(context).density)));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    iconView.setId(AdUtil.generateViewId());
                } else {
                    iconView.setId(View.generateViewId());
                }
            }
            RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams((int) (29 * DeviceUtil.getMetrics(context).density), (int) (29 * DeviceUtil.getMetrics(context).density));
            iconViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconView.setLayoutParams(iconViewParams);
            if (logoBitmap != null) {
                txtLayout.addView(iconView);
            }


            LinearLayout forLogoBt = new LinearLayout(this.context);
            forLogoBt.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams forLogoLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (logoBitmap != null) {
                forLogoLayoutParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
                forLogoLayoutParams.setMargins((int) (12 * DeviceUtil.getMetrics(context).density), 0, 0, 0);
            } else {
                forLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            forLogoBt.setLayoutParams(forLogoLayoutParams);

            TextView textView = new TextView(this.context);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * DeviceUtil.getMetrics(context).density));
            textView.setTextColor(Color.parseColor("#222222"));

            TextView descriptionView = new TextView(this.context);
            descriptionView.setSingleLine();
            descriptionView.setEllipsize(TextUtils.TruncateAt.END);
            descriptionView.setText(description);
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (10 * DeviceUtil.getMetrics(context).density));
            descriptionView.setTextColor(Color.parseColor("#444444"));

            // The text is 194 dp wide beside the icon and 235 dp without it, e.g. 388 or 470 px at
            // density 2.
            int bt_width = logoBitmap != null ? (int) (194 * DeviceUtil.getMetrics(context).density)
                    : (int) (235 * DeviceUtil.getMetrics(context).density);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(bt_width, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(bt_width, LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.gravity = Gravity.LEFT;
            textViewParams.setMargins(0, 0, 0, (int) (5.7 * DeviceUtil.getMetrics(context).density));
            descriptionParams.gravity = Gravity.LEFT;
            textView.setLayoutParams(textViewParams);
            descriptionView.setLayoutParams(descriptionParams);


            forLogoBt.addView(textView);
            forLogoBt.addView(descriptionView);
            txtLayout.addView(forLogoBt);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countdownParams.gravity = Gravity.LEFT;
            countdownParams.bottomMargin = (int) ((8 - topMarginDp) * DeviceUtil.getMetrics(context).density);
            countdownView.setLayoutParams(countdownParams);

            // Order in the card: top row, image, then the row built next.
            forBackLayer.addView(txtLayout);
            forBackLayer.addView(imageView);

            RelativeLayout adLayer1 = new RelativeLayout(this.context);
            LinearLayout.LayoutParams adLayer1Params = new LinearLayout.LayoutParams((int) (245 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            // The bottom row sits 10.67 dp below the image and is 245 dp wide like the image.
            adLayer1Params.setMargins(0, (int) (10.67 * DeviceUtil.getMetrics(context).density), 0, 0);
            adLayer1.setLayoutParams(adLayer1Params);
            adLayer1.addView(ad_logo);
            AdLog.debug("is ad_txt ===null? " + "false");

            ImageView clickImage = new ImageView(this.context);
            Bitmap btBitmap = null;
            // Values other than 1, 2, 3 and 5 leave btBitmap null, so the action image stays
            // empty.
            switch (interactionType) {
                case 1:
                case 5:
                    btBitmap = (AdUtil.loadResourceBitmap("cp_click_lp.png"));
                    break;
                case 2:
                case 3:
                    btBitmap = (AdUtil.loadResourceBitmap("cp_click_down.png"));
                    break;
            }
            clickImage.setImageBitmap(btBitmap);
            RelativeLayout.LayoutParams btLayoutParams = new RelativeLayout.LayoutParams((int) (45 * DeviceUtil.getMetrics(context).density), (int) (19 * DeviceUtil.getMetrics(context).density));
            btLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            clickImage.setLayoutParams(btLayoutParams);
            adLayer1.addView(clickImage);
            forBackLayer.addView(adLayer1);

            // Same click data and show-delay calculation as the other cards.
            forBackLayer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClickInfo coordinateInfo = new ClickInfo(
                                (int) downX, (int) downY,
                                (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                                showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));

                        AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(
                                        getContext(),
                                        nativeAd.getMaterial(),
                                        coordinateInfo));
                    } catch (Exception e) {
                        AdLog.logError(e);
                    }
                }
            });
            adLayer.addView(forBackLayer);

            ImageView closeImage = new ImageView(this.context);
            closeImage.bringToFront();
            Bitmap cp_close = AdUtil.loadResourceBitmap("cp_close.png");
            closeImage.setImageBitmap(cp_close);
            int size = this.closeSize;
            LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams((int) (size * DeviceUtil.getMetrics(context).density), (int) (size * DeviceUtil.getMetrics(context).density));
            hb.gravity = Gravity.TOP;
            adLayer.addView(closeImage, hb);

            if (showCountdown) {
                this.addView(countdownView);
            }
            this.addView(adLayer);

            AdLog.debug("Interstial.closeImage");

            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss(false);
                    adStyle = 1;
                }
            });

            double closeOffsetDp = popupOffsetDp;

            final Activity activity = (Activity) context;
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            dimWindow(activity);
            int offset = (int) (closeOffsetDp * DeviceUtil.getMetrics(context).density);
            RelativeLayout hd = new RelativeLayout(context);

            hd.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams ze = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ze.addRule(RelativeLayout.CENTER_IN_PARENT);
            ze.setMargins(offset, 0, 0, 0);
            setLayoutParams(ze);
            hd.addView(this);

            // Popup setup, dismiss handling and timing match showAdStyle106.
            popupWindow = new PopupWindow(hd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!ignoreDismiss)
                        dismiss(true);
                    restoreWindow(activity);
                }
            });
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });

            setPopupTouchModal(popupWindow, false);
            try {
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                showTime = System.currentTimeMillis();
                if (showCountdown && adView != null) {
                    adView.mHandler.postDelayed(countdownTask, 200);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
            ignoreDismiss = false;
        } else {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
        }
    }

    /**
     * Builds a card with the image (label at its top-left), a row with the round logo and title,
     * and a full-width action image below, plus the close button, in the centred popup of
     * showAdStyle106. Guards, load fallback, click and dismiss handling match that method.
     */
    public void showAdStyle107(boolean isPortrary) {
        if (isPortrary) {
            if (contentReady) {
                lastActiveTime = System.currentTimeMillis();
                return;
            } else {
                if (!showing) {
                    firstShowTime = System.currentTimeMillis();
                }
                showing = true;
                lastActiveTime = System.currentTimeMillis();
            }
        }

        adStyle = 107;
        visible = true;
        if (bitmap != null) {
            initDisplayMetrics();
            AdLog.debug("bitmap != null");
            contentReady = true;
            final Context context = getContext();
            imageView = new ImageView(context);
            if (isPortrary) {
                adView.getListener().onAdShow();
            }
            if (isPortrary) {
                nativeAd.reportShow(getContext());
            }
            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout adLayer = new LinearLayout(this.context);
            adLayer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams adLayerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adLayer.setLayoutParams(adLayerParams);

            LinearLayout forBackLayer = new LinearLayout(this.context);
            forBackLayer.setOrientation(LinearLayout.VERTICAL);
            AdUtil.applyWhiteRoundBox(this.context, forBackLayer);

            LinearLayout.LayoutParams ha = new LinearLayout.LayoutParams((int) (275.6 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            ha.gravity = Gravity.TOP;
            ha.setMargins(0, (int) (topMarginDp * DeviceUtil.getMetrics(context).density), -(int) (rightMarginDp * DeviceUtil.getMetrics(context).density), 0);
            forBackLayer.setLayoutParams(ha);
            forBackLayer.setPadding((int) (15.3 * DeviceUtil.getMetrics(context).density), (int) (15.3 * DeviceUtil.getMetrics(context).density), 0, (int) (13.3 * DeviceUtil.getMetrics(context).density));

            int imageViewWidth = (int) (245 * DeviceUtil.getMetrics(context).density);
            AdLog.debug("bitmap: w: " + bitmap.getWidth() + "  h: " + bitmap.getHeight());
            // Same 245 dp resize at the image's ratio; the copy replaces bitmap.
            bitmap = AdUtil.extractThumbnail(bitmap, imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageView.setImageBitmap(bitmap);
            RelativeLayout.LayoutParams imageViewParams =  new RelativeLayout.LayoutParams(imageViewWidth, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * imageViewWidth));
            imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(imageViewParams);


            RelativeLayout imgLayout = new RelativeLayout(this.context);
            // The wrapper matches the image size so the label can overlay its top-left corner.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    imageViewWidth, (int) (imageViewWidth * ((float) bitmap.getHeight() / bitmap.getWidth()))
            );
            imgLayout.setLayoutParams(params);
            imgLayout.addView(imageView);

            ImageView ad_logo = new ImageView(this.context);
            Bitmap adTxtBitmap = AdUtil.loadResourceBitmap("cp_ad_txt2.png");
            RelativeLayout.LayoutParams ad_iconLayoutParams = new RelativeLayout.LayoutParams((int) (31.67 * DeviceUtil.getMetrics(context).density), (int) (18 * DeviceUtil.getMetrics(context).density));
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ad_iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ad_iconLayoutParams.setMargins((int) (4 * DeviceUtil.getMetrics(context).density), (int) (4 * DeviceUtil.getMetrics(context).density), 0, 0);
            ad_logo.setImageBitmap(adTxtBitmap);
            ad_logo.setLayoutParams(ad_iconLayoutParams);
            imgLayout.addView(ad_logo);

            iconView = new ImageView(this.context);
            if (logoBitmap != null) {
                // The circle copy is only displayed; logoBitmap keeps the fetched image.
                iconView.setImageBitmap(AdUtil.toCircleBitmap(logoBitmap));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    iconView.setId(AdUtil.generateViewId());
                } else {
                    iconView.setId(View.generateViewId());
                }
            }
            RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams((int) (28 * DeviceUtil.getMetrics(context).density), (int) (28 * DeviceUtil.getMetrics(context).density));
            iconViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconView.setLayoutParams(iconViewParams);

            RelativeLayout txtLayout = new RelativeLayout(this.context);
            LinearLayout.LayoutParams txtLayoutParams = new LinearLayout.LayoutParams((int) (245 * DeviceUtil.getMetrics(context).density), LinearLayout.LayoutParams.WRAP_CONTENT);
            txtLayoutParams.gravity = Gravity.LEFT;
            // The logo and title row keeps 10 dp above and 14.7 dp below.
            txtLayoutParams.setMargins(0, (int) (10 * DeviceUtil.getMetrics(context).density), 0, (int) (14.7 * DeviceUtil.getMetrics(context).density));
            txtLayout.setLayoutParams(txtLayoutParams);
            if (logoBitmap != null) {
                txtLayout.addView(iconView);
            }

            TextView textView = new TextView(this.context);
            // The title has no single-line limit here, so it can wrap.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (10 * DeviceUtil.getMetrics(context).density));
            textView.setTextColor(Color.parseColor("#444444"));
            RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            if (logoBitmap != null && iconView != null) {
                textViewParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
                textViewParams.setMargins((int) (12 * DeviceUtil.getMetrics(context).density), 0, 0, 0);
            } else {
                textViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            textView.setLayoutParams(textViewParams);
            txtLayout.addView(textView);

            countdownView = createCountdownView(context);
            LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            countdownParams.gravity = Gravity.LEFT;
            countdownParams.bottomMargin = (int) ((8 - topMarginDp) * DeviceUtil.getMetrics(context).density);
            countdownView.setLayoutParams(countdownParams);

            forBackLayer.addView(imgLayout);
            forBackLayer.addView(txtLayout);

            ImageView downImage = new ImageView(context);
            // interactionType 1 picks one action image and any other value the other; it spans the
            // card at 245×27.3 dp.
            downImage.setImageBitmap(interactionType == 1 ? AdUtil.loadResourceBitmap("down_action_1.png")
                    : AdUtil.loadResourceBitmap("down_action_2.png"));
            downImage.setLayoutParams(new LinearLayout.LayoutParams((int) (245 * DeviceUtil.getMetrics(context).density), (int) (27.3 * DeviceUtil.getMetrics(context).density)));
            forBackLayer.addView(downImage);

            // Same click data and show-delay calculation as the other cards.
            forBackLayer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ClickInfo coordinateInfo = new ClickInfo(
                                (int) downX, (int) downY,
                                (int) upX, (int) upY, getWidth(), getHeight(), upTime - downTime,
                                showTime - (firstShowTime >= requestTime ? firstShowTime : requestTime));

                        AdUtil.handleActionUrls(context, nativeAd.getMaterial(), coordinateInfo);
                        adView.getListener().onAdClick(
                                AdUtil.handleAction(
                                        getContext(),
                                        nativeAd.getMaterial(),
                                        coordinateInfo));
                    } catch (Exception e) {
                        AdLog.logError(e);
                    }
                }
            });
            adLayer.addView(forBackLayer);


            ImageView closeImage = new ImageView(this.context);
            closeImage.bringToFront();
            Bitmap cp_close = AdUtil.loadResourceBitmap("cp_close.png");
            closeImage.setImageBitmap(cp_close);
            int size = this.closeSize;
            LinearLayout.LayoutParams hb = new LinearLayout.LayoutParams((int) (size * DeviceUtil.getMetrics(context).density), (int) (size * DeviceUtil.getMetrics(context).density));
            hb.gravity = Gravity.TOP;
            adLayer.addView(closeImage, hb);

            if (showCountdown) {
                this.addView(countdownView);
            }
            this.addView(adLayer);

            AdLog.debug("Interstial.closeImage");

            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dismiss(false);
                    adStyle = 1;
                }
            });


            double closeOffsetDp = popupOffsetDp;

            final Activity activity = (Activity) context;
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            dimWindow(activity);
            int offset = (int) (closeOffsetDp * DeviceUtil.getMetrics(context).density);
            RelativeLayout hd = new RelativeLayout(context);

            hd.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams ze = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ze.addRule(RelativeLayout.CENTER_IN_PARENT);
            ze.setMargins(offset, 0, 0, 0);
            setLayoutParams(ze);
            hd.addView(this);

            // Popup setup, dismiss handling and timing match showAdStyle106.
            popupWindow = new PopupWindow(hd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!ignoreDismiss)
                        dismiss(true);
                    restoreWindow(activity);
                }
            });
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });

            setPopupTouchModal(popupWindow, false);
            try {
                popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                showTime = System.currentTimeMillis();
                if (showCountdown && adView != null) {
                    adView.mHandler.postDelayed(countdownTask, 200);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
            ignoreDismiss = false;
        } else {
            AdLog.debug("bitmap == null");
            if (!loading.get() && loadEnabled && null != adView) {
                adView.mHandler.post(loadTask);
            }
        }
    }
}
