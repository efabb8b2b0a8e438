package com.zalterix.sdk.live.lib.task;

/**
 * Work for DataThreadPool: run() on a pool thread, then onPostRun() on the UI thread.
 */
public interface Job {
    /**
     * Runs off the UI thread, so it must not touch views.
     */
    void run();

    void onPostRun();
}
