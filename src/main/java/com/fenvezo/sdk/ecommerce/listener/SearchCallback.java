/*
 * Receives search results; the callers shown here call both methods on the main thread.
 */
package com.fenvezo.sdk.ecommerce.listener;

import androidx.annotation.Nullable;

import com.fenvezo.sdk.ecommerce.impl.GoodsItem;

import java.util.List;

public interface SearchCallback {
    void onSuccess(@Nullable List<GoodsItem> goodsItemList);
    void onError(int code, String msg);
}
