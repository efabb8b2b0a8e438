/*
 * Draws a circular score gauge. A blue arc with a soft shadow sweeps clockwise in proportion to
 * score / totalScore, and a gray outline circle, the score and "/total" text, a divider line and
 * the caption "分数" are drawn over it. Each onDraw builds two new bitmaps: a filled circle as the
 * destination and the shadowed arc as the source. It composites them with SRC_OUT inside a saved
 * layer, so the blur that would fall inside the ring is cut away. setScore animates the score
 * field over 1.5 seconds through the SCORE property. The starting score and the total can come
 * from XML attributes.
 */
package com.selvono.kaoyanzhijia.combiz.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.selvono.kaoyanzhijia.combiz.R;
import com.selvono.kaoyanzhijia.comsdk.util.DeviceUtils;

public class ScoreView extends View {

    /**
     * drawArc measures angles clockwise from three o'clock, so -110 starts the arc 20 degrees left
     * of twelve o'clock.
     */
    private float START_ANGLE = -110;
    private float STROKE_WIDTH = DeviceUtils.dpToPixel(6);
    /**
     * The blur radius equals the stroke width, so the shadow extends one stroke width beyond the
     * arc.
     */
    private float SHADOW_RADIUS = STROKE_WIDTH;
    private float TEXT_NORMAL_SIZE = DeviceUtils.dpToPixel(12);
    private float TEXT_LARGE_SIZE = DeviceUtils.dpToPixel(30);

    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint leftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rightTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect leftBounds = new Rect();
    private Rect rightBounds = new Rect();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    private int width;
    private int height;
    /**
     * Inset of the arc's bounding box, so that half the stroke plus the shadow both fit inside the
     * view. For example, a 6dp stroke gives 3 + 6 = 9dp.
     */
    private float offset;

    private int totalScore;
    private float score;

    private ObjectAnimator animator;
    public boolean animExecuting;

