/*
 * Converts pixels to density-independent pixels: divides by the display density, then adds 0.5 and
 * truncates.
 */
package com.zalterix.sdk.photoviewer.utils;

import android.content.Context;

public class DensityUtil {

    public static int px2dip(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
}
