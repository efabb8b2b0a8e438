/*
 * Keeps one shared list of chat connection listeners and fans out each RongIM connection status to
 * them. Callers register or unregister listeners, and clearChatStatusListener empties the list.
 * sendMessage walks every registered listener in registration order and calls the one callback
 * that matches the status. A status with no matching callback is only logged.
 */
package com.zalterix.sdk.live.chat

import com.zalterix.sdk.live.lib.log.LiveLog
import io.rong.imlib.RongIMClient

/**.
 * 直播间聊天状态变更管理类
 */
object LiveChatStatusManager {

    // 直播间聊天状态监听列表
    private val statusListeners = ArrayList<LiveChatStatusListener>()

    /**
     * Registration is skipped when an equal listener is already present, so a listener registered
     * twice is notified once per status.
     */
    fun registerChatStatusListener(listener: LiveChatStatusListener) {
        if (!statusListeners.contains(listener)){
            statusListeners.add(listener)
        }
    }

    fun unregisterChatStatusListener(listener: LiveChatStatusListener) {
        statusListeners.remove(listener)
    }

    fun clearChatStatusListener(){
        statusListeners.clear()
    }

    /**
     * Each listener gets exactly one callback per call. For example,
     * KICKED_OFFLINE_BY_OTHER_CLIENT reaches every listener as offlineByOtherClient().
     */
    fun sendMessage(connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
        for (listener in statusListeners) {
            when (connectionStatus) {
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                    listener.connected()
                }
                RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED -> {
                    listener.disconnected()
                }
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING -> {
                    listener.connecting()
                }
                RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> {
                    listener.networkUnavailable()
                }
                RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT -> {
                    listener.tokenIncorrect()
                }
                RongIMClient.ConnectionStatusListener.ConnectionStatus.SERVER_INVALID -> {
                    listener.serverInvalid()
                }
                RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                    listener.offlineByOtherClient()
                }
                else -> {
                    // This runs inside the listener loop, so an unmapped status is logged once per
                    // listener, and not at all when no listener is registered.
                    LiveLog.d("message", "$connectionStatus")
                }
            }

        }
    }
}
