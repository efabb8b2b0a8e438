/*
 * Holds one user's profile: avatar, real name and nickname, self-introduction, mobile, email, and
 * three int binding markers for WeChat, mobile and email. Mobile, email and the markers have only
 * getters, so within this class they keep whatever construction or parsing left. The other fields
 * can also be set.
 */
package com.zalterix.sdk.live.lib.business.bean;

/**
 * The live user's profile as zhibo/user returns it (parsed with Gson).
 */
public class UserProfile {
    private String avatarUrl;
    private String realName;
    private String nickName;
    private String selfIntroduce;
    private String mobile;
    private String email;
    /**
     * The binding markers are ints and 0 when absent; the code here gives their values no other
     * meaning.
     */
    private int wxUserIdBinded;
    private int mobileBinded;
    private int emailBinded;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public int getWxUserIdBinded() {
        return wxUserIdBinded;
    }

    public int getMobileBinded() {
        return mobileBinded;
    }

    public int getEmailBinded() {
        return emailBinded;
    }
}
