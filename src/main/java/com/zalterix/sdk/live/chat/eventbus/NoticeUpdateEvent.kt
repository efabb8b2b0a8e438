/*
 * Wraps a NoticeInfo as an event payload whose getType always returns 1.
 */
package com.zalterix.sdk.live.chat.eventbus

import com.zalterix.sdk.live.chat.model.NoticeInfo
import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj

class NoticeUpdateEvent(noticeInfo:NoticeInfo) : EventDataBaseObj<NoticeInfo>(noticeInfo) {

    override fun getType(): Int {
        return 1
    }
}
