package com.fenvezo.union;

/** Events of a native video ad (NativeVideoResponse and its NativeVideoView). */
public interface NativeVideoActionListener {
    void onVideoStartPlay();

    void onVideoResumePlay();

    void onVideoReadyPlay();

    void onVideoPlayPause();

    void onVideoPlayComplete();

    void onVideoError(String errInfo);

    void onVideoSourceSuccess();

    void onVideoSourceFailed(String failInfo);

    void onAdShow();

    void onAdClick(String verifyUrl);
}
