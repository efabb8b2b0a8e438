/*
 * Default custom-protocol handler whose callback does nothing; register a subclass to act on
 * requests.
 */
package com.zalterix.sdk.webview.proxy;

import android.view.View;

import com.zalterix.sdk.webview.model.ProtocolModel;

/**
 * 自定义协议处理类
 */
public class OnProxyCustomCallBack implements OnProxyCustomInterface {
    @Override
    public void proxyCallBack(View view, ProtocolModel proxy) {

    }
}
