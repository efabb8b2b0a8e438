/*
 * Read-only exam user: an int user id and a nickname, with no setters, so they default to 0 and
 * null.
 */
package com.selvono.kaoyanzhijia.examination.data.main;

/**
 * The exam user (getUserInfo).
 */
public class UserInfo {
    private int userId;
    private String nickName;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
