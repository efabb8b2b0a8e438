/*
 * Inflates the sdk_ui_player_view_mp3 layout into this FrameLayout, publishes its children as
 * public fields, and keeps the center image rotating through one shared endless animator.
 * Construction always goes through initView, which finds the children before building the animator
 * so the animator targets the real image. The two animation methods pause and continue that
 * animator, switching strategy by platform level, and getCenterImageView hands out the rotating
 * image itself.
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

public class PlayerMp3SimpleView extends FrameLayout {
    /**
     * Created in initRotateAnimation and never replaced; if a subclass overrides initView without
     * reaching initRotateAnimation it stays null and the pause and resume calls fail with
     * NullPointerException.
     */
    private ObjectAnimator mp3RotateAnimator;
    /**
     * Filled once by id lookup in initView; a field is null when the layout has no view with that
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

    /**
     * All four constructors end in initView, so a view built in code or from XML gets the same
     * children and animator.
     */
    public PlayerMp3SimpleView(Context context) {
        super(context);
        initView();
    }

    public PlayerMp3SimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerMp3SimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PlayerMp3SimpleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    protected void initView() {
        // A null parent means the layout root's layout_ attributes are dropped; addView below
        // gives FrameLayout's default match-parent params instead.
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.sdk_ui_player_view_mp3, null);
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
        // Order matters: ofFloat captures the image field as it is now, so this cannot move above
        // the lookup of that view.
        initRotateAnimation();
    }

    private void initRotateAnimation() {
        // Rotation runs linearly from 0 to 360 degrees; with a 5000 ms duration that is 72 degrees
        // per second, and the RESTART jump from 360 back to 0 is invisible.
        mp3RotateAnimator = ObjectAnimator.ofFloat(im_sdk_player_audio_animation, "rotation", 0.0f, 360.0f);
        mp3RotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mp3RotateAnimator.setDuration(5000);
        LinearInterpolator lin = new LinearInterpolator();
        mp3RotateAnimator.setInterpolator(lin);
        mp3RotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mp3RotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * 继续执行中心旋转动画
     */
    public void resumeMP3Animation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A paused animator still reports isStarted, so it continues from the angle where it
            // stopped; calling resume on one that is already spinning changes nothing.
            if (mp3RotateAnimator.isStarted()) {
                mp3RotateAnimator.resume();
            } else {
                mp3RotateAnimator.start();
            }
        } else {
            // Before KITKAT there is no pause, so this only starts a fresh turn when nothing is
            // running.
            if (!mp3RotateAnimator.isRunning()) {
                mp3RotateAnimator.start();
            }
        }
    }

    /**
     * 暂停执行中心旋转动画
     */
    public void pauseMP3Animation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mp3RotateAnimator.isRunning()) {
                mp3RotateAnimator.pause();
            }
        } else {
            // end stops the spin outright; the next resume begins again at 0 degrees rather than
            // from where it stopped.
            mp3RotateAnimator.end();
        }
    }

    /**
     * 获取当前中心音频动画IMageView
     */
    public ImageView getCenterImageView() {
        // Returns the same instance as im_sdk_player_audio_animation, the view the animator
        // rotates; while it spins, any rotation a caller sets is replaced on the next animation
        // frame.
        return im_sdk_player_audio_animation;
    }
}
