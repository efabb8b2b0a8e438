package com.selvono.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (login state "userId", "isSaler"...) in one preferences file. The
 * type of a value is taken from the object passed: the stored value on write, the default on read.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Stores a String, Integer, Boolean, Float or Long; any other object is stored as its
     * toString().
     */
    public static void setParam(Context context, String key, Object object) {
        // Every read and write goes through this one private file.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as Double, is kept as its text, and reading it back gives a
            // String.
            editor.putString(key, object.toString());
        }
        // apply returns at once and writes to disk in the background; reads in this process see
        // the new value right away.
        editor.apply();
    }

    /**
     * Reads the value stored under key as the type of defaultObject, or returns defaultObject when
     * nothing is stored; for example getParam(ctx, "userId", -1) gives an Integer.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The read type must match the stored type: an int read with a Long default throws
        // ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, including null or a Double, reads as a String; a null default gives
        // null when the key is absent.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
