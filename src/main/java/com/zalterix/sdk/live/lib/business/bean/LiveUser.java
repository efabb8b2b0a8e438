/*
 * Holds the viewer's state: ids and names, avatar, a numeric type compared with UserType
 * constants, points, the live API token, a live-platform flag, and the phone and WeChat login
 * records. isLJUser derives membership from the flag or the type. The other members each get or
 * set one field.
 */
package com.zalterix.sdk.live.lib.business.bean;

import com.zalterix.sdk.live.lib.business.constant.UserType;

/**
 * The viewer as the pull SDK keeps it (Gson-stored by LiveInfoManager): identity, type
 * (UserType), points, the live API token and how the user logged in.
 */
public class LiveUser {
    private String userId;
    private String userName;
    private String userLoginName;
    private String userAvatar;
    /**
     * Compared with UserType.WECHAT and UserType.PHONE in isLJUser; 0 when unset.
     */
    private int userType;
    private int userPoints;
    /**
     * Null until set through setZhiboToken.
     */
    private String zhiboToken;
    private boolean ljLiveUser;
    /**
     * It has no setter, so code in this class never changes it from its default of false.
     */
    private boolean fromRegister;
    private PhoneUser phoneUser;
    private WXLoginInfo wxLoginInfo;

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

    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    /** The points the host product gives the user. */
    public void setUserPrdPoints(int points) {
        // Writes the same field as setUserPoints, so whichever is called last wins.
        this.userPoints = points;
    }

    public String getZhiboToken() {
        return zhiboToken;
    }

    public void setZhiboToken(String zhiboToken) {
        this.zhiboToken = zhiboToken;
    }

    public boolean isLjLiveUser() {
        return ljLiveUser;
    }

    public void setLjLiveUser(boolean ljLiveUser) {
        this.ljLiveUser = ljLiveUser;
    }

    /** A user of the live platform itself: logged in there, or by WeChat/phone. */
    public boolean isLJUser() {
        // The flag alone suffices. For example, a PHONE user with ljLiveUser false still returns
        // true.
        return ljLiveUser || userType == UserType.WECHAT || userType == UserType.PHONE;
    }

    public boolean isFromRegister() {
        return fromRegister;
    }

    public PhoneUser getPhoneUser() {
        return phoneUser;
    }

    public void setPhoneUser(PhoneUser phoneUser) {
        this.phoneUser = phoneUser;
    }

    public WXLoginInfo getWxLoginInfo() {
        return wxLoginInfo;
    }

    public void setWxLoginInfo(WXLoginInfo wxLoginInfo) {
        this.wxLoginInfo = wxLoginInfo;
    }
}
