/*
 * Wraps a ScantronInfo as event data and overrides getType to return 1 for every instance,
 * whatever the payload holds.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;
import com.zalterix.sdk.live.pull.bean.chatMessage.ScantronInfo;

public class ScantronEvent extends EventDataBaseObj<ScantronInfo> {

    public ScantronEvent(ScantronInfo scantronInfo) {
        super(scantronInfo);
    }

    @Override
    public int getType() {
        return 1;
    }
}
