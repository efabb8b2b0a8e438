/*
 * End-of-playback overlay that inflates its layout once and shows an image chosen for the screen
 * orientation. show makes it visible and picks the portrait or landscape image from the current
 * orientation. showPortraitView and showLandView can also be called on their own to swap the image
 * when the orientation changes. hide only changes visibility.
 */
package com.zalterix.sdk.live.pull.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.zalterix.sdk.live.lib.ui.widget.IVisibleView
import com.zalterix.sdk.live.lib.utils.DisplayUtil
import com.zalterix.sdk.live.pull.R
import com.zalterix.sdk.live.pull.business.lottery.ui.IOrientationView

import kotlinx.android.synthetic.main.widget_play_completed_live_pull.*

/**
 * 直播 播放结束状态
 */
class LivePlayCompletedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), IVisibleView, IOrientationView {

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_play_completed_live_pull, this)
    }

    override fun isShow(): Boolean {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return visibility == View.VISIBLE
    }

    override fun show() {
        visibility = View.VISIBLE
        if (DisplayUtil.isPortrait(context)) {
            showPortraitView()
        } else {
            showLandView()
        }
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun showPortraitView() {
        img_play_end.setImageResource(R.mipmap.icon_portrait_play_completed_live_pull)
    }

    override fun showLandView() {
        img_play_end.setImageResource(R.mipmap.icon_land_play_completed_live_pull)
    }
}
