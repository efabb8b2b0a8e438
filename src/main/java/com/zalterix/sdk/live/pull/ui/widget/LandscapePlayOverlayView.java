/*
 * Full-screen landscape playback overlay. It has a top bar with the live name and a close button,
 * and a bottom bar with a rate button, a screen-mode toggle and a bullet-screen checkbox. Taps
 * reported through LiveZoomManager show or hide both bars, and each time the bars are shown a
 * Timer starts a task that hides them 5 seconds later through a Handler. onLandscapeMode and
 * onExitLandscapeMode show and hide the overlay and register and unregister the tap listener,
 * while onSmallScreenMode and onFullScreenMode swap icons and visibilities. The fullScreen flag is
 * read by every icon update.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.live.player.zoom.LiveZoomManager;
import com.zalterix.sdk.live.pull.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放页横屏播放
 */
public class LandscapePlayOverlayView extends RelativeLayout {

    private ImageView rateButton;
    private ImageView changeScreenButton;
    private RelativeLayout topBar;
    private RelativeLayout bottomBar;
    private CheckBox bulletCheckBox;
    private TextView liveNameText;
    private ImageView closeButton;
    private RatePopupMenu rateMenu;

    private Context context;
    /**
     * Decides which of the two icon sets the rate button uses. setLandscapeSmallView and
     * setLandscapeFullView set it, and the screen-toggle click flips it.
     */
    private boolean fullScreen = false;
    private float offsetX = 0;
    private float offsetY = 0;

    /**
     * Replaced on every startHideTimer call, so only the most recently scheduled hide can fire.
     */
    private HideBarTask hideBarTask;
    private Timer hideTimer;

    /**
     * Called when the checkbox changes. setLandscapeFullView also calls it to replay the
     * checkbox's current state.
     */
    public  interface BulletCheckedListener {
        public void onBulletChecked();
        public void onBulletUnchecked();
    }

