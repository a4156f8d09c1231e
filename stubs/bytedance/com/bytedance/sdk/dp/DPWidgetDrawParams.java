/*
 * Stand-in for the ByteDance content (DP, Douyin short-video) SDK (com.bytedance.sdk.dp), which no
 * registry serves (see README). Only the members the program calls; its draw widget is a plain page.
 */
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    String adCodeId;
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener listener) {
        this.hideClose = hideClose;
        this.closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
