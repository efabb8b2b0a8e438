package com.zalterix.sdk.live.lib.ui.listener;

/**
 * Callbacks for the left and right buttons of a two-button choice.
 */
public interface OnTwoButtonClickListener {
    void onRightClick();

    void onLeftClick();
}
