/*
 * Shows an advertisement page in a WebView, with a loading indicator and an error layout that
 * takes the WebView's place when a load fails. setAdUrl shows the indicator and loads the page.
 * AdWebViewClient hides the indicator when the page finishes or fails, and on failure it swaps in
 * the error layout. hide and clearAdUrl unload the page by loading a blank URL. The WebView's
 * history is cleared after blank pages, so handleBackPress steps back only through pages the ad
 * itself opened.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.task.UiThreadHelper;
import com.zalterix.sdk.live.lib.ui.widget.IVisibleView;
import com.zalterix.sdk.live.lib.ui.widget.LiveLoadingView;
import com.zalterix.sdk.live.lib.utils.ViewHelper;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.utils.WebViewUtil;

/*
 * 直播广告展示页面
 */
public class LiveAdLayout extends FrameLayout implements IVisibleView{

    /**
     * Loaded to unload the current page. When a page finishes right after it, onPageFinished
     * clears the history.
     */
    private static String blankUrl = "about:blank";

    private Context context;
    private WebView webView;
    private ViewGroup errorLayout;
    private LiveLoadingView loadingView;
    /**
     * currentUrl and previousUrl move one step forward in each onPageFinished call. Their starting
     * empty values never equal blankUrl.
     */
    private String currentUrl = "";
    private String previousUrl = "";

    public LiveAdLayout(Context context) {
        this(context, null);
    }

    public LiveAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.widget_layout_ad_live_pull_yxtsdk,null);
        addView(view);
        bindViews(view);

        // View.setOnClickListener(null) still makes the layout clickable, so touches on it don't
        // reach views underneath.
        disableClickListener();
    }

    private void bindViews(View view){
        webView = (WebView) view.findViewById(R.id.ad_content_view);
        errorLayout = (ViewGroup) view.findViewById(R.id.error_layout);
        loadingView = (LiveLoadingView) view.findViewById(R.id.view_loading);

        setupWebView();
    }

    private void disableClickListener(){
        setOnClickListener(null);
    }

    private void setupWebView(){
        WebViewUtil.setup(webView);
        webView.setWebViewClient(new AdWebViewClient());
    }

    @Override
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        if (!isShow()){
            setVisibility(VISIBLE);
        }
    }

    /**
     * Loads the blank page after hiding so the ad stops. History is cleared 500 ms later, which
     * gives the blank load time to become the current entry, because clearHistory keeps the
     * current item.
     */
    @Override
    public void hide() {
        if (isShow()){
            setVisibility(GONE);
        }
        webView.loadUrl(blankUrl);
        UiThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.clearHistory();
            }
        },500);
    }

    /**
     * 设置广告内容
     * @param url
     */
    public void setAdUrl(String url){
        // The indicator shown here is hidden by AdWebViewClient when the page finishes or fails.
        loadingView.show();
        loadAdUrl(url);
    }

    public void clearAdUrl(){
       if (null != webView) webView.loadUrl(blankUrl);
    }

    /**
     * Shows the WebView first, replacing any earlier error layout. Focus is requested so the page
     * can take key input. History is cleared 500 ms later.
     */
    private void loadAdUrl(final String url){
        showWebView();

        webView.loadUrl(url);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.requestFocus();
        UiThreadHelper.postDelayed(() -> clearWebHistory(),500);
    }

    private void clearWebHistory(){
        webView.clearHistory();
    }

    private void showWebView(){
        webView.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
    }

    private void showError(){
        showErrorLayout();
    }

    private void showErrorLayout(){
        webView.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
    }

    private class AdWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LiveLog.d("test", "onPageStarted: url = " + url);
        }

        /**
         * Replaces the failed page with the blank page and shows the error layout instead of the
         * WebView.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LiveLog.d("test", "onReceivedError: failingUrl = " + failingUrl);
            loadingView.hide();

            view.loadUrl(blankUrl);
            showError();
        }

        /**
         * Example: after hide loads the blank page and setAdUrl loads page X, finishing X gives
         * previousUrl = blank and currentUrl = X. History is then cleared, so back can't return to
         * the blank page.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            LiveLog.d("test", "onPageFinished: url = " + url);
            loadingView.hide();
            previousUrl = currentUrl;
            currentUrl = url;
            if (blankUrl.equals(previousUrl)){
                webView.clearHistory();
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            LiveLog.d("test", "doUpdateVisitedHistory: url = " + url);
        }

        /**
         * Returning false keeps link navigation inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

    }

    /**
     * Returns true only when the visible WebView stepped back. Otherwise the host handles back
     * itself.
     */
    public boolean handleBackPress(){
        if (ViewHelper.isVisible(webView) && webView.canGoBack()){
            webView.goBack();
            return true;
        }else{
            return false;
        }
    }


}
