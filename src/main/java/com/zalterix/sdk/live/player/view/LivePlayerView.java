/*
 * Extends the base player view with one status listener. Each player state change is checked
 * against the last handled state, then posted through UiThreadHelper, which reports prepared,
 * failed or completed to the listener. The view can also take touch events away from its children,
 * and onDestroy drops the listener and releases the player.
 */
package com.zalterix.sdk.live.player.view;

import android.app.Activity;
import android.view.MotionEvent;

import com.zalterix.sdk.live.lib.task.UiThreadHelper;
import com.zalterix.sdk.live.player.BaiduWidget.BDCloudVideoView;

public class LivePlayerView extends LivePlayerBaseView {
    private static final String POWER_LOCK = "LivePlayerView";

    private LivePlayerStatusListener livePlayerStatusListener;//播放状态回调接口

    /**
     * Last state forwarded; it is set to STATE_IDLE after the base constructor and init have
     * returned.
     */
    BDCloudVideoView.PlayerState currentStatus = BDCloudVideoView.PlayerState.STATE_IDLE;
    private boolean shouldInterceptTouchEvent = false;

    public LivePlayerView(Activity context) {
        super(context);
    }

    public LivePlayerView(Activity context, int videoScaleMode) {
        super(context, videoScaleMode);
    }

    @Override
    protected void init(Activity activity) {
        super.init(activity);
        mContext = activity;
        initView();
    }

    private void initView() {
    }

    public void registerLivePlayerStatusListener(LivePlayerStatusListener listener) {
        livePlayerStatusListener = listener;
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState playerState) {
        super.onPlayerStateChanged(playerState);
        // Reads the player's current state rather than the parameter, and a repeated state returns
        // early, so each distinct state reaches the listener once per change.
        final BDCloudVideoView.PlayerState status = mVV.getCurrentPlayerState();
        if (currentStatus == status) {
            // 保证只处理一次状态回调
            return;
        }
        currentStatus = status;
        UiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case STATE_ERROR:
                        uiEventError();
                        break;
                    case STATE_PREPARED:
                        uiEventUpdate();
                        break;
                    case STATE_PLAYBACK_COMPLETED:
                        // A completion within 5000 ms of the duration counts as the live ending,
                        // and an earlier one counts as failure. A position of 58,000 with a
                        // duration of 60,000 gives 63,000 > 60,000, so it is completed; 30,000 of
                        // 60,000 reports failure.
                        if (mVV.getCurrentPosition() + 5000 > mVV.getDuration()) {
                            uiEventComplete();
                        } else {
                            uiEventError();
                        }
                    default:
                        break;
                }

            }
        });
    }


    /**
     * Each of these helpers drops the callback when no listener is registered, including after
     * onDestroy.
     */
    private void uiEventComplete() {
        if (livePlayerStatusListener != null) {
            livePlayerStatusListener.onLiveCompleted();
        }

    }

    private void uiEventError() {
        if (livePlayerStatusListener != null) {
            livePlayerStatusListener.onLiveFailed();
        }
    }

    private void uiEventUpdate() {
        if (livePlayerStatusListener != null) {
            livePlayerStatusListener.onLivePrepared();
        }
    }

    /**
     * 设置是否拦截点击事件
     */
    public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent) {
        this.shouldInterceptTouchEvent = shouldInterceptTouchEvent;
    }

    /**
     * 拦截点击事件，设置后，点击的时候会响应ACTION_CANCEL事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return shouldInterceptTouchEvent || super.onInterceptTouchEvent(ev);
    }

    /**
     * Clearing the listener first means runnables already posted by onPlayerStateChanged find no
     * listener and do nothing.
     */
    public void onDestroy() {
        // 取消注册livePlayerStatusListener
        livePlayerStatusListener = null;
        // 释放播放器资源占用
        onDestroyPlay();

    }
}
