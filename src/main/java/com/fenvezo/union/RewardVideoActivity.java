/*
 * Shows a full-screen reward video whose data and listener come from the RewardVideoManager
 * singleton, in a FrameLayout built in code that holds a VideoView, a title and a Close button.
 * onCreate marks the manager as playing and the ad as played, then starts playback. The video's
 * completion sets completed, which later lets close() finish without asking. The Close button and
 * Back both go through close(). onDestroy reports the dismissal and clears the playing flag, but
 * only when data was found, so the early-finish path reports nothing beyond onAdFailed.
 */
package com.fenvezo.union;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.RewardVideoData;
import com.fenvezo.union.util.RewardVideoManager;

import org.json.JSONArray;

/**
 * Plays the reward video that VideoAd left in RewardVideoManager, full screen. It sends the
 * impression (event 1) and completion (event 5) track URLs and calls the RewardVideoListener:
 * onAdShow when playing starts, onPlayCompleted at the end, onAdClick on a tap, onAdSkip when
 * closed early (after a confirm dialog when isShowDialog), onAdDismiss when it closes.
 */
public class RewardVideoActivity extends Activity {
    /** Ask before closing a video that has not finished (AdView.setShowRewardVideoDialog). */
    public static boolean isShowDialog = true;

    /**
     * Read once from the manager in onCreate; it is null only on the early-finish path, and
     * onDestroy checks it before reporting.
     */
    private RewardVideoData data;
    /**
     * Used without a null check, so the manager must hold a listener whenever this activity
     * starts.
     */
    private RewardVideoListener listener;
    private VideoView videoView;
    /**
     * Set by the completion callback; once true, close() finishes with no onAdSkip and no dialog.
     */
    private boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardVideoManager manager = RewardVideoManager.getInstance();
        data = manager.getVideoData();
        listener = manager.getRewardVideoListener();
        // With no video data nothing is built; because data stays null, onDestroy sends no
        // onAdDismiss and leaves the playing flag alone.
        if (data == null) {
            listener.onAdFailed("no reward video to play");
            finish();
            return;
        }
        // Set before the view is built and cleared in onDestroy, so the flag spans the whole life
        // of the activity.
        manager.setPlaying(true);
        if (data.videoAd != null) {
            data.videoAd.setVideoIsPlayed(true);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setText(data.title);
        root.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        // The listeners are set before setVideoPath and start, so an error or completion of this
        // playback reaches them.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed = true;
                track(5);
                listener.onPlayCompleted();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                listener.onAdFailed("video error " + what + "," + extra);
                // Returning true marks the error as handled, so VideoView neither shows its own
                // error dialog nor calls the completion listener, and no event 5 is sent.
                return true;
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reports the video path as the clicked URL; no click track URLs are sent
                // here.
                listener.onAdClick(data.videoPath);
            }
        });
        videoView.setVideoPath(data.videoPath);
        videoView.start();
        // The impression and onAdShow follow start() at once, not the first frame shown.
        track(1);
        listener.onAdShow();
    }

    /**
     * Sends each URL that data.urlsOf gives for the event as a GET on the pool, with __TS__ filled
     * in; the answers are not read.
     */
    void track(int event) {
        JSONArray urls = data.urlsOf(event);
        for (int i = 0; i < urls.length(); i++) {
            AdUtil.httpGet(this, AdUtil.replaceHostMacros(this, urls.optString(i)));
        }
    }

    /**
     * Three cases: after completion it only finishes; with isShowDialog false it reports the skip
     * and finishes; otherwise it pauses and asks. Only the positive button reports onAdSkip, while
     * "Go on" resumes from the paused point.
     */
    void close() {
        if (completed) {
            finish();
            return;
        }
        if (!isShowDialog) {
            listener.onAdSkip();
            finish();
            return;
        }
        videoView.pause();
        new AlertDialog.Builder(this).setMessage("Close the video and lose the reward?")
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAdSkip();
                        finish();
                    }
                })
                .setNegativeButton("Go on", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        videoView.start();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it never finishes the activity directly; it follows the
        // rules of close().
        close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (data != null) {
            // The dismissal is reported before the playing flag is cleared, whether the video
            // completed or was skipped.
            listener.onAdDismiss();
            RewardVideoManager.getInstance().setPlaying(false);
        }
    }
}
