package com.selvono.utils;

/**
 * Addresses of the app API. The base URL is read once, when this class loads, from the system
 * property "app.server" (the stand-in server in stubs/server sets it when it picks a free port),
 * so the server must be started before the first use of these constants.
 */
public class Address {

    /**
     * The value is read once, when the class loads. Setting the property later has no effect. HOST
     * is not a compile-time constant, so every address below is also built when the class loads,
     * and callers see the same value. IMAGE_NET is the same as HOST, so images come from the same
     * server. Paths are appended with no separator, so the value must end in "/". A value ending
     * in ":9000" would give ":9000webapp/live/list".
     */
    public static final String HOST = System.getProperty("app.server", "http://127.0.0.1:18080/");

    /** Prefix for the relative image paths the API returns. */
    public static final String IMAGE_NET = HOST;
    /** GET userId: the user's profile (userExpandDto) and wallet balance. */
    public static final String MY_MESSAGE = HOST + "webapp/user/message";
    /** POST status (1 upcoming, 2 live, 3 past), page.currentPage: one page of lives. */
    public static final String LIVE_LIST = HOST + "webapp/live/list";
    /** POST status, userId, page.currentPage: the user's lives of that status. */
    public static final String LIVE_USER = HOST + "webapp/live/user";
    /** POST courseId, page.currentPage: the comments of a course. */
    public static final String COURSE_COMMENT_LIST = HOST + "webapp/course/comment/list";
    /** POST userId, courseAssess.courseId, courseAssess.kpointId, courseAssess.content. */
    public static final String ADD_COURSE_COMMENT = HOST + "webapp/course/comment/add";
    /** GET LiveId, userId: the room code and password of a live the user bought. */
    public static final String LIVE_URl = HOST + "webapp/live/url";
    /** GET userId: the courses the user bought. */
    public static final String MY_BUY_COURSE = HOST + "webapp/course/bought";
    /** Followed by the course id and ".json": the course's HTML description. */
    public static final String COURSE_CONTENT = HOST + "webapp/course/content/";
    /** GET userid, cardCode.cardCode, cardCode.cardCodePassword: activates a course card. */
    public static final String COURSE_ACTIVATION = HOST + "webapp/course/activate";
    /** POST userName (login name, phone or email), password: entity {userId, showname, userName}. */
    public static final String LOGIN = HOST + "webapp/account/login";
    /** POST account (phone or email): sends a captcha to it. */
    public static final String SEND_CODE = HOST + "webapp/account/code";
    /** POST userName, mobile or email, code, password: creates an account. */
    public static final String REGISTER = HOST + "webapp/account/register";
    /** POST userName, code, password: sets a new password. */
    public static final String FORGET_PWD = HOST + "webapp/account/password";
    /** GET userId: entity {userName, sex}. */
    public static final String USER_INFO = HOST + "webapp/account/info";
    /** POST userId and any of showname, sex, userInfo: edits the profile. */
    public static final String UPDATE_USER = HOST + "webapp/account/update";
    /** GET userId: the user's system messages. */
    public static final String SYSTEM_MESSAGE = HOST + "webapp/account/messages";
    /** GET type: the news of one tab. */
    public static final String NEWS_LIST = HOST + "webapp/account/news";
    /** POST userId, type (LIVE or COURSE), courseId, payType (ALIPAY or WEIXIN): a new unpaid order and its pay info. */
    public static final String ORDER_CREATE = HOST + "webapp/order/create";
    /** POST userId, orderNo, payType: the pay info of the user's unpaid order. */
    public static final String ORDER_PAY = HOST + "webapp/order/pay";
    /** GET userId, status (empty for all, INIT unpaid, SUCCESS paid, CANCEL): the user's orders, newest first. */
    public static final String ORDER_LIST = HOST + "webapp/order/list";
    /** GET userId, orderNo: one order of the user, with the user's balance. */
    public static final String ORDER_INFO = HOST + "webapp/order/info";
    /** GET userId: balance, current and settled income, and the account records. */
    public static final String WALLET_INFO = HOST + "webapp/wallet/info";
    /** GET: all teachers. */
    public static final String TEACHER_LIST = HOST + "webapp/teacher/list";
    /** GET teacherId: one teacher. */
    public static final String TEACHER_INFO = HOST + "webapp/teacher/info";
    /** GET userId: the courses the user collected. */
    public static final String COLLECTION_LIST = HOST + "webapp/collection/list";
    /** POST userId, content: stores a feedback. */
    public static final String FEEDBACK_ADD = HOST + "webapp/feedback/add";
    /** GET userId: the user's coupons with their state (1 usable, 2 used, 3 expired). */
    public static final String COUPON_LIST = HOST + "webapp/coupon/list";
    /** GET: the home tab (banners, tabs, recommended courses "1"/"2", lives, teachers, articles). */
    public static final String HOME = HOST + "webapp/app/home";
    /** GET page.currentPage: one page of courses for the course tab. */
    public static final String COURSE = HOST + "webapp/app/course/list";
    /** GET courseId, userId: a live's detail (name, price, isOk, description, teachers). */
    public static final String LIVE_DETAIL = HOST + "webapp/app/live/detail";
    /** GET courseId: a course's detail (entity.course with its teachers). */
    public static final String COURSE_DETAIL = HOST + "webapp/app/course/detail";
    /** GET courseId: the course's name, logo and chapters with their downloadable videos (vid, bitrate, fileType). */
    public static final String VIDEO_COURSE = HOST + "webapp/video/course";
    /** GET keyword (may be empty): the community groups whose name holds it. */
    public static final String COMMUNITY_GROUPS = HOST + "webapp/community/groups";
    /** GET: the groups with the most members and the newest topics. */
    public static final String COMMUNITY_HOT = HOST + "webapp/community/hot";
    /** GET userId: the groups the user joined and their topics. */
    public static final String COMMUNITY_MINE = HOST + "webapp/community/mine";
    /** GET groupId, userId: a group with its members, its topics and whether the user joined it. */
    public static final String COMMUNITY_GROUP = HOST + "webapp/community/group";
    /** POST userId, groupId: joins the group. */
    public static final String COMMUNITY_JOIN = HOST + "webapp/community/join";
    /** POST userId, groupId, title: a new topic in the group. */
    public static final String COMMUNITY_TOPIC_ADD = HOST + "webapp/community/topic/add";
    /** GET: the latest app version (versionCode, versionName, description, appUrl, necessary). */
    public static final String VERSION = HOST + "webapp/account/version";
    /** POST multipart userId and the image "file": the user's new avatar; entity {avatar}. */
    public static final String UPLOAD_AVATAR = HOST + "webapp/account/avatar";
}
