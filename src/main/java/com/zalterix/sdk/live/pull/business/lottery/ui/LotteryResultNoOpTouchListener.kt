/*
 * Returns true for every event, consuming the touch before the view's own handling runs.
 */
package com.zalterix.sdk.live.pull.business.lottery.ui

import android.view.MotionEvent
import android.view.View

/**
 * 触摸事件无操作
 *
 */
internal object LotteryResultNoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
