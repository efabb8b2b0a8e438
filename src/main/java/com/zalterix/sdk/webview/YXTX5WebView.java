/*
 * An X5 WebView subclass that turns JavaScript on during init and appends key/value pairs to the
 * user agent.
 */
package com.zalterix.sdk.webview;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class YXTX5WebView extends AbstractX5WebView {
    public YXTX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YXTX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YXTX5WebView(Context context) {
        super(context);
    }


    protected void init(Context context) {
        super.init(context);
        // Enabled after super.init has installed the wrapped clients, so page scripts can run and
        // send the prompts that onJsPrompt routes to proxyCollection.
        this.getSettings().setJavaScriptEnabled(true);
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

        // Same rule as YXTWebView: {a=1} gives the suffix " a/1". The base agent is captured only
        // while the current agent lacks "yxtapp", so repeated calls replace the suffix rather than
        // stack it.
        userAgent_temp = userAgent_temp.substring(0,userAgent_temp.length() - 1);
        if(!getSettings().getUserAgentString().contains("yxtapp"))
            webViewUserAgent = getSettings().getUserAgentString();
        getSettings().setUserAgentString(webViewUserAgent + userAgent_temp);
    }

    @Override
    public int getWebScrollY() {
        return super.getWebScrollY();
    }
}
