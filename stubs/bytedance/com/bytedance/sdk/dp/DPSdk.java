/*
 * Stand-in for the ByteDance content (DP, Douyin short-video) SDK (com.bytedance.sdk.dp), which no
 * registry serves (see README). Only the members the program calls; its draw widget is a plain page.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    private static volatile boolean inited;

    /** Initialises with a settings file from the assets; the stand-in reads none. */
    public static void init(Context context, String settingFile, DPSdkConfig config) {
        init(context, config);
    }

    /** Always succeeds: the listener hears true at once. */
    public static void init(Context context, DPSdkConfig config) {
        inited = true;
        if (config.getInitListener() != null) {
            config.getInitListener().onInitComplete(true);
        }
    }

    public static boolean isInited() {
        return inited;
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                return new DrawWidget(params);
            }
        };
    }
}
