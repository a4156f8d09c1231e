/*
 * Each report becomes one info line under its own tag: ad reports with the slot id, the event and
 * an optional error, the search map through its toString, and a time value. The Context argument
 * is never read.
 */
package com.tallalix.freemelite.common.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Reports of ad requests, search sessions and reading time. Like AnalyticsDelegate there is no
 * server for them here, so they go to the log.
 */
public final class LiteMcpReportManager {
    public static final String TAG = "LiteMcpReportManager";

    private LiteMcpReportManager() {
    }

    public static void onFenvezoAdsReport(Context context, String slotId, String event) {
        Log.i(TAG, "ads " + slotId + " " + event);
    }

    public static void onFenvezoAdsReport(Context context, String slotId, String event, String error) {
        Log.i(TAG, "ads " + slotId + " " + event + " " + error);
    }

    public static void oneSearchNewReport(Context context, Map<String, Object> map) {
        Log.i(TAG, "search " + map);
    }

    /**
     * The time is logged exactly as given; no unit is applied here.
     */
    public static void onKdTimeReport(Context context, long time) {
        Log.i(TAG, "kd time " + time);
    }
}
