/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: KsAdSDK.fill (native and feed loads; splash and video loads never fill).
 */
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onProgressUpdate(int p0);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();

    void onDownloadStarted();
}
