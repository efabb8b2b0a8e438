package com.zalterix.sdk.live.lib.business.bean;

/**
 * A user as the live API's user sync/login answers it (parsed with Gson).
 */
public class PhoneUser {
    /**
     * Getters only: Gson fills the private fields by name, and any field missing from the answer
     * stays null.
     */
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String zhiboToken;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getZhiboToken() {
        return zhiboToken;
    }

    public String getMobile() {
        return mobile;
    }

}
