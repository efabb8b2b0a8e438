/*
 * Tracks whether the host activity is in landscape full screen and lets callers request either
 * orientation, while a ScreenSwitchUtils instance reacts to the accelerometer between
 * onStartChangeOrientation and onStopChangeOrientation. setFullScreen and quitFullScreen only
 * request an orientation. The isFullscreen flag and the window's fullscreen flag change later,
 * when the activity forwards its new Configuration to onViewConfigChanged. canPlayBack and
 * isPortrait both read that flag, so they keep the old answer until that forwarding happens.
 */
package com.zalterix.sdk.live.player.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.WindowManager;

public class LiveScreenHelper {

    private Activity activity;
    private ScreenSwitchUtils instanceSSU;
    private boolean isFullscreen = false;

    public LiveScreenHelper(Activity activity) {
        this.activity = activity;
        instanceSSU = new ScreenSwitchUtils(this.activity.getApplicationContext());
        isFullscreen = false;
    }

    public void onStartChangeOrientation() {
        instanceSSU.start(activity);
    }

    public void onStopChangeOrientation() {
        instanceSSU.stop();
    }

    /**
     * Lets a back press leave full screen first: in landscape it requests portrait and returns
     * false, so the caller keeps the activity open.
     */
    public boolean canPlayBack() {
        if (isFullscreen) {
            quitFullScreen();
            return false;
        } else {
            return true;
        }
    }

    public void setFullScreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void quitFullScreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void onViewConfigChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isFullscreen = false;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullscreen = true;
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 当前屏幕是否为竖直模式
     *
     * @return true 为竖直模式 false 为横向模式
     */
    public boolean isPortrait() {
        return !isFullscreen;
    }

}
