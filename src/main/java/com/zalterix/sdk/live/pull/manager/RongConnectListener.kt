/*
 * Receives each connect attempt's result from LiveKit and passes success or error to the callback
 * held by RongConnectManager at most once, then clears it so later events reach nobody. An
 * incorrect token is not passed on; it enters the manager's token retry flow instead.
 */
package com.zalterix.sdk.live.pull.manager

import io.rong.imlib.RongIMClient

/**
 * 融云连接回调代理
 * 处理连接成功/失败/token错误事件
 */
class RongConnectListener : RongIMClient.ConnectCallback() {
    override fun onSuccess(userId: String) {
        notifySuccess(userId)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        val callback = RongConnectManager.getCallback()
        if (callback != null) {
            callback.onError(errorCode)
            RongConnectManager.setCallback(null)
        }
    }

    override fun onTokenIncorrect() {
        RongConnectManager.handleTokenError()
    }

    /**
     * 通知连接成功
     */
    fun notifySuccess(userId: String) {
        val callback = RongConnectManager.getCallback()
        if (callback != null) {
            callback.onSuccess(userId)
            RongConnectManager.setCallback(null)
        }
    }
}