    /**
     * Each write from the animator stores the value and requests a redraw, so every frame shows
     * the interpolated score.
     */
    private static final Property<ScoreView, Float> SCORE =
            new Property<ScoreView, Float>(Float.class, "score") {
                @Override
                public Float get(ScoreView view) {
                    return view.score;
                }

                @Override
                public void set(ScoreView view, Float value) {
                    view.score = value;
                    view.invalidate();
                }
            };
    private BlurMaskFilter maskfilter;

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software rendering keeps the BlurMaskFilter shadow visible, since hardware-accelerated
        // canvases before API 28 do not apply mask filters.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //创建阴影mask
        maskfilter = new BlurMaskFilter(SHADOW_RADIUS, BlurMaskFilter.Blur.SOLID);
        progressPaint.setColor(getResources().getColor(R.color.public_blue));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(STROKE_WIDTH);
        leftTextPaint.setStyle(Paint.Style.FILL);
        leftTextPaint.setColor(getResources().getColor(R.color.public_blue));
        leftTextPaint.setFakeBoldText(true);
        leftTextPaint.setTextSize(TEXT_LARGE_SIZE);
        rightTextPaint.setStyle(Paint.Style.FILL);
        rightTextPaint.setColor(getResources().getColor(R.color.public_text_black_light));
        rightTextPaint.setTextSize(TEXT_NORMAL_SIZE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TEXT_NORMAL_SIZE);
        animExecuting = false;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScoreView);
        // The starting score is read as an integer attribute, even though the field holds
        // fractions during animation.
        score = typedArray.getInt(R.styleable.ScoreView_score, 0);
        totalScore = typedArray.getInt(R.styleable.ScoreView_totalScore, 0);
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();

        offset = STROKE_WIDTH / 2 + SHADOW_RADIUS;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The arc and mask are composited in an offscreen layer, so SRC_OUT sees only the
        // destination circle, not earlier drawing on the canvas.
        int id = canvas.saveLayer(0, 0, width, height, paint);
        canvas.drawBitmap(makeDst(), 0, 0, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(makeSrc(), 0, 0, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(id);

        //画灰色底圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.public_gray));
        // The outline circle is drawn with the shared paint's stroke width, inset by half the arc
        // stroke from the view edge.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - STROKE_WIDTH / 2f, paint);

        //画文字
        String numText = String.valueOf((int) score); //计算“40” 的宽度
        // The text is measured so that the score and the total can be placed side by side as one
        // centered group.
        leftTextPaint.getTextBounds(numText, 0, numText.length(), leftBounds);
        int numWidth = leftBounds.width();

        String maxText = String.valueOf(totalScore);  //计算“50” 的宽度
        rightTextPaint.getTextBounds(maxText, 0, maxText.length(), rightBounds);
        int maxWidth = rightBounds.width();

        // Example: width 200, a score 50 pixels wide and a total 30 pixels wide give pos 60. The
        // score spans 60 to 110, and "/total" starts at 110.
        float pos = (width - numWidth - maxWidth) / 2f; //居中显示的开始位置

        canvas.drawText(numText, pos, height * 0.48f, leftTextPaint);  //居中显示
        canvas.drawText("/"+totalScore, pos + numWidth, height * 0.48f, rightTextPaint);  //居中显示
        //画灰色分割线
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.public_gray));
        canvas.drawLine(width * 0.22f, height * 0.58f, width * 0.78f, height * 0.58f, paint); //分割线
        //画文字“分数”
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.public_text_black_normal));
        // Centered at width / 2 because the constructor set the shared paint to center alignment.
        canvas.drawText("分数", width / 2f, height * 0.75f, paint);
    }

    private Bitmap makeSrc() {

        // A new transparent bitmap is created on every draw, so the arc's shadow never carries
        // over between frames.
        Bitmap src = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); //背景为透明
        Canvas c = new Canvas(src);

        // Example: score 40 out of 50 sweeps 360 * 40 / 50 = 288 degrees.
        float sweepAngle = 360 * score / totalScore;
        // First pass: the blurred arc with butt caps forms the shadow. The second pass draws the
        // sharp arc with round caps on top of it.
        progressPaint.setMaskFilter(maskfilter); //mask 要绘制在shadow bitmap 上
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
        c.drawArc(offset, offset, width - offset, height - offset, START_ANGLE, sweepAngle, false, progressPaint);
        progressPaint.setMaskFilter(null);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); //画shadow 后补画进度弧
        c.drawArc(offset, offset, width - offset, height - offset, START_ANGLE, sweepAngle, false, progressPaint);

        return src;
    }

    private Bitmap makeDst() {
        Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dst);
        // The circle reaches the inner edge of the arc's stroke. Under SRC_OUT only its coverage
        // matters, not the paint color left over from the previous draw.
        c.drawCircle(width / 2f, height / 2f, width / 2f - offset - STROKE_WIDTH / 2f, paint);
        return dst;
    }

    /**
     * Takes effect at the next draw; it does not request a redraw itself.
     */
    public void setTotalScore(int score) {
        totalScore = score;
    }

    /**
     * 设置分数
     *
     * @param score 判题返回的分数
     */
    public void setScore(float score) {
        // Animates from the old score before the field is overwritten; a running animation is
        // cancelled so the new target wins.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        startAnim(this.score, score);
        this.score = score;
        invalidate();
    }

    private void startAnim(float start, float end) {
        // Reached only if the flag is still set. setScore cancels a running animator first, and
        // cancelling fires onAnimationEnd, which clears the flag.
        if (animExecuting) {
            return;
        }
        // Drives the animation through the SCORE property, which writes the field directly so
        // frames do not go through setScore.
        animator = ObjectAnimator.ofFloat(this, SCORE, start, end);
        animator.setDuration(1500); //时长1.5s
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

        // Stops the animator from writing to, and invalidating, a detached view.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        super.onDetachedFromWindow();
    }

}
