/*
 * FrameLayout whose size can be pinned from code: once setSize stores a nonzero width, each
 * measure pass uses that width and height as exact pixel specs, ignoring what the parent offers.
 */
package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveFixedFrameLayout extends FrameLayout {

    private int width;
    private int height;

    public LiveFixedFrameLayout(Context context) {
        this(context, null);
    }

    public LiveFixedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFixedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set width and height
     *
     * @param width  width px
     * @param height height px
     */
    public void setSize(int width, int height) {
        // setSize does not request a new layout, so the values apply on the next measure pass.
        this.width = width;
        this.height = height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only width gates the override: width 0 keeps normal measuring, while width 200 with
        // height 0 gives a 200x0 layout.
        if (width != 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
