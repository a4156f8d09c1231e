/*
 * One-method contract that EcSdkManager uses to run searches; EcLoaderImpl fulfils it through a
 * GoodsSearcher it creates on first use.
 */
package com.fenvezo.sdk.ecommerce.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvezo.sdk.ecommerce.request.SearchParams;
import com.fenvezo.sdk.ecommerce.listener.SearchCallback;

public interface AdLoader {
    void load(Context context, SearchParams searchParams, @NonNull SearchCallback callback);
}
