/*
 * Extends the platform WebView so that page script can reach native code through JavaScript prompt
 * dialogs, and so that native code can answer back by loading command strings. Each constructor
 * runs init, which creates the ProxyCollection and installs two private wrapper clients. The
 * overridden client setters wrap whatever is passed in, so user clients always sit behind
 * ProgressWebChromeClient and WebClient. Prompts reach the collection first and only fall through
 * to the user client when it declines them. URLs with a fixed pay-scheme prefix are sent to an
 * external activity instead of being loaded. Saved view state nests the superclass state inside a
 * Bundle next to subclass hook data.
 */
package com.zalterix.sdk.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalterix.sdk.logger.Log;
import com.zalterix.sdk.webview.model.ProtocolModel;
import com.zalterix.sdk.webview.proxy.OnProxyCallBack;
import com.zalterix.sdk.webview.proxy.OnProxyCustomCallBack;
import com.zalterix.sdk.webview.proxy.ProxyCollection;

public abstract class AbstractWebView extends WebView {

    /**
     * Log tag used only by onJsPrompt when it records each incoming prompt message.
     */
    String TAG="TAG";


    public AbstractWebView(Context context) {
        super(context);
        init(context);
    }

    public AbstractWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbstractWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Stays null until init runs from a constructor, so every callBack and register method, and
     * onJsPrompt, needs a fully constructed view.
     */
    ProxyCollection proxyCollection=null;


    /**
     * 执行js代码
     * @param success
     * @param protocolModel
     * @param json
     * @return
     */
    @Deprecated
    public boolean callBackJsWithJson(boolean success, ProtocolModel protocolModel, String json){
        // The collection turns the result flag, the request model and the JSON into one command
        // string, and loadUrl runs it in the page. The true result does not depend on the outcome.
        String cmd= proxyCollection.callBackJsWithJson (success, protocolModel, json) ;
        this.loadUrl(cmd);
        return true;
    }

    /**
     * 执行js代码
     * @param success
     * @param protocolModel
     * @param body
     * @return
     */
    @Deprecated
    public boolean callBackJs(boolean success,  ProtocolModel protocolModel,String body){
        // Same flow as the JSON variant: the collection builds the command from the raw body, and
        // the view loads it. The method always reports true.
        String cmd= proxyCollection.callBackJs(success,protocolModel,body);
        this.loadUrl(cmd);
        return true;
    }

    /**
     * 执行js代码
     * @param success
     * @param protocolModel
     * @return
     */
    public boolean callBackJs(boolean success,  ProtocolModel protocolModel){
        // Variant with no payload: only the success flag and the model reach the collection before
        // the built command is loaded.
        String cmd= proxyCollection.callBackJs(success,protocolModel);
        this.loadUrl(cmd);
        return true;
    }

    /**
     * 拦截所有协议调用
     * @param call
     */
    public void registerProtocolCallBack(OnProxyCallBack call){
        // The callback is stored in the shared collection, which onJsPrompt consults through
        // process for every prompt the page raises.
        proxyCollection.registerProtocolCallBack(call);
    }

    /**
     * 注册一个协议执行体
     * @param name
     * @param call
     */
    public void regiserProtocolCustom(String name,OnProxyCustomCallBack call){
        // Registers a handler under one protocol name in the same collection; the prompt path then
        // matches against it.
        proxyCollection.regiserProtocolCustom(name,call);
    }

    /**
     * The collection must exist before the clients, because onJsPrompt calls it. These calls go
     * through the overridden setters below, so each passed wrapper is wrapped again, and the
     * installed client is a wrapper around a wrapper around a default client.
     */
    protected void init(Context context){
        proxyCollection = new ProxyCollection();
        setWebChromeClient (new ProgressWebChromeClient (null));
        setWebViewClient (new WebClient (null));
    }



    @Override
    public void goBack() {
        // Steps back one history entry only when that step exists; otherwise the call does
        // nothing.
        if (canGoBackOrForward(-1)){
            goBackOrForward (-1);
        }
    }

