/*
 * Hosts the live-stream viewing screen. It reads the room and user from LiveInfoManager, builds
 * the player, the portrait pager and the landscape panels, then creates presenters for session,
 * room status, chat, answers, collection, commands, lottery and phone binding, and implements
 * their view callbacks. Startup finds the views first and creates the presenters second, then asks
 * for permissions; only the granted callback makes the session presenter enter the room, and
 * onSessionInit then picks the portrait or landscape layout and starts playback. Player, session
 * and EventBus callbacks move the screen among waiting, live, paused, completed and offline
 * states, while shared flags such as portraitMode, audioMode and adVisible decide how ad
 * expansion, audio-only playback, back presses and rotation behave. onDestroy unregisters events,
 * releases the player, destroys every presenter and clears the shared singletons.
 */
package com.zalterix.sdk.live.pull.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.controller.GiftAnimManager;
import com.zalterix.sdk.live.chat.controller.GiftBoardManager;
import com.zalterix.sdk.live.chat.eventbus.EventEmojiPanelStatus;
import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.gift.EventGiftBoardStatus;
import com.zalterix.sdk.live.lib.eventbus.ui.UIActionEvent;
import com.zalterix.sdk.live.lib.eventbus.util.EventKeyBoardStatus;
import com.zalterix.sdk.live.lib.helper.SingleButtonDialogBuilder;
import com.zalterix.sdk.live.lib.helper.TwoButtonDialogBuilder;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.ui.SlideTipDialogFragment;
import com.zalterix.sdk.live.lib.ui.adapter.LiveViewPageAdapter;
import com.zalterix.sdk.live.lib.ui.fragment.LiveDialogFragment;
import com.zalterix.sdk.live.lib.ui.listener.OnSingleButtonClickListener;
import com.zalterix.sdk.live.lib.ui.listener.OnTwoButtonClickListener;
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.KeyBoardManager;
import com.zalterix.sdk.live.lib.utils.LiveCompactUtils;
import com.zalterix.sdk.live.lib.utils.LiveDialogUtil;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.live.player.utils.LiveScreenHelper;
import com.zalterix.sdk.live.player.view.LivePlayerStatusListener;
import com.zalterix.sdk.live.player.view.LivePlayerView;
import com.zalterix.sdk.live.player.zoom.LiveZoomManager;
import com.zalterix.sdk.live.pull.LivePullManager;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.LiveAdInfo;
import com.zalterix.sdk.live.pull.bean.LiveRoomDetail;
import com.zalterix.sdk.live.pull.bean.command.LiveCommandBean;
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveJoinInfo;
import com.zalterix.sdk.live.pull.business.command.ui.LiveCommandLinkView;
import com.zalterix.sdk.live.pull.business.command.ui.LiveCommandSignView;
import com.zalterix.sdk.live.pull.business.lottery.LotteryPresenter;
import com.zalterix.sdk.live.pull.business.lottery.ui.IOrientationView;
import com.zalterix.sdk.live.pull.business.lottery.ui.LotteryDrawingView;
import com.zalterix.sdk.live.pull.business.lottery.ui.LotteryResultView;
import com.zalterix.sdk.live.pull.constant.VideoScaleType;
import com.zalterix.sdk.live.pull.event.AdInfoEvent;
import com.zalterix.sdk.live.pull.manager.ActivityRouter;
import com.zalterix.sdk.live.pull.manager.LiveActivityManager;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.manager.LiveRoomHolder;
import com.zalterix.sdk.live.pull.manager.MessageCache;
import com.zalterix.sdk.live.pull.manager.PlayLineManager;
import com.zalterix.sdk.live.pull.manager.SignInSoundPlayer;
import com.zalterix.sdk.live.pull.manager.WXLoginManager;
import com.zalterix.sdk.live.pull.presenter.AnswerSheetPresenter;
import com.zalterix.sdk.live.pull.presenter.CollectPresenter2;
import com.zalterix.sdk.live.pull.presenter.CommandPresenter;
import com.zalterix.sdk.live.pull.presenter.GiftBindPresenter;
import com.zalterix.sdk.live.pull.presenter.LiveChatStatusPresenter;
import com.zalterix.sdk.live.pull.presenter.LivePullPresenter;
import com.zalterix.sdk.live.pull.presenter.LiveRoomPresenter;
import com.zalterix.sdk.live.pull.presenter.NetworkPresenter;
import com.zalterix.sdk.live.pull.presenter.RoomPresenter;
import com.zalterix.sdk.live.pull.session.LiveSession;
import com.zalterix.sdk.live.pull.ui.fragment.LiveZoomTipDialogFragment;
import com.zalterix.sdk.live.pull.ui.widget.AnswerLayout;
import com.zalterix.sdk.live.pull.ui.widget.BaseBottomView;
import com.zalterix.sdk.live.pull.ui.widget.BasePullView;
import com.zalterix.sdk.live.pull.ui.widget.CollectLayout;
import com.zalterix.sdk.live.pull.ui.widget.LandscapePlayOverlayView;
import com.zalterix.sdk.live.pull.ui.widget.LiveAdLayout;
import com.zalterix.sdk.live.pull.ui.widget.LiveAudioView;
import com.zalterix.sdk.live.pull.ui.widget.LivePlayCompletedView;
import com.zalterix.sdk.live.pull.ui.widget.LivePlayLoadingView;
import com.zalterix.sdk.live.pull.ui.widget.LivePlayPauseView;
import com.zalterix.sdk.live.pull.ui.widget.LivePlayWaitingView;
import com.zalterix.sdk.live.pull.ui.widget.LivePortraitModeEmptyView;
import com.zalterix.sdk.live.pull.ui.widget.LivePullLandscapeView;
import com.zalterix.sdk.live.pull.ui.widget.LivePullPortraitView;
import com.zalterix.sdk.live.pull.utils.AdModeSwitcher;
import com.zalterix.sdk.live.pull.utils.AnimationUtil;
import com.zalterix.sdk.live.pull.utils.AreaPickerManager;
import com.zalterix.sdk.live.pull.utils.GlideImageUtil;
import com.zalterix.sdk.live.pull.utils.WifiSignalMonitor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the single view for many presenters: each listener interface it implements is satisfied
 * by methods below that update the player, panels and dialogs for that presenter.
 */
