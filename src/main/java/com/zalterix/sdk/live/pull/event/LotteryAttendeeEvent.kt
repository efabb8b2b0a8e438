/*
 * Wraps a LotteryAttendeeInfo as an event-bus payload whose getType always returns the constant 1.
 */
package com.zalterix.sdk.live.pull.event

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryAttendeeInfo

class LotteryAttendeeEvent(info: LotteryAttendeeInfo) : EventDataBaseObj<LotteryAttendeeInfo>(info) {
    override fun getType(): Int {
        return 1
    }
}
