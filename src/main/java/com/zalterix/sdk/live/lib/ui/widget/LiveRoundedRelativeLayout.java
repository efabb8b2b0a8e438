/*
 * RelativeLayout that delegates rounding to a LiveRoundedHelper, which parses the view's
 * attributes once, is updated with every new size, and draws after the layout's own onDraw.
 */
package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zalterix.sdk.live.lib.helper.LiveRoundedHelper;

public class LiveRoundedRelativeLayout extends RelativeLayout {

    private LiveRoundedHelper roundedHelper;

    public LiveRoundedRelativeLayout(Context context) {
        this(context, null);
    }

    public LiveRoundedRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoundedRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this, a ViewGroup with no background never calls onDraw and the helper would not
        // draw.
        setWillNotDraw(false);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context ctx, AttributeSet attrs, int defStyle) {
        roundedHelper = new LiveRoundedHelper();
        roundedHelper.parse(ctx, attrs, defStyle);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the helper's size in step with the view so drawing matches the current bounds.
        roundedHelper.updateSize(w, h);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so they appear above whatever the helper draws here.
        super.onDraw(canvas);
        roundedHelper.draw(canvas);
    }
}
