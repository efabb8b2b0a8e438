/*
 * Wraps a string as event data without overriding getType.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;

public class NotifyTextEvent extends EventDataBaseObj<String> {

    public NotifyTextEvent(String str) {
        super(str);
    }
}
