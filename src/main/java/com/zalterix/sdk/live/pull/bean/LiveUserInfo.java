package com.zalterix.sdk.live.pull.bean;

/**
 * A room member as the live API's user lists and the IM sender info give it (Gson).
 */
public class LiveUserInfo {
    /**
     * Gson fills these fields. Only the avatar is defaulted when missing.
     */
    private String userId;
    private String userName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** A member without a picture (a join notice may carry none) has an empty avatar. */
    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Even when set to null, the avatar reads back as "".
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}
