/*
 * Wraps a chat SessionInfo as event data; getType is overridden to return 1 for every instance,
 * whatever the payload holds.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;
import com.zalterix.sdk.live.pull.chat.SessionInfo;

public class DataEvent extends EventDataBaseObj<SessionInfo> {

    public DataEvent(SessionInfo sessionInfo) {
        super(sessionInfo);
    }

    /**
     * @return 1
     */
    @Override
    public int getType() {
        return 1;
    }
}
