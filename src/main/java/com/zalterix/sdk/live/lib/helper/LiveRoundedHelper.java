/*
 * Clips a view's drawing to a rounded rectangle. parse reads the corner radius from XML
 * attributes, updateSize stores the bounds, and draw rebuilds the path and clips the canvas.
 * updateSize must be called before draw, or the clip rectangle stays empty.
 */
package com.zalterix.sdk.live.lib.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zalterix.sdk.live.lib.R;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;

public class LiveRoundedHelper {

    /**
     * Given in dp; parse converts it to pixels for the current display.
     */
    private static final int DEFAULT_CORNER_RADIUS = 4;

    private int mCornerRadius;
    private Path path = new Path();
    private RectF rect = new RectF();

    public void parse(Context context, AttributeSet attrs, int style) {
        int defaultCornerRadius = DisplayUtil.dp2px(context, DEFAULT_CORNER_RADIUS);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LiveRoundedView, style, 0);
        for (int i = 0, n = array.getIndexCount(); i < n; i++) {
            int index = array.getIndex(i);
            if (index == R.styleable.LiveRoundedView_corner_radius) {
                mCornerRadius = array.getDimensionPixelSize(index, defaultCornerRadius);
            }
        }
        // A missing radius, or one given as 0, falls back to the default, so XML cannot produce
        // square corners; setCornerRadius(0) still can.
        if (mCornerRadius == 0) {
            mCornerRadius = defaultCornerRadius;
        }
    }

    public void setCornerRadius(int cornerRadius){
        mCornerRadius = cornerRadius;
    }

    public void updateSize(int width, int height) {
        rect.set(0, 0, width, height);
    }

    public void draw(Canvas canvas) {
        // The path is reset on every draw so that a changed size or radius replaces the old shape
        // instead of adding to it.
        path.reset();
        path.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
    }
}
