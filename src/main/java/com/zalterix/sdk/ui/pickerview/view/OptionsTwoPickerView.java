/*
 * Builds a bottom-anchored dialog in code, with a cancel, title and submit bar over two WheelViews
 * side by side. setPicker stores both option levels and fills the wheels. With linkage, a hook in
 * the first wheel's onDraw refills the second wheel whenever the first wheel's centred item
 * changes. Submit closes the dialog before handing the listener both centred indexes.
 */
package com.zalterix.sdk.ui.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.sdk.ui.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked wheels in a bottom dialog: the second wheel lists the options under the first wheel's
 * current item. Submit reports both indexes and closes; cancel closes. Items show their toString().
 */
public class OptionsTwoPickerView<T> {
    private final Dialog dialog;
    private final TextView btnCancel;
    private final TextView btnSubmit;
    private final TextView tvTitle;
    private final WheelView wheel2;
    private final WheelView wheel1;
    private ArrayList<T> options1 = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2 = new ArrayList<>();
    private boolean linkage;
    /**
     * First-wheel index whose options the second wheel currently shows; it lets showSecond skip
     * redraws that change nothing.
     */
    private int shownFirst = -1;
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2);
    }

    public OptionsTwoPickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 12dp bar padding and 200dp wheel height, converted to pixels with the display density.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        int wheelHeight = (int) (200 * context.getResources().getDisplayMetrics().density);
        btnCancel = new TextView(context);
        btnSubmit = new TextView(context);
        tvTitle = new TextView(context);
        btnCancel.setText(android.R.string.cancel);
        btnSubmit.setText(android.R.string.ok);
        tvTitle.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.setPadding(pad, pad, pad, pad);
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        wheel2 = new WheelView(context, null);
        // Each redraw of the first wheel, including every frame of a drag or fling, checks its
        // centred item, so the second wheel follows without any selection callback.
        wheel1 = new WheelView(context, null) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (linkage) showSecond(getCurrentItem());
            }
        };
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, wheelHeight, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, wheelHeight, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            // The indexes come from getCurrentItem, so an empty wheel reports -1.
            if (listener != null) listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem());
        });
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        // Null lists become empty ones, and both wheels restart at index 0.
        this.options1 = options1 == null ? new ArrayList<>() : options1;
        this.options2 = options2 == null ? new ArrayList<>() : options2;
        this.linkage = linkage;
        setSelectOptions(0, 0);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setItems(texts(options1), option1);
        // Without linkage the second wheel lists the options under first item 0, whatever option1
        // is.
        shownFirst = linkage ? option1 : 0;
        wheel2.setItems(texts(second(shownFirst)), option2);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public TextView getBtnSubmit() {
        return btnSubmit;
    }

    public TextView getBtnCancel() {
        return btnCancel;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /** Shows the options under first item i in the second wheel when i changed. */
    private void showSecond(int i) {
        // The check matters: setItems resets the wheel's scroll, so refilling on every frame would
        // snap the second wheel back to its first item while it is being scrolled.
        if (i == shownFirst) return;
        shownFirst = i;
        // A new first item restarts the second wheel at its first option.
        wheel2.setItems(texts(second(i)), 0);
    }

    private List<T> second(int i) {
        // Out-of-range indexes, such as -1 from an empty first wheel, and null sublists give an
        // empty list.
        return i >= 0 && i < options2.size() && options2.get(i) != null ? options2.get(i) : new ArrayList<>();
    }

    private static <T> List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        // String.valueOf shows a null item as "null" rather than failing.
        for (T item : items) texts.add(String.valueOf(item));
        return texts;
    }
}
