/*
 * Shows a data-collection form when a CollectPlayerInfoEvent arrives on the main thread, unless
 * the form is already visible or the current user has already submitted the form for that
 * notifyId. setCollectView must be called before any event or hide call, because the layout is a
 * lateinit field. While the form is up, the view listener keeps the screen in portrait and raises
 * the form. Submitting saves the notifyId for the user so the form is not shown again, and hiding
 * re-enables orientation switching.
 */
package com.zalterix.sdk.live.pull.presenter

import android.content.Context
import android.view.View
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.ViewHelper
import com.zalterix.sdk.live.pull.bean.chatMessage.CollectPlayerInfo
import com.zalterix.sdk.live.pull.event.CollectPlayerInfoEvent
import com.zalterix.sdk.live.pull.manager.CollectFieldHelper
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import com.zalterix.sdk.live.pull.ui.widget.CollectLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectPresenter2 (
    private val context: Context,
    private val viewListener: CollectViewListener
) : IPresenter {

    interface CollectViewListener {
        fun keepInPortrait()
        fun makeViewUp(view: View)
        fun enableSwitchOrientation()
    }

    /**
     * Lateinit: reading it before setCollectView throws UninitializedPropertyAccessException.
     */
    private lateinit var collectLayout: CollectLayout

    /**
     * Registration happens at construction, so events can arrive as soon as the presenter exists;
     * it is undone only in onDestroy.
     */
    init {
        EventDelegate.register(this)
    }

    fun setCollectView(collectLayout: CollectLayout) {
        this.collectLayout = collectLayout
    }

    override fun onDestroy() {
        EventDelegate.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerInfoCollectEvent(event: CollectPlayerInfoEvent) {
        val playerInfoBean = event.getData()
        showCollectView(playerInfoBean)
    }

    private fun showCollectView(info: CollectPlayerInfo) {
        if (collectLayout!!.isShown) return
        val userId = LiveInfoManager.getInstance().getLiveUser().userId
        // The saved check is keyed by both notifyId and the current userId, so a submission only
        // suppresses the form for the user who made it.
        if (CollectFieldHelper.isNotifyIdSaved(info.notifyId, userId)) { // 表单已提交过，则不进行显示
            return
        }
        // The keyboard is hidden before the form is raised, so it cannot cover the form.
        ViewHelper.hideKeyboard(collectLayout!!)
        viewListener.keepInPortrait()  // 表单显示过程中不允许用户切换为横屏
        viewListener.makeViewUp(collectLayout!!)
        // The callbacks capture this call's info and userId, so a submission is saved under the
        // notifyId of the form that was shown.
        collectLayout!!.show(info, object : CollectLayout.CollectCallback {

            override fun onSubmitted() {
                // The notifyId is saved before the layout is cleared, so a repeat event for the
                // same form is rejected by the check above.
                CollectFieldHelper.saveNotifyId(info.notifyId, userId)
                collectLayout!!.clear()
            }

            override fun onHidden() {
                viewListener.enableSwitchOrientation()
            }
        })
    }

    fun hideCollectView() {
        if (collectLayout!!.isShow) {
            collectLayout!!.hideView()
        }
    }

    /**
     * 若表单正在显示则手动隐藏
     *
     * @return true -> 表单正在显示，已隐藏；
     * false -> 表单未显示
     */
    fun dismissCollectView(): Boolean {
        if (collectLayout!!.isShow) {
            collectLayout!!.hideView()
            return true
        }
        return false
    }
}
