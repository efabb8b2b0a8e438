/*
 * Serializable settings for one upgrade prompt, passed to UpgradeActivity as an intent extra. The
 * activity reads the forced flag, description, button labels, download URL, back-key behaviour and
 * app name from it.
 */
package com.zalterix.sdk.upgrade;

import java.io.Serializable;

public class UpgradeBean implements Serializable{

    /**
     * Fixed so Java serialization does not fall back to an ID computed from the class's members,
     * which changes when those members change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否强制更新
     */
    private boolean isNecessary;

    /**
     * 升级提示信息
     */
    private String description;

    /**
     * 更新地址
     */
    private String appUrl;

    /**
     * 是否是去应用市场升级
     */
    private boolean isMarket;

    /**
     * 更新标题
     */
    private String title;

    /**
     * 确定文本
     */
    private String sure;

    /**
     * 取消文本
     */
    private String cancel;

    /**
     * 是否点击设备回退按钮退出
     */
    private boolean isExit = false;

    /**
     * Defaults to empty rather than null, and is passed to UpgradePresenter when the activity
     * starts.
     */
    private String appName = "";

    private String refer1;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }



    /**
     * True hides the skip containers and blocks system back in UpgradeActivity.
     */
    public boolean isNecessary() {
        return isNecessary;
    }

    public void setNecessary(boolean necessary) {
        isNecessary = necessary;
    }


    public boolean isMarket() {
        return isMarket;
    }

    public void setMarket(boolean market) {
        isMarket = market;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    /**
     * When false, the default, UpgradeActivity consumes the back key without closing.
     */
    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getRefer1() {
        return refer1;
    }

    public void setRefer1(String refer1) {
        this.refer1 = refer1;
    }
}
