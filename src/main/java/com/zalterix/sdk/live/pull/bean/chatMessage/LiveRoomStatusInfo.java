package com.zalterix.sdk.live.pull.bean.chatMessage;

/**
 * The room's stream status, from the live API or an IM notice (Gson).
 */
public class LiveRoomStatusInfo {
    /**
     * Gson leaves an absent number at its default, so a missing status reads as 0.
     */
    private int status;
    private String hostId;
    private String sessionId;
    private int landscape;

    public int getStatus() {
        return status;
    }

    public String getHostId() {
        return hostId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getLandscape() {
        return landscape;
    }

}
