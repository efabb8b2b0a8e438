/*
 * Connects the shared GiftBoardManager to one live room. initWithRoom stores the room, sets up the
 * board, loads the gift list once and registers listeners: a finished send posts the gift, and a
 * bind click starts phone or WeChat binding. The balance lives on the shared live user. After each
 * gift or bind reward it is copied to the board and to the room detail. WeChat binding runs
 * authorization and then a bind request, while phone binding is handed to the view and its reward
 * arrives through handleMobileBindResult. postGift needs the session and host ids of the room
 * stored by initWithRoom.
 */
package com.zalterix.sdk.live.pull.presenter

import android.content.Context
import android.content.Intent
import com.zalterix.sdk.live.chat.controller.GiftBoardContract
import com.zalterix.sdk.live.chat.controller.GiftBoardManager
import com.zalterix.sdk.live.chat.model.GiftModel
import com.zalterix.sdk.live.chat.util.LiveSendMessageHelper
import com.zalterix.sdk.live.lib.action.LivePullAction
import com.zalterix.sdk.live.lib.business.bean.WXLoginInfo
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.task.UiThreadHelper
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.CommonUtil
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.lib.utils.LiveToastUtil
import com.zalterix.sdk.live.lib.utils.LogUploader
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.bean.GiftEntity
import com.zalterix.sdk.live.pull.bean.LiveRoomDetail
import com.zalterix.sdk.live.pull.bean.jsonBean.BindResponse
import com.zalterix.sdk.live.pull.http.ErrorKeyParser
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import com.zalterix.sdk.live.pull.manager.WXLoginManager

class GiftBindPresenter(private val context: Context, private val viewListener: BindView2) : IPresenter {


    /**
     * Set by initWithRoom. It supplies the session and host ids for gift posts and receives each
     * new balance through updateRoomUserPoint.
     */
    private var roomDetail: LiveRoomDetail? = null

    fun initWithRoom(roomDetail: LiveRoomDetail) {
        this.roomDetail = roomDetail
        GiftBoardManager.getInstance().setShowWechat(true)
        GiftBoardManager.getInstance().setShowPhone(true)
        GiftBoardManager.getInstance().setBindData(0, 0)

        loadGiftList()

        GiftBoardManager.getInstance().setOnStateListener(object : GiftBoardContract.OnStateListener {
            override fun onSendBegin(giftId: String) {}

            override fun onSendComplete(giftModel: GiftModel, count: Int) {
                // The request and its board updates are started through UiThreadHelper. A count of
                // zero or less sends nothing.
                UiThreadHelper.post {
                    if (count > 0) {
                        postGift(giftModel, count)
                    }
                }
            }
        })

        GiftBoardManager.getInstance().setOnBindClickListener(object : GiftBoardContract.OnBindClickListener {

            override fun onBindClick(clickType: Int) {
                // Click type 2 goes to phone binding and 1 goes to WeChat authorization; any other
                // value is ignored.
                if (clickType == 2) {
                    onBindPhoneClick()

                } else if (clickType == 1) {
                    loginWechat()

                }
            }
        })
    }

    private fun loadGiftList() {
        // When the board already holds gifts, no request is made, so the list is fetched at most
        // once while data is present.
        if (GiftBoardManager.getInstance().hasData()) {
            return
        }
        HttpAPI.getInstance().getGiftList(GiftListCallback())
    }

    private fun postGift(giftModel: GiftModel, count: Int) {
        // Both the session id and the host id must be non-empty; otherwise no request is sent.
        if (LiveStringUtil.isEmpty(roomDetail?.getSessionId()) || LiveStringUtil.isEmpty(roomDetail?.getHostId())) {
            return
        }
        val liveUser = LiveInfoManager.getInstance().liveUser
        HttpAPI.getInstance().postGift(
            roomDetail!!.getSessionId(),
            liveUser.userId,
            roomDetail!!.getHostId(),
            giftModel.pid,
            count,
            object : AsyncCallback() {

                override fun onSuccess(responseString: String) {
                    // The cost is the unit point times the count. For example, point 10 and count
                    // 3 on a balance of 100 gives 70, which is written to the user, the room and
                    // the board.
                    val alterGiven = giftModel.point * count
                    val newPoints = liveUser.userPoints - alterGiven
                    liveUser.userPoints = newPoints
                    updateRoomUserPoint(newPoints)
                    GiftBoardManager.getInstance().updatePoints(newPoints)

                    // 弹幕一条礼物消息
                    LiveSendMessageHelper.sendGiftMessage(giftModel, count)
                }

                override fun onFailure(statusCode: Int, responseString: String) {
                    LiveToastUtil.showShortToast(context, R.string.gift_send_failure_tip_live_pull_yxtsdk)

                    // 重置礼物面板的积分，因为礼物面板因为发起打赏进行了本地积分的操作
                    GiftBoardManager.getInstance().updatePoints(liveUser.userPoints)
                }
            })
    }

    /**
     * 绑定手机
     */
    private fun onBindPhoneClick() {
        viewListener.bindPhone()
    }

