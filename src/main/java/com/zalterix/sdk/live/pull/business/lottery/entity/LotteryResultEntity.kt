/*
 * Immutable result record of a title, a count and the isMyselfWon flag, with value-based equality.
 */
package com.zalterix.sdk.live.pull.business.lottery.entity

data class LotteryResultEntity(val title: String, val count: Int, val isMyselfWon: Boolean)
