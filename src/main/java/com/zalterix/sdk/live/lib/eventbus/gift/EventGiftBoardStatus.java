/*
 * Fast event carrying whether the gift board should be shown; it is posted at once, never batched.
 */
package com.zalterix.sdk.live.lib.eventbus.gift;

import com.zalterix.sdk.live.lib.eventbus.base.EventBaseObj;

/**
 * 礼物显示状态事件
 */
public class EventGiftBoardStatus extends EventBaseObj {
    private boolean isShow;

    public EventGiftBoardStatus(boolean isShow) {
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
