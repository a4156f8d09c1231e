/*
 * Stand-in for the ByteDance (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: TTAdSdk.fill (feed, express, splash, reward and full-screen video loads).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int p0, String p1, boolean p2);

        void onCancel();

        void onShow();
    }
}
