/*
 * Wraps the WeChat open SDK for login. initWXAppId must run first, to create and register the API
 * object. login then sends an authorization request. An auth code passed to getWXLoginInfo is
 * exchanged with the server, and the result is reported to the listener. The listener is held in
 * one static field set by login, so a new login replaces the earlier listener, and clear drops it.
 */
package com.zalterix.sdk.live.pull.manager;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.sdk.live.lib.business.bean.WXLoginInfo;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.pull.http.HttpAPI;

public class WXLoginManager {

    public static void initWXAppId(Context context, String appId) {
        createWXApi(context, appId);
    }

    private static IWXAPI api;

    private static void createWXApi(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    public interface WXLoginListener {
        void onWXNotInstalled();
        void onResult(boolean success, WXLoginInfo loginInfo);
    }

    public static IWXAPI getWXApi() {
        return api;
    }

    private static WXLoginListener wxLoginManagerListener;

    /**
     * Stores the listener before the check, so later results reach it even if it is null. With no
     * API object, or with WeChat not installed, it reports not-installed instead of sending a
     * request.
     */
    public static void login(WXLoginListener listener) {
        wxLoginManagerListener = listener;
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope; the state string travels with the request.
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            api.sendReq(req);
        } else if (listener != null) {
            listener.onWXNotInstalled();
        }
    }

    public static void afterWXLoginFailed() {
        if (wxLoginManagerListener != null) {
            wxLoginManagerListener.onResult(false, null);
        }
    }

    public static void getWXLoginInfo(String authCode) {
        HttpAPI.getInstance().getWeiXinInfo(authCode, new AsyncCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                // An empty body triggers no callback. A non-empty body reports success even if
                // parsing yields null.
                if (!TextUtils.isEmpty(responseString)) {
                    WXLoginInfo weChatLoginInfo = GSONUtil.getResponse(responseString, WXLoginInfo.class);
                    if (wxLoginManagerListener != null) {
                        wxLoginManagerListener.onResult(true, weChatLoginInfo);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                super.onFailure(statusCode, responseString);
                if (wxLoginManagerListener != null) {
                    wxLoginManagerListener.onResult(false, null);
                }
            }
        });
    }

    /**
     * After this, late results from getWXLoginInfo or afterWXLoginFailed reach no listener.
     */
    public static void clear() {
        wxLoginManagerListener = null;
    }
}
