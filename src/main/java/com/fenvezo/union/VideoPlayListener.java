/*
 * Playback callbacks with empty defaults, so a caller overrides only start, end, pause or error.
 */
package com.fenvezo.union;

/** Playback events of a video ad; every method is optional. */
public interface VideoPlayListener {
    default void onVideoPlayStart() {
    }

    default void onVideoPlayEnd() {
    }

    default void onVideoPlayPause() {
    }

    default void onVideoError() {
    }
}
