/*
 * Overlay for audio-only mode, with a looping image animation and a close button. startAudioMode
 * shows the view and starts a fresh alpha animation loaded from resources, and exitAudioMode hides
 * the view and cancels that animation.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalterix.sdk.live.pull.R;

public class LiveAudioView extends FrameLayout{

    private Context context;
    private ImageView animView;
    private ImageView closeView;
    private Animation animation;

    public LiveAudioView(Context context) {
        this(context, null);
    }

    public LiveAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_layout_video_live_pull_yxtsdk,null);
        addView(view);

        bindViews(view);

    }

    private void bindViews(View view){
        animView = (ImageView) view.findViewById(R.id.audio_anim_view);
        closeView = (ImageView) view.findViewById(R.id.audio_close_view);
    }

    /**
     * The close listener only receives the click. Hiding the view is left to exitAudioMode.
     */
    public void setOnCloseListener(OnClickListener listener){
        closeView.setOnClickListener(listener);
    }

    /**
     * Any earlier animation is cancelled before a new one is loaded, so repeated calls leave only
     * one animation on animView.
     */
    public void startAudioMode(){
        setVisibility(VISIBLE);
        if (animation != null){
            animation.cancel();
            animation = null;
        }
        animation = AnimationUtils.loadAnimation(context,R.anim.anim_audio_alpha_live_pull_yxtsdk);
        animView.setAnimation(animation);
        animation.start();
    }

    /**
     * Cancels the animation and drops the reference so the next startAudioMode loads a new one.
     */
    public void exitAudioMode(){
        setVisibility(GONE);
        if (animation != null){
            animation.cancel();
            animation = null;
        }
    }

}
