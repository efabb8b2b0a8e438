/*
 * Draws a pill-shaped horizontal progress bar: a light rounded background, and a rounded fill
 * clipped to that background. Progress is a percentage from 0 to 100 and can start from an XML
 * attribute. setProgress starts an ObjectAnimator on the "progress" property that runs from the
 * old value to the new one over 1.5 seconds. onDraw reads the progress field on each frame. While
 * animExecuting is true, the animator's frame calls to setProgress pass the animated value, so
 * startAnim returns early and the frame only stores the value and redraws.
 */
package com.selvono.kaoyanzhijia.combiz.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.selvono.kaoyanzhijia.combiz.R;

public class RoundedProgressBar extends View {

    /**
     * The background and fill colors are fixed when the view is constructed, not read from
     * attributes.
     */
    int BACKGROUND_COLOR = Color.parseColor("#daebfc");
    int PROGRESS_COLOR = getResources().getColor(R.color.public_blue);

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    float progress;

    private int width;
    private int height;
    private float radius;
    private RectF bounds;

    private ObjectAnimator animator;
    public boolean animExecuting = false;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedProgressBar);
        progress = typedArray.getFloat(R.styleable.RoundedProgressBar_progress, 0f);
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // Half the height as the corner radius makes both ends fully round.
        radius = height / 2f;

        // The layer bounds start at -height so that they cover the fill rectangle, which begins
        // left of the view.
        bounds = new RectF(-height, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 40 on a 200-pixel-wide view gives a fill ending at x = 80.
        float progressWidth = progress / 100 * width;

        // An offscreen layer makes SRC_IN composite the fill only against the background drawn
        // into it, not against whatever lies behind the view.
        int id = canvas.saveLayer(bounds, paint);

        paint.setColor(BACKGROUND_COLOR);
        //画背景
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);

        paint.setXfermode(xfermode);
        paint.setColor(PROGRESS_COLOR);
        //画进度
        canvas.drawRoundRect(-height, 0, progressWidth, height, radius, radius, paint);
        // The mode is cleared so that the next frame's background is drawn normally into the empty
        // layer.
        paint.setXfermode(null);

        canvas.restoreToCount(id);
    }

    /**
     * 调用该方法改变进度条进度
     * @param progress 进度 百分比
     */
    public void setProgress(float progress) {
        // Animation starts from the old value before the field is overwritten; a new value set
        // while an animation runs restarts the animation toward that value.
        startAnim(this.progress, progress);
        this.progress = progress;
        invalidate();
    }

    private void startAnim(float start, float end) {
        if (animExecuting) {
            // The same target arriving again during an animation leaves the running one alone.
            if (animator.getAnimatedValue().equals(end)) {
                return;
            }
            // Cancelling also fires onAnimationEnd, which clears animExecuting before the new
            // animator starts.
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(this, "progress", start, end);
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); //加速减速
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animExecuting = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animExecuting = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {

        // Stops the animator from updating a view that is no longer attached.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        super.onDetachedFromWindow();
    }

}
