/*
 * Builds an audio player screen by inflating the sdk_ui_player_view_mp3_advance layout into this
 * FrameLayout, publishing each child as a public field and spinning the center image endlessly.
 * Every constructor ends in initView, which finds the children first and only then builds the
 * animator, because the animator binds to the image found there. resumeMP3Animation and
 * pauseMP3Animation drive that one shared animator and pick pause/resume or start/end by platform
 * level.
 */
package com.zalterix.sdk.ui.player;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;

public class PlayerMp3AdvanceView extends FrameLayout {
    /**
     * Shared by both control methods; it stays null until initRotateAnimation runs, so an override
     * of initView that skips it makes both methods throw NullPointerException.
     */
    private ObjectAnimator mp3RotateAnimator;
    /**
     * Filled once by id lookup in initView; a field is null if the layout has no view with that
     * id.
     */
    public ImageView im_sdk_play_rootbg;
    public ImageView im_sdk_play_close;
    public ImageView im_sdk_play_share;
    public TextView tv_sdk_play_title;
    public TextView tv_sdk_play_author;
    public TextView tv_sdk_play_detail;
    public RelativeLayout rl_sdk_player_animation_container;
    public ImageView im_sdk_player_audio_animation;
    public TextView tv_sdk_player_current_time;
    public SeekBar sb_sdk_player_seekbar;
    public TextView tv_sdk_player_duration;
    public ImageView im_sdk_player_fastbackwards;
    public ImageView im_sdk_player_last;
    public ProgressBar pb_sdk_player_loading;
    public ImageView im_sdk_player_status;
    public ImageView im_sdk_player_next;
    public ImageView im_sdk_player_fastgo;
    public TextView tv_video_multiple_rate;

    public PlayerMp3AdvanceView(Context context) {
        super(context);
        initView();
    }

    public PlayerMp3AdvanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerMp3AdvanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PlayerMp3AdvanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    protected void initView() {
        // Inflating with a null parent drops the layout root's own layout_ attributes; addView
        // then gives the content FrameLayout's default params, which fill this view both ways.
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.sdk_ui_player_view_mp3_advance, null);
        addView(contentView);
        im_sdk_play_rootbg = contentView.findViewById(R.id.im_sdk_play_rootbg);
        im_sdk_play_close = contentView.findViewById(R.id.im_sdk_play_close);
        im_sdk_play_share = contentView.findViewById(R.id.im_sdk_play_share);
        tv_sdk_play_title = contentView.findViewById(R.id.tv_sdk_play_title);
        tv_sdk_play_author = contentView.findViewById(R.id.tv_sdk_play_author);
        tv_sdk_play_detail = contentView.findViewById(R.id.tv_sdk_play_detail);
        rl_sdk_player_animation_container = contentView.findViewById(R.id.rl_sdk_player_animation_container);
        im_sdk_player_audio_animation = contentView.findViewById(R.id.im_sdk_player_audio_animation);
        tv_sdk_player_current_time = contentView.findViewById(R.id.tv_sdk_player_current_time);
        sb_sdk_player_seekbar = contentView.findViewById(R.id.sb_sdk_player_seekbar);
        tv_sdk_player_duration = contentView.findViewById(R.id.tv_sdk_player_duration);
        im_sdk_player_fastbackwards = contentView.findViewById(R.id.im_sdk_player_fastbackwards);
        im_sdk_player_last = contentView.findViewById(R.id.im_sdk_player_last);
        pb_sdk_player_loading = contentView.findViewById(R.id.pb_sdk_player_loading);
        im_sdk_player_status = contentView.findViewById(R.id.im_sdk_player_status);
        im_sdk_player_next = contentView.findViewById(R.id.im_sdk_player_next);
        im_sdk_player_fastgo = contentView.findViewById(R.id.im_sdk_player_fastgo);
        tv_video_multiple_rate = contentView.findViewById(R.id.tv_video_multiple_rate);

        // Must come after the image lookup, since ofFloat binds the animator to whatever
        // im_sdk_player_audio_animation holds at this moment.
        initRotateAnimation();
    }

    private void initRotateAnimation() {
        // One full turn from 0 to 360 degrees every 5000 ms at constant speed, repeated forever;
        // RESTART jumps from 360 back to 0, which looks the same, so the spin has no visible seam.
        mp3RotateAnimator = ObjectAnimator.ofFloat(im_sdk_player_audio_animation, "rotation", 0.0f, 360.0f);
        mp3RotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mp3RotateAnimator.setDuration(5000);
        LinearInterpolator lin = new LinearInterpolator();
        mp3RotateAnimator.setInterpolator(lin);
        mp3RotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mp3RotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    public void resumeMP3Animation() {
        // Animator pause and resume exist only from KITKAT, so older devices fall back to start
        // and end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A paused animator still reports isStarted, so it continues from its current angle;
            // resume does nothing if it is already spinning, and a never-started one is started
            // from 0.
            if (mp3RotateAnimator.isStarted()) {
                mp3RotateAnimator.resume();
            } else {
                mp3RotateAnimator.start();
            }
        } else {
            if (!mp3RotateAnimator.isRunning()) {
                mp3RotateAnimator.start();
            }
        }
    }

    public void pauseMP3Animation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mp3RotateAnimator.isRunning()) {
                mp3RotateAnimator.pause();
            }
        } else {
            // Without pause support the animator is ended, so the next resume starts a new turn
            // from 0 degrees instead of continuing.
            mp3RotateAnimator.end();
        }
    }
}
