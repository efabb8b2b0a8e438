package com.selvono.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, for use inside a scrolling parent: it never scrolls by
 * itself.
 */
public class NoScrollGridView extends GridView {
    /**
     * Only the constructor that layout inflation uses exists here.
     */
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the grid measure every row instead of one screenful.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height is opened up; columns still come from the given width.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
