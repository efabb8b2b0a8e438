/*
 * A plain holder for the room a viewer enters: room id, play password, ljCode, and the current
 * session's id and name. Every field has a getter and setter with no checks. Unset fields stay
 * null, so readers must handle null.
 */
package com.zalterix.sdk.live.lib.business.bean;

/**
 * The room a viewer enters: its code, play password, ljCode and the current session (Gson-stored
 * by the pull SDK's LiveInfoManager).
 */
public class LiveRoom {
    private String roomId;
    private String playPwd;
    private String ljCode;
    /**
     * Session id and name are set separately; nothing here keeps them in step.
     */
    private String sessionId;
    private String sessionName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPlayPwd() {
        return playPwd;
    }

    public void setPlayPwd(String playPwd) {
        this.playPwd = playPwd;
    }

    public String getLjCode() {
        return ljCode;
    }

    public void setLjCode(String ljCode) {
        this.ljCode = ljCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
}
