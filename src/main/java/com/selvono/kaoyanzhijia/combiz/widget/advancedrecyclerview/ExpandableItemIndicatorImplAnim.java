/*
 * Indicator implementation that plays an animated transition between the expand and collapse icons
 * when asked to animate, and shows static plus or minus icons otherwise. onInit must run before
 * setExpandedState, since it finds the image view.
 */
package com.selvono.kaoyanzhijia.combiz.widget.advancedrecyclerview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvono.kaoyanzhijia.combiz.R;

public class ExpandableItemIndicatorImplAnim extends ExpandableItemIndicator.Impl {
    private AppCompatImageView mImageView;

    @Override
    public void onInit(Context context, AttributeSet attrs, int defStyleAttr,
                       ExpandableItemIndicator indicator) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set, the returned view is the indicator itself, which is then searched
        // for the image.
        View view = inflater.inflate(R.layout.exam_expandable_item_indicator, indicator, true);
        mImageView = view.findViewById(R.id.image_view);
    }

    @Override
    public void setExpandedState(boolean isExpanded, boolean animate) {
        if (animate) {
            mImageView.setImageResource(isExpanded ? R.drawable.public_ic_expand_more_to_expand_less : R.drawable.public_ic_expand_less_to_expand_more);
            ((Animatable) mImageView.getDrawable()).start();
        } else {
            mImageView.setImageResource(isExpanded ? R.drawable.public_minus : R.drawable.public_plus);
        }
    }
}
