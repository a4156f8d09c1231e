package com.fenvezo.polyunion.listener;

/**
 * Download state of the app that a native ad offers.
 */
public interface FenveZoAppDownloadListener {
    void onIdle();

    /** percent is 0 to 100. */
    void onProgressUpdate(int percent);

    void onDownloadPaused();

    void onDownloadFailed();

    void onDownloadFinished();

    void onInstalled();
}
