/*
 * A FrameLayout that plays one video ad: a TextureView under a cover image, a centred play button,
 * a mute toggle, and a dimmed overlay with replay and action buttons. setVideoSource installs a
 * response, resets the player and schedules progressChecker, which polls every 200 ms until the
 * texture surface exists and then has startPlayer create a MediaPlayer and prepare it
 * asynchronously. playVideo starts at once if the player is prepared; otherwise it sets
 * pendingPlay, which onPrepared consumes. The first rendered frame hides the cover. Completion
 * marks the response play type 3, so the reset that follows shows the replay overlay. Each pause
 * records the seconds played into playPosition and sets playState to 2 for the end-of-play
 * monitors.
 */
package com.fenvezo.union;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.DeviceUtil;
import com.fenvezo.union.util.PlayerManager;

import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(api = 14)
public class NativeVideoView extends FrameLayout {

    //控制view
    private TextureView textureView;
    private ImageView coverImage;
    private ImageView playButton;
    private RelativeLayout overlayLayout;
    private Bitmap coverBitmap;
    private TextView actionText;
    private NativeVideoResponse response;
    VideoPlayListener listener;

    private ImageView voiceButton;
    private Bitmap voiceOnBitmap;
    private Bitmap voiceOffBitmap;

    private FrameLayout.LayoutParams coverLayoutParams;

    private Surface surface;
    /**
     * True from listener registration until the first surface arrives; progressChecker starts a
     * player only when this is false and a surface exists.
     */
    private AtomicBoolean surfaceInitialized = new AtomicBoolean(false);

    private MediaPlayer mediaPlayer;
    private boolean autoPlay = false;
    /**
     * Reported to sendVideoPlayEndMonitors; resetPlayer loads it from the response play type (1
     * with no response), a pause sets it to 2, and 3 means the video already completed.
     */
    private int playState = 1;
    /**
     * Whole seconds (milliseconds / 1000) where the current played segment began; it is reset to 0
     * on prepare and on reset.
     */
    private int playPosition = 0;
    String localPath;
    String videoUrl;

    public NativeVideoView(Context context) {
        super(context);
        initViews(context);
    }


    public NativeVideoView(Context context, boolean keepCoverSize) {
        super(context);
        initViews(context);
        this.keepCoverSize = keepCoverSize;
    }

    public NativeVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NativeVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    Handler mainHandler = new Handler(Looper.getMainLooper());

