/*
 * Sends the app-recommendation analytics events. Each public method builds a String map for one
 * event and passes it to AnalyticsDelegate.onEvent under a fixed event name. Download, install and
 * detail-click events share the map built by itemMap, so those three events always have the same
 * keys.
 */
package com.tallalix.thridprovider.downloadapk;

import android.content.Context;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events of the app recommendation: data fetches, report results, downloads, installs
 * and detail clicks. Each one is handed to AnalyticsDelegate.onEvent with its details as a map.
 */
public class AnalyticsUtils {

    /** A fetch of recommendation data by source ("suc" or "fail"). */
    public static void onEventForGetAppDataState(Context context, String source, String state) {
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        // state is passed through unchanged, so the caller decides its value.
        map.put("state", state);
        AnalyticsDelegate.onEvent(context, "RecommendAppGetData", map);
    }

    /** The outcome of a report to the server; tag is "suc_" or "fail_" plus the report tag. */
    public static void onEventForRecommendAppForReportState(Context context, String packages, int dataType, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("packages", packages);
        // Numbers are turned into strings because every value in the map is a String.
        map.put("dataType", String.valueOf(dataType));
        map.put("state", tag);
        AnalyticsDelegate.onEvent(context, "RecommendAppReport", map);
    }

    public static void onEventForRecommendAppForDownload(Context context, String packageName, ItemBean bean) {
        AnalyticsDelegate.onEvent(context, "RecommendAppDownload", itemMap(packageName, bean));
    }

    public static void onEventForRecommendAppForInstall(Context context, String packageName, ItemBean bean) {
        AnalyticsDelegate.onEvent(context, "RecommendAppInstall", itemMap(packageName, bean));
    }

    public static void onEventForRecommendAppForClickDetail(Context context, String packageName, ItemBean bean) {
        AnalyticsDelegate.onEvent(context, "RecommendAppClickDetail", itemMap(packageName, bean));
    }

    /**
     * The package is always present. The title, source type and data type are added only when a
     * bean is given, so those events may carry just the package.
     */
    private static Map<String, String> itemMap(String packageName, ItemBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("package", packageName);
        if (bean != null) {
            map.put("title", bean.getTitle());
            map.put("source", String.valueOf(bean.getSourceType()));
            // The data type is read straight from the bean's field, not through a getter.
            map.put("dataType", String.valueOf(bean.dataType));
        }
        return map;
    }
}
