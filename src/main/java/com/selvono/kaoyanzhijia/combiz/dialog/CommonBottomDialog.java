/*
 * The private constructor forces creation through Builder, whose create attaches the custom view,
 * lets an outside tap close the dialog, then anchors the window to the bottom at full width and
 * content height.
 */
package com.selvono.kaoyanzhijia.combiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog holding the caller's view across the full width at the bottom of the screen; a tap
 * outside closes it.
 */
public class CommonBottomDialog extends Dialog {

    private CommonBottomDialog(Context context) {
        super(context);
        // Must run before any content is set, which is why it sits in the constructor ahead of the
        // setContentView in create.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private Context context;
        private View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public CommonBottomDialog create() {
            CommonBottomDialog dialog = new CommonBottomDialog(context);
            dialog.setContentView(customView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
