/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onError(int p0, String p1);

        void onFeedAdLoad(List<TTFeedAd> p0);
    }

    public interface NativeExpressAdListener {
        void onError(int p0, String p1);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> p0);
    }

    public interface SplashAdListener {
        void onError(int p0, String p1);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd p0);
    }

    public interface RewardVideoAdListener {
        void onError(int p0, String p1);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd p0);
    }

    public interface FullScreenVideoAdListener {
        void onError(int p0, String p1);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd p0);

        void onFullScreenVideoCached();
    }

    /** Error code and text of "no fill". */
    static final int NO_FILL = 20001;
    static final String NO_FILL_MSG = "no fill";

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.fill) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                    return;
                }
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 1; i <= Math.max(1, slot.getAdCount()); i++) {
                    ads.add(new TTFeedAd(context, slot, i));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.fill) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 1; i <= Math.max(1, slot.getAdCount()); i++) {
                    ads.add(new TTNativeExpressAd(context, slot, i));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /**
     * timeoutMillis is never read here, so onTimeout is never called; in the Pangle SDK a splash
     * load that runs past this time ends in onTimeout.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeoutMillis) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.fill) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                    return;
                }
                listener.onSplashAdLoad(new TTSplashAd(context, slot));
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.fill) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!TTAdSdk.fill) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                    return;
                }
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
                listener.onFullScreenVideoCached();
            }
        });
    }
}
