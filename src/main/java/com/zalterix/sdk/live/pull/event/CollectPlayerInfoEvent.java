/*
 * Wraps a CollectPlayerInfo as event data and keeps whatever getType the base class provides.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;
import com.zalterix.sdk.live.pull.bean.chatMessage.CollectPlayerInfo;

public class CollectPlayerInfoEvent extends EventDataBaseObj<CollectPlayerInfo> {

    public CollectPlayerInfoEvent(CollectPlayerInfo playerInfo) {
        super(playerInfo);
    }
}
