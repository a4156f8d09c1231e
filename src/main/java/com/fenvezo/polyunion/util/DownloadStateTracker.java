/*
 * Relays TTAppDownloadListener download events to two consumers. An optional
 * FenveZoAppDownloadListener gets every event, including progress as a percentage. A
 * DownloadCallback gets only state changes. A single state code records the last state forwarded
 * to the callback, so a run of the same event reaches the callback once. onIdle goes to the
 * listener alone and leaves that code untouched. Each state transition calls the callback
 * directly, so it must be non-null.
 */
package com.fenvezo.polyunion.util;

import android.content.Context;

import com.fenvezo.polyunion.listener.FenveZoAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class DownloadStateTracker implements TTAppDownloadListener {

    /**
     * 0 before any event, then 1 active, 2 paused, 3 failed, 4 finished or 5 installed; each
     * handler returns early when its own code is already set.
     */
    private int downloadState;
    /**
     * Set after the first active event, so any later activation also shows a "resumed" tip.
     */
    private boolean resumed;

    private FenveZoAppDownloadListener listener;

    public void setDownloadListener(FenveZoAppDownloadListener l){
        listener = l;
    }

    /**
     * Callers name the start onDownloadStarted or onDownloadStart, and the idle state onIdle or
     * onDownloadIdle; each overrides one of the two.
     */
    public interface DownloadCallback {
        /**
         * If an implementation overrides neither start method, both defaults run and do nothing.
         */
        default void onDownloadStarted() {
            onDownloadStart();
        }
        default void onDownloadStart() {
        }
        void onDownloadFinished();
        default void onIdle() {
            onDownloadIdle();
        }
        default void onDownloadIdle() {
        }
        void onDownloadPaused();
        void onInstalled();
        void onDownloadFailed();
    }

    private DownloadCallback callback;

    public DownloadStateTracker(Context context, DownloadCallback callback) {
        context.getApplicationContext();
        this.callback = callback;
    }

    public DownloadStateTracker(Context context, DownloadCallback callback, FenveZoAppDownloadListener l) {
        context.getApplicationContext();
        this.callback = callback;
        listener = l;
    }

    @Override
    public void onIdle() {
        if(listener != null){
            listener.onIdle();
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (appName == null) {
            appName = "";
        }

        // A total of 0 skips the progress report instead of dividing by zero.
        if(listener != null && totalBytes != 0){
            // The float product keeps the fraction until the cast truncates: 333 of 1000 bytes
            // gives 33.3, reported as 33.
            int percent = (int) (currBytes * 100f / totalBytes);
            // Only negative results are clamped; a current count above the total still yields more
            // than 100.
            percent = percent < 0 ? 0 : percent;
            listener.onProgressUpdate(percent);
        }

        // Progress keeps arriving while active, so this guard limits the callback to the first
        // active event after any other state.
        if (downloadState == 1) {
            return;
        }

        downloadState = 1;
        if (!resumed) {
            callback.onDownloadStarted();
        } else {
            callback.onDownloadStarted();
            showTip("已继续下载 " + appName);
        }
        resumed = true;
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // The listener hears every pause, including repeats that the guard below hides from the
        // callback.
        if(listener != null){
            listener.onDownloadPaused();
        }
        if (appName == null) {
            appName = "";
        }

        if (downloadState == 2) {
            return;
        }

        downloadState = 2;
        callback.onDownloadPaused();
        showTip("已暂停下载 " + appName + " 再次点击广告可恢复下载");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if(listener != null){
            listener.onDownloadFailed();
        }
        if (appName == null) {
            appName = "";
        }

        if (downloadState == 3) {
            return;
        }

        downloadState = 3;
        callback.onDownloadFailed();
        showTip(appName + " 下载失败，点击广告可重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if(listener != null){
            listener.onDownloadFinished();
        }
        if (downloadState == 4) {
            return;
        }

        downloadState = 4;
        callback.onDownloadFinished();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if(listener != null){
            listener.onInstalled();
        }
        if (downloadState == 5) {
            return;
        }

        downloadState = 5;
        callback.onInstalled();
    }

    private void showTip(String msg) {
    }
}
