/*
 * Receives CommandEvents on the main thread and shows either a sign-in prompt or an external-link
 * prompt, hiding the other view first so at most one of them is left showing. Acting on the sign
 * prompt hides it, posts a sign request with the command's notifyId and the current user, and
 * shows a success or failure toast. Acting on the link prompt hides it and passes the command to
 * viewListener.showLinkMode. Both views must be supplied through setCommandViews before any event
 * or hide call. The presenter registers with the event bus on construction and unregisters in
 * onDestroy.
 */
package com.zalterix.sdk.live.pull.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.zalterix.sdk.live.lib.action.LivePullAction
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.LiveToastUtil
import com.zalterix.sdk.live.lib.utils.LogUploader
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.bean.command.LiveCommandBean
import com.zalterix.sdk.live.pull.business.command.bean.CommandListener
import com.zalterix.sdk.live.pull.business.command.bean.CommandType
import com.zalterix.sdk.live.pull.business.command.convert.toEntity
import com.zalterix.sdk.live.pull.business.command.ui.LiveCommandLinkView
import com.zalterix.sdk.live.pull.business.command.ui.LiveCommandSignView
import com.zalterix.sdk.live.pull.event.CommandEvent
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommandPresenter(
    private val context: Context,
    private val viewListener: CommandViewListener
) : IPresenter {

    interface CommandViewListener {
        fun playSound()
        fun makeViewUp(view: View)
        fun showLinkMode(bean: LiveCommandBean)
    }

    /**
     * Both views are lateinit and must be set through setCommandViews before use.
     */
    private lateinit var signView: LiveCommandSignView
    private lateinit var linkView: LiveCommandLinkView

    init {
        EventDelegate.register(this)
    }

    override fun onDestroy() {
        EventDelegate.unregister(this)
    }

    fun setCommandViews(signView: LiveCommandSignView, linkView: LiveCommandLinkView) {
        this.signView = signView
        this.linkView = linkView
    }

    /**
     * A bean whose type equals the ordinal of COMMAND_SIGN goes to the sign view; every other
     * value, including unknown ones, is handled as a link command.
     */
    fun handleCommand(bean: LiveCommandBean) {
        if (bean.type == CommandType.COMMAND_SIGN.ordinal) {  // 签到
            showSignCommand(bean)
        } else {
            showLinkCommand(bean)
        }
    }

    // 直播间签到暗号
    private fun showSignCommand(bean: LiveCommandBean) {
        // The link view is hidden first so the two prompts never show at the same time.
        hideLinkView()
        viewListener.playSound()
        // Only the sign path passes its view to makeViewUp; the link path does not call it.
        viewListener.makeViewUp(signView)
        val entity = toEntity(bean)
        signView.show(entity, object : CommandListener {
            override fun onCommand() {
                // The view is hidden before the request is sent, so it disappears whatever the
                // request's outcome.
                hideSignView()
                submitSign(bean)
                logCommandClick(bean.type)
            }
        })
    }

    // 外链指令
    private fun showLinkCommand(bean: LiveCommandBean) {
        // 外链为空，则不显示
        if (TextUtils.isEmpty(bean.link)) {
            // A null or empty link drops the command after logging it, and any sign view already
            // showing stays visible.
            LiveLog.e("test", "command invalid: bean = $bean")
            return
        }
        hideSignView()
        viewListener.playSound()
        val entity = toEntity(bean)
        linkView.show(entity, object : CommandListener {
            override fun onCommand() {
                hideLinkView()
                viewListener.showLinkMode(bean)
                logCommandClick(bean.type)
            }
        })
    }

    /**
     * Hiding only when the view is showing means these methods can be called repeatedly, or when
     * nothing is visible.
     */
    fun hideSignView() {
        if (signView.isShowing()) {
            signView.hide()
        }
    }

    fun hideLinkView() {
        if (linkView.isShowing()) {
            linkView.hide()
        }
    }

    fun hideAllCommandViews() {
        hideSignView()
        hideLinkView()
    }

    /**
     * The notifyId from the clicked command identifies which sign-in is being answered.
     */
    private fun submitSign(bean: LiveCommandBean) {
        postSign(bean!!.notifyId)
        LogUploader.logInfoUp(LivePullAction.SIGN_CLICK)
    }

    private fun postSign(notifyId: String) {
        // The user is read at send time, so the request carries whoever is current when the prompt
        // is clicked.
        val liveUser = LiveInfoManager.getInstance().liveUser
        // Both outcomes only show a toast through the presenter's context; nothing is retried or
        // rethrown.
        val httpCallback: AsyncCallback = object : AsyncCallback() {

            override fun onSuccess(responseString: String) {
                LiveToastUtil.showShortToast(context, R.string.live_pull_msg_signSuccess)
            }

            override fun onFailure(statusCode: Int, responseString: String) {
                LiveToastUtil.showShortToast(context, R.string.sign_failed_live_pull_yxtsdk)
            }
        }
        HttpAPI.getInstance().postSign(notifyId, liveUser.userId, liveUser.userName, httpCallback)
    }

    /**
     * Maps a command type to its click action; a type that matches none of the branches uploads
     * nothing.
     */
    fun logCommandClick(commandType: Int) {
        if (commandType == CommandType.COMMAND_SIGN.type) {
            // 签到 点击
            LogUploader.logInfoUp(LivePullAction.SIGN_CLICK)
        } else if (commandType == CommandType.COMMAND_INVESTIGATION.type) {
            // 调查问卷 点击
            LogUploader.logInfoUp(LivePullAction.INVESTIGATION_DIALOG_CLICK)
        } else if (commandType == CommandType.COMMAND_TEST.type) {
            // 考试 点击
            LogUploader.logInfoUp(LivePullAction.EXAM_DIALOG_CLICK)
        } else if (commandType == CommandType.COMMAND_REGISTER.type) {
            // 报名 点击
            LogUploader.logInfoUp(LivePullAction.REGISTER_DIALOG_CLICK)
        } else if (commandType == CommandType.COMMAND_LEARN.type) {
            // 训练 点击
            LogUploader.logInfoUp(LivePullAction.LEARN_DIALOG_CLICK)
        } else if (commandType == CommandType.COMMAND_OTHER.type) {
            // 其他功能 点击
            LogUploader.logInfoUp(LivePullAction.OTHER_DIALOG_CLICK)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommandEvent) {
        val bean = event.data
        handleCommand(bean)
    }

}
