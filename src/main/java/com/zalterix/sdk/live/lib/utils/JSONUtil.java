/*
 * Reads single top-level values from a JSON object string with org.json, parsing the string again
 * on every call. Empty input, a missing key, a value of another type or a parse error all give the
 * caller's default; parse errors are also logged.
 */
package com.zalterix.sdk.live.lib.utils;

import android.text.TextUtils;

import com.zalterix.sdk.live.lib.log.LiveLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:JSON解析工具类
 */

public class JSONUtil {

    public JSONUtil() {
    }

    public static boolean hasKey(String source, String key) {
        if(LiveStringUtil.isEmpty(source)){
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(source);
            return jsonObject.has(key);
        } catch (JSONException e) {
            LiveLog.jsonException(source, e);
        }

        return false;
    }

    public static String getString(String source, String key) {
        return getString(source, key, "");
    }

    public static String getString(String source, String key, String defaultValue) {
        return getValue(String.class, source, key, defaultValue);
    }

    public static int getInt(String source, String key) {
        // The default is -1, so a stored -1 cannot be told apart from a missing key.
        return getInt(source, key, -1);
    }

    public static int getInt(String source, String key, int defaultValue) {
        return getValue(Integer.class, source, key, defaultValue);
    }

    /**
     * 获取任意想要类型的参数.
     * @param clazz 类名
     * @param source json 串
     * @param key keyname
     * @param defaultValue 默认值
     * @param <T> T
     * @return
     */
    public static <T> T getValue(Class<T> clazz, String source, String key,
                                 T defaultValue) {
        if (TextUtils.isEmpty(source)) {
            return defaultValue;
        }
        try {
            JSONObject jb = new JSONObject(source);
            if (jb.has(key)) {
                Object value = jb.get(key);
                // The type check is exact. org.json yields Integer, Long or Double depending on
                // the literal, so getInt on 3.5 or on 3000000000 returns the default. A JSON null
                // is JSONObject.NULL, so it also gives the default for String.
                if (clazz.isInstance(value)) {
                    return clazz.cast(value);
                }
            }
        } catch (JSONException e) {
            LiveLog.jsonException(source, e);
        }
        return defaultValue;
    }
}
