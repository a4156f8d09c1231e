/*
 * Stand-in for the Huawei HMS Ads Kit (com.huawei.hms.ads), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * Switch: HwAds.fill (banner loads; the other loads never fill).
 */
package com.huawei.hms.ads;

public class VideoOperator {
    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }

    public boolean hasVideo() {
        return false;
    }

    /**
     * Ignored in this stub, so no video callback ever fires.
     */
    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
    }
}
