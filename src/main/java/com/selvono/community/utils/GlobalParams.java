/*
 * Holds app-wide static values: screen height and width, which read 0 until assigned, and two
 * mutable log tag strings.
 */
package com.selvono.community.utils;

/**
 * 此类是用于存放一些全局变量
 */
public class GlobalParams {
    public static int screenHeight;           // 屏幕高度
    public static int screenWidth;            // 屏幕宽度

    public static String LOG_TAG_URL = "log-url";   //URL的日志tag
    public static String LOG_TAG_CONTENT = "log-content";//内容日志tag

}
