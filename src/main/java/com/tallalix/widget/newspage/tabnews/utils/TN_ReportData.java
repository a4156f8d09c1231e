/*
 * A lazily created process singleton that holds no state of its own. Each report is a one-shot
 * JSON POST on its own thread, and the server's answer is dropped.
 */
package com.tallalix.widget.newspage.tabnews.utils;

import android.content.Context;

import com.tallalix.widget.newspage.Config;

import org.json.JSONObject;

/**
 * Page-view reports of the news pages: onStart posts {pkg, page, time} to
 * <server>/newspage/pv.
 */
public class TN_ReportData {
    private static final String TAG = "TN_ReportData";
    private static volatile TN_ReportData instance;

    private TN_ReportData() {
    }

    /**
     * Double-checked locking over the volatile field keeps one instance across threads. The
     * context argument is neither kept nor used.
     */
    public static TN_ReportData getInstance(Context context) {
        if (instance == null) {
            synchronized (TN_ReportData.class) {
                if (instance == null) {
                    instance = new TN_ReportData();
                }
            }
        }
        return instance;
    }

    public void logD(String msg) {
        LogUtil.d(TAG, msg);
    }

    public void onStart(Context context) {
        try {
            JSONObject body = new JSONObject();
            body.put("pkg", context.getPackageName());
            // Records the class name of the context passed in, so passing an Activity reports
            // which page was viewed.
            body.put("page", context.getClass().getName());
            body.put("time", System.currentTimeMillis());
            // The null callback means no result and no retry; a failure shows only in the error
            // log that TN_HttpUtils writes.
            TN_HttpUtils.postThread(Config.getServerUrl() + "/newspage/pv", body.toString(), null, "UTF-8", TAG, true, null);
        } catch (Exception e) {
            LogUtil.e(TAG, "pv report err: " + e);
        }
    }
}
