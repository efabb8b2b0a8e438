/*
 * Builder collects texts, a cancel flag, an optional custom view and one listener, and create
 * assembles the dialog. It applies cancelability and routes any dismissal to onDismiss, then
 * either uses the custom view as it is or inflates the standard layout and wires its title and two
 * buttons. Each button click dismisses first and then calls the matching listener method.
 */
package com.selvono.kaoyanzhijia.combiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selvono.kaoyanzhijia.combiz.R;

/**
 * Centered dialog: a title with a left and a right button, or a custom view instead. A button
 * whose title is not set is hidden; a click dismisses the dialog, then calls the listener.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context) {
        super(context);
        // Must precede setContentView, which create calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * onLeftClick does nothing unless overridden, so a lambda gives the right button's action.
     */
    public interface onDialogClickListener {
        void onRightClick();

        default void onLeftClick() {
        }

        default void onDismiss() {
        }
    }

    public static class Builder {
        private Context context;
        private String title;
        private String leftTitle;
        private String rightTitle;
        /**
         * True by default, so a back press closes the dialog unless the caller turns this off.
         */
        private boolean cancelable = true;
        private View customView;
        private onDialogClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLeftTitle(String leftTitle) {
            this.leftTitle = leftTitle;
            return this;
        }

        public Builder setRightTitle(String rightTitle) {
            this.rightTitle = rightTitle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Replaces the title and buttons; the caller wires the view's own clicks.
         */
        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setDialogClickListener(onDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context);
            dialog.setCancelable(cancelable);
            if (listener != null) {
                // Covers every way the dialog closes, button clicks and cancellation alike, so
                // onDismiss also runs when a button closes it.
                dialog.setOnDismissListener(d -> listener.onDismiss());
            }
            if (customView != null) {
                dialog.setContentView(customView);
                // Returns early: with a custom view the title, button texts and click listeners
                // are not set up, and only onDismiss is wired.
                return dialog;
            }
            // With a null root, the layout params declared on the layout's root view are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.public_dialog_common, null);
            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
            TextView left = view.findViewById(R.id.tv_dialog_left);
            TextView right = view.findViewById(R.id.tv_dialog_right);
            left.setText(leftTitle);
            // Null or empty text hides the button; its click listener is still attached below but
            // cannot be tapped while the button is gone.
            left.setVisibility(TextUtils.isEmpty(leftTitle) ? View.GONE : View.VISIBLE);
            right.setText(rightTitle);
            right.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
            left.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            });
            right.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
