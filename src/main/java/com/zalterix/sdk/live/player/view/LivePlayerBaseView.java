/*
 * Hosts a BDCloudVideoView inside a FrameLayout and forwards playback and activity lifecycle calls
 * to it. Construction runs init, where initConfig first sets the window format and flags. initView
 * then inflates the layout, creates the player, registers this view as each of its listeners,
 * applies the scaling mode and buffering options, and adds the player to the container. The
 * listener callbacks are empty here; LivePlayerView overrides onPlayerStateChanged.
 */
package com.zalterix.sdk.live.player.view;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.zalterix.sdk.live.player.BaiduWidget.BDCloudVideoView;
import com.zalterix.sdk.live.player.R;
import com.zalterix.sdk.live.player.config.ApiKeys;

public class LivePlayerBaseView extends FrameLayout implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener,
        BDCloudVideoView.OnPlayerStateListener {

    Activity mContext; // 上下文
    private ViewGroup rlVideoPlayerContainer;
    protected BDCloudVideoView mVV = null;
    /**
     * Set only when onPausePlay actually pauses, so onResumePlay restarts only playback that
     * onPausePlay stopped.
     */
    boolean isPausedByOnPause = false;
    /**
     * Scaling mode handed to the player; it stays 2 unless the two-argument constructor or
     * setVideoScaleMode changes it.
     */
    private int videoScaleMode = 2;

    public LivePlayerBaseView(Activity context) {
        super(context);
        init(context);
    }

    public LivePlayerBaseView(Activity context, int videoScaleMode) {
        super(context);
        // Assigned before init because initView passes this field to setVideoScalingMode; the
        // field initializer has already run once super returned.
        this.videoScaleMode = videoScaleMode;
        init(context);
    }

    /**
     * Called from the constructors, so an override runs before the subclass's own field
     * initializers.
     */
    protected void init(Activity activity) {
        mContext = activity;
        initConfig();
        initView();
    }

    private void initConfig() {
        // With a null activity both steps return early and mVV stays null; only isPlayerPlaying
        // and the lifecycle methods that test mVV handle that case.
        if (mContext == null) {
            return;
        }
        mContext.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mContext.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mContext.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    private void initView() {
        if (mContext == null) {
            return;
        }
        LayoutInflater.from(mContext).inflate(R.layout.layout_live_play_live_player_yxtsdk, this);
        // The layout must contain rl_video_player_container, since the player is added to that
        // view below.
        rlVideoPlayerContainer = findViewById(R.id.rl_video_player_container);
        BDCloudVideoView.setAK(ApiKeys.accessKey);
        // 创建BDCloudVideoView实例
        mVV = new BDCloudVideoView(mContext);
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnBufferingUpdateListener(this);
        mVV.setOnPlayerStateListener(this);
        // 设置期望缩放模式
        mVV.setVideoScalingMode(videoScaleMode);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rlVideoPlayerContainer.addView(mVV, lp);
        // 配置AVOption
        // 关闭日志输出
        mVV.setLogEnabled(false);
        // 设置探测的最长时间
        mVV.setMaxProbeTime(500);
        // 设置缓冲时间
        mVV.setBufferTimeInMs(500);

        // 设置最大缓存大小
        mVV.setMaxCacheSizeInBytes(256 * 1024);

    }

    public void setVideoScaleMode(int videoScaleMode) {
        // Skips the player call when the mode is unchanged.
        if (this.videoScaleMode != videoScaleMode) {
            this.videoScaleMode = videoScaleMode;
            mVV.setVideoScalingMode(videoScaleMode);
        }
    }

    public void playVideo(String mPlayerPath) {
        mVV.setVideoPath(mPlayerPath);
        mVV.start();
    }

    public void closeVolume() {
        mVV.setVolume(0, 0);
    }

    public void changeUrl(String url) {
        // Stopping first ends the old stream before the new path is loaded and started on the same
        // player.
        mVV.stopPlayback();
        mVV.setVideoPath(url);
        mVV.start();
    }

    public void onPausePlay() {
        // Does nothing if playback is not running, for example after a user pause, which leaves
        // the flag false so onResumePlay will not restart playback.
        if (mVV.isPlaying()) {
            isPausedByOnPause = true;
            mVV.pause();
        }
    }

    public boolean isPlayerPlaying() {
        if (mVV == null) {
            return false;
        }
        return mVV.isPlaying();
    }

    public void onResumePlay() {
        if (isPausedByOnPause) {
            isPausedByOnPause = false;
            mVV.start();
        }
    }

    public void onRestartPlay() {
        if (mVV != null) {
            mVV.enterForeground();
        }
    }

    public void onStopPlay() {
        if (mVV != null) {
            mVV.enterBackground();
        }
    }

    public void onDestroyPlay() {
        if (mVV != null) {
            mVV.stopPlayback();
            mVV.release();
        }
    }


    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {

    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState playerState) {
    }
}
