package com.selvono.kaoyanzhijia.comsdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view (the circleimageview library's view).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    /**
     * Only the XML constructor; the view comes from layouts.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
