/*
 * Static queries for status bar height, screen size and dp conversion.
 */
package com.selvono.kaoyanzhijia.comsdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen sizes and unit conversion from the system display metrics.
 */
public class DeviceUtils {

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The platform's status_bar_height resource is looked up by name; if it is missing the id
        // is 0 and so is the result.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static float dpToPixel(float dp) {
        // Uses the system display metrics, needing no context, e.g. 16dp at density 3 gives 48
        // pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
