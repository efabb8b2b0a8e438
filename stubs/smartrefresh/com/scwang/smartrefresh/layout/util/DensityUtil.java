// Stand-in for SmartRefreshLayout 1.1.x's DensityUtil (com.scwang.smartrefresh:SmartRefreshLayout).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    /** dp to px with the system display density, rounded to nearest. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
