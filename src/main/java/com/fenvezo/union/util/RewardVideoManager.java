/*
 * A single synchronized singleton holds the state shared by the two sides. setPlaying(false) is
 * the release step: it clears the data and the listener, so they live only from VideoAd's set
 * calls until the activity ends.
 */
package com.fenvezo.union.util;

import com.fenvezo.union.RewardVideoListener;

/**
 * Hands a reward video from VideoAd to the reward activity, which takes no extras: VideoAd sets
 * the listener and data, then starts RewardVideoActivity, which reads them and releases them when
 * it ends. Only one reward video plays at a time.
 */
public final class RewardVideoManager {
    private static final RewardVideoManager INSTANCE = new RewardVideoManager();

    private RewardVideoListener listener;
    private RewardVideoData data;
    private boolean playing;

    public static RewardVideoManager getInstance() {
        return INSTANCE;
    }

    /** True when no reward video activity is playing. */
    public static synchronized boolean isIdle() {
        // Reads only the flag; data set by VideoAd may already be present before the activity
        // calls setPlaying(true).
        return !INSTANCE.playing;
    }

    public synchronized void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public synchronized RewardVideoListener getRewardVideoListener() {
        // Never null: with no listener set, a new empty listener is returned, so callbacks made
        // after release reach nothing.
        return listener != null ? listener : new RewardVideoListener() {
        };
    }

    public synchronized void setVideoData(RewardVideoData data) {
        this.data = data;
    }

    public synchronized RewardVideoData getVideoData() {
        return data;
    }

    public synchronized void setPlaying(boolean playing) {
        this.playing = playing;
        // Releasing drops the references so the bitmaps and the VideoAd are no longer held;
        // setPlaying(true) keeps them.
        if (!playing) {
            data = null;
            listener = null;
        }
    }
}
