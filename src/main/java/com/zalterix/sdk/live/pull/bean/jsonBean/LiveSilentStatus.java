package com.zalterix.sdk.live.pull.bean.jsonBean;

/**
 * Whether the viewer is muted in the session (Gson).
 */
public class LiveSilentStatus {
    /**
     * The server's raw flag; zero when absent, as Gson leaves it.
     */
    private int speak;

    public int getSpeak() {
        return speak;
    }

}
