/*
 * Read-only flags parsed from an IM command. A field missing from the JSON keeps the int default
 * of 0, which means the form does not ask for it. There are no setters, so values come only from
 * parsing.
 */
package com.zalterix.sdk.live.pull.bean.chatMessage;

/**
 * Which fields a collection form asks for (1 = asked), from an IM command (Gson).
 */
public class CollectTemplate {
    private int name;
    private int mobile;
    private int email;
    private int weixin;
    private int sex;
    private int company;
    private int companyPosition;
    private int area;
    private int remark;

    public int getName() {
        return name;
    }

    public int getMobile() {
        return mobile;
    }

    public int getEmail() {
        return email;
    }

    public int getWeixin() {
        return weixin;
    }

    public int getSex() {
        return sex;
    }

    public int getCompany() {
        return company;
    }

    public int getCompanyPosition() {
        return companyPosition;
    }

    public int getArea() {
        return area;
    }

    public int getRemark() {
        return remark;
    }

}
