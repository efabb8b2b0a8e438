/*
 * Connects a live room screen to the room state in LiveRoomHolder and to bus events. loadRoom
 * copies the join info and room detail from the holder. When both exist, it loads the session,
 * sets the token header on HttpAPI, gives the stream detail to PlayLineManager and reports a
 * LogEntity to LogUploader's init listener. The constructor registers with EventDelegate and
 * onDestroy unregisters. Until then, MAIN-thread subscribers pass silence, session-name, host and
 * user profile changes to View2, and a logout closes the view.
 */
package com.zalterix.sdk.live.pull.presenter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.zalterix.sdk.live.chat.LiveKit
import com.zalterix.sdk.live.chat.controller.GiftBoardManager
import com.zalterix.sdk.live.lib.action.LivePullAction
import com.zalterix.sdk.live.lib.business.bean.LiveUser
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.eventbus.login.EventLogout
import com.zalterix.sdk.live.lib.eventbus.user.HostProfileEvent
import com.zalterix.sdk.live.lib.eventbus.user.UserProfileEvent
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.LiveNumberUtil
import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.lib.utils.LogUploader
import com.zalterix.sdk.live.pull.bean.LiveRoomDetail
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveJoinInfo
import com.zalterix.sdk.live.pull.event.BooleanEvent
import com.zalterix.sdk.live.pull.event.NotifyTextEvent
import com.zalterix.sdk.live.pull.event.ViewerSpeakStatusEvent
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import com.zalterix.sdk.live.pull.manager.LiveRoomHolder
import com.zalterix.sdk.live.pull.manager.PlayLineManager
import com.zalterix.sdk.live.pull.session.LiveSession
import com.zalterix.sdk.log.LogEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomPresenter(private val mContext: Context, private val mView: View2) : IPresenter {
    private var roomDetail: LiveRoomDetail? = null
    private var joinInfo: LiveJoinInfo? = null
    /**
     * Taken once at construction; onUserProfileEvent writes the new name and avatar into this same
     * reference.
     */
    private val liveUser: LiveUser

    init {
        liveUser = LiveInfoManager.getInstance().liveUser
        // Registering here means subscribers can fire before loadRoom runs, while roomDetail is
        // still null, so session-name events are ignored until then.
        EventDelegate.register(this)
    }

    override fun onDestroy() {
        EventDelegate.unregister(this)
    }

    fun loadRoom() {
        // Both fields are overwritten before the check, so a holder missing either value leaves
        // that field null and stops later session-name updates.
        joinInfo = LiveRoomHolder.liveJoinInfo
        roomDetail = LiveRoomHolder.liveRoomDetail
        if (joinInfo == null || roomDetail == null) {
            return
        }
        LiveSession.loadSession()
        val user = joinInfo!!.user
        // The header is only set for a valid token, so an invalid one leaves whatever header
        // HttpAPI already had.
        if (LiveStringUtil.isValid(user.zhiboToken)) {
            HttpAPI.getInstance().setHttpHeader("zhiboToken", user.zhiboToken)
        }
        PlayLineManager.setStreamInfo(roomDetail!!.avatarStreamDetail)
        // Runs last because it reads joinInfo and roomDetail, which the guard above has confirmed
        // are non-null.
        uploadLogInfo()
    }

    /**
     * Every call into this view comes from a MAIN-thread subscriber below.
     */
    interface View2 {
        fun finishView()
        fun updateAnchorView(name: String?, avatar: String?)
        fun updateSessionNameView(sessionName: String?)
        fun updateSilentView(isSilent: Boolean)
    }

    private fun uploadLogInfo() {
        // With no init listener there is no one to receive the entity, so nothing is built;
        // joinInfo is not checked because loadRoom's guard already did.
        if (roomDetail == null || LogUploader.getInitListener() == null) {
            return
        }
        // Local copies give the non-null assertions below stable values.
        val join = joinInfo
        val detail = roomDetail
        val logEntity = LogEntity()
        logEntity.orgid = detail!!.orgId
        logEntity.orgname = ""
        logEntity.userid = liveUser.userId
        logEntity.username = liveUser.userName
        logEntity.sex = join!!.user.zhiboToken
        LogUploader.getInitListener().onInit(logEntity)
    }

    //公屏静音
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublicSilentEvent(event: BooleanEvent) {
        val flag = event.data
        mView.updateSilentView(flag)
    }

    //个人语音、公屏静音
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewerStatusUpdateEvent(event: ViewerSpeakStatusEvent) {
        val viewerSpeakStatus = event.data
        // Only 0 and 1 change the view; any other status, or one getInt cannot read as those,
        // leaves it as it is.
        val speackFlag = LiveNumberUtil.getInt(viewerSpeakStatus.speakStatus)
        when (speackFlag) {
            0 //静音
            -> mView.updateSilentView(true)
            1 //开启语音
            -> mView.updateSilentView(false)
            else -> {
            }
        }
    }

    //讲座名字发生改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionNameUpdateEvent(event: NotifyTextEvent) {
        val sessionName = event.data
        // Also stores the new name in roomDetail, so later readers of the detail see it and not
        // just the view.
        if (roomDetail != null && LiveStringUtil.isValid(sessionName)) {
            roomDetail?.setSessionName(sessionName)
            mView.updateSessionNameView(sessionName)
        }
    }

    //主讲人信息更新时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostProfileEvent(event: HostProfileEvent) {
        val user = event.data
        mView.updateAnchorView(user.nickName, user.avatarUrl)
    }

    //用户信息更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserProfileEvent(event: UserProfileEvent) {
        val user = event.data
        val userName = user.nickName
        val userAvatar = user.avatarUrl
        // The chat user, the gift board and the cached liveUser each keep their own copy of the
        // name, so all three are updated.
        updateUserProfile(userName, userAvatar)
        GiftBoardManager.getInstance().setUserName(userName)
        liveUser.userName = userName
        liveUser.userAvatar = userAvatar
    }

    /**
     * Only writes fields that are non-empty and differ from the current value, e.g. nickName equal
     * to the current name makes no write; the avatar is compared with the string form of
     * portraitUri.
     */
    private fun updateUserProfile(nickName: String, avatarUrl: String) {
        val currentUser = LiveKit.getCurrentUser()
        if (currentUser != null) {
            val userName = currentUser.name
            var userAvatar = ""
            if (currentUser.portraitUri != null) {
                userAvatar = currentUser.portraitUri.toString()
            }
            if (!TextUtils.isEmpty(nickName) && nickName != userName) {
                currentUser.name = nickName
            }
            if (!TextUtils.isEmpty(avatarUrl) && avatarUrl != userAvatar) {
                currentUser.portraitUri = Uri.parse(avatarUrl)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(logoutEvent: EventLogout) {
        // Login info is cleared and the exit is logged before the view closes.
        AutoLoginManager.clearLoginInfo()
        LogUploader.logInfoUp(LivePullAction.LIVE_EXIT)
        mView.finishView()
    }
}
