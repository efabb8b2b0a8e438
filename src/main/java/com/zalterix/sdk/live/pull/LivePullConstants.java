/*
 * Holds the string keys shared by the pull-stream screens. Most are Intent extra names for passing
 * the user, room and navigation flags between activities. The last two are SharedPreferences keys
 * for the remembered room code and nickname.
 */
package com.zalterix.sdk.live.pull;

/**
 * 常量
 * 
 */

public class LivePullConstants {
    // 流畅模式视频必要数据
    public static final String INTENT_EXTRA_USER_ID = "userId";
    /**
     * Extras are matched by these string values, so whichever side puts an extra and whichever
     * side reads it both depend on the value here. Keys used in one Intent must stay distinct from
     * each other.
     */
    public static final String INTENT_EXTRA_USER_NAME = "userName";
    public static final String INTENT_EXTRA_USER_AVATAR = "userAvatar";
    public static final String INTENT_EXTRA_USER_POINT = "userPoint";
    public static final String INTENT_EXTRA_LOGIN_NAME = "loginName";
    public static final String INTENT_EXTRA_USER_LJCODE = "userLjCode";
    public static final String INTENT_EXTRA_ROOM_CODE = "roomCode";
    public static final String INTENT_EXTRA_ROOM_PLAY_PWD = "roomPlayPwd";
    public static final String INTENT_EXTRA_SESSION_NAME = "sessionName";
    // 中间页及本地直播数据
    public static final String INTENT_EXTRA_LIVE_ROOM = "liveRoom";
    public static final String INTENT_EXTRA_LIVE_USER = "liveUser";
    // 是否来自其他页面的跳转
    public static final String INTENT_EXTRA_FROM_LINK = "fromLink";
    public static final String INTENT_EXTRA_FROM_LOGIN = "fromLogin";
    public static final String INTENT_EXTRA_FROM_PROLINE = "fromProLine";
    // 点击即跳
    public static final String INTENT_EXTRA_WEB_LINK = "webLink";
    // 是否是本地数据直接加载
    public static final String INTENT_EXTRA_DATA_FROM_LOCAL = "dataFromLocal";
    // 是否可以修改用户名
    public static final String INTENT_EXTRA_EDIT_USER_NAME = "canEditUserName";
    // 清除了room的房间信息
    public static final String INTENT_EXTRA_CLEAN_ROOM_INFO = "cleanUserInfo";
    // SharePreferences key
    public static final String SP_PULL_ROOM_CODE = "spPullRoomCode";
    /**
     * This is stored under a different key from the room code, so the two preferences can be read
     * and cleared independently.
     */
    public static final String SP_PULL_NICK_NAME = "spPullNickName";


}
