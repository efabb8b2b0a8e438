package com.zalterix.sdk.utils;

import android.content.res.Resources;

public class SizeUtils {

    /**
     * dp to px with the system display density, rounded to nearest.
     */
    public static int dp2px(float dpValue) {
        // This uses system resources rather than an app context. For example, 10dp at density 2.75
        // gives 27.5 + 0.5, truncated to 28.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
