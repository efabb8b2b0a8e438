package com.zalterix.sdk.live.lib.config

/**.
 * 集群参数
 * @param clusterId 集群名称
 * @param clusterConfig 集群参数
 */
data class CentreClusterModel(val clusterId:String,val clusterConfig:CentreClusterConfig)
