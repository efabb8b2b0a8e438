/*
 * Defines the fixed set of user actions and page entries used for access logging. Each entry
 * carries a position id, a log title, log content, a method code and a trailing single or list
 * tag. The constructor also copies the position id into target, so the two start equal, and the
 * ILiveAction getters hand these values to whatever code consumes that interface. Every field has
 * a setter, and because each enum constant exists once per JVM, a change made through one
 * reference is seen by every later reader of that constant.
 */
package com.zalterix.sdk.live.lib.action;

/**
 #用户行为Action枚举类
 #用于接入日志记录
 */
public enum LivePushAction implements ILiveAction {
    /**
     * Position ids group the entries by page; for example, 032001001 is used for the push page
     * entries below. Every ACCESS_ entry uses method code 000.
     */
    ACCESS_LIVE_PUSH("032001001","ACCESS进入直播推流页面","进入直播推流页面","000","single"),
    ACTION_MUTE("032001001","ACTION静音","播放器-静音","122","single"),
    ACTION_UN_MUTE("032001001","ACTION静音","播放器-取消静音", "085","single"),
    ACTION_START_PUSH("032001001","ACTION开始推流","播放器-开始", "018","single"),
    ACTION_PAUSE_PUSH("032001001","ACTION暂停播放","播放器-暂停", "017","single"),
    ACTION_KEEP_SILENT("032001001","ACTION全局禁言","直播室-全局禁言", "123","single"),
    ACTION_CANCEL_SILENT("032001001","ACTION取消禁言","直播室-取消禁言", "085","single"),
    ACTION_SHOW_QUESTION("032001001","ACTION查看问题","直播室-查看问题", "075","single"),
    ACTION_SEND_SIGNIN("032001001","ACTION发起签到","直播室-发起签到", "029","single"),
    ACTION_SEND_COLLECT_INFO("032001001","ACTION收集信息","直播室-收集信息", "124","single"),
    ACTION_CHANGE_CAMERA("032001001","ACTION摄像头切换","播放器-切换摄像头", "050","single"),
    ACTION_SEND_NOTICE("032001001","ACTION发送公告","直播室-发送公告", "012","single"),
    ACTION_SHARE("032001001","ACTION分享","直播-分享", "045","list"),

    ACCESS_PUSH_LOGIN("032002002","ACCESS进入直播室登录页","进入直播室登录页", "000","single"),

    ACCESS_PUSH_ORIENTATION_SELECT("032002003","ACCESS进入选择推流方向页面","进入选择推流方向页面", "000","single"),
    ACTION_PORTRAIT_PUSH("032002003","ACTION竖屏推流","直播-竖屏推流", "040","single"),
    ACTION_LAND_PUSH("032002003","ACTION横屏推流","直播-横屏推流", "040","single"),
    ACTION_WECHAT_NOT_REMIND("032002003","ACTION微信登录","微信登录-不再提醒", "057","single"),

    ACCESS_PUSH_AGREEMENT("032002004","ACCESS进入用户协议页面","进入用户协议页面", "000","single"),

    ACCESS_LIVE_PERSON("032002005","ACCESS进入用户资料页面","进入用户资料页面", "000","list"),
    PERSON_INFO_AVATAR("032002005","ACTION修改个人信息","用户-修改头像", "057","single"),
    PERSON_INFO_NAME("032002005","ACTION修改个人信息","用户-修改姓名", "057","single"),
    PERSON_INFO_NICK("032002005","ACTION修改个人信息","用户-修改昵称", "057","single"),
    PERSON_INFO_MOBILE("032002005","ACTION修改个人信息","用户-修改手机号码", "057","single"),
    PERSON_INFO_INTRODUCE("032002005","ACTION修改个人信息","用户-修改个人简介", "057","single"),
    PERSON_INFO_LOGOUT("032002005","ACTION用户注销","用户-注销", "121","single"),
    PERSON_INFO_OPEN("032001005","ACTION个人设置","个人设置-查看", "075","single"),
    /**
     * The lone semicolon ends the constant list so that fields and methods can follow, and new
     * constants go before it.
     */
    ;


    private String positionId;
    private String target;
    private String logTitle;
    private String logContent;
    private String method;
    private String description;

    /**
     * The fifth argument is stored as description, not as a separate field. Target is not a
     * parameter and always starts as a copy of positionId.
     */
    LivePushAction(String positionId, String logTitle, String logContent, String method, String description) {
        this.positionId = positionId;
        this.target = positionId;
        this.logTitle = logTitle;
        this.logContent = logContent;
        this.method = method;
        this.description = description;
    }

    @Override
    public String getPositionId() {
        return positionId;
    }

    @Override
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public void setTarget(String target) {
        // Changing target leaves positionId as it was, so after this call the two can differ.
        this.target = target;
    }

    @Override
    public String getLogTitle() {
        return logTitle;
    }

    @Override
    public void setLogTitle(String logTitle) {
        this.logTitle = logTitle;
    }

    @Override
    public String getLogContent() {
        return logContent;
    }

    @Override
    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }
}
