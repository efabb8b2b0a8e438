/*
 * Fast event with no data that signals logout; toString() supplies the class name that print()
 * would log.
 */
package com.zalterix.sdk.live.lib.eventbus.login;

import com.zalterix.sdk.live.lib.eventbus.base.EventBaseObj;

/**
 * 直播退出通知
 */
public class EventLogout extends EventBaseObj {
    @Override
    public String toString() {
        return EventLogout.class.getSimpleName();
    }

    @Override
    public int getType() {
        return TYPE_FAST;
    }
}
