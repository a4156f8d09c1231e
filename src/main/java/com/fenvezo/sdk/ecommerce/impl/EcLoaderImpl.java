/*
 * Adapts AdLoader to GoodsSearcher and keeps the context and config from init. load is
 * synchronized, so concurrent first calls create only one searcher, and that searcher and its
 * paging state serve every later load. The context passed to load is forwarded, but the searcher
 * is built from the stored one.
 */
package com.fenvezo.sdk.ecommerce.impl;

import android.content.Context;

import com.fenvezo.sdk.ecommerce.loader.AdLoader;
import com.fenvezo.sdk.ecommerce.config.EcConfig;
import com.fenvezo.sdk.ecommerce.request.SearchParams;
import com.fenvezo.sdk.ecommerce.listener.SearchCallback;

public class EcLoaderImpl implements AdLoader {

    private Context context;
    private EcConfig config;
    private GoodsSearcher searcher;
    public EcLoaderImpl(Context context, EcConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public synchronized void load(Context context, SearchParams searchParams, SearchCallback callback) {
        if(searcher == null) {
            searcher = new GoodsSearcher(this.context, this.config);
        }

        searcher.search(context, searchParams, callback);
    }
}