    public BulletCheckedListener bulletCheckedListener;
    /**
     * Notified by the screen-toggle button before fullScreen is flipped.
     */
    public interface ChangeScreenListener {
        public void onEnterFullScreen();
        public void onExitFullScreen();
    }
    private ChangeScreenListener changeScreenListener;
    private LiveZoomManager.ZoomListener zoomListener;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * this view. It receives code 0x1001 from HideBarTask, hides both bars and closes an open rate
     * menu.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x1001) {
                setBarVisibility(View.GONE);
                if (rateMenu != null && rateMenu.isShowing()) {
                    rateMenu.dismiss();
                }
            }
        }
    };

    public LandscapePlayOverlayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Used when inflated from XML. setupListeners runs after initViews because it needs the
     * buttons that initViews looked up.
     */
    public LandscapePlayOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        setupListeners();
    }

    /**
     * The layout is inflated with a null root, so the returned view is added by hand. The zoom
     * listener built here does nothing until registerZoomListener adds it to LiveZoomManager.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_landscape_play_overlay_live_pull_yxtsdk, null, true);
        addView(view);

        topBar = (RelativeLayout) view.findViewById(R.id.rl_landscape_top);
        liveNameText = (TextView) view.findViewById(R.id.tv_landscape_top_live_name);
        closeButton = (ImageView) view.findViewById(R.id.img_landscape_close);

        bottomBar = (RelativeLayout) view.findViewById(R.id.rl_landscape_bottom);
        rateButton = (ImageView) view.findViewById(R.id.img_landscape_rate);
        changeScreenButton = (ImageView) view.findViewById(R.id.img_landscape_change_screen);
        bulletCheckBox = (CheckBox) view.findViewById(R.id.cbtn_bullet_screen);
        zoomListener = new LiveZoomManager.ZoomListener() {
            @Override
            public void onClick() {
                toggleBarVisibility();
            }
        };
    }

    /**
     * Pair with clearZoomListener. onLandscapeMode and onExitLandscapeMode call them in that
     * order.
     */
    public void registerZoomListener(){
        LiveZoomManager.getInstance().addZoomListener(zoomListener);
    }

    public void clearZoomListener(){
        LiveZoomManager.getInstance().clearZoomListener(zoomListener);
    }

    /**
     * Dismisses the rate menu without checking isShowing, so its dismiss listener restores the
     * unselected small icon.
     */
    public void setLandscapeSmallView() {
        fullScreen = false;
        rateButton.setImageResource(R.mipmap.icon_rate_land_s_live_pull_yxtsdk);
        changeScreenButton.setImageResource(R.drawable.selector_full_screen_live_pull_yxtsdk);
        if (rateMenu != null) {
            rateMenu.dismiss();
        }
    }

    /**
     * Replays the checkbox state, so after entering full view the caller's bullet layer matches
     * the box. Nothing is sent when no listener is set.
     */
    public void setLandscapeFullView() {
        fullScreen = true;
        rateButton.setImageResource(R.mipmap.icon_rate_land_live_pull_yxtsdk);
        changeScreenButton.setImageResource(R.drawable.selector_quite_full_screen_live_pull_yxtsdk);

        if (bulletCheckBox.isChecked() && bulletCheckedListener != null) {
            bulletCheckedListener.onBulletChecked();
        } else if (bulletCheckedListener != null) {
            bulletCheckedListener.onBulletUnchecked();
        }
        if (rateMenu != null) {
            rateMenu.dismiss();
        }
    }

    public void dismissRatePopupWindow(){
        if (rateMenu != null && rateMenu.isShowing()) {
            rateMenu.dismiss();
        }
    }


    /**
     * The null checks let these setters be called before the views exist.
     */
    public void setBulletScreenVisibility(int visibility) {
        if (bulletCheckBox != null) {
            bulletCheckBox.setVisibility(visibility);
        }
    }

    public void setBulletCheckedListener(BulletCheckedListener bulletCheckedListener) {
        this.bulletCheckedListener = bulletCheckedListener;
    }

    public void setCloseButtonVisibility(int visibility) {
        if (closeButton != null) {
            closeButton.setVisibility(visibility);
        }
    }

    /**
     * Builds the menu only once and reuses it afterwards. The dismiss listener is set again on
     * every call, and then the menu is shown. Until this runs, the rate button click does nothing.
     */
    public void initRateMenu() {
        if (rateMenu == null) {
            rateMenu = new RatePopupMenu(context);
        }

        // Undoes the "selected" rate icon set by the rate click, choosing the small or full icon
        // from the current mode.
        rateMenu.setDismissListener(() -> updateRateIcon());
        rateMenu.show();
    }

    private void updateRateIcon() {
        if (fullScreen) {
            rateButton.setImageResource(R.mipmap.icon_rate_land_live_pull_yxtsdk);
        } else {
            rateButton.setImageResource(R.mipmap.icon_rate_land_s_live_pull_yxtsdk);
        }
    }

    /**
     * Setting the name also starts the 5-second timer that hides the bars.
     */
    public void setLiveName(String name) {
        if (liveNameText != null) {
            liveNameText.setText(name);
        }
        startHideTimer();
    }

    /**
     * Example: called at t=0 s and again at t=3 s, the bars hide at t=8 s, because the second call
     * cancels the first timer.
     */
    public void showTopAndBottomBar() {
        setBarVisibility(View.VISIBLE);
        startHideTimer();
    }

    /**
     * A cancelled Timer can't schedule again, so a new Timer and task are built each time.
     * Cancelling the old Timer drops its pending hide.
     */
    private void startHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new Timer();
        hideBarTask = new HideBarTask();
        hideTimer.schedule(hideBarTask, 5000);
    }

    /**
     * Stops the pending hide but keeps the reference. startHideTimer replaces it later.
     */
    private void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    private void setBarVisibility(int visibility) {
        topBar.setVisibility(visibility);
        bottomBar.setVisibility(visibility);
    }

    /**
     * Runs on the Timer's own thread, so it doesn't touch views itself. Instead it sends a message
     * to messageHandler, which changes the bars on its own thread.
     */
    private class HideBarTask extends TimerTask {

        @Override
        public void run() {
            this.cancel();
            messageHandler.sendEmptyMessage(0x1001);
        }
    }

    private void setupListeners() {
        // If the menu is showing, a click closes it, and the dismiss listener resets the icon.
        // Otherwise the click sets the selected icon for the current mode and shows the menu
        // anchored at the button.
        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rateMenu != null && rateMenu.isShowing()) {
                    rateMenu.dismiss();
                } else if (rateMenu != null) {
                    if (fullScreen) {
                        rateButton.setImageResource(R.mipmap.icon_rate_land_selected_live_pull_yxtsdk);
                    } else {
                        rateButton.setImageResource(R.mipmap.icon_rate_land_s_selected_live_pull_yxtsdk);
                    }
                    rateMenu.showAt(rateButton);
                }
            }
        });

        // The listener is called before fullScreen flips, so isFullScreen still returns the old
        // mode during the callback.
        changeScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreen) {
                    changeScreenButton.setImageResource(R.drawable.selector_quite_full_screen_live_pull_yxtsdk);
                    if (changeScreenListener != null) {
                        changeScreenListener.onExitFullScreen();
                    }
                    fullScreen = false;
                } else {
                    changeScreenButton.setImageResource(R.drawable.selector_full_screen_live_pull_yxtsdk);
                    if (changeScreenListener != null) {
                        changeScreenListener.onEnterFullScreen();
                    }
                    fullScreen = true;
                }
            }
        });

        // Each change is logged as an open or close action, but only when a listener is set.
        bulletCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && bulletCheckedListener != null) {
                    bulletCheckedListener.onBulletChecked();
                    LogUploader.logInfoUp(LivePullAction.BULLET_SCREEN_OPEN);
                } else if (bulletCheckedListener != null) {
                    bulletCheckedListener.onBulletUnchecked();
                    LogUploader.logInfoUp(LivePullAction.BULLET_SCREEN_CLOSE);
                }
            }
        });
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Leaves bar visibility and the hide timer unchanged.
     */
    public void onSmallScreenMode() {
        setBulletScreenVisibility(View.GONE);
        setCloseButtonVisibility(View.VISIBLE);
        setLandscapeSmallView();
    }

    /**
     * Shows the bars and restarts the hide timer before switching icons. setLandscapeFullView then
     * replays the bullet state.
     */
    public void onFullScreenMode(){
        showTopAndBottomBar();
        setBulletScreenVisibility(View.VISIBLE);
        setCloseButtonVisibility(View.GONE);
        setLandscapeFullView();
    }

    /**
     * Returns true when ViewHelper reports the checkbox as not shown, so a hidden checkbox counts
     * as on.
     */
    public boolean isBulletChecked() {
        return !ViewHelper.isShow(bulletCheckBox) || bulletCheckBox.isChecked();
    }

    public void setOnCloseBtnClickedListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setChangeScreenClickedListener(ChangeScreenListener changeScreenListener) {
        this.changeScreenListener = changeScreenListener;
    }

    /**
     * 横屏直播下的 上下工具条显示/隐藏
     */
    private void toggleBarVisibility(){
        // The bottom bar's visibility stands for both bars. Hiding also cancels the pending timer,
        // and showing restarts it, so the bars stay up for a full 5 seconds.
        if (bottomBar.getVisibility() == View.VISIBLE) {
            cancelHideTimer();
            setBarVisibility(View.GONE);
            if (rateMenu != null && rateMenu.isShowing()) {
                rateMenu.dismiss();
            }
        } else {
            setBarVisibility(View.VISIBLE);
            startHideTimer();
        }
    }

    public void onExitLandscapeMode() {
        ViewHelper.hideView(this);
        clearZoomListener();
    }

    /**
     * Registers the tap listener and creates and shows the rate menu each time landscape mode is
     * entered.
     */
    public void onLandscapeMode() {
        ViewHelper.showView(this);
        registerZoomListener();
        initRateMenu();
    }
}
