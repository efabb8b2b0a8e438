package com.zalterix.sdk.live.lib.business.bean;

/**
 * A WeChat login as the live API's getWeiXinInfo answers it (parsed with Gson).
 */
public class WXLoginInfo {
    /**
     * Read-only: Gson fills the fields by name, and any field missing from the answer stays null.
     */
    private String unionId;
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String zhiboToken;

    public String getUnionId() {
        return unionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getZhiboToken() {
        return zhiboToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
