/*
 * Joins the chat room of the current live room and keeps an attendee heartbeat running.
 * enterLiveRoom takes its data from LiveRoomHolder, sets the zhiboToken header and the LiveKit
 * user, then reconnects to RongCloud and joins the chat room if the room changed or the client was
 * marked offline; otherwise it reports the room as ready straight away. A successful connect leads
 * to joinChatRoom, which records the chat room id, clears the offline flag and notifies the
 * listener; connect and join errors are only logged. A TextEvent marks the client offline, which
 * forces a full reconnect on the next enterLiveRoom. onDestroy unregisters from the event bus and
 * stops the heartbeat.
 */
package com.zalterix.sdk.live.pull.presenter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.zalterix.sdk.live.chat.LiveKit
import com.zalterix.sdk.live.chat.chatMessage.UserIdentity
import com.zalterix.sdk.live.chat.util.LiveSendMessageHelper
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.pull.LivePullManager
import com.zalterix.sdk.live.pull.chat.ChatInfo
import com.zalterix.sdk.live.pull.event.TextEvent
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import com.zalterix.sdk.live.pull.manager.LiveRoomHolder
import com.zalterix.sdk.live.pull.manager.RongConnectManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

class RoomPresenter(
    private val context: Context,
    private val viewListener: RoomViewListener
) : IPresenter {

    interface RoomViewListener {
        fun showOfflineView(deviceInfo: String)
        fun onChatRoomInit()
    }

    /**
     * Set by the offline event and cleared only after a successful join; while true, enterLiveRoom
     * reconnects even if the chat room id is unchanged.
     */
    var clientOffline = false

    /**
     * Attendee the running heartbeat reports for; stopHeartBeat resets it to empty.
     */
    private var attendeeId = ""
    private var roomInfo = ChatInfo("", "", "")   // 当前聊天室信息
    /**
     * Id of the last chat room joined successfully; it is written only in joinChatRoom's success
     * callback.
     */
    private var chatroomId = ""

    private var heartbeatTimer: Timer? = null

    init {
        EventDelegate.register(this)
    }

    override fun onDestroy() {
        EventDelegate.unregister(this)
        stopHeartBeat()
    }

    /**
     * Example: if the stored id is "A" and the room detail says "A" with clientOffline false, the
     * listener is told at once; if the detail says "B", switchRoom reconnects.
     */
    fun enterLiveRoom() {
        // Both holder values must be set before this call, or the !! throws a
        // NullPointerException.
        val liveJoinInfo = LiveRoomHolder.liveJoinInfo!!
        val liveRoomDetail = LiveRoomHolder.liveRoomDetail!!
        val liveUser = liveJoinInfo.user
        // User info and the header are applied again on every call, even when no reconnect
        // follows.
        initUserInfo(liveUser.zhiboToken, liveUser.level)
        if (!LiveStringUtil.equals(liveRoomDetail.chatroomId, chatroomId) || clientOffline) {
            val chatroomId = liveRoomDetail.chatroomId
            val roomInfo = ChatInfo(liveRoomDetail.sessionId, chatroomId, liveRoomDetail.attendeeId)
            switchRoom(liveUser.token, roomInfo)
        } else {
            viewListener.onChatRoomInit()
        }
        // Runs in both branches; startHeartBeat itself returns early when the attendee is
        // unchanged.
        startHeartBeat(liveRoomDetail.attendeeId)
    }

    /**
     * Takes only the header token and level from its arguments; the LiveKit user comes from
     * LiveInfoManager's user, with a null avatar Uri when the avatar string is empty.
     */
    private fun initUserInfo(zhiboToken: String, level: Int) {
        HttpAPI.getInstance().setHttpHeader("zhiboToken", zhiboToken)
        val liveUser = LiveInfoManager.getInstance().liveUser
        val userInfo = UserInfo(liveUser.userId,
            liveUser.userName,
            if (!TextUtils.isEmpty(liveUser.userAvatar))
                Uri.parse(liveUser.userAvatar) else null)
        LiveKit.setCurrentUser(userInfo)
        LiveKit.setUserLevel(level)
        LiveKit.setUserIdentity(UserIdentity.VIEWER)
    }

    private fun switchRoom(token: String, chatInfo: ChatInfo) {
        // roomInfo is stored before connecting because the connect and join callbacks read it
        // later.
        roomInfo = chatInfo
        connectRongCloud(token)
    }

    private fun connectRongCloud(token: String) {
        RongConnectManager.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onTokenIncorrect() {
                val map = buildRoomParams()
                map["sessionId"] = roomInfo.getSessionId()
                LiveLog.e("test", "connectRongCloud onTokenIncorrect: $map")
            }

            override fun onSuccess(userId: String) {
                onConnected(userId)
            }

            fun onConnected(userId: String) {
                joinChatRoom()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                val map = buildRoomParams()
                map["sessionId"] = roomInfo.getSessionId()
                map["errorCode"] = errorCode.toString()
                LiveLog.e("test", "connectRongCloud onError: $map")
            }
        })
    }

    private fun joinChatRoom() {
        LiveKit.joinChatRoom(roomInfo.getChatRoomId(), -1,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    LiveSendMessageHelper.sendJoinRoomMessage()
                    // Because the id is recorded only here, a failed join leaves the old id and
                    // the next enterLiveRoom tries again.
                    this@RoomPresenter.chatroomId = roomInfo.getChatRoomId()
                    clientOffline = false
                    viewListener.onChatRoomInit()
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    LiveLog.e("message", "joinChatRoom onError, sessionId = ${roomInfo.getSessionId()}, errorCode = $errorCode")
                }
            })
    }

    /**
     * A new map is built on each call, so callers can add keys such as sessionId without affecting
     * one another.
     */
    private fun buildRoomParams(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        val liveUser = LiveInfoManager.getInstance().liveUser
        val liveRoom = LiveInfoManager.getInstance().liveRoom
        hashMap["room"] = GSONUtil.toString(liveRoom)
        hashMap["user"] = GSONUtil.toString(liveUser)
        return hashMap
    }

    // 心跳
    private fun startHeartBeat(attendeeId: String) {
        // Example: a second call with the same attendee returns here and keeps the existing timer
        // instead of starting a second one.
        if (LiveStringUtil.equals(attendeeId, this.attendeeId)) {
            return
        }
        this.attendeeId = attendeeId
        // Any previous timer is cancelled before being replaced, so only one heartbeat schedule
        // runs at a time.
        heartbeatTimer?.cancel()
        heartbeatTimer = Timer()
        // First heartbeat after 60 * 1000 = 60000 ms, then every 60000 ms, run on the Timer's own
        // background thread.
        heartbeatTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                sendHeartBeatNow()
            }
        }, 60 * 1000L, 60 * 1000L)
    }

    /**
     * The session id and attendeeId are read at send time, and no callback is passed, so the
     * result is not handled.
     */
    private fun sendHeartBeatNow() {
        HttpAPI.getInstance().sendHeartBeat(
            LiveInfoManager.getInstance().liveRoom.sessionId,
            attendeeId,
            null
        )
    }

    fun stopHeartBeat() {
        // Clearing attendeeId lets a later startHeartBeat with the same attendee start a new
        // timer.
        this.attendeeId = ""
        heartbeatTimer?.cancel()
        heartbeatTimer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClientOfflineEvent(event: TextEvent) {
        // Setting the flag first makes the next enterLiveRoom reconnect even though the chat room
        // id is unchanged.
        clientOffline = true
        viewListener.showOfflineView(event.data)
        if (LivePullManager.getOtherClientEnterLiveListener() != null) {
            // The cast requires the presenter's context to be an Activity; any other Context
            // throws ClassCastException here.
            LivePullManager.getOtherClientEnterLiveListener().onOtherClientEnter(context as Activity)
        }
    }

}
