/*
 * Fast event reporting keyboard visibility. isShow is fixed at construction, while the portrait
 * flag defaults to false until setFromPortrait is called.
 */
package com.zalterix.sdk.live.lib.eventbus.util;

import com.zalterix.sdk.live.lib.eventbus.base.EventBaseObj;

/**
 * 键盘状态
 */
public class EventKeyBoardStatus extends EventBaseObj {
    private boolean isFromPortrait;//是否是从竖屏发送过来状态
    private boolean isShow;

    public EventKeyBoardStatus(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isFromPortrait() {
        return isFromPortrait;
    }

    public void setFromPortrait(boolean fromPortrait) {
        isFromPortrait = fromPortrait;
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public int getType() {
        return TYPE_FAST;
    }
}
