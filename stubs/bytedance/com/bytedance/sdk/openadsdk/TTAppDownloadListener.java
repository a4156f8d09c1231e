/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long p0, long p1, String p2, String p3);

    void onDownloadPaused(long p0, long p1, String p2, String p3);

    void onDownloadFailed(long p0, long p1, String p2, String p3);

    void onDownloadFinished(long p0, String p1, String p2);

    void onInstalled(String p0, String p1);
}
