package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvezo.polyunion.R;
import com.fenvezo.polyunion.bean.AdErrorReport;
import com.fenvezo.polyunion.bean.AdFeedbackInfo;
import com.fenvezo.polyunion.bean.AdReporter;
import com.fenvezo.polyunion.bean.AdSlotGroup.AdChannel;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.listener.FenveZoAppDownloadListener;
import com.fenvezo.polyunion.util.AdFilter;
import com.fenvezo.polyunion.util.DownloadStateTracker;
import com.fenvezo.sdk.ecommerce.impl.GoodsItem;
import com.fenvezo.union.NativeVideoResponse;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeView;
import com.jd.ad.sdk.core.an.JadMaterialData;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdInteractionListener;
import com.jd.ad.sdk.imp.feed.FeedAd;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.sogou.feedads.api.opensdk.SGAdError;
import com.sogou.feedads.api.opensdk.SGFeedAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NativeAdsResponse implements Serializable {

    /**
     * Set only by the two NativeUnifiedADData and NativeExpressADView constructors, from
     * requestConfig.isShowDownloadConfirmDialog(); every other constructor leaves it false.
     */
    private boolean showConfirmDialog;

    /**
     * Each constructor fills only the SDK field for its own source (the FeedAd one also fills
     * expressView), so most methods pick their branch by testing which of these fields is non-null
     * rather than by reading adSource.
     */
    private NativeVideoResponse fenvezoVideoResponse;
    private NativeResponse baiduResponse;

    private com.huawei.hms.ads.nativead.NativeAd huaweiNativeAd;
    /**
     * Cache for the template view built by renderHuaweiView; once set, getExpressAdView returns it
     * instead of inflating a new layout.
     */
    NativeView nativeView;
    private NativeUnifiedADData gdtUnifiedAd;
    private NativeExpressADView gdtExpressView;
    private KsFeedAd kuaishouFeedAd;
    private KsNativeAd kuaishouNativeAd;
    /**
     * Filled only by the FeedAd constructor; getExpressAdView checks it before any other source,
     * so a JD feed ad gets this view back.
     */
    private View expressView;
    private TTFeedAd toutiaoFeedAd;
    private SGFeedAd sogouFeedAd;
    private JadNativeAd jdNativeAd;
    FeedAd jdFeedAd;
    private GoodsItem ecAd;
    private TTNativeExpressAd toutiaoExpressAd;
    /**
     * Created by getVideoView for a NativeUnifiedADData video ad and later handed to bindMediaView
     * in registerGdtView, so getVideoView has to be called before registerNativeClickableView for
     * the video to be bound to a view.
     */
    private MediaView mediaView;
    /**
     * Receives impression, click and close reports; many callbacks call it without a null check,
     * so every constructor is expected to be given a non-null channel.
     */
    public AdChannel mChannel;
    public Context mContext;

    /**
     * Values returned by getSelfRenderAdMediaType; selfRenderMediaType starts at -1, so a loader
     * that matches no case leaves the ad at NATIVE_AD_MEDIA_TYPE_UNKNOWN.
     */
    public static final int NATIVE_AD_MEDIA_TYPE_UNKNOWN = -1, NATIVE_AD_MEDIA_TYPE_TEXT = 0, NATIVE_AD_MEDIA_TYPE_IMAGE = 1, NATIVE_AD_MEDIA_TYPE_VIDEO = 2;

    /**
     * Values returned by getSelfRenderAdStyle; loaders only set a style alongside the image media
     * type, and many image cases leave it at NATIVE_AD_STYLE_NONE.
     */
    public static final int NATIVE_AD_STYLE_NONE = 0, NATIVE_AD_STYLE_LARGE_IMAGE = 1, NATIVE_AD_STYLE_SMALL_IMAGE = 2, NATIVE_AD_STYLE_GROUP_IMAGE = 3;

    /**
     * Static, so one value governs every instance; scheduleRenderTimeout reads it when it posts,
     * so a change made by setExpressRenderTimeOut applies only to render() calls made afterwards.
     */
    private static int renderTimeoutMs = 5000;

    /**
     * Main-looper handler created lazily by whichever of render, scheduleRenderTimeout, onDestroy
     * or the confirm-dialog dismissal runs first; all of them share it, so the
     * removeCallbacksAndMessages(null) in onDestroy also cancels any pending render fallback,
     * timeout or dismissal callback.
     */
    Handler handler;

    /**
     * 选中了哪个不感兴趣的选项
     */
    public interface OnDislikeListener {
        /**
         * Nothing in this class calls or implements this interface; the dislike paths here go
         * through onDislike and NativeActionListener.onAdClose instead.
         */
        void onSelected(int index, String enforcePackageName);

        void onCancel();
    }

    /**
     * 交互接口
     */
    public interface NativeActionListener {
        void onAdShow();

        void onAdClick();

        /**
         * Receives the dislike text from onDislike, or an empty string from the close button, the
         * SGFeedAd close callback and the Huawei dislike listener.
         */
        void onAdClose(String reason);
        /**
         * For every template source other than TTNativeExpressAd and NativeExpressADView, render()
         * calls this after 200 ms with a null view and -1 for both sizes.
         */
        void onExpressRenderSuccess(View expressView, float width, float height);
        void onExpressRenderFail(String callbackResult);
        /**
         * Fired by scheduleRenderTimeout when renderDone is still false and the ad is a template
         * ad once renderTimeoutMs has elapsed.
         */
        void onExpressRenderTimeout();

        void onError(String errorResult);
        /**
         * Called 200 ms after the download confirm dialog set up by bindDownloadConfirm is
         * dismissed, whichever button closed it.
         */
        void onDownloadConfirmDialogDismissed();

    }

    /**
     * Default only; every constructor overwrites it, and registerNativeClickableView dispatches on
     * it, with no branch for AdSource.HUAWEI.
     */
    private AdSource adSource = AdSource.FENVEZO;

    private String brandName;

    private String downloadCountsDesc;

    /**
     * Written only by updateBaiduDownload, which stores the raw status there, so it holds either a
     * 0-100 progress value or one of the 101-104 status codes that method handles.
     */
    public int progress = 0;

    private AdRequestConfig requestConfig;

    private JadMaterialData jdMaterialData;
    /**
     * Download tracker for TTNativeExpressAd, created once in render(); toutiaoAppDownloader is
     * the separate tracker for TTFeedAd. Both capture the listener at creation, which is why
     * setAppDownloadListener pushes new listeners into them.
     */
    private DownloadStateTracker appDownloader;
    DownloadStateTracker toutiaoAppDownloader;

    /**
     * Besides 1 and 2, the TT loaders set 4 when the SDK reports interaction type 5.
     */
    private int interactionType = 1; // 1-普通广告；2-下载广告
    /**
     * Starts empty and is replaced only when the SDK supplies a non-empty image list; the FENVEZO
     * loader assigns whatever getImgUrls returns.
     */
    private JSONArray imageUrls = new JSONArray();
    /**
     * Loaders overwrite it only with a non-empty title, trimmed, so callers get "" rather than
     * null when none is supplied.
     */
    private String title = "";
    private String logoUrl;
    private String description;

    private String imageUrl;
    private String packageName = "";
    private FenveZoAppDownloadListener appDownloadListener;
    private NativeActionListener nativeActionListener;

    private NativeAdsCallback nativeObject;
    private AdReporter adInfo;

    /**
     * One-shot latches so APP_DOWNLOAD_START is sent once per instance for the NativeUnifiedADData
     * and NativeResponse download paths; nothing resets them.
     */
    boolean gdtDownloadStarted, baiduDownloadStarted;
    private String appName = "";
    private float appScore = 0;
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    private TTNativeExpressAd.ExpressVideoAdListener expressVideoListener;

    /**
     * Single impression latch checked by every source's show callback and by the FENVEZO and EC
     * registration paths, so repeated show callbacks or re-registration never report a second
     * impression.
     */
    private boolean shown;
    /**
     * True for template ads; registerNativeClickableView skips regrouping the container when it is
     * set, and scheduleRenderTimeout only fires while it is set.
     */
    private boolean expressAd = false;

    private int selfRenderMediaType = -1;
    private int selfRenderStyle = NATIVE_AD_STYLE_NONE;

    /**
     * Latch for the KsNativeAd download path: the first progress update sends APP_DOWNLOAD_START
     * and shows the start toast, later ones do not.
     */
    private boolean downloadStarted;
    /**
     * Set true by the TTNativeExpressAd render callbacks, by the 200 ms fallback in render(), or
     * through setRendered; the timeout runnable reads it to decide whether to report a timeout.
     */
    boolean renderDone;

    /**
     * Shared dislike path for the TT dislike dialog and the KsFeedAd dislike button: reports the
     * close to the channel when present, sends AD_CLOSE through onErrorResponse with an
     * AdFeedbackInfo payload built from the reason, then tells the listener. nativeObject is used
     * without a null check here.
     */
    void onDislike(String value) {
        if (mChannel != null) {
            mChannel.reportClose(mContext);
        }
        AdFeedbackInfo feedbackInfo = new AdFeedbackInfo("dislike", value);
        nativeObject.onErrorResponse("AD_CLOSE", feedbackInfo.getPayload().toString(), this, adInfo);
        getActionListener().onAdClose(value);

    }

    public void hideAdIcon() {

    }

    /**
     * The ad-tag bitmap's pixel width and height are divided by 1.5 and passed to AdUiUtils.dp2px;
     * for example a 60x30 bitmap gives dp2px(40) by dp2px(20). The result is a free-standing
     * ImageView the caller adds to its own layout.
     */
    public ImageView getAdIcon(Context context) {
        ImageView iconImg = new ImageView(context);
        Bitmap adLogo = loadAdTagBitmap(context);
        iconImg.setImageBitmap(adLogo);
        int width = AdUiUtils.dp2px(context, (float) (adLogo.getWidth() / 1.5));
        int height = AdUiUtils.dp2px(context, (float) (adLogo.getHeight() / 1.5));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        iconImg.setLayoutParams(layoutParams);
        return iconImg;
    }

    /**
     * Private so an instance always comes from one of the package-private constructors, each of
     * which binds a concrete SDK ad.
     */
    private NativeAdsResponse() {
    }

    public NativeVideoResponse getFenveZoResponse() {
        return fenvezoVideoResponse;
    }

    /**
     * Null unless the instance was built from a NativeUnifiedADData.
     */
    public NativeUnifiedADData getGDTSelfRenderAdResponse() {
        return gdtUnifiedAd;
    }

    /**
     * Null unless the instance was built from a TTNativeExpressAd.
     */
    public TTNativeExpressAd getTTExpressAdResponse() {
        return toutiaoExpressAd;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public FenveZoAppDownloadListener getAppDownloadListener() {
        return appDownloadListener;
    }

    /**
     * 交互类型 1-普通广告；2-下载广告
     */
    public int getInteractionType() {
        return interactionType;
    }

    /**
     * 广告平台描述
     */
    public String getmBrandName() {
        return brandName;
    }

    /**
     * 下载的次数文案，快手特有
     */
    public String getDownloadCountsDes() {
        return downloadCountsDesc;
    }

    /**
     * 广告标题
     */
    public String getmTitle() {
        return title;
    }

    /**
     * 广告描述
     */
    public String getmDesc() {
        return description;
    }

    /**
     * 图标
     */
    public String getmLogoUrl() {
        return logoUrl;
    }

    /**
     * 图片地址
     */
    public String getmImageUrl() {
        return imageUrl;
    }

    /**
     * 图片列表
     */
    public JSONArray getmImageUrls() {
        return imageUrls;
    }

    /**
     * 应用包名
     */
    public String getmPackageName() {
        return packageName;
    }

    /**
     * 获取当前渠道
     */
    public AdChannel getCurrentChannel() {
        return mChannel;
    }

    public NativeAdsCallback getNativeObject() {
        return nativeObject;
    }

    /**
     * 模版一 获取主view
     */
    public View getExpressAdView() {

        // Self-render ads always get null. Otherwise the first non-null source in this fixed order
        // wins, so the order decides which view is returned if more than one field were ever set.
        if (!isExpressAd()) {
            return null;
        }

        if (expressView != null) {
            return expressView;
        }
        if (toutiaoExpressAd != null) {
            return toutiaoExpressAd.getExpressAdView();
        }

        // Reached only when the FeedAd constructor was given a null view, since expressView is
        // checked first.
        if (jdFeedAd != null) {
            return null;
        }
        if (gdtExpressView != null) {
            return gdtExpressView;
        }
        // Asks the SDK for its feed view on every call rather than caching it.
        if (kuaishouFeedAd != null) {
            return kuaishouFeedAd.getFeedView(mContext);
        }
        if (sogouFeedAd != null) {
            return sogouFeedAd.getSGFeedView();
        }
        // A new FeedNativeView is created and bound on every call, so two calls produce two
        // separate views bound to the same response.
        if (baiduResponse != null) {
            FeedNativeView feedNativeView = new FeedNativeView(mContext);
            if (feedNativeView.getParent() != null) {
                ViewGroup parentViewGroup = (ViewGroup) feedNativeView.getParent();
                parentViewGroup.removeView(feedNativeView);
            }
            feedNativeView.setAdData((XAdNativeResponse) baiduResponse);
            bindImpression(feedNativeView);

            return feedNativeView;
        }

        // The inflated view is cached in nativeView, so only the first call inflates; if rendering
        // throws, the error is logged, reported through onError, and the method falls through to
        // return null.
        if (huaweiNativeAd != null) {
            // 渲染
            if (nativeView != null) {
                return nativeView;
            }

            try {
                return renderHuaweiView(huaweiNativeAd);
            } catch (Exception e) {
                PolyLog.error(e);
                getActionListener().onError("initHWExpressView error!!!");
            }
        }
        return null;
    }

    /**
     * 模版二 获取广告视频模块
     */
    public View getVideoView() {
        // Only video ads get a view; getSelfRenderAdMediaType must report
        // NATIVE_AD_MEDIA_TYPE_VIDEO, otherwise this logs and returns null for every source.
        if (selfRenderMediaType != NATIVE_AD_MEDIA_TYPE_VIDEO) {
            PolyLog.error("非视频类型返回null");
            return null;
        }

        // A new MediaView is created and kept in mediaView so registerGdtView can bind the video
        // to it; calling this again replaces the kept view.
        if (gdtUnifiedAd != null) {
            mediaView = new MediaView(mContext);

            return mediaView;

        }

        if (toutiaoFeedAd != null) {
            return toutiaoFeedAd.getAdView();
        }

        if (kuaishouNativeAd != null) {
            // requestConfig is dereferenced here, so this relies on the KsNativeAd constructor
            // having been given a non-null config; sound follows isVideoVoiceOn.
            KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(requestConfig.isVideoVoiceOn())
                    .build();
            return kuaishouNativeAd.getVideoView(mContext, config);

        }
        return null;
    }

    public float getAppScore() {
        return appScore;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    public boolean isShowConfirmDialog() {
        return showConfirmDialog;
    }

    /**
     * 获取广告类型
     *
     * @return {@link #NATIVE_AD_MEDIA_TYPE_UNKNOWN}, 未知,请保留自定义处理
     * <br>{@link #NATIVE_AD_MEDIA_TYPE_TEXT}, 文字
     * <br>{@link #NATIVE_AD_MEDIA_TYPE_IMAGE}, 图文
     * <br>{@link #NATIVE_AD_MEDIA_TYPE_VIDEO}, 视频
     */
    public int getSelfRenderAdMediaType() {
        return selfRenderMediaType;
    }

    /**
     * 获取广告样式
     *
     * @return {@link #NATIVE_AD_STYLE_NONE}, none
     * <br>{@link #NATIVE_AD_STYLE_LARGE_IMAGE}, 大图
     * <br>{@link #NATIVE_AD_STYLE_SMALL_IMAGE}, 小图
     * <br>{@link #NATIVE_AD_STYLE_GROUP_IMAGE}, 三图
     */
    public int getSelfRenderAdStyle() {

        return selfRenderStyle;
    }

    /**
     * 注册自渲染广告的可点击view
     *
     * @param container 可点击view
     */
    public void registerNativeClickableView(ViewGroup container) {

        // For self-render ads the caller's views are first regrouped under a
        // NativeSelfRenderAdInnerContainer placed as the container's first child, which the GDT,
        // TT, KS and Baidu register methods look for at index 0 and silently return without it.
        if (!expressAd) {
            wrapChildrenInContainer(container);
        }
        // Dispatches on adSource; each register method then checks which SDK field is set, so
        // AdSource.TOUTIAO registers only a TTFeedAd and AdSource.KUAISHOU handles both KsFeedAd
        // and KsNativeAd.
        if (adSource == AdSource.FENVEZO) {
            bindImpression(container);
        } else if (adSource == AdSource.GDT) {
            registerGdtView(container);
        } else if (adSource == AdSource.TOUTIAO) {
            registerToutiaoView(container);
        } else if (adSource == AdSource.KUAISHOU) {
            registerKsView(container);
        } else if (adSource == AdSource.SOUGOU) {
            registerSogouView(container);
        } else if (adSource == AdSource.BAIDU) {
            registerBaiduView(container);
        } else if (adSource == AdSource.JD) {
            registerJdView(container);
        } else if (adSource == AdSource.EC) {
            registerEcView(container);
        }

        // In addition to registerViewForInteraction, the outer container forwards taps to
        // handleClick with the confirm-dialog setting from requestConfig; if requestConfig is null
        // the tap does nothing.
        if (baiduResponse != null) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (baiduResponse != null && requestConfig != null) {
                        baiduResponse.handleClick(view, requestConfig.isShowDownloadConfirmDialog());
                    }
                }
            });
        }

        // The privacy callbacks are only logged; no event reaches nativeObject or the listener.
        if (baiduResponse != null) {
            baiduResponse.setAdPrivacyListener(new NativeResponse.AdPrivacyListener() {
                @Override
                public void onADPermissionClose() {
                    PolyLog.info("onADPermissionClose");
                }

                @Override
                public void onADPermissionShow() {
                    PolyLog.info("onADPermissionShow");
                }

                @Override
                public void onADPrivacyClick() {
                    PolyLog.info("onADPrivacyClick");
                }
            });
        }

        // FENVEZO ads count the impression when registered, not when visible. The shown flag keeps
        // repeated registrations from reporting it twice.
        if (fenvezoVideoResponse != null) {
            if (!shown) {
                shown = true;
                mChannel.reportImpression(mContext);
                getActionListener().onAdShow();
            }
            // The FENVEZO click records the click on the response and the channel and tells the
            // listener, but unlike the SDK paths sends no AD_CLICK to nativeObject. Registering
            // again replaces this listener rather than adding a second one.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fenvezoVideoResponse != null) {
                        fenvezoVideoResponse.setAdClick(mContext);
                        mChannel.reportClick(mContext);
                        getActionListener().onAdClick();
                    }
                }
            });
        }
    }

    /**
     * 渲染原生广告模版
     */
    public void render() {
        // Three cases: TTNativeExpressAd renders and reports through its own listeners,
        // NativeExpressADView renders itself, and every other source is treated as already
        // rendered. In all cases a timeout is scheduled afterwards.
        if (toutiaoExpressAd != null) {
            toutiaoExpressAd.render();
            // The listeners are built once and reused, so calling render() again re-attaches the
            // same objects instead of creating duplicates.
            if (expressInteractionListener == null) {
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        PolyLog.info("mTTExpressResponse onAdClicked");
                        PolyLog.info("mChannel==========" + mChannel.getSource());
                        // A TT express click goes to nativeObject as AD_CLICK, to the channel, and
                        // to the listener; clicks are not latched, so each one is reported.
                        nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);
                        mChannel.reportClick(mContext);
                        getActionListener().onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        PolyLog.info("mTTExpressResponse onAdShow");

                        // Guarded by the shared shown flag so a second onAdShow from the SDK does
                        // not double-count the impression.
                        if (!shown) {
                            shown = true;

                            nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);

                            mChannel.reportImpression(mContext);
                            getActionListener().onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        String result = new AdErrorReport("onRenderFail", msg, code).toString();
                        PolyLog.info("mTTExpressResponse " + result);
                        renderDone = true;
                        nativeObject.onErrorResponse("AD_RENDER_RESULT1", result, NativeAdsResponse.this, adInfo);
                        getActionListener().onExpressRenderFail(result);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        PolyLog.info("mTTExpressResponse onRenderSuccess--w: " + width + " h: " + height);
                        // Marks rendering done, which suppresses the timeout, and passes the SDK's
                        // rendered view and size to the listener.
                        nativeObject.onResponseFromSource("AD_RENDER_RESULT", NativeAdsResponse.this, adInfo);
                        renderDone = true;
                        getActionListener().onExpressRenderSuccess(view, width, height);
                    }
                };
            }

            toutiaoExpressAd.setExpressInteractionListener(expressInteractionListener);

            if (expressVideoListener == null) {
                expressVideoListener = new TTNativeExpressAd.ExpressVideoAdListener() {

                    @Override
                    public void onVideoLoad() {

                        // Each video lifecycle callback maps to one string event code on
                        // nativeObject; none of them reach NativeActionListener.
                        nativeObject.onResponseFromSource("VIDEO_LOAD_RESULT", NativeAdsResponse.this, adInfo);

                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {
                        // The extra code is turned into a string and carried as the message, with
                        // errorCode as the code of the AdErrorReport.
                        String result =new AdErrorReport("onVideoError", ""+extraCode,errorCode).toString();
                        nativeObject.onErrorResponse("VIDEO_ERROR", result, NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoAdStartPlay() {


                        nativeObject.onResponseFromSource("VIDEO_START", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoAdPaused() {

                        nativeObject.onResponseFromSource("VIDEO_PAUSE", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoAdContinuePlay() {

                        nativeObject.onResponseFromSource("VIDEO_RESUME", NativeAdsResponse.this, adInfo);
                    }

                    // Progress ticks are ignored, so no event is sent for them.
                    @Override
                    public void onProgressUpdate(long current, long duration) {


                    }

                    @Override
                    public void onVideoAdComplete() {


                        nativeObject.onResponseFromSource("VIDEO_COMPLETE", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onClickRetry() {
                        nativeObject.onResponseFromSource("VIDEO_RETRY", NativeAdsResponse.this, adInfo);

                    }


                };
            }
            toutiaoExpressAd.setVideoAdListener(expressVideoListener);

            // The tracker is created once with the download listener current at that moment;
            // setAppDownloadListener keeps it up to date afterwards. Its callbacks map download
            // states to APP_DOWNLOAD_* and APP_INSTALL_SUCCESS codes, and idle sends nothing.
            if (appDownloader == null) {
                appDownloader = new DownloadStateTracker(mContext, new DownloadStateTracker.DownloadCallback() {
                    @Override
                    public void onDownloadStarted() {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_START", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onDownloadFinished() {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onDownloadPaused() {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_PAUSE", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onInstalled() {
                        nativeObject.onResponseFromSource("APP_INSTALL_SUCCESS", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onDownloadFailed() {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT1", NativeAdsResponse.this, adInfo);
                    }
                }, appDownloadListener);
            }
            toutiaoExpressAd.setDownloadListener(appDownloader);

        } else if (gdtExpressView != null) {
            // No result callback is wired for this branch in this class, so renderDone stays false
            // and the timeout fires unless setRendered(true) is called first.
            gdtExpressView.render();
        } else {
            // Every other source, including sources with no template at all, is reported as
            // rendered after 200 ms with a null view and -1 sizes; because renderDone is set
            // first, the timeout scheduled below does nothing for them.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderDone = true;
                    getActionListener().onExpressRenderSuccess(null, -1, -1);
                }
            }, 200);
        }

        // Posted on every render() call, so rendering twice schedules two timeout checks.
        scheduleRenderTimeout();
    }

    // 超时后仍未渲染完成的模版广告回调超时
    private void scheduleRenderTimeout() {
        // The check runs renderTimeoutMs after scheduling and fires only if rendering is still not
        // done and the ad is a template ad. With the default 5000 ms, a fallback that set
        // renderDone at 200 ms leaves the check silent, while a TT express ad with no callback by
        // 5000 ms gets onExpressRenderTimeout.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!renderDone && isExpressAd()) {
                    getActionListener().onExpressRenderTimeout();
                }
            }
        }, renderTimeoutMs);
    }

    /**
     * 设置监听器用于监控广告下载以及安装状态
     *
     * @param listener FenveZoAppDownloadListener
     */
    public void setAppDownloadListener(FenveZoAppDownloadListener listener) {
        // Paths that read appDownloadListener when an event arrives (NativeUnifiedADData,
        // NativeResponse, KsNativeAd) see the new value at once; the two DownloadStateTracker
        // objects captured the old value when built, so the new listener is pushed into whichever
        // of them exists.
        this.appDownloadListener = listener;
        if (appDownloader != null) {
            appDownloader.setDownloadListener(listener);
        }

        if (toutiaoAppDownloader != null) {
            toutiaoAppDownloader.setDownloadListener(appDownloadListener);
        }

    }

    public void setNativeActionListener(NativeActionListener nativeActionListener) {
        this.nativeActionListener = nativeActionListener;
    }

    /**
     * Returns a new do-nothing listener on each call when none is set, so every callback can call
     * through it without a null check; events raised before setNativeActionListener are dropped,
     * not queued.
     */
    NativeActionListener getActionListener() {
        return nativeActionListener == null ? new NativeActionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose(String reason) {

            }

            @Override
            public void onExpressRenderSuccess(View expressView, float width, float height) {

            }

            @Override
            public void onExpressRenderFail(String callbackResult) {

            }

            @Override
            public void onExpressRenderTimeout() {

            }

            @Override
            public void onError(String errorResult) {

            }

            @Override
            public void onDownloadConfirmDialogDismissed() {

            }
        } : nativeActionListener;
    }

    /**
     * Only a TTNativeExpressAd gets the SDK dislike dialog, and it needs an Activity context;
     * otherwise this logs or just returns. A selected reason goes through onDislike, while the
     * enforce flag and cancel are ignored.
     */
    public void setTTDefaultDislikeDialog() {
        if (!(mContext instanceof Activity)) {
            PolyLog.error("NativeInterstialAd需要传入Activitty上下文");
            return;
        }
        if (toutiaoExpressAd == null) {
            return;
        }
        toutiaoExpressAd.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean enforce) {
                onDislike(s);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * No range check: the value is stored as given, affects every instance, and is picked up at
     * the next scheduleRenderTimeout.
     */
    public static void setExpressRenderTimeOut(int timeOutMs) {
        if (renderTimeoutMs != timeOutMs) {
            renderTimeoutMs = timeOutMs;
        }
    }

    /**
     * Reports the close to the channel and nativeObject as AD_CLOSE but does not call
     * NativeActionListener.onAdClose.
     */
    public void onCloseBtnClicked() {
        if (mChannel != null) {
            mChannel.reportClose(mContext);
        }
        nativeObject.onResponseFromSource("AD_CLOSE", this, adInfo);
    }

    // 右上角关闭按钮
    private void addCloseButton(RelativeLayout layout) {
        float density = AdUiUtils.getDisplayMetrics2(mContext).density;
        ImageView closeView = new ImageView(mContext);
        closeView.bringToFront();
        closeView.setImageBitmap(AdUiUtils.loadResourceBitmap("cp_close.png"));
        int size = (int) (21.0F * density);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int margin = (int) (density * 10.0F);
        layoutParams.setMargins(0, margin, margin, 0);
        layout.addView(closeView, layoutParams);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onCloseBtnClicked, this path reports the close with the extra true
                // argument and also calls onAdClose with an empty reason.
                mChannel.reportClose(mContext, true);
                nativeObject.onResponseFromSource("AD_CLOSE", NativeAdsResponse.this, adInfo);
                getActionListener().onAdClose("");
            }
        });
    }

    /**
     * An EC item counts its impression on registration, as FENVEZO does, guarded by shown; a tap
     * opens the item through ecAd.open and then reports the click. Repeated registration replaces
     * the click listener.
     */
    private void registerEcView(ViewGroup container) {
        if (ecAd != null) {
            if (!shown) {
                shown = true;
                mChannel.reportImpression(mContext);
                if (nativeObject != null) {
                    nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);
                }
                getActionListener().onAdShow();
            }
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ecAd != null) {
                        ecAd.open();
                        if (nativeObject != null) {
                            nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);
                        }
                        mChannel.reportClick(mContext);
                        getActionListener().onAdClick();
                    }
                }
            });
        }
    }

    /**
     * Fills the shared fields from the NativeResponse. Whether the ad is a template comes from
     * mChannel.isStyle(), not from the response, which is why the constructor sets mChannel before
     * calling this.
     */
    private void loadBaiduInfo() {
        if (baiduResponse == null) {
            return;
        }
        if (!AdUiUtils.isEmptyText(baiduResponse.getTitle())) {
            title = baiduResponse.getTitle().trim();
        }
        description = baiduResponse.getDesc();
        logoUrl = baiduResponse.getIconUrl();
        imageUrl = baiduResponse.getImageUrl();

        brandName = baiduResponse.getBrandName();

        // Any ad that AdFilter reports as carrying app info is treated as a download ad,
        // interaction type 2.
        if (AdFilter.hasAppInfo(baiduResponse)) {
            interactionType = 2;
        }
        expressAd = mChannel.isStyle();

        List<String> multiPicUrls = baiduResponse.getMultiPicUrls();

        // A null or empty list leaves imageUrls as the empty default.
        if (multiPicUrls != null && multiPicUrls.size() > 0) {
            JSONArray jsonArray = new JSONArray();

            for (String url : multiPicUrls) {
                jsonArray.put(url);
            }
            imageUrls = jsonArray;
        }
    }

    /**
     * A NativeExpressADView is always a template ad. The package name is taken from the APK info
     * URL through AdFilter.extractPkgName and kept only when non-empty.
     */
    private void loadGdtExpressInfo() {
        if (gdtExpressView == null) {
            return;
        }

        expressAd = true;

        if (!AdUiUtils.isEmptyText(gdtExpressView.getApkInfoUrl())) {
            String pkgName = AdFilter.extractPkgName(gdtExpressView.getApkInfoUrl());
            if (!AdUiUtils.isEmptyText(pkgName)) {
                packageName = pkgName.trim();
            }
        }

        AdData adData = gdtExpressView.getBoundData();
        if (adData != null) {

            // Any exception from the bound data's getters is swallowed, leaving whatever fields
            // were set before it and the rest at their defaults.
            try {
                if (!AdUiUtils.isEmptyText(adData.getTitle())) {
                    title = adData.getTitle().trim();
                }
                description = adData.getDesc();

                // Pattern 1 is a large single image, 2 video, 3 a group image, 4 an image with no
                // style; any other value leaves the media type unknown.
                int adPatternType = adData.getAdPatternType();
                switch (adPatternType) {
                    case 1:
                        selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                        selfRenderStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
                        break;
                    case 2:
                        selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                        break;
                    case 3:
                        selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                        selfRenderStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
                        break;
                    case 4:
                        selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                        break;
                }
            } catch (Exception e) {

            }


        }


    }

    /**
     * Wires the NativeUnifiedADData event listener, reports the current download state once, and
     * then needs the regrouped layout: an outer NativeSelfRenderAdContainer whose first child is
     * the inner container. Without that structure the listener is still set, but the ad is never
     * bound to a view.
     */
    private void registerGdtView(ViewGroup container) {
        if (gdtUnifiedAd != null) {

            gdtUnifiedAd.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {

                    PolyLog.info("GDT SelfRender2Ad onADExposed" + gdtUnifiedAd.getTitle());

                    if (!shown) {
                        shown = true;

                        nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);

                        mChannel.reportImpression(mContext);
                        getActionListener().onAdShow();
                    }
                }

                @Override
                public void onADClicked() {
                    PolyLog.info("GDT SelfRender2Ad onADClicked");
                    PolyLog.info("mChannel==========" + mChannel.getSource());

                    nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);

                    mChannel.reportClick(mContext);
                    getActionListener().onAdClick();
                }

                @Override
                public void onADError(AdError adError) {
                    String result =new AdErrorReport("onADError", adError).toString();
                    nativeObject.onErrorResponse("AD_ERROR", result, NativeAdsResponse.this, adInfo);
                    getActionListener().onError(result);
                }

                @Override
                public void onADStatusChanged() {
                    PolyLog.info("GDT SelfRender2Ad onADStatusChanged");
                    // The SDK signals a status change without details, so the current app status
                    // is re-read and mapped to download events.
                    updateGdtDownload(gdtUnifiedAd);
                }
            });

            // Sends the current download state immediately so a download already in progress or
            // finished is reported without waiting for a status change.
            updateGdtDownload(gdtUnifiedAd);
            if (!(container instanceof NativeSelfRenderAdContainer)) {

                return;
            }
            NativeSelfRenderAdContainer nativeContainer = (NativeSelfRenderAdContainer) container;
            View innerContainer = nativeContainer.getChildAt(0);

            if (!(innerContainer instanceof NativeSelfRenderAdInnerContainer)) {

                return;
            }

            NativeSelfRenderAdInnerContainer nativeUnifiedAdInnerContainer = (NativeSelfRenderAdInnerContainer) innerContainer;

            // 绑定
            FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) innerContainer.getLayoutParams();
            // Falls back to match-parent width and wrap-content height when the inner container
            // has no layout params yet.
            if (innerParams == null) {
                innerParams = new FrameLayout.LayoutParams(-1, -2);
            }

            // 绑定广告view
            NativeAdContainer adContainer = new NativeAdContainer(mContext);
            // The inner container is moved out of the outer container and into the SDK's
            // NativeAdContainer, which then takes its place, giving outer → NativeAdContainer →
            // inner. On a later registration, wrapChildrenInContainer finds the inner container
            // inside this wrapper and rebuilds the outer container.
            nativeContainer.removeView(nativeUnifiedAdInnerContainer);
            adContainer.addView(nativeUnifiedAdInnerContainer, innerParams);
            // 这行代码很重要，一定要将GDT的NativeAdContainer添加到视图结构中
            nativeContainer.addView(adContainer);

            // 广点通可点击点 在这里设置
            List<View> clickableViews = new ArrayList<>();
            // adContainer holds only the inner container at this point, so that single view
            // becomes the clickable view list.
            int childCount = adContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                clickableViews.add(adContainer.getChildAt(i));
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
            gdtUnifiedAd.bindAdToView(mContext, adContainer, layoutParams, clickableViews);

            // Only pattern type 2 gets a video binding. With no requestConfig the autoplay policy
            // is 0, autoplay is muted and the detail page is not muted; with a config,
            // isVideoAutoPlay picks 1 or 2 and both mute flags follow isVideoVoiceOn.
            if (gdtUnifiedAd.getAdPatternType() == 2) {
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayPolicy(requestConfig == null ? 0 : (requestConfig.isVideoAutoPlay() ? 1 : 2))
                        .setDetailPageMuted(requestConfig != null && !requestConfig.isVideoVoiceOn())
                        .setAutoPlayMuted(requestConfig == null || !requestConfig.isVideoVoiceOn())
                        .build();

                // Binds to the view kept by getVideoView; each video callback maps to one event
                // code on nativeObject and none reaches NativeActionListener.
                gdtUnifiedAd.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {

                        PolyLog.info("GDT SelfRender2Ad onVideoInit");
                        nativeObject.onResponseFromSource("VIDEO_INIT", NativeAdsResponse.this, adInfo);

                    }

                    @Override
                    public void onVideoLoading() {

                        PolyLog.info("GDT SelfRender2Ad onVideoLoading");
                        nativeObject.onResponseFromSource("VIDEO_LOADING", NativeAdsResponse.this, adInfo);

                    }

                    @Override
                    public void onVideoReady() {


                        PolyLog.info("GDT SelfRender2Ad onVideoReady");
                        nativeObject.onResponseFromSource("VIDEO_READY", NativeAdsResponse.this, adInfo);

                    }

                    @Override
                    public void onVideoStart() {


                        PolyLog.info("GDT SelfRender2Ad onVideoStart");
                        nativeObject.onResponseFromSource("VIDEO_START", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoPause() {


                        PolyLog.info("GDT SelfRender2Ad onVideoPause");
                        nativeObject.onResponseFromSource("VIDEO_PAUSE", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoResume() {


                        PolyLog.info("GDT SelfRender2Ad onVideoResume");
                        nativeObject.onResponseFromSource("VIDEO_RESUME", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoCompleted() {


                        PolyLog.info("GDT SelfRender2Ad onVideoCompleted");
                        nativeObject.onResponseFromSource("VIDEO_COMPLETE", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoError(AdError adError) {

                        PolyLog.info("GDT SelfRender2Ad onVideoError");
                        String result =new AdErrorReport("onVideoError", adError).toString();
                        nativeObject.onErrorResponse("VIDEO_ERROR", result, NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoLoaded(int i) {


                        PolyLog.info("GDT SelfRender2Ad onVideoLoaded");
                        nativeObject.onResponseFromSource("VIDEO_LOAD_RESULT", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoStop() {

                        PolyLog.info("GDT SelfRender2Ad onVideoStop");
                        nativeObject.onResponseFromSource("VIDEO_STOP", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoClicked() {


                        // Video clicks are only logged; the click report comes from onADClicked
                        // instead.
                        PolyLog.info("GDT SelfRender2Ad onVideoClicked");
                    }

                });
            }

        }
    }

    /**
     * Same field mapping as loadGdtExpressInfo, plus image, icon and package name; isAppAd marks a
     * download ad, and the pattern types 1 to 4 map to media type and style the same way.
     */
    private void loadGdtUnifiedInfo() {
        if (gdtUnifiedAd == null) {
            return;
        }


        if (!AdUiUtils.isEmptyText(gdtUnifiedAd.getTitle())) {
            title = gdtUnifiedAd.getTitle().trim();
        }
        description = gdtUnifiedAd.getDesc();

        if (!AdUiUtils.isEmptyText(gdtUnifiedAd.getApkInfoUrl())) {
            String pkgName = AdFilter.extractPkgName(gdtUnifiedAd.getApkInfoUrl());
            if (!AdUiUtils.isEmptyText(pkgName)) {
                packageName = pkgName.trim();
            }
        }

        imageUrl = gdtUnifiedAd.getImgUrl();
        logoUrl = gdtUnifiedAd.getIconUrl();

        if (gdtUnifiedAd.isAppAd()) {
            interactionType = 2;
        }

        int adPatternType = gdtUnifiedAd.getAdPatternType();
        switch (adPatternType) {
            case 1:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                selfRenderStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
                break;
            case 2:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                break;
            case 3:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                selfRenderStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
                break;
            case 4:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                break;
        }

        // A null or empty image list leaves imageUrls as the empty default.
        List<String> imgList = gdtUnifiedAd.getImgList();
        if (imgList != null && imgList.size() > 0) {

            JSONArray jsonArray = new JSONArray();
            for (String s : imgList) {
                jsonArray.put(s);
            }
            imageUrls = jsonArray;

        }
    }

    /**
     * Fills the shared fields from a KsNativeAd. The title is taken from getActionDescription, and
     * the app name, score and download-count text are filled only on this path.
     */
    private void loadKsInfo() {
        if (kuaishouNativeAd == null) {
            return;
        }

        if (!AdUiUtils.isEmptyText(kuaishouNativeAd.getActionDescription())) {
            title = kuaishouNativeAd.getActionDescription().trim();
        }
        description = kuaishouNativeAd.getAdDescription();
        brandName = kuaishouNativeAd.getAdSource();

        logoUrl = kuaishouNativeAd.getAppIconUrl();

        appName = kuaishouNativeAd.getAppName();
        downloadCountsDesc = kuaishouNativeAd.getAppDownloadCountDes();
        appScore = kuaishouNativeAd.getAppScore();

        String kuaishouAppPackageName = kuaishouNativeAd.getAppPackageName();
        if (!AdUiUtils.isEmptyText(kuaishouAppPackageName)) {
            packageName = kuaishouAppPackageName.trim();
        }

        // SDK interaction type 1 maps to a download ad (2); every other value maps to 1.
        if (kuaishouNativeAd.getInteractionType() == 1) {
            interactionType = 2;
        } else {
            interactionType = 1;
        }
        // Material type 3 is a group image, 2 an image with no style, 1 video; other values leave
        // the media type unknown.
        int materialType = kuaishouNativeAd.getMaterialType();
        if (materialType == 3) {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
            selfRenderStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
        } else if (materialType == 2) {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
        } else if (materialType == 1) {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
        }


        List<KsImage> imageList = kuaishouNativeAd.getImageList();
        if (imageList != null && imageList.size() > 0) {
            // imageUrl comes from the first list entry only when that entry is non-null, while the
            // array below skips null entries.
            KsImage firstImage = imageList.get(0);

            if (firstImage != null) {
                imageUrl = firstImage.getImageUrl();
            }

            JSONArray jsonArray = new JSONArray();
            for (KsImage image : imageList) {
                if (image == null) {
                    continue;

                }
                jsonArray.put(image.getImageUrl());
            }
            imageUrls = jsonArray;

        }
    }

    private void registerKsView(ViewGroup container) {
        // A KsFeedAd is a template, so it needs no container and only gets its interaction
        // listener; its dislike button goes through onDislike with an empty reason.
        if (kuaishouFeedAd != null) {
            kuaishouFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    PolyLog.info("mKsResponse onAdClicked");
                    PolyLog.info("mChannel==========" + mChannel.getSource());
                    nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);
                    mChannel.reportClick(mContext);
                    getActionListener().onAdClick();
                }

                @Override
                public void onAdShow() {
                    PolyLog.info("mKsResponse onAdShow");
                    if (!shown) {
                        shown = true;

                        nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);

                        mChannel.reportImpression(mContext);
                        getActionListener().onAdShow();
                    }
                }

                @Override
                public void onDislikeClicked() {
                    onDislike("");
                }
            });
        } else if (kuaishouNativeAd != null) {
            // Registers only on a NativeSelfRenderAdContainer whose first child is the inner
            // container; otherwise the ad gets no listener and no impression tracking.
            if (!(container instanceof NativeSelfRenderAdContainer)) {

                return;
            }
            View innerContainer = ((NativeSelfRenderAdContainer) container).getChildAt(0);

            if (!(innerContainer instanceof NativeSelfRenderAdInnerContainer)) {
                return;
            }

            NativeSelfRenderAdInnerContainer nativeUnifiedAdInnerContainer = (NativeSelfRenderAdInnerContainer) innerContainer;
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(nativeUnifiedAdInnerContainer);
            // The inner container is both the registered root and the only clickable view.
            // handleDownloadDialog returns false, so this class shows no download dialog of its
            // own for KsNativeAd.
            kuaishouNativeAd.registerViewForInteraction(nativeUnifiedAdInnerContainer, clickViewList, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksAd) {
                    PolyLog.info("mKsSelfRenderResponse onAdClicked");
                    PolyLog.info("mChannel==========" + mChannel.getSource());
                    nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);
                    mChannel.reportClick(mContext);
                    getActionListener().onAdClick();
                }

                @Override
                public void onAdShow(KsNativeAd ksAd) {
                    PolyLog.info("mKsSelfRenderResponse onAdShow");
                    if (!shown) {
                        shown = true;

                        nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);

                        mChannel.reportImpression(mContext);
                        getActionListener().onAdShow();
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }
            });
            // Bound after registration and only for download ads; see bindKsDownloadListener.
            bindKsDownloadListener();
        }
    }

    /**
     * Fills the shared fields from a TTFeedAd; the package name comes from
     * AdFilter.getAdPackageName with the express argument null.
     */
    private void loadToutiaoFeedInfo() {
        if (toutiaoFeedAd == null) {
            return;
        }

        String adPkgName = AdFilter.getAdPackageName(null, toutiaoFeedAd);
        if (!AdUiUtils.isEmptyText(adPkgName)) {
            packageName = adPkgName.trim();
        }

        int feedInteractionType = toutiaoFeedAd.getInteractionType();

        // Interaction type 4 is the download case: the SDK is given the Activity for the download
        // when the context is one, and the ad is marked type 2. Type 5 becomes 4, and anything
        // else keeps the default 1.
        if (feedInteractionType == 4) {

            if (mContext instanceof Activity) {
                toutiaoFeedAd.setActivityForDownloadApp(((Activity) mContext));
            }


            interactionType = 2;
        } else if (feedInteractionType == 5) {
            interactionType = 4;
        }


        // Image modes 5 and 15 are video and -1 leaves the type unknown. Every other mode is an
        // image, with style 4 group, 2 small, 3 large; for example mode 16 gives an image with
        // style NONE here, while loadExpressInfo maps 16 to a large image.
        int imageStyle = toutiaoFeedAd.getImageMode();
        if (imageStyle == 5 || imageStyle == 15) {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
        } else if (imageStyle != -1) {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
            if (imageStyle == 4) {
                selfRenderStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
            } else if (imageStyle == 2) {
                selfRenderStyle = NATIVE_AD_STYLE_SMALL_IMAGE;
            } else if (imageStyle == 3) {
                selfRenderStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
            }
        }

        description = toutiaoFeedAd.getDescription();
        if (!AdUiUtils.isEmptyText(toutiaoFeedAd.getTitle())) {
            title = toutiaoFeedAd.getTitle().trim();
        }
        brandName = toutiaoFeedAd.getSource();

        List<TTImage> imageList = toutiaoFeedAd.getImageList();


        if (imageList != null && imageList.size() > 0) {
            TTImage firstImage = imageList.get(0);
            if (firstImage != null) {
                imageUrl = firstImage.getImageUrl();
            }
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < imageList.size(); i++) {
                TTImage ttImage = imageList.get(i);
                if (ttImage != null) {
                    jsonArray.put(ttImage.getImageUrl());
                }
            }
            imageUrls = jsonArray;
        }

        // The icon URL is set only when the SDK returns an icon, otherwise logoUrl stays null.
        TTImage ttImage = toutiaoFeedAd.getIcon();
        if (ttImage != null) {
            logoUrl = ttImage.getImageUrl();
        }


    }

    /**
     * Fills the shared fields from the NativeVideoResponse; imageUrls is replaced by whatever
     * getImgUrls returns, not built from a list.
     */
    private void loadNativeVideoInfo() {
        if (fenvezoVideoResponse == null) {
            return;
        }

        if (!AdUiUtils.isEmptyText(fenvezoVideoResponse.getTitle())) {
            title = fenvezoVideoResponse.getTitle().trim();
        }
        description = fenvezoVideoResponse.getDesc();

        imageUrl = fenvezoVideoResponse.getImg_url();
        imageUrls = fenvezoVideoResponse.getImgUrls();
        logoUrl = fenvezoVideoResponse.getLogo_url();
        if (fenvezoVideoResponse.isAppAd()) {
            interactionType = 2;
        }

        // Native type 0 is text only, 1 large image, 2 small image, 3 group image, 4 video, 5 an
        // image with no style; other values leave the media type unknown.
        int nativeType = fenvezoVideoResponse.getNative_type();
        switch (nativeType) {
            case 0:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_TEXT;
                break;
            case 1:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                selfRenderStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
                break;
            case 2:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                selfRenderStyle = NATIVE_AD_STYLE_SMALL_IMAGE;
                break;
            case 3:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                selfRenderStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
                break;
            case 4:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
                break;
            case 5:
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
                break;
        }
    }

    /**
     * Only TTFeedAd download ads (interaction type 4) get a tracker. It is built once with the
     * listener current at that time, and its states map to the same APP_DOWNLOAD_* and
     * APP_INSTALL_SUCCESS codes as the express tracker in render().
     */
    private void bindToutiaoDownload() {
        if (toutiaoFeedAd != null && toutiaoFeedAd.getInteractionType() == 4) {
            if (toutiaoAppDownloader == null) {
                toutiaoAppDownloader = new DownloadStateTracker(mContext, new DownloadStateTracker.DownloadCallback() {
                    @Override
                    public void onDownloadStarted() {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_START", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onDownloadFinished() {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onDownloadPaused() {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_PAUSE", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onInstalled() {
                        nativeObject.onResponseFromSource("APP_INSTALL_SUCCESS", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onDownloadFailed() {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT1", NativeAdsResponse.this, adInfo);
                    }
                }, appDownloadListener);
            }
            toutiaoFeedAd.setDownloadListener(toutiaoAppDownloader);

        }
    }

    /**
     * Needs the regrouped layout, with the inner container at index 0 of a
     * NativeSelfRenderAdContainer; otherwise the TTFeedAd is never registered and gets no listener
     * or download binding.
     */
    private void registerToutiaoView(ViewGroup container) {
        if (toutiaoFeedAd != null) {
            if (!(container instanceof NativeSelfRenderAdContainer)) {

                return;
            }
            NativeSelfRenderAdContainer nativeContainer = (NativeSelfRenderAdContainer) container;
            View innerContainer = nativeContainer.getChildAt(0);

            if (!(innerContainer instanceof NativeSelfRenderAdInnerContainer)) {

                return;
            }
            NativeSelfRenderAdInnerContainer nativeUnifiedAdInnerContainer = (NativeSelfRenderAdInnerContainer) innerContainer;
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(nativeUnifiedAdInnerContainer);
            // The same single-element list serves as both the clickable and the creative view
            // list.
            List<View> creativeViewList = clickViewList;
            toutiaoFeedAd.registerViewForInteraction(nativeUnifiedAdInnerContainer, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    PolyLog.warn("TT NativeAd onAdClick");
                    PolyLog.info("mChannel==========" + mChannel.getSource());
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                    PolyLog.warn("TT NativeAd onAdCreativeClick");
                    PolyLog.info("mChannel==========" + mChannel.getSource());
                    nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);
                    mChannel.reportClick(mContext);
                    getActionListener().onAdClick();
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    PolyLog.warn("TT NativeAd onAdShow");
                    if (!shown) {
                        shown = true;

                        nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);

                        mChannel.reportImpression(mContext);
                        getActionListener().onAdShow();
                    }
                }
            });
            // Bound after registration, and only for interaction type 4; see bindToutiaoDownload.
            bindToutiaoDownload();
        }

    }

    /**
     * Destroys the non-GDT SDK objects at once, clearing only the SGFeedAd and FeedAd fields. The
     * two GDT objects are destroyed 200 ms later on the main handler, and that runnable then
     * removes every callback still pending on the shared handler, including a render timeout or
     * dismissal notice.
     */
    public void onDestroy() {
        if (toutiaoExpressAd != null) {
            toutiaoExpressAd.destroy();
        }
        if (sogouFeedAd != null) {
            sogouFeedAd.destroy();

            sogouFeedAd = null;
        }
        if (jdFeedAd != null) {
            jdFeedAd.destroy();
            jdFeedAd = null;

        }

        if (huaweiNativeAd != null) {
            huaweiNativeAd.destroy();
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gdtExpressView != null) {
                    gdtExpressView.destroy();
                }
                if (gdtUnifiedAd != null) {
                    gdtUnifiedAd.destroy();
                }

                handler.removeCallbacksAndMessages(null);


            }
        }, 200);

    }

    /**
     * Only the FENVEZO source has an impression to bind; for every other instance this does nothing.
     */
    private void bindImpression(final ViewGroup container) {
        if (fenvezoVideoResponse != null) {
            fenvezoVideoResponse.setAdImpression(container);
        }
    }

    /**
     * Only KsNativeAd download ads (SDK interaction type 1) get a listener. Each state is
     * forwarded to appDownloadListener when set, then to nativeObject as a flag through onResponse
     * and, for finished, failed and installed, also as an event code.
     */
    private void bindKsDownloadListener() {
        if (kuaishouNativeAd != null && kuaishouNativeAd.getInteractionType() == 1) {
            kuaishouNativeAd.setDownloadListener(new KsAppDownloadListener() {
                @Override
                public void onIdle() {
                    if (appDownloadListener != null) {
                        appDownloadListener.onIdle();
                    }
                    nativeObject.onResponse(NativeAdsResponse.this, AdReporter.FLAG_NONE, adInfo);
                }

                @Override
                public void onProgressUpdate(int progress) {
                    if (appDownloadListener != null) {
                        appDownloadListener.onProgressUpdate(progress);
                    }
                    nativeObject.onFailure(NativeAdsResponse.this, progress, adInfo);
                    if (!downloadStarted) {
                        nativeObject.onResponseFromSource("APP_DOWNLOAD_START", NativeAdsResponse.this, adInfo);
                        Toast.makeText(mContext, "开始下载 " + getAppName(), Toast.LENGTH_SHORT).show();
                        downloadStarted = true;
                    }


                }

                @Override
                public void onDownloadFinished() {
                    if (appDownloadListener != null) {
                        appDownloadListener.onDownloadFinished();
                    }
                    nativeObject.onResponse(NativeAdsResponse.this, AdReporter.FLAG_BIT_8, adInfo);
                    nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT", NativeAdsResponse.this, adInfo);
                }

                @Override
                public void onDownloadFailed() {
                    if (appDownloadListener != null) {
                        appDownloadListener.onDownloadFailed();
                    }
                    nativeObject.onResponse(NativeAdsResponse.this, AdReporter.FLAG_BIT_16, adInfo);
                    nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT1", NativeAdsResponse.this, adInfo);
                }

                @Override
                public void onInstalled() {
                    if (appDownloadListener != null) {
                        appDownloadListener.onInstalled();
                    }
                    nativeObject.onResponse(NativeAdsResponse.this, AdReporter.FLAG_BIT_1, adInfo);
                    nativeObject.onResponseFromSource("APP_INSTALL_SUCCESS", NativeAdsResponse.this, adInfo);
                }

                // The SDK start callback is only logged; the start event comes from the first
                // progress update instead.
                @Override
                public void onDownloadStarted() {

                    PolyLog.info("ksAppDownloadListener onDownloadStarted");

                }
            });

        }
    }

    /**
     * The container is not used: an SGFeedAd is a template ad and only needs its interaction
     * listener. The SDK's download-click callback is only logged.
     */
    private void registerSogouView(ViewGroup container) {
        if (sogouFeedAd != null) {
            sogouFeedAd.setSGFeedInteractionListener(new SGFeedAd.AdInteractionListener() {

                @Override
                public void onAdClick() {
                    PolyLog.info("SG NativeExpressAd onAdClick");
                    PolyLog.info("mChannel==========" + mChannel.getSource());
                    nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);
                    mChannel.reportClick(mContext);
                    getActionListener().onAdClick();

                }

                @Override
                public void onAdClickDownLoad() {
                    PolyLog.info("SG NativeExpressAd onAdClickDownLoad");
                }

                @Override
                public void onAdError(SGAdError sgAdError) {
                    String result = new AdErrorReport("onAdError", sgAdError).toString();
                    PolyLog.info("SG NativeExpressAd " + result);
                    nativeObject.onErrorResponse("AD_ERROR", result, NativeAdsResponse.this, adInfo);
                    getActionListener().onError("SG NativeExpressAd " + result);
                }

                @Override
                public void onAdShow() {
                    PolyLog.info("SG NativeExpressAd onAdShow");

                    if (!shown) {
                        shown = true;

                        nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);

                        mChannel.reportImpression(mContext);
                        getActionListener().onAdShow();
                    }
                }

                // A close sends AD_CLOSE to nativeObject, reports it to the channel and calls
                // onAdClose with an empty reason.
                @Override
                public void onAdClose() {
                    PolyLog.info("SG NativeExpressAd onAdClose");

                    nativeObject.onResponseFromSource("AD_CLOSE", NativeAdsResponse.this, adInfo);

                    mChannel.reportClose(mContext);
                    getActionListener().onAdClose("");

                }
            });
        }
    }

    /**
     * A JadNativeAd always becomes a plain (type 1) image ad with no style; with no material data
     * the shared fields keep their defaults. The first image becomes imageUrl.
     */
    private void loadJdInfo() {
        if (jdMaterialData == null) {
            return;
        }
        interactionType = 1;
        selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;

        description = jdMaterialData.getAdDescription();
        if (!AdUiUtils.isEmptyText(jdMaterialData.getAdTitle())) {
            title = jdMaterialData.getAdTitle().trim();
        }
        brandName = jdMaterialData.getAdResource();

        List<String> imgList = jdMaterialData.getAdImages();


        if (imgList != null && !imgList.isEmpty()) {
            imageUrl = (String) jdMaterialData.getAdImages().get(0);
            JSONArray jsonArray = new JSONArray();
            for (String s : imgList) {
                jsonArray.put(s);
            }
            imageUrls = jsonArray;

        }
    }




    /**
     * Every direct child of the container becomes clickable and the feedback list stays empty.
     * mContext is cast to Activity, so this path requires an Activity context.
     */
    private void registerJdView(ViewGroup container) {
        if (jdNativeAd != null && container != null) {
            List<View> clickableViews = new ArrayList<>();
            for (int i = 0; i < container.getChildCount(); i++) {
                View childView = container.getChildAt(i);
                clickableViews.add(childView);
            }

            List<View> feedbackViews = new ArrayList<>();

            jdNativeAd.registerNativeView((Activity) mContext, container, clickableViews, feedbackViews, new JadNativeAdInteractionListener() {
                @Override
                public void nativeAdBecomeVisible(JadNativeAd nativeAd) {
                    PolyLog.info("JD SelfRender Ad onShow");
                    if (!shown) {
                        shown = true;

                        nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);

                        mChannel.reportImpression(mContext);
                        getActionListener().onAdShow();
                    }
                }

                @Override
                public void nativeAdDidClick(JadNativeAd nativeAd, View view) {
                    PolyLog.info("JD SelfRender Ad onClick");
                    PolyLog.info("mChannel==========" + mChannel.getSource());
                    nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);
                    mChannel.reportClick(mContext);
                    getActionListener().onAdClick();
                }

                @Override
                public void nativeAdDidClose(JadNativeAd nativeAd, View view) {
                    // The SDK close is only logged; no close event reaches nativeObject, the
                    // channel or the listener.
                    PolyLog.info("JD SelfRender Ad onClose");
                }
            });
        }
    }

    /**
     * Same mapping as loadToutiaoFeedInfo with two differences: interaction types other than 4 and
     * 5 are set back to 1 explicitly, and image mode 16 also counts as a large image. A
     * TTNativeExpressAd is always a template ad.
     */
    private void loadExpressInfo() {
        if (toutiaoExpressAd == null) {
            return;
        }

        String adPkgName = AdFilter.getAdPackageName(toutiaoExpressAd, null);
        if (!AdUiUtils.isEmptyText(adPkgName)) {
            packageName = adPkgName.trim();
        }

        int expressInteractionType = toutiaoExpressAd.getInteractionType();

        if (expressInteractionType == 4) {
            interactionType = 2;
        } else if (expressInteractionType == 5) {
            interactionType = 4;
        } else {
            interactionType = 1;
        }

        int imageStyle = toutiaoExpressAd.getImageMode();
        if (imageStyle == 5 || imageStyle == 15) {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;
        } else if (imageStyle != -1) {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
            if (imageStyle == 4) {
                selfRenderStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
            } else if (imageStyle == 3) {
                selfRenderStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
            } else if (imageStyle == 2) {
                selfRenderStyle = NATIVE_AD_STYLE_SMALL_IMAGE;
            } else if (imageStyle == 16) {
                selfRenderStyle = NATIVE_AD_STYLE_LARGE_IMAGE;
            }
        }

        expressAd = true;
    }

    /**
     * A Huawei ad is always a template. Three or more images make it a group image; a video
     * operator that has video overrides this with the video type and wires lifecycle events, while
     * a null operator sets the image type and leaves any style already chosen.
     */
    private void loadHuaweiInfo() {
        if (huaweiNativeAd == null) {
            return;
        }

        expressAd = true;


        List<Image> images = huaweiNativeAd.getImages();
        if (images != null && images.size() >= 3) {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;
            selfRenderStyle = NATIVE_AD_STYLE_GROUP_IMAGE;
        }

        // A dislike only calls onAdClose with an empty reason; unlike onDislike it does not report
        // to the channel or nativeObject.
        huaweiNativeAd.setDislikeAdListener(new DislikeAdListener() {
            @Override
            public void onAdDisliked() {

                getActionListener().onAdClose("");
            }
        });
        // 自定义dislike
        if (huaweiNativeAd.isCustomDislikeThisAdEnabled()) {
            huaweiNativeAd.getDislikeAdReasons();
        }

        // 获取视频操作实例
        VideoOperator videoOperator = huaweiNativeAd.getVideoOperator();


        if (videoOperator != null) {


            if (videoOperator.hasVideo()) {
                selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_VIDEO;

                videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                    // Start, end and pause map to VIDEO_START, VIDEO_COMPLETE and VIDEO_PAUSE;
                    // mute and play only run the base implementation.
                    @Override
                    public void onVideoStart() {
                        super.onVideoStart();

                        nativeObject.onResponseFromSource("VIDEO_START", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoMute(boolean p0) {
                        super.onVideoMute(p0);
                    }

                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();

                        nativeObject.onResponseFromSource("VIDEO_COMPLETE", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoPause() {
                        super.onVideoPause();

                        nativeObject.onResponseFromSource("VIDEO_PAUSE", NativeAdsResponse.this, adInfo);
                    }

                    @Override
                    public void onVideoPlay() {
                        super.onVideoPlay();
                    }
                });
            }
        } else {
            selfRenderMediaType = NATIVE_AD_MEDIA_TYPE_IMAGE;


        }
    }

    /**
     * Inflates the template layout, registers each of its views with the NativeView and fills them
     * from the ad, and only then attaches the ad with setNativeAd. The result is cached in
     * nativeView.
     */
    private NativeView renderHuaweiView(com.huawei.hms.ads.nativead.NativeAd nativeAd) {
        if (nativeAd == null) {
            return null;
        }
        // 注册原生广告视图

        nativeView = (NativeView) LayoutInflater.from(mContext).inflate(R.layout.fenvezo_poly_hw_native_ad_big_template, null);

        nativeView.setTitleView(nativeView.findViewById(R.id.fenvezo_poly_hw_native_ad_template_title));
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());

        nativeView.setMediaView((com.huawei.hms.ads.nativead.MediaView) nativeView.findViewById(R.id.fenvezo_poly_hw_native_ad_template_media));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        nativeView.setAdSourceView(nativeView.findViewById(R.id.fenvezo_poly_hw_native_ad_template_source));

        nativeView.setCallToActionView(nativeView.findViewById(R.id.fenvezo_poly_hw_native_ad_template_action));
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // A missing source or call-to-action text hides that view with INVISIBLE, so it keeps its
        // space in the template.
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        nativeView.setNativeAd(nativeAd);

        bindImpression(nativeView);

        return nativeView;
    }

    /**
     * Package-visible hook that marks rendering as finished, which stops the pending timeout from
     * reporting; the NativeExpressADView path relies on it.
     */
    void setRendered(boolean rendered) {
        this.renderDone = rendered;
    }

    /**
     * Depth-first search that returns the container itself when it is already an inner container,
     * otherwise the first match in child order. Any exception during the walk is swallowed and
     * treated as not found.
     */
    private NativeSelfRenderAdInnerContainer findInnerContainer(ViewGroup container) {
        try {
            if (container instanceof NativeSelfRenderAdInnerContainer) {
                return (NativeSelfRenderAdInnerContainer) container;
            }

            if (container.getChildCount() > 0) {
                int childCount = container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = container.getChildAt(i);
                    if (childAt instanceof ViewGroup) {
                        NativeSelfRenderAdInnerContainer innerContainer = findInnerContainer(((ViewGroup) childAt));
                        if (innerContainer != null) {
                            return innerContainer;
                        }
                    }
                }

            }
        } catch (Exception ignored) {

        }

        return null;
    }

    /**
     * Ensures the outer container's first child is a NativeSelfRenderAdInnerContainer holding the
     * caller's views, the layout the register methods expect. Containers of any other type are
     * left untouched.
     */
    private void wrapChildrenInContainer(ViewGroup container) {
        if (!(container instanceof NativeSelfRenderAdContainer)) {

            return;
        }

        NativeSelfRenderAdContainer nativeContainer = (NativeSelfRenderAdContainer) container;
        NativeSelfRenderAdInnerContainer innerContainer = findInnerContainer(container);

        // select inner container
        if (innerContainer != null) {
            NativeSelfRenderAdInnerContainer newInnerContainer = new NativeSelfRenderAdInnerContainer(mContext);
            int childCount = innerContainer.getChildCount();
            List<View> subclassViews = new ArrayList<>();

            for (int j = 0; j < childCount; j++) {
                View childView = innerContainer.getChildAt(j);
                subclassViews.add(childView);
            }

            for (View subclassView : subclassViews) {
                innerContainer.removeView(subclassView);
                if ("NativeAdsResponse".equals(subclassView.getTag())) {
                    newInnerContainer.addView(subclassView);
                }
            }
            nativeContainer.removeAllViews();
            nativeContainer.addView(newInnerContainer);

        } else {
            // First registration: every direct child is moved, in order, into a new inner
            // container and tagged "NativeAdsResponse", which replaces any tag the caller had set
            // on those views.
            NativeSelfRenderAdInnerContainer newInnerContainer = new NativeSelfRenderAdInnerContainer(mContext);
            int childCount = nativeContainer.getChildCount();
            List<View> subclassViews = new ArrayList<>();

            for (int j = 0; j < childCount; j++) {
                View childView = nativeContainer.getChildAt(j);
                subclassViews.add(childView);
            }

            for (View subclassView : subclassViews) {
                nativeContainer.removeView(subclassView);
                subclassView.setTag("NativeAdsResponse");
                newInnerContainer.addView(subclassView);

            }
            nativeContainer.addView(newInnerContainer);

        }
    }

    /**
     * Self-render NativeResponse ads register the inner container found at index 0 and silently
     * return without it; template ones register the container passed in. The current download
     * state is reported once after registration.
     */
    private void registerBaiduView(ViewGroup container) {
        if (baiduResponse == null) {
            return;
        }

        if (!expressAd) {
            // 注册交互事件监听
            if (!(container instanceof NativeSelfRenderAdContainer)) {

                return;
            }
            View innerContainer = ((NativeSelfRenderAdContainer) container).getChildAt(0);

            if (!(innerContainer instanceof NativeSelfRenderAdInnerContainer)) {

                return;
            }
            container = (NativeSelfRenderAdInnerContainer) innerContainer;
        }

        baiduResponse.registerViewForInteraction(container, new NativeResponse.AdInteractionListener() {

            // Union click callbacks are ignored; click reporting happens in onAdClick.
            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onADExposed() {
                PolyLog.info("BaiduSDK NativeAd onADExposed");

                if (!shown) {
                    shown = true;

                    nativeObject.onResponseFromSource("AD_SHOW", NativeAdsResponse.this, adInfo);

                    mChannel.reportImpression(mContext);
                    getActionListener().onAdShow();
                }
            }

            @Override
            public void onADStatusChanged() {
                PolyLog.info("BaiduSDK NativeAd onADStatusChanged");
                updateBaiduDownload(baiduResponse);
            }

            @Override
            public void onAdClick() {
                PolyLog.info("BaiduSDK NativeAd onAdClick");
                PolyLog.info("mChannel==========" + mChannel.getSource());
                nativeObject.onResponseFromSource("AD_CLICK", NativeAdsResponse.this, adInfo);
                mChannel.reportClick(mContext);
                getActionListener().onAdClick();
            }
        });

        updateBaiduDownload(baiduResponse);

    }

    /**
     * Only app ads are tracked, and progress keeps the raw status. 101 is handled as finished, 102
     * paused, 103 installed, 104 failed, 0-100 as progress, and anything else as idle. For example
     * a status of 35 sends APP_DOWNLOAD_START the first time, then onProgressUpdate(35) and
     * onFailure with 35.
     */
    private void updateBaiduDownload(NativeResponse nativeResponse) {
        if (nativeResponse != null && AdFilter.hasAppInfo(nativeResponse)) {

            int downloadStatus = nativeResponse.getDownloadStatus();
            progress = downloadStatus;

            switch (downloadStatus) {
                case 101: {
                    if (appDownloadListener != null) {
                        PolyLog.info("bd download success");
                        appDownloadListener.onDownloadFinished();
                    }
                    nativeObject.onResponse(this, AdReporter.FLAG_BIT_8, adInfo);
                    nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT", NativeAdsResponse.this, adInfo);

                    break;
                }
                case 102: {
                    if (appDownloadListener != null) {
                        PolyLog.info("bd download pause");
                        appDownloadListener.onDownloadPaused();
                    }
                    nativeObject.onResponse(this, AdReporter.FLAG_BIT_32, adInfo);
                    nativeObject.onResponseFromSource("APP_DOWNLOAD_PAUSE", NativeAdsResponse.this, adInfo);

                    break;
                }
                case 103: {
                    if (appDownloadListener != null) {
                        PolyLog.info("bd download installed");
                        appDownloadListener.onInstalled();
                    }
                    nativeObject.onResponse(this, AdReporter.FLAG_BIT_1, adInfo);
                    nativeObject.onResponseFromSource("APP_INSTALL_SUCCESS", NativeAdsResponse.this, adInfo);
                    break;
                }
                case 104: {
                    if (appDownloadListener != null) {
                        PolyLog.info("bd download failed");
                        appDownloadListener.onDownloadFailed();
                    }
                    nativeObject.onResponse(this, AdReporter.FLAG_BIT_16, adInfo);
                    nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT1", NativeAdsResponse.this, adInfo);
                    break;
                }
                default: {
                    if (downloadStatus >= 0 && downloadStatus <= 100) {
                        if (!baiduDownloadStarted) {
                            baiduDownloadStarted = true;
                            nativeObject.onResponseFromSource("APP_DOWNLOAD_START", NativeAdsResponse.this, adInfo);
                        }

                        if (appDownloadListener != null) {
                            appDownloadListener.onProgressUpdate(downloadStatus);
                        }
                        nativeObject.onFailure(this, downloadStatus, adInfo);
                    } else {
                        if (appDownloadListener != null) {
                            PolyLog.info("bd download idle");
                            appDownloadListener.onIdle();
                        }

                        nativeObject.onResponse(this, AdReporter.FLAG_NONE, adInfo);
                    }
                }
            }
        }
    }

    /**
     * Type 1 targets the NativeUnifiedADData and type 2 the NativeExpressADView; the listener is
     * attached only when requestConfig asks for the dialog, so requestConfig must be non-null
     * here. The dialog receives the SDK's Activity, text and callback.
     */
    private void bindDownloadConfirm(final int type) {

        DownloadConfirmListener downloadConfirmListener = new DownloadConfirmListener() {
            @Override
            public void onDownloadConfirm(Activity activity, int i, String s, final DownloadConfirmCallBack downloadConfirmCallBack) {
                ConfirmDialog confirmDialog = new ConfirmDialog(activity, s, downloadConfirmCallBack);
                confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        // The dismissal notice is delayed 200 ms on the shared handler, so an
                        // onDestroy in that window cancels it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActionListener().onDownloadConfirmDialogDismissed();
                            }
                        }, 200);
                    }
                });
                confirmDialog.show();
            }
        };

        if (type == 2 && gdtExpressView != null && requestConfig.isShowDownloadConfirmDialog()) {
            gdtExpressView.setDownloadConfirmListener(downloadConfirmListener);
        } else if (type == 1 && gdtUnifiedAd != null && requestConfig.isShowDownloadConfirmDialog()) {
            gdtUnifiedAd.setDownloadConfirmListener(downloadConfirmListener);
        }
    }

    /**
     * Only app ads are tracked. Status 8 is handled as finished, 32 paused, 1 installed, 16
     * failed, 4 downloading with progress read from the ad, and 0 or 2 as idle; any other status
     * sends nothing.
     */
    private void updateGdtDownload(NativeUnifiedADData adData) {
        if (adData == null) {
            return;
        }

        if (!adData.isAppAd()) {
            return;
        }


        int appStatus = adData.getAppStatus();
        switch (appStatus) {

            case 8: {
                if (appDownloadListener != null) {
                    PolyLog.info("gdt download success");
                    appDownloadListener.onDownloadFinished();
                }
                nativeObject.onResponse(this, AdReporter.FLAG_BIT_8, adInfo);
                nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT", NativeAdsResponse.this, adInfo);
                break;
            }
            case 32: {
                if (appDownloadListener != null) {
                    PolyLog.info("gdt download pause");
                    appDownloadListener.onDownloadPaused();
                }
                nativeObject.onResponse(this, AdReporter.FLAG_BIT_32, adInfo);
                nativeObject.onResponseFromSource("APP_DOWNLOAD_PAUSE", NativeAdsResponse.this, adInfo);

                break;
            }
            case 1: {
                if (appDownloadListener != null) {
                    PolyLog.info("gdt download installed");
                    appDownloadListener.onInstalled();
                }

                nativeObject.onResponse(this, AdReporter.FLAG_BIT_1, adInfo);
                nativeObject.onResponseFromSource("APP_INSTALL_SUCCESS", NativeAdsResponse.this, adInfo);

                break;
            }
            case 16: {
                if (appDownloadListener != null) {
                    PolyLog.info("gdt download failed");
                    appDownloadListener.onDownloadFailed();
                }
                nativeObject.onResponse(this, AdReporter.FLAG_BIT_16, adInfo);
                nativeObject.onResponseFromSource("APP_DOWNLOAD_RESULT1", NativeAdsResponse.this, adInfo);
                break;
            }
            case 4: {

                // APP_DOWNLOAD_START is sent once per instance, on the first downloading status.
                if (!gdtDownloadStarted) {
                    gdtDownloadStarted = true;
                    nativeObject.onResponseFromSource("APP_DOWNLOAD_START", NativeAdsResponse.this, adInfo);
                }
                if (appDownloadListener != null) {
                    appDownloadListener.onProgressUpdate(adData.getProgress());
                }
                nativeObject.onFailure(this, adData.getProgress(), adInfo);
                break;
            }
            case 0:
            case 2: {
                if (appDownloadListener != null) {
                    PolyLog.info("gdt download idle");
                    appDownloadListener.onIdle();
                }

                nativeObject.onResponse(this, AdReporter.FLAG_NONE, adInfo);
                break;
            }
        }
    }



    /**
     * No requestConfig is stored for this source, so the Baidu click path and the video options
     * treat it as null.
     */
    NativeAdsResponse(Context context, NativeVideoResponse x, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.fenvezoVideoResponse = x;
        this.adSource = AdSource.FENVEZO;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;

        loadNativeVideoInfo();

    }

    /**
     * loadHuaweiInfo attaches the dislike and video listeners during construction, so nativeObject
     * and mChannel are set before it runs.
     */
    NativeAdsResponse(Context context, com.huawei.hms.ads.nativead.NativeAd x, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.huaweiNativeAd = x;
        this.adSource = AdSource.HUAWEI;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;

        loadHuaweiInfo();
    }

    /**
     * mChannel is set before loadBaiduInfo because that loader reads isStyle from it. The app
     * package from the response then overrides packageName when non-empty, so x must be non-null.
     */
    NativeAdsResponse(Context context, NativeResponse x, AdChannel channel, NativeAdsCallback callback, AdRequestConfig requestConfig, AdReporter adInfo) {
        this.mContext = context;
        this.baiduResponse = x;
        this.adSource = AdSource.BAIDU;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        loadBaiduInfo();
        this.requestConfig = requestConfig;
        if (!AdUiUtils.isEmptyText(x.getAppPackage())) {
            this.packageName = x.getAppPackage().trim();
        }
    }

    /**
     * requestConfig is dereferenced right away, so it must be non-null; bindDownloadConfirm(1)
     * runs after the config is stored because it reads the same setting.
     */
    NativeAdsResponse(Context context, NativeUnifiedADData x, AdRequestConfig requestConfig, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.gdtUnifiedAd = x;
        this.requestConfig = requestConfig;
        this.adSource = AdSource.GDT;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        loadGdtUnifiedInfo();
        showConfirmDialog = this.requestConfig.isShowDownloadConfirmDialog();
        bindDownloadConfirm(1);
    }

    /**
     * Same order as the unified constructor: the config must be non-null and is stored before
     * bindDownloadConfirm(2) reads it.
     */
    NativeAdsResponse(Context context, NativeExpressADView x, AdChannel channel, AdRequestConfig requestConfig, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.gdtExpressView = x;
        this.adSource = AdSource.GDT;
        this.requestConfig = requestConfig;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        loadGdtExpressInfo();
        showConfirmDialog = this.requestConfig.isShowDownloadConfirmDialog();
        bindDownloadConfirm(2);

    }

    /**
     * No loader runs, so title, description and images keep their defaults; the view comes from
     * the SDK through getExpressAdView.
     */
    NativeAdsResponse(Context context, KsFeedAd kuaishouFeedAd, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.kuaishouFeedAd = kuaishouFeedAd;
        this.adSource = AdSource.KUAISHOU;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        expressAd = true;

    }

    /**
     * The config is kept for getVideoView, which reads its sound setting without a null check.
     */
    NativeAdsResponse(Context context, KsNativeAd x, AdRequestConfig requestConfig, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.kuaishouNativeAd = x;
        this.requestConfig = requestConfig;
        this.adSource = AdSource.KUAISHOU;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        loadKsInfo();
    }

    /**
     * loadExpressInfo runs last, once every field it and the later callbacks depend on is set.
     */
    NativeAdsResponse(Context context, TTNativeExpressAd expressAd, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.toutiaoExpressAd = expressAd;
        this.adSource = AdSource.TOUTIAO;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        loadExpressInfo();

    }

    /**
     * mContext is set before loadToutiaoFeedInfo, which hands it to the SDK as the download
     * Activity when it is one.
     */
    NativeAdsResponse(Context context, TTFeedAd feedAd, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.toutiaoFeedAd = feedAd;
        this.adSource = AdSource.TOUTIAO;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;

        loadToutiaoFeedInfo();

    }

    /**
     * The view given here is what getExpressAdView returns for this ad; no loader runs.
     */
    NativeAdsResponse(Context context, FeedAd jdFeedAd, View jdExpressView, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.jdFeedAd = jdFeedAd;
        this.expressView = jdExpressView;
        this.adSource = AdSource.JD;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        this.expressAd = true;

    }
    /**
     * No loader runs; the SDK's own view is returned by getExpressAdView.
     */
    NativeAdsResponse(Context context, SGFeedAd sogouFeedAd, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.sogouFeedAd = sogouFeedAd;
        this.adSource = AdSource.SOUGOU;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        this.expressAd = true;

    }

    NativeAdsResponse(Context context, JadNativeAd jdNativeAd, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.mContext = context;
        this.jdNativeAd = jdNativeAd;
        // Only the first entry of the data list becomes the material; with a null ad or a missing,
        // empty or null-first list, jdMaterialData stays null and loadJdInfo returns without
        // changing the defaults.
        if (jdNativeAd != null && jdNativeAd.getDataList() != null && !jdNativeAd.getDataList().isEmpty() && jdNativeAd.getDataList().get(0) != null) {
            this.jdMaterialData = (JadMaterialData) jdNativeAd.getDataList().get(0);
        }
        this.adSource = AdSource.JD;
        this.mChannel = channel;
        this.adInfo = adInfo;
        nativeObject = callback;
        this.expressAd = false;
        loadJdInfo();

    }

    /**
     * Fields are copied straight from the GoodsItem; getImageUrls is called with no null check,
     * and an empty list leaves imageUrl null and imageUrls empty.
     */
    NativeAdsResponse(Context context, GoodsItem ad, AdChannel channel, NativeAdsCallback callback, AdReporter adInfo) {
        this.ecAd = ad;
        this.adSource = AdSource.EC;
        this.mChannel = channel;
        this.adInfo = adInfo;
        this.mContext = context;
        this.expressAd = false;

        if (!AdUiUtils.isEmptyText(ad.getName())) {
            title = ad.getName().trim();
        }
        description = ad.getDesc();
        logoUrl = ad.getThumbnailUrl();
        List<String> adImageUrls = ad.getImageUrls();
        if (!adImageUrls.isEmpty()) {
            imageUrl = adImageUrls.get(0);
            JSONArray jsonArray = new JSONArray();
            for (String imgUrl : adImageUrls) {
                jsonArray.put(imgUrl);
            }
            imageUrls = jsonArray;
        }
        interactionType = 1;
        nativeObject = callback;
    }


    /**
     * Any failure while decoding the bundled drawable is swallowed and null is returned.
     */
    private Bitmap loadAdTagBitmap(Context context) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fenvezo_poly_ad_tag3);

        } catch (Throwable e) {
        }
        return bitmap;
    }


}
