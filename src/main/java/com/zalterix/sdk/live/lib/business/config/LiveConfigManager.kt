/*
 * Answers update questions from the loaded configuration in LiveConfigModel. The minimum version
 * is read as a string, and the force flag is read as an int.
 */
package com.zalterix.sdk.live.lib.business.config

import com.zalterix.sdk.live.lib.utils.DeviceUtil

/**.
 * 基础配置解析类
 */
object LiveConfigManager {

    const val MIN_SUPPORT_VERSION_CODE_KEY="minSupportVersion"

    /**
     * 是否强制更新参数，值为1表示强制更新
     */
    private const val IS_FORCE_UPDATE_KEY="isForceUpdate"

    /**
     * 获取支持的最低版本code
     */
    fun getMinSupportVersionCode(): String {
        return LiveConfigModel.getStringConfig(
            MIN_SUPPORT_VERSION_CODE_KEY,
            ""
        ) ?: ""
    }

    /**
     * 是否强制更新参数，默认false
     */
    fun isForceUpdate(): Boolean{
        // Only a configured value of exactly 1 counts as forced. A missing key gives the default
        // 0, which is false.
        return LiveConfigModel.getIntConfig(
            IS_FORCE_UPDATE_KEY,
            0
        )==1
    }

    /**
     * 是否需要强制用户更新
     * 大于等于最低支持版本的可以正常使用
     * 小于的话，则需要更新
     */
    fun needForceUpdate(): Boolean{
        val currentVersion=DeviceUtil.getVersionCode()
        // Unparsable or empty values count as 0. For example, current "120" against minimum ""
        // gives 120 < 0, so false. Current "abc" against minimum "130" gives 0 < 130, so true. The
        // isForceUpdate flag plays no part in this result.
        return (currentVersion.toIntOrNull() ?: 0) < (getMinSupportVersionCode().toIntOrNull() ?: 0)
    }

}
