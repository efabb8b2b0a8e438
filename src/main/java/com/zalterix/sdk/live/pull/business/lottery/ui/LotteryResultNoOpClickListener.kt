/*
 * Click listener whose onClick does nothing; setting it makes the view consume taps.
 */
package com.zalterix.sdk.live.pull.business.lottery.ui

import android.view.View

/**
 * 无操作
 *
 */
internal object LotteryResultNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Do nothing.
    }
}
