package com.selvono.utils;

/**
 * Addresses of the app API. The base URL is read once, when this class loads, from the system
 * property "app.server" (the stand-in server in stubs/server sets it when it picks a free port),
 * so the server must be started before the first use of these constants.
 */
public class Address {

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
    /** GET: the home tab (banners, tabs, recommended courses "1"/"2", lives, teachers, articles). */
    public static final String HOME = HOST + "webapp/app/home";
    /** GET page.currentPage: one page of courses for the course tab. */
    public static final String COURSE = HOST + "webapp/app/course/list";
    /** GET courseId, userId: a live's detail (name, price, isOk, description, teachers). */
    public static final String LIVE_DETAIL = HOST + "webapp/app/live/detail";
    /** GET courseId: a course's detail (entity.course with its teachers). */
    public static final String COURSE_DETAIL = HOST + "webapp/app/course/detail";
}
