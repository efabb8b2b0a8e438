/*
 * Keeps a room's audience summary and sends one-off room requests through HttpAPI, using ids read
 * from LiveSession; each request does nothing when its id is null. startPolling runs
 * fetchMemberInfo at once and then every 30 seconds on a Timer thread. Each poll asks RongIMClient
 * for up to ten members, stores the total and passes the members to refreshMemberAvatars. That
 * method rebuilds members from known LiveUserInfo entries, fetching unknown ids first. The timer,
 * the HTTP callbacks and updateMember all share members and memberCount. Every change to members
 * happens under this presenter's monitor.
 */
package com.zalterix.sdk.live.pull.presenter

import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.task.UiThreadHelper
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.pull.bean.LiveUserInfo
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveSilentStatus
import com.zalterix.sdk.live.pull.bean.jsonBean.NoticeInfoData
import com.zalterix.sdk.live.pull.bean.jsonBean.UserInfoList
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.session.LiveSession
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.ChatRoomInfo
import io.rong.imlib.model.ChatRoomMemberInfo
import java.util.Timer
import java.util.TimerTask

class MemberListPresenter(private val view: LiveRoomView) {
    /**
     * Cancelled by stopPolling but not cleared; startPolling always replaces it with a new Timer.
     */
    private var timer: Timer? = null

    /**
     * Overwritten with the server total on every poll, and moved by one for each join or leave
     * through updateMember in between.
     */
    private var memberCount = 0
    /**
     * In the order of the last polled room members; updateMember puts joins at the head and trims
     * new additions to MEMBER_LIST_SIZE.
     */
    private val members = ArrayList<LiveUserInfo>()
    fun startPolling() {
        // Cancelling first keeps repeated starts from leaving two timers running; a cancelled
        // Timer cannot be scheduled again, so a new one is created.
        stopPolling()
        timer = Timer()
        // A delay of 0 fetches at once, then every POLLING_TIME_INTERVAL ms, on the timer's own
        // thread.
        timer!!.scheduleAtFixedRate(createPollTask(), 0, POLLING_TIME_INTERVAL)
    }

