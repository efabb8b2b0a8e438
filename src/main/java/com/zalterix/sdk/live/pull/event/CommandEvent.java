/*
 * Wraps a LiveCommandBean as event data and overrides getType to return 1, as several other events
 * here do.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;
import com.zalterix.sdk.live.pull.bean.command.LiveCommandBean;

public class CommandEvent extends EventDataBaseObj<LiveCommandBean> {

    public CommandEvent(LiveCommandBean data) {
        super(data);
    }

    @Override
    public int getType() {
        return 1;
    }
}
