/*
 * Holds the configuration items in one shared list that initConfig replaces. The getters scan that
 * list linearly by key and fall back to a default.
 */
package com.zalterix.sdk.live.lib.business.config

import com.zalterix.sdk.live.lib.utils.LiveNumberUtil
import com.zalterix.sdk.live.lib.utils.LiveStringUtil

/**.
 * 基础配置解析类
 */
object LiveConfigModel {

    /**
     * 配置信息集合
     */
    private val configItems= ArrayList<LiveConfigItem>()

    /**
     * 初始化配置信息
     */
    fun initConfig(items:List<LiveConfigItem?>){
        // Replaces rather than merges the previous configuration. Null items and items with an
        // invalid key are dropped.
        this.configItems.clear()
        items.forEach{
            if (it!=null && LiveStringUtil.isValid(it.configKey)){
                this.configItems.add(it)
            }
        }
    }

    /**
     * 是否已经初始化
     */
    fun hasInit():Boolean{
        // Returns false after initConfig if every item was filtered out.
        return configItems.isNotEmpty()
    }

    /**
     * 获取配置文件值
     */
    fun getStringConfig(configKey:String, defaultValue: String?): String? {
        var configValue:String?=defaultValue
        // The loop never breaks, so with duplicate keys the last matching item wins.
        for (item in configItems){
            if (LiveStringUtil.equals(item.configKey,configKey)){
                configValue=item.configValue
            }
        }
        // A matching item whose value is null still falls back to defaultValue.
        return configValue?:defaultValue
    }

    /**
     * 获取配置文件值
     */
    fun getIntConfig(configKey:String, defaultValue:Int): Int {
        var configValue=defaultValue
        for (item in configItems){
            if (LiveStringUtil.equals(item.configKey,configKey)){
                // A matching key always replaces the default with whatever LiveNumberUtil.getInt
                // yields, even when the value does not parse.
                configValue=LiveNumberUtil.getInt(item.configValue)
            }
        }
        return configValue
    }

}
