/*
 * Drives the sign-in check screen. parseIntent reads the open parameters, and checkUserInfo sends
 * the room id, name and password to the server. On success, routeAfterCheck either goes straight
 * to the live pull screen or asks UserInfoPreCollectPresenter to look for earlier collected info
 * and routes by its answer. The view is a nullable field that detachView clears, so responses that
 * arrive after detach update nothing. parseIntent should run before checkUserInfo; otherwise
 * openParam is still null when the collection decision is made.
 */
package com.zalterix.sdk.live.pull.presenter

import android.content.Intent
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.utils.CommonUtil
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.pull.bean.LiveOpenParam
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager

/**
 * 功能描述:签到模式检测 Presenter
 *
 */
class UserInfoCheckPresenter(view: UserInfoCheckView?) {
    var view: UserInfoCheckView? = view
        private set

    private var openParam: com.zalterix.sdk.live.pull.bean.LiveOpenParam? = null

    /**
     * 解析 Intent，只提取 openParam，roomId 从 LiveInfoManager 获取
     */
    fun parseIntent(intent: Intent?) {
        intent?.let {
            // The extra holds the open parameters as JSON. If it is missing or fails isValid,
            // openParam keeps its previous value.
            val openParamStr = it.getStringExtra("extra_open_param")
            if (CommonUtil.isValid(openParamStr)) {
                openParam = GSONUtil.getResponse(openParamStr, LiveOpenParam::class.java)
            }
        }
    }

    interface UserInfoCheckView {
        fun showLoading()
        fun hideLoading()
        fun showShortToast(resID: Int)
        fun showCheckFailed()
        fun routeToLivePull()
        fun routeToUserInfoPreCollect()
    }

    fun detachView() {
        this.view = null
    }

    /**
     * 校验签到信息
     * 校验成功后判断是否需要自动采集，不需要采集则跳转直播
     */
    fun checkUserInfo(name: String, pwd: String) {
        // With no current room the call returns silently: no request is sent, no loading shows and
        // the view gets no callback.
        val liveRoom = LiveInfoManager.getInstance().liveRoom ?: return

        HttpAPI.getInstance().checkUserInfo(liveRoom.roomId, name, pwd, object : AsyncCallback() {

            override fun onStart() {
                view?.showLoading()
            }

            // Every HTTP failure shows the same check-failed state; the status code and body are
            // not inspected.
            override fun onFailure(statusCode: Int, responseString: String) {
                view?.hideLoading()
                view?.showCheckFailed()
            }

            // Success is decided by which callback fires; the response body is not parsed.
            override fun onSuccess(responseString: String) {
                view?.hideLoading()
                routeAfterCheck()
            }
        })
    }

    private fun routeAfterCheck() {
        // The loading indicator stays on until autoCollect answers through one of the three
        // callbacks below.
        if (UserInfoPreCollectPresenter.needsCollectUserInfo(openParam)) {
            view?.showLoading()
            UserInfoPreCollectPresenter.autoCollect(object : UserInfoPreCollectPresenter.AutoCollectCallback {

                override fun onHistoryFound() {
                    view?.hideLoading()
                    view?.routeToLivePull()
                }

                override fun onNoHistory() {
                    view?.hideLoading()
                    view?.routeToUserInfoPreCollect()
                }

                // A toastResId of zero or below only hides the loading indicator, which leaves the
                // user on this screen with no message.
                override fun onError(toastResId: Int) {
                    view?.hideLoading()
                    if (toastResId > 0) {
                        view?.showShortToast(toastResId)
                    }
                }
            })
        } else {
            view?.routeToLivePull()
        }
    }

    companion object
}
