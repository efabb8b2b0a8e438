/*
 * Carries the styling SimplifySpanBuild reads for one text range: size in sp, text and background
 * colors, and an optional click listener with an underline flag and press color. Setters return
 * this so calls chain. Numbers left unset stay 0, which the builder reads as no span.
 */
package com.zalterix.sdk.live.lib.span.unit;

import com.zalterix.sdk.live.lib.span.other.OnClickableSpanListener;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;

/** Text with its own size (sp), colours and click handler. */
public class SpecialTextUnit extends BaseSpecialUnit {
    /**
     * 0 means no size span; positive values are in sp.
     */
    private float textSize;
    private int textColor;
    private int backgroundColor;
    private OnClickableSpanListener clickListener;
    private boolean underline;
    private int pressBgColor;

    public SpecialTextUnit(String text) {
        super(text);
    }

    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Overrides the BOTTOM default from BaseSpecialUnit.
     */
    public SpecialTextUnit setGravity(SpecialGravityEnum gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpecialTextUnit setSpecialTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SpecialTextUnit setSpecialTextBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Sets all three click settings at once. A null listener leaves the unit without a click span.
     */
    public SpecialTextUnit setOnClickListener(boolean isNeedUnderline, int pressBgColor, OnClickableSpanListener listener) {
        this.underline = isNeedUnderline;
        this.pressBgColor = pressBgColor;
        this.clickListener = listener;
        return this;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public OnClickableSpanListener getClickListener() {
        return clickListener;
    }

    public boolean isUnderline() {
        return underline;
    }

    public int getPressBgColor() {
        return pressBgColor;
    }
}
