/*
 * Stores primitive values and GSONUtil-serialized objects by key in a private SharedPreferences
 * file named the same as the one LiveDataPersistManager opens, so both objects see each other's
 * keys. The preferences are opened once, on first use, through LiveLibManager.getContext(), which
 * must be ready by then. Writes are applied asynchronously with apply(), while in-memory reads see
 * them immediately.
 */
package com.zalterix.sdk.live.lib.data

import android.content.Context
import android.content.SharedPreferences
import com.zalterix.sdk.live.lib.LiveLibManager
import com.zalterix.sdk.live.lib.log.LiveLog
import com.zalterix.sdk.live.lib.utils.GSONUtil

/**
 * 本地存储管理
 *
 */
object LiveDataPool {

    private const val DATA_SHARED_NAME = "live_data_persist"

    private val dataPreferences: SharedPreferences = LiveLibManager.getContext().getSharedPreferences(DATA_SHARED_NAME, Context.MODE_PRIVATE)

    init {
        LiveLog.d("data", "LiveDataPool init")
    }

    fun getInt(key: String, def: Int) = dataPreferences.getInt(key, def)

    fun getBoolean(key: String, def: Boolean) = dataPreferences.getBoolean(key, def)

    /**
     * Falls back to def when the platform call yields null.
     */
    fun getString(key: String, def: String): String = dataPreferences.getString(key, def) ?: def

    fun putInt(key: String, value: Int) {
        dataPreferences.edit().putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        dataPreferences.edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String) {
        dataPreferences.edit().putString(key, value).apply()
    }


    /**
     * A missing key is read as an empty string and still passed to GSONUtil.getResponse for
     * decoding into mClass.
     */
    fun <T> getData(key: String, mClass: Class<T>): T {
        LiveLog.d("data", "LiveDataPool get: $key")
        val str = dataPreferences.getString(key, "")
        return GSONUtil.getResponse(str, mClass)
    }

    fun <T> putData(key: String, data: T) {
        // Null data writes nothing, so any value already stored under key stays as it was.
        if (null != data) {
            LiveLog.d("data", "LiveDataPool put: $key:$data")
            dataPreferences.edit().putString(key, GSONUtil.toString(data)).apply()
        }
    }

    /**
     * Removes only this key; clear() below removes every key in the shared file.
     */
    fun remove(key: String) = dataPreferences.edit().remove(key).apply()

    fun clear() = dataPreferences.edit().clear().apply()
}
