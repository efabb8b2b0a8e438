/*
 * Handles the reply to the new-token request made by RongConnectManager.handleTokenError. A
 * parsable reply with a valid token replaces the stored token and reconnects. Any other reply, and
 * any network failure, goes back into handleTokenError, which counts another retry or gives up.
 */
package com.zalterix.sdk.live.pull.manager

import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.pull.bean.jsonBean.RCTokenInfo

/** 获取新 token 的回调，成功后使用新 token 重新连接融云 */
class RCTokenCallback() : AsyncCallback() {
    override fun onSuccess(responseString: String) {
        val response: RCTokenInfo? = GSONUtil.getResponse(responseString, RCTokenInfo::class.java)
        if (response != null && LiveStringUtil.isValid(response.token)) {
            RongConnectManager.setToken(response.token)
            RongConnectManager.startConnect()
        } else {
            RongConnectManager.handleTokenError()
        }
    }

    override fun onFailure(statusCode: Int, responseString: String) {
        // 网络失败，继续重试
        RongConnectManager.handleTokenError()
    }
}
