package com.zalterix.sdk.live.lib.business.config

/**.
 * 配置列表返回实体
 */
class LiveConfigResponse {

    /**
     * 配置列表集合
     */
    var datas: List<LiveConfigItem?>?=null
}
