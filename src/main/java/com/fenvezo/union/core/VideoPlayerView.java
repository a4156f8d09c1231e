/*
 * VideoView that, once its media is prepared, resizes itself to a given screen width at the
 * video's aspect ratio and reports playback events through a VideoCallback. The prepared listener
 * computes the ratio, calls fitToScreenWidth and forces normal speed. It also installs info,
 * error, seek and buffering listeners on the MediaPlayer. fitToScreenWidth stores fixed dimensions
 * that onMeasure then returns, so measurement follows the video size rather than the layout's own
 * spec.
 */
package com.fenvezo.union.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.fenvezo.union.util.AdLog;

public class VideoPlayerView extends VideoView {

    /**
     * Both stay 0 until setFixedDimensions runs; while either is 0, onMeasure falls back to a
     * square.
     */
    private int fixedWidth;
    private int fixedHeight;
    /**
     * Width over height, set in onPrepared; fitToScreenWidth relies on it being set first.
     */
    float aspectRatio;
    VideoCallback callback;

    public VideoPlayerView(Context context, final VideoAd videoAd, final int screenWidth,
                           final ImageView imageView,VideoCallback callback){
        super(context);
        this.callback = callback;
        //Listeners
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                AdLog.logVideo("MediaPlayer.OnPrepared");
                int videoWidth = player.getVideoWidth();
                int videoHeight = player.getVideoHeight();
                // Float division keeps the fraction: 1280 x 720 gives about 1.778.
                aspectRatio = (float) videoWidth / videoHeight;
                AdLog.logVideo("video w: "+videoWidth+"   h: "+videoHeight);

                //Size the VideoView to be the same as the screen...
                fitToScreenWidth(screenWidth);

                try{
                    // setPlaybackParams exists from API 23 (M) on; errors here are logged so that
                    // preparation goes on.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        player.setPlaybackParams(player.getPlaybackParams().setSpeed(1.0f));
                    }
                }catch (Exception e){
                    AdLog.logException(e);
                }

                player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        boolean isInfoHandled = false;
                        switch (what) {
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                AdLog.logVideo("MEDIA_INFO_VIDEO_RENDERING_START");
                                isInfoHandled = true;
                                // Once rendering starts, waits 100 ms on the main thread before
                                // hiding the placeholder image and calling onRenderStart, so both
                                // view changes run on the UI thread.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    public void run() {
                                        //待视频播放出来后关闭storyboard动画
                                        imageView.setVisibility(INVISIBLE);
                                        callback.onRenderStart();
                                    }
                                }, 100);
                                break;
                        }
                        return isInfoHandled;
                    }
                });

                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int what, int extra) {
                        callback.onPlaybackError();
                        // Returning false tells MediaPlayer the error was not handled, so it goes
                        // on to call the completion listener.
                        return false;
                    }
                });

                player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        // Playback resumes automatically after every seek, before the callback
                        // runs.
                        start();
                        callback.onSeekCompleted();
                    }
                });

                player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer player, int videoWidth, int videoHeight) {
                    }
                });

                player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer player, int percent) {
                        Log.d("videoAdPercent","percent: "+percent);
                    }

                });
            }
        });

    }

    public void setFixedDimensions(final int fixedWidth, final int fixedHeight) {
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
    }

    /**
     * Height is the screen width divided by aspectRatio and truncated: width 1080 at ratio 1.778
     * gives 607. The surface holder gets that size and the same values are stored for onMeasure.
     * requestLayout then applies the new size before onSizeChanged is reported.
     */
    public void fitToScreenWidth(int screenWidth){
        AdLog.logVideo("screen width:  "+screenWidth);
        //修改 内部surfaceView的size
        int newHeight = (int) (screenWidth / aspectRatio);
        getHolder().setFixedSize(screenWidth, newHeight);
        //为了使VideoView以此大小显示 ， 还要重新设置宽高
        setFixedDimensions(screenWidth, newHeight);//由于下面的重新layout 会导致onMeasure被调用，故此处需重新确定 宽高
        requestLayout();

        callback.onSizeChanged(screenWidth, newHeight);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, and setMeasuredDimension then replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wm = 0 ,hm =0;
        // Fixed dimensions win when both are positive; otherwise the height copies the width from
        // the spec, so a 1080-wide spec measures as 1080 x 1080.
        if(fixedWidth>0&&fixedHeight>0){
            wm = fixedWidth;
            hm = fixedHeight;
        }else{

            wm = View.MeasureSpec.getSize(widthMeasureSpec);
            hm = wm ;
        }
        setMeasuredDimension(wm,hm);
    }



    public static interface VideoCallback{
        void onSeekCompleted();
        void onRenderStart();
        void onSizeChanged(int width,int height);
        void onPlaybackError();
    }
}
