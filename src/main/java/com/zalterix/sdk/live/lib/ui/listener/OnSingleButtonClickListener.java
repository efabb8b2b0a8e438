/*
 * Callback with no arguments for one button's click.
 */
package com.zalterix.sdk.live.lib.ui.listener;

public interface OnSingleButtonClickListener {
    void onClick();
}
