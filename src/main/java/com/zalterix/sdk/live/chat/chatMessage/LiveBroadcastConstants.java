/*
 * String constants for live-broadcast chat messages: values starting with "ZHIBO:" are message
 * type tags, and the short lowercase values are keys for fields inside a message.
 */
package com.zalterix.sdk.live.chat.chatMessage;

public class LiveBroadcastConstants {

    public final static String ZHIBO_MESSAGE_TYPE = "zhiboMessageType";
    public final static String ZHIBO_MESSAGE_TYPE_NOTICE = "ZHIBO:Notice";

    /**
     * 聊天房间的状态
     */
    public final static String ZHIBO_MESSAGE_LIVE_ROOM_STATUS = "ZHIBO:LiveRoomStatus";

    /**
     * 更新会议名称的操作
     */
    public static final String REFRESH_SESSION_NAME = "ZHIBO:RefreshSessionName";


    /**
     * 切换结果
     */
    public final static String ZHIBO_MESSAGE_CHANGE_RESULT = "ZHIBO:ChangeResult";

    public static final String ZHIBO_COMMAND = "ZHIBO:COMMAND";
    /**
     *  会议名称
     */
    public static final String SESSION_NAME = "sessionName";

    /**
     * 观看人状态
     */
    public static final String ZHIBO_VIEWER_STATUS_CHANGE = "ZHIBO:ChangePlayerStatus";

    // 开始签到
    public static final String START_SIGN = "ZHIBO:StartSign";
    /**
     * Has the same value as SCANTRON_NOTIFY_ID, so sign-in and answer-sheet messages use one field
     * key.
     */
    public static final String SIGN_NOTIFY_ID = "notifyId";// 流水号


    // 选手信息采集
    public static final String PLAYER_INFO_COLLECT = "ZHIBO:CollectPlayerInfo";

    /**
     * 发送答题卡
     */
    public static final String ZHIBO_MESSAGE_SEND_SCANTRON = "ZHIBO:SendScantron";
    /**
     * Same value as SIGN_NOTIFY_ID; reading the field with either constant gives the same result.
     */
    public static final String SCANTRON_NOTIFY_ID = "notifyId";// 流水号
    public static final String JOIN_STATUS = "joinStatus";// 参加状态
    /**
     * The join keys below are the field names for a participant's session, the host's session and
     * the landscape flag.
     */
    public static final String JOIN_SESSION_ID = "sessionId";
    public static final String JOIN_HOST_SESSION_ID = "hostSessionId";// 主讲人的sessionId
    public static final String JOIN_SESSION_LANDSCAPE = "landscape";
    /**
     * 停止答题卡
     */
    public static final String ZHIBO_MESSAGE_STOP_SCANTRON = "ZHIBO:StopScantron";

    /** 更新主播信息 */
    public final static String PROFILE_HOST_UPDATE = "ZHIBO:UpdateHost";

    /**
     * 更新广告
     */
    public final static String ZHIBO_AD_UPDATE = "ZHIBO:PublishAd";
    /**
     * 哪些人参与了抽奖
     */
    public static final String ZHIBO_LOTTERY_ATTENDEE = "ZHIBO:LotteryRandomAttendee";
    /**
     * 抽出了哪些人中奖
     */
    public static final String ZHIBO_LOTTERY_AWARDEE = "ZHIBO:LotteryAwardee";
    /**
     * 开始抽奖
     */
    public static final String ZHIBO_LOTTERY_ACTION ="ZHIBO:Lottery";

    /**
     * 禁言
     */
    public static final String SILENT = "ZHIBO:NoSpeaking";

    /**
     * 解除禁言
     */
    public static final String RELIEVE_SILENT = "ZHIBO:AllowSpeaking";
}
