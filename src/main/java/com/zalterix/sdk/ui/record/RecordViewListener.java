package com.zalterix.sdk.ui.record;

/**
 * Clicks and press gestures of RecordSearchView.
 */
public interface RecordViewListener {
    /**
     * Every method is abstract, so implementers must provide all six, even unused ones.
     */
    void click();

    void recordImg();

    void recordText();

    void recordActionDown();

    void recordActionConfirmUp();

    void recordActionCancelUp();
}
