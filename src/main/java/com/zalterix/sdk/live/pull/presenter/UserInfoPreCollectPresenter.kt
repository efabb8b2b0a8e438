/*
 * Drives the viewer-info form shown before a live stream starts. The companion decides whether
 * collection is needed and loads the form template, whose pid and key-sorted field list are then
 * shared by every presenter instance. It also runs auto-collection: it looks up earlier answers
 * and resubmits the ones that match the template. Template loading and submission need a session
 * id, so a missing one is fetched first and the step is retried. Instance methods load earlier
 * answers for prefilling, cache the area list for the picker and submit the typed answers.
 */
package com.zalterix.sdk.live.pull.presenter

import com.zalterix.sdk.live.lib.business.bean.LiveRoom
import com.zalterix.sdk.live.lib.business.bean.LiveUser
import com.zalterix.sdk.live.lib.business.http.LibHttpAPi
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.utils.CommonUtil
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.bean.LiveOpenParam
import com.zalterix.sdk.live.pull.bean.jsonBean.AreaResult
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveSessionInfo
import com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect.UserInfoCollectBean
import com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect.UserInfoCollectHistoryResult
import com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect.UserInfoCollectTemplate
import com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect.UserInfoCollectTemplateResult
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.CollectFieldHelper
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import com.zalterix.sdk.ui.pickerview.bean.Children
import java.util.Collections

/**
 * Holds per-screen state (view, typed answers, cached areas); the template itself lives in the
 * companion, so submitPlayerInfo fails until a template load has succeeded somewhere.
 */
class UserInfoPreCollectPresenter(view: CollectView?) {

    /**
     * Every callback reaches the view through a safe call, so responses arriving after detachView
     * are dropped quietly.
     */
    var view: CollectView? = view
        private set

    /**
     * Answers keyed by template field key; putting the same key again overwrites, and insertion
     * order is kept in the submitted map.
     */
    private val playerInfo: MutableMap<String, String> = LinkedHashMap<String, String>()
    /**
     * Stays null until the first successful area fetch, after which pickArea reuses it without a
     * request.
     */
    private var areaList: ArrayList<Children>? = null

    interface CollectView {

        /**
         * Receives the shared template's fields, already sorted by index, or null when no template
         * has loaded.
         */
        fun adjustItemView(datas: ArrayList<UserInfoCollectBean>?)

        fun showLoading()

        fun hideLoading()

        fun onSubmitSuccess()

        fun onSubmitFailure()

        /**
         * Receives the earlier answers as a raw map parsed from JSON, with keys as field keys.
         */
        fun showHistoryInfo(info: HashMap<*, *>)

        fun onFetchAreaFailure()

        fun showPickAreaView(title: String?, areaList: ArrayList<Children>?)
    }

    /**
     * Passes null to the view until TemplateLoadCallback has stored a template with non-empty
     * datas.
     */
    fun adjustItemView() {
        view?.adjustItemView(template?.datas)
    }

    /**
     * Needs a room with a valid roomId and a user with a valid token; otherwise nothing is
     * requested and the view gets no callback. Unlike the auto-collect path it sends null as the
     * session id, and HTTP failures are not handled.
     */
    fun loadHistoryInfo() {
        val liveUser = LiveInfoManager.getInstance().getLiveUser()
        val liveRoom = LiveInfoManager.getInstance().getLiveRoom()
        if (liveRoom != null && liveUser != null) {
            if (CommonUtil.isValid(liveRoom.roomId) && CommonUtil.isValid(liveUser.zhiboToken)) {
                HttpAPI.getInstance().getHistoryCollectPlayerInfo(
                    liveUser.userId,
                    liveUser.zhiboToken, null,
                    object : AsyncCallback() {
                        override fun onSuccess(responseString: String?) {
                            // A null body is ignored instead of reported.
                            if (responseString == null) return
                            val result = GSONUtil.getResponse(
                                responseString,
                                UserInfoCollectHistoryResult::class.java
                            )
                            if (result != null && CommonUtil.isValid(result.feedbackContent)) {
                                // feedbackContent is itself a JSON string, so the answers are
                                // parsed a second time into a map.
                                val `object` = GSONUtil.getResponse(
                                    result.feedbackContent,
                                    HashMap::class.java
                                )
                                if (`object` != null) {
                                    view?.showHistoryInfo(`object`)
                                }
                            }
                        }
                    })
                return
            }
        }
    }

