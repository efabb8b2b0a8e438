/*
 * Holds the details of the current live session as process-wide state. loadSession must run after
 * LiveRoomHolder has its join info and room detail. It copies the session id and user points into
 * LiveInfoManager's room and user, and caches ids for other code to read. Before it runs,
 * roomDetail and the ids are null and isLandscape throws.
 */
package com.zalterix.sdk.live.pull.session

import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.pull.bean.LiveRoomDetail
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveJoinInfo
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import com.zalterix.sdk.live.pull.manager.LiveRoomHolder

/**
 * 当前直播场次信息
 */
object LiveSession {

    var roomDetail: LiveRoomDetail? = null
        private set

    private var joinInfo: LiveJoinInfo? = null

    private var placeholderId = ""

    private var placeholderName = ""

    val userId: String?
        get() = LiveInfoManager.getInstance().liveUser?.userId


    val roomId: String?
        get() = LiveInfoManager.getInstance().liveRoom?.roomId

    @JvmStatic var sessionId: String? = null
        private set

    var chatroomId: String? = null
        private set

    var attendeeId: String? = null
        private set

    @JvmStatic var isUserActive: Boolean = false

    private var isReady: Boolean = false

    var basePlayCount: Int = 0
        private set

    /**
     * Landscape only when the room's landscape value converts to 2.
     */
    val isLandscape: Boolean
        get() = (roomDetail as LiveRoomDetail).landscape.toInt() == 2

    val sessionName: String?
        get() {
            // Falls back to roomName when LiveStringUtil.isEmpty reports the session name empty.
            var sessionName = roomDetail?.sessionName
            if (LiveStringUtil.isEmpty(sessionName)) {
                sessionName = roomDetail?.roomName
            }
            return sessionName
        }

    fun loadSession() {
        joinInfo = LiveRoomHolder.liveJoinInfo
        roomDetail = LiveRoomHolder.liveRoomDetail
        val room = LiveInfoManager.getInstance().liveRoom
        // Room detail and the join info's user must be non-null here; the !! operators throw
        // otherwise.
        room.sessionId = roomDetail!!.sessionId
        val user = LiveInfoManager.getInstance().liveUser
        user.userPoints = roomDetail!!.userPoint
        sessionId = roomDetail?.sessionId
        chatroomId = roomDetail?.chatroomId
        attendeeId = roomDetail?.attendeeId
        // The user counts as active only when the join status is 0.
        isUserActive = joinInfo!!.user!!.status == 0
        // A missing base play count becomes 0.
        basePlayCount = roomDetail?.basePlayCount?:0
    }

    @JvmStatic fun setReady(ready: Boolean) {
        isReady = ready
    }
}
