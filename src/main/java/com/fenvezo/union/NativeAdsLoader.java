/*
 * Starts a native-ad request as soon as the loader is built and relays its outcome to a listener.
 * The request gets this loader, and the inner callback posts each failure or list of ready ads to
 * the main looper, so the listener always runs on the UI thread; a null listener means the result
 * is dropped.
 */
package com.fenvezo.union;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvezo.union.core.NativeAdRequest;
import com.fenvezo.union.core.NativeAdResponse;
import com.fenvezo.union.util.AdRequestBuilder;

import java.util.ArrayList;

public class NativeAdsLoader {

    Context context;
    String appId;
    String slotId;
    NativeAdsListener listener;

    /**
     * Bound to the main looper so callback results that arrive on any thread are delivered on the
     * UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativeAdsLoader(Context context, NativeAds nativeAds, String appId, String slotId, NativeAdsListener listener, int count) {
        this.context = context;
        this.appId = appId;
        this.slotId = slotId;
        this.listener = listener;
        // The callback is assigned before the request is created, so it is already set if the
        // request reaches it through getCallback while it is being built.
        this.callback = new LoaderCallback();

        new NativeAdRequest(this.context, this, this.appId, this.slotId, count);
    }

    /**
     * Sizes are stored per slot id in AdRequestBuilder, so call this before creating a loader for
     * that slot.
     */
    public static void setAdSize(String slotId, int width, int height) {
        AdRequestBuilder.setAdSize(slotId, width, height);
    }

    LoaderCallback callback;

    public LoaderCallback getCallback() {
        return callback;
    }

    /**
     * Inner class, so it reads the loader's listener when each posted task runs; a listener set to
     * null before then receives nothing.
     */
    public class LoaderCallback {
        public void onAdFailed(final String error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null) {
                        listener.onAdFailed(error);
                    }
                }
            });
        }

        public void onAdReady(final ArrayList<NativeAdResponse> ads) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null) {
                        listener.onAdReady(ads);
                    }
                }
            });
        }

    }

    public void onDestroy() {

    }
}
