/*
 * Takes a viewer into a live room and tracks the room's stream state, reporting the result to a
 * PullView. enterRoom leads to joinByQueue, which stores the join response in liveJoinInfo.
 * checkJoinStatus then retries the join until queueStatus is 1. After that it either publishes the
 * room detail and calls onSessionInit, or falls back to fetchLiveStatus, which can start a
 * five-second Timer poll. Room status pushes and push-mode events arrive on the main thread, patch
 * roomStatusInfo and roomDetail, and are turned into living, paused, completed or rejoin actions.
 * onDestroy unregisters from the event bus, stops the timer and sets destroyed, which blocks any
 * later poll from starting.
 */
package com.zalterix.sdk.live.pull.presenter

import android.content.Context
import com.zalterix.sdk.live.lib.business.bean.LiveRoom
import com.zalterix.sdk.live.lib.business.bean.LiveUser
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.task.UiThreadHelper
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.lib.utils.LiveNumberUtil
import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.lib.utils.LiveToastUtil
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.bean.LiveRoomDetail
import com.zalterix.sdk.live.pull.bean.chatMessage.LiveRoomStatusInfo
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveJoinInfo
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveStatus
import com.zalterix.sdk.live.pull.constant.StatusCodeMapper
import com.zalterix.sdk.live.pull.event.DataEvent
import com.zalterix.sdk.live.pull.event.RoomStatusEvent
import com.zalterix.sdk.live.pull.http.ErrorKeyParser
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import com.zalterix.sdk.live.pull.manager.LiveRoomHolder
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePullPresenter(
    private val context: Context,
    private val viewListener: PullView
) : IPresenter {

    /**
     * Last status pushed by RoomStatusEvent. It is null until the first push or after
     * clearRoomStatusInfo, and while it is null, onResume and onStart fall back to polling.
     */
    private var roomStatusInfo: LiveRoomStatusInfo? = null
    /**
     * Non-null exactly while polling runs. startPolling uses it as a guard, so at most one timer
     * exists at a time.
     */
    private var timer: Timer? = null
    /**
     * Assigned only in checkJoinStatus, from liveJoinInfo.room, so until liveJoinInfo is replaced
     * both names refer to the same object. Status and push events then patch it in place.
     */
    private var roomDetail: LiveRoomDetail? = null
    private val liveRoom: LiveRoom
    private val liveUser: LiveUser
    /**
     * Last parsed join response. enterRoom checks its room to decide between a network join and a
     * recheck of the cached data.
     */
    private var liveJoinInfo: LiveJoinInfo? = null
    private var destroyed = false

    init {
        // Both values are read once here. If the manager later holds different objects, this
        // presenter keeps the ones it read.
        liveRoom = LiveInfoManager.getInstance().liveRoom
        liveUser = LiveInfoManager.getInstance().liveUser
        // Paired with the unregister in onDestroy. The two onEvent handlers can be called from
        // this point until then.
        EventDelegate.register(this)
    }

    interface PullView {
        fun onSessionInit()

        fun onSessionLiving()

        fun onSessionPaused()

        fun onSessionCompleted()

        fun gotoLogin(sessionId: String, roomId: String)

        fun replay()

        fun showErrorDialog(resId: Int)

        fun showErrorDialog()

        fun showSwitchPushView(isPortraitPush: Boolean)

        fun isPlayerPlaying(): Boolean

        fun showSingleQuitDialog(resId: Int)

        fun showTwoButtonQuitDialog(resId: Int)
    }

    override fun onDestroy() {
        EventDelegate.unregister(this)
        destroyed = true
        stopPolling()
    }

    /**
     * With no room in the cached join info this makes a network join. Otherwise it re-evaluates
     * the cached response without a request.
     */
    fun enterRoom(isFirst: Boolean) {
        if (liveJoinInfo?.room == null) {
            joinByQueue(isFirst)
        } else {
            checkJoinStatus(isFirst)
        }
    }

    /**
     * isFirst is carried through every retry and into fetchLiveStatus. There, true selects
     * applyStatus and false selects handleStatusChange.
     */
    fun joinByQueue(isFirst: Boolean) {
        HttpAPI.getInstance().joinLiveByQueue(liveRoom, liveUser, object : AsyncCallback() {
            override fun onFailure(statusCode: Int, responseString: String) {
                if (statusCode == -1000) {
                    // 无网络
                    viewListener.showErrorDialog(R.string.live_pull_no_net_live_player_yxtsdk)
                } else {
                    // A password rejection toasts and then fetches the session for gotoLogin. "Not
                    // started" goes to the status check, which can begin polling. Known room, auth
                    // and service errors show quit dialogs, and any unrecognised key shows the
                    // generic error dialog.
                    when (ErrorKeyParser.parseErrorKey(responseString)) {
                        "global.invalid.pwd" -> {
                            LiveToastUtil.showShortToast(
                                context,
                                R.string.login_pwd_invalid_live_pull_yxtsdk
                            )
                            fetchLiveLessInfo()
                        }
                        "apis.zhibo.room.validation.notStarted" -> {
                            fetchLiveStatus(isFirst)
                        }
                        "apis.auth.client.status.invalid" -> {
                            viewListener.showSingleQuitDialog(R.string.room_status_invalid_live_pull_yxtsdk)
                        }
                        "apis.zhibo.room.validation.notExisted" -> {
                            viewListener.showTwoButtonQuitDialog(R.string.login_room_invalid_live_pull_yxtsdk)
                        }
                        "apis.zhibo.validation.trialorg.exceedlimituser" -> {
                            viewListener.showTwoButtonQuitDialog(R.string.login_room_invalid_live_pull_yxtsdk)
                        }
                        "apis.zhibo.orgadmin.validation.service.expired" -> {
                            viewListener.showTwoButtonQuitDialog(R.string.room_service_invalid_live_pull_yxtsdk)
                        }
                        else -> {
                            viewListener.showErrorDialog()
                        }
                    }
                }
            }

            override fun onSuccess(responseString: String) {
                // If parsing yields null, checkJoinStatus retries the join after 1000 ms.
                liveJoinInfo = GSONUtil.getResponse(responseString, LiveJoinInfo::class.java)
                checkJoinStatus(isFirst)
            }
        })
    }

    /**
     * Runs after a password rejection. On success it passes the returned session id and this
     * room's id to gotoLogin. A null parse result does nothing.
     */
    private fun fetchLiveLessInfo() {
        HttpAPI.getInstance()
            .getLiveLessInfo(liveRoom.roomId, object : AsyncCallback() {
                override fun onFailure(statusCode: Int, responseString: String) {
                    when (ErrorKeyParser.parseErrorKey(responseString)) {
                        "apis.zhibo.room.validation.notExisted" -> {
                            viewListener.showTwoButtonQuitDialog(R.string.login_room_invalid_live_pull_yxtsdk)
                        }
                        "global.invalid.pwd" -> {
                            viewListener.showTwoButtonQuitDialog(R.string.login_pwd_invalid_live_pull_yxtsdk)
                        }
                        "apis.zhibo.orgadmin.validation.service.expired" -> {
                            viewListener.showTwoButtonQuitDialog(R.string.room_service_invalid_live_pull_yxtsdk)
                        }
                        else -> {
                            viewListener.showErrorDialog()
                        }
                    }
                }

                override fun onSuccess(responseString: String) {
                    val roomDetail =
                        GSONUtil.getResponse(responseString, LiveRoomDetail::class.java)
                    roomDetail?.let {
                        viewListener.gotoLogin(
                            it.sessionId,
                            liveRoom.roomId
                        )
                    }
                }
            })
    }

    private fun joinAfterDelay(delayMs: Long, isFirst: Boolean) {
        UiThreadHelper.postDelayed(object : Runnable {
            override fun run() {
                joinByQueue(isFirst)
            }
        }, delayMs)
    }

    /**
     * Checks proceed in order: missing info, then queue state, then room stream state. Only when
     * all three pass does the room get published.
     */
    fun checkJoinStatus(isFirst: Boolean) {
        if (liveJoinInfo == null) {
            joinAfterDelay(1_000L, isFirst)
            return
        }

        if (liveJoinInfo!!.queueStatus != 1) {
            // For example, queueStatus 0 with queue.waitTime 3000 rejoins after 3000 ms. With no
            // queue object the retry waits 1000 ms.
            val delayMs = if (liveJoinInfo == null || liveJoinInfo!!.queue == null) 1_000L
            else liveJoinInfo!!.queue!!.waitTime
            joinAfterDelay(delayMs, isFirst)
            return
        }

        // Only a present room whose streamStatus is 2 is published. Any other case asks the server
        // for the live status instead.
        if (liveJoinInfo!!.room == null || liveJoinInfo!!.room!!.streamStatus != 2) {
            fetchLiveStatus(isFirst)
        } else {
            roomDetail = liveJoinInfo!!.room
            // Stored in the shared LiveRoomHolder so other components can read the same join info
            // and room detail.
            LiveRoomHolder.liveJoinInfo = liveJoinInfo
            LiveRoomHolder.liveRoomDetail = roomDetail
            viewListener.onSessionInit()
        }
    }

    private fun fetchLiveStatus(isFirst: Boolean) {
        HttpAPI.getInstance().getLiveStatus(liveRoom.roomId, object : AsyncCallback() {
            override fun onFailure(statusCode: Int, responseString: String) {
                // Always starts polling with isFirst true. If a timer is already running, the
                // guard in startPolling keeps that timer and its own isFirst.
                if (statusCode == -1000) {
                    // 无网络时轮询等待
                    startPolling(true)
                } else {
                    // Keys other than the three handled in handleErrorCode produce no UI reaction
                    // and start no polling.
                    handleErrorCode(responseString)
                }
            }

            override fun onSuccess(responseString: String) {
                val status = GSONUtil.getResponse(responseString, LiveStatus::class.java)
                // A null parse result is ignored. Any polling already running keeps running.
                status?.let {
                    if (isFirst) {
                        applyStatus(it.status)
                    } else {
                        handleStatusChange(it.status)
                    }
                }
            }
        })
    }

    private fun handleErrorCode(responseString: String) {
        when (ErrorKeyParser.parseErrorKey(responseString)) {
            "global.invalid.pwd" -> {
                LiveToastUtil.showLongToast(context, R.string.login_pwd_invalid_live_pull_yxtsdk)
                fetchLiveLessInfo()
            }
            "apis.zhibo.room.validation.notExisted" -> {
                LiveToastUtil.showLongToast(context, R.string.login_room_invalid_live_pull_yxtsdk)
                // Both ids are passed as empty strings here.
                viewListener.gotoLogin("", "")
            }
            "apis.zhibo.orgadmin.validation.service.expired" -> {
                LiveToastUtil.showLongToast(context, R.string.room_service_invalid_live_pull_yxtsdk)
                viewListener.gotoLogin("", "")
            }
        }
    }

    /**
     * Used for the first status checks. A status of 2 stops polling and joins again, so the fresh
     * join response goes back through checkJoinStatus. Any other value starts polling, or leaves a
     * running poll in place.
     */
    private fun applyStatus(status: Int) {
        if (status != 2) {
            startPolling(true)
        } else {
            stopPolling()
            joinByQueue(true)
        }
    }

    /**
     * Statuses 0 and 2 stop polling; 1 and 3 leave it running. Any other value is ignored.
     */
    private fun handleStatusChange(status: Int) {
        when (status) {
            0 -> {
                stopPolling()
                viewListener.onSessionCompleted()
            }
            1, 3 -> {
                viewListener.onSessionPaused()
            }
            2 -> {
                stopPolling()
                viewListener.onSessionLiving()
            }
        }
    }

    // 每5秒轮询一次直播状态
    private fun startPolling(isFirst: Boolean) {
        // After destroy, or while a timer exists, this returns at once.
        if (timer != null || destroyed) return
        timer = Timer()
        val task = StatusPollTask(isFirst)
        // The first run happens immediately, with delay 0, and then every 5000 ms at a fixed rate.
        timer?.scheduleAtFixedRate(task, 0, 5_000L)
    }

    private fun stopPolling() {
        timer?.cancel()
        timer = null
    }

    /**
     * Timer runs its tasks on a background thread, so each tick posts the status request to the UI
     * thread. That way callbacks and view calls happen there.
     */
    private inner class StatusPollTask(private val isFirst: Boolean) : TimerTask() {
        override fun run() {
            UiThreadHelper.post(Runnable { fetchLiveStatus(isFirst) })
        }
    }

    fun stopTimer() {
        stopPolling()
    }

    /**
     * Makes the next onResume or onStart poll the server instead of reusing the last pushed
     * status.
     */
    fun clearRoomStatusInfo() {
        roomStatusInfo = null
    }

    fun onResume() {
        if (roomStatusInfo == null) {
            startPolling(false)
        } else {
            applyStatusToRoomDetail()
            handleStatusChange(StatusCodeMapper.mapStatus(roomStatusInfo!!.status))
        }
    }

    /**
     * The cached status is applied to roomDetail at once, but the view callback waits 3000 ms. The
     * check is then repeated, because clearRoomStatusInfo may have run in the meantime; in that
     * case polling starts instead.
     */
    fun onStart() {
        if (roomStatusInfo == null) {
            startPolling(false)
        } else {
            applyStatusToRoomDetail()
            UiThreadHelper.postDelayed(object : Runnable {
                override fun run() {
                    if (roomStatusInfo != null) {
                        handleStatusChange(StatusCodeMapper.mapStatus(roomStatusInfo!!.status))
                    } else {
                        startPolling(false)
                    }
                }
            }, 3_000L)
        }
    }

    /**
     * This switches on the raw pushed status, not on the StatusCodeMapper value. A status of 1
     * patches the detail and calls replay after 8000 ms, but only if a room was published. A
     * status of 3 completes the session only when the player is not playing. Other values are
     * ignored.
     */
    private fun handleStatusUpdate() {
        if (roomStatusInfo == null) return
        when (roomStatusInfo!!.status) {
            1 -> {
                if (roomDetail != null) {
                    applyStatusToRoomDetail()
                    UiThreadHelper.postDelayed(object : Runnable {
                        override fun run() {
                            viewListener.replay()
                        }
                    }, 8_000L)
                }
            }
            3 -> {
                if (!viewListener.isPlayerPlaying()) {
                    stopPolling()
                    viewListener.onSessionCompleted()
                }
            }
        }
    }

    /**
     * Copies host, session, orientation and the mapped stream status from the last push. It does
     * nothing if either object is null.
     */
    private fun applyStatusToRoomDetail() {
        if (roomStatusInfo == null || roomDetail == null) return
        roomDetail!!.hostId = roomStatusInfo!!.hostId
        roomDetail!!.sessionId = roomStatusInfo!!.sessionId
        roomDetail!!.landscape = roomStatusInfo!!.landscape
        roomDetail!!.streamStatus = StatusCodeMapper.mapStatus(roomStatusInfo!!.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RoomStatusEvent) {
        // The stored status is kept for the next onResume or onStart, even when handleStatusUpdate
        // ignores it.
        roomStatusInfo = event.data
        handleStatusUpdate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataEvent) {
        val pushEvent = event.data
        val sessionId = pushEvent.sessionId
        val pushType = pushEvent.pushType
        val hostId = pushEvent.hostId
        val isForceSwitch = pushEvent.isForceSwitch
        LiveLog.d("test", "onPushModeUpdateEvent: " + GSONUtil.toString(pushEvent) + " ")
        // Since && binds tighter than ||, a forced switch always passes. Otherwise both sessionId
        // and pushType must be non-empty.
        if (isForceSwitch || !LiveStringUtil.isEmpty(sessionId) && !LiveStringUtil.isEmpty(pushType)) {
            if (LiveStringUtil.equals(
                    roomDetail?.sessionId,
                    sessionId
                ) || isForceSwitch
            ) {
                // A pushType of 2 is passed as true. pushType is later also stored as
                // roomDetail.landscape.
                viewListener.showSwitchPushView(LiveNumberUtil.getInt(pushType) == 2)
                UiThreadHelper.postDelayed(object : Runnable {
                    override fun run() {
                        if (roomDetail != null) {
                            roomDetail!!.landscape = LiveNumberUtil.getInt(pushType)
                            roomDetail!!.hostId = hostId
                            // roomDetail is the object taken from liveJoinInfo.room, so while
                            // liveJoinInfo has not been replaced, this makes checkJoinStatus reach
                            // onSessionInit with no network call. With no detail, a full join runs
                            // instead.
                            roomDetail!!.streamStatus = 2
                            checkJoinStatus(true)
                        } else {
                            joinByQueue(true)
                        }
                    }
                }, 8_000L)
            }
        }
    }
}
