/*
 * Default protocol handler. Once enabled by setOpenProtolo(true), it finishes the hosting Activity
 * for both the close and the back navigation requests; while disabled, these two requests do
 * nothing.
 */
package com.zalterix.sdk.webview.proxy;

import android.app.Activity;
import android.view.View;

import com.zalterix.sdk.webview.javapoet.OnProxyCallBackBase;
import com.zalterix.sdk.webview.model.ProtocolModel;

import org.json.JSONException;

public class OnProxyCallBack extends OnProxyCallBackBase {
    /**
     * Off by default, so navigation requests are ignored until a caller turns it on.
     */
    boolean isOpenProtolo = false;

    public void setOpenProtolo(boolean openProtolo) {
        isOpenProtolo = openProtolo;
    }

    @Override
    public void ui_navigation_close(View view, ProtocolModel protocolModel) throws JSONException {
        if(isOpenProtolo){

            // The view's context must be an Activity; any other context makes this cast throw
            // ClassCastException.
            Activity activity = (Activity) view.getContext();
            //默认实现关闭功能
            activity.finish();
        }
    }

    @Override
    public void ui_navigation_back(View view, ProtocolModel protocolModel) throws JSONException {
        if(isOpenProtolo){

            Activity activity = (Activity) view.getContext();
            //默认实现关闭功能
            activity.finish();
        }
    }


}
