/*
 * Holds a nullable list of UserInfoCollectBean entries, so callers must check for null before
 * iterating.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect

data class UserInfoCollectTemplate(
    val datas: ArrayList<UserInfoCollectBean>?,
)
