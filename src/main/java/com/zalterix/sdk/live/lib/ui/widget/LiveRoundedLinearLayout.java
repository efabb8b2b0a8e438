/*
 * LinearLayout that hands rounding work to a LiveRoundedHelper: the helper reads its attributes at
 * construction, receives the new size on each size change, and draws onto the canvas after the
 * layout's own drawing.
 */
package com.zalterix.sdk.live.lib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalterix.sdk.live.lib.helper.LiveRoundedHelper;

public class LiveRoundedLinearLayout extends LinearLayout {

    private LiveRoundedHelper roundedHelper;

    public LiveRoundedLinearLayout(Context context) {
        this(context, null);
    }

    public LiveRoundedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoundedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; clearing the flag makes onDraw run so the helper can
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
        // The helper needs the current width and height before drawing, and this runs before the
        // first draw.
        roundedHelper.updateSize(w, h);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before children are drawn, so the helper's output lies over this layout's
        // background but under its children.
        super.onDraw(canvas);
        roundedHelper.draw(canvas);
    }
}
