/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: BaiduAds.fill (feed loads; banner, splash, interstitial and reward loads never fill).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FeedNativeView extends RelativeLayout {
    private final TextView title;

    public FeedNativeView(Context context) {
        super(context);
        title = new TextView(context);
        addView(title);
    }

    public void setAdData(XAdNativeResponse response) {
        title.setText(response.getTitle());
    }
}
