/*
 * Holds one process-wide flag, whether the player is running, shared between activities through a
 * singleton.
 */
package com.zalterix.sdk.live.pull.manager;

/**
 * description 处理流程中Activity间的数据共享
 */
public class LiveActivityManager {

    private LiveActivityManager() {
    }

    public static LiveActivityManager getInstance() {
        return Holder2.INSTANCE;
    }

    private boolean playerRunning;

    public void setPlayerRunning(boolean playerRunning) {
        this.playerRunning = playerRunning;
    }

    public boolean isPlayerRunning() {
        return playerRunning;
    }

    /**
     * Defers creating the instance until getInstance first loads this holder.
     */
    private static class Holder2 {
        private static LiveActivityManager INSTANCE = new LiveActivityManager();
    }
}
