package com.zalterix.sdk.live.chat.eventbus;

import com.zalterix.sdk.live.lib.eventbus.base.EventBaseObj;

/**
 * Emoji panel shown/hidden; the live room hides its corner ads while it is shown.
 */
public class EventEmojiPanelStatus extends EventBaseObj {
    private boolean isShow;

    /**
     * While true, the live room keeps its corner ads hidden.
     */
    public EventEmojiPanelStatus(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public int getType() {
        return TYPE_FAST;
    }
}
