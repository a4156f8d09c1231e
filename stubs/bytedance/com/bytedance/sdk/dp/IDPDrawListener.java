/*
 * Stand-in for the ByteDance content (DP, Douyin short-video) SDK (com.bytedance.sdk.dp), which no
 * registry serves (see README). Only the members the program calls; its draw widget is a plain page.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPClose() {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }

    public void onDPPageChange(int position) {
    }

    public void onDPRefreshFinish() {
    }
}
