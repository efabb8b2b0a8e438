package com.zalterix.sdk.live.pull.bean.chatMessage;

/**
 * An IM notice that the streaming guest changed (Gson).
 */
public class GuestChangeResult {
    private String sessionId;
    private String landscape;
    private String hostId;

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Kept as a String, while LiveRoomDetail keeps landscape as an int.
     */
    public String getLandscape() {
        return landscape;
    }

    public String getHostId() {
        return hostId;
    }

}
