package com.zalterix.sdk.live.pull.bean.chatMessage;

/**
 * An IM notice that a viewer was muted or unmuted (Gson).
 */
public class LiveViewerSpeakStatus {
    private String sessionId;
    /**
     * Kept as the string the notice carries; nothing here parses it.
     */
    private String speakStatus;

    public String getSessionId() {
        return sessionId;
    }

    public String getSpeakStatus() {
        return speakStatus;
    }

}