    @Override
    public boolean canGoBack() {
        return super.canGoBack ();
    }


    @Override
    public void loadUrl(String url) {
        // The callBackJs methods reach this through this.loadUrl, so a subclass that overrides it
        // also sees every callback command.
        super.loadUrl (url);

    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Any client, null included, is placed inside a WebClient, so the pay-scheme check and
        // delegation always apply; null ends up as a default WebViewClient.
        super.setWebViewClient (new WebClient (client));

    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Wrapping guarantees that prompts are checked against the proxy collection before the
        // caller's client sees them, even when a null client is passed.
        super.setWebChromeClient (new ProgressWebChromeClient (client));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The subclass hook writes first, and the superclass state is stored under "ptr_super", so
        // hook keys must avoid that name.
        Bundle state = new Bundle();
        onPtrSaveInstanceState(state);
        state.putParcelable("ptr_super", super.onSaveInstanceState());
        return state;
    }
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that is not a Bundle did not come from onSaveInstanceState above and goes to the
        // superclass unchanged.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }

        Bundle bundle = (Bundle) state;
        // The superclass is restored from the nested entry before the subclass hook reads the rest
        // of the bundle, which mirrors the save order.
        super.onRestoreInstanceState(bundle.getParcelable("ptr_super"));
        onPtrRestoreInstanceState(bundle);
    }

    /**
     * Empty by default; subclasses override this pair to carry their own fields through a save and
     * restore.
     */
    protected void onPtrSaveInstanceState(Bundle state){}
    protected void onPtrRestoreInstanceState(Bundle state){}



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }
    public void setProgressColor(int prgressColor){

    }

    public void setProgressHeight(int height){

    }

    public void setShowProgress(boolean isShowProgress){

    }


    /**
     * Passes every chrome callback to readChromeClient unchanged, except onJsPrompt, which gives
     * the proxy collection the first chance to handle it.
     */
    private class ProgressWebChromeClient extends WebChromeClient{

        private WebChromeClient readChromeClient = new WebChromeClient();

        public ProgressWebChromeClient(WebChromeClient client) {
            // The constructor replaces the field's initial default, and a null argument gets a
            // plain WebChromeClient, so later delegation never meets a null client.
            readChromeClient = client==null?new WebChromeClient ():client;

        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return readChromeClient.getDefaultVideoPoster ();
        }

        @Override
        public View getVideoLoadingProgressView() {
            return readChromeClient.getVideoLoadingProgressView ();
        }

        @Override
        public void getVisitedHistory(ValueCallback<String[]> callback) {
             readChromeClient.getVisitedHistory (callback);

        }

        @Override
        public void onCloseWindow(WebView window) {
            readChromeClient.onCloseWindow (window);

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return readChromeClient.onConsoleMessage (consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return readChromeClient.onCreateWindow (view,isDialog,isUserGesture,resultMsg);
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            readChromeClient.onExceededDatabaseQuota (url,databaseIdentifier,quota,estimatedDatabaseSize,totalQuota,quotaUpdater);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            readChromeClient.onGeolocationPermissionsHidePrompt ();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return readChromeClient.onJsAlert (view,url,message,result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return readChromeClient.onJsBeforeUnload (view,url,message,result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return readChromeClient.onJsConfirm (view,url,message,result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 定位权限
            readChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Every prompt message is logged before any routing decision is made.
            Log.e (TAG,"----onJsPrompt--: "+message );
            // When process returns true, the prompt counts as consumed and returning true here
            // tells the WebView it has been handled, so the wrapped client never sees it.
            if(proxyCollection.process(view,message,result )){
                return true;
            }
            // Prompts that the collection declines fall through to the wrapped client, which
            // decides whether the dialog is shown.
            return readChromeClient.onJsPrompt (view,url,message,defaultValue,result);
        }

        @Override
        public boolean onJsTimeout() {
            return readChromeClient.onJsTimeout ();
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
             readChromeClient.onReachedMaxAppCacheSize (requiredStorage,quota,quotaUpdater);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            readChromeClient.onReceivedIcon (view,icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            readChromeClient.onReceivedTitle (view,title);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            readChromeClient.onReceivedTouchIconUrl (view,url,precomposed);
        }

        @Override
        public void onRequestFocus(WebView view) {
            readChromeClient.onRequestFocus (view);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            readChromeClient.onShowCustomView (view,callback);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            readChromeClient.onShowCustomView (view,requestedOrientation,callback);
        }

        @Override
        public void onHideCustomView() {
            readChromeClient.onHideCustomView ();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return readChromeClient.onShowFileChooser (webView,filePathCallback,fileChooserParams);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            readChromeClient.onPermissionRequest (request);
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
             readChromeClient.onPermissionRequestCanceled (request);
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
             readChromeClient.onConsoleMessage (message,lineNumber,sourceID);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            readChromeClient.onProgressChanged (view,newProgress);

        }
    }

    /**
     * Passes every WebViewClient callback to readClient, except URL overriding, where the fixed
     * pay-scheme prefix is intercepted.
     */
    private class WebClient extends WebViewClient{
        WebViewClient readClient=new WebViewClient ();

        /**
         * Keeps the field's default client, which behaves exactly like passing null to the other
         * constructor.
         */
        public WebClient() {

        }

        public WebClient(WebViewClient client) {
            // Null becomes a default WebViewClient, so every delegated call has a target.
            readClient = client==null?new WebViewClient ():client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if(url.startsWith("weixin://wap/pay?")){
                Intent intent =new Intent ();
                // The action string is the value of Intent.ACTION_VIEW, so the system picks an
                // activity that can view the parsed URI.
                intent.setAction("android.intent.action.VIEW");

                Uri uri = Uri.parse(url);

                intent.setData(uri);
                // The activity is started from the view's own context and carries no extra flags.
                view.getContext().startActivity(intent);
                // Returning true stops the WebView from loading the URL itself after the hand-off.
                return true;

            }
            return readClient.shouldOverrideUrlLoading (view,url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            readClient.onPageStarted (view,url,favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            readClient.onPageFinished (view,url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            readClient.onLoadResource (view,url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return readClient.shouldInterceptRequest (view,url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return readClient.shouldInterceptRequest (view,request);
        }

        @Override
        public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            readClient.onTooManyRedirects (view,cancelMsg,continueMsg);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            readClient.onReceivedError (view, errorCode, description, failingUrl);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            readClient.onFormResubmission (view,dontResend,resend);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            readClient.doUpdateVisitedHistory (view,url,isReload);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            readClient.onReceivedSslError (view,handler,error);
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            readClient.onReceivedClientCertRequest (view,request);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            readClient.onReceivedHttpAuthRequest (view,handler,host,realm);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return readClient.shouldOverrideKeyEvent (view,event);
        }

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            readClient.onUnhandledKeyEvent (view,event);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer WebView versions call this request-based overload, so the same prefix check is
            // repeated here on the request's URL string.
            String url = request.getUrl().toString();
            if(url.startsWith("weixin://wap/pay?")){
                // Matching URLs go to the string overload, which launches the intent, so that path
                // does not depend on which overload the WebView calls.
                return shouldOverrideUrlLoading (view,url);
            }
            // All other requests reach the wrapped client's request-based overload, not its string
            // overload.
            return readClient.shouldOverrideUrlLoading (view,request);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            readClient.onPageCommitVisible (view,url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            readClient.onReceivedError (view,request,error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            readClient.onReceivedHttpError (view,request,errorResponse);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            readClient.onScaleChanged (view,oldScale,newScale);
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
             readClient.onReceivedLoginRequest (view,realm,account,args);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Density is the display's dp-to-pixel factor, for example 1.5 on a screen where 1dp
        // equals 1.5 pixels.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 gives 4.5 plus 0.5, which is 5.0, so 5. The cast truncates toward zero, so
        // -3dp gives -4.5 plus 0.5, which is -4.0, so -4.
        return (int) (dpValue * scale + 0.5f);
    }

}
