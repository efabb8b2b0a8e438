/*
 * Immutable entry with a key, title, name and integer index, none of which may be null.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean.userInfoCollect

data class UserInfoCollectBean(
    val key: String,
    val title: String,
    val name: String,
    val index: Int,
)
