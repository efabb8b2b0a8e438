/*
 * Shows a timed answer-sheet question when a scantron event arrives on the main thread, and posts
 * the user's chosen answer to the server. The event handler calls showQuestion, which stores the
 * question in fields and then starts an animator. The animator's start callback reads those fields
 * to show the layout and attach the submit listener. The submit listener turns the selected option
 * indexes into answer text and posts it over HTTP. The layout is hidden and the running animator
 * cancelled by a typed-text event carrying the current question's notifyId, by dismiss, or by a
 * successful post.
 */
package com.zalterix.sdk.live.pull.presenter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.zalterix.sdk.live.lib.action.LivePullAction
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate
import com.zalterix.sdk.live.lib.http.AsyncCallback
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.ui.presenter.IPresenter
import com.zalterix.sdk.live.lib.utils.LiveToastUtil
import com.zalterix.sdk.live.lib.utils.LogUploader
import com.zalterix.sdk.live.lib.utils.ViewHelper
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.animation.AnimatorBuilder
import com.zalterix.sdk.live.pull.animation.FadeInDownAnimator
import com.zalterix.sdk.live.pull.bean.chatMessage.ScantronInfo
import com.zalterix.sdk.live.pull.event.ScantronEvent
import com.zalterix.sdk.live.pull.event.TypedTextEvent
import com.zalterix.sdk.live.pull.http.HttpAPI
import com.zalterix.sdk.live.pull.manager.LiveInfoManager
import com.zalterix.sdk.live.pull.ui.widget.AnswerLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 答题卡类
 */
