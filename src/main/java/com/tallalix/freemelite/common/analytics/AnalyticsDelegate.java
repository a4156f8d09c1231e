/*
 * Every public method ends in log, which writes one info line made of a kind word, the event name
 * and, when given, a detail such as a map or a label. The Context arguments are never read, and
 * the activity callbacks use only the activity's class name. getSearchNewMcpMap only builds a
 * field map whose type fits the extend argument of the search events and
 * LiteMcpReportManager.oneSearchNewReport.
 */
package com.tallalix.freemelite.common.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics front. There is no analytics server here, so each event is written to the log
 * (tag "AnalyticsDelegate").
 */
public final class AnalyticsDelegate {
    public static final String TAG = "AnalyticsDelegate";

    private AnalyticsDelegate() {
    }

    private static void log(String kind, String event, Object detail) {
        // A null detail adds nothing; any other detail is appended after a space through its
        // toString. For example, kind "event", event "open" and the map {a=1} give "event open
        // {a=1}".
        Log.i(TAG, kind + " " + event + (detail == null ? "" : " " + detail));
    }

    public static void initalize(Application application) {
        // Only logs the package name under the kind "init"; nothing is set up.
        log("init", application.getPackageName(), null);
    }

    public static void onCreate(Activity activity) {
        log("create", activity.getClass().getName(), null);
    }

    public static void onResume(Activity activity) {
        log("resume", activity.getClass().getName(), null);
    }

    public static void onPause(Activity activity) {
        log("pause", activity.getClass().getName(), null);
    }

    /**
     * Only the name is logged; the activity argument is ignored.
     */
    public static void onActivityEvent(Activity activity, String name) {
        log("activity", name, null);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        log("event", event, map);
    }

    public static void onAdEvent(Context context, Map<String, String> map) {
        log("ad", "AdEvent", map);
    }

    /**
     * The four folder methods all share the kind "folder", so the log tells them apart only by the
     * event name.
     */
    public static void onCommonFolderEvent(Context context, String event, String label) {
        log("folder", event, label);
    }

    public static void onBoutiqueFolderEvent(Context context, String event, String label) {
        log("folder", event, label);
    }

    public static void onNecessaryFolderEvent(Context context, String event, String label) {
        log("folder", event, label);
    }

    public static void onFolderBelowEvent(Context context, String event, String label) {
        log("folder", event, label);
    }

    /**
     * The fields of a search event: what was tapped (tag), when, through which entry (via) and the
     * text searched.
     */
    public static Map<String, Object> getSearchNewMcpMap(String tag, long time, String via, String content) {
        // A HashMap, so the keys print in no fixed order, and time is boxed to a Long.
        Map<String, Object> map = new HashMap<>();
        map.put("tag", tag);
        map.put("time", time);
        map.put("via", via);
        map.put("content", content);
        return map;
    }

    public static void onSearchNewsClickEvent(Context context, String event, String label, Map<String, Object> extend) {
        // The label and the map are joined with a space, and a null label prints as "null". For
        // example, label "hot" with {tag=a} gives "search open hot {tag=a}" for event "open".
        log("search", event, label + " " + extend);
    }

    public static void onSearchSettingClickEvent(Context context, String event, String label, Map<String, Object> extend) {
        log("search_setting", event, label + " " + extend);
    }

    public static void onSearchLocalClickEvent(Context context, String event, String label, Map<String, Object> extend) {
        log("search_local", event, label + " " + extend);
    }

    public static void onSearchComplexClickEvent(Context context, String event, String label, Map<String, Object> extend) {
        log("search_complex", event, label + " " + extend);
    }

    /**
     * Like the folder events, the four swipe-down methods all log with the kind "swipe_down".
     */
    public static void onSwipeDownPasteShowClickEvent(Context context, String event, String label) {
        log("swipe_down", event, label);
    }

    public static void onSwipeDownHistoryShowClickEvent(Context context, String event, String label) {
        log("swipe_down", event, label);
    }

    public static void onSwipeDownHotWordShowClickEvent(Context context, String event, String label) {
        log("swipe_down", event, label);
    }

    public static void onSwipeDownLikeAppShowClickEvent(Context context, String event, String label) {
        log("swipe_down", event, label);
    }

    public static void onSearchLikeAppEvent(Context context, String event, String label) {
        log("likeapp", event, label);
    }
}
