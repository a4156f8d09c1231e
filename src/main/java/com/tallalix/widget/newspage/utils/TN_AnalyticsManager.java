/*
 * Keeps the analytics event name in one place instead of repeating it at each caller.
 */
package com.tallalix.widget.newspage.utils;

import android.content.Context;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;

import java.util.HashMap;

public class TN_AnalyticsManager {
    /** Reports that a big-news card was shown; the map holds its statistics title. */
    public static void analyticsImpressionBigNews(Context context, HashMap<String, String> map) {
        AnalyticsDelegate.onEvent(context, "Impression_BigNewsItem", map);
    }
}
