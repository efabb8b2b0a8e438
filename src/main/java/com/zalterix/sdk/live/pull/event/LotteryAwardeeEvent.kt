/*
 * Wraps a LotteryAwardeeInfo as an event-bus payload whose getType always returns the constant 1.
 */
package com.zalterix.sdk.live.pull.event

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryAwardeeInfo

class LotteryAwardeeEvent(info: LotteryAwardeeInfo) : EventDataBaseObj<LotteryAwardeeInfo>(info) {
    override fun getType(): Int {
        return 1
    }
}
