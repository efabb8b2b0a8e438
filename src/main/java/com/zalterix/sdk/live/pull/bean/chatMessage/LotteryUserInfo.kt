/*
 * One user in a lottery list: id, nickname and avatar, all non-null strings.
 */
package com.zalterix.sdk.live.pull.bean.chatMessage

data class LotteryUserInfo(val userId: String, val nickName: String, val avatar: String)
