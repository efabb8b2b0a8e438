package com.zalterix.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    /** Millimetre units to pixels with the context's display metrics, rounded to nearest. */
    public static int mm2px(Context context, float value) {
        // Adding 0.5 before the int cast rounds up from a half: 2.5px becomes 3.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