    /**
     * 微信授权
     */
    private fun loginWechat() {
        // Every listener callback hides this loading state before doing anything else.
        viewListener.showLoading()
        WXLoginManager.login(object : WXLoginManager.WXLoginListener {

            override fun onResult(isAuthorizeSuccess: Boolean, loginResultInfo: WXLoginInfo?) {
                viewListener.hideLoading()
                // Authorization counts only when it succeeded and returned info. That info is
                // stored on the live user before its unionId is sent to bind.
                if (isAuthorizeSuccess && loginResultInfo != null) {
                    LiveInfoManager.getInstance().liveUser.wxLoginInfo = loginResultInfo
                    bindWechat(loginResultInfo.unionId)
                } else {
                    // 发送微信授权失败
                    LiveToastUtil.showLongToast(context, R.string.wx_login_errcode_live_pull_yxtsdk)
                }
            }

            override fun onWXNotInstalled() {
                viewListener.hideLoading()
                LiveToastUtil.showLongToast(context, R.string.wx_uninstalled_live_pull_yxtsdk)
            }
        })
    }

    /**
     * 微信绑定
     *
     * @param wxCode 微信 unionId
     */
    private fun bindWechat(wxCode: String) {
        val liveUser = LiveInfoManager.getInstance().liveUser
        HttpAPI.getInstance().postBindWechat(liveUser.userId, wxCode, object : AsyncCallback() {
            public override fun onStart() {
                viewListener.showLoading()
            }

            public override fun onFinish() {
                viewListener.hideLoading()
            }

            public override fun onFailure(statusCode: Int, responseString: String) {
                // Only the error key "apis.zhibo.binding.weixin.exist" selects the already-bound
                // message; every other failure shows the generic bind error, both in a confirm
                // dialog.
                val errorText = if (LiveStringUtil.equals(
                        ErrorKeyParser.parseErrorKey(responseString),
                        "apis.zhibo.binding.weixin.exist"
                    )
                ) {
                    R.string.bind_wechat_exist_tip_live_pull_yxtsdk
                } else {
                    R.string.bind_wechat_error_tip_live_pull_yxtsdk
                }
                viewListener.showConfirmDialog(errorText)
            }

            public override fun onSuccess(responseString: String) {
                LiveToastUtil.showShortToast(context, R.string.bind_wechat_success_tip_live_pull_yxtsdk)
                val response = GSONUtil.getResponse(responseString, BindResponse::class.java)
                // The reward comes from the response's largessPoint, or from the board's
                // givenPoint when parsing yields null.
                val bindPoint = if (response != null)
                    response.largessPoint
                else
                    GiftBoardManager.getInstance().givenPoint
                addGivenPoints(bindPoint)

                LogUploader.logInfoUp(LivePullAction.WECHAT_BIND)
            }
        })
    }

    /**
     * The GIVEN_POINTS extra wins when present, even if it is zero. Without the extra, or with a
     * null intent, the board's givenPoint is used. The phone bind is logged whatever the reward.
     */
    fun handleMobileBindResult(intent: Intent?) {
        val bindPoint: Int
        if (intent != null && intent.hasExtra("GIVEN_POINTS")) {
            bindPoint = intent.getIntExtra("GIVEN_POINTS", 0)
        } else {
            bindPoint = GiftBoardManager.getInstance().givenPoint
        }
        addGivenPoints(bindPoint)
        LogUploader.logInfoUp(LivePullAction.MOBILE_BIND)
    }

    /**
     * A reward of zero or less leaves every balance unchanged, but the bind view is hidden in
     * every case. For example, a balance of 50 with points 20 becomes 70 on the user, the board
     * and the room.
     */
    fun addGivenPoints(points: Int) {
        if (points > 0) {
            val liveUser = LiveInfoManager.getInstance().liveUser
            val newPoints = liveUser.userPoints + points
            liveUser.userPoints = newPoints

            GiftBoardManager.getInstance().updatePoints(newPoints)

            updateRoomUserPoint(newPoints)
        }

        GiftBoardManager.getInstance().hideBindView()
    }

    /**
     * Does nothing until initWithRoom has stored a room.
     */
    private fun updateRoomUserPoint(userPoint: Int) {
        if (roomDetail != null) {
            roomDetail!!.setUserPoint(userPoint)
        }
    }

    override fun onDestroy() {

    }

    /**
     * Fills the shared board only when the parsed entity exists and its data passes
     * CommonUtil.isValid. A failure is only logged.
     */
    class GiftListCallback internal constructor() : AsyncCallback() {

        override fun onSuccess(responseString: String) {
            val giftEntity = GSONUtil.getResponse(responseString, GiftEntity::class.java)
            if (giftEntity != null && CommonUtil.isValid(giftEntity.datas)) {
                GiftBoardManager.getInstance().setData(giftEntity.datas)
            }
        }

        override fun onFailure(statusCode: Int, responseString: String) {
            LiveLog.d("test", "getGiftList error: $responseString")
        }
    }

    /**
     * Implemented by the host view. bindPhone is the only step of phone binding done here; the
     * reward is applied later through handleMobileBindResult.
     */
    interface BindView2 {

        fun showConfirmDialog(resId: Int)

        fun showLoading()

        fun bindPhone()

        fun hideLoading()
    }
}
