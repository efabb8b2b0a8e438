/*
 * RelativeLayout with an optional fixed pixel size: setSize stores width and height, and onMeasure
 * swaps in EXACTLY specs built from them whenever the stored width is nonzero.
 */
package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LiveFixedRelativeLayout extends RelativeLayout {

    private int width;
    private int height;

    public LiveFixedRelativeLayout(Context context) {
        this(context, null);
    }

    public LiveFixedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFixedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * set width and height
     *
     * @param width  width px
     * @param height height px
     */
    public void setSize(int width, int height) {
        // Values take effect on the next measure; this method itself triggers no layout.
        this.width = width;
        this.height = height;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero width means no fixed size, so the parent's specs pass through; the height is
        // never checked on its own.
        if (width != 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
