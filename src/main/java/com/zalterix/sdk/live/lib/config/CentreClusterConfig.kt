package com.zalterix.sdk.live.lib.config

/**.
 * 集群参数类
 * @param qidaUrl 基础服务域名
 */
data class CentreClusterConfig(val qidaUrl:String){
}
