/*
 * Wraps a string like TextEvent but overrides getType to return 1, which TextEvent does not.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;

public class TypedTextEvent extends EventDataBaseObj<String> {

    public TypedTextEvent(String str) {
        super(str);
    }

    @Override
    public int getType() {
        return 1;
    }
}
