/*
 * Marker event with no data; toString gives the class's simple name.
 */
package com.zalterix.sdk.live.lib.eventbus.util

import com.zalterix.sdk.live.lib.eventbus.base.EventBaseObj

class EventAppCreate : EventBaseObj() {
    override fun toString() = EventAppCreate::class.java.simpleName
    override fun getType() = 1
}