    private fun createPollTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                fetchMemberInfo()
            }
        }
    }

    fun stopPolling() {
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * 刷新主播头像和名字
     */
    fun refreshAnchorAvatar() {
        val roomDetail = LiveSession.roomDetail
        if (roomDetail != null) {
            val hostId = roomDetail.hostId
            if (hostId != null) {
                val userIds = ArrayList<String?>()
                userIds.add(hostId)
                val httpAPI = HttpAPI.getInstance()
                // Only the host id is sent, and the first non-null entry in the response is
                // treated as the host.
                httpAPI.getLiveUserAvatarRefresh(userIds, object : AsyncCallback() {
                    override fun onSuccess(responseString: String) {
                        val userInfo = GSONUtil.getResponse(responseString, UserInfoList::class.java)
                        if (userInfo != null && userInfo.datas != null && !userInfo.datas.isEmpty()) {
                            for (info in userInfo.datas) {
                                if (info != null) {
                                    view.setAnchorView(info.userName, info.avatar)
                                    break
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 获取主播否允许观众语音聊天
     */
    fun fetchSilentStatus(isSilentStatus: Boolean) {
        val sessionId = LiveSession.sessionId
        if (sessionId != null) {
            val httpAPI = HttpAPI.getInstance()
            httpAPI.getLiveSilentStatus(sessionId, object : AsyncCallback() {
                override fun onSuccess(responseString: String) {
                    val silentStatus = GSONUtil.getResponse(responseString, LiveSilentStatus::class.java)
                    if (silentStatus != null) {
                        // Readiness is set from speak on every response; isSilentStatus only
                        // decides whether the view is told too, e.g. speak 0 gives ready true and,
                        // if asked, a silent view.
                        LiveSession.setReady(silentStatus.speak == 0)
                        if (isSilentStatus) {
                            val isSilent = silentStatus.speak == 0
                            view.setSilentStatus(isSilent)
                        }
                    }
                }
            })
        }
    }

    fun sendQuestion(questionContent: String) {
        val sessionId = LiveSession.sessionId
        if (sessionId != null) {
            val userId = LiveSession.userId
            if (userId != null) {
                val httpAPI = HttpAPI.getInstance()
                // QuestionCallback only reacts to failure, by showing a toast.
                httpAPI.sendQuestion(sessionId, userId, questionContent, QuestionCallback())
            }
        }
    }

    /**
     * 加载公告
     */
    fun fetchNotice() {
        val sessionId = LiveSession.sessionId
        if (sessionId != null) {
            val httpAPI = HttpAPI.getInstance()
            httpAPI.getLiveNewestNotice(sessionId, object : AsyncCallback() {
                override fun onSuccess(responseString: String) {
                    val notice = GSONUtil.getResponse(responseString, NoticeInfoData::class.java)
                    if (notice != null && notice.datas != null && !notice.datas.isEmpty()) {
                        // Only the first notice in the list is shown.
                        view.setNoticeInfo(notice.datas[0])
                    }
                }
            })
        }
    }

    /**
     * 退出直播间
     */
    fun leaveLive() {
        val roomId = LiveSession.roomId
        if (roomId != null) {
            val attendeeId = LiveSession.attendeeId
            if (attendeeId != null) {
                // The null callback means the leave result is never read.
                HttpAPI.getInstance().leaveLive(roomId, attendeeId, null)
            }
        }
    }

    fun fetchMemberInfo() {
        val chatroomId = LiveSession.chatroomId
        if (chatroomId == null) {
            return
        }
        // Asks for 10 members; the callback is typed on Any? and onSuccess casts the result to
        // ChatRoomInfo.
        RongIMClient.getInstance().getChatRoomInfo(chatroomId, 10, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_DESC, object : RongIMClient.ResultCallback<Any?>() {
            fun handleChatRoomInfo(chatRoomInfo: ChatRoomInfo?) {
                if (chatRoomInfo == null) {
                    return
                }
                // This replaces any count adjusted by updateMember since the last poll.
                memberCount = chatRoomInfo.totalMemberCount
                // The runnable reads memberCount when it runs, so it shows the latest stored value
                // rather than a copy.
                UiThreadHelper.post(object : Runnable {
                    override fun run() {
                        view.updateMemberCount(memberCount)
                    }
                })
                val roomMemberList = chatRoomInfo.memberInfo
                if (roomMemberList != null && !roomMemberList.isEmpty()) {
                    // The joined ids are only used in the debug log line.
                    val builder = StringBuilder()
                    for (info in roomMemberList) {
                        builder.append(info.userId)
                        builder.append(",")
                    }
                    LiveLog.d("message", "fetchMemberInfo: $builder")
                    refreshMemberAvatars(roomMemberList)
                }
            }

            override fun onSuccess(o: Any?) {
                handleChatRoomInfo(o as ChatRoomInfo?)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                LiveLog.e("message", "fetchMemberInfo onError $errorCode")
            }
        })
    }

    @Synchronized
    private fun refreshMemberAvatars(roomMembers: List<ChatRoomMemberInfo>) {
        //加载未包含在用户信息列表中的头像
        val noAvatarMemberIds = findMissingUserIds(roomMembers, members)
        // The copy is needed because updateMembers clears members before it searches the list it
        // is given; passing members itself would find nothing.
        if (noAvatarMemberIds.isEmpty()) {
            val nowMembers: MutableList<LiveUserInfo?> = ArrayList()
            nowMembers.addAll(members)
            //用户信息更新
            updateMembers(roomMembers, nowMembers)
            UiThreadHelper.post(object : Runnable {
                override fun run() {
                    view.updateMemberAvatar(collectAvatars())
                }
            })
            return
        } else {
            val httpAPI = HttpAPI.getInstance()
            // This callback runs outside the synchronized method, so the merge below takes the
            // presenter's monitor itself.
            httpAPI.getLiveUserAvatarRefresh(noAvatarMemberIds, object : AsyncCallback() {
                override fun onSuccess(responseString: String) {
                    val usersInfo = GSONUtil.getResponse(responseString, UserInfoList::class.java)
                    // An empty or unreadable response leaves members and the view unchanged until
                    // the next poll.
                    if (usersInfo == null || usersInfo.datas == null || usersInfo.datas.isEmpty()) {
                        return
                    }
                    val nowMembers: MutableList<LiveUserInfo?> = ArrayList()
                    synchronized(this@MemberListPresenter) {
                        // The newly fetched users are appended after the known ones, and
                        // findMember takes the first match.
                        nowMembers.addAll(members)
                        nowMembers.addAll(usersInfo.datas)
                        //用户信息更新
                        updateMembers(roomMembers, nowMembers)
                    }
                    UiThreadHelper.post(object : Runnable {
                        override fun run() {
                            view.updateMemberAvatar(collectAvatars())
                        }
                    })
                }
            })
        }
    }

    private fun findMissingUserIds(roomMembers: List<ChatRoomMemberInfo?>?, members: List<LiveUserInfo?>?): List<String?> {
        val noAvatarMemberIds: MutableList<String?> = ArrayList()
        for (info in roomMembers!!) {
            // A "HOST" suffix is removed for the lookup, but the raw id is what gets requested,
            // e.g. "u1HOST" is matched against "u1".
            val userInfo = findMember(members, stripHostSuffix(info?.userId))
            if (userInfo == null) {
                noAvatarMemberIds.add(info?.userId ?: "")
            }
        }
        return noAvatarMemberIds
    }

    private fun updateMembers(roomMembers: List<ChatRoomMemberInfo?>?, nowMembers: List<LiveUserInfo?>?) {
        // Room members without matching info are dropped, so the list only holds members whose
        // info is known.
        members.clear()
        for (info in roomMembers!!) {
            val userInfo = findMember(nowMembers, stripHostSuffix(info?.userId))
            if (userInfo != null) {
                members.add(userInfo)
            }
        }
    }

    private fun stripHostSuffix(userId: String?): String {
        var userId = userId
        if (userId == null) {
            return ""
        }
        // Removes exactly the four suffix characters, e.g. "abcHOST" becomes "abc".
        if (userId.endsWith("HOST")) {
            userId = userId.substring(0, userId.length - 4)
        }
        return userId
    }

    /**
     * Linear search that returns the first match; every entry must be non-null.
     */
    private fun findMember(list: List<LiveUserInfo?>?, userId: String?): LiveUserInfo? {
        for (info in list!!) {
            if (info!!.userId == userId) {
                return info
            }
        }
        return null
    }

    @Synchronized
    fun updateMember(userInfo: LiveUserInfo, isAdd: Boolean) {
        var pos = -1
        var i = 0
        // The loop does not stop at a match, so pos ends on the last index with this userId.
        while (i < members.size) {
            if (members[i].userId == userInfo.userId) {
                pos = i
            }
            i++
        }
        if (isAdd) {
            if (pos >= 0) {
                //已经存在就刷新位置，
                members.removeAt(pos)
                // An existing member moves to the head, and the count stays the same.
                members.add(0, userInfo)
            } else {
                //不存在就加到头部，队列满就删除最后一个
                // LiveKit.sendMessage hands his own join notice to the app's handlers too; the server's total counts him.
                if (userInfo.userId != LiveSession.userId) {
                    memberCount = memberCount + 1
                }
                members.add(0, userInfo)
                // With seven entries, adding an eighth removes index 7, the entry at the tail.
                if (members.size > MEMBER_LIST_SIZE) {
                    members.removeAt(MEMBER_LIST_SIZE)
                }
            }
        } else {
            // Leaving only counts when the member was in the list, and the count never goes below
            // 0.
            if (pos >= 0) {
                members.removeAt(pos)
                if (memberCount > 0) {
                    memberCount = memberCount - 1
                }
            }
        }
        // Called directly on the caller's thread, unlike the poll paths, which post.
        view.updateMemberCount(memberCount)
        view.updateMemberAvatar(collectAvatars())
    }

    @Synchronized
    private fun collectAvatars(): List<String> {
        val avatars: MutableList<String> = ArrayList()
        for (info in members) {
            avatars.add(info.avatar)
        }
        return avatars
    }

    companion object {
        //成员信息展示最新的线数量
        private const val MEMBER_LIST_SIZE = 7
        /**
         * 30 seconds between polls.
         */
        private const val POLLING_TIME_INTERVAL = 30000L
    }
}
