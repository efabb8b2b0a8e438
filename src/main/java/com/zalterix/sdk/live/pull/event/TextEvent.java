/*
 * Wraps a string as event data, keeping the base getType.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;

public class TextEvent extends EventDataBaseObj<String> {

    public TextEvent(String str) {
        super(str);
    }
}
