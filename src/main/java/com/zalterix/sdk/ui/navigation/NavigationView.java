/*
 * Builds a title bar in code: a RelativeLayout filling the frame holds a back icon at the start, a
 * centred title and a text view at the end. The getters hand these views out, so callers set the
 * title, text, icons and click listeners themselves.
 */
package com.zalterix.sdk.ui.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.ui.util.DisplayUiMetricsUtils;

/**
 * A title bar: back icon on the left, title in the centre, a text button on the right.
 */
public class NavigationView extends FrameLayout {
    private final RelativeLayout toolbar;
    private final ImageView left1Imgback;
    private final TextView centerTvTitle;
    private final TextView right1Tv;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new RelativeLayout(context);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        left1Imgback = new ImageView(context);
        left1Imgback.setImageResource(R.drawable.skin_nav_back_icon);
        // This is the icon's width; a quarter of it as padding on each side leaves half for the
        // image, for example 36dp of padding around a 72dp drawing area.
        int box = DisplayUiMetricsUtils.dip2px(context, 144); // the bar buttons' 144dp box
        left1Imgback.setPadding(box / 4, box / 4, box / 4, box / 4);
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(box, LayoutParams.MATCH_PARENT);
        left.addRule(RelativeLayout.ALIGN_PARENT_START);
        toolbar.addView(left1Imgback, left);

        centerTvTitle = new TextView(context);
        centerTvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred on the whole bar rather than between the side views, so it stays centred
        // whatever their widths.
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        toolbar.addView(centerTvTitle, center);

        right1Tv = new TextView(context);
        right1Tv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Start and end rules follow the layout direction, so the back icon and the right text
        // swap sides in right-to-left locales.
        right.addRule(RelativeLayout.ALIGN_PARENT_END);
        toolbar.addView(right1Tv, right);
    }

    public RelativeLayout getToolbar() {
        return toolbar;
    }

    public ImageView getLeft1Imgback() {
        return left1Imgback;
    }

    public TextView getCenterTvTitle() {
        return centerTvTitle;
    }

    public TextView getRight1Tv() {
        return right1Tv;
    }
}
