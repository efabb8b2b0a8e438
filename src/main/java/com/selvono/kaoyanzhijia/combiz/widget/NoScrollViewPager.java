package com.selvono.kaoyanzhijia.combiz.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The exam screens' pager that ignores swipes (pages change through setCurrentItem); the same
 * behaviour as the app's com.selvono.widget.NoScrollViewPager.
 */
public class NoScrollViewPager extends com.selvono.widget.NoScrollViewPager {
    /**
     * There is only the XML constructor, so the pager is made from layouts.
     */
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
