/*
 * Stores primitive values and GSONUtil-serialized objects by key in one private SharedPreferences
 * file. The file is opened once, when the object is first used, through
 * LiveLibManager.getContext(), so that context must be ready by then. Every write goes through
 * apply(), so reads in this process see the new value at once while the disk write happens later.
 * LiveDataPool opens the same file name, so both objects read and write the same keys.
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
@Deprecated(message = "Use {@link #{LiveDataPool} ")
object LiveDataPersistManager {

    private const val DATA_SHARED_NAME = "live_data_persist"

    /**
     * Resolved during object initialization; an unavailable context here fails the first access to
     * any member.
     */
    private val dataPreferences: SharedPreferences = LiveLibManager.getContext().getSharedPreferences(DATA_SHARED_NAME, Context.MODE_PRIVATE)

    init {
        LiveLog.d("data", "LiveDataPersistManager init")
    }

    fun getInt(key: String, def: Int) = dataPreferences.getInt(key, def)

    fun getBoolean(key: String, def: Boolean) = dataPreferences.getBoolean(key, def)

    /**
     * The platform call's result is typed nullable, so the elvis falls back to def if it yields
     * null.
     */
    fun getString(key: String, def: String): String = dataPreferences.getString(key, def) ?: def


    fun saveInt(key: String, value: Int) {
        dataPreferences.edit().putInt(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        dataPreferences.edit().putBoolean(key, value).apply()
    }

    fun saveString(key: String, value: String) {
        dataPreferences.edit().putString(key, value).apply()
    }


    /**
     * A missing key reads as an empty string, which is still handed to GSONUtil.getResponse to
     * build an mClass instance.
     */
    fun <T> getData(key: String, mClass: Class<T>): T {
        LiveLog.d("data", "LiveDataPersistManager get: $key")
        val str = dataPreferences.getString(key, "")
        return GSONUtil.getResponse(str, mClass)
    }

    /**
     * Unlike LiveDataPool.putData there is no null check, so whatever GSONUtil.toString returns
     * for data is written.
     */
    fun <T> saveData(key: String, data: T) {
        LiveLog.d("data", "LiveDataPersistManager put: $key:$data")
        dataPreferences.edit().putString(key, GSONUtil.toString(data)).apply()
    }

    /**
     * Wipes every key in the shared file, including values written through LiveDataPool.
     */
    fun clear() = dataPreferences.edit().clear().apply()
}
