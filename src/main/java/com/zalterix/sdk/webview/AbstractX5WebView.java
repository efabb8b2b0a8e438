package com.zalterix.sdk.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalterix.sdk.webview.model.ProtocolModel;
import com.zalterix.sdk.webview.proxy.OnProxyCallBack;
import com.zalterix.sdk.webview.proxy.OnProxyCustomCallBack;
import com.zalterix.sdk.webview.proxy.ProxyCollection;

/**
 * x5内核WebView
 *
 */
public abstract class AbstractX5WebView extends WebView{

    String TAG = "TAG";

    /**
     * Created by init. The callBackJs methods, both register methods and onJsPrompt all
     * dereference it, so a subclass that overrides init without calling super.init leaves them
     * failing with NullPointerException.
     */
    ProxyCollection proxyCollection = null;

    @Deprecated
    public boolean callBackJsWithJson(boolean result, ProtocolModel protocolModel, String invokeId) {

        // ProxyCollection turns the result, the model and invokeId into a URL, and loading that
        // URL is how the reply reaches the page. The method never inspects the URL, so it returns
        // true in every case.
        String url  = proxyCollection.callBackJsWithJson(result,protocolModel,invokeId);
        loadUrl(url);
        return true;
    }

    @Deprecated
    public boolean callBackJs(boolean result, ProtocolModel protocolModel, String json) {

        // Same flow as above, with a JSON string in place of the invoke id.
        String url  = proxyCollection.callBackJs(result,protocolModel,json);
        loadUrl(url);
        return true;
    }

    /**
     * Current form of the reply: the URL is built from the result and the model alone, and true is
     * returned unconditionally.
     */
    public boolean callBackJs(boolean result, ProtocolModel protocolModel) {

        String url  = proxyCollection.callBackJs(result,protocolModel);
        loadUrl(url);
        return true;
    }

    /**
     * Registers into the same ProxyCollection that onJsPrompt hands each prompt message to.
     */
    public void registerProtocolCallBack(OnProxyCallBack proxyCallBack)
    {
        proxyCollection.registerProtocolCallBack(proxyCallBack);
    }

    /**
     * Attaches a callback to one named protocol in that same collection. How the protocol string
     * is matched is decided inside ProxyCollection.
     */
    public void regiserProtocolCustom(String protocol,OnProxyCustomCallBack callBack)
    {
        proxyCollection.regiserProtocolCustom(protocol,callBack);
    }


    public AbstractX5WebView(Context context) {
        super(context);

        // init runs only after the superclass constructor returns, so anything the superclass does
        // during construction happens before proxyCollection exists.
        init(context);
    }

    public AbstractX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public AbstractX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * proxyCollection is created before any client is installed, so onJsPrompt finds it set once
     * construction finishes. Both set calls go through the overridden setters below, so each
     * default wrapper ends up wrapped once more.
     */
    protected void init(Context context) {

        proxyCollection = new ProxyCollection();
        setWebChromeClient(new ProgressWebChromeClient(null));
        setWebViewClient(new WebClient(null));
    }

    public void goBack()
    {
        super.goBack();
    }

    public boolean canGoBack()
    {
        return super.canGoBack();
    }

    public void loadUrl(String url)
    {
        super.loadUrl(url);
    }

    /**
     * Whatever is passed in, including null, is wrapped in WebClient. The weixin pay redirect
     * therefore stays active, and null becomes a default client instead of removing the client.
     */
    public void setWebViewClient(WebViewClient client) {

        super.setWebViewClient(new WebClient(client));
    }

    /**
     * Same wrapping for the chrome client: setting another client cannot remove prompt
     * interception through proxyCollection, and null becomes a plain WebChromeClient.
     */
    public void setWebChromeClient(WebChromeClient client) {

        super.setWebChromeClient(new ProgressWebChromeClient(client));
    }

    /**
     * The three deprecated progress setters below are empty, so calls to them change nothing.
     */
    @Deprecated
    public void setProgressColor(int color) {
    }

    @Deprecated
    public void setShowProgress(boolean isShow) {
    }

