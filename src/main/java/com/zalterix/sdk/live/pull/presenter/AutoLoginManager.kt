/*
 * Persists a login record as JSON in preferences and uses it to restore the user later.
 * saveLoginInfo writes the record with the current time, and isLoginValid checks its age against a
 * 30-day limit. autoLogin fetches fresh user data by the saved id. AutoLoginCallback converts the
 * response into a LiveUser, stores it in LiveInfoManager, and forwards each stage to the caller's
 * optional callback.
 */
package com.zalterix.sdk.live.pull.presenter

import android.text.TextUtils
import com.zalterix.sdk.live.lib.business.bean.LiveUser
import com.zalterix.sdk.live.lib.business.bean.PhoneUser
import com.zalterix.sdk.live.lib.business.bean.WXLoginInfo
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.lib.utils.LivePrefManager
import com.zalterix.sdk.live.pull.bean.login.AutoLoginInfo
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager

object AutoLoginManager {

    private var userInfoKey = "key_user_info"

    /**
     * 30 days in milliseconds, 2,592,000,000; the 30L keeps the product a Long, since it exceeds
     * Int's maximum of 2,147,483,647.
     */
    private var expireMillis = 30L * 24 * 60 * 60 * 1000

    /**
     * Age is measured from the time saved by the latest saveLoginInfo call; when no record parses,
     * the result is false.
     */
    val isLoginValid: Boolean
        get() {
            val loginInfo = GSONUtil.getResponse(LivePrefManager.getInstance().getPreference(userInfoKey), AutoLoginInfo::class.java)
            if (loginInfo == null) {
                return false
            }
            val curTime = System.currentTimeMillis()
            return curTime - loginInfo.firstLoginTime < expireMillis
        }

    /**
     * With no stored record, no request is made and the callback receives no calls. Expiry is not
     * checked here, so callers must consult isLoginValid themselves.
     */
    fun autoLogin(callback: LoginCallback?) {
        val loginInfo = GSONUtil.getResponse(LivePrefManager.getInstance().getPreference(userInfoKey), AutoLoginInfo::class.java)
        if (loginInfo != null) {
            HttpAPI.getInstance().syncUserInfoByID(loginInfo.userID, AutoLoginCallback(callback, loginInfo))
        }
    }

    /**
     * Every call overwrites the record and restarts the 30-day window.
     */
    fun saveLoginInfo(liveUser: LiveUser, wxLoginInfo: WXLoginInfo?, phoneUser: PhoneUser?) {
        val userID = liveUser.userId
        val loginTime = System.currentTimeMillis()
        val loginInfo = AutoLoginInfo(userID, loginTime, wxLoginInfo, phoneUser)
        LivePrefManager.getInstance().setPreference(userInfoKey, GSONUtil.toString(loginInfo))
    }

    fun clearLoginInfo() {
        LivePrefManager.getInstance().setPreference(userInfoKey, "")
    }


    class AutoLoginCallback(private val callback: LoginCallback?, private val loginInfo: AutoLoginInfo) : AsyncCallback() {
        override fun onStart() {
            if (callback != null) {
                callback.onStart()
            }
        }

        override fun onFailure(statusCode: Int, responseString: String) {
            if (callback != null) {
                callback.onFailure(statusCode, responseString)
            }
        }

        override fun onFinish() {
            if (callback != null) {
                callback.onFinish()
            }
        }

        override fun onSuccess(responseString: String) {
            val phoneUser = GSONUtil.getResponse(responseString, PhoneUser::class.java)
            // A response that does not parse, or that lacks a userId, is reported as a failure
            // with status -1 and an empty body.
            if (phoneUser == null || TextUtils.isEmpty(phoneUser.userId)) {
                if (callback != null) {
                    callback.onFailure(-1, "")
                }
                return
            }
            val user = LiveUser()
            user.userId = phoneUser.userId
            user.userName = phoneUser.nickName
            user.userAvatar = phoneUser.avatarUrl
            user.zhiboToken = phoneUser.zhiboToken
            user.isLjLiveUser = true
            // The user type follows the stored record: a saved phone record gives type 3 with the
            // fetched PhoneUser; otherwise the type is 2 with the saved wxInfo.
            if (loginInfo.phoneInfo != null) {
                user.userType = 3
                user.phoneUser = phoneUser
            } else {
                user.userType = 2
                user.wxLoginInfo = loginInfo.wxInfo
            }
            // The global user is replaced before the caller's onSuccess runs, so the callback can
            // read it from LiveInfoManager.
            LiveInfoManager.getInstance().liveUser = user
            if (callback != null) {
                callback.onSuccess(user)
            }
        }
    }

    interface LoginCallback {
        fun onStart()
        fun onSuccess(liveUser: LiveUser)
        fun onFailure(statusCode: Int, responseString: String)
        fun onFinish()
    }
}