    /**
     * Call once per field before submitPlayerInfo; the map is sent as a whole.
     */
    fun putPlayerInfo(index: String, value: String) {
        playerInfo.put(index, value)
    }

    fun submitPlayerInfo() {
        // The submit request needs templateResult's pid, so without a loaded template it fails at
        // once.
        if (templateResult == null) {
            view?.onSubmitFailure()
            return
        }
        val liveRoom = LiveInfoManager.getInstance().getLiveRoom()
        val liveUser = LiveInfoManager.getInstance().getLiveUser()
        if (liveUser != null && CommonUtil.isValid(liveUser.zhiboToken) && liveRoom != null) {
            // With no session id, one is fetched and the whole method runs again.
            // SessionInfoCallback reports success only after storing a valid id on the room, so
            // the rerun normally takes the submit branch.
            if (!CommonUtil.isValid(liveRoom.sessionId)) {
                fetchSessionInfo(object : TemplateCallback {
                    override fun onFailure() {
                        view?.onSubmitFailure()
                    }

                    override fun onSuccess() {
                        submitPlayerInfo()
                    }
                })
                return
            }
            // Request body: userId, userName, then the collected answers as a nested map.
            val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            params.put("userId", liveUser.userId)
            params.put("userName", liveUser.userName)
            params.put("playerInfo", playerInfo)
            // Loading is shown only for this request, not during a preceding session fetch.
            HttpAPI.getInstance().submitCollectPlayerInfo(
                liveRoom.sessionId,
                templateResult?.pid,
                liveUser.zhiboToken,
                params,
                object : AsyncCallback() {
                    override fun onStart() {
                        view?.showLoading()
                    }

                    override fun onFinish() {
                        view?.hideLoading()
                    }

                    override fun onFailure(statusCode: Int, responseString: String?) {
                        view?.onSubmitFailure()
                    }

                    override fun onSuccess(responseString: String?) {
                        view?.onSubmitSuccess()
                    }
                })
            return
        }
        // Reached when the user, its token or the room is missing.
        view?.onSubmitFailure()
    }

    /**
     * Shows the cached list at once when it is valid; otherwise fetches, converts and caches it
     * before showing the picker.
     */
    fun pickArea(title: String) {
        if (CommonUtil.isValid(areaList)) {
            view?.showPickAreaView(title, areaList)
            return
        }
        LibHttpAPi.getInstance().getAreas(object : AsyncCallback() {
            override fun onStart() {
                view?.showLoading()
            }

            override fun onFinish() {
                view?.hideLoading()
            }

            override fun onFailure(statusCode: Int, responseString: String) {
                view?.onFetchAreaFailure()
            }

            override fun onSuccess(responseString: String) {
                // An empty body or an unparsable or empty result ends with only hideLoading, with
                // neither the picker nor onFetchAreaFailure.
                if (!CommonUtil.isValid(responseString)) return
                val result = GSONUtil.getResponse(
                    responseString,
                    AreaResult::class.java
                )
                if (result != null && CommonUtil.isValid(result.datas)) {
                    areaList = CollectFieldHelper.toChildrenList(result.datas)
                    view?.showPickAreaView(title, areaList)
                }
            }
        })
    }

    fun detachView() {
        // Releases the view; call it when the screen goes away so pending callbacks stop touching
        // it.
        view = null
    }

    /**
     * Internal continuation used to chain the session fetch, template load and retries.
     */
    private interface TemplateCallback {
        fun onSuccess()

        fun onFailure()
    }

    interface AutoCollectCallback {
        /**
         * Receives a string resource id describing the error, not an error code.
         */
        fun onError(i: Int)

        fun onHistoryFound()

        fun onNoHistory()
    }

