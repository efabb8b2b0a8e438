/*
 * Builds a bottom-anchored dialog whose white vertical column holds text rows made by row. builder
 * must run first, since it creates the dialog and column that every other method uses. Each setter
 * returns this for chaining, and show displays the result.
 */
package com.zalterix.sdk.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet of choices: a title and one row per item; a tap reports the item's 1-based
 * position (the first item added is 1) and closes the sheet.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Each constant carries a hex color string that row parses with Color.parseColor.
         */
        C_333333("#333333"), Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setTitle(String title, SheetItemColor color) {
        // Inserting at index 0 keeps the title above any items, whatever the call order; a second
        // call puts the newer title above the older one.
        content.addView(row(title, color), 0);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // Each item captures its own number when it is added, so the third item added always
        // reports 3; the listener may be null, and the sheet still closes.
        final int which = ++itemCount;
        TextView item = row(text, color);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(which);
            }
            dialog.dismiss();
        });
        content.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, SheetItemColor color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Sets a 45 dp minimum row height, converted with the display density, e.g. 90 px at
        // density 2.
        view.setMinHeight((int) (45 * context.getResources().getDisplayMetrics().density));
        view.setTextColor(Color.parseColor(color.color));
        return view;
    }
}
