/*
 * Overlay shown while a live stream isn't playing. It has a status text, a frame-by-frame loading
 * animation, an optional center button and a close area. showWaitingMode and showOfflineMode fill
 * these in and record which mode is active in the mode field. isShowWaiting and isShowOffline
 * combine that field with the view's visibility. show and hide start and stop the animation along
 * with the visibility.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.sdk.live.pull.R;

/**
 * 直播 等待加载 Layout
 */
public class LivePlayWaitingView extends RelativeLayout {

    /**
     * Values for mode. Only equality against them is used.
     */
    private static int MODE_WAITING = 0x1001;
    private static int MODE_OFFLINE = 0x1002;

    private RelativeLayout waitingLayout;
    private LinearLayout closeLayout;
    private ImageView loadingImage;
    private TextView statusText;
    private Button centerButton;
    /**
     * Starts in waiting mode, so a view shown before any mode call reports isShowWaiting.
     */
    private int mode = MODE_WAITING;

    private AnimationDrawable loadingAnimation;


    public LivePlayWaitingView(Context context) {
        super(context);
        init(context);
    }

    public LivePlayWaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_live_play_live_pull_yxtsdk, null, false);
        addView(view);

        waitingLayout = (RelativeLayout) view.findViewById(R.id.rl_live_play_waiting);
        closeLayout = (LinearLayout) view.findViewById(R.id.ll_play_waiting_close);
        loadingImage = (ImageView) view.findViewById(R.id.img_live_status_loading1);
        statusText = (TextView) view.findViewById(R.id.tv_live_status);
        centerButton = (Button) view.findViewById(R.id.btn_center);

        // The loading image's drawable is used as a frame animation and is started at once, before
        // show is called.
        loadingAnimation =  (AnimationDrawable) loadingImage.getDrawable();
        if(null != loadingAnimation){
            loadingAnimation.start();
        }

        // setOnClickListener(null) makes the waiting layout clickable, so it takes touches meant
        // for views beneath it.
        waitingLayout.setOnClickListener(null);
    }

    public void setAlertText(String text){
        statusText.setText(text);
    }

    public void setWaitingMode(){
        mode = MODE_WAITING;
    }

    public void setOfflineMode(){
        mode = MODE_OFFLINE;
    }

    /**
     * Hides the center button, which offline mode may have left visible, and attaches the close
     * listener. show runs only if the view is hidden, so a visible view isn't restarted.
     */
    public void showWaitingMode(View.OnClickListener listener) {
        setWaitingMode();
        this.setAlertText(getContext().getString(R.string.live_pull_waitingPage_tips));
        this.setCenterButtonVisibility(View.GONE);
        this.onCloseClicked(listener);
        if (!this.isShow()) {
            this.show();
        }
    }

    /**
     * teacherName fills the placeholder in the message resource. The center button gets the
     * re-enter text and repeatListener.
     */
    public void showOfflineMode(String teacherName, View.OnClickListener repeatListener, View.OnClickListener closeListener) {
        setOfflineMode();
        this.setAlertText(String.format(getContext().getString(R.string.live_base_msg_play_waiting_two), teacherName));
        this.initCenterButtonClicked(getContext().getString(R.string.live_base_other_device_reenter), repeatListener);
        this.onCloseClicked(closeListener);
        if (!this.isShow()) {
            this.show();
        }
    }

    public boolean isShow(){
        return getVisibility() == View.VISIBLE;
    }


    public boolean isShowWaiting(){
        return getVisibility() == View.VISIBLE && mode == MODE_WAITING;
    }

    public boolean isShowOffline(){
        return getVisibility() == View.VISIBLE && mode == MODE_OFFLINE;
    }

    /**
     * Also makes the button visible, so calling this alone is enough to offer the action.
     */
    public void initCenterButtonClicked(String text, OnClickListener onClickListener){
        centerButton.setVisibility(View.VISIBLE);
        centerButton.setText(text);
        centerButton.setOnClickListener(onClickListener);
    }

    public void setCenterButtonVisibility(int visibility){
        centerButton.setVisibility(visibility);
    }

    /**
     * Starts the animation before the view becomes visible. hide stops it before hiding.
     */
    public void show(){
        startLoadingAnimation();
        this.setVisibility(View.VISIBLE);
    }

    public void hide(){
        stopWaitingAnimation();
        this.setVisibility(View.GONE);
    }

    private void startLoadingAnimation(){
        if (loadingAnimation != null){
            loadingAnimation.start();
        }
    }

    public void stopWaitingAnimation(){
        if (loadingAnimation != null){
            loadingAnimation.stop();
        }
    }

    public void onCloseClicked(OnClickListener closeListener){
        closeLayout.setOnClickListener(closeListener);
    }
}
