package com.zalterix.sdk.live.chat.model;

import android.text.TextUtils;

import io.rong.imlib.model.UserInfo;

/**
 * A gift sent by one user, queued for its animation; gifts of the same sender and kind merge.
 */
public class Gift {
    private GiftContent giftContent;
    private UserInfo userInfo;
    private int giftCount;

    public GiftContent getGiftContent() {
        return giftContent;
    }

    /** The count starts at the content's quantity (at least 1). */
    public void setGiftContent(GiftContent giftContent) {
        this.giftContent = giftContent;
        // A quantity of 0 or less still counts as one gift, e.g. 0 gives 1. Null content throws
        // NullPointerException.
        this.giftCount = Math.max(giftContent.getQuantity(), 1);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public boolean isSameGift(Gift other) {
        // Both gifts need content and user info set, or this throws NullPointerException. Null
        // pids or user ids compare equal to each other.
        return other != null && TextUtils.equals(giftContent.getPid(), other.giftContent.getPid())
                && TextUtils.equals(userInfo.getUserId(), other.userInfo.getUserId());
    }
}
