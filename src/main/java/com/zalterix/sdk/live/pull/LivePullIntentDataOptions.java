/*
 * A plain mutable holder for room-entry data. Strings start null and userPoint starts 0 until
 * their setters run. No setter checks or changes its value, so whatever the host sets is passed on
 * as it is.
 */
package com.zalterix.sdk.live.pull;

/**
 * 进入直播间的参数：房间、口令与观看用户，交给 LivePullManager.intentToLjLive
 */
public class LivePullIntentDataOptions {
    /** 联盟登录码 */
    private String liveLjCode;
    /** 房间号 */
    private String liveRoomCode;
    /** 房间口令 */
    private String livePlayPwd;
    /**
     * Viewer identity given by the host; it is stored as given and may stay null when not set.
     */
    private String userId;
    private String userName;
    private String userAvatar;
    private String userLoginName;
    /** 用户积分 */
    private int userPoint;

    public String getLiveLjCode() {
        return liveLjCode;
    }

    public void setLiveLjCode(String liveLjCode) {
        this.liveLjCode = liveLjCode;
    }

    public String getLiveRoomCode() {
        return liveRoomCode;
    }

    public void setLiveRoomCode(String liveRoomCode) {
        this.liveRoomCode = liveRoomCode;
    }

    public String getLivePlayPwd() {
        return livePlayPwd;
    }

    public void setLivePlayPwd(String livePlayPwd) {
        this.livePlayPwd = livePlayPwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    /**
     * Stays 0 when the host never sets it.
     */
    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }
}
