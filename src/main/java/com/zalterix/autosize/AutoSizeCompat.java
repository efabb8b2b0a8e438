package com.zalterix.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Sets the density so that the screen's width (or height) is sizeInDp dp wide; text scales
     * with the user's font scale as before.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int pixels = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float fontScale = metrics.scaledDensity / metrics.density;
        float density = pixels / sizeInDp;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
