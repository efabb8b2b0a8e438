/*
 * Turns user names into display strings of at most ten characters. A null UserInfo or an empty
 * name gives an empty string, so callers never receive null.
 */
package com.zalterix.sdk.live.chat.util;

import android.text.TextUtils;

import io.rong.imlib.model.UserInfo;

/**
 * description : 聊天相关工具类
 */
public class ChatUtils {
    private ChatUtils() {
    }

    /**
     * 格式化用户名，超过10个字符时截断
     *
     * @param s 用户名
     * @return 格式化后的用户名，为空时返回空字符串
     */
    public static String getFormattedName(String s) {
        if (TextUtils.isEmpty(s)) return "";
        // For example, a 12-character name keeps only its first 10 characters.
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    /**
     * 获取格式化后的用户名
     */
    public static String getUserName(UserInfo userInfo){
        if(userInfo == null){
            return "";
        }
        return getFormattedName(userInfo.getName());
    }
}
