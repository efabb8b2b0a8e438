package com.zalterix.sdk.photoviewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pages: a multi-touch gesture that ViewPager cannot track is ignored
 * instead of crashing.
 */
public class GFViewPager extends ViewPager {

    public GFViewPager(Context context) {
        super(context);
    }

    public GFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewPager can throw IllegalArgumentException for a pointer index it lost during pinch-zoom.
     * Returning false leaves that event to the page instead of crashing.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