internal class AnswerSheetPresenter(private val context: Context,
                                    private val viewListener: AnswerSheetListener  // 视图监听接口
) : IPresenter {
    // 答题卡视图
    private lateinit var answerLayout: AnswerLayout
    /**
     * Controller of the show animation for the current question; stopCountdown cancels it, and
     * each new question replaces it.
     */
    private var pendingRequest: AnimatorBuilder.AnimatorController? = null

    /**
     * Id of the question on screen; hideForNotify compares incoming ids against it.
     */
    private var notifyId: String? = null
    private var questionType: String? = null//题目类型
    private var isSingleChoice = false
    private var typeLabel: String? = null
    /**
     * Option labels that are shown and also used to turn checked indexes into answer text; for
     * true/false questions they are replaced by two localized labels, index 0 true and index 1
     * false.
     */
    private var optionTexts: Array<String>? = null
    private var countDown = 0

    /**
     * Registration here is paired with unregister in onDestroy; until onDestroy runs, the event
     * bus keeps delivering events to this instance.
     */
    init {
        EventDelegate.register(this)
    }

    override fun onDestroy() {
        EventDelegate.unregister(this)
    }

    /**
     * Must be called before any ScantronEvent or TypedTextEvent arrives, because answerLayout is
     * lateinit and every handler touches it.
     */
    fun setAnswerLayout(answerLayout: AnswerLayout) {
        this.answerLayout = answerLayout
    }

    /**
     * 新的答题卡消息
     * @param info 答题卡信息
     */
    private fun showQuestion(info: ScantronInfo) {
        // questionType must parse as an integer; a type outside 1 to 3 is ignored before any sound
        // plays or any view changes.
        val type = Integer.valueOf(info.questionType)
        if (type < 1 || type > 3) {
            return
        }
        // 播放提示音乐
        viewListener.playSound()
        // 如果上一次还没结束
        stopCountdown()
        // 停止提交，隐藏输入框
        answerLayout.stop()
        // Order matters: the previous animator is cancelled and old input cleared before
        // setupQuestion overwrites the shared fields.
        ViewHelper.hideKeyboard(answerLayout)
        // 上推输入框
        viewListener.makeViewUp(answerLayout)
        // 设置题目内容
        setupQuestion(type, info)
        // 倒计时
        pendingRequest = AnimatorBuilder(FadeInDownAnimator())
                .setDuration(1200L)
                .setRepeatCount(1)
                .setPivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .addListener(object : AnimatorListenerAdapter() {
                    // Runs when the animation starts, after setupQuestion has filled the fields,
                    // so the layout shows this question's type, options and countdown.
                    override fun onAnimationStart(animation: Animator) {
                        answerLayout.show(isSingleChoice, typeLabel, optionTexts, countDown)
                        // The listener is replaced on every question and captures this question's
                        // info, so a submit posts with that question's notifyId and type.
                        answerLayout.setSubmitClickListener(object : AnswerLayout.AnswerSubmitListener {
                            override fun onSubmit(optionChecked: Set<Int>) {
                                // 提交答案
                                val answer = buildAnswer(optionChecked)
                                // A null answer (nothing checked) is dropped inside postAnswer,
                                // but the log upload below still runs.
                                postAnswer(info, answer)
                                LogUploader.logInfoUp(LivePullAction.ANSWER_SUBMIT)
                            }
                        })
                    }
                })
                .animateView(answerLayout)
    }

    /**
     * 当消息消失隐藏
     * @param notifyId 消息Id
     */
    private fun hideForNotify(notifyId: String?) {
        // A null id never matches, and an id from an older question leaves the current one on
        // screen.
        if (notifyId != null && notifyId == this.notifyId) {
            hideAnswerLayout()
        }
    }

    fun dismiss() {
        hideAnswerLayout()
    }


    /**
     * 隐藏答题卡
     */
    private fun hideAnswerLayout() {
        answerLayout.hide()
        stopCountdown()
    }

    /**
     * 停止当前倒计时
     */
    private fun stopCountdown() {
        // Only a running animator is cancelled; for a finished or never-started one the call has
        // no effect, so it can be called repeatedly.
        if (pendingRequest != null && pendingRequest!!.isRunning) {
            pendingRequest!!.cancelAnimation(false)
        }
    }

    private fun setupQuestion(type: Int, cardInfo: ScantronInfo) {
        notifyId = cardInfo.notifyId
        questionType = cardInfo.questionType
        optionTexts = cardInfo.questionOption
        countDown = cardInfo.countDown
        // Defaults are reset first so a previous question's values do not carry into a new one.
        isSingleChoice = false
        typeLabel = ""
        when (type) {
            1 -> {
                isSingleChoice = true
                typeLabel = context.getString(R.string.live_pull_answerSheet_sinle)
            }
            2 -> {
                isSingleChoice = true
                typeLabel = context.getString(R.string.live_pull_answerSheet_trueOrFalse)
                // Runs after optionTexts is set from the message, because it reads the first entry
                // as a label-set code and then replaces the whole array.
                buildJudgmentOptions()
            }
            3 -> {
                isSingleChoice = false
                typeLabel = context.getString(R.string.live_pull_answerSheet_multiple)
            }
            else -> {
            }
        }
    }

    // 编译判断题选项
    // true为0，false为1
    private fun buildJudgmentOptions() {
        // Requires optionTexts to be non-null with at least one entry; for example, ["2"] becomes
        // the true and false labels of set 2.
        val optionText = optionTexts!![0]
        when (optionText) {
            "1" -> {
                val trueText = context.getString(R.string.answer_judgment_type_1_1_live_pull_yxtsdk)
                val falseText = context.getString(R.string.answer_judgment_type_1_0_live_pull_yxtsdk)
                optionTexts = arrayOf(trueText, falseText)
            }
            "2" -> {
                val trueText = context.getString(R.string.answer_judgment_type_2_1_live_pull_yxtsdk)
                val falseText = context.getString(R.string.answer_judgment_type_2_0_live_pull_yxtsdk)
                optionTexts = arrayOf(trueText, falseText)
            }
            "3" -> {
                val trueText = context.getString(R.string.answer_judgment_type_3_1_live_pull_yxtsdk)
                val falseText = context.getString(R.string.answer_judgment_type_3_0_live_pull_yxtsdk)
                optionTexts = arrayOf(trueText, falseText)
            }
            else -> {
                // An unrecognized code is logged and falls back to label set 1.
                LiveLog.e("test", "invalid type ${optionText}in judgment")
                val trueText = context.getString(R.string.answer_judgment_type_1_1_live_pull_yxtsdk)
                val falseText = context.getString(R.string.answer_judgment_type_1_0_live_pull_yxtsdk)
                optionTexts = arrayOf(trueText, falseText)
            }
        }
    }

    /**
     * 编译答案
     * @param checked
     * @return 具体的文本
     */
    private fun buildAnswer(checked: Set<Int>?): Array<String>? {
        // Nothing checked returns null, which postAnswer treats as no submission.
        if (checked == null || checked.isEmpty()) {
            return null
        }
        var stringBuilder = ""
        val selectedAnswer = arrayOf("")
        // Only the first index the iterator yields is used; index 0 (the true label) is sent as
        // "1" and any other index as "0", so checked {1} sends ["0"].
        if (questionType == "2") {
            // 若是判断题需要将数字转化为判断字符串 0为true，1为false
            val iterator = checked.iterator()
            if (iterator.hasNext()) {
                val checkedValue = iterator.next()
                selectedAnswer[0] = if (checkedValue == 0) "1" else "0"
            }
        } else {
            // Indexes are sorted so the text does not depend on click order: with options
            // ["A","B","C"] and checked {2,0}, the result is ["AC"].
            val selected = ArrayList(checked)
            selected.sort()
            for (i in selected) {
                stringBuilder += optionTexts!![i]
            }
            selectedAnswer[0] = stringBuilder
        }
        return selectedAnswer
    }

    /**
     * 提交答案
     * @param answer 答案数组
     */
    private fun postAnswer(cardInfo: ScantronInfo, answer: Array<String>?) {
        if (answer == null) {
            return
        }
        val user = LiveInfoManager.getInstance().liveUser
        // The request uses the logged-in user from LiveInfoManager and the notifyId and type of
        // the captured card.
        HttpAPI.getInstance().postScantronAnswer(cardInfo.notifyId, user.userId, user.userName, cardInfo.questionType, answer, object : AsyncCallback() {
            override fun onFailure(statusCode: Int, responseString: String) {
                // On failure the layout is not hidden and the animator is not cancelled; only the
                // layout is told of the failure.
                answerLayout.onSubmitFailure()
                LiveToastUtil.showShortToast(context, R.string.answer_failed_live_pull_yxtsdk)
            }

            override fun onSuccess(responseString: String) {
                // Success hides the layout and cancels the animator before notifying the layout.
                hideAnswerLayout()
                answerLayout.onSubmitSuccess()
                LiveToastUtil.showShortToast(context, R.string.answer_success_live_pull_yxtsdk)
            }
        })
    }

    /**
     * Delivered on the main thread, so every view call made from these handlers runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScantronEvent) {
        val cardInfo = event.data
        showQuestion(cardInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TypedTextEvent) {
        hideForNotify(event.data)
    }

    /**
     * 试卷视图监听接口
     */
    interface AnswerSheetListener {
        /**
         * 语音提示
         */
        fun playSound()

        /**
         * 上推视图
         */
        fun makeViewUp(view: View)
    }


}
