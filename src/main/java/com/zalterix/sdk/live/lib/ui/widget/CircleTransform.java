package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation: the image cut to a circle.
 */
public class CircleTransform extends CircleCrop {
    /**
     * The context is not used; the cropping comes wholly from CircleCrop.
     */
    public CircleTransform(Context context) {
    }
}
