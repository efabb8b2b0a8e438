/*
 * Overlay that inflates the loading layout into itself at construction; show and hide only toggle
 * visibility, and GONE removes it from layout entirely.
 */
package com.zalterix.sdk.live.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalterix.sdk.live.lib.R

class LiveLoadingView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_loading_live_lib, this)
        // The empty listener makes the view clickable, so it consumes taps instead of letting them
        // reach views underneath.
        setOnClickListener { //阻止事件穿透
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

}
