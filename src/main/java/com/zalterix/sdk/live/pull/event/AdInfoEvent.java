/*
 * Wraps a LiveAdInfo as event data without overriding getType.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;
import com.zalterix.sdk.live.pull.bean.LiveAdInfo;

public class AdInfoEvent extends EventDataBaseObj<LiveAdInfo> {

    public AdInfoEvent(LiveAdInfo o) {
        super(o);
    }
}
