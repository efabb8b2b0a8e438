package com.zalterix.sdk.live.lib.eventbus.user

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj

/**
 * 修改手机号
 */
class PhoneUpdateEvent(phone: String) : EventDataBaseObj<String>(phone)
