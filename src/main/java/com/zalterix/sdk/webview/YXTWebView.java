/*
 * A WebView subclass with a header-aware loadUrl, which first defines window.yxtappsetup in the
 * page to return the headers as JSON. It also adds setUserAgent, which appends key/value pairs to
 * a stored base user agent.
 */
package com.zalterix.sdk.webview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class YXTWebView extends AbstractWebView {
    public YXTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YXTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YXTWebView(Context context) {
        super(context);
    }

    protected void init(Context context) {
        super.init(context);
    }

    public void loadUrl(String url, Map<String,String> additionalHttpHeaders){
        // Example: headers {token=abc} give javascript:window.yxtappsetup = function(){return
        // {"token":"abc"}}. This script is loaded before the real URL, so it runs first.
        String setupScript = "javascript:window.yxtappsetup = function(){return " + new JSONObject(additionalHttpHeaders).toString() + "}";
        this.loadUrl(setupScript);
        super.loadUrl(url, additionalHttpHeaders);
    }


    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    ///判断当contains时不添加，因为不带参数时的agent没有yxtapp关键字
    public String webViewUserAgent = "";
    public void setUserAgent(LinkedHashMap<String, String> userAgent) {

        String userAgent_temp = " ";
        String userAgent_str = null;

        if (null != userAgent && !userAgent.isEmpty()) {

            for(Map.Entry<String, String> entry: userAgent.entrySet()){
                userAgent_str = entry.getKey() + File.separator + entry.getValue() +";";
                userAgent_temp += userAgent_str;
            }
        }

        // Drops the last character. For {a=1, b=2} that is the trailing semicolon, leaving "
        // a/1;b/2" (File.separator is "/" on Android). A null or empty map leaves " ", which trims
        // to "", so the base agent is set back unchanged.
        userAgent_temp = userAgent_temp.substring(0,userAgent_temp.length() - 1);
        // The base is captured only when the current agent lacks "yxtapp", so repeated calls
        // replace the suffix instead of stacking it.
        if(!getSettings().getUserAgentString().contains("yxtapp"))
            webViewUserAgent = getSettings().getUserAgentString();
        getSettings().setUserAgentString(webViewUserAgent + userAgent_temp);
    }

    @Override
    protected void onPtrRestoreInstanceState(Bundle bundle) {
        super.onPtrRestoreInstanceState(bundle);
    }

    @Override
    protected void onPtrSaveInstanceState(Bundle bundle) {

        super.onPtrSaveInstanceState(bundle);
    }
}
