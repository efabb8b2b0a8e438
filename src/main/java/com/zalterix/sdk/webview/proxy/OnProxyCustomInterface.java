package com.zalterix.sdk.webview.proxy;

import android.view.View;

import com.zalterix.sdk.webview.model.ProtocolModel;

/**
 * A handler registered under one protocol name through regiserProtocolCustom.
 */
public interface OnProxyCustomInterface {
    /**
     * Unlike the other interfaces, this declares no checked exception, so implementations handle
     * JSONException themselves.
     */
    void proxyCallBack(View view, ProtocolModel proxy);
}
