/*
 * Shows a sign-in command card with a countdown, and forwards the sign button to a
 * CommandListener. show stores the card and listener, renders the content text and starts a
 * 15-count timer. When the timer finishes, the card hides itself. hide cancels the timer and drops
 * the listener but keeps the card.
 */
package com.zalterix.sdk.live.pull.business.command.ui

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalterix.sdk.live.lib.utils.LiveBaseCountDownTimer
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.business.command.bean.CommandCard
import com.zalterix.sdk.live.pull.business.command.bean.CommandListener

class LiveCommandSignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var entity: CommandCard? = null
    private var listener: CommandListener? = null

    /**
     * Holds at most one running timer; startCountDown and cancelCountDown keep it that way.
     */
    var signCountDownTimer: SignCountDownTimer? = null

    init {
        inflateView()
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.widget_command_sign_live_pull, this)
        // Listeners are bound right after inflation so the child views exist for findViewById.
        bindListeners()
    }

    private fun bindListeners() {
        //内容
        findViewById<TextView>(R.id.tv_content)!!.movementMethod = ScrollingMovementMethod()
        //签到
        findViewById<TextView>(R.id.tv_sign)!!.setOnClickListener {
            listener?.onCommand()
        }
        //空点击监听：拦截点击，避免穿透到下层
        this.setOnClickListener { }
    }

    private fun render() {
        // When entity is null nothing is rendered. Empty content falls back to the default sign-in
        // string.
        entity?.apply {
            //内容文字
            if (!TextUtils.isEmpty(contentText)) findViewById<TextView>(R.id.tv_content)!!.text = contentText
            else findViewById<TextView>(R.id.tv_content)!!.text = context.getString(R.string.live_pull_commandMsg_signIn)
        }
    }

    /**
     * Calling show again restarts the countdown from 15, because startCountDown cancels any
     * earlier timer first.
     */
    fun show(entity: CommandCard, listener: CommandListener) {
        this.entity = entity
        this.listener = listener
        visibility = View.VISIBLE

        //渲染
        render()

        //开始倒计时
        startCountDown()
    }

    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    fun hide() {
        cancelCountDown()
        listener = null
        visibility = GONE
    }

    private fun startCountDown() {
        // Cancelling first stops an older timer from later firing onFinish and hiding the newly
        // shown card.
        cancelCountDown()
        // With 15, the timer runs (15 + 1) * 1000 = 16000 ms and ticks every 1000 ms.
        signCountDownTimer = SignCountDownTimer(findViewById(R.id.tv_count_down)!!, 15)
        signCountDownTimer!!.start()
    }

    private fun cancelCountDown() {
        if (null != signCountDownTimer) {
            signCountDownTimer!!.cancel()
            signCountDownTimer = null
        }
    }

    private fun onCountDownFinished() {
        hide()
    }

    /**
     * An inner class, so onFinish can call the view's onCountDownFinished and updateText can use
     * the view's context.
     */
    inner class SignCountDownTimer(private val textView: TextView, private var remainingCount: Int) :
        LiveBaseCountDownTimer((remainingCount + 1).toLong() * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            updateText()
            // The count is shown before it is decremented, so successive ticks display 15, 14, 13
            // and so on.
            remainingCount--
        }

        override fun onFinish() {
            onCountDownFinished()
        }

        private fun updateText() {
            val text = String.format(context.getString(R.string.cmd_sign_count_down_tip, remainingCount))
            textView.text = text
        }
    }
}
