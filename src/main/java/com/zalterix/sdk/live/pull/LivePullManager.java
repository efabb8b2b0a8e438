/*
 * Static entry point of the pull-stream SDK. init sets up skinning, stores the context and
 * options, and initialises the shared library, chat and HTTP layers, ending with the Source
 * header. Later static getters answer from the stored options. Listeners for another client
 * entering and for closing the live are held in static fields until unregistered. intentToLjLive
 * checks the caller's data, places a room and user in LiveInfoManager and opens the waiting
 * screen.
 */
package com.zalterix.sdk.live.pull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zalterix.sdk.live.chat.LiveChatManager;
import com.zalterix.sdk.live.chat.LiveChatStatusListener;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.http.LiveHttpClient;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.ui.skin.LiveSkinRes;
import com.zalterix.sdk.live.lib.utils.CommonUtil;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.pull.manager.ActivityRouter;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.utils.Utils;

import skin.support.SkinCompatManager;

/**
 * 直播管理
 */

public class LivePullManager {
    //日志平台
    private static final String LOG_PLATFORM = "YXTLivePullSDK-Android-v1.16.18";
    //接口默认来源
    private static final String DEFAULT_SOURCE = "1003";
    //接口第三方来源
    private static final String THIRD_PARTY_SOURCE = "1003";

    /**
     * There is one slot per listener type. Registering again replaces the previous listener and
     * unregistering sets it to null, so callers of the getters must handle null.
     */
    private static OtherClientEnterLiveListener otherClientEnterLiveListener;
    private static CloseLiveListener closeLiveListener;

    /**
     * Starts as default options, so the getters answer with defaults before init replaces them;
     * for example, isSDK is true and isTablet is false.
     */
    private static LivePullOptions livePullOptions = new LivePullOptions();

    private static Context context;

    private LivePullManager() {

    }

    @Deprecated
    public static void init(Context context, boolean testEnv, String apiSource, boolean isRtc, boolean showDisconnectedAlert, boolean showMobileAlert, boolean showBindTip) {
        if (!CommonUtil.isMainProcess(context)) {
            return;
        }

        // Fields not set here, such as isSDK, isThirdParty, isTablet and the URL option, keep
        // their LivePullOptions defaults.
        LivePullOptions livePullOptions = new LivePullOptions();
        livePullOptions.setTestEnvironment(testEnv);
        livePullOptions.setApiSource(apiSource);

        livePullOptions.setShowDisconnectedAlert(showDisconnectedAlert);
        livePullOptions.setShowMobileAlert(showMobileAlert);
        livePullOptions.setShowBindTip(showBindTip);

        init(context, livePullOptions);
    }

    public static void init(Context context, LivePullOptions livePullOptions) {
        // In any other process this returns at once, so there the context stays null and the
        // getters keep the default options.
        if (!CommonUtil.isMainProcess(context)) {
            return;
        }
        initSkin(context);
        LivePullManager.context = context;
        // The caller's object is kept by reference, so changes made through its setters after init
        // are seen by the static getters.
        LivePullManager.livePullOptions = livePullOptions;

        // The library receives the test flag and URL option first. LivePullHttpConfig is
        // initialised afterwards because it reads its own test flag and base URL back from the
        // library's config.
        LiveLibManager.init(context, LOG_PLATFORM, livePullOptions.isTestEnvironment(), livePullOptions.getLiveUrlOption());
        LiveLibManager.setLiveUiConfig(livePullOptions.getLiveUiConfig());

        LiveChatManager.init(context, livePullOptions.isTestEnvironment());
        LivePullHttpConfig.getInstance().initHttpConfig();

        // Either branch sets the Source header; a source rejected by LiveStringUtil.isValid is
        // replaced with DEFAULT_SOURCE.
        if (LiveStringUtil.isValid(livePullOptions.getApiSource())) {
            initHttp(livePullOptions.getApiSource());
        } else {
            initHttp(DEFAULT_SOURCE);
        }

        // This runs after HTTP setup, and here the flag does nothing besides switching off log
        // upload.
        if (livePullOptions.isThirdParty()) {
            // 关闭第三方的日志上传
            initThirdPartyConfig();
        }
    }

