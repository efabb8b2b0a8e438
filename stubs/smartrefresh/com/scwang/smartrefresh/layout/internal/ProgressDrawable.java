// Stand-in for SmartRefreshLayout 1.1.x's ProgressDrawable (com.scwang.smartrefresh:SmartRefreshLayout):
// a spinner of 12 fading spokes that turns while started.
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

public class ProgressDrawable extends PaintDrawable implements Animatable {
    private final ValueAnimator mAnimator = ValueAnimator.ofInt(0, 12);
    private int mStep;

    public ProgressDrawable() {
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(a -> {
            mStep = (int) a.getAnimatedValue() % 12;
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 2f, stroke = Math.max(1, r / 5);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        int alpha = mPaint.getAlpha();
        canvas.save();
        canvas.rotate(mStep * 30, b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 12; i++) {
            mPaint.setAlpha(alpha * (i + 4) / 15);
            canvas.rotate(30, b.exactCenterX(), b.exactCenterY());
            canvas.drawLine(b.exactCenterX(), b.exactCenterY() - r + stroke, b.exactCenterX(), b.exactCenterY() - r / 2, mPaint);
        }
        canvas.restore();
        mPaint.setAlpha(alpha);
    }

    @Override
    public void start() {
        if (!mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }
}
