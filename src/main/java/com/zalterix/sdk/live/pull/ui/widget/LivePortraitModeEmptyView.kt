/*
 * Empty FrameLayout whose only behaviour is a transparent background from color_transparent_live,
 * set when it is constructed.
 */
package com.zalterix.sdk.live.pull.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zalterix.sdk.live.pull.R

/**
 * 直播竖屏模式下的透明空白视图
 */
class LivePortraitModeEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.color.color_transparent_live)
    }
}
