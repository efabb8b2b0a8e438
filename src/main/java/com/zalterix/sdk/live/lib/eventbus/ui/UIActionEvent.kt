/*
 * Event carrying an action type string and an optional payload; getType returns 1.
 */
package com.zalterix.sdk.live.lib.eventbus.ui

import com.zalterix.sdk.live.lib.eventbus.base.EventBaseObj

class UIActionEvent @JvmOverloads constructor(val actionType: String, val data: Any? = null) : EventBaseObj() {
    override fun getType(): Int = 1
}
