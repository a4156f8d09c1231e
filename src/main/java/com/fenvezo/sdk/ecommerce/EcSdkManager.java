/*
 * Holds one process-wide search loader, which init creates and search uses. init is synchronized
 * and guarded by an atomic flag, so repeated calls return true without building a second loader. A
 * search before a successful init reports an error on the main thread instead of loading.
 */
package com.fenvezo.sdk.ecommerce;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.util.AsyncRunner;
import com.fenvezo.polyunion.view.PolyLog;
import com.fenvezo.sdk.ecommerce.loader.AdLoader;
import com.fenvezo.sdk.ecommerce.config.EcConfig;
import com.fenvezo.sdk.ecommerce.impl.EcLoaderImpl;
import com.fenvezo.sdk.ecommerce.request.SearchParams;
import com.fenvezo.sdk.ecommerce.listener.SearchCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * admanager for ad sdk init
 *
 */
public class EcSdkManager {

    /**
     * Shared by all callers; it is set under the init lock and read by search without locking.
     */
    private static AdLoader loader;
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Returns true once a loader exists; if building EcLoaderImpl throws, the flag is reset and
     * false is returned, so a later call can try again.
     */
    public static synchronized boolean init(Context context, EcConfig config) {
        try {
            if (initialized.get()) {
                PolyLog.debug("EcSdk already initialized.");
                return true;
            }
            if(loader == null) {
                loader = new EcLoaderImpl(context, config);
            }
            initialized.set(true);


        } catch (Throwable t) {
            initialized.set(false);
        }
        return initialized.get();
    }

    public static void search(Context context, SearchParams searchParams, @NonNull final SearchCallback callback) {
        // No loader means init was never called or failed; the error goes through the main thread,
        // the same thread GoodsSearcher uses for its results.
        if(loader == null) {
            if(callback != null) {
                AsyncRunner.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(47000, "sdk uninitialized!");
                    }
                });
            }
            return;
        }
        loader.load(context, searchParams, callback);
    }


}
