/*
 * Shows a list dialog of option titles with a cancel button and reports the outcome to one
 * listener. Builder collects the titles, the cancel text, outside-touch cancelling and the
 * listener. show() builds and displays the dialog in one step and returns a handle whose dismiss()
 * closes it. The dismiss callback tells whether an option was picked.
 */
package com.zalterix.sdk.photoviewer.widget;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * A bottom list of buttons with a cancel button; a pick calls onOtherButtonClick, then onDismiss.
 */
public class ActionSheet {

    /**
     * Set only by Builder.show(); it is null on a sheet not created there, which dismiss()
     * tolerates.
     */
    private AlertDialog dialog;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static class Builder {
        private final Context context;
        private String[] titles = new String[0];
        private String cancelTitle;
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setOtherButtonTitles(String... titles) {
            this.titles = titles;
            return this;
        }

        public Builder setCancelButtonTitle(String title) {
            this.cancelTitle = title;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            final ActionSheet sheet = new ActionSheet();
            // An array so the lambdas can set and read it; it stays false when the sheet closes by
            // the cancel button, Back or an outside touch, so onDismiss gets isCancel true.
            final boolean[] picked = {false};
            sheet.dialog = new AlertDialog.Builder(context)
                    .setItems(titles, (d, which) -> {
                        picked[0] = true;
                        if (listener != null) listener.onOtherButtonClick(sheet, which);
                    })
                    .setNegativeButton(cancelTitle, null)
                    .setOnDismissListener(d -> {
                        // Runs after any close, including dismiss() from code; on a pick it
                        // follows the item listener.
                        if (listener != null) listener.onDismiss(sheet, !picked[0]);
                    })
                    .create();
            sheet.dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            sheet.dialog.show();
            return sheet;
        }
    }
}
