package com.zalterix.sdk.live.lib.business.config

/**.
 * 配置信息，采用key-value结构
 */
class LiveConfigItem {

    /**
     * 配置key值
     */
    var configKey:String?=null

    /**
     * 配置value值
     */
    var configValue:String?=null

}
