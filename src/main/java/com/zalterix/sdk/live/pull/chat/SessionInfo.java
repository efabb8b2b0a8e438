package com.zalterix.sdk.live.pull.chat;

/**
 * A change of the room's streaming session told over IM: the new session, its landscape value
 * (pushType) and host; isForceSwitch when the host itself switched.
 */
public class SessionInfo {
    /**
     * All fields are final; a new session needs a new object.
     */
    private final String sessionId;
    private final String pushType;
    private final String hostId;
    private final boolean forceSwitch;

    /**
     * The landscape argument is stored as pushType and isHost as forceSwitch; callers pass them in
     * this order.
     */
    public SessionInfo(String sessionId, String landscape, String hostId, boolean isHost) {
        this.sessionId = sessionId;
        this.pushType = landscape;
        this.hostId = hostId;
        this.forceSwitch = isHost;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPushType() {
        return pushType;
    }

    public String getHostId() {
        return hostId;
    }

    public boolean isForceSwitch() {
        return forceSwitch;
    }
}
