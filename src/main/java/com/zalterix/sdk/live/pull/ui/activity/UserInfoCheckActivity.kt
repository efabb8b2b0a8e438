/*
 * Checks a viewer's name and password before the live stream opens, passing them to
 * UserInfoCheckPresenter and routing according to the presenter's callbacks. Each field is edited
 * through the shared edit_content_layout overlay. Submit is enabled only while both fields pass
 * CommonUtil.isValid and no cooldown is running. A failed check starts an 11-second countdown that
 * keeps submit disabled and shows the remaining seconds. Both routing methods copy this activity's
 * extras into the next screen's intent and finish this screen.
 */
package com.zalterix.sdk.live.pull.ui.activity

import android.os.Bundle
import android.view.View
import com.zalterix.sdk.live.lib.action.LivePullAction
import com.zalterix.sdk.live.lib.business.ui.listener.OnSubmitClickListener
import com.zalterix.sdk.live.lib.ui.activity.LiveBaseCustomActivity
import com.zalterix.sdk.live.lib.ui.skin.LiveSkinRes
import com.zalterix.sdk.live.lib.utils.CommonUtil
import com.zalterix.sdk.live.lib.utils.LiveBaseCountDownTimer
import com.zalterix.sdk.live.lib.utils.LogUploader
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.manager.ActivityRouter
import com.zalterix.sdk.live.pull.presenter.UserInfoCheckPresenter
import com.zalterix.sdk.ui.layout.ShapeUtils
import com.zalterix.sdk.utils.SizeUtils
import kotlinx.android.synthetic.main.activity_user_info_check_live_pull_yxtsdk.*
import skin.support.content.res.SkinCompatResources

/**
 * 直播中观看者拉流用户信息校验界面
 */

class UserInfoCheckActivity : LiveBaseCustomActivity(), UserInfoCheckPresenter.UserInfoCheckView {

    /**
     * 业务层
     */
    var presenter: UserInfoCheckPresenter? = null

    /**
     * Set by showCheckFailed and cleared in onFinish. Both the submit click and refreshSubmitState
     * refuse to submit while it is true.
     */
    var isCountingDown = false
    var countDownTimer: LiveBaseCountDownTimer? = null

    companion object {
        const val EXTRA_OPEN_PARAM = "extra_open_param"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_check_live_pull_yxtsdk)
        // The presenter takes this activity as its view and must exist before parseIntent reads
        // the launch intent.
        presenter = UserInfoCheckPresenter(this)
        presenter?.parseIntent(intent)
        initView()

