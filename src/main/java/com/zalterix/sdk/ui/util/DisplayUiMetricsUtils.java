/*
 * Converts dp to pixels using the screen density, adding 0.5 before truncating, so 20dp at density
 * 2.75 gives 55.
 */
package com.zalterix.sdk.ui.util;

import android.content.Context;

public class DisplayUiMetricsUtils {

    /**
     * dp转换px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return Double.valueOf(dpValue * scale + 0.5).intValue();
    }
}
