package com.zalterix.sdk.live.chat.eventbus;

import com.zalterix.sdk.live.lib.eventbus.base.EventBaseObj;

/**
 * Sent when the IM token stays rejected after every refresh.
 */
public class TokenIncorrectEvent extends EventBaseObj {
}
