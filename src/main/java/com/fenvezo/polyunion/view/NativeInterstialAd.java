/*
 * Loads one native ad through NativeAd as soon as it is constructed, then shows it as an
 * interstitial through the InterstitialPopup singleton. The load callback takes the first response
 * and branches on isExpressAd. For a non-express response, the image and logo bitmaps are
 * downloaded on a background thread and a NativeAdData is built on the main thread. For an express
 * response, the ad is rendered on the main thread and the NativeAdData is built later, in
 * actionListener's onExpressRenderSuccess. Both paths set adReady and call onAdReady, after which
 * a main-thread call to showAd opens the popup once.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.bean.NativeAdData;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.listener.NativeInterstialAdListener;
import com.fenvezo.polyunion.util.InterstitialPopup;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeInterstialAd {
    private NativeAdsResponse response;
    private View expressView;
    private Context context;
    private NativeInterstialAdListener listener;
    private AdRequestConfig requestConfig;
    /**
     * Set true when loadAd starts and set back to false on each failure or error callback, in both
     * the load listener and actionListener.
     */
    private AtomicBoolean loading;
    private NativeAdData showData;
    private NativeAd nativeAd;
    private Bitmap imageBitmap;
    private Bitmap logoBitmap;
    private Handler handler;
    /**
     * Goes true only when showData has been built and goes false when showAd uses it, so each
     * loaded ad can be shown at most once.
     */
    private boolean adReady = false; // 广告是否准备就绪

    public NativeInterstialAd(Context context, AdRequestConfig requestConfig) {
        this.handler = new Handler(Looper.getMainLooper());
        this.loading = new AtomicBoolean(false);
        this.context = context;
        this.requestConfig = requestConfig;

        // Loading starts before the constructor returns, so setListener has to be called soon
        // after. Any callback that arrives before that goes to the no-op listener from
        // getListener.
        loadAd();
    }

    public void closeAd() {
        // Only resets the shared popup singleton; a close reported by the ad itself goes through
        // dismissAd, which calls dismissAndClear instead.
        InterstitialPopup.getInstance().reset();
    }

    public AdSource getAdSource() {
        if (nativeAd != null) {
            return nativeAd.getAdSource();
        }
        return null;
    }

    public NativeInterstialAdListener getListener() {
        // When no listener has been set, each call returns a new no-op implementation, so every
        // callback site can call it without a null check.
        return listener == null ? new NativeInterstialAdListener() {
            @Override
            public void onAdReady() {}
            @Override
            public void onAdFailed(String errorMsg) {}
            @Override
            public void onAdShow() {}
            @Override
            public void onAdClick(String pkgName) {}
            @Override
            public void onAdDismissed() {}
            @Override
            public void onError(String errorMsg) {}
        } : listener;
    }

    public boolean isAdReady() {
        return adReady;
    }

    public void onDestroyAd() {
        // The isRecycled guards make a repeated onDestroyAd harmless. They also cover the case
        // where imageBitmap fell back to logoBitmap: both fields then hold one object, and the
        // second check skips it.
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap.recycle();
        }
        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            logoBitmap.recycle();
        }

        if (response != null) {
            response.onDestroy();
        }
        if (handler != null) {
            // A null token removes every Runnable and message queued on the main-thread handler so
            // far, such as a pending ready or render post.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setListener(final NativeInterstialAdListener listener) {
        // A null argument is ignored, so a listener that is already set cannot be cleared through
        // this method.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void showAd() {
        // Refuses to show an ad that is still loading or was already shown by an earlier call.
        if (!adReady) {
            PolyLog.error("广告未准备就绪或广告已展示，isAdReady()为true时可以调用该接口展现广告");
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            PolyLog.error("禁止在非主线程调用该接口！！！");
            return;
        }
        if (showData != null) {
            // Cleared before the popup opens, so a second showAd for the same load logs an error
            // and returns.
            adReady = false;
            // Data without an ad view goes to the styled popup using the configured show type;
            // data with a view, as built in onExpressRenderSuccess, goes to the default popup.
            if (showData.getAdView() == null) {
                showAdWithType(showData);
            } else {
                showReadyAd(showData);
            }
        }
    }

    private void dismissAd() {
        InterstitialPopup.getInstance().dismissAndClear();
    }

    private void loadAd() {
        // The request copies requestConfig into a new builder, forcing isNativeAd false and a
        // request count of 1.
        loading.set(true);
        AdRequestConfig.Builder builder = new AdRequestConfig.Builder()
                .slotId(requestConfig.getSlotId())
                .widthDp(requestConfig.getWidthDp())
                .heightDp(requestConfig.getHeightDp())
                .widthPX(requestConfig.getWidthPX())
                .heightPX(requestConfig.getHeightPX())
                .requestTimeOutMillis(requestConfig.getRequestTimeout())
                .isVideoAutoPlay(requestConfig.isVideoAutoPlay())
                .showConfirmDownloadNoWifi(requestConfig.isConfirmDownloadWithoutWifi())
                .isNativeAd(false)
                .showDownloadConfirmDialog(requestConfig.isShowDownloadConfirmDialog())
                .requestCount(1);
        // Sougou templates are optional; when the list is null, none are added.
        if (requestConfig.getSougouAdTemplates() != null) {
            for (Integer s : requestConfig.getSougouAdTemplates()) {
                builder = builder.addSougouAdTemplate(s);
            }
        }
        nativeAd = new NativeAd(context, builder.build());
        nativeAd.setListener(new NativeAdsListener() {
            @Override
            public void onAdFailed(String s) {
                loading.set(false);
                getListener().onAdFailed(s);
            }

            @Override
            public void onAdReady(ArrayList<NativeAdsResponse> arrayList) {
                if (arrayList != null && arrayList.size() > 0) {
                    // Only the first response is used. A null first element or an empty list is
                    // reported as a failure with the same message.
                    response = arrayList.get(0);
                    if (response == null) {
                        loading.set(false);
                        getListener().onAdFailed("onAdReady but data is null.");
                        return;
                    }
                    if (!response.isExpressAd()) {
                        prepareNormalAd();
                    } else {
                        renderExpressAd();
                    }
                } else {
                    loading.set(false);
                    getListener().onAdFailed("onAdReady but data is null.");
                }
            }
        });
    }

    private void prepareNormalAd() {
        // The downloads run off the main thread and the result is posted back through the handler.
        // On this path the failure callbacks run on the background thread, not the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (response == null) {
                    loading.set(false);
                    getListener().onAdFailed("initAd error 304");
                    return;
                }
                final String title = response.getmTitle();
                final String description = response.getmDesc();
                final String imageUrl = response.getmImageUrl();
                final String logoUrl = response.getmLogoUrl();

                // The two downloads run one after the other, each passing 6000 as its timeout
                // argument.
                imageBitmap = AdUiUtils.downloadBitmap(imageUrl, 6000);
                logoBitmap = AdUiUtils.downloadBitmap(logoUrl, 6000);
                // Fails only when both downloads fail. If just the image fails, the logo stands in
                // for it; for example, a null image and a loaded logo give showData the logo
                // bitmap in both places.
                if (imageBitmap == null && logoBitmap == null) {
                    loading.set(false);
                    getListener().onAdFailed("getnotExpressAdBitmap---error!!!");
                    return;
                }
                if (imageBitmap == null) {
                    imageBitmap = logoBitmap;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Interaction type 2 passes through unchanged; any other value, such as 0
                        // or 3, becomes 1.
                        int interationType = response.getInteractionType() == 2 ? 2 : 1;
                        showData = new NativeAdData(response, title, description, interationType, imageUrl, logoUrl, imageBitmap, logoBitmap, requestConfig.isShowCountdown(), requestConfig.getCountdownTime());
                        adReady = true;
                        // The action listener is attached only once the data is ready, so later
                        // show, click and close events reach actionListener.
                        response.setNativeActionListener(actionListener);
                        getListener().onAdReady();
                    }
                });
            }
        }).start();
    }

    private void showAdWithType(NativeAdData data) {
        if (requestConfig != null) {
            InterstitialPopup.getInstance().showStyled(context, this, requestConfig.getNativeInterstialAdShowType(), data);
        }
    }

    private void renderExpressAd() {
        // The listener is attached before render() so that render results reach actionListener.
        // Readiness is signalled later, in onExpressRenderSuccess, not in this Runnable.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (response == null) {
                    loading.set(false);
                    getListener().onAdFailed("initAd error: 168");
                    return;
                }
                final AdSource source = response.getAdSource();
                response.setNativeActionListener(actionListener);
                response.render();
                // Only TOUTIAO ads get the default dislike dialog; other sources get no extra
                // step.
                if (source == AdSource.TOUTIAO) {
                    response.setTTDefaultDislikeDialog();
                } else if (source == AdSource.KUAISHOU) {

                }
                expressView = response.getExpressAdView();
                // expressView is kept as the fallback view for onExpressRenderSuccess when that
                // callback passes a null view.
                if (expressView == null) {
                    loading.set(false);
                    getListener().onAdFailed("initAd error 205");
                    return;
                }
                expressView.setBackgroundColor(Color.WHITE);
            }
        });
    }

    private void showReadyAd(NativeAdData data) {
        InterstitialPopup.getInstance().showDefault(context, this, data);
    }

    /**
     * Shared by both load paths. Render results, show, click, close and error events all go
     * through getListener to the caller.
     */
    private NativeAdsResponse.NativeActionListener actionListener = new NativeAdsResponse.NativeActionListener() {
        @Override
        public void onExpressRenderFail(String msg) {
            loading.set(false);
            getListener().onAdFailed("onExpressRenderFail");
        }

        @Override
        public void onExpressRenderSuccess(View view, float w, float h) {
            PolyLog.info("NativeInterstialAd.NativeActionListener onExpressRenderSuccess!!!");

            // The view passed to this callback is used when present; otherwise the view stored in
            // renderExpressAd is used.
            showData = new NativeAdData(response, view == null ? expressView : view, requestConfig.isShowCountdown(), requestConfig.getCountdownTime());
            adReady = true;
            getListener().onAdReady();
        }

        @Override
        public void onAdClick() {
            getListener().onAdClick("");
        }


        @Override
        public void onDownloadConfirmDialogDismissed() {

        }

        @Override
        public void onAdClose(String msg) {
            PolyLog.info("NativeInterstialAd.NativeActionListener onAdClose: " + msg);
            // A close reported by the ad dismisses the shared popup and clears it.
            dismissAd();
        }

        @Override
        public void onAdShow() {
            getListener().onAdShow();
        }

        @Override
        public void onError(String msg) {
            // Errors are reported through onError, not onAdFailed, while load failures use
            // onAdFailed.
            loading.set(false);
            getListener().onError(msg);
        }

        @Override
        public void onExpressRenderTimeout() {
            PolyLog.info("NativeInterstialAd.NativeActionListener onExpressRenderTimeout!!!");
            loading.set(false);
            getListener().onError("onExpressRenderTimeout");
        }
    };
}
