/*
 * Callback that receives the entered text when a submit action is clicked.
 */
package com.zalterix.sdk.live.lib.business.ui.listener;

public interface OnSubmitClickListener {
    void onSubmitClick(String content);
}
