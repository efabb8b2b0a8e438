package com.selvono.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Image heights of the home and live lists, worked out from the screen width so the covers keep
 * a 16:9 shape on every screen.
 */
public class DensityUtil {
    /**
     * Home course grid: two columns with 10dp margins around and between them.
     */
    public static float getHomeListImageViewHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Two columns and three 10dp gaps: 1080px at density 3 gives (1080 - 90) / 2 = 495px wide,
        // about 278px high.
        float width = (dm.widthPixels - 30 * dm.density) / 2;
        return width * 9 / 16;
    }

    /**
     * Live lists: one cover across the row, with 10dp margins on both sides.
     */
    public static float getHomeLiveListImageHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // One cover less two 10dp margins: 1080 - 60 = 1020px wide, 573.75px high.
        float width = dm.widthPixels - 20 * dm.density;
        return width * 9 / 16;
    }
}
