/*
 * A static holder for the content SDK's credentials, plus a singleton that asks the SDK's factory
 * for a draw widget.
 */
package com.tallalix.widget.newspage.utils;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/** The Douyin content SDK's ids and its widget factory. */
public class DPHolder {
    /**
     * These fields are public and not final, so other code can assign them at runtime.
     */
    public static String DP_APP_ID = "YOUR_DP_APP_ID";
    public static String partner = "YOUR_DP_PARTNER";
    public static String secureKey = "YOUR_DP_SECURE_KEY";
    private static final DPHolder INSTANCE = new DPHolder();

    public static DPHolder getInstance() {
        return INSTANCE;
    }

    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        // Creates a new widget on each call; the holder keeps none of them.
        return DPSdk.factory().createDraw(params);
    }
}
