/*
 * Draws outlined text in a font loaded from the app assets by painting the text twice per frame.
 * The first pass uses the outer color and a stroked paint. The second pass uses the inner color
 * with zero stroke width, so the fill lands on top of the wider outline. Colors are written
 * through a reflected TextView field because TextView's draw applies its current text color to the
 * paint.
 */
package com.zalterix.sdk.live.chat.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;

import java.lang.reflect.Field;

/**
 * 描边字体View
 */
public class StrokeTextView extends AppCompatTextView {

    private final static String TAG = StrokeTextView.class.getSimpleName();

    private TextPaint mTextPaint;
    // 描边宽度
    private int strokeWidth;
    // 内部填充色
    private int innerColor;
    // 外描边色
    private int outerColor;
    private Field textColorField;
    private boolean useStroke = true;
    private Context context;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initData(attrs);
        initTextColorField();
    }

    private void initData(AttributeSet attrs) {
        // The stroke width is 1dp in pixels. Both colors default to opaque black when the
        // attributes are absent.
        strokeWidth = DisplayUtil.dp2px(context, 1);
        mTextPaint = getPaint();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        innerColor = a.getColor(R.styleable.StrokeTextView_innerColor, 0xFF000000);
        outerColor = a.getColor(R.styleable.StrokeTextView_outerColor, 0xFF000000);
        a.recycle();
        // The font is loaded from the assets folder on every construction, and a missing file
        // makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font_gift.ttf");
        setTypeface(typeface);
    }


    private void initTextColorField() {
        try {
            // If the private field is missing, textColorField stays null and both draw passes keep
            // the view's own text color.
            textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (useStroke) {
            // 描边
            setTextColorUseReflection(outerColor);
            // The stroke width widens each glyph outward, which draws the outline.
            mTextPaint.setStrokeWidth(strokeWidth); // 描边宽度
            mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE); // 描边种类
            super.onDraw(canvas);

            // 内部填充
            setTextColorUseReflection(innerColor);
            // The second pass keeps FILL_AND_STROKE but with zero width, so the glyphs are drawn
            // at normal size in the inner color.
            mTextPaint.setStrokeWidth(0);
            mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        }
        // With the stroke on, this is the fill pass; with it off, it is the only pass.
        super.onDraw(canvas);
    }

    /**
     * 使用反射的方法进行字体绘制颜色的改变
     *
     * @param color
     */
    private void setTextColorUseReflection(int color) {
        try {
            if (textColorField == null)
                return;
            // The paint color is set only after the field write succeeds. A failed write is logged
            // and leaves both the field and the paint unchanged.
            textColorField.set(this, color);
            mTextPaint.setColor(color);
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
