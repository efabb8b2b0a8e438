package com.zalterix.sdk.live.pull.bean.jsonBean;

/**
 * The room's stream status (Gson).
 */
public class LiveStatus {
    /**
     * Zero when absent; the numbering of states is the server's.
     */
    private int status;

    public int getStatus() {
        return status;
    }

}
