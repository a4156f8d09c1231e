/*
 * Maps a provider id to its feed. Callers must check the result for null before using it.
 */
package com.tallalix.widget.newspage.tabnews.callBack;

import android.content.Context;

/**
 * The news providers and their feeds. Both providers' feeds come from the news server's Baidu
 * content list (the provider id goes with the request); an unknown provider has none (null).
 */
public class SdkCallBackFactory {
    public static final int Baidu = 1;
    public static final int YiDianzixunNew = 2;

    /**
     * Both known ids share one feed class and differ only in the id handed to it, so 2 builds
     * BaiduFeedCallBack(context, 2). Any other id, such as 0, gives null, and TN_NewsPageSdkLayout
     * then skips every load.
     */
    public static SdkCallBack create(Context context, int provider) {
        switch (provider) {
            case Baidu:
            case YiDianzixunNew:
                return new BaiduFeedCallBack(context, provider);
            default:
                return null;
        }
    }
}
