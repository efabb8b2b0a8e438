package com.zalterix.sdk.ui.search;

/**
 * Clicks of the search bars; each bar reports only its own areas, so all are no-ops by default.
 */
public abstract class SearchViewListener {
    /**
     * A callback runs only when a bar calls it; any method left unoverridden does nothing.
     */
    public void record() {
    }

    public void openCamera() {
    }

    public void cancel() {
    }

    public void scan() {
    }

    public void search() {
    }

    public void chat() {
    }
}
