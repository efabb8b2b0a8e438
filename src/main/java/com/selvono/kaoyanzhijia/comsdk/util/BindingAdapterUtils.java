/*
 * Data binding adapter for the topMargin attribute.
 */
package com.selvono.kaoyanzhijia.comsdk.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

public class BindingAdapterUtils {

    /**
     * Sets the view's top margin in pixels.
     */
    @BindingAdapter("topMargin")
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view whose layout params carry no margins is left as it is; setLayoutParams is needed
        // for the new margin to take effect in the next layout.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = topMargin;
            view.setLayoutParams(lp);
        }
    }
}
