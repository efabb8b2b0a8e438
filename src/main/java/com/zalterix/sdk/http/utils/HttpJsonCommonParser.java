/*
 * Wraps one shared Gson instance that parses JSON text into objects of a given class or generic
 * Type and serializes objects back to JSON; getGson exposes that same instance.
 */
package com.zalterix.sdk.http.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class HttpJsonCommonParser {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * 解析json Object对象
     */
    public static <T> Object getResponse(String object, Class<T> clazz) {
        return gson.fromJson(object, clazz);
    }

    public static Object getResponse(String object, Type type) {
        return gson.fromJson(object, type);
    }

    /**
     * 序列化
     */
    public static String getString(Object object) {
        return gson.toJson(object);
    }
}
