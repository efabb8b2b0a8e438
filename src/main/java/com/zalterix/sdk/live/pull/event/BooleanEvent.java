/*
 * Wraps a boolean, boxed to Boolean, as event data, and overrides getType to return 1.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;

public class BooleanEvent extends EventDataBaseObj<Boolean> {

    public BooleanEvent(boolean bl) {
        super(bl);
    }

    @Override
    public int getType() {
        return 1;
    }
}
