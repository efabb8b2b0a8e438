/*
 * Wraps one shared Gson instance for turning JSON text into objects and objects into JSON. The two
 * parse methods catch JsonSyntaxException, log it and return null instead of throwing.
 */
package com.zalterix.sdk.live.lib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalterix.sdk.live.lib.log.LiveLog;

import java.lang.reflect.Type;

/**
 * desc:内部默认序列化与反序列化
 */
public class GSONUtil {
    private static final String TAG = GSONUtil.class.getSimpleName();

    private static final Gson gson = new Gson();

    private GSONUtil(){

    }

    public static Gson getGSON(){
        return gson;
    }

    /**
     * desc:根据类型解析, 自动获取泛型
     * @param resString
     * @param type 类型String.class, Object.class等
     * @param <T>
     * @return
     */
    public static <T> T getResponse(String resString, Class<T> type) {
        // Empty or null input returns null without calling Gson.
        if (TextUtils.isEmpty(resString))
            return null;
        try {
            return gson.fromJson(resString, type);
        } catch (JsonSyntaxException e) {
            LiveLog.d(TAG, "getResponse: " + e.getMessage());
            return null;
        }
    }
    /**
     * @param resString json字符串
     * @param type Type实例，需要重写Type，这样的话，泛型就不会被虚拟机擦除。TypeToken的实例均可
     * @param <T>
     * @return
     */
    public static <T>T getResponse(String resString, Type type)
    {
        // Unlike the Class overload, this one has no empty-input check, so such text goes straight
        // to Gson. A syntax error is logged at error level here rather than at debug.
        try {
            return gson.fromJson(resString, type);
        } catch (JsonSyntaxException e) {
            LiveLog.e(TAG, e.getMessage());
            return null;
        }
    }
    /**
     * 将对象转换为对应的json字符串
     * @param obj
     * @return
     */
    public static String toString(Object obj) {
        // Uses the same shared Gson, so the output follows its default settings.
        return gson.toJson(obj);
    }
}
