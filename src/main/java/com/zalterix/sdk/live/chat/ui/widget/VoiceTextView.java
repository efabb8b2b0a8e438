/*
 * Shows a text view whose rounded background fills from the bottom to a height set by a voice
 * level. Whenever the size changes, a bitmap holding the filled band is built and wrapped in a
 * BitmapShader that viewPaint draws with. Each onDraw then rescales the shader vertically,
 * relative to the previous level, instead of rebuilding the bitmap. The border and the filled
 * shape are drawn after the text.
 */
package com.zalterix.sdk.live.chat.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VoiceTextView extends AppCompatTextView {
    // 声音强度
    private float level = 0.5f, oldLevel = 0.5f;
    private Paint paint, viewPaint, normalPaint;
    private BitmapShader bitmapShader;
    private RectF rectF;
    private Matrix mShaderMatrix;
    public VoiceTextView(Context context) {
        this(context, null);
    }
    public VoiceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public VoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        // 初始化画笔 底部填充色的
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xc83193d6);
        // 文字从下往上变色的
        viewPaint = new Paint();
        viewPaint.setAntiAlias(true);
        // 初始化描边
        // 边框宽度
        normalPaint = new Paint();
        normalPaint.setColor(0x5c000000);
        normalPaint.setStyle(Paint.Style.STROKE);// 空心
        normalPaint.setStrokeWidth(3f);
        // 为画笔设置变色的矩阵
        mShaderMatrix = new Matrix();
    }
    /**
     * The value is not clamped. It takes effect on the next onDraw.
     */
    public void setLevel(float level) {
        this.level = level;
        invalidate();
    }

    /**
     * 控件大小改变的时候调用，在这里完成填充色和边框区域的初始化
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The fill bitmap is sized to the view, so it is rebuilt here for the new width and height
        // at the current level.
        super.onSizeChanged(w, h, oldw, oldh);
        // 根据声音强度绘制底部填充色
        drawLevel();
        // The rectangle is in the view's own coordinates and widened by 126px on each side.
        rectF = new RectF(-126, 0, getWidth() + 126, getHeight());
    }
    /**
     * 根据声音强度绘制底部填充色
     */
    private void drawLevel() {
        // 创作一块画板
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // 将画板与画布联系在一起
        Canvas canvas = new Canvas(bitmap);
        // 底色
        canvas.drawRect(-126, getHeight() * (1 - level), getWidth() + 126, getHeight(), paint);
        // The band starts at height * (1 - level), e.g. row 50 of 100 for level 0.5. REPEAT tiles
        // the bitmap across the width, and CLAMP extends its edge rows vertically.
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                Shader.TileMode.CLAMP);
        viewPaint.setShader(bitmapShader);
    }
    // ondraw 不断绘制
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapShader == null)
            return;
        // 设置当前的paint的shader
        if (viewPaint.getShader() == null) {
            viewPaint.setShader(bitmapShader);
        }
        // A level of 1 on either side would divide by zero below, so instead the matrix is reset
        // and the bitmap is rebuilt at the current level.
        if (level == 1f || oldLevel == 1f) {
            mShaderMatrix.reset();
            drawLevel();
        } else {
            // Scaling about the top edge moves the fill line by the ratio of the unfilled parts.
            // For example, going from 0.5 to 0.75 scales by 0.25 / 0.5 = 0.5, which moves row 50
            // to row 25. Scales accumulate, so each ratio is relative to the last drawn level.
            mShaderMatrix.postScale(1, (1 - level) / (1 - oldLevel));
        }
        bitmapShader.setLocalMatrix(mShaderMatrix);
        // 设置圆角
        float radius = Math.min(getWidth(), getHeight()) * 0.5f;
        // 边框
        canvas.drawRoundRect(rectF, radius, radius, normalPaint);
        // 底色
        canvas.drawRoundRect(rectF, radius, radius, viewPaint);
        // Storing the level here makes the next frame's scale ratio start from it.
        oldLevel = level;
    }
}
