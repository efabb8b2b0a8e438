/*
 * Wraps an IM Message in an EventDataBaseObj event payload.
 */
package com.zalterix.sdk.live.chat.eventbus

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj
import io.rong.imlib.model.Message

class UIMessageEvent(message: Message):EventDataBaseObj<Message>(message) {

}
