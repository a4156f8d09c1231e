/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: KsAdSDK.fill (native and feed loads; splash and video loads never fill).
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    public interface FeedAdListener {
        void onError(int p0, String p1);

        void onFeedAdLoad(List<KsFeedAd> p0);
    }

    public interface NativeAdListener {
        void onError(int p0, String p1);

        void onNativeAdLoad(List<KsNativeAd> p0);
    }

    public interface SplashScreenAdListener {
        void onError(int p0, String p1);

        void onRequestResult(int p0);

        void onSplashScreenAdLoad(KsSplashScreenAd p0);
    }

    public interface RewardVideoAdListener {
        void onError(int p0, String p1);

        void onRequestResult(int p0);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> p0);
    }

    public interface FullScreenVideoAdListener {
        void onError(int p0, String p1);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> p0);

        void onRequestResult(int p0);
    }

    /** The content page of a scene (the news part's Kuaishou page). */
    public KsContentPage loadContentPage(final KsScene scene) {
        return new KsContentPage() {
            @Override
            public Fragment getFragment() {
                return KsContentPages.page("content", scene.getPosId());
            }
        };
    }

    /** The feed page of a scene (the news part's Kuaishou feed). */
    public KsFeedPage loadFeedPage(final KsScene scene) {
        return new KsFeedPage() {
            @Override
            public Fragment getFragment() {
                return KsContentPages.page("feed", scene.getPosId());
            }
        };
    }

    static final int NO_FILL = 40003;
    static final String NO_FILL_MSG = "no fill";

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** With the switch on: the scene's number of ads, built from its pos id. */
    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!KsAdSDK.fill) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                    return;
                }
                List<KsNativeAd> ads = new ArrayList<>();
                for (int i = 1; i <= Math.max(1, scene.getAdNum()); i++) {
                    ads.add(new KsNativeAd(scene.getPosId(), i));
                }
                listener.onNativeAdLoad(ads);
            }
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!KsAdSDK.fill) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                    return;
                }
                List<KsFeedAd> ads = new ArrayList<>();
                for (int i = 1; i <= Math.max(1, scene.getAdNum()); i++) {
                    ads.add(new KsFeedAd(scene.getPosId(), i));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, NO_FILL_MSG);
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, NO_FILL_MSG);
            }
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, NO_FILL_MSG);
            }
        });
    }
}
