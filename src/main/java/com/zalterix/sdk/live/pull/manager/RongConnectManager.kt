/*
 * Holds the token, the caller's callback and the retry count, which RongConnectListener and
 * RCTokenCallback share for one connection flow. connect resets this state and starts an attempt.
 * An invalid token, an incorrect-token report and a failed token request all end up in
 * handleTokenError. That method fetches a new token and reconnects until the retries run out, then
 * reports onTokenIncorrect and posts a TokenIncorrectEvent.
 */
package com.zalterix.sdk.live.pull.manager

import com.zalterix.sdk.live.chat.LiveKit
import com.zalterix.sdk.live.chat.eventbus.TokenIncorrectEvent
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.pull.http.HttpAPI
import io.rong.imlib.RongIMClient

/**
 * 融云连接管理器
 * 封装融云的连接流程，对外传入 token，内部通过 getNewRCToken 获取新 token 并重连
 */
object RongConnectManager {

    private var currentToken: String? = null
    private var connectCallback: RongIMClient.ConnectCallback? = null
    private var retryCount = 0

    /**
     * 连接融云
     * 自动管理 token 重试流程，无需外部介入
     * @param token 融云 token，为 null 或空时请求新 token
     * @param callback 连接回调
     */
    fun connect(token: String?, callback: RongIMClient.ConnectCallback) {
        currentToken = token
        connectCallback = callback
        // Each connect call gets a fresh retry budget. A new call also replaces any pending
        // callback, so the earlier caller is never notified.
        retryCount = 0
        doConnect()
    }

    internal fun setCallback(callback: RongIMClient.ConnectCallback?) {
        this.connectCallback = callback
    }

    internal fun setToken(token: String?) {
        this.currentToken = token
    }

    internal fun getCallback(): RongIMClient.ConnectCallback? = connectCallback

    internal fun startConnect() {
        doConnect()
    }

    private fun doConnect() {
        if (!LiveStringUtil.isValid(currentToken)) {
            // An invalid token counts as a token error, so a null token starts with a token
            // request and uses one retry.
            handleTokenError()
            return
        }
        LiveKit.connect(currentToken, RongConnectListener())
    }

    /**
     * 处理 token 错误：
     * 1. 重试次数未耗尽 → 获取用户信息并请求新 token 重连
     * 2. 重试次数耗尽 → 通知连接失败
     */
    internal fun handleTokenError() {
        // retryCount goes from 0 up to 4 across four token requests. The fifth error sees 4 > 3
        // and gives up, so each connect call requests at most four new tokens.
        if (retryCount > 3) {
            val callback = connectCallback
            if (callback != null) {
                callback.onTokenIncorrect()
                connectCallback = null
            }
            // 发送 token 错误事件
            EventDelegate.sendEventMsg(TokenIncorrectEvent())
            return
        }

        retryCount++

        // 获取用户信息，调用 getNewRCToken 重连
        val userInfo = LiveInfoManager.getInstance().liveUser
        HttpAPI.getInstance().getNewRCToken(userInfo, RCTokenCallback())
    }
}
