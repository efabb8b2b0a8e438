package com.zalterix.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Rescales a Resources' display metrics so that the screen's width (or height) measures
 * sizeInDp dp; text scale keeps the user's font-size ratio.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        // A zero or negative size would give an infinite or negative density, so the metrics are
        // left as they are.
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        // This object is changed in place, so everything that reads these resources afterwards
        // sees the new density.
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float fontScale = resources.getConfiguration().fontScale;
        // Example: 1080px wide with sizeInDp 360 gives density 3, densityDpi 480, and at font
        // scale 1.15, scaledDensity 3.45.
        float density = screenPx / sizeInDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (fontScale > 0 ? fontScale : 1f);
    }

    /** Gives the resources the system's density back (a screen that sets no design size). */
    public static void cancelAdapt(Resources resources) {
        // The system metrics are a separate object, so the changes made above never touch them.
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics(), metrics = resources.getDisplayMetrics();
        metrics.density = system.density;
        metrics.densityDpi = system.densityDpi;
        metrics.scaledDensity = system.scaledDensity;
    }
}
