// Stand-in for SmartRefreshLayout 1.1.x's ArrowDrawable (com.scwang.smartrefresh:SmartRefreshLayout):
// an arrow pointing down, filling its bounds.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ArrowDrawable extends PaintDrawable {
    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX(), stroke = Math.max(1, b.width() / 10f), half = b.width() / 2f - stroke;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(cx, b.top + stroke, cx, b.bottom - stroke, mPaint);
        canvas.drawLine(cx - half, b.bottom - stroke - half, cx, b.bottom - stroke, mPaint);
        canvas.drawLine(cx + half, b.bottom - stroke - half, cx, b.bottom - stroke, mPaint);
    }
}