    @Deprecated
    public void setProgressHeight(int heightInPX) {
    }

    /**
     * 保存ptr相关的状态
     */
    protected void onPtrSaveInstanceState(Bundle bundle) {

    }

    /**
     * 恢复ptr相关状态
     */
    protected void onPtrRestoreInstanceState(Bundle bundle) {

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates. For example, 3.3 dp
     * at density 1.5 gives 4.95 + 0.5 = 5.45, which becomes 5.
     */
    public static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The subclass hook writes first, then the superclass state is stored under "ptr_super", so a
     * subclass entry under that same key would be overwritten.
     */
    @Override
    protected Parcelable onSaveInstanceState() {

        Bundle bundle = new Bundle();
        onPtrSaveInstanceState(bundle);
        bundle.putParcelable("ptr_super", super.onSaveInstanceState());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // State that is not a Bundle cannot hold the "ptr_super" entry, so it goes straight to the
        // superclass and the restore hook is skipped.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }

        Bundle bundle = (Bundle) state;
        // The superclass state is restored first, then the subclass hook reads its own entries
        // from the same Bundle.
        super.onRestoreInstanceState(bundle.getParcelable("ptr_super"));

        onPtrRestoreInstanceState(bundle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Every override here forwards unchanged to readChromeClient, except onJsPrompt, which first
     * offers the prompt message to proxyCollection. Callbacks not overridden here take the base
     * WebChromeClient behaviour and never reach readChromeClient.
     */
    private class ProgressWebChromeClient extends WebChromeClient {

        /**
         * The constructor always replaces this initializer. A null argument becomes a plain
         * WebChromeClient, so forwarding never dereferences null.
         */
        private WebChromeClient readChromeClient = new WebChromeClient();

        public ProgressWebChromeClient(WebChromeClient readChromeClient) {

            this.readChromeClient = readChromeClient == null ? new WebChromeClient() : readChromeClient;
        }

        @Override
        public void onExceededDatabaseQuota(String s, String s1, long l, long l1, long l2, WebStorage.QuotaUpdater quotaUpdater) {
            readChromeClient.onExceededDatabaseQuota(s,s1,l,l1,l2,quotaUpdater);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return readChromeClient.getDefaultVideoPoster();
        }

        @Override
        public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
            readChromeClient.getVisitedHistory(valueCallback);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return readChromeClient.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
            return  readChromeClient.onCreateWindow(webView,b,b1,message);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            readChromeClient.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
            readChromeClient.onGeolocationPermissionsShowPrompt(s,geolocationPermissionsCallback);
        }

        @Override
        public void onHideCustomView() {
            readChromeClient.onHideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return readChromeClient.onJsAlert(webView,s,s1,jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return readChromeClient.onJsConfirm(webView,s,s1,jsResult);
        }

        @Override
        public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
            return readChromeClient.onJsBeforeUnload(webView,s,s1,jsResult);
        }

        @Override
        public boolean onJsTimeout() {
            return readChromeClient.onJsTimeout();
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            readChromeClient.onProgressChanged(webView,i);
        }

        @Override
        public void onReachedMaxAppCacheSize(long l, long l1, WebStorage.QuotaUpdater quotaUpdater) {
            readChromeClient.onReachedMaxAppCacheSize(l,l1,quotaUpdater);
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            readChromeClient.onReceivedIcon(webView,bitmap);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
            readChromeClient.onReceivedTouchIconUrl(webView,s,b);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            readChromeClient.onReceivedTitle(webView,s);
        }

        @Override
        public void onRequestFocus(WebView webView) {
            readChromeClient.onRequestFocus(webView);
        }

        @Override
        public void onCloseWindow(WebView webView) {
            readChromeClient.onCloseWindow(webView);
        }

        @Override
        public View getVideoLoadingProgressView() {
            return readChromeClient.getVideoLoadingProgressView();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            readChromeClient.openFileChooser(valueCallback,s,s1);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            return readChromeClient.onShowFileChooser(webView,valueCallback,fileChooserParams);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

            // The prompt's message text is the payload; url and defaultValue are not passed to
            // proxyCollection. When the message is consumed, the JsPromptResult is settled so the
            // page's prompt call can return, and returning true tells the engine the client
            // handled the prompt, so no dialog is shown.
            if(proxyCollection.process(view,message,null))
            {
                if(result != null ) {
                    result.confirm();
                    result.cancel();
                }
                return true;
            }
            else {
                // Messages proxyCollection does not claim are handled by the delegate as ordinary
                // prompts.
                return   readChromeClient.onJsPrompt(view, url, message, defaultValue, result);
            }
        }
    }

   /**
    * Wraps the caller's WebViewClient in the same way. The only override that does more than
    * forward is the String form of shouldOverrideUrlLoading.
    */
   private class WebClient extends WebViewClient
   {
       WebViewClient    readClient = new WebViewClient();
        public WebClient( WebViewClient client)
        {
            readClient = client == null ? new WebViewClient() : client;
       }

       /**
        * Leaves the field initializer's plain WebViewClient as the delegate.
        */
       public WebClient()
       {

      }

       public boolean shouldOverrideUrlLoading(WebView view, String url) {
           if (url.startsWith("weixin://wap/pay?")) {
               Intent intent = new Intent();
               intent.setAction("android.intent.action.VIEW");
               Uri uri = Uri.parse(url);
               intent.setData(uri);
               view.getContext().startActivity(intent);
               return true;
           } else {
               return readClient.shouldOverrideUrlLoading(view,url);
           }
       }

       @Override
       public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
           readClient.onPageStarted(webView,s,bitmap);
       }

       @Override
       public void onPageFinished(WebView webView, String s) {
           readClient.onPageFinished(webView,s);
       }

       @Override
       public void onLoadResource(WebView webView, String s) {
           readClient.onLoadResource(webView,s);
       }

       @Override
       public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
           return readClient.shouldInterceptRequest(webView,s);
       }

       @Override
       public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
           return readClient.shouldInterceptRequest(webView,webResourceRequest);
       }

