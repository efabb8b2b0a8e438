/*
 * Lottery data carrying its attendees as a mutable list of LotteryUserInfo entries.
 */
package com.zalterix.sdk.live.pull.bean.chatMessage

data class LotteryAttendeeInfo(val id: String, val type: Int, val title: String, val count: Int, val attendees: ArrayList<LotteryUserInfo>)
