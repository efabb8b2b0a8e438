/*
 * Lottery action data; count and type default to zero when not given.
 */
package com.zalterix.sdk.live.pull.bean.chatMessage

data class LotteryActionInfo(val title: String, val count: Int=0, val id: String, val type: Int=0)
