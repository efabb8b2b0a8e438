/*
 * Builds platform AlertDialogs from a one- or two-button builder and wires each button to the
 * caller's listener. It can swallow the Back key, then shows the dialog and returns it so the
 * caller can dismiss it later. The title, message, texts and cancelable flag all come from the
 * builder.
 */
package com.zalterix.sdk.live.lib.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;

import com.zalterix.sdk.live.lib.helper.SingleButtonDialogBuilder;
import com.zalterix.sdk.live.lib.helper.TwoButtonDialogBuilder;
import com.zalterix.sdk.live.lib.ui.listener.OnSingleButtonClickListener;
import com.zalterix.sdk.live.lib.ui.listener.OnTwoButtonClickListener;

/**
 * Shows the one- and two-button dialogs that the builders describe.
 */
public class LiveDialogUtil {

    private LiveDialogUtil() {
    }

    public static Dialog showSingleButtonDialog(SingleButtonDialogBuilder builder, final OnSingleButtonClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(builder.getContext())
                .setTitle(builder.getTitle())
                .setMessage(builder.getContent())
                .setPositiveButton(builder.getButtonText(), (d, which) -> {
                    // The listener may be null; the button then only closes the dialog, as
                    // AlertDialog buttons dismiss on click.
                    if (listener != null) listener.onClick();
                })
                .setCancelable(builder.isCancelable())
                .create();
        // The key listener is attached before show, so Back is already blocked when the dialog
        // first appears.
        blockBackKey(dialog, builder.isCanKeyBack());
        dialog.show();
        return dialog;
    }

    public static Dialog showTwoButtonDialog(TwoButtonDialogBuilder builder, final OnTwoButtonClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(builder.getContext())
                .setTitle(builder.getTitle())
                .setMessage(builder.getContent())
                .setNegativeButton(builder.getLeftButtonText(), (d, which) -> {
                    if (listener != null) listener.onLeftClick();
                })
                .setPositiveButton(builder.getRightButtonText(), (d, which) -> {
                    if (listener != null) listener.onRightClick();
                })
                .setCancelable(builder.isCancelable())
                .create();
        blockBackKey(dialog, builder.isCanKeyBack());
        dialog.show();
        return dialog;
    }

    private static void blockBackKey(Dialog dialog, boolean canKeyBack) {
        if (!canKeyBack) {
            // Returning true for KEYCODE_BACK consumes both the down and up events, so Back
            // neither cancels nor dismisses even when the dialog is cancelable. Other keys return
            // false and follow the normal path.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }
}
