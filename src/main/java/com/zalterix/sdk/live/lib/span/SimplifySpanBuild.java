/*
 * Builds styled text in one SpannableStringBuilder. Plain text is appended as is. For each special
 * unit, its text is appended and the range it now fills is spanned by type: an image unit becomes
 * an ImageSpan, and a text unit gets size, color, background and click spans. Calls chain in
 * append order. build returns the live builder, not a copy, so later appends still change the
 * returned text.
 */
package com.zalterix.sdk.live.lib.span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;
import com.zalterix.sdk.live.lib.span.unit.BaseSpecialUnit;
import com.zalterix.sdk.live.lib.span.unit.SpecialImageUnit;
import com.zalterix.sdk.live.lib.span.unit.SpecialTextUnit;

/**
 * Builds one styled text from plain text and special units appended in order.
 */
public class SimplifySpanBuild {
    private final Context context;
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public SimplifySpanBuild appendNormalText(String text) {
        builder.append(text);
        return this;
    }

    public SimplifySpanBuild appendSpecialUnit(BaseSpecialUnit unit) {
        // Start and end bracket the append, so the span covers exactly the unit's text. For
        // example, "ab" after "Hi " spans 3 to 5.
        int start = builder.length();
        builder.append(unit.getText());
        int end = builder.length();
        if (unit instanceof SpecialImageUnit) {
            setImage((SpecialImageUnit) unit, start, end);
        } else if (unit instanceof SpecialTextUnit) {
            setText((SpecialTextUnit) unit, start, end);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }

    private void setImage(SpecialImageUnit unit, int start, int end) {
        Bitmap bitmap = unit.getBitmap();
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // A non-positive width or height falls back to the bitmap's own size. For example, width 0
        // on a 48x48 bitmap draws 48 wide.
        int width = unit.getWidth() > 0 ? unit.getWidth() : bitmap.getWidth();
        int height = unit.getHeight() > 0 ? unit.getHeight() : bitmap.getHeight();
        drawable.setBounds(0, 0, width, height);
        // Only BOTTOM maps to ALIGN_BOTTOM; TOP and CENTER both use ALIGN_BASELINE.
        int align = unit.getGravity() == SpecialGravityEnum.BOTTOM ? DynamicDrawableSpan.ALIGN_BOTTOM : DynamicDrawableSpan.ALIGN_BASELINE;
        builder.setSpan(new ImageSpan(drawable, align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setText(final SpecialTextUnit unit, int start, int end) {
        if (unit.getTextSize() > 0) {
            // The size is in sp, converted with the system display metrics. For example, 14 sp at
            // a scaled density of 2 gives 28 px.
            builder.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, unit.getTextSize(), Resources.getSystem().getDisplayMetrics())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A value of 0 means not set, and no span is added for it.
        if (unit.getTextColor() != 0) {
            builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.getBackgroundColor() != 0) {
            builder.setSpan(new BackgroundColorSpan(unit.getBackgroundColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.getClickListener() != null) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    unit.getClickListener().onClick(textView, unit.getText());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overriding updateDrawState replaces the default link styling, so the
                    // underline follows the unit and the unit's color, when set, is kept.
                    ds.setUnderlineText(unit.isUnderline());
                    if (unit.getTextColor() != 0) ds.setColor(unit.getTextColor());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
