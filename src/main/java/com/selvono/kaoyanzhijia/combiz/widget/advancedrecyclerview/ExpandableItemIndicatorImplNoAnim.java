/*
 * Indicator implementation that always shows the static plus or minus icon. onInit inflates the
 * same layout as the animated variant and must run before setExpandedState.
 */
package com.selvono.kaoyanzhijia.combiz.widget.advancedrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvono.kaoyanzhijia.combiz.R;

public class ExpandableItemIndicatorImplNoAnim extends ExpandableItemIndicator.Impl {
    private AppCompatImageView mImageView;

    @Override
    public void onInit(Context context, AttributeSet attrs, int defStyleAttr,
                       ExpandableItemIndicator indicator) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.exam_expandable_item_indicator, indicator, true);
        mImageView = view.findViewById(R.id.image_view);
    }

    @Override
    public void setExpandedState(boolean isExpanded, boolean animate) {
        // The animate flag is ignored, so each state change swaps the icon at once.
        mImageView.setImageResource(isExpanded ? R.drawable.public_minus : R.drawable.public_plus);
    }
}
