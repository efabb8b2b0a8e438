/*
 * A RecyclerView subclass that overrides unchecked accessibility-event dispatch with an empty
 * body, so these events never go further.
 */
package com.zalterix.sdk.live.pull.business.lottery.ui

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView

internal class LiveRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    override fun sendAccessibilityEventUnchecked(event: AccessibilityEvent) {
        // Accessibility events from this list are intentionally swallowed.
    }
}
