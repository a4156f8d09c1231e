/*
 * A RelativeLayout that hosts one ad implementation and routes the host's calls to it. The
 * constructor turns the AdSize value into one concrete ad object; later show, load, close and
 * destroy calls check that same value before forwarding, so each call only acts on the ad type the
 * view was built for. Static methods hold process-wide state: preLoad sets appContext and device
 * data and should run before views are made. Other static setters write flags into helper classes,
 * and writeMsg/writeJsLog feed a log queue drained by a worker on MTHREADPOOL. The view also
 * records touch coordinates and times, and sizes banner layouts.
 */
package com.fenvezo.union;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fenvezo.union.core.BannerAd;
import com.fenvezo.union.core.InterstitialAdView;
import com.fenvezo.union.core.InterstitialAdView2;
import com.fenvezo.union.core.NativeBannerView;
import com.fenvezo.union.core.NativeSplashView;
import com.fenvezo.union.core.SplashAdView;
import com.fenvezo.union.core.VideoAd;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.CacheCleaner;
import com.fenvezo.union.util.DateFormats;
import com.fenvezo.union.util.DeviceUtil;
import com.fenvezo.union.util.LocationHelper;
import com.fenvezo.union.util.LogConfig;
import com.fenvezo.union.util.ReportManager;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class AdView extends RelativeLayout  {
    public static final int REQUEST_SCREENORIENTATION_PORTRAIT = 0;
    public static final int REQUEST_SCREENORIENTATION_LANDSCAPE = 1;
    public static final int INTERSTIALAD_SHOW_TYPE1 = 1;
    public static final int INTERSTIALAD_SHOW_TYPE2 = 2;
    public static final int INTERSTIALAD_SHOW_TYPE3 = 3;
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE1 = 100;
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE2 = 101;
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE3 = 102;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED1 = 103;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED2 = 104;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED3 = 105;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED4 = 106;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED5 = 107;
    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED6 = 108;
    public static final int NATIVEINTERSTIALAD_TYPE_BANNER = 109;

    /**
     * Checks every 5 seconds whether the log worker can stop: only when the DateFormats instance
     * reports idle and ReportManager has nothing queued is it interrupted; otherwise it reposts
     * itself on delayHandler. removeCallbacks before postDelayed keeps at most one copy of this
     * runnable pending.
     */
    static Runnable closeChecker = new Runnable() {
        @Override
        public void run() {
            try {
                if (DateFormats.getInstance(appContext).isIdle() && ReportManager.getInstance().isEmpty()) {
                    DateFormats.getInstance(appContext).interrupt();
                } else {
                    delayHandler.removeCallbacks(this);
                    delayHandler.postDelayed(this, 5000);
                }
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }
    };

    /**
     * Shared by every AdView and by setUa and writeJsLog; onDestroyAd clears all of its pending
     * work, including work posted by other instances.
     */
    static public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only writeJsLog reads this flag; writeMsg appends whether or not it is set.
     */
    public static boolean logSwitch = false;
    private static Context appContext;
    private static String packageName = "com.fenvezo.union";
    /**
     * With 4 CPUs the pool below has 5 core threads and at most 9. It grows past the core size
     * only after its 256-slot queue is full, and once 9 threads are busy and the queue is full,
     * execute throws RejectedExecutionException, which the callers here catch and log.
     */
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    //  corePoolSize = CPUCount + 1
    private static final int poolCoreSize = cpuCount + 1;
    //  maxPoolSize = CPUCount * 2 + 1
    private static final int poolMaxSize = cpuCount * 2 + 1;

    public static final ThreadPoolExecutor MTHREADPOOL = new ThreadPoolExecutor(
            poolCoreSize,
            poolMaxSize,
            10,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(256)
    );

    /**
     * Static, so one value is shared by all banners in the process.
     */
    public static boolean canClose = false;

    public static void setBannerClose(boolean b){
        canClose = b;
    }

    /**
     * Banner height as a share of width when the slot has no configured size: a 1080 px wide
     * banner gets 1080 * 0.15 = 162 px.
     */
    public final static float HEIGHT_FACTOR = 0.15f;

    /**
     * Raw AdSize value chosen at construction; every switch below keys on it (1 banner, 2 splash,
     * 3 interstitial, 6 rewarded video, 7 feed banner, 8 native interstitial, 9 native splash).
     */
    public int adSize;

    private String slotId;

    public int bannerWidth = 0;
    /**
     * Height cap used by setLayoutParams; 0 means no cap.
     */
    private int maxBannerHeight = 0;
    /**
     * When above 0 it replaces the computed banner height, but the maxBannerHeight cap is still
     * applied after it.
     */
    private int fixedBannerHeight = 0;
    private SplashAdView splashAd;
    private NativeSplashView splashFallbackAd;
    private InterstitialAdView interstitialAd;
    private InterstitialAdView2 nativeInterstitialAd;
    private BannerAd bannerAd;
    private VideoAd videoAd;
    private NativeBannerView feedBannerAd;
    /**
     * -1 when built through the five-argument constructor.
     */
    public int cur_ori = -1;
    private int rewardOrientation = REQUEST_SCREENORIENTATION_PORTRAIT;

    API api;

    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private AdViewListener listener;
    private RewardVideoListener rewardListener;
    private VideoPlayListener videoListener;

    /**
     * Delegates with cur_ori = -1.
     */
    public AdView(Context context, AdSize adSize, String appid, String slotId, API api) {
        this(context, adSize, appid, slotId, -1, api);
    }

    //  单位毫秒
    private long upTime;
    /**
     * Both times come from System.currentTimeMillis in dispatchTouchEvent and are read by
     * getClickDuration.
     */
    private long downTime;

    /**
     * Touch positions in this view's own coordinates, as given by MotionEvent.getX/getY; both
     * coordinate getters read them.
     */
    double downX;
    double downY;
    double upX;
    double upY;

    public Context getMyContext() {
        // The context passed to the constructor is kept and preferred; getContext() is used only
        // if it is null.
        return context == null ? getContext() : context;
    }

    private Context context;

    @Override
    public int getVisibility() {
        // Returns the last window visibility seen by onWindowVisibilityChanged, which starts as
        // INVISIBLE, not the View's own visibility flag.
        return visibility;
    }

    public AdView(Context context, AdSize adSize, String appid, final String slotId, int cur_ori, final API api) {
        super(context);
        System.currentTimeMillis();
        this.context = context;
        System.currentTimeMillis();
        this.adSize = adSize.getValue();
        this.cur_ori = cur_ori;
        this.slotId = slotId;
        this.api = api;

        DisplayMetrics dm = DeviceUtil.getMetrics(context);
        // Multiplied by 0, so the height cap starts off and only setBannerWidth(int, int) turns it
        // on.
        maxBannerHeight = dm.heightPixels * 0;

        // A no-op default so getListener never returns null unless the host passes null to
        // setListener.
        listener = new AdViewListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdFailed(String reason) {

            }

            @Override
            public void onAdClick(String from) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onDialogShow() {

            }

            @Override
            public void onDialogDismissed() {

            }

            @Override
            public void onAdSwitch() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onPlayCompleted() {

            }

            @Override
            public void onAdSkip() {

            }
        };

        // Each ad object is made inside its own try, so a failure only logs and leaves that field
        // null. Later calls check for null and do nothing. Types 6, 3 and 8 cast the context to
        // Activity, so a non-Activity context throws ClassCastException and leaves the field null.
        // Values with no case, such as 4 or 5, create no ad object.
        switch (this.adSize) {
            case 1: // banner
                try {
                    bannerAd = new BannerAd(context, this, appid, slotId, api);
                } catch (Exception e) {
                    AdLog.logException(e);
                }
                break;

            case 2: // splash
                try {
                    splashAd = new SplashAdView(context, this, appid, slotId, api);
                } catch (Exception e) {
                    AdLog.logException(e);
                }
                break;

            case 6: // rewarded video
                try {
                    videoAd = new VideoAd((Activity) context, this, appid, slotId, api);
                } catch (Exception e) {
                    AdLog.logException(e);
                }
                break;

            case 3: // interstitial
                try {
                    interstitialAd = new InterstitialAdView((Activity) context, this, appid, slotId, api);
                } catch (Exception e) {
                    AdLog.logException(e);
                }
                break;
            case 7: // feed banner
                try {
                    feedBannerAd = new NativeBannerView(context, this, appid, slotId, api);
                } catch (Exception e) {
                    AdLog.logException(e);
                }
                break;
            case 8: // native interstitial
                try {
                    nativeInterstitialAd = new InterstitialAdView2((Activity) context, this, appid, slotId, api);
                } catch (Exception e) {
                    AdLog.logException(e);
                }
                break;

            case 9: // native splash
                try {
                    splashFallbackAd = new NativeSplashView(context, this, appid, slotId, api);
                } catch (Exception e) {
                    AdLog.logException(e);
                }
                break;
            default:
                break;
        }
        this.requestFocus();
        this.setEnabled(true);
    }

    public AdViewListener getListener() {
        return listener;
    }

    public RewardVideoListener getRewardListener() {
        // When no reward listener is set, each call returns a new no-op object rather than a
        // stored one.
        return rewardListener == null ? new RewardVideoListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(String reason) {

            }

            @Override
            public void onAdClick(String from) {

            }

            @Override
            public void onAdDismiss() {

            }

            @Override
            public void onPlayCompleted() {

            }

            @Override
            public void onAdSkip() {

            }
        } : rewardListener;
    }

    public VideoPlayListener getVideoListener() {
        // Same fallback as getRewardListener: a fresh no-op listener on every call while none is
        // set.
        return videoListener == null ? new VideoPlayListener() {
            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayPause() {

            }

            @Override
            public void onVideoError() {

            }
        } : videoListener;
    }

    /**
     * Below API 17, WebSettings.getDefaultUserAgent does not exist, so a throwaway WebView is
     * built just to read its settings' user agent and is then destroyed. On any exception the JVM
     * property http.agent is used instead. The result is always passed to AdUtil.saveUserAgent,
     * even when it is still the empty string.
     */
    private static void loadUserAgent(Context context) {
        String userAgent = "";//头部
        try {
            int v = Build.VERSION.SDK_INT;
            if (v < 17) {
                WebView web = new WebView(context);
                web.layout(0, 0, 0, 0);
                WebSettings settings = web.getSettings();
                settings.setSavePassword(false);
                userAgent = settings.getUserAgentString();
                web.setVisibility(View.GONE);
                web.stopLoading();
                web.destroy();
            } else {
                userAgent = WebSettings.getDefaultUserAgent(context);
            }
        } catch (Exception e) {
            AdLog.logException(e);
            userAgent = System.getProperty("http.agent");
        }
        AdUtil.saveUserAgent(context, userAgent);
    }

    private static void setUa(final Context context) {
        // The background thread only provides a 200 ms delay; the handler then posts the real work
        // to the main looper, so loadUserAgent and its WebView run on the main thread. The thread
        // is quit from that main-thread runnable once loading returns.
        final HandlerThread thread = new HandlerThread("getUA");
        thread.start();
        final Handler handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    AdView.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadUserAgent(context);
                                thread.quit();
                            } catch (Exception e) {
                                AdLog.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    AdLog.logException(e);
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 200);
    }

    private static void initUserAgent(final Context context) {
        setUa(context);
    }

    public static void preLoad(Context context) {
        preLoad(context, null);
    }

    public static void preLoad(Context context, OaidProvider oaidProvider) {
        preLoad(context, "", "", oaidProvider);
    }

    /**
     * Sets the static appContext that setJsAdId, setFileProviderAuthority, writeMsg and writeJsLog
     * depend on. If the context is null the try block fails and appContext keeps its earlier
     * value. DeviceUtil is set up after the try, so it is reached even when user-agent or location
     * setup throws.
     */
    public static void preLoad(Context context, String clientId, String channelId, OaidProvider oaidProvider) {
        try {
            AdLog.info("preLoad init");
            appContext = context.getApplicationContext();
            initUserAgent(appContext);
            LocationHelper.getInstance(context.getApplicationContext());
        } catch (Exception e) {
            AdLog.logException(e);
        }
        DeviceUtil.init(appContext, oaidProvider);
        DeviceUtil.setClientId(clientId);
        DeviceUtil.setChannelId(channelId);
    }

    public static JSONObject getDeviceInfo(Context context) {
        return DeviceUtil.getStdDeviceInfo(context);
    }

    public static void setShowDownDialog(boolean enabled) {
        AdUtil.enabled = enabled;
    }

    public static String getProxyPackName() {
        return packageName;
    }

    public static String getOtherDspReqparams(Context context, String appId, String slotId) {
        // Android's JSONObject.toString returns null if serialising fails, hence the "{}"
        // fallback.
        JSONObject requestJson = AdRequestBuilder.buildAdRequest(context, 4, appId, slotId, null);
        String adRequest = requestJson.toString();
        return adRequest == null ? "{}" : adRequest;
    }

    public static String getOtherSDKCheckJson(Context context, String requestId, String appId, int sdkType) {
        return AdRequestBuilder.getOtherSDKCheckJson(context, requestId, appId, sdkType);
    }

    public static void setAllowedNetworkType(int... type){
        AdUtil.blockedNetworkTypes = type;
    }

    public static void setLogSwitch(boolean logSwitch) {
        AdView.logSwitch = logSwitch;
    }

    public static void setLogLevel(int level) {
        LogConfig.logLevel = level;
    }

    /**
     * Merges this ad type's JS slot map into the JSON already stored in the "fenvezo_poly_config"
     * preferences. Stored text that fails to parse is replaced with an empty object. Does nothing
     * before preLoad has set appContext; a null map throws and is only logged.
     */
    public static void setJsAdId(AdSize adSize, String appId, Map<Integer, String> map) {
        try {
            if (appContext != null) {
                SharedPreferences poly_config = appContext.getSharedPreferences("fenvezo_poly_config", Context.MODE_PRIVATE);
                JSONObject js = new JSONObject();
                String slotConfig = poly_config.getString("fenvezo_jsslotid", "");
                if (!"".equals(slotConfig)) {
                    try {
                        js = new JSONObject(slotConfig);
                    } catch (Exception e) {
                        js = new JSONObject();
                    }
                }
                JSONObject jsMap = new JSONObject();
                Set<Integer> key = map.keySet();
                // Keys become strings and the whole map is stored as JSON text inside the outer
                // JSON, so {1:"a"} for a banner is stored as "fenvezo_jsslotid_banner" ->
                // "{\"1\":\"a\"}".
                for (int i : key) {
                    String val = map.get(i);
                    jsMap.put(String.valueOf(i), val);
                }

                // Sizes other than 1 to 4 leave the slot JSON unchanged, but the app id below is
                // still written.
                switch (adSize.getValue()) {
                    case 1: // banner
                        js.put("fenvezo_jsslotid_banner", jsMap.toString());
                        break;
                    case 2: // splash
                        js.put("fenvezo_jsslotid_splash", jsMap.toString());
                        break;
                    case 3: // interstitial
                        js.put("fenvezo_jsslotid_interstial", jsMap.toString());
                        break;
                    case 4: // native
                        js.put("fenvezo_jsslotid_native", jsMap.toString());
                        break;
                    default:
                        break;
                }
                SharedPreferences.Editor editor = poly_config.edit();
                editor.putString("fenvezo_jsappid", appId);
                editor.putString("fenvezo_jsslotid", js.toString());
                // commit writes synchronously on the calling thread, unlike apply.
                editor.commit();
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    public static void setAdType(String jsonKey, int value) {
        try {
            AdRequestBuilder.setAdType(jsonKey, value);
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    public static void setAdSize(String jsonKey, int width, int height) {
        try {
            AdRequestBuilder.setAdSize(jsonKey, width, height);
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    public static void setAdCapacity(String jsonKey, int val) {
        try {
            AdRequestBuilder.setAdCapacity(jsonKey, val);
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /**
     * @param interstialCountdown countdown for interstitial ads; a value of 0 or less disables the countdown
     */
    public static void setInterstialAdCountDown(int interstialCountdown) {
        // Sets the countdown on both interstitial classes at once. Disabling only clears the
        // flags, so the last positive countdown value stays stored for the next time it is turned
        // on.
        if (interstialCountdown > 0) {
            InterstitialAdView2.defaultCountdown = interstialCountdown;
            InterstitialAdView2.showCountdown = true;
            InterstitialAdView.defaultCountdownSeconds = interstialCountdown;
            InterstitialAdView.countdownEnabled = true;
        } else {
            InterstitialAdView2.showCountdown = false;
            InterstitialAdView.countdownEnabled = false;
        }
    }

    public static void setShowRewardVideoDialog(boolean isShowDialog) {
        RewardVideoActivity.isShowDialog = isShowDialog;
    }

    public static void setFileProviderAuthority(String authority) {
        // Ignored until preLoad has set appContext.
        if (appContext != null) {
            CacheCleaner.setFileProviderAuthority(appContext, authority);
        }
    }

    /**
     * Cancels everything pending on this view's mHandler, which includes the banner refresh tasks
     * posted by onWindowVisibilityChanged, and on the shared static handler. It then destroys the
     * ad object for this view's type. Banner and feed banner objects are destroyed but not nulled,
     * and rewarded video has no teardown here.
     */
    public void onDestroyAd() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        switch (adSize) {
            case 1: // banner
                if (bannerAd != null) {
                    bannerAd.onDestroy();
                }
                break;
            case 2: // splash
                if (splashAd != null) {
                    splashAd.onDestroy();
                    splashAd = null;
                }
                break;
            case 3: // interstitial
                if (interstitialAd != null) {
                    interstitialAd.onDestroy();
                    interstitialAd = null;
                }
                break;
            case 6: // rewarded video
                break;
            case 9: // native splash
                if (splashFallbackAd != null) {
                    splashFallbackAd.onDestroy();
                    splashFallbackAd = null;
                }
                break;
            case 8: // native interstitial
                if (nativeInterstitialAd != null) {
                    nativeInterstitialAd.onDestroy();
                    nativeInterstitialAd = null;
                }
                break;
            case 7: // feed banner
                if (feedBannerAd != null) {
                    feedBannerAd.onDestroy();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Per-instance main-thread handler used for the banner and feed-banner visibility tasks.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    int visibility = View.INVISIBLE;

    /**
     * The response is URL-decoded and tabs and newlines become spaces before anything else. A null
     * response throws here and is logged. The record is built only when logSwitch is on, and a
     * non-empty response that is not valid JSON throws at new JSONObject and is logged without
     * appending.
     */
    public static void writeJsLog(Context ctx, String requestJson, String realResponse) {
        try {
            realResponse = URLDecoder.decode(realResponse, "UTF-8");
            realResponse = realResponse.replaceAll("[\\t\\n\\r]", " ");
            if (AdView.logSwitch) {
                if (AdUtil.isNotEmpty(realResponse)) {
                    JSONObject outjs = new JSONObject()
                            .put("time", AdView.dateFormat.format(System.currentTimeMillis()))
                            .put("type", "JS广告")
                            .put("request json", requestJson)
                            .put("response json", new JSONObject(realResponse));
                    ReportManager.getInstance().append(outjs.toString());
                } else {
                    JSONObject outjs = new JSONObject()
                            .put("time", AdView.dateFormat.format(System.currentTimeMillis()))
                            .put("type", "JS广告")
                            .put("request json", requestJson)
                            .put("response json", new JSONObject());
                    ReportManager.getInstance().append(outjs.toString());
                }

                // The log worker is started at most once while it reports inactive.
                // AdUtil.WriteTask gets the static handler and is posted after 5 s, and it reads
                // AdView.appContext, so this path expects preLoad to have run.
                if (!DateFormats.isActive()) {
                    AdView.MTHREADPOOL.execute(DateFormats.getInstance(ctx.getApplicationContext()));
                    handler.postDelayed(new AdUtil.WriteTask(AdView.appContext.getApplicationContext(), handler), 5000);
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /**
     * Appends to ReportManager, then starts the DateFormats runnable on MTHREADPOOL if it is not
     * already active and schedules closeChecker to stop it once the queue drains. A rejected
     * execute or a missing appContext surfaces as an exception that is only logged.
     */
    public static void writeMsg(String msg) {
        try {
            ReportManager.getInstance().append(msg);
            if (!DateFormats.isActive()) {
                AdView.MTHREADPOOL.execute(DateFormats.getInstance(appContext));
                delayHandler.postDelayed(closeChecker, 5000);
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /**
     * Main-looper handler that runs only closeChecker.
     */
    static Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        AdLog.debug("onWindowVisibilityChanged: " + visibility);
        // Stored before the switch so getVisibility reflects the new state for any code the posted
        // tasks run.
        this.visibility = visibility;
        super.onWindowVisibilityChanged(visibility);
        // When the window becomes visible, the feed banner or banner task is removed and reposted
        // 200 ms later, so repeated visibility changes leave at most one copy pending. Any
        // non-visible state cancels it. Other ad types ignore visibility.
        switch (adSize) {
            case 7: // feed banner
                if (feedBannerAd != null) {
                    if (this.visibility == View.VISIBLE) {
                        if (mHandler != null) {
                            mHandler.removeCallbacks(feedBannerAd.refreshTask);
                            mHandler.postDelayed(feedBannerAd.refreshTask,200);
                        }
                    } else {
                        if (mHandler != null) {
                            mHandler.removeCallbacks(feedBannerAd.refreshTask);
                        }
                    }
                }
                break;
            case 1: // banner
                if (bannerAd != null) {
                    if (this.visibility == View.VISIBLE && mHandler != null) {
                        AdLog.debug("banner ad start visible!!");
                         mHandler.removeCallbacks(bannerAd.visibilityTask);
                         mHandler.postDelayed(bannerAd.visibilityTask, 200);
                    }  else {
                        if (mHandler != null) {
                             mHandler.removeCallbacks(bannerAd.visibilityTask);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Values are truncated toward zero and stored as strings: downX 123.7 gives "123".
     */
    public String getAbsoluteCoord() {
        JSONObject js = new JSONObject();
        String rst = "";
        try {
            js.put("down_x", String.valueOf((int) downX));
            js.put("down_y", String.valueOf((int) downY));
            js.put("up_x", String.valueOf((int) upX));
            js.put("up_y", String.valueOf((int) upY));
            rst = js.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    public String getRelativeCoord() {
        JSONObject js = new JSONObject();
        String rst = "";
        try {
            // Maps each coordinate onto 0..1000 of the view size: on a 540 px wide view, downX 270
            // gives 270 * (1000 / 540) = 500. Before layout, width and height are 0, so the factor
            // is infinite and the cast yields Integer.MAX_VALUE, or 0 when the coordinate is also
            // 0, since 0 * infinity is NaN.
            double width = (double) getWidth();
            double height = (double) getHeight();
            // coordinates scaled to a 0..1000 range of the view size
            double downX = this.downX * (1000.0 / width);
            double downY = this.downY * (1000.0 / height);
            double upX = this.upX * (1000.0 / width);
            double upY = this.upY * (1000.0 / height);

            js.put("down_x", String.valueOf((int) downX));
            js.put("down_y", String.valueOf((int) downY));
            js.put("up_x", String.valueOf((int) upX));
            js.put("up_y", String.valueOf((int) upY));
            rst = js.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    public RelativeLayout getBannerTotalView() {
        // Returns null for every type except a constructed feed banner.
        if (adSize == 7 && feedBannerAd != null) {
            return feedBannerAd.getBannerView();
        }
        return null;
    }

    public long getClickDuration() {
        // Zero before any touch. While a press is in progress, downTime is newer than the last
        // upTime, so the value is negative until ACTION_UP arrives.
        return upTime - downTime;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得触摸的坐标
        int action = ev.getAction();
        // getAction includes pointer-index bits, so only the first finger's plain DOWN and UP
        // match; secondary-pointer events do not update the fields. The event is always passed on
        // to super, so children still receive it.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTime = System.currentTimeMillis();
                AdLog.debug("down X= " + downX + "    down Y = " + downY);
                break;
            case MotionEvent.ACTION_UP: {
                upX = ev.getX();
                upY = ev.getY();
                upTime = System.currentTimeMillis();
                AdLog.debug("up X= " + upX + "    up Y = " + upY);
            }
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // params must not be null; it is read here and then changed in place before being handed
        // to super.
        AdLog.debugValues("AdView.setLayoutParams",params.width,params.height,getWidth(),getHeight());
        DisplayMetrics dm = DeviceUtil.getMetrics(context);
        int vw = dm.widthPixels; //屏幕宽度
        int vh = dm.heightPixels;
        AdLog.debug("screen width=   " + vw);
        // Banner size is derived here, so bannerWidth, fixedBannerHeight and maxBannerHeight must
        // be set before the layout params are applied. Width is bannerWidth if positive, otherwise
        // the screen width.
        switch (adSize) {
            case 1: // banner
                if (bannerWidth > 0) {
                    vw = bannerWidth;
                }
                JSONObject slotObject = AdRequestBuilder.adConfigs.get(slotId);
                if (slotObject != null) {
                    int sw = slotObject.optInt("width", 800);
                    int sh = slotObject.optInt("height", 120);
                    // Height keeps the slot's width-to-height ratio, defaulting to 800x120: a 1080
                    // px width gives 1080 * (120 / 800) = 162.
                    vh = (int) (((float) (vw)) * ((float) (sh) / (float) (sw)));
                } else {
                    vh = (int) (((float) (vw)) * HEIGHT_FACTOR);
                }
                if (fixedBannerHeight > 0){
                    vh = fixedBannerHeight;
                }
                // The cap is applied last, so it also limits a fixed height: fixed 300 with a cap
                // of 200 gives 200.
                if (maxBannerHeight > 0 && vh > maxBannerHeight) {
                    vh = maxBannerHeight;
                }
                params.width = vw;
                params.height = vh;
                AdLog.debug("set banner width=   " + vw + "   height=   " + vh);
                break;

            case 6: // rewarded video
                // Rewarded video always fills its parent, whatever size the caller asked for.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            default:
                break;
        }
        super.setLayoutParams(params);
    }

    public void setListener(AdViewListener listener) {
        // A rewarded-video view keeps its default listener; callbacks for that type go through
        // setRewardVideoListener.
        if (adSize == 6) {
            AdLog.warn("You should invoke method:\"setRewardVideoListener(RewardVideoListener rewardVideoListener)\"");
            return;
        }
        this.listener = listener;
    }

    public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        if (adSize == 6) {
            this.rewardListener = rewardVideoListener;
        } else {
            AdLog.warn("setRewardVideoListener error!!!");
        }
    }

    public void setVideoListener(VideoPlayListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setRewardVideoOrientation(int rewardOrientation) {
        // Values other than portrait (0) or landscape (1) are ignored. Valid ones are stored for
        // any type but only forwarded when this is a constructed video ad.
        if (rewardOrientation == REQUEST_SCREENORIENTATION_PORTRAIT
                || rewardOrientation == REQUEST_SCREENORIENTATION_LANDSCAPE) {
            this.rewardOrientation = rewardOrientation;
            if (this.adSize == 6 && videoAd != null) {
                videoAd.setRewardVideoOrientation(rewardOrientation);
            }
        }
    }

    public void closePopAds() {
        try {
            // Each interstitial is closed according to its current mode: a popup is dismissed with
            // false, an inline one is closed. Both kinds are checked because either field may be
            // set.
            if (interstitialAd != null) {
                if (interstitialAd.popupMode) {
                    interstitialAd.dismissAd(false);
                } else {
                    //  inline
                    interstitialAd.closeAd();
                }
            }

            if (nativeInterstitialAd != null) {
                if (nativeInterstitialAd.visible) {
                    nativeInterstitialAd.dismiss(false);
                } else {
                    //  inline
                    nativeInterstitialAd.close();
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    public void showInterstialAdByPopup(int popStyle) {
        if (adSize != 3) {
            AdLog.warn("only AdSize.InterstitialAd can use this method");
            return;
        }
        // Valid styles are 1 to 3: values of 0 or less are rejected, and anything above 3 is
        // clamped, so 5 shows style 3.
        if (popStyle <= 0) {
            AdLog.warn("the method parameter must > 0");
            return;
        }

        if (popStyle > 3) {
            popStyle = 3;
        }

        try {
            if (interstitialAd != null) {
                // noOp is called before every show, in this method and in showInterstialAd and
                // showNativeInterstialAd.
                interstitialAd.noOp();
                interstitialAd.showPopup(true,popStyle);
            } else {
                AdLog.warn("other type can't show()");
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    public void showInterstialAd(int style) {
        if (adSize != 3) {
            AdLog.warn("only AdSize.InterstitialAd can use this method");
            return;
        }

        // Same range rule as the popup variant: 0 or less is rejected and values above 3 become 3.
        if (style <= 0) {
            AdLog.warn("the method parameter must > 0");
            return;

        }

        if (style > 3) {
            style = 3;
        }

        try {
            if (interstitialAd != null) {
                interstitialAd.noOp();
                interstitialAd.showInline(true, style);
            } else {
                AdLog.debug("other type can't show()");
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }

    }

    public void showNativeInterstialAd(int style) {
        if (adSize != 8) {
            AdLog.warn("only AdSize.NativeInterstial can use this method");
            return;
        }
        if (style <= 0) {
            AdLog.warn("the method parameter must > 0");
            return;
        }

        try {
            if (nativeInterstitialAd != null) {
                nativeInterstitialAd.noOp();
                // Styles 100 to 102 share one call that receives the style value. Styles 103 to
                // 109 each have their own method, and any other positive value, such as 1, falls
                // back to style 103.
                switch (style) {
                    case NATIVEINTERSTIALAD_TYPE_ONLYPICTURE1:
                    case NATIVEINTERSTIALAD_TYPE_ONLYPICTURE2:
                    case NATIVEINTERSTIALAD_TYPE_ONLYPICTURE3:
                        nativeInterstitialAd.showWithStyle(true, style);
                        break;

                    case NATIVEINTERSTIALAD_TYPE_DETAILED1:
                        nativeInterstitialAd.showAdStyle103(true);
                        break;

                    case NATIVEINTERSTIALAD_TYPE_DETAILED2:
                        nativeInterstitialAd.showAdStyle104(true);
                        break;

                    case NATIVEINTERSTIALAD_TYPE_DETAILED3:
                        nativeInterstitialAd.showAdStyle105(true);
                        break;

                    case NATIVEINTERSTIALAD_TYPE_DETAILED4:
                        nativeInterstitialAd.showAdStyle106(true);
                        break;

                    case NATIVEINTERSTIALAD_TYPE_DETAILED5:
                        nativeInterstitialAd.showAdStyle107(true);
                        break;

                    case NATIVEINTERSTIALAD_TYPE_DETAILED6:
                        nativeInterstitialAd.showAdStyle108(true);
                        break;

                    case NATIVEINTERSTIALAD_TYPE_BANNER:
                        nativeInterstitialAd.showBannerStyle109(true);
                        break;

                    default:
                        nativeInterstitialAd.showAdStyle103(true);
                        break;
                }
            } else {
                AdLog.warn("other type can't show()");
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    public void showVideoAd() {
        // Silently does nothing for other types or when the video ad failed to construct.
        if (adSize == 6 && videoAd != null) {
            videoAd.play();
        }
    }

    protected void onVideoPause() {

    }

    protected void onVideoResume() {

    }

    /**
     * False unless this is a rewarded-video view whose ad object exists and reports it can play.
     */
    public boolean isVideoAdOk() {
        if (adSize == 6) {
            if (videoAd != null) {
                return videoAd.canPlay();
            }
        }
        return false;
    }

    public void refreshBannerNow() {
        if (adSize == 1 && bannerAd != null) {
            bannerAd.refresh();
        } else {
            AdLog.warn("仅AdSize.Banner 广告类型使用");
        }
    }

    public void setBannerWidth(int width) {
        bannerWidth = width;
    }

    /**
     * Also turns on the height cap; a maxheight of 0 removes it.
     */
    public void setBannerWidth(int width, int maxheight) {
        bannerWidth = width;
        maxBannerHeight = maxheight;
    }

    /**
     * A positive height replaces the aspect-based height in setLayoutParams.
     */
    public void setBannerWidthHeight(int width, int height) {
        bannerWidth = width;
        fixedBannerHeight = height;
    }

    /**
     * @param interval 轮询频率,unit：秒
     *                 0:不轮询
     */
    public void setBannerInterval(int interval) {
        if (adSize == 1 && bannerAd != null) {
            // Accepts 0 or 30 to 120 seconds and stores milliseconds: 45 becomes 45000, 0 stays 0.
            // Values such as 10 or 200 are rejected and the old interval is kept.
            if (interval != 0 && (interval < 30 || interval > 120)) {
                AdLog.warn("只接受参数0或者30~120，请重新设置");
                return;
            }
            bannerAd.refreshInterval = interval * 1000;
        } else {
            AdLog.warn("仅AdSize.Banner 广告类型使用");
        }

    }

    public void loadNativeInterstialAd() {
        // Ignored for any type other than native interstitial.
        if (adSize != 8) {
            return;
        }

        if (nativeInterstitialAd != null) {
            nativeInterstitialAd.requestAd();
        }
    }

    public void setSmallClose(boolean isSmallClose) {
        if (adSize != 8) {
            AdLog.warn("only AdSize.NativeInterstial can use this method");
            return;
        }

        if (nativeInterstitialAd != null) {
            nativeInterstitialAd.setSmallClose(isSmallClose);
        }
    }

    public void closeSplashAd() {
        // The regular splash takes priority; the native splash is only dismissed when no regular
        // splash object exists.
        if (splashAd != null) {
            splashAd.dismissAd();
        } else if (splashFallbackAd != null) {
            splashFallbackAd.scheduleDismiss();
        }
    }

    public int getSplashAdMaterialType() {
        // -1 when this view holds no regular splash ad, including native splash views.
        return splashAd != null ? splashAd.getAdMaterialType() : -1;
    }

}
