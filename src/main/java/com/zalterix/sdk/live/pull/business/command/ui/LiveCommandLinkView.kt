/*
 * Shows a link-command card as an overlay and forwards its submit button to a CommandListener.
 * show stores the card and listener, makes the view visible and calls render. render fills the
 * avatar, the background, the content (or a default text) and the button label from the card. The
 * close button calls hide, which clears both references so later clicks do nothing.
 */
package com.zalterix.sdk.live.pull.business.command.ui

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.business.command.bean.CommandCard
import com.zalterix.sdk.live.pull.business.command.bean.CommandListener

/**
 * 应对指令：链接发送
 */
class LiveCommandLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by show and cleared by hide. render returns early while this is null.
     */
    private var entity: CommandCard? = null
    private var listener: CommandListener? = null

    /**
     * Inflation must come first: bindListeners looks up the inflated children, and its !! lookups
     * would throw without them.
     */
    init {
        inflateView()
        bindListeners()
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.widget_command_link_live_pull, this)
    }

    private fun bindListeners() {
        //内容
        findViewById<TextView>(R.id.tv_content)!!.movementMethod = ScrollingMovementMethod()
        //关闭
        findViewById<ImageView>(R.id.iv_command_link_close)!!.setOnClickListener { hide() }
        //提交
        findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener {
            // Submitting does not hide the card; it stays visible until the caller or the close
            // button calls hide. After hide, listener is null and a late click does nothing.
            listener?.onCommand()
        }
        //空点击监听：拦截点击，避免穿透到下层
        this.setOnClickListener { }
    }

    private fun render() {
        if (entity == null) return
        //头像
        findViewById<ImageView>(R.id.iv_cmd_header)!!.setImageResource(
            entity!!.headerAvatar
        )
        //内容布局背景
        findViewById<RelativeLayout>(R.id.layout_content)!!
            .setBackgroundResource(entity!!.contentBgRes)

        //内容文字
        if (!TextUtils.isEmpty(entity!!.contentText))
            // Null or empty text falls back to the card's contentDefaultText string resource.
            findViewById<TextView>(R.id.tv_content)!!.text = entity!!.contentText
        else findViewById<TextView>(R.id.tv_content)!!.text =
            context.getText(entity!!.contentDefaultText)

        //按钮文字
        findViewById<TextView>(R.id.tv_submit)!!.text = context.getString(entity!!.btnText)

        // Forces the rounded container to redraw after its contents and background change.
        findViewById<LinearLayout>(R.id.layout_round)!!.invalidate()
    }

    /**
     * Calling show again while visible replaces the card and listener and renders again.
     */
    fun show(entity: CommandCard, listener: CommandListener) {
        visibility = View.VISIBLE
        this.entity = entity
        this.listener = listener

        //渲染
        render()
    }

    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
        entity = null
        listener = null
    }
}
