/*
 * Callbacks for the soft keyboard being shown or closed.
 */
package com.zalterix.sdk.live.lib.ui.listener;

public interface OnKeyboardChangeListener {
    void onKeyboardShow();

    void onKeyBoardClose();
}
