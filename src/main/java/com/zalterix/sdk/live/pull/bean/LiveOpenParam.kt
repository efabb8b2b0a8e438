package com.zalterix.sdk.live.pull.bean

/**
 * 1、needCollectUserInfo 是否开启直播用户信息采集
 * 2、needCheckUser 开启页面是否需要校验用户信息
 */
data class LiveOpenParam(val needCollectUserInfo: Boolean?, val needCheckUser: Boolean?)
