/*
 * Holds the draw title and the count that LotteryDrawingView uses to size and tier its scrolling
 * grid.
 */
package com.zalterix.sdk.live.pull.business.lottery.entity

data class LotteryDrawEntity(val title: String, val count: Int)
