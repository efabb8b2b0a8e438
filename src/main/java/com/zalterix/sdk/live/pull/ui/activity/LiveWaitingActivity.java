/*
 * Shows a web page as a transition screen before playback. onCreate reads the room and user from
 * LiveInfoManager and stops early if either is missing. Otherwise it binds them to a
 * PlayUrlPresenter, sets up the WebView with a JavaScript bridge and starts the presenter. The
 * presenter answers through the PlayView methods: it either loads a URL into the WebView or routes
 * to the player or to a user-info screen. Each route forwards this activity's intent extras and
 * finishes this screen, and the page can ask to open the room through the bridge registered as
 * "appSDK".
 */
package com.zalterix.sdk.live.pull.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zalterix.sdk.live.lib.action.LivePullAction;
import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.lib.utils.LogUploader;
import com.zalterix.sdk.live.pull.LivePullManager;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.LiveOpenParam;
import com.zalterix.sdk.live.pull.manager.ActivityRouter;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.presenter.PlayUrlPresenter;
import com.zalterix.sdk.live.pull.utils.WebViewUtil;

/**
 * WebView for live pull room html show
 * Use as a loading transition interface
 */
public class LiveWaitingActivity extends LivePullPermissionBaseActivity implements PlayUrlPresenter.PlayView {

    /**
     * Both are filled from LiveInfoManager by requestPhoneStatePermission and then passed to the
     * presenter in onCreate.
     */
    private LiveRoom liveRoom;
    private LiveUser liveUser;

    //返回按钮
    private ImageView backButton;

    //H5页面显示区域
    private WebView webView;

    private PlayUrlPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_live_pull_yxtsdk);

        this.backButton = (ImageView) findViewById(R.id.img_web_view_waiting_back);
        this.webView = (WebView) findViewById(R.id.web_view_waiting_content);

        // init data
        requestPhoneStatePermission();
        // isFinishing() is true once the lookup has called finish(). Returning here means no
        // views, presenter or log upload are set up for a screen that is already closing.
        if (isFinishing()) {
            return;
        }

        // The presenter is bound after the lookup above, so it receives the room and user read
        // there.
        presenter = new PlayUrlPresenter(this);
        presenter.bindRoomAndUser(liveRoom, liveUser);

        // bind listener
        bindListener();
        // init webview
        initWebView();
        // start
        presenter.start();

        LogUploader.logActivityInfoUp(LivePullAction.ACCESS_LIVE_WAITING);
    }

    /**
     * Copies the room and user from LiveInfoManager into the fields. A null room, an empty room id
     * or a null user shows a toast and finishes the screen. The two checks run one after the
     * other, so when both are missing two toasts are shown and finish() is called twice.
     */
    private void requestPhoneStatePermission() {
        LiveInfoManager infoManager = LiveInfoManager.getInstance();
        liveRoom = infoManager.getLiveRoom();
        liveUser = infoManager.getLiveUser();
        if (liveRoom == null || LiveStringUtil.isEmpty(liveRoom.getRoomId())) {
            LiveLog.e("session", "LivePullActivity: Empty room");
            LiveToastUtil.showLongToast(this, R.string.login_room_live_pull_yxtsdk);
            // onCreate stops once this has finished the screen.
            finish();
        }
        if (liveUser == null) {
            LiveLog.e("session", "LivePullActivity: Empty user");
            LiveToastUtil.showLongToast(this, R.string.login_name_live_pull_yxtsdk);
            finish();
        }
    }

    /**
     * Loads the given URL only when the WebView has been found.
     */
    public void loadJsFunction(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void bindListener() {
        backButton.setOnClickListener(v -> this.onBackClick(v));
    }

    /**
     * Steps back through the page's own history first, and closes the screen only when there is
     * nothing left to go back to.
     */
    private void onBackClick(View v) {
        if (webView.canGoBack()) {
            this.webView.goBack();
        } else {
            this.finish();
        }
    }

    /**
     * Initializing WebView
     */
    public void initWebView() {
        // clearCache(true) also removes the disk cache, so the page is fetched again instead of
        // served from cache. The bridge object is registered after setup so the page can call it.
        WebViewUtil.setup(webView);
        webView.clearCache(true);

        //Set JavaScript callback Java interface
        webView.addJavascriptInterface(new WebViewJSInterface(), WebViewJSInterface.NAME);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes the screen directly, without stepping back through
        // WebView history as the on-screen back button does. The method then returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // WebView.onResume and onPause exist from API 11 (HONEYCOMB) onward, which is why the
            // version check is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        // The WebView is paused before super.onPause(), the reverse of onResume, where it resumes
        // after super.
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // An empty HTML document replaces the current page before the activity is torn down.
            webView.loadData("", "text/html", "utf-8");
        }
        super.onDestroy();
        Log.d("test", "LiveWaitingActivity: onDestroy");
    }

    /**
     * PlayView callback: loads the URL the presenter chose and gives the WebView focus, so it
     * receives touch and key input.
     */
    @Override
    public void loadUrl(String url) {
        LiveLog.v("test", "web load url:" + url);
        webView.loadUrl(url);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.requestFocus();
    }

    @Override
    public void routeToLivePull() {
        // Each route copies the extras of the intent that opened this screen into the next intent
        // and then finishes, so this screen is not kept in the back stack.
        Intent intent = ActivityRouter.createLiveIntent(this);
        if (getIntent() != null) {
            intent.putExtras(getIntent());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void routeToUserInfoPreCollect() {
        Intent intent = ActivityRouter.createUserInfoCollectIntent(this);
        if (getIntent() != null) {
            intent.putExtras(getIntent());
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void routeToUserInfoCheck(LiveOpenParam liveOpenParam) {
        Intent intent = ActivityRouter.createUserInfoCheckIntent(this);
        if (getIntent() != null) {
            intent.putExtras(getIntent());
        }
        // The open parameter travels as a string produced by GSONUtil under "extra_open_param";
        // the receiving screen has to read it back from that key.
        intent.putExtra("extra_open_param", GSONUtil.toString(liveOpenParam));
        startActivity(intent);
        finish();
    }

    /**
     * Callback outer interface
     */
    public class WebViewJSInterface {

        /**
         * This is the name the page's JavaScript uses to reach these methods, as a property of
         * window.
         */
        public static final String NAME = "appSDK";

        @JavascriptInterface
        public void openLive() {
            // Acts only when LivePullManager.isSDK() is true, and passes no parameter.
            // openLiveWithParam below covers the opposite case and hands the page's string through
            // unchanged.
            if (LivePullManager.isSDK()) {
                presenter.doOpen(null);
            }
        }

        @JavascriptInterface
        public void openLiveWithParam(String param) {
            if (!LivePullManager.isSDK()) {
                presenter.doOpen(param);
            }
        }
    }
}
