/*
 * Converts between pixels and density-independent pixels using the display density; adding 0.5
 * before truncating rounds positive values to the nearest integer.
 */
package com.zalterix.sdk.ui.feedback;

import android.content.Context;

public class MenuPlusUtil {

    public static int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
