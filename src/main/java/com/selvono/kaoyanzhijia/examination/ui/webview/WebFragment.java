/*
 * Shows one web page inside a fragment, with a title bar, a progress bar and a share dialog.
 * initData reads the title, share title and address from the arguments. It then builds the WebView
 * in initWeb, attaches it to the container and only then loads the address. The title bar's back
 * button walks the WebView history before leaving the screen, and its right button opens the share
 * dialog for the starting address. The dialog reports back through the ShareListener callbacks,
 * each of which dismisses it, and onDestroy hands the WebView to AppUtil.removeWebView before the
 * base class tears down.
 */
package com.selvono.kaoyanzhijia.examination.ui.webview;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selvono.kaoyanzhijia.combiz.base.BaseFragment;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;
import com.selvono.kaoyanzhijia.combiz.module.dialog.ShareDialog;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.selvono.kaoyanzhijia.combiz.utils.ToastUtil;
import com.selvono.kaoyanzhijia.combiz.widget.TitleView;
import com.selvono.kaoyanzhijia.comsdk.base.BaseViewModel;
import com.selvono.kaoyanzhijia.examination.R;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentWebBinding;

/**
 * 描述：通用的web fragment
 */
public class WebFragment extends BaseFragment<BaseViewModel, ExamFragmentWebBinding> implements ShareListener {
    /**
     * Argument keys read in initData. The caller must put the title and address under these keys,
     * while the share title falls back to a default when it is absent.
     */
    public static final String WEBFRAGMENT_TITLE = "webfragment_title";
    public static final String WEBFRAGMENT_URL = "url";
    public static final String SHARE_TITLE = "share_title";
    private TitleView mTitleView;
    private ProgressBar mBar;
    /**
     * Filled once from the arguments in initData. mUrl is both the page first loaded and the
     * address shared, even after the user has navigated inside the page.
     */
    private String mUrl, mTitle,mShareTitle;
    private RelativeLayout mWebContainer;
    private WebView mWebView;
    /**
     * Created on the first share tap and reused afterwards, so the ShareListener callbacks dismiss
     * it only once it exists.
     */
    private ShareDialog mDialog;


    public static WebFragment newInstance() {
        return new WebFragment();
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.exam_fragment_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here, but newInstance sets no arguments, so whoever
        // creates the fragment has to supply them before it is shown.
        mTitle = getArguments().getString(WEBFRAGMENT_TITLE);
        // The two-argument getString returns the default only when the key is missing or maps to
        // null.
        mShareTitle = getArguments().getString(SHARE_TITLE,"星火学堂");
        mUrl = getArguments().getString(WEBFRAGMENT_URL);
        mDataBinding.setPresenter(this);
        mTitleView = mDataBinding.vTitle;
        mBar = mDataBinding.progressbar;
        mWebContainer = mDataBinding.rlWebview;
        // The lambda reads mUrl when tapped, not when it is registered.
        mTitleView.setOnRightListener(v -> showShareDialog(mUrl));
        // initWeb must run before addView and loadUrl, because it is what creates mWebView.
        initWeb();
        mWebContainer.addView(mWebView);
        AppUtil.setUrlTitle(mTitleView, mTitle);
        mTitleView.setOnBackListener(v -> {
            // Back steps through the WebView history first. Only when there is nothing left to go
            // back to does it pass the press to the host activity.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else
                _mActivity.onBackPressed();
        });
        // Loading starts last, after the clients and settings are in place, so the first progress
        // callbacks already reach the progress bar.
        mWebView.loadUrl(mUrl);
    }

    /**
     * description:设置web
     */
    private void initWeb() {
        // The WebView is built in code, not inflated, with getActivity() as its context, and it
        // fills its RelativeLayout parent.
        mWebView = new WebView(getActivity());
        mWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }

            // Every navigation is reloaded into this same WebView and true is returned, so links
            // never leave the fragment for another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        //禁用缓存
        webSettings.setAppCacheEnabled(false);
        // LOAD_NO_CACHE makes loads go to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用JS
        webSettings.setJavaScriptEnabled(true);
        //就是适用于普通屏幕,手机的话单列纵向自适应适屏
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Text is drawn at 90 percent of its normal size.
        webSettings.setTextZoom(90);
        // DOM storage lets pages use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //File URL on Android may be used to leak private data
        webSettings.setAllowFileAccess(true);
        //手机屏幕分辨率大的页面下,页面要适合手机分辨率
        webSettings.setUseWideViewPort(true);
        //页面缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //告诉WebView启用和使用支持缩放
        webSettings.setSupportZoom(true);
        //https和http混合加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Reached only on API levels above LOLLIPOP, so LOLLIPOP itself skips both calls.
            webSettings.setMixedContentMode(-1);
            // Lets images load from the network.
            webSettings.setBlockNetworkImage(false);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //宿主Activity未销毁时才更新进度条
                if (!_mActivity.isDestroyed()) {
                    // At 100 the bar is hidden. Any lower value shows it and sets its progress, so
                    // each new page load makes it reappear.
                    if (newProgress == 100) {
                        mBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        mBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        mBar.setProgress(newProgress);//设置进度值
                    }
                }
                // The super call runs whether or not the host activity was destroyed.
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }
    /**
     * 分享窗口
     */
    private void showShareDialog(String url) {
        // The dialog is built once, with this fragment as its ShareListener. The bean is rebuilt
        // on every tap, so the current share title and url are used.
        if (null == mDialog) {
            mDialog = new ShareDialog(_mActivity, this);
        }
        ShareBean bean = new ShareBean();
        bean.setTitle(mShareTitle);
        bean.setText("新闻资讯");
        bean.setTitleUrl(url);
        // The image is passed as a drawable resource id.
        bean.setImageData(R.drawable.logo);
        mDialog.show(bean);
    }
    @Override
    public void onDestroy() {
        AppUtil.removeWebView(mWebView);
        super.onDestroy();
    }

    /**
     * onComplete, onError and onCancel all dismiss the dialog when it exists, and only a completed
     * share also shows a success toast.
     */
    @Override
    public void onComplete() {
        if(null != mDialog)
            mDialog.dismiss();
        ToastUtil.show("分享成功！");
    }

    @Override
    public void onError() {
        if(null != mDialog)
            mDialog.dismiss();
    }

    @Override
    public void onCancel() {
        if(null != mDialog)
            mDialog.dismiss();
    }
}
