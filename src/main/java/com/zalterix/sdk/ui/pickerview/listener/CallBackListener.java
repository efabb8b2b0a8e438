package com.zalterix.sdk.ui.pickerview.listener;

/**
 * Result callbacks of the sdk dialogs; override only the ones a dialog reports. isCanKeyBack
 * false keeps the dialog open on Back.
 */
public abstract class CallBackListener {
    public void onSuccess() {
    }

    public void onSuccess(String value) {
    }

    public void onFailure() {
    }

    /**
     * Return true to let Back close the dialog.
     */
    public boolean isCanKeyBack() {
        return false;
    }
}