    private void initViews(Context context) {
        DisplayMetrics metric = DeviceUtil.getMetrics(context);
        float density = metric.density;

        textureView = new TextureView(context);
        coverImage = new ImageView(context);
        playButton = new ImageView(context);
        Bitmap bitmap = AdUtil.loadResourceBitmap("play_video.png");
        playButton.setImageBitmap(bitmap);
        // Converts dp to pixels with the screen density, e.g. 35 dp at density 3.0 gives a 105 px
        // square.
        int video_button_area_width = (int)(35.0F * density);
        FrameLayout.LayoutParams innerLayoutParams = new FrameLayout.LayoutParams(video_button_area_width, video_button_area_width);
        innerLayoutParams.gravity = Gravity.CENTER;
        playButton.setLayoutParams(innerLayoutParams);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the current mute state rather than the response default.
                playVideo(voiceOn);
            }
        });

        addView(textureView);
        addView(coverImage);
        addView(playButton);

        FrameLayout.LayoutParams voiceLayoutParams = new FrameLayout.LayoutParams((int)(41.0F * density), (int)(28.5 * density));

        voiceButton = new ImageView(context);

        voiceOnBitmap = AdUtil.loadResourceBitmap("list_voice_on.png");
        voiceOffBitmap = AdUtil.loadResourceBitmap("list_voice_off.png");
        voiceButton.setImageBitmap(voiceOn ? voiceOnBitmap : voiceOffBitmap);
        int padding = (int)(8.0F * density);
        voiceButton.setPadding(padding, padding, padding * 2, padding);
        voiceLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        voiceButton.setLayoutParams(voiceLayoutParams);
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is flipped before setVoiceOn changes voiceOn, so this test reads the
                // old state.
                if(voiceOn) {
                    voiceButton.setImageBitmap(voiceOffBitmap);
                }else {
                    voiceButton.setImageBitmap(voiceOnBitmap);
                }
                setVoiceOn(!voiceOn);
            }
        });
        // Children stack in insertion order: texture, cover, play button, mute button, then the
        // overlay added by showReplayOverlay on top of all of them.
        addView(voiceButton);
        // Stays hidden until the first frame renders.
        voiceButton.setVisibility(INVISIBLE);

        // Builds the overlay now, while response is still null, then hides it; later calls reuse
        // it.
        showReplayOverlay();
        overlayLayout.setVisibility(INVISIBLE);

        // Shared by the TextureView and the cover, so adjustLayout sizes both to the same box.
        coverLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coverLayoutParams.gravity = Gravity.CENTER;

        textureView.setLayoutParams(coverLayoutParams);

        coverImage.setLayoutParams(coverLayoutParams);
        coverImage.setAdjustViewBounds(true);

        setClickable(true);

        // The flag is set here and cleared only when the surface becomes available.
        if(!surfaceInitialized.getAndSet(true)) {
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }


    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // Saved for startPlayer; any player created later draws into this surface.
            surface = new Surface(surfaceTexture);

            surfaceInitialized.set(false);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            try {

                surface = null;
                if(mediaPlayer != null) {
                    int cur = mediaPlayer.getCurrentPosition() / 1000;
                    // Reports only when at least one whole second has passed since the last
                    // recorded position, e.g. playPosition 3 with 3900 ms played gives cur 3 and
                    // no report.
                    if(cur > playPosition)
                        response.sendVideoPlayEndMonitors(playState, autoPlay, playPosition, cur);
                }
                resetPlayer();
            } catch (Exception e) {
                AdLog.logException(e);
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    // Starts the player once a surface exists, retrying every 200 ms until then
    Runnable progressChecker = new Runnable() {
        @Override
        public void run() {
            // Runs only while no player is prepared and a local path is set; otherwise it does
            // nothing and does not reschedule.
            if(!prepared && AdUtil.isNotEmpty(localPath)) {
                if(surface == null) {
                    if(mainHandler != null) {
                        // Removes any queued copy first, so only one retry is ever pending.
                        mainHandler.removeCallbacks(this);
                        mainHandler.postDelayed(this, 200);
                        return;
                    }
                }

                if(surface != null && !surfaceInitialized.get()) {
                    startPlayer();
                }
            }
        }
    };

    /**
     * Milliseconds from the player, or -1 when no player exists.
     */
    public int getCurrentPosition() {
        if(mediaPlayer == null) {
            return -1;
        } else {
            return mediaPlayer.getCurrentPosition();
        }
    }

    /**
     * Prefers the duration from the response; if that is not positive, it falls back to the
     * player's own getDuration, and returns -1 when neither value is positive.
     */
    public int getVideoDuration() {
        int duration = -1;
        if(response != null) {
            duration = response.getVideoDuration();
        }
        if(duration <= 0) {
            if(mediaPlayer != null) {
                duration = mediaPlayer.getDuration();
                if(duration > 0) {
                    return duration;
                }
            }
            duration = -1;
        }
        return duration;
    }

    public boolean isPlaying() {
        if(mediaPlayer == null)
            return false;
        else
            return  mediaPlayer.isPlaying();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    private int viewWidth;
    private int viewHeight;
    private boolean keepCoverSize;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // adjustLayout runs only when the measured size changes, so repeated layout passes do not
        // post repeated updateViewLayout calls.
        if(viewWidth != w || viewHeight != h) {
            viewWidth = w;
            viewHeight = h;
            adjustLayout();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    int windowVisibility = INVISIBLE;
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Only a change into VISIBLE re-runs the checker, so a window that returns to view can
        // start a player.
        if(windowVisibility != VISIBLE && visibility == VISIBLE) {
            mainHandler.removeCallbacks(progressChecker);
            mainHandler.post(progressChecker);
        }

        windowVisibility = visibility;
        super.onWindowVisibilityChanged(visibility);
    }

    boolean pendingPlay = false;
    public void pauseVideo() {
        AdLog.L("NativeVideoView----------------pauseVideo");
        // Cleared even when nothing is playing, so a pause before prepare cancels a queued start.
        pendingPlay = false;
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.pause();

            if(playButton != null) {
                playButton.setVisibility(VISIBLE);
            }

            if(response != null) {
                // Reports the segment from playPosition to the current second before playPosition
                // moves forward to it.
                response.sendVideoPlayEndMonitors(playState, autoPlay, playPosition, mediaPlayer.getCurrentPosition() / 1000);
                response.getActionListener().onVideoPlayPause();
                listener.onVideoPlayPause();
            }
            playPosition = mediaPlayer.getCurrentPosition() / 1000;
            playState = 2;

            // No longer playing, so the manager has no reason to pause it again.
            PlayerManager.getInstance().removePlayer(mediaPlayer);

        }
    }


    boolean voiceOn = false;
    public void playVideo(boolean voiceOn) {
        if(playButton != null) {
            // The buttons and overlay hide at once, before the player is ready.
            playButton.setVisibility(View.INVISIBLE);
        }

        if(overlayLayout != null) {
            overlayLayout.setVisibility(View.INVISIBLE);
        }

        this.voiceOn = voiceOn;
        if(voiceButton != null) {
            voiceButton.setImageBitmap(voiceOn ? voiceOnBitmap : voiceOffBitmap);
        }
        // Before prepare the request is queued; preparedListener starts playback once prepare
        // finishes.
        if(!prepared) {
            pendingPlay = true;
            AdLog.N("playVideo------is not Prepared");
        } else {
            if(mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                registerPauseListener();
            }
        }
    }

    public void setVideoSource(final NativeVideoResponse response, VideoPlayListener listener) {
        // With no response or no cover bitmap, the call returns and the view keeps its previous
        // source.
        if(response == null) return;
        Bitmap bitmap = response.getImage();
        if(bitmap == null) {
            return;
        }

        coverBitmap = bitmap;
        this.response = response;
        this.listener = listener;
        response.setVideoView(this);

        //載入視頻
        localPath = response.getSlotId();
        videoUrl = response.getVideoUrl();
        String imgUrl = response.getImg_url();

        if(coverImage != null) {
            coverImage.setImageBitmap(bitmap);
        }

        voiceOn = response.isVideoVoiceOn();
        autoPlay = response.isAutoPlay();

        // Releases any earlier player and clears prepared, so the checker below builds a new
        // player for this source.
        resetPlayer();

        adjustLayout();

        if(mainHandler != null) {
            mainHandler.removeCallbacks(progressChecker);
            mainHandler.post(progressChecker);
        }

        // Play type 3 marks a video that already finished; it shows the replay overlay rather than
        // autoplaying.
        if(autoPlay && this.response.getPlayType() != 3) {
            playVideo(voiceOn);
        }

    }

    public void setVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
        // Without a player only the flag is stored; startPlayer applies it when it creates one.
        if(mediaPlayer != null) {
            if(voiceOn) {
                mediaPlayer.setVolume(volume, volume);
            } else {
                mediaPlayer.setVolume(0, 0);
            }
        }
    }

    /**
     * Fits the cover into the view while keeping the bitmap's aspect ratio. For a 1280x720 bitmap
     * (ratio 1.777), a 1000x500 view (ratio 2.0) takes the height branch, giving 888x500 centred
     * horizontally; a 600x600 view takes the width branch, giving 600x337 centred vertically.
     */
    private void adjustLayout() {
        try{
            if(coverBitmap != null && viewWidth > 0 && viewHeight > 0 && !keepCoverSize) {
                float imgWHRT = (float)coverBitmap.getWidth() / (float)coverBitmap.getHeight();
                float viewWHRT = (float)viewWidth / viewHeight;
                int w,h;
                if(viewWHRT >= imgWHRT) {
                    h = viewHeight;
                    w = (int)(h * imgWHRT);
                    coverLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                } else {
                    w = viewWidth;
                    h = (int)(w / imgWHRT);
                    coverLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                }

                coverLayoutParams.width = w;
                coverLayoutParams.height = h;

                AdLog.N("requestUpdate---------updateViewLayout---------w: " + w + "-----h: " + h);
                // Posted so the children are re-laid out after the current layout pass rather than
                // during it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateViewLayout(textureView, coverLayoutParams);

                        updateViewLayout(coverImage, coverLayoutParams);
                    }
                });
            }
        }catch (Exception e) {
            AdLog.logException(e);
        }
    }

    /**
     * Full volume when sound is on; mute is volume 0, not a paused stream.
     */
    private float volume = 1.0f;
    /**
     * True until the view is attached; refreshSource re-runs the checker only while attached.
     */
    boolean detached = true;
    boolean prepared = false;
    private void resetPlayer() {
        try {
            // The player is unregistered before release, so the manager never pauses a released
            // player.
            PlayerManager.getInstance().removePlayer(mediaPlayer);
            if (mediaPlayer != null) {
                try {
                    // stop throws IllegalStateException in states such as still preparing; it is
                    // caught so release still runs.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    AdLog.logException(e);
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playPosition = 0;
            pendingPlay = false;
            prepared = false;

            // After completion the response type is 3, so this branch shows the replay overlay.
            playState = response != null ? response.getPlayType() : 1;

            if(coverImage != null) {
                coverImage.setVisibility(VISIBLE);
            }

            if(playButton != null) {
                if(!AdUtil.isNotEmpty(localPath)) {
                    playButton.setVisibility(INVISIBLE);
                } else {
                    if(playState == 3) {
                        playButton.setVisibility(INVISIBLE);
                        showReplayOverlay();
                    }else {
                        playButton.setVisibility(VISIBLE);
                    }
                }
            }

            if(voiceButton != null) {
                voiceButton.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }

    private void startPlayer() {

        // The checker may run many times; this returns so at most one player exists.
        if (mediaPlayer != null) {
            return;
        }
        try {

            //设置播放路径
            mediaPlayer = new MediaPlayer();
            // Uses the local path when set, otherwise the remote URL.
            if(AdUtil.isNotEmpty(localPath))
                mediaPlayer.setDataSource(localPath);
            else
                mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnErrorListener(errorListener);
            //设置是否保持屏幕常亮
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();

            // Volume is applied after prepareAsync, with 0 when muted.
            mediaPlayer.setVolume(voiceOn ? volume : 0, voiceOn ? volume : 0);
        } catch (Exception e) {
            if(response != null) {
                response.getActionListener().onVideoError("Mediaplayer初始化错误");
            }
            AdLog.logException(e);
            // A player that failed setup is released, so the next checker run can try again.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Posted to the main thread; it re-reads the local path, shows the play button unless a start
     * is queued, and restarts the checker only when attached.
     */
    void refreshSource() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (response != null)
                    localPath = response.getSlotId();
                if(playButton != null && !pendingPlay) {
                    playButton.setVisibility(VISIBLE);
                }
                if (!detached && mainHandler != null) {

                    mainHandler.removeCallbacks(progressChecker);
                    mainHandler.post(progressChecker);
                }
            }
        });
    }

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (response != null) {
                AdLog.L("Mediaplayer----------------onCompletion");
                // Reports the segment from the last position to the full duration, then the
                // completion monitors.
                response.sendVideoPlayEndMonitors(playState, autoPlay, playPosition, response.getVideoDuration());
                response.sendPlayCompleteMonitors();
                listener.onVideoPlayEnd();
                response.getActionListener().onVideoPlayComplete();
                // Set before resetPlayer, which reads play type 3 into playState and shows the
                // replay overlay.
                response.setPlayType(3);
            }
            resetPlayer();
            // Prepares a new player at once, so replay can start without another source call.
            if(mainHandler != null) {
                mainHandler.removeCallbacks(progressChecker);
                mainHandler.post(progressChecker);
            }
        }
    };

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            AdLog.N("MediaPlayer.OnPreparedListener onPreparedListener---onPrepared");

            prepared = true;
            if(response != null) {
                int duration = response.getVideoDuration();
                // Fills a missing duration from the player, in seconds (milliseconds / 1000).
                if(duration <= 0 && mediaPlayer != null) {
                    response.setVideoDuration(mediaPlayer.getDuration() / 1000);
                }
            }

            if (response != null) {
                response.getActionListener().onVideoReadyPlay();
            }
            playPosition = 0;
            // Consumes a playVideo call made before prepare finished.
            if(mediaPlayer != null && pendingPlay) {
                pendingPlay = false;
                mediaPlayer.start();
                registerPauseListener();
            }
        }
    };

    // Pauses this player when the manager asks for it
    private void registerPauseListener(){
        // Registers the player while it plays, so the manager can pause it, for example when
        // another player starts.
        PlayerManager.getInstance().addPlayer(mediaPlayer, new PlayerManager.PlayerPauseCallback() {
            @Override
            public void onPause(MediaPlayer player) {
                // Ignores callbacks for a player this view has since replaced or released.
                if(player == mediaPlayer) {
                    if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();

                        if(playButton != null) {
                            playButton.setVisibility(VISIBLE);
                        }

                        if(response != null) {
                            AdLog.L("Mediaplayer----------------NativeVideoManager--onPause");
                            response.sendVideoPlayEndMonitors(playState, autoPlay, playPosition, mediaPlayer.getCurrentPosition() / 1000);
                            response.getActionListener().onVideoPlayPause();
                        }
                        // Marks the new segment start after the segment that ended here has been
                        // reported.
                        playPosition = mediaPlayer.getCurrentPosition() / 1000;
                        playState = 2;

                    }
                }
            }
        });
    }

    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            AdLog.L("MediaPlayer.OnInfoListener----onInfo: i: " + what);
            // The cover stays up until the first frame is drawn.
            if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if(coverImage != null) {
                    coverImage.setVisibility(INVISIBLE);
                }
                if(overlayLayout != null) {
                    overlayLayout.setVisibility(View.INVISIBLE);
                }
                if(voiceButton != null) {
                    voiceButton.setVisibility(VISIBLE);
                }

                if (response != null) {
                    response.getActionListener().onVideoStartPlay();
                    listener.onVideoPlayStart();
                    response.sendStartPlayMonitors();
                }
            }
            return false;
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mediaPlayer,int what,int extra){
            if (response != null) {
                response.getActionListener().onVideoError("MediaPlayer--onError: " + what + "-" + extra);
            }
            // Returning false makes MediaPlayer call the completion listener next, so an error
            // also runs the completion path and resets the player.
            return false ;
        }
    };

    /**
     * Builds the overlay once and reuses it; each call re-adds it if it was detached, refreshes
     * the action label from isAppAd, because the response may have changed since it was built, and
     * makes it visible.
     */
    private void showReplayOverlay() {

        if(overlayLayout == null) {

            DisplayMetrics metric = DeviceUtil.getMetrics(getContext());
            float density = metric.density;

            overlayLayout = new RelativeLayout(getContext());
            LayoutParams relativeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            overlayLayout.setLayoutParams(relativeLayoutParams);

            overlayLayout.setBackgroundColor(Color.parseColor("#70000000"));


            //视频查看详情
            RelativeLayout showVideoAgainLayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams showVideoBtApLayoutParams = new RelativeLayout.LayoutParams((int)(density * 81.5), (int)(density * 27));
            showVideoBtApLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            showVideoAgainLayout.setLayoutParams(showVideoBtApLayoutParams);


            Bitmap backBitmap = AdUtil.loadResourceBitmap("list_video_btnback.png");
            // setBackground exists from Jelly Bean on; older versions need setBackgroundDrawable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                showVideoAgainLayout.setBackground(new BitmapDrawable(getContext().getResources(), backBitmap));
            }else {
                showVideoAgainLayout.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), backBitmap));
            }


            actionText = new TextView(getContext());
            actionText.setSingleLine();
            actionText.setEllipsize(TextUtils.TruncateAt.END);
            String adAction = "查看详情";
            if(response != null &&  response.isAppAd()) {
                adAction = "立即下载";
            }
            actionText.setText(adAction);
            actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(density * 15));
            actionText.setTextColor(Color.parseColor("#F4F5F5"));
            RelativeLayout.LayoutParams innerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            innerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            showVideoAgainLayout.addView(actionText, innerLayoutParams);


            overlayLayout.addView(showVideoAgainLayout);

            //重播
            LinearLayout playAgainLayout = new LinearLayout(getContext());
            playAgainLayout.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams playAgainLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            playAgainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playAgainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playAgainLayout.setLayoutParams(playAgainLayoutParams);
            int playAgainLayoutPadding = (int)(density * 8);
            playAgainLayout.setPadding(playAgainLayoutPadding, playAgainLayoutPadding, playAgainLayoutPadding, playAgainLayoutPadding);
            playAgainLayout.setGravity(Gravity.CENTER_VERTICAL);

            ImageView playAgain = new ImageView(getContext());

            Bitmap replayBitmap = AdUtil.loadResourceBitmap("list_replay.png");
            playAgain.setImageBitmap(replayBitmap);
            LinearLayout.LayoutParams playAgainImageParams = new LinearLayout.LayoutParams((int)(density * 12), (int)(density * 12.5));
            playAgain.setLayoutParams(playAgainImageParams);
            // Margins are set on the same params object after it is attached, so the image still
            // gets the spacing.
            playAgainImageParams.setMargins(0, 0, playAgainLayoutPadding, 0);

            playAgainLayout.addView(playAgain);

            TextView againText = new TextView(getContext());
            againText.setSingleLine();
            againText.setEllipsize(TextUtils.TruncateAt.END);
            againText.setText("重播");
            againText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(density * 14));
            againText.setTextColor(Color.parseColor("#CACACA"));

            playAgainLayout.addView(againText);

            overlayLayout.addView(playAgainLayout);

            playAgainLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVideo(voiceOn);
                }
            });

            // The centred action box reports an ad click through the response; the replay row only
            // restarts playback.
            showVideoAgainLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(response != null) {
                        response.setAdClick(getContext());
                    }
                }
            });
        }
        if(overlayLayout.getParent() == null) {
            addView(overlayLayout);
        }
        if(actionText != null) {
            String adAction = "查看详情";
            if(response != null &&  response.isAppAd()) {
                adAction = "立即下载";
            }
            actionText.setText(adAction);
        }

        overlayLayout.setVisibility(VISIBLE);
    }
}