    /**
     * State here is static and shared by every presenter, and the last successful template load
     * wins.
     */
    companion object Helper {

        val tag = UserInfoPreCollectPresenter::class.java.simpleName

        //当前采集信息的模板
        private var templateResult: UserInfoCollectTemplateResult? = null
        /**
         * Parsed from templateResult.notifyContent; its datas list is sorted in place by index.
         */
        private var template: UserInfoCollectTemplate? = null

        //定义模板的所有key常量
        var nameKey = "name"  //姓名 name
            private set
        var sexKey = "sex"    //性别 sex
            private set
        var employeeNoKey = "employeeNo" //工号 employeeNo
            private set
        var departmentKey = "department" //部门 department
            private set
        var companyKey = "company" //公司 company
            private set
        var companyPositionKey = "companyPosition" //所在岗位 companyPosition
            private set
        /**
         * The presence of this key in the template is what allows the province and city pair to be
         * carried over in submitAutoCollectInfo.
         */
        var cityKey = "city" //城市 city
            private set
        /**
         * This key and areaCityKey are only submitted together, never one alone.
         */
        var areaProvinceKey = "areaProvince" //省份
            private set
        var areaCityKey = "areaCity" //城市/区
            private set
        var mobileKey = "mobile" //手机mobile
            private set
        var weixinKey = "weixin" //微信 weixin
            private set
        var emailKey = "email" //邮箱 email
            private set
        var remarkKey = "remark" //备注 remark
            private set
        var other1Key = "other1" //其他1 other1
            private set
        var other2Key = "other2" //其他2 other2
            private set


        //true：开播前需要采集用户信息，false：不需要
        fun needsCollectUserInfo(param: LiveOpenParam?): Boolean {
            //1.先根据接口中是否需要获取信息的参数进行判断
            if (null == param) {
                return false
            }
            // Both a null flag and false mean no collection.
            if (param.needCollectUserInfo==null||!param.needCollectUserInfo!!) {
                return false
            }
            //2.再根据user实例判断
            val liveUser = LiveInfoManager.getInstance().getLiveUser()
            // Collection also requires a logged-in user with a valid token for which isLJUser
            // returns true.
            if (liveUser != null && LiveStringUtil.isValid(liveUser.zhiboToken) && liveUser.isLJUser()) {
                return true
            }
            return false
        }

        /**
         * Flow: validate user and room, make sure a session id exists, load the template, then
         * fetch history. onHistoryFound or onNoHistory is reported before any resubmission.
         */
        fun autoCollect(callback: AutoCollectCallback?) {
            val liveUser = LiveInfoManager.getInstance().getLiveUser()
            val liveRoom = LiveInfoManager.getInstance().getLiveRoom()
            // Missing room or user, or an invalid roomId or token, all give the same template
            // error.
            if (liveRoom == null || liveUser == null || !CommonUtil.isValid(liveRoom.roomId) || !CommonUtil.isValid(
                    liveUser.zhiboToken
                )
            ) {
                LiveLog.v(
                    tag,
                    "auto collect error because liveRoom, liveUser, roomID or ZhiboToken is null"
                )
                callback?.onError(R.string.live_pull_collectuserinfo_templateError)
                return
            }

            //session可能为空，需要提前请求
            if (!CommonUtil.isValid(liveRoom.sessionId)) {
                // Fetches the session id, and on success AutoCollectFallback restarts autoCollect
                // from the top.
                fetchSessionInfo(AutoCollectFallback(callback))
                return
            }

            // Captures the current user and room so the history request uses the session id
            // confirmed above.
            fetchCollectTemplate(HistoryCollectCallback(liveUser, liveRoom, callback))
        }

        private class AutoCollectFallback(private val callback: AutoCollectCallback?) :
            TemplateCallback {

            override fun onFailure() {
                callback?.onError(R.string.live_pull_collectuserinfo_templateError)
            }

            override fun onSuccess() {
                // Re-enters autoCollect, which now finds the session id stored by
                // SessionInfoCallback.
                autoCollect(callback)
            }
        }

        /**
         * Runs only after the template has loaded, so submitAutoCollectInfo can filter against it.
         */
        private class HistoryCollectCallback(
            private val user: LiveUser,
            private val room: LiveRoom,
            private val callback: AutoCollectCallback?
        ) : TemplateCallback {
            override fun onFailure() {
                callback?.onError(R.string.live_pull_collectuserinfo_templateError)
            }

            override fun onSuccess() {
                HttpAPI.getInstance().getHistoryCollectPlayerInfo(
                    user.userId,
                    user.zhiboToken, room.sessionId,
                    object : AsyncCallback() {
                        // A failed history request counts as no history, not as an error.
                        override fun onFailure(statusCode: Int, responseString: String) {
                            callback?.onNoHistory()
                        }

                        override fun onSuccess(responseString: String?) {
                            if (responseString == null) {
                                callback?.onNoHistory()
                                return
                            }
                            val result = GSONUtil.getResponse(
                                responseString,
                                UserInfoCollectHistoryResult::class.java
                            )
                            if (result != null && CommonUtil.isValid(result.feedbackContent)) {
                                // Same two-step parse as loadHistoryInfo, from JSON string to map.
                                val `object` = GSONUtil.getResponse(
                                    result.feedbackContent,
                                    HashMap::class.java
                                ) as HashMap<*, *>?
                                if (`object` != null && `object`.size > 0) {
                                    // Notifies before submitting; the result of the submission is
                                    // never reported to the caller.
                                    callback?.onHistoryFound()
                                    submitAutoCollectInfo(`object`)
                                    return
                                }
                                callback?.onNoHistory()
                                return
                            }
                            callback?.onNoHistory()
                        }
                    })
            }

        }

        /**
         * Without a room or a valid roomId it fails at once with no request.
         */
        private fun fetchSessionInfo(callback: TemplateCallback?) {
            val liveRoom = LiveInfoManager.getInstance().getLiveRoom()
            if (liveRoom != null && CommonUtil.isValid(liveRoom.roomId)) {
                HttpAPI.getInstance().getLiveSessionInfo(
                    liveRoom.roomId,
                    SessionInfoCallback(liveRoom, callback)
                )
                return
            }
            callback?.onFailure()
        }

        /**
         * Sets the session id on the LiveRoom it was given, then notifies.
         */
        private class SessionInfoCallback(
            private val room: LiveRoom,
            private val callback: TemplateCallback?
        ) : AsyncCallback() {

            override fun onSuccess(responseString: String?) {
                if (responseString == null) {
                    notifyFailure()
                    return
                }
                val sessionInfo = GSONUtil.getResponse(responseString, LiveSessionInfo::class.java)
                if (sessionInfo != null && CommonUtil.isValid(sessionInfo.sessionId)) {
                    // Written to the room object and also stored through setLiveRoom, so later
                    // getLiveRoom reads in the retry see the id.
                    room.sessionId = sessionInfo.sessionId
                    //更新LiveRoom的sessionId
                    LiveInfoManager.getInstance().setLiveRoom(room)
                    callback?.onSuccess()
                    return
                }
                notifyFailure()
            }

            override fun onFailure(statusCode: Int, responseString: String?) {
                notifyFailure()
            }

            private fun notifyFailure() {
                callback?.onFailure()
            }
        }

        /**
         * Same user, room and token checks as autoCollect, since it can also be reached through
         * other callbacks.
         */
        private fun fetchCollectTemplate(callback: TemplateCallback?) {
            val liveUser = LiveInfoManager.getInstance().getLiveUser()
            val liveRoom = LiveInfoManager.getInstance().getLiveRoom()
            if (liveRoom != null && liveUser != null && CommonUtil.isValid(liveRoom.roomId) && CommonUtil.isValid(
                    liveUser.zhiboToken
                )
            ) {
                HttpAPI.getInstance().getCollectPlayerInfoTemplate(liveRoom.roomId, liveUser.zhiboToken, TemplateLoadCallback(callback))
                return
            }
            callback?.onFailure()
        }


        /**
         * Parses in two levels: the response into templateResult, then its notifyContent into
         * template. Each is assigned before it is checked, so a failure partway leaves
         * templateResult holding the new value.
         */
        private class TemplateLoadCallback(private val callback: TemplateCallback?) : AsyncCallback() {
             override fun onFailure(statusCode: Int, responseString: String) {
                 callback?.onFailure()
             }

             override fun onSuccess(responseString: String) {
                 if (!CommonUtil.isValid(responseString)) {
                     callback?.onFailure()
                     return
                 }
                 templateResult = GSONUtil.getResponse(responseString, UserInfoCollectTemplateResult::class.java)
                 if (templateResult == null || !CommonUtil.isValid(templateResult?.notifyContent)) {
                     callback?.onFailure()
                     return
                 }
                 template = GSONUtil.getResponse(
                     templateResult?.notifyContent,
                     UserInfoCollectTemplate::class.java
                 )
                 if (template == null || !CommonUtil.isValid(template?.datas)) {
                     callback?.onFailure()
                     return
                 }
                 // Sorts in place by ascending index before signalling success, so adjustItemView
                 // always gets ordered fields.
                 template?.datas?.let {
                     Collections.sort(template?.datas,IndexComparator)
                 }
                 //模板加载完成触发
                 callback?.onSuccess()
             }
         }

        /**
         * Keeps only history keys that appear in the template. For example, history {name,
         * areaProvince, areaCity, weixin} against template keys {name, city} submits name,
         * areaProvince and areaCity. Kept values are cast to String, so a non-string value throws.
         */
        private fun submitAutoCollectInfo(history: HashMap<*, *>) {
            // Returns silently when no template is loaded.
            if (templateResult == null || template == null) {
                return
            }
            val liveRoom = LiveInfoManager.getInstance().getLiveRoom()
            val liveUser = LiveInfoManager.getInstance().getLiveUser()
            // The session id is not checked here; the caller passes through a path that has
            // already fetched it.
            if (liveRoom == null || liveUser == null || !CommonUtil.isValid(liveUser.zhiboToken)) {
                return
            }

            //仅提交相同的字段
            //判断省市区支持!!!
            val indexes: MutableSet<String?> = LinkedHashSet()
            // Collects the template's field keys for the membership checks below.
            if (template?.datas != null) {
                for (bean in template?.datas!!) {
                    indexes.add(bean.key)
                }
            }
            val result: MutableMap<String, String> = LinkedHashMap<String, String>()
            for (key in history.keys) {
                val index = key as String
                if (history[index] == null) {
                    continue
                }
                // Either area key triggers handling of the pair, and writing it twice gives the
                // same result. The pair is kept only if the template has cityKey and both history
                // values are non-null.
                if (index == areaProvinceKey || index == areaCityKey) {
                    if (history.containsKey(areaProvinceKey) && history.containsKey(areaCityKey) && indexes.contains(
                            cityKey
                        )
                    ) {
                        if (history[areaProvinceKey] != null && history[areaCityKey] != null) {
                            result[areaProvinceKey] = history[areaProvinceKey] as String
                            result[areaCityKey] = history[areaCityKey] as String
                        }
                    }
                    continue
                }
                if (indexes.contains(index)) {
                    result[index] = history[index] as String
                }
            }

            val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            params.put("userId", liveUser.userId)
            params.put("userName", liveUser.userName)
            params.put("playerInfo", result)
            // The null callback gives no loading state and no success or failure feedback.
            HttpAPI.getInstance().submitCollectPlayerInfo(
                liveRoom.sessionId,
                templateResult?.pid,
                liveUser.zhiboToken,
                params,
                null
            )
        }

        /**
         * Orders fields by ascending index. With indexes 3 and 1, compare gives 2, so index 1
         * sorts first. A null element throws through the !!.
         */
        private object IndexComparator: Comparator<UserInfoCollectBean?> {

            override fun compare(o1: UserInfoCollectBean?, o2: UserInfoCollectBean?): Int {
                return compareIndex(o1,o2)
            }

            private fun compareIndex(o1: UserInfoCollectBean?, o2: UserInfoCollectBean?): Int {
                return o1!!.index - o2!!.index
            }
        }
    }
}