       @Override
       public void onTooManyRedirects(WebView webView, Message message, Message message1) {
           readClient.onTooManyRedirects(webView,message,message1);
       }

       @Override
       public void onReceivedError(WebView webView, int i, String s, String s1) {
           readClient.onReceivedError(webView,i,s,s1);
       }

       @Override
       public void onFormResubmission(WebView webView, Message message, Message message1) {
           readClient.onFormResubmission(webView,message,message1);
       }

       @Override
       public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
           readClient.doUpdateVisitedHistory(webView,s,b);
       }

       /**
        * No SSL decision is made here; proceeding or cancelling depends entirely on what the
        * delegate does with sslErrorHandler.
        */
       @Override
       public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
           readClient.onReceivedSslError(webView,sslErrorHandler,sslError);
       }

       @Override
       public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
           readClient.onReceivedClientCertRequest(webView,clientCertRequest);
       }

       @Override
       public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
           readClient.onReceivedHttpAuthRequest(webView,httpAuthHandler,s,s1);
       }

       @Override
       public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
           return readClient.shouldOverrideKeyEvent(webView,keyEvent);
       }

       @Override
       public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
            readClient.onUnhandledKeyEvent(webView,keyEvent);
       }

       @Override
       public void onScaleChanged(WebView webView, float v, float v1) {
           readClient.onScaleChanged(webView,v,v1);
       }

       @Override
       public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
            readClient.onReceivedLoginRequest(webView,s,s1,s2);
       }

       @Override
       public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
           readClient.onReceivedHttpError(webView,webResourceRequest,webResourceResponse);
       }

       @Override
       public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
           readClient.onReceivedError(webView,webResourceRequest,webResourceError);
       }

       /**
        * The Bundle-taking overload is forwarded too, so the delegate sees interception requests
        * in whichever of the three forms the engine calls.
        */
       @Override
       public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
           return readClient.shouldInterceptRequest(webView,webResourceRequest,bundle);
       }

       @Override
       public void onDetectedBlankScreen(String s, int i) {
           readClient.onDetectedBlankScreen(s,i);
       }
   }

 }
