package com.selvono.kaoyanzhijia;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zalterix.sdk.live.pull.LivePullIntentDataOptions;
import com.zalterix.sdk.live.pull.LivePullManager;

import java.util.Objects;

import org.json.JSONObject;

public class MainWebViewActivity extends AppCompatActivity {
    /**
     * Set in onCreate; onBackPressed depends on it being non-null.
     */
    protected WebView yxt_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_web_test);

        yxt_webview = findViewById(R.id.yxt_webview);
        yxt_webview.getSettings().setJavaScriptEnabled(true);
        yxt_webview.getSettings().setDefaultTextEncodingName("utf-8");
        yxt_webview.getSettings().setGeolocationEnabled(true);
        yxt_webview.getSettings().setLoadWithOverviewMode(true);
        yxt_webview.getSettings().setSupportMultipleWindows(true);
        yxt_webview.getSettings().setAppCacheEnabled(true);
        yxt_webview.getSettings().setDomStorageEnabled(true);
        yxt_webview.getSettings().setLoadsImagesAutomatically(true);
        yxt_webview.getSettings().setAllowFileAccess(true);
        yxt_webview.getSettings().setAllowFileAccessFromFileURLs(true);
        yxt_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        yxt_webview.getSettings().setSupportMultipleWindows(true);
        // setAcceptThirdPartyCookies exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(yxt_webview, true);
        }
        // The appended token becomes part of the user agent the page sees.
        yxt_webview.getSettings().setUserAgentString(yxt_webview.getSettings().getUserAgentString() + " XuanLiveThirdPlatform/0");
        yxt_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the requesting origin with retain set to false, so the
                // grant is not remembered for later requests.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("TAG", "onJsPrompt  url: " + message);
                return process(view, message, result);
            }
        });
        yxt_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this same WebView instead of an external browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    public boolean process(WebView view, String url, JsPromptResult result) {
        if (!url.startsWith("http")) {
            // Answers the pending prompt for every non-http message, whether or not it turns out
            // to be a recognized command.
            if (result != null) {
                result.confirm();
                result.cancel();
            }
            if (url.startsWith("yxtthirdapp://")) {
                try {
                    Uri parse = Uri.parse(url);
                    // An empty host returns false, but a null host throws in requireNonNull, is
                    // caught below, and the method still returns true.
                    if (TextUtils.isEmpty(Objects.requireNonNull(parse.getHost()).toLowerCase())) {
                        return false;
                    }
                    String param = parse.getQueryParameter("param"); // 获取参数
                    // Throws on a missing or malformed param; the catch logs the error and no live
                    // room opens.
                    JSONObject jsonObject = new JSONObject(param);
                    // optString defaults keep missing keys as empty strings, and any other command
                    // name does nothing.
                    String name = jsonObject.optString("name", "");
                    if ("yxt_app_live_open".equals(name)) {
                        String roomCode = jsonObject.optString("roomcode", "");
                        String roomPwd = jsonObject.optString("password", "");

                        LivePullIntentDataOptions lpOptions = new LivePullIntentDataOptions();
                        lpOptions.setLivePlayPwd(roomPwd);
                        lpOptions.setLiveRoomCode(roomCode);
                        lpOptions.setUserId("5ff44dff-82b5-4dd1-8a0a-c4c6a0a70733"); //用户id 以实际传入的为准
                        lpOptions.setUserName("我是测试者");// 用户名称 以实际传入的为准
                        lpOptions.setUserAvatar("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1585146370233&di=f4495eb8f71089153c8106a9a7243641&imgtype=0&src=http%3A%2F%2Fimg.pconline.com.cn%2Fimages%2Fupload%2Fupc%2Ftx%2Fwallpaper%2F1305%2F29%2Fc4%2F21418777_1369812585023.jpg");

                        // Opens the live screen with this activity as the context.
                        LivePullManager.intentToLjLive(this, lpOptions);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Only leaves the activity once the WebView has no earlier page to return to.
        if (yxt_webview.canGoBack()) {
            yxt_webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
