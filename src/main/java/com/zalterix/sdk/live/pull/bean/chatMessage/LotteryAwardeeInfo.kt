/*
 * Same lottery fields as LotteryAttendeeInfo, with its users held in an awardees list.
 */
package com.zalterix.sdk.live.pull.bean.chatMessage

data class LotteryAwardeeInfo(val id: String, val type: Int, val title: String, val count: Int, val awardees: ArrayList<LotteryUserInfo>)
