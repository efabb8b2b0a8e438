/*
 * Configures a WebView for web pages with JavaScript, zoom, DOM storage and a private app cache,
 * then installs clients that handle page starts and JavaScript dialogs. setup is the entry point;
 * it skips a null view and applies settings before attaching clients.
 */
package com.zalterix.sdk.live.pull.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtil {
    public static void setup(WebView webView) {
        if (webView == null) return;
        applySettings(webView);
        attachClients(webView);
    }

    private static void applySettings(WebView webView) {
        Context context = webView.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This static call turns off remote debugging for every WebView in the process, not
            // only this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        // Wide viewport plus overview mode lays pages out at their own viewport width, then zooms
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs cannot read other files or other origins, while
            // setAllowFileAccess above still lets the WebView open file URLs.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content under the platform's
            // rules.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory when absent, and the app cache is stored there.
        String appCachePath = context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        settings.setAppCacheEnabled(true);
        // 0 makes the WebView use its default initial scale.
        webView.setInitialScale(0);
    }

    private static void attachClients(WebView webView) {
        webView.setWebViewClient(new ClearOnStartWebViewClient());
        webView.setWebChromeClient(new SilentWebChromeClient());
    }

    public static class ClearOnStartWebViewClient extends WebViewClient {
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clears any child views added to the WebView each time a new page begins loading.
            view.removeAllViews();
        }
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load each navigation itself instead of handing it
            // to another app.
            return false;
        }
        @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public static class SilentWebChromeClient extends WebChromeClient {
        @Override public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
        /**
         * Alerts are confirmed at once without a dialog; returning true tells the WebView the call
         * is handled.
         */
        @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
        /**
         * Confirms are answered as cancelled, so the page's confirm() returns false and no dialog
         * appears.
         */
        @Override public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }
    }
}
