/*
 * Paused-stream overlay whose layout holds an animated image. show makes it visible and starts the
 * frame animation; hide makes it GONE and stops the animation.
 */
package com.zalterix.sdk.live.pull.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.zalterix.sdk.live.lib.ui.widget.IVisibleView
import com.zalterix.sdk.live.pull.R

import kotlinx.android.synthetic.main.widget_play_pause_live_pull.*

/**
 * 直播暂停
 */
class LivePlayPauseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), IVisibleView {

    private lateinit var animationPausing: AnimationDrawable

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_play_pause_live_pull, this)
        // The image's drawable must be an AnimationDrawable, or this cast throws while the view is
        // being built.
        animationPausing = img_live_status_pausing.drawable as AnimationDrawable
    }

    override fun isShow(): Boolean {
        return visibility == View.VISIBLE
    }

    override fun show() {
        visibility = View.VISIBLE
        animationPausing.start()
    }

    override fun hide() {
        visibility = View.GONE
        // Stopping here keeps the animation from running while the view is hidden.
        animationPausing.stop()
    }
}