    /**
     * Initialises the utilities, skin support and skin resources. It then registers a global
     * default footer factory for SmartRefreshLayout, which refresh layouts created afterwards pick
     * up when they have no footer of their own.
     */
    private static void initSkin(Context context) {
        Utils.init(context);
        SkinCompatManager.init(context);

        LiveSkinRes.init(context);

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context1, layout) -> {
            // Load-more is turned off while content does not fill the layout. The footer gets a
            // white background and the scale spinner style.
            layout.setEnableLoadMoreWhenContentNotFull(false);
            ClassicsFooter classicsFooter = new ClassicsFooter(context1);
            classicsFooter.setBackgroundResource(android.R.color.white);
            classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
            return classicsFooter;
        });
    }

    /**
     * This is public so the Source header can be set again after init.
     */
    public static void initHttp(String apiSource) {
        LiveHttpClient.setHttpHeader("Source", apiSource);
    }

    /**
     * Uses the same header mechanism as the source, under the header name useragent.
     */
    public static void setHttpUserAgent(String userAgent) {
        LiveHttpClient.setHttpHeader("useragent", userAgent);
    }

    private static void initThirdPartyConfig() {
        // 不上传日志
        LogUploader.setEnable(false);
    }

    /**
     * 是SDK还是联盟
     */
    public static boolean isSDK() {
        return livePullOptions.isSDK();
    }

    public static boolean isShowDisconnectedAlert() {
        return livePullOptions.isShowDisconnectedAlert();
    }

    public static boolean isShowMobileAlert(){
        return livePullOptions.isShowMobileAlert();
    }

    public static boolean isShowBindTip(){
        return livePullOptions.isShowBindTip();
    }

    public static boolean isTablet(){
        return livePullOptions.isTablet();
    }

    /**
     * Returns the stored object itself, so setters called on it change what the other getters
     * report.
     */
    public static LivePullOptions getLiveOptions(){
        return livePullOptions;
    }

    public static void registerLiveChatStatusListener(LiveChatStatusListener listener) {
        LiveKit.registerLiveChatStatusListener(listener);
    }

    public static void unregisterLiveChatStatusListener(LiveChatStatusListener listener) {
        LiveKit.unregisterLiveChatStatusListener(listener);
    }

    public static void registerOtherClientEnterLiveListener(OtherClientEnterLiveListener listener) {
        LivePullManager.otherClientEnterLiveListener = listener;
    }

    public static OtherClientEnterLiveListener getOtherClientEnterLiveListener() {
        return otherClientEnterLiveListener;
    }

    public static void unregisterOtherClientEnterLiveListener() {
        LivePullManager.otherClientEnterLiveListener = null;
    }

    public static void registerCloseLiveListener(CloseLiveListener listener) {
        LivePullManager.closeLiveListener = listener;
    }

    public static CloseLiveListener getCloseLiveListener() {
        return closeLiveListener;
    }

    public static void unregisterCloseLiveListener() {
        LivePullManager.closeLiveListener = null;
    }

    public static void intentToLjLive(Activity activity, LivePullIntentDataOptions dataOptions) {
        // Checks run in order: null activity or options, then empty room code, then empty user id.
        // Each failure shows a toast and returns without navigating.
        if(activity == null || dataOptions == null){
            LiveToastUtil.showLongToast(activity, "live params can not be empty");
            return;
        }
        if(LiveStringUtil.isEmpty(dataOptions.getLiveRoomCode())){
            LiveLog.e("session", "LivePullActivity: Empty room");
            LiveToastUtil.showLongToast(activity,R.string.login_room_live_pull_yxtsdk);
            return;
        }
        if(LiveStringUtil.isEmpty(dataOptions.getUserId())){
            LiveLog.e("session", "LivePullActivity: Empty user");
            LiveToastUtil.showLongToast(activity,R.string.login_name_live_pull_yxtsdk);
            return;
        }
        // Only the room code is checked, so the play password and the code may arrive empty.
        LiveRoom liveRoom = new LiveRoom();
        liveRoom.setRoomId(dataOptions.getLiveRoomCode());
        liveRoom.setPlayPwd(dataOptions.getLivePlayPwd());
        liveRoom.setLjCode(dataOptions.getLiveLjCode());

        LiveUser liveUser = new LiveUser();
        liveUser.setUserId(dataOptions.getUserId());
        liveUser.setUserName(dataOptions.getUserName());
        liveUser.setUserLoginName(dataOptions.getUserLoginName());
        liveUser.setUserAvatar(dataOptions.getUserAvatar());
        liveUser.setUserPrdPoints(dataOptions.getUserPoint());
        // The user type is fixed at 5 for every user entering through this path.
        liveUser.setUserType(5);

        // Room and user are handed over through the LiveInfoManager singleton rather than Intent
        // extras. They are set before startActivity, so they are in place when the waiting screen
        // is launched.
        LiveInfoManager.getInstance().setLiveRoom(liveRoom);
        LiveInfoManager.getInstance().setLiveUser(liveUser);

        Intent intent = ActivityRouter.createWaitingIntent(activity);
        activity.startActivity(intent);
    }

    /**
     * Null until init has run in the main process.
     */
    public static Context getContext() {
        return context;
    }
}
