/*
 * Loading-state overlay that inflates its layout into itself once and switches between VISIBLE and
 * GONE. isShow reports true only for VISIBLE.
 */
package com.zalterix.sdk.live.pull.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.zalterix.sdk.live.lib.ui.widget.IVisibleView
import com.zalterix.sdk.live.pull.R

/**
 * 直播 正在加载状态
 */
class LivePlayLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), IVisibleView {

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_play_loading_live_pull, this)
    }

    override fun isShow(): Boolean {
        return visibility == View.VISIBLE
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        // GONE rather than INVISIBLE, so the overlay takes no space in its parent.
        visibility = View.GONE
    }
}
