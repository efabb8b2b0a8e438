package com.zalterix.sdk.ui.layout;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    private ShapeUtils() {
    }

    /**
     * A rounded rectangle: stroke width and corner radius in px, stroke and fill colours.
     */
    public static GradientDrawable getDrawableList(int strokeWidth, int radius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }
}