        LogUploader.logActivityInfoUp(LivePullAction.ACCESS_LIVE_USER_CHECK)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /**
     * 初始化UI视图
     */
    fun initView() {
        setBackClickVisible(false)
        setToolbarTitle(R.string.live_pull_checkinfo_title)

        // Submit starts disabled. Only refreshSubmitState can enable it, after a field edit or
        // when the countdown ends.
        setSubmitDisabled()

        username_layout.setHeaderText(getString(R.string.live_base_name))
        passwd_layout.setHeaderText(getString(R.string.live_pull_checkinfo_password))

        username_layout.setOnClickListener {
            // Opening either field for editing hides any earlier failure message.
            check_fail_layout.visibility = View.INVISIBLE
            edit_content_layout.show(
                    username_layout.getContentText(),
                    getString(R.string.name_empty_tip_live_pull_yxtsdk),
                    30,
                    object : OnSubmitClickListener {
                        override fun onSubmitClick(content: String?) {
                            username_layout.setContentText(content)
                            edit_content_layout.hide()
                            // Each accepted edit re-evaluates submit, because the new content may
                            // make a field valid or invalid.
                            refreshSubmitState()
                        }
                    }
            )
        }

        passwd_layout.setOnClickListener {
            check_fail_layout.visibility = View.INVISIBLE
            edit_content_layout.show(
                    passwd_layout.getContentText(),
                    getString(R.string.passwd_empty_tip_live_pull_yxtsdk),
                    30,
                    object : OnSubmitClickListener {
                        override fun onSubmitClick(content: String?) {
                            passwd_layout.setContentText(content)
                            edit_content_layout.hide()
                            refreshSubmitState()
                        }
                    }
            )
        }

        check_submit_view.setOnClickListener {
            // Repeats refreshSubmitState's conditions, so a click does nothing while a field is
            // invalid or the cooldown is running.
            if (CommonUtil.isValid(username_layout.getContentText()) &&
                    CommonUtil.isValid(passwd_layout.getContentText()) && !isCountingDown
            ) {
                presenter?.checkUserInfo(
                        username_layout.getContentText(),
                        passwd_layout.getContentText()
                )

                LogUploader.logInfoUp(LivePullAction.USER_CHECK_SUBMIT)
            }
        }

        // Runs for 11000 ms and ticks every 1000 ms. The label divides millisUntilFinished by 1000
        // using integer division, so 10999 ms shows as 10.
        countDownTimer = object : LiveBaseCountDownTimer(11000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Submit is disabled again on every tick so it stays off for the whole countdown.
                setSubmitDisabled()
                check_submit_view.text = getString(R.string.collect_submit_live_pull_yxtsdk) + " (" + String.format(getString(R.string.check_fail_count_down_tip), millisUntilFinished / 1000) + ")"
            }

            override fun onFinish() {
                check_submit_view.setText(R.string.collect_submit_live_pull_yxtsdk)
                isCountingDown = false
                // After the cooldown, submit is enabled only if both fields are still valid.
                refreshSubmitState()
            }
        }
    }

    override fun showCheckFailed() {
        check_fail_layout.visibility = View.VISIBLE
        setSubmitDisabled()
        // The flag is set before the timer starts, so a click that arrives before the first tick
        // is still blocked.
        isCountingDown = true
        countDownTimer?.start()
    }

    /**
     * 路由到收集界面
     */
    override fun routeToUserInfoPreCollect() {
        val intent = ActivityRouter.createUserInfoCollectIntent(this)
        if (getIntent() != null) {
            // Copies every extra from the incoming intent, so the collect screen receives the same
            // launch parameters as this one.
            intent.putExtras(getIntent())  //传递
        }
        startActivity(intent)
        // Finishing removes the check screen from the back stack, so back does not return to it.
        finish()
    }

    /**
     * 路由到拉流观看界面
     */
    override fun routeToLivePull() {
        val intent = ActivityRouter.createLiveIntent(this)
        if (getIntent() != null) {
            intent.putExtras(getIntent())  //传递
        }
        startActivity(intent)
        // Finishing removes the check screen from the back stack after the stream screen opens.
        finish()
    }

    private fun refreshSubmitState() {
        // Both fields must pass CommonUtil.isValid and no countdown may be running. A valid name
        // with an empty password keeps submit disabled.
        if (CommonUtil.isValid(username_layout.getContentText()) &&
                CommonUtil.isValid(passwd_layout.getContentText()) && !isCountingDown
        ) {
            setSubmitEnabled()
        } else {
            setSubmitDisabled()
        }
    }

    private fun setSubmitDisabled() {
        check_submit_view.isEnabled = false
        // The disabled and enabled states differ only in the skin colour used for both colour
        // arguments, so the button changes colour along with its enabled flag.
        check_submit_view.setBackgroundDrawable(ShapeUtils.getDrawableList(
                SizeUtils.dp2px(1f),
                SizeUtils.dp2px(4f),
                SkinCompatResources.getColor(this, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR),
                SkinCompatResources.getColor(this, LiveSkinRes.SKIN_BUTTON_BG_DISABLE_COLOR)
        ))
    }

    private fun setSubmitEnabled() {
        check_submit_view.isEnabled = true
        check_submit_view.setBackgroundDrawable(ShapeUtils.getDrawableList(
                SizeUtils.dp2px(1f),
                SizeUtils.dp2px(4f),
                SkinCompatResources.getColor(this, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR),
                SkinCompatResources.getColor(this, LiveSkinRes.SKIN_BUTTON_BG_ENABLE_COLOR)
        ))
    }
}
