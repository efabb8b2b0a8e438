/*
 * A SkinCompatSeekBar subclass that adds no behaviour of its own; each of its three constructors
 * passes its arguments straight to the matching superclass constructor.
 */
package com.zalterix.sdk.ui.progress;

import android.content.Context;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatSeekBar;

public class UISeekBar extends SkinCompatSeekBar {
    public UISeekBar(Context context) {
        super(context);
    }


    public UISeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public UISeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
