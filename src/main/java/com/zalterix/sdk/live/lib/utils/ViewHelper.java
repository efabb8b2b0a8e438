/*
 * Static helpers for the soft keyboard, for null-tolerant visibility changes, for setting layout
 * sizes, and for measuring images and list rows. Each acts only on the view it is given and keeps
 * no state.
 */
package com.zalterix.sdk.live.lib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ViewHelper {

    private ViewHelper() {
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(EditText editText) {
        // Focus comes first, as the input method shows only for the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request that the system may decline.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            // GONE rather than INVISIBLE, so the view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
    }

    /** True when the view itself is set VISIBLE. */
    public static boolean isShow(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** True when the view and all its parents are visible. */
    public static boolean isVisible(View view) {
        return view != null && view.isShown();
    }

    public static void createLayoutParams(View view, int width, int height) {
        // Replaces any existing params with base ViewGroup.LayoutParams, so margins or gravity set
        // before are lost.
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public static void updateViewParams(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a view without params gets new base params; existing params keep their type and
        // other fields, and only width and height change.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Gives the image the height that keeps its drawable's aspect ratio at the given width. */
    public static void adjustImageHeight(ImageView imageView, int width) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) return;
        // Multiplies before dividing to keep integer precision: width 600 with a 400×300 drawable
        // gives 600 * 300 / 400 = 450. The guard above prevents a division by zero.
        updateViewParams(imageView, width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }

    /** Size a list needs to show all its rows: the widest row and the sum of the row heights. */
    public static Rect getRectOfListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int width = 0;
        int height = 0;
        // UNSPECIFIED lets each row take its natural size, with no limit from the list.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Inflates a fresh view for each row, with no convertView reuse, so the cost grows
            // with the row count.
            View item = adapter.getView(i, null, listView);
            item.measure(spec, spec);
            width = Math.max(width, item.getMeasuredWidth());
            // The divider is added after every row, the last included: 3 rows of 100 with a
            // divider of 2 give 306.
            height += item.getMeasuredHeight() + listView.getDividerHeight();
        }
        return new Rect(0, 0, width, height);
    }
}
