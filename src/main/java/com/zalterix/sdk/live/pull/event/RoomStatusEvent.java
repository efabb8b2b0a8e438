/*
 * Wraps a LiveRoomStatusInfo as event data; getType returns 1 for every instance, so a subscriber
 * checking the type sees the same value as other type-1 events.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;
import com.zalterix.sdk.live.pull.bean.chatMessage.LiveRoomStatusInfo;

public class RoomStatusEvent extends EventDataBaseObj<LiveRoomStatusInfo> {

    public RoomStatusEvent(LiveRoomStatusInfo roomStatusInfo) {
        super(roomStatusInfo);
    }

    @Override
    public int getType() {
        return 1;
    }
}
