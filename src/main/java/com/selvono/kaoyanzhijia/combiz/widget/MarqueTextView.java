/*
 * A text view that always reports itself as focused, so marquee scrolling can run without it
 * holding real focus.
 */
package com.selvono.kaoyanzhijia.combiz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueTextView extends AppCompatTextView {
    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
