package com.zalterix.sdk.live.lib.ui.widget;

/**
 * A view that the live room shows and hides as a whole.
 */
public interface IVisibleView {
    /**
     * Whether the view is currently shown.
     */
    boolean isShow();

    void show();

    void hide();
}
