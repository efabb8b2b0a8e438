package com.selvono.kaoyanzhijia.combiz.widget.advancedrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The expand/collapse icon of an expandable group row; the animated implementation turns the
 * icon, the other one swaps it.
 */
public class ExpandableItemIndicator extends FrameLayout {
    /**
     * The strategy behind the indicator. onInit runs once, from the constructor, with defStyleAttr
     * 0.
     */
    public abstract static class Impl {
        public abstract void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator thiz);

        public abstract void setExpandedState(boolean isExpanded, boolean animate);
    }

    private final Impl mImpl;

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always the animated implementation; no attribute picks another.
        mImpl = new ExpandableItemIndicatorImplAnim();
        mImpl.onInit(context, attrs, 0, this);
    }

    /**
     * Passes straight to the implementation.
     */
    public void setExpandedState(boolean isExpanded, boolean animate) {
        mImpl.setExpandedState(isExpanded, animate);
    }
}
