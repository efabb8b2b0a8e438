// Stand-in for SmartRefreshLayout 1.1.x's PaintDrawable (com.scwang.smartrefresh:SmartRefreshLayout):
// the base of its arrow and progress drawables, drawn with one Paint of one colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
