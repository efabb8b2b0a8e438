/*
 * Shrinks a view's horizontal scale toward its outer edge as its position moves from 0 toward -1
 * or 1.
 */
package com.example.sliderlibrary.Transformers;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class AccordionTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        ViewHelper.setPivotX(view, position < 0f ? 0f : view.getWidth());
        ViewHelper.setScaleX(view, position < 0f ? position + 1f : 1f - position);
    }
}
