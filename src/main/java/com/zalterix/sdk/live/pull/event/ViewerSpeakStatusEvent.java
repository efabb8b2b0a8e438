/*
 * Wraps a LiveViewerSpeakStatus as event data and keeps whatever getType the base class provides.
 */
package com.zalterix.sdk.live.pull.event;

import com.zalterix.sdk.live.lib.eventbus.base.EventDataBaseObj;
import com.zalterix.sdk.live.pull.bean.chatMessage.LiveViewerSpeakStatus;

public class ViewerSpeakStatusEvent extends EventDataBaseObj<LiveViewerSpeakStatus> {
    public ViewerSpeakStatusEvent(LiveViewerSpeakStatus data) {
        super(data);
    }
}
