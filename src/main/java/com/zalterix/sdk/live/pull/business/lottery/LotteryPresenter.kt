/*
 * Drives the lottery overlay by subscribing to attendee, awardee and phone-update events on the
 * main thread. For each event it shows either the drawing view or the result view inside
 * rootLayout. An attendee event opens the drawing view for a new lottery id, or only refreshes its
 * users when the id is unchanged, and currentLotteryId with attendeeMode decides which of the two
 * happens. An awardee event always replaces what is on screen with the result view. The presenter
 * registers on the event bus when constructed, so onDestroy must be called to unregister it.
 */
package com.zalterix.sdk.live.pull.business.lottery

import android.view.View
import android.view.ViewGroup
import com.zalterix.sdk.live.chat.LiveKit
import com.zalterix.sdk.live.lib.business.bean.UserProfile
import com.zalterix.sdk.live.lib.business.http.LibHttpAPi
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.eventbus.user.PhoneUpdateEvent
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.GSONUtil
import com.zalterix.sdk.live.lib.utils.LiveStringUtil
import com.zalterix.sdk.live.lib.utils.ViewHelper
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryAttendeeInfo
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryAwardeeInfo
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryUserInfo
import com.zalterix.sdk.live.pull.business.lottery.entity.LotteryDrawEntity
import com.zalterix.sdk.live.pull.business.lottery.entity.LotteryResultEntity
import com.zalterix.sdk.live.pull.business.lottery.ui.LotteryDrawingView
import com.zalterix.sdk.live.pull.business.lottery.ui.LotteryResultView
import com.zalterix.sdk.live.pull.event.LotteryAttendeeEvent
import com.zalterix.sdk.live.pull.event.LotteryAwardeeEvent
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LotteryPresenter(
    private val rootLayout: ViewGroup,
    private val drawView: LotteryDrawingView,
    private val resultView: LotteryResultView
) : IPresenter {

    /**
     * Lottery currently on screen; an empty value means none, and hideAll resets it to empty.
     */
    private var currentLotteryId = ""
    /**
     * True only while the drawing view was opened by an attendee event; awardee events clear it so
     * that later attendee updates are not applied.
     */
    private var attendeeMode = false

    init {
        EventDelegate.register(this)
    }

    override fun onDestroy() {
        EventDelegate.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLotteryAttendeeEvent(event: LotteryAttendeeEvent) {
        showAttendees(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLotteryAwardeeEvent(event: LotteryAwardeeEvent) {
        showAwardees(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhoneUpdateEvent(event: PhoneUpdateEvent) {
        hideEditInfoIfShown()
    }

    private fun showAttendees(attendeeInfo: LotteryAttendeeInfo) {
        // Events with a count below 1 are ignored entirely.
        if (attendeeInfo.count < 1) return

        // A different id starts a new drawing. Because hideAll empties currentLotteryId, the id
        // must be stored after that call.
        if (!LiveStringUtil.equals(currentLotteryId, attendeeInfo.id)) {
            attendeeMode = true
            hideAll()
            ViewHelper.hideKeyboard(drawView)
            currentLotteryId = attendeeInfo.id
            val entity = LotteryDrawEntity(
                LotteryLayoutHelper.resolveTitle(attendeeInfo.type, attendeeInfo.title),
                attendeeInfo.count
            )
            drawView.initEntity(entity)
            drawView.initUsers(attendeeInfo.attendees)
            moveToTop(drawView)
            drawView.show()
        } else if (attendeeMode && drawView.isShow) {
            drawView.updateUsers(attendeeInfo.attendees)
        }
    }

    private fun showAwardees(awardeeInfo: LotteryAwardeeInfo) {
        if (awardeeInfo.count < 1) return

        // Every awardee event rebuilds the result view, even when the lottery id has not changed.
        attendeeMode = false
        hideAll()
        ViewHelper.hideKeyboard(resultView)
        currentLotteryId = awardeeInfo.id
        val title = LotteryLayoutHelper.resolveTitle(awardeeInfo.type, awardeeInfo.title)
        val isWinner = containsCurrentUser(awardeeInfo.awardees)
        val resultEntity = LotteryResultEntity(
            title,
            awardeeInfo.count,
            isWinner
        )
        resultView.initEntity(resultEntity)
        resultView.initUsers(awardeeInfo.awardees)
        // The edit info form starts hidden, and checkPhoneBinding may show it later once its
        // asynchronous request answers.
        resultView.hideEditInfo()
        moveToTop(resultView)
        resultView.show()
        if (isWinner) {
            checkPhoneBinding()
        }
    }

    private fun hideEditInfoIfShown() {
        if (resultView.isShow && resultView.isShowEditInfo()) {
            resultView.hideEditInfo()
        }
    }

    /**
     * This also clears currentLotteryId, so the next attendee event reinitializes the drawing view
     * even if it repeats the previous id.
     */
    fun hideAll() {
        if (drawView.isShow) {
            drawView.hide()
        }
        if (resultView.isShow) {
            resultView.hide()
        }
        currentLotteryId = ""
    }

    /**
     * Hides only the first visible view, checking the drawing view before the result view. Returns
     * whether anything was hidden, and leaves currentLotteryId unchanged.
     */
    fun dismissIfShowing(): Boolean {
        return when {
            drawView.isShow -> { drawView.hide(); true }
            resultView.isShow -> { resultView.hide(); true }
            else -> false
        }
    }

    /**
     * Compares each awardee with the current LiveKit user, and an empty list gives false.
     */
    private fun containsCurrentUser(awardees: ArrayList<LotteryUserInfo>): Boolean {
        for (info in awardees) {
            if (info.userId == LiveKit.getCurrentUser().userId) {
                return true
            }
        }
        return false
    }

    // Winners without a bound phone number are asked to fill in their contact info
    private fun checkPhoneBinding() {
        // Users with userType 3 skip the check. A failed request, a response that yields no user,
        // or mobileBinded other than 1 each show the edit info form.
        val liveUser = LiveInfoManager.getInstance().liveUser
        if (liveUser != null && liveUser.userType != 3) {
            LibHttpAPi.getInstance().getUserInfo(object : AsyncCallback() {
                override fun onSuccess(responseString: String) {
                    val user = GSONUtil.getResponse(responseString, UserProfile::class.java)
                    if (user == null || user.mobileBinded != 1) {
                        resultView.showEditInfo()
                    }
                }

                override fun onFailure(statusCode: Int, responseString: String) {
                    resultView.showEditInfo()
                }
            })
        }
    }

    /**
     * Removing and re-adding the view makes it the last child, so it is drawn above its siblings.
     */
    private fun moveToTop(view: View) {
        rootLayout.removeView(view)
        rootLayout.addView(view)
    }
}