public class LivePullActivity extends LivePullPermissionBaseActivity implements LivePlayerStatusListener, AnswerSheetPresenter.AnswerSheetListener, RoomPresenter.RoomViewListener
                                                                                  , CollectPresenter2.CollectViewListener, CommandPresenter.CommandViewListener,
                                                                               GiftBindPresenter.BindView2, NetworkPresenter.ReplayView, LiveRoomPresenter.View2, LivePullPresenter.PullView {
    /**
     * Request code used by bindPhone when starting the bind screen; onActivityResult hands the
     * result to userPresenter only for this code together with RESULT_OK.
     */
    private static final int REQUEST_BIND = 1000;
    //直播信息
    private LiveRoomDetail roomDetail;
    // 广告信息
    private LiveAdInfo adInfo;
    /**
     * Holds two pages, an empty view and the portrait panel; it is hidden in landscape sessions
     * and while the portrait ad is expanded.
     */
    private ViewPager viewPager;
    /* 直播播放相关变量 begin */
    private ViewGroup rootLayout;
    /**
     * Outer player container. In device portrait its height is 16:9 of the root width, in device
     * landscape it fills the screen, and while an ad is expanded its click listener collapses the
     * ad.
     */
    private ViewGroup playerRoot;
    /**
     * Inner container that receives the playerView created in code; onAdClosed resets it to
     * match-parent in portrait sessions.
     */
    private ViewGroup playerFrame;
    private LivePlayerView playerView;
    /**
     * Close button over the player, shown only in landscape sessions when the stream is paused or
     * completed.
     */
    private ImageView landscapeCloseButton;
    /**
     * State overlays on the player: the loading view during pauses, the pause view when the
     * session pauses, the completed view when it ends; showLiveUi hides all three.
     */
    private LivePlayLoadingView loadingView;
    private LivePlayPauseView pauseView;
    private LivePlayCompletedView completedView;
    /**
     * Covers the player before the session starts and also serves the offline state, with rejoin
     * and exit buttons.
     */
    private LivePlayWaitingView waitingView;

    // 竖屏界面
    private LivePullPortraitView portraitView;
    // 横屏布局
    private ViewGroup landscapeFrame;
    /**
     * Backdrop behind the landscape panel, shown and hidden together with it.
     */
    private ImageView landscapeBg;
    // 横屏界面
    private LivePullLandscapeView landscapeView;
    private LandscapePlayOverlayView overlayView; // 横屏覆盖控制层
    /**
     * Whichever panel is active: portraitView after a portrait layout, landscapeView after a
     * landscape one. It stays null before onSessionInit, which is why many callbacks check it
     * first.
     */
    private BasePullView pullView; // 观看面板
    /**
     * Bottom controls of the active panel, reassigned together with pullView.
     */
    private BaseBottomView bottomView; // 底部控制区
    /**
     * Small ad images; refreshAdView shows at most one of them, chosen by the ad location.
     */
    private ImageView topRightAdView;
    private ImageView bottomRightAdView;
    /**
     * Expanded ad content, which loads either the ad link or a pending command link once its show
     * animation ends.
     */
    private LiveAdLayout adLayout;
    /**
     * Bound to toggleAd in bindListeners and registered with LiveZoomManager only while the ad is
     * expanded, so a zoom gesture collapses the ad.
     */
    private LiveZoomManager.ZoomListener zoomListener;
    // 屏幕方向切换
    private LiveScreenHelper screenHelper;

    // 是否竖屏模式
    private boolean portraitMode = true;

    // 顶部广告显示标记
    private boolean topAdShown = false;
    /**
     * Audio-only panel of the active layout. setAudioView replaces it on each layout change, and
     * it must be set before enterAudioMode or exitAudioMode run.
     */
    private LiveAudioView audioView; // 观看音频
    /**
     * Created on the first playSound call and reused afterwards.
     */
    private SignInSoundPlayer soundPlayer; // 签到按钮声音播放器
    // 广告下方区域显示标记
    private boolean bottomAdShown = false;

    // 广告展开收起动画
    private AdModeSwitcher adAnimator;
    // 广告内容是否展开
    private boolean adVisible = false;
    /**
     * True while the top-level URL plays in audio-only mode. Several state changes call
     * exitAudioMode when it is set, which also restores the keep-screen-on flag.
     */
    private boolean audioMode;

    // 切换连接模式
    private boolean linkMode = false;
    /**
     * Link from the last command, kept only until consumePendingUrl hands it to adLayout and
     * clears it.
     */
    private String pendingLinkUrl = "";
    /**
     * Its listener is registered only after the chat room reports it is initialised.
     */
    private LiveChatStatusPresenter chatRoomPresenter; // 聊天室加载状态管理
    // zoom slide tip
    private SlideTipDialogFragment slideTipDialog;
    /**
     * Assigned only when applyLandscapeLayout decides to show the zoom tip, so it may be null;
     * hideDialog accepts that.
     */
    private LiveZoomTipDialogFragment zoomTipDialog;
    // 回答问题
    private AnswerSheetPresenter answerPresenter;
    private AnswerLayout answerLayout;

    // 提交资料
    private CollectLayout collectLayout;
    private CollectPresenter2 collectPresenter;

    // 签到发布
    private CommandPresenter commandPresenter;
    private LiveCommandSignView signView;
    // 连接发布
    private LiveCommandLinkView linkView;

    //抽奖进行中视图
    private LotteryDrawingView lotteryDrawingView;
    //抽奖结果弹窗
    private LotteryResultView lotteryResultView;
    //抽奖显示控制
    private LotteryPresenter lotteryPresenter;

    //横竖屏切换 用于方向切换时 更新view显示效果
    private List<IOrientationView> orientationViews;


    private RoomPresenter statusPresenter; // 直播间状态管理类 包括心跳
    private GiftBindPresenter userPresenter; // 直播间用户管理类 包括绑定手机号
    private LivePullPresenter sessionPresenter; // 直播session管理类
    private LiveRoomPresenter roomPresenter;

    /**
     * Each presenter is added here once, in requestPhoneStatePermission, and onDestroy destroys
     * them in the same order.
     */
    private List<IPresenter> presenters = new ArrayList<>();

    /**
     * Order matters here. The views must exist before bindListeners runs and before the presenters
     * that receive them are created, and sessionPresenter must exist before the permission
     * callback enters the room. checkLiveInfo calls finish() when the room or the user is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the @Subscribe handlers below; onDestroy unregisters them as its first step.
        EventDelegate.register(this);
        WifiSignalMonitor.INSTANCE.startMonitoring(this);
        // pad用统一样式不处理
        if(!LivePullManager.isTablet()){
            LiveCompactUtils.compactUI(this);
        }
        setContentView(R.layout.activity_live_pull_live_pull_yxtsdk);
        // Marks the player as running; releaseGlobals clears the flag again.
        LiveActivityManager.getInstance().setPlayerRunning(true);
        checkLiveInfo();
        findViews();
        bindListeners();
        setupViewPager();
        showWaitingMode();
        // Creates and registers all presenters. It must follow findViews, because several
        // presenters take view references.
        requestPhoneStatePermission();
        // The room is entered only from the granted callback, so nothing plays until the
        // permissions are accepted.
        askAllPermission(this::onPermissionsGranted);
        LogUploader.logActivityInfoUp(LivePullAction.ACCESS_LIVE_PULL);
    }

    /**
     * Enters the room with true; onSessionLiving re-enters it later with false.
     */
    private void onPermissionsGranted(){
        sessionPresenter.enterRoom(true);
    }

    private void requestPhoneStatePermission() {
        // Starts with an empty message cache; releaseGlobals clears it again on exit.
        MessageCache.getInstance().clear();
        // 监听网络是否切换
        NetworkPresenter reconnectPresenter = new NetworkPresenter(this,this);
        // The network presenter reports back through replay() on this activity.
        reconnectPresenter.registerNetworkListener();
        addPresenter(reconnectPresenter);

        chatRoomPresenter = new LiveChatStatusPresenter();
        addPresenter(chatRoomPresenter);
        // 屏幕方向切换
        screenHelper = new LiveScreenHelper(this);

        // The answer, collect and command presenters receive views found in findOverlayViews, so
        // they rely on findViews having run.
        answerPresenter = new AnswerSheetPresenter(this,this);
        answerPresenter.setAnswerLayout(answerLayout);
        addPresenter(answerPresenter);

        collectPresenter = new CollectPresenter2(this,this);
        collectPresenter.setCollectView(collectLayout);
        addPresenter(collectPresenter);

        commandPresenter = new CommandPresenter(this,this);
        commandPresenter.setCommandViews(signView,linkView);
        addPresenter(commandPresenter);

        // The lottery views are shown inside rootLayout.
        lotteryPresenter = new LotteryPresenter(rootLayout,lotteryDrawingView,lotteryResultView);
        addPresenter(lotteryPresenter);
        // 绑定手机号等用户相关交互
        userPresenter = new GiftBindPresenter(this,this);
        addPresenter(userPresenter);

        statusPresenter = new RoomPresenter(this,this);
        addPresenter(statusPresenter);

        sessionPresenter = new LivePullPresenter(this,this);
        addPresenter(sessionPresenter);

        roomPresenter = new LiveRoomPresenter(this,this);
        addPresenter(roomPresenter);
    }
    private void addPresenter(IPresenter presenter){
        presenters.add(presenter);
    }

    /**
     * Only copies the room's ad into adInfo. onSessionInit calls it after roomDetail is set, so
     * refreshAdView in showLiveUi can use the ad later.
     */
    private void requestStoragePermissions() {
        adInfo = roomDetail.getAd();
    }

    /**
     * Reloads the stream unless the status presenter reports the client as offline.
     */
    @Override
    public void replay() {
        if(!statusPresenter.getClientOffline()){
            showPermissionDeniedDialog();
        }
    }

    /**
     *播放时网络断开
     */
    private void showPermissionDeniedDialog() {
        // Without a room detail there is nothing to reload yet.
        if (LiveRoomHolder.INSTANCE.getLiveRoomDetail() == null) {
            return;
        }

        // In audio mode nothing is reloaded here. Otherwise the player restarts with the current
        // line URL, and an invalid URL leaves the player as it is.
        if(!audioMode){
            String url = PlayLineManager.INSTANCE.getCurrentUrl();
            if(LiveStringUtil.isValid(url)){
                playerView.changeUrl(url);
            }
        }
    }

    /**
     * The panel sets up its chat room before the status presenter starts listening for chat state.
     */
    @Override
    public void onChatRoomInit() {
        pullView.onChatRoomInit();
        chatRoomPresenter.registerListener();
    }



    private void hideViewPager() {
        viewPager.setVisibility(View.GONE);
    }

    /**
     * Builds the landscape panel on first use and otherwise resets it with onBackAction. It then
     * makes that panel the active pullView and bottomView and sizes it for the device's current
     * orientation.
     */
    private void showLandscapeView() {
        // 初始化横屏界面
        if (landscapeView == null) {
            landscapeView = new LivePullLandscapeView(this);
        } else {
            landscapeView.onBackAction();
        }
        landscapeBg.setVisibility(View.VISIBLE);
        // Clearing the frame first keeps the reused landscapeView from being added while it still
        // has this frame as its parent.
        landscapeFrame.removeAllViewsInLayout();
        landscapeFrame.setVisibility(View.VISIBLE);
        landscapeFrame.addView(landscapeView);
        pullView = landscapeView;
        bottomView = landscapeView.getBottomPanel();
        // 判断当前屏幕方向
        if (DisplayUtil.isPortrait(this)) {
            applyPortraitLayout();
        } else {
            applyLandscapeLayout();
        }
    }


    // 音频播放界面
    private void setAudioView(LiveAudioView audioView) {
        // The previous audio panel is hidden before it is replaced, and the new one starts hidden
        // until audio mode is entered. Passing null just clears the field.
        if (this.audioView != null) {
            ViewHelper.hideView(this.audioView);
        }
        this.audioView = audioView;
        if (this.audioView != null) {
            ViewHelper.hideView(this.audioView);
            // Its close button switches playback back to video.
            this.audioView.setOnCloseListener(this::onAudioCloseClicked);
        }
    }

    private void onAudioCloseClicked(View view) {
        switchToVideo();
    }

    /**
     * Device-portrait layout: the player gets a 16:9 strip at the top and the panel frame fills
     * the rest, with zoom turned off. For a root width of 1080 the height is 1080 * 9 / 16 = 607
     * after integer division, and 607 also becomes the frame's top margin.
     */
    private void applyPortraitLayout() {
        int width = DisplayUtil.getRootWidth(this);
        int height = width * 9 / 16;
        ViewHelper.updateViewParams(playerRoot, ViewGroup.LayoutParams.MATCH_PARENT, height);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.landscapeFrame.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The frame starts directly below the player strip.
        layoutParams.topMargin = height;

        this.landscapeFrame.setLayoutParams(layoutParams);
        overlayView.onSmallScreenMode();
        pullView.onSmallScreen();
        pullView.setVisibility(View.VISIBLE);
        landscapeBg.setVisibility(View.VISIBLE);


        bottomView.setBottomMenuVisibility(View.VISIBLE);
        // Zoom is reset and then disabled, and any zoom tip is hidden; only applyLandscapeLayout
        // and onAdClosed turn zoom back on.
        LiveZoomManager.getInstance().resetZoom();
        LiveZoomManager.getInstance().setZoomDisable();
        hideDialog(zoomTipDialog);
        // Passing true shows the bottom-right ad when that is the chosen location and no ad is
        // expanded.
        updateAdVisibility(true);
    }

    /**
     * Device-landscape layout: the player fills the screen, and the panel frame shrinks to half
     * the screen in each direction with no top margin. For a 2340 by 1080 screen the frame becomes
     * 1170 by 540.
     */
    private void applyLandscapeLayout() {
        ViewHelper.updateViewParams(playerRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int width = DisplayUtil.getScreenWidth(this);
        int height = DisplayUtil.getScreenHeight(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.landscapeFrame.getLayoutParams();
        layoutParams.width = width / 2;
        layoutParams.height = height / 2;
        layoutParams.topMargin = 0;

        this.landscapeFrame.setLayoutParams(layoutParams);
        overlayView.onFullScreenMode();
        pullView.onFullScreen();

        // The overlay's bullet toggle decides whether the chat panel and its backdrop stay visible
        // over the video.
        if (overlayView.isBulletChecked()) {
            ViewHelper.showView(landscapeView);
            ViewHelper.showView(landscapeBg);
        } else {
            ViewHelper.hideView(landscapeView);
            ViewHelper.hideView(landscapeBg);
        }

        bottomView.setBottomMenuVisibility(View.GONE);
        LiveZoomManager.getInstance().resetZoom();
        LiveZoomManager.getInstance().setZoomEnable();

        // The zoom tip is skipped while the waiting view still covers the player, and also when
        // shouldShowTip returns false.
        if (!ViewHelper.isShow(waitingView)) {
            if (LiveZoomTipDialogFragment.shouldShowTip()) {
                zoomTipDialog = LiveZoomTipDialogFragment.getOrCreate(getSupportFragmentManager());
            }
        }

        // In device landscape the bottom ad is shown whatever the argument is; see
        // updateAdVisibility.
        updateAdVisibility(true);
    }

    /**
     * Loading is hidden before the base class resumes.
     */
    @Override
    protected void onResume() {
        hideLoading();
        super.onResume();
    }

    // 配置播放器
    private void configurePlayer() {
        // The scale mode follows the live options and the session's landscape flag;
        // createPlayerView passed true for that flag before the session was known.
        playerView.setVideoScaleMode(VideoScaleType.getBDVideoMode(LivePullManager.getLiveOptions().getVideoScaleType(),
                LiveSession.INSTANCE.isLandscape()));

        // A URL is set only after roomDetail exists and the line manager returns a valid playable
        // URL.
        if (roomDetail != null) {
            String url = PlayLineManager.INSTANCE.getPlayableUrl();
            if (LiveStringUtil.isValid(url)) {
                playerView.changeUrl(url);
            }
        }
    }
    // 播放器状态监听


    @Override
    public void onLivePrepared() {
        // The first frame is ready, so the live UI is shown, the stored room status is cleared,
        // and weak-signal checks start, with showWeakNetStatus as the callback and 120 as the
        // second argument.
        showLiveUi();
        sessionPresenter.clearRoomStatusInfo();
        WifiSignalMonitor.INSTANCE.setCallback(this::showWeakNetStatus, 120L);
    }

    /**
     * 网络信号弱时提示
     */
    private void showWeakNetStatus() {
        LiveToastUtil.showShortToast(this, R.string.live_pull_netStatus_weak);
    }



    /**
     * Player completion only shows the paused UI and notifies the session presenter; the completed
     * screen comes from onSessionCompleted instead.
     */
    @Override
    public void onLiveCompleted() {
        showPausedUi();
        sessionPresenter.onResume();
    }

    /**
     * Differs from completion only in calling onStart rather than onResume on the session
     * presenter.
     */
    @Override
    public void onLiveFailed() {
        showPausedUi();
        sessionPresenter.onStart();
    }

    // UI界面变化
    // 直播中
    private void showLiveUi() {
        // Clears every state overlay, so only the stream and the active panel remain.
        if (waitingView.isShowWaiting()) {
            waitingView.hide();
        }

        hideLoading();

        loadingView.hide();
        pauseView.hide();
        completedView.hide();

        ViewHelper.hideView(this.landscapeCloseButton);
        // Portrait sessions show the pager, plus a slide tip when shouldShowSlideTip allows it;
        // landscape sessions show the panel frame and the overlay controls.
        if (portraitMode) {
            ViewHelper.showView(viewPager);
            if (SlideTipDialogFragment.shouldShowSlideTip()) {
                slideTipDialog = SlideTipDialogFragment.showDialog(getSupportFragmentManager());
            }
        } else {
            ViewHelper.showView(landscapeFrame);
            ViewHelper.showView(overlayView);
        }

        // pullView is null before the first layout, and bottomView is always assigned together
        // with it.
        if (pullView != null) {
            pullView.onLivePrepared();
            bottomView.onLivePrepared();
        }
        // Ads are read again here because adInfo is set during onSessionInit, before the stream is
        // ready.
        refreshAdView();
    }

    /**
     * 暂停
     */

    private void showPausedUi() {
        // Hides the generic loading indicator, shows the in-player loading view, and moves both
        // panels into their paused state.
        hideLoading();
        loadingView.show();
        if (pullView != null) {
            pullView.onLivePaused();
            bottomView.onLivePaused();
        }
    }

    // 直播结束
    private void showCompletedUi() {
        // Ends the session UI: the completed view replaces the other overlays, the chat room is
        // destroyed, and audio mode and the lottery views are closed.
        loadingView.hide();
        pauseView.hide();
        completedView.show();
        // Only landscape sessions get the close button on top of the completed view.
        if (!this.portraitMode) {
            ViewHelper.showView(this.landscapeCloseButton);
        }
        if (pullView != null) {
            pullView.onLiveCompleted();
            bottomView.onLiveCompleted();
            pullView.destroyChatRoom();
        }


        if (audioMode) {
            exitAudioMode();
        }
        lotteryPresenter.hideAll();
    }


    private void bindListeners() {
        // Player status callbacks come back through onLivePrepared, onLiveCompleted and
        // onLiveFailed.
        playerView.registerLivePlayerStatusListener(this);
        landscapeCloseButton.setOnClickListener(this::onStatusCloseClicked);
        View.OnClickListener adClickedListener = this::onAdClicked;
        // Both small ad images share one click handler.
        topRightAdView.setOnClickListener(adClickedListener);
        bottomRightAdView.setOnClickListener(adClickedListener);
        // 截取缩放等比事件
        zoomListener = this::toggleAd;
        KeyBoardManager.getInstance().startListener(this);

        // These views are told about rotations in notifyOrientationChanged, but only while they
        // are showing.
        addOrientationView(completedView);
        addOrientationView(lotteryDrawingView);
        addOrientationView(lotteryResultView);
        addOrientationView(answerLayout);
    }

    private void onStatusCloseClicked(View view) {
        showTwoButtonQuitDialog(R.string.live_pull_alert_msg_confirmExit);
    }

    // 广告管理
    private void onAdClicked(View view) {
        // Nothing happens without ad info or with an empty link, since the expanded view would
        // have no ad URL to load.
        if (adInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(adInfo.getAdLink())) {
            return;
        }
        openAd(view);
        LogUploader.logInfoUp(LivePullAction.AD_SHOW);
    }

    /**
     * Hides the keyboard, plays a pulse of duration 250 on the tapped view, then expands the ad.
     */
    private void openAd(View view) {
        ViewHelper.hideKeyboard(view);

        AnimationUtil.createPulseAnimator(view, 250).start();

        showAdLayout();
    }

    /**
     * prepareAdShow sets adVisible before the switcher is created in the same call, so any code
     * that later sees adVisible true can rely on adAnimator existing.
     */
    private void showAdLayout() {
        prepareAdShow();
        if (adAnimator == null) {
            adAnimator = new AdModeSwitcher(this,playerRoot,playerFrame,adLayout);
        }
        // Portrait sessions animate into the portrait ad layout and landscape sessions into the
        // landscape one; both load the URL only when the animation ends.
        if (portraitMode) {
            animateAdIn();
        } else {
            animateAdOut();
        }
    }


    /**
     * Enters ad mode: hides the small ad image, routes player taps and zoom gestures to toggleAd,
     * and hides the session's panels. In landscape sessions it also stops orientation changes and
     * disables zoom until onAdClosed.
     */
    private void prepareAdShow() {
        adVisible = true;
        if (topAdShown) {
            topRightAdView.setVisibility(View.GONE);
        } else if (bottomAdShown) {
            bottomRightAdView.setVisibility(View.GONE);
        }

        playerRoot.setOnClickListener(this::onAdTapped);
        LiveZoomManager.getInstance().addZoomListener(zoomListener);

        if (portraitMode) {
            viewPager.setVisibility(View.GONE);
        } else {
            screenHelper.onStopChangeOrientation();
            overlayView.setVisibility(View.GONE);
            landscapeView.setVisibility(View.GONE);
            landscapeBg.setVisibility(View.GONE);
            LiveZoomManager.getInstance().resetZoom();
            LiveZoomManager.getInstance().setZoomDisable();
        }
    }
    private void onAdTapped(View view) {
        toggleAd();
    }

    /**
     * Because the URL is loaded at the end of the animation, a pending command link is consumed at
     * that point and not before.
     */
    private void animateAdIn() {
        adAnimator.animateToPortraitAd(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                adLayout.setAdUrl(consumePendingUrl());
            }
        });
    }

    private void animateAdOut() {
        adAnimator.landscapeToAdMode(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                adLayout.setAdUrl(consumePendingUrl());
            }
        });
    }

    /**
     * Collapses the expanded ad with the animation that matches the session mode; onAdClosed runs
     * when the animation ends.
     */
    private void toggleAd() {
        if (portraitMode) {
            hideAdPortrait();
        } else {
            hideAdLandscape();
        }
    }

    /**
     * Undoes prepareAdShow: clears the tap and zoom listeners, restores the small ad image and
     * brings back the session UI. In landscape sessions it restarts orientation changes and
     * enables zoom only when the device is not in portrait. The offline, switch, keep-portrait and
     * ad-update paths call it directly, without the collapse animation.
     */
    private void onAdClosed() {
        adVisible = false;

        playerRoot.setOnClickListener(null);
        LiveZoomManager.getInstance().clearZoomListener(zoomListener);

        if (topAdShown) {
            ViewHelper.showView(topRightAdView);
        } else if (bottomAdShown) {
            ViewHelper.showView(bottomRightAdView);
        }

        if (portraitMode) {
            ViewHelper.showView(viewPager);
            ViewHelper.updateViewParams(playerFrame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewHelper.updateViewParams(playerRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            screenHelper.onStartChangeOrientation();
            ViewHelper.showView(overlayView);
            if (overlayView.isBulletChecked()) {
                ViewHelper.showView(landscapeView);
                ViewHelper.showView(landscapeBg);
            } else {
                ViewHelper.hideView(landscapeView);
                ViewHelper.hideView(landscapeBg);
            }

            if (!DisplayUtil.isPortrait(this)) {
                LiveZoomManager.getInstance().setZoomEnable();
            }
        }

        // collapseAd runs after the flags and views are restored, and every close is logged.
        adAnimator.collapseAd();
        LogUploader.logInfoUp(LivePullAction.AD_CLOSE);
    }

    private void hideAdPortrait() {
        adAnimator.restoreFullscreen(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAdClosed();
            }
        });
    }

    private void hideAdLandscape() {
        adAnimator.slideAdOut(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAdClosed();
            }
        });
    }

    // general views
    @Override
    public void updateAnchorView(String pageviews,String likes) {
        // Ignored until a panel exists.
        if(pullView != null){
            pullView.setAnchorView(pageviews,likes);
        }
    }

    /**
     * Builds a titled single-button dialog whose confirm button runs the given listener.
     */
    private void showSingleButton(int message, OnSingleButtonClickListener clickListener) {
        SingleButtonDialogBuilder builder = new SingleButtonDialogBuilder(this)
                .setTitle(R.string.common_tips)
                .setContent(message)
                .setButtonText(R.string.common_btn_confirm);
        LiveDialogUtil.showSingleButtonDialog(builder,clickListener);
    }

    private void showTwoButton(int message, OnTwoButtonClickListener clickListener) {
        TwoButtonDialogBuilder builder = new TwoButtonDialogBuilder(this)
                .setTitle(R.string.common_tips)
                .setContent(message)
                .setLeftButtonText(R.string.common_btn_cancel)
                .setRightButtonText(R.string.common_btn_confirm);
        LiveDialogUtil.showTwoButtonDialog(builder,clickListener);
    }

    /**
     * Used when the session pauses: the pause view replaces the loading view and audio mode is
     * dropped, with the close button added only in landscape sessions.
     */
    private void showPausedState() {
        loadingView.hide();
        pauseView.show();
        if (!portraitMode) {
            ViewHelper.showView(landscapeCloseButton);
        }

        if (audioMode) {
            exitAudioMode();
        }
    }

    private void showWaitingMode() {
        // The waiting view's exit button asks for confirmation before quitting.
        waitingView.showWaitingMode(this::onWaitingExitClicked);
    }

    private void onWaitingExitClicked(View view) {
        showTwoButtonQuitDialog(R.string.live_pull_alert_msg_confirmExit);
    }

    private void showOfflineState(String error) {
        // The offline view offers rejoin, which returns to the waiting view and joins through the
        // queue, and exit, which asks for confirmation.
        waitingView.showOfflineMode(error, this::onRejoinClicked, this::onOfflineExitClicked);
    }

    private void onRejoinClicked(View view) {
        showWaitingMode();
        sessionPresenter.joinByQueue(true);
        LogUploader.logInfoUp(LivePullAction.LIVE_REJOIN);
    }

    private void onOfflineExitClicked(View view) {
        showTwoButtonQuitDialog(R.string.live_pull_alert_msg_confirmExit);
    }

    //直播Session变化

    private void applyModeLayout() {
        // Clears the chat event handlers and leaves audio mode before the panels are swapped,
        // since both layouts replace the audio view and the active panel.
        LiveKit.clearEventHandler();
        if (audioMode) {
            exitAudioMode();
        }
        // portraitMode takes the session's isLandscape flag; true selects the pager with
        // portraitView, and false selects the landscape frame.
        portraitMode = LiveSession.INSTANCE.isLandscape();
        if (portraitMode) {
            exitLandscapeLayout();
            setupPortraitLayout();
            setupPortraitViews();
        } else {
            hideViewPager();
            showLandscapeView();
            setupLandscapeMode();
        }
        // Runs after either branch, once pullView and bottomView point at the new panel.
        initPullViews();
    }

    private void initPullViews() {
        if (pullView != null) {
            pullView.initPullView();
        }
        if (bottomView != null) {
            bottomView.initBottomView();
        }
        // Hands the user presenter the room detail set in onSessionInit.
        userPresenter.initWithRoom(roomDetail);
    }

    private void refreshAdView() {
        // Location 4 selects the top-right image and 2 the bottom-right; any other value, or no ad
        // at all, hides both. These flags also drive prepareAdShow, onAdClosed and
        // updateAdVisibility.
        topAdShown = adInfo != null && adInfo.getAdLocation() == 4;
        bottomAdShown = adInfo != null && adInfo.getAdLocation() == 2;

        if (topAdShown) {
            bottomRightAdView.setVisibility(View.GONE);
            // The last argument is false while the expanded ad is open.
            GlideImageUtil.loadImage(topRightAdView, adInfo.getAdImgUrl(), !adVisible);
        } else if (bottomAdShown) {
            topRightAdView.setVisibility(View.GONE);
            GlideImageUtil.loadImage(bottomRightAdView, adInfo.getAdImgUrl(), !adVisible);
        } else {
            topRightAdView.setVisibility(View.GONE);
            bottomRightAdView.setVisibility(View.GONE);
        }
    }

    // land view
    private void exitLandscapeLayout() {
        // Leaves full screen only when the device is not already in portrait, then stops
        // orientation changes and hides the landscape parts.
        if (!DisplayUtil.isPortrait(this)) {
            screenHelper.quitFullScreen();
        }
        screenHelper.onStopChangeOrientation();
        if (landscapeView != null) {
            landscapeView.onExitLandscapeMode();
        }
        overlayView.onExitLandscapeMode();
        landscapeFrame.setVisibility(View.GONE);
        landscapeBg.setVisibility(View.GONE);
    }

    // portrait view
    private void setupPortraitLayout() {
        // portraitView is built in setupViewPager, so it normally exists by now; the player root
        // is then set to fill its parent.
        if (portraitView != null) {
            pullView = portraitView;
            bottomView = portraitView.getBottomPanel();
        }
        ViewHelper.updateViewParams(playerRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setupPortraitViews() {
        pullView.setSessionName(LiveSession.INSTANCE.getSessionName());

        // A null pullView casts to null, and setAudioView(null) then clears the audio view.
        LivePullPortraitView portraitView = (LivePullPortraitView) pullView;
        if (portraitView != null) {
            setAudioView(portraitView.getLiveAudioView());
        } else {
            setAudioView(null);
        }

        // Zoom stays off in portrait sessions.
        LiveZoomManager.getInstance().resetZoom();
        LiveZoomManager.getInstance().setZoomDisable();
    }

    @Override
    public void makeViewUp(View view) {
        bringViewToFront(view);
    }

    /**
     * Removing and re-adding the view moves it to the end of rootLayout's children, so it draws on
     * top. addView throws if the view still has a different parent.
     */
    private void bringViewToFront(View view) {
        rootLayout.removeView(view);
        rootLayout.addView(view);
    }

    /**
     * Lets the panel close its own popups, then in landscape sessions shows the bottom menu only
     * when the overlay is not full screen.
     */
    private void handleBackAction() {
        if (pullView != null) {
            pullView.onBackAction();
        }
        if (!portraitMode) {
            if (overlayView.isFullScreen()) {
                bottomView.setBottomMenuVisibility(View.GONE);
            } else {
                bottomView.setBottomMenuVisibility(View.VISIBLE);
            }
        }
    }

    // 设置横屏界面滑动和全屏活动
    private void setupLandscapeMode() {


        // Hooks up the overlay controls, allows orientation changes, and uses the landscape audio
        // view from the layout.
        setupLandscapeListeners();
        screenHelper.onStartChangeOrientation();
        setAudioView(findViewById(R.id.land_audio_view));
    }

    private void setupLandscapeListeners() {
        overlayView.onLandscapeMode();
        overlayView.setLiveName(LiveSession.INSTANCE.getSessionName());
        overlayView.setOnCloseBtnClickedListener(this::onOverlayCloseClicked);
        // The full-screen buttons map directly to the screen helper.
        overlayView.setChangeScreenClickedListener(new LandscapePlayOverlayView.ChangeScreenListener() {
            @Override
            public void onEnterFullScreen() {
                screenHelper.setFullScreen();
            }

            @Override
            public void onExitFullScreen() {
                screenHelper.quitFullScreen();
            }
        });
        // The bullet toggle shows or hides the chat panel together with its backdrop.
        overlayView.setBulletCheckedListener(new LandscapePlayOverlayView.BulletCheckedListener() {
            @Override
            public void onBulletChecked() {
                pullView.setVisibility(View.VISIBLE);
                landscapeBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBulletUnchecked() {
                pullView.setVisibility(View.GONE);
                landscapeBg.setVisibility(View.GONE);
            }
        });
    }

    private void onOverlayCloseClicked(View view) {
        showTwoButtonQuitDialog(R.string.live_pull_alert_msg_confirmExit);
    }

    private void findPlayerViews() {
        playerRoot = findViewById(R.id.player_root);
        // The player is created in code and stretched to fill playerFrame.
        playerView = createPlayerView();
        ViewHelper.createLayoutParams(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerFrame = findViewById(R.id.player_frame);

        playerFrame.addView(playerView);
        landscapeCloseButton = findViewById(R.id.img_landscape_status_close);
        loadingView = findViewById(R.id.view_live_play_loading);
        pauseView = findViewById(R.id.view_live_play_pause);
        completedView = findViewById(R.id.view_live_play_completed);
    }

    private LivePlayerView createPlayerView() {
        int scaleType = VideoScaleType.getBDVideoMode(LivePullManager.getLiveOptions().getVideoScaleType(), true);
        return new LivePlayerView(this, scaleType);
    }

    /**
     * A missing room, an empty room id or a missing user shows a long toast and finishes the
     * activity.
     */
    private void checkLiveInfo() {
        LiveRoom liveRoom = LiveInfoManager.getInstance().getLiveRoom();
        final LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        if (liveRoom == null || LiveStringUtil.isEmpty(liveRoom.getRoomId())) {
            LiveLog.e("session", "LivePullActivity: Empty room");
            LiveToastUtil.showLongToast(this, R.string.login_room_live_pull_yxtsdk);
            finish();
            return;
        }
        if (liveUser == null) {
            LiveLog.e("session", "LivePullActivity: Empty user");
            LiveToastUtil.showLongToast(this, R.string.login_name_live_pull_yxtsdk);
            finish();
        }
    }

    private void exitFullScreenIfNeeded() {
        if (!DisplayUtil.isPortrait(this)) {
            screenHelper.quitFullScreen();
        }
    }

    private void findViews() {

        rootLayout = findViewById(R.id.root_layout);
        findPlayerViews();
        findViewPager();
        findLandscapeViews();
        findOverlayViews();

    }

    private void findViewPager() {
        viewPager = findViewById(R.id.viewpager_ui_show);
    }


    private void findLandscapeViews() {
        overlayView = findViewById(R.id.view_overlay);
        landscapeFrame = findViewById(R.id.landscape_frame);
        landscapeBg = findViewById(R.id.img_landscape_bg);
    }



    private void findOverlayViews() {
        answerLayout = findViewById(R.id.answer_layout);
        collectLayout = findViewById(R.id.collect_layout);
        topRightAdView = findViewById(R.id.top_right_ad_view);
        bottomRightAdView = findViewById(R.id.bottom_right_ad_view);
        adLayout = findViewById(R.id.ad_content_view);
        waitingView = findViewById(R.id.view_play_waiting);
        signView = findViewById(R.id.view_cmd_sign);
        linkView = findViewById(R.id.view_cmd_link);
        lotteryDrawingView = findViewById(R.id.view_lottery_draw);
        lotteryResultView = findViewById(R.id.view_lottery_result);
    }

    // viewpager显示portraitLayout
    private void setupViewPager() {
        // Landscape parts start hidden. The pager holds an empty page at index 0 and the portrait
        // panel at index 1.
        landscapeFrame.setVisibility(View.GONE);
        landscapeBg.setVisibility(View.GONE);
        LivePortraitModeEmptyView noJoinView = new LivePortraitModeEmptyView(this);
        ViewHelper.createLayoutParams(noJoinView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        portraitView = new LivePullPortraitView(this);
        ViewHelper.createLayoutParams(portraitView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        List<View> views = new ArrayList<>();
        views.add(noJoinView);
        views.add(portraitView);
        LiveViewPageAdapter adapter = new LiveViewPageAdapter(views);
        viewPager.setAdapter(adapter);
        // Index 1 opens on the portrait panel, so swiping back reveals the empty page.
        viewPager.setCurrentItem(1);
        viewPager.setVisibility(View.VISIBLE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                ViewHelper.hideKeyboard(viewPager); // 将输入框失去焦点
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Logs the chosen quality level (levels 0, 1 and 2 each have their own action, and other
     * levels log nothing), then reloads unless the client is offline. In audio mode a valid
     * top-level URL wins; otherwise the current URL for the selected line and level is used.
     */
    private void switchRateUrl() {
        int currentLevel = PlayLineManager.INSTANCE.getCurrentLevel();
        switch (currentLevel){
            case 0:
                LogUploader.logInfoUp(LivePullAction.RATE_SWITCH_HIGH);
                break;
            case 1:
                LogUploader.logInfoUp(LivePullAction.RATE_SWITCH_STANDRAND);
                break;
            case 2:
                LogUploader.logInfoUp(LivePullAction.RATE_SWITCH_FLUENCY);
                break;
            default:
        }
        if (!statusPresenter.getClientOffline()) {
            if(audioMode){
                String url = PlayLineManager.INSTANCE.getTopLevelUrl();
                if(LiveStringUtil.isValid(url)){
                    playerView.changeUrl(url);
                    return;
                }
            }
            String url = PlayLineManager.INSTANCE.getCurrentUrl();
            playerView.changeUrl(url);
        }
    }

    /**
     * Handles back in priority order, each step consuming the press: the expanded ad, the gift
     * board, the collect view, the lottery, the screen helper, and only then the quit dialog. An
     * expanded ad that does not handle back itself is collapsed.
     */
    @Override
    public void onBackPressed() {

        if (adVisible) {
            if (!adLayout.handleBackPress()) {
                toggleAd();
            }
            return;
        }
        // The keyboard is hidden on every press that gets past the ad check.
        ViewHelper.hideKeyboard(rootLayout);
        if (GiftBoardManager.getInstance().isBoardVisible()) {
            GiftBoardManager.getInstance().closeBoard();
            return;
        }
        if (collectPresenter.dismissCollectView()) {
            return;
        }
        if (lotteryPresenter.dismissIfShowing()) {
            return;
        }
        // When canPlayBack is false the press is consumed without a dialog.
        if (!screenHelper.canPlayBack()) {
            return;
        }
        showTwoButtonQuitDialog(R.string.live_pull_alert_msg_confirmExit);
        LogUploader.logInfoUp(LivePullAction.LIVE_EXIT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Orientation changes stop while the screen is not visible; onStart restarts them.
        if (!portraitMode) {
            screenHelper.onStopChangeOrientation();
        }
    }

    /**
     * Unregistering first keeps EventBus from delivering to views that are being released, and the
     * presenters are destroyed before the shared singletons are cleared.
     */
    @Override
    protected void onDestroy() {
        EventDelegate.unregister(this);
        releasePlayer();
        destroyPresenters();
        releaseGlobals();
        super.onDestroy();
    }

    private void releasePlayer() {
        waitingView.stopWaitingAnimation();
        playerView.onDestroy();
        if (pullView != null) {
            pullView.destroyChatRoom();
        }
    }

    private void destroyPresenters() {
        for (IPresenter presenter : presenters) {
            presenter.onDestroy();
        }
    }

    /**
     * Clears the shared managers, so a later screen starts from empty state, and notifies the
     * close listener if one is set.
     */
    private void releaseGlobals() {
        WifiSignalMonitor.INSTANCE.stopMonitoring(this);
        LiveActivityManager.getInstance().setPlayerRunning(false);
        MessageCache.getInstance().clear();
        KeyBoardManager.getInstance().clear();
        GiftBoardManager.getInstance().clear();
        GiftAnimManager.getInstance().clear();
        AreaPickerManager.getInstance().release();
        WXLoginManager.clear();
        LiveZoomManager.getInstance().clear();
        if (LivePullManager.getCloseLiveListener() != null)
            LivePullManager.getCloseLiveListener().onLiveClosed();

    }

    /**
     * The screen helper receives the new configuration before the layouts change; popups are
     * dismissed after resizing, and the orientation views update last.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenHelper.onViewConfigChanged(newConfig);
        applyOrientation(newConfig.orientation);
        dismissPopups();
        notifyOrientationChanged(newConfig);
    }

    private void applyOrientation(final int orientation) {

        // An orientation that is neither landscape nor portrait changes nothing and logs nothing.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            applyLandscapeLayout();
            LogUploader.logInfoUp(LivePullAction.FULLSCREEN_OPEN);
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            applyPortraitLayout();
            LogUploader.logInfoUp(LivePullAction.FULLSCREEN_CLOSE);
        }
    }

    private void addOrientationView(IOrientationView view){
        // Created on first use, by bindListeners.
        if(orientationViews == null){
            orientationViews = new ArrayList<>();
        }
        orientationViews.add(view);
    }

    private void notifyOrientationChanged(Configuration newConfig) {

        // Returns early when no orientation views are registered.
        if(!CommonUtil.isValid(orientationViews)){
            return;
        }
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean isLand =  newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        for(IOrientationView view : orientationViews){
            // Views that are not showing are skipped.
            if(view.isShow()){
                if(isPortrait){
                    view.showPortraitView();
                }else if(isLand){
                    view.showLandView();
                }
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Landscape sessions resume orientation changes, except while the collect layout is on
        // screen.
        if (!portraitMode && !ViewHelper.isShow(collectLayout)) {
            screenHelper.onStartChangeOrientation();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored.
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            userPresenter.handleMobileBindResult(data);
        }
    }

    @Override
    public void updateSilentView(boolean newIsSilent) {
        if (pullView != null) {
            pullView.setSilentStatus(newIsSilent);
        }
    }

    @Override
    public void updateSessionNameView(String liveName) {
        // In portrait sessions the title lives on the panel, and in landscape sessions on the
        // overlay.
        if (portraitMode) {
            if (pullView != null) {
                pullView.setSessionName(liveName);
            }
        } else {
            if (overlayView != null) {
                overlayView.setLiveName(liveName);
            }
        }
    }



    /**
     * 显示离线界面
     */
    @Override
    public void showOfflineView(String info) {
        // Tears down the live state first, then shows the offline view with the given text.
        handleOffline();

        showOfflineState(info);
    }

    /**
     * Pauses the player, leaves the chat, stops the heartbeat and closes every dialog, panel and
     * overlay. onAdClosed runs directly, without the collapse animation, so the flags and
     * listeners reset at once; resetAdState then hides both small ad images until refreshAdView
     * runs again.
     */
    private void handleOffline() {
        hideLoading();
        handleBackAction();
        playerView.onPausePlay();
        if (pullView != null) {
            pullView.quitChatRoom();
        }
        if (bottomView != null) {
            bottomView.onOfflineMode();
        }
        statusPresenter.stopHeartBeat();

        hideDialog(slideTipDialog);
        hideDialog(zoomTipDialog);
        if (GiftBoardManager.getInstance().isBoardVisible()) {
            GiftBoardManager.getInstance().closeBoard();
        }

        if (adVisible) {
            onAdClosed();
        }
        resetAdState();

        if (audioMode) {
            exitAudioMode();
        }
        collectPresenter.hideCollectView();
        answerPresenter.dismiss();
        commandPresenter.hideAllCommandViews();

        lotteryPresenter.hideAll();
    }

    /**
     * Closes the rate and bottom popups and the slide tip, each only if its owner exists.
     */
    private void dismissPopups() {
        if (overlayView != null) {
            overlayView.dismissRatePopupWindow();
        }
        if (bottomView != null) {
            bottomView.dismissPopWindow();
        }
        hideDialog(slideTipDialog);
    }

    /**
     * 切换推流
     */
    @Override
    public void showSwitchPushView(boolean stopOrientationChange) {
        // The caller decides whether orientation changes stop during the switch.
        if (stopOrientationChange) {
            screenHelper.onStopChangeOrientation();
        }
        // handleSwitchPush hides loading first, so the switch message shown next stays visible.
        handleSwitchPush();
        showLoading(R.string.live_pull_switch_viewLoading);
    }

    /**
     * Runs the same teardown as going offline, but it also leaves full screen, and it neither
     * stops the heartbeat nor quits the chat.
     */
    private void handleSwitchPush() {
        hideLoading();
        dismissPopups();
        exitFullScreenIfNeeded();

        if (playerView != null) {
            playerView.onPausePlay();
        }
        if (GiftBoardManager.getInstance().isBoardVisible()) {
            GiftBoardManager.getInstance().closeBoard();
        }

        if (adVisible) {
            onAdClosed();
        }
        resetAdState();

        if (audioMode) {
            exitAudioMode();
        }
        collectPresenter.hideCollectView();
        answerPresenter.dismiss();
        commandPresenter.hideAllCommandViews();
        lotteryPresenter.hideAll();
    }

    /**
     * Clears both flags, so updateAdVisibility and onAdClosed stop showing small ads until
     * refreshAdView sets the flags again.
     */
    private void resetAdState() {
        topAdShown = false;
        bottomAdShown = false;
        topRightAdView.setVisibility(View.GONE);
        bottomRightAdView.setVisibility(View.GONE);
    }

    /**
     * Closes an expanded ad, and in landscape sessions returns the device to portrait if needed
     * and stops orientation changes.
     */
    @Override
    public void keepInPortrait() {
        LiveLog.d("screen","keepInPortrait");
        if (adVisible) {
            onAdClosed();
        }
        if (!portraitMode) {
            LiveLog.d("screen","keepInPortrait isPortraitMode=false");
            if (!screenHelper.isPortrait()) {
                LiveLog.d("screen","keepInPortrait isFullScreen");
                screenHelper.quitFullScreen();
            }
            LiveLog.d("screen","keepInPortrait onStopChangeOrientation");
            screenHelper.onStopChangeOrientation();
        }
    }

    @Override
    public void enableSwitchOrientation() {
        // Only landscape sessions rotate.
        if (!portraitMode) {
            screenHelper.onStartChangeOrientation();
        }
    }

    /**
     * Replaces the ad: copies it into roomDetail when both exist, closes any expanded ad, clears
     * the loaded URL and redraws the small ads. A null payload hides both small images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdUpdateEvent(AdInfoEvent event) {
        adInfo = event.getData();
        if (roomDetail != null && adInfo != null) {
            roomDetail.setAd(adInfo);
        }
        if (adVisible) {
            onAdClosed();
        }
        if (adLayout != null) {
            adLayout.clearAdUrl();
        }
        refreshAdView();
    }

    /**
     * Switches to the top-level URL for audio-only playback and clears keep-screen-on while audio
     * plays. Without a valid URL a toast appears and nothing else changes.
     */
    private void enterAudioMode() {
        String url = PlayLineManager.INSTANCE.getTopLevelUrl();
        if (LiveStringUtil.isValid(url)) {
            audioMode = true;
            playerView.changeUrl(url);
            audioView.startAudioMode();
            if (bottomView != null) {
                bottomView.switchAudioMode(true);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            showShortToast(R.string.audio_mode_switch_error_live_pull_yxtsdk);
        }
    }

    /**
     * exitAudioMode runs even when audio mode was already off, and then the current line URL is
     * loaded if it is valid.
     */
    private void switchToVideo() {
        exitAudioMode();
        String url = PlayLineManager.INSTANCE.getCurrentUrl();
        if (LiveStringUtil.isValid(url)) {
            playerView.changeUrl(url);
        }
    }
    /**
     * Restores keep-screen-on and logs the switch on every call.
     */
    private void exitAudioMode() {
        audioMode = false;
        audioView.exitAudioMode();
        if (bottomView != null) {
            bottomView.switchAudioMode(false);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LogUploader.logInfoUp(LivePullAction.AUDIO_SWITCH_OUT);
    }

    // 礼物面板、表情面板、键盘显示时隐藏右下角广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGiftBoardStatus event) {
        // The bottom ad hides while the gift board shows; the emoji panel and the keyboard below
        // follow the same rule.
        updateAdVisibility(!event.isShow());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEmojiPanelStatus event) {
        updateAdVisibility(!event.isShow());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventKeyBoardStatus event) {
        updateAdVisibility(!event.isShow());
    }

    /**
     * Only the bottom-right image is toggled, and nothing changes while the ad is expanded. In
     * device landscape the bottom ad is shown whenever it is the chosen location; in portrait it
     * follows visible, so a showing keyboard passes false and hides it.
     */
    private void updateAdVisibility(boolean visible) {
        if (adVisible) {
            return;
        }
        if (!DisplayUtil.isPortrait(this)) {
            if (bottomAdShown) {
                ViewHelper.showView(bottomRightAdView);
            }
            return;
        }
        if (bottomAdShown) {
            if (visible) {
                ViewHelper.showView(bottomRightAdView);
            } else {
                ViewHelper.hideView(bottomRightAdView);
            }
        }
    }

    // 签到相关 回答问题，签到等互动
    @Override
    public void playSound() {
        if (soundPlayer == null) {
            soundPlayer = new SignInSoundPlayer(this);
        }
        soundPlayer.play();
    }

    /**
     * Accepts null and dialogs that are not showing.
     */
    private void hideDialog(LiveDialogFragment dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
        }
    }

    /**
     * Stores the command link and shows it in the ad view. If the ad is already expanded the link
     * loads at once; otherwise the ad opens from linkView and consumePendingUrl supplies the link
     * when the animation ends.
     */
    @Override
    public void showLinkMode(LiveCommandBean data) {
        linkMode = true;
        pendingLinkUrl = data.getLink();
        if (adVisible) {
            adLayout.setAdUrl(consumePendingUrl());
        } else {
            openAd(linkView);
        }
    }

    /**
     * Returns the pending link once and resets link mode, so the next expansion falls back to the
     * ad's own link. Example: after showLinkMode with link L, the first call returns L and the
     * next returns adInfo.getAdLink().
     */
    private String consumePendingUrl() {
        String url;
        if (linkMode) {
            url = pendingLinkUrl;
            pendingLinkUrl = "";
            linkMode = false;
        } else {
            url = adInfo.getAdLink();
        }
        return url;
    }

    @Override
    public void bindPhone() {
        // The result comes back in onActivityResult under REQUEST_BIND.
        startActivityForResult(ActivityRouter.createBind(this), REQUEST_BIND);
    }

    @Override
    public void showErrorDialog() {
        showErrorDialog(R.string.room_login_error_live_pull_yxtsdk);
    }

    @Override
    public void showErrorDialog(int resId) {
        // The confirm button stops the session presenter's timer.
        showSingleButton(resId, sessionPresenter::stopTimer);
    }


    @Override
    public void showSingleQuitDialog(int desc) {
        // Confirming finishes the activity.
        showSingleButton(desc, this::finish);
    }

    @Override
    public void showTwoButtonQuitDialog(int desc) {
        // Cancel only closes the dialog, and confirm finishes the activity.
        showTwoButton(desc, new OnTwoButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                finish();
            }
        });
    }

    @Override
    public void gotoLogin(String sessionId, String name) {
        // Stores a new LiveRoom, holding the session id and the name as its room id, before
        // starting login and closing this screen.
        Intent intent = ActivityRouter.createLogin(this);
        LiveRoom liveRoom = new LiveRoom();
        liveRoom.setSessionId(sessionId);
        liveRoom.setRoomId(name);
        LiveInfoManager.getInstance().setLiveRoom(liveRoom);
        startActivity(intent);
        finish();
    }



    @Override
    public void onSessionInit() {
        // Without join info nothing happens. roomDetail is set first because applyModeLayout
        // passes it to userPresenter and configurePlayer needs it to set a URL; adInfo is read
        // only after that.
        LiveJoinInfo liveJoinInfo = LiveRoomHolder.INSTANCE.getLiveJoinInfo();
        if (liveJoinInfo == null) {
            return;
        }
        roomDetail = liveJoinInfo.getRoom();
        roomPresenter.loadRoom();
        applyModeLayout();
        statusPresenter.enterLiveRoom();
        configurePlayer();
        requestStoragePermissions();
        LogUploader.logInfoUp(LivePullAction.LIVE_JOIN);
    }

    @Override
    public void onSessionLiving() {
        // In audio mode the top-level URL is reloaded and the room is not re-entered; otherwise
        // the room is entered again with false.
        if(audioMode){
            String url = PlayLineManager.INSTANCE.getTopLevelUrl();
            if(LiveStringUtil.isValid(url)){
                playerView.changeUrl(url);
                return;
            }
        }
        sessionPresenter.enterRoom(false);
    }

    @Override
    public void onSessionPaused() {
        showPausedState();
    }

    @Override
    public void onSessionCompleted() {
        // The heartbeat stops before the completed UI is shown.
        statusPresenter.stopHeartBeat();
        showCompletedUi();
    }

    @Override
    public boolean isPlayerPlaying() {
        return playerView.isPlayerPlaying();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UIActionEvent responce) {
        // The payload type follows the action: Integer for rate and line, Boolean for audio. Any
        // other action is ignored.
        switch (responce.getActionType()) {
            case "rate_change":
                onRateChanged((Integer) responce.getData());
                break;
            case "line_change":
                Integer newLine = (Integer) responce.getData();
                onLineChanged(newLine);
                break;
            case "audio_change":
                onAudioChanged((Boolean) responce.getData());
                break;
        }
    }

    // 切换清晰度
    private void onRateChanged(int newRate) {
        // The level is stored first, so switchRateUrl logs and loads it. In audio mode,
        // switchToVideo loads the current URL once before switchRateUrl loads it again.
        PlayLineManager.INSTANCE.setCurrentLevel(newRate);
        if(audioMode){
            switchToVideo();
        }
        switchRateUrl();
    }
    // 切换线路
    private void onLineChanged(int newLine) {
        PlayLineManager.INSTANCE.setCurrentLine(newLine);
        // The loading message stays until showLiveUi hides it, once the new line is prepared.
        showLoading(R.string.live_pull_refereshMsg_lineswitching);
        switchRateUrl();
    }
    // 音频模式切换
    private void onAudioChanged(boolean isAudio) {
        if (isAudio) {
            enterAudioMode();
        } else {
            switchToVideo();
        }
    }


    @Override
    public void finishView() {
        finish();
    }


}
