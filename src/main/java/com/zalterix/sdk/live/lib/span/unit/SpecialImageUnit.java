/*
 * Carries a bitmap, plus an optional width, height and gravity, for a span unit whose text is
 * handed to BaseSpecialUnit. Each constructor without a string passes DEF_IMG_PLACEHOLDER instead.
 * The setters write inherited fields and return this, so calls can be chained.
 */
package com.zalterix.sdk.live.lib.span.unit;

import android.graphics.Bitmap;

import com.zalterix.sdk.live.lib.span.other.SpecialConvertModeEnum;
import com.zalterix.sdk.live.lib.span.other.SpecialGravityEnum;

/**
 * 描述：替换的图片(有占位符)
 */
public class SpecialImageUnit extends BaseSpecialUnit {

    private static final String DEF_IMG_PLACEHOLDER = "img";
    private Bitmap bitmap;
    /**
     * Width and height stay 0 unless a sized constructor sets them, and nothing changes them
     * afterwards.
     */
    private int width;
    private int height;

    public SpecialImageUnit(Bitmap bitmap) {
        this(DEF_IMG_PLACEHOLDER, bitmap);
    }

    public SpecialImageUnit(String s, Bitmap bitmap) {
        super(s);
        this.bitmap = bitmap;
    }

    public SpecialImageUnit(Bitmap bitmap, int width, int height) {
        this(DEF_IMG_PLACEHOLDER, bitmap, width, height);
    }

    public SpecialImageUnit(String s, Bitmap bitmap, int width, int height) {
        super(s);
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public SpecialImageUnit(Bitmap bitmap, int width, int height, SpecialGravityEnum gravity) {
        this(DEF_IMG_PLACEHOLDER, bitmap, width, height, gravity);
    }

    public SpecialImageUnit(String s, Bitmap bitmap, int width, int height, SpecialGravityEnum gravity) {
        super(s);
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }

    /**
     * Sets the inherited gravity; e.g. new SpecialImageUnit(bmp, 40, 40).setGravity(g) sets the
     * same fields as the five-argument constructor with the default placeholder.
     */
    public SpecialImageUnit setGravity(SpecialGravityEnum gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpecialImageUnit setConvertMode(SpecialConvertModeEnum convertMode) {
        this.convertMode = convertMode;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
