/* Stand-in for the Baidu cloud player's demo widget BDCloudVideoView (with the player SDK, not
   served by any registry): a plain View that decodes nothing. For the path given, start() reports
   through the listeners: a stream URL (http, https, rtmp) is prepared and plays until stopped; an
   existing local file is prepared and then completed; anything else is an error. The licence key
   is neither checked nor passed on. */
package com.zalterix.sdk.live.player.BaiduWidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.cloud.media.player.IMediaPlayer;

import java.io.File;

public class BDCloudVideoView extends View {
    public enum PlayerState {
        STATE_ERROR, STATE_IDLE, STATE_PREPARING, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_PLAYBACK_COMPLETED
    }

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState state);
    }

    private final IMediaPlayer player = new IMediaPlayer() {
    };
    private final Handler main = new Handler(Looper.getMainLooper());
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private OnPlayerStateListener stateListener;
    private PlayerState state = PlayerState.STATE_IDLE;
    private String path;

    public BDCloudVideoView(Context context) {
        super(context);
    }

    public static void setAK(String accessKey) {
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    /**
     * The info and buffering listeners are not stored, so this stub never calls them, unlike the
     * real player, which reports info events and buffering progress.
     */
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
    }

    public void setOnPlayerStateListener(OnPlayerStateListener l) {
        stateListener = l;
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void setMaxProbeTime(int ms) {
    }

    public void setBufferTimeInMs(int ms) {
    }

    public void setMaxCacheSizeInBytes(int bytes) {
    }

    public void setVolume(float left, float right) {
    }

    public void setVideoPath(String path) {
        this.path = path;
        setState(PlayerState.STATE_IDLE);
    }

    public void start() {
        if (state == PlayerState.STATE_PAUSED) {
            setState(PlayerState.STATE_PLAYING);
            return;
        }
        if (state != PlayerState.STATE_IDLE) return;
        setState(PlayerState.STATE_PREPARING);
        final String p = path;
        main.post(() -> {
            if (state != PlayerState.STATE_PREPARING || p != path) return;
            boolean stream = p != null && p.matches("(?i)(https?|rtmp)://.+");
            if (!stream && (p == null || !new File(p.replaceFirst("^file://", "")).isFile())) {
                setState(PlayerState.STATE_ERROR);
                if (errorListener != null) errorListener.onError(player, -1, 0);
                return;
            }
            setState(PlayerState.STATE_PREPARED);
            if (preparedListener != null) preparedListener.onPrepared(player);
            setState(PlayerState.STATE_PLAYING);
            if (!stream) {
                setState(PlayerState.STATE_PLAYBACK_COMPLETED);
                if (completionListener != null) completionListener.onCompletion(player);
            }
        });
    }

    public void pause() {
        if (state == PlayerState.STATE_PLAYING) setState(PlayerState.STATE_PAUSED);
    }

    public void stopPlayback() {
        setState(PlayerState.STATE_IDLE);
    }

    public void release() {
        path = null;
        state = PlayerState.STATE_IDLE;
    }

    public void enterForeground() {
    }

    public void enterBackground() {
    }

    public boolean isPlaying() {
        return state == PlayerState.STATE_PLAYING;
    }

    public PlayerState getCurrentPlayerState() {
        return state;
    }

    /**
     * Position and duration are always 0 in this stub, while the real view reports them for the
     * media being played.
     */
    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    private void setState(PlayerState s) {
        if (state == s) return;
        state = s;
        if (stateListener != null) stateListener.onPlayerStateChanged(s);
    }
}
