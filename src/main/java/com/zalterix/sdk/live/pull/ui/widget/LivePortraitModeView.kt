/*
 * Wraps a portrait pull view and ties its rate button to a rate popup that initPortraitMode
 * creates lazily. The popup's dismiss listener clears the button's selected state, and
 * dismissPopupWindow closes both that popup and the bottom panel's setting menu.
 */
package com.zalterix.sdk.live.pull.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.PopupWindow

class LivePortraitModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private val livePullPortraitView = LivePullPortraitView(context)
    private var ratePopupWindow: RatePopupMenu? = null

    init {
        addView(livePullPortraitView)
        bindRateClick()
    }

    private fun bindRateClick() {
        livePullPortraitView.rateView.setOnClickListener {
            // The popup stays null until initPortraitMode runs, so clicks before that do nothing.
            ratePopupWindow?.run {
                livePullPortraitView.rateView.isSelected = true
                showAt(livePullPortraitView.rateView)
            }
        }
    }

    fun initPortraitMode() {
        showRatePopup()
    }

    private fun showRatePopup() {
        // Repeat calls reuse the popup, but each one sets the dismiss listener again and calls
        // show again.
        if (ratePopupWindow == null) ratePopupWindow = RatePopupMenu(context)
        ratePopupWindow?.run {
            setDismissListener(PopupWindow.OnDismissListener { livePullPortraitView.rateView.isSelected = false })
            show()
        }
    }

    fun dismissPopupWindow() {
        ratePopupWindow?.dismiss()
        livePullPortraitView.bottomPanel?.dismissSettingMenu()
    }

    fun getPullView(): BasePullView = livePullPortraitView
}
