/*
 * Builds the web player URL for a bound room and decides which screen to open. bindRoomAndUser
 * must run before start. If no access token is stored, start first syncs the user to get one,
 * writing it back to the shared LiveUser. It then loads the URL for the test or release
 * environment. doOpen parses an optional JSON parameter and routes to a user check, a user-info
 * pre-collect flow or the live pull screen. Every view call is skipped while listener is null.
 */
package com.zalterix.sdk.live.pull.presenter

import android.text.TextUtils
import com.zalterix.sdk.live.lib.business.bean.LiveRoom
import com.zalterix.sdk.live.lib.business.bean.LiveUser
import com.zalterix.sdk.live.lib.business.bean.PhoneUser
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.pull.LivePullHttpConfig
import com.zalterix.sdk.live.pull.bean.LiveOpenParam
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager

class PlayUrlPresenter(var listener: PlayView?) {

    //直播间ID
    private var roomId: String? = null

    //直播间AccessToken
    private var zhiboToken: String? = null

    /**
     * When this is non-empty, the user sync looks the user up by this code instead of userId.
     */
    private var ljCode: String? = null

    //用户ID
    private var userId: String? = null

    //用户头像
    private var userAvatar: String? = null

    //用户昵称
    private var userName: String? = null

    //正式环境播放地址
    private val releasePlayUrlPrefix = "https://view.live-play.example/apps/play/#/init?roomId="

    //测试环境播放地址
    private val testPlayUrlPrefix = "https://live.test-play.example/apps/play/#/init?roomId="

    private val sdkUrlSuffix = "&isSDK=1"

    fun bindRoomAndUser(liveRoom: LiveRoom, liveUser: LiveUser) {
        roomId = liveRoom.roomId
        ljCode = liveRoom.ljCode
        userId = liveUser.userId
        userAvatar = liveUser.userAvatar
        userName = liveUser.userName
        zhiboToken = liveUser.zhiboToken
    }

    /**
     * A null or empty token triggers a sync first. Either way, loadPlayUrl is called in the end.
     */
    fun start() {
        if (TextUtils.isEmpty(zhiboToken)) {
            syncUserInfo()
        } else {
            loadPlayUrl()
        }
    }

    private fun syncUserInfo() {
        val callback: AsyncCallback = object : AsyncCallback() {
            override fun onStart() {
                listener?.showLoading()
            }

            override fun onFinish() {
                listener?.hideLoading()
            }

            // A failed sync still loads the player URL, without a new token.
            override fun onFailure(statusCode: Int, responseString: String) {
                loadPlayUrl()
            }

            override fun onSuccess(responseString: String) {
                val phoneUser: PhoneUser? = GSONUtil.getResponse(responseString, PhoneUser::class.java)
                if (phoneUser != null) {
                    zhiboToken = phoneUser.zhiboToken
                    // Written back to the shared LiveUser so later readers get the token. If no
                    // LiveUser is held, only this presenter keeps it.
                    LiveInfoManager.getInstance().liveUser?.zhiboToken = zhiboToken
                }
                loadPlayUrl()
            }
        }
        if (TextUtils.isEmpty(ljCode)) {
            HttpAPI.getInstance().syncUserInfoByUser(userId, userName, userAvatar, callback)
        } else {
            HttpAPI.getInstance().syncUserInfoByLjCode(ljCode, userName, userAvatar, callback)
        }
    }

    /**
     * For a roomId of r1, the result is the environment prefix, then r1, then &isSDK=1. A null
     * roomId is written into the URL as the text null, by Kotlin string concatenation.
     */
    private fun loadPlayUrl() {
        val playUrl: String?
        playUrl = if (LivePullHttpConfig.getInstance().isTestEnvironment) {
            testPlayUrlPrefix + roomId + sdkUrlSuffix
        } else {
            releasePlayUrlPrefix + roomId + sdkUrlSuffix
        }
        listener?.loadUrl(playUrl)
    }

    /**
     * True only when needCheckUser is explicitly true. Null and false both give false.
     */
    private fun needsUserCheck(param: LiveOpenParam?): Boolean =
        param != null && param.needCheckUser != null && param.needCheckUser == true

    /**
     * A null parameter goes straight to live pull. Otherwise the user check takes priority, then
     * the pre-collect check, and live pull comes last.
     */
    fun doOpen(param: String?) {
        if (param != null) {
            LiveLog.d("waiting", "doOpen: param=" + param)
            val liveOpenParam = GSONUtil.getResponse(param, LiveOpenParam::class.java)
            if (needsUserCheck(liveOpenParam)) {
                // The parsed value cannot be null here, because needsUserCheck is true only for a
                // non-null parameter.
                listener?.routeToUserInfoCheck(liveOpenParam!!)
                return
            }
            if (UserInfoPreCollectPresenter.needsCollectUserInfo(liveOpenParam)) {
                listener?.showLoading()
                UserInfoPreCollectPresenter.autoCollect(object : UserInfoPreCollectPresenter.AutoCollectCallback {
                    override fun onHistoryFound() {
                        listener?.hideLoading()
                        listener?.routeToLivePull()
                    }

                    override fun onNoHistory() {
                        listener?.hideLoading()
                        listener?.routeToUserInfoPreCollect()
                    }

                    // An id of 0 or less hides the loading view and shows nothing. No route is
                    // taken after an error.
                    override fun onError(errorStringResId: Int) {
                        listener?.hideLoading()
                        if (errorStringResId > 0) {
                            listener?.showShortToast(errorStringResId)
                        }
                    }
                })
            } else {
                listener?.routeToLivePull()
            }
        } else {
            listener?.routeToLivePull()
        }
    }

    interface PlayView {
        fun loadUrl(url: String)

        fun showShortToast(resID: Int)

        fun showLoading()

        fun hideLoading()

        fun routeToLivePull()

        fun routeToUserInfoPreCollect()

        fun routeToUserInfoCheck(param: LiveOpenParam)
    }
}
