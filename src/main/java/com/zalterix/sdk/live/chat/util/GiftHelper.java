/*
 * Converts gift data between forms. A received GiftMessage, or a content and sender pair, becomes
 * a Gift that joins what was sent with who sent it. A GiftModel becomes a GiftContent with its
 * fields copied.
 */
package com.zalterix.sdk.live.chat.util;

import com.zalterix.sdk.live.chat.model.Gift;
import com.zalterix.sdk.live.chat.model.GiftContent;
import com.zalterix.sdk.live.chat.model.GiftModel;
import com.zalterix.sdk.live.chat.ui.message.GiftMessage;

import io.rong.imlib.model.UserInfo;

public class GiftHelper {
    public static Gift createGift(GiftMessage giftMessage) {
        return createGift(giftMessage.getContent(), giftMessage.getUserInfo());
    }

    public static Gift createGift(GiftContent giftContent, UserInfo userInfo) {
        // A Gift needs both parts, so if either is missing the result is null and callers must
        // check for it. The message overload passes its two fields straight through.
        if (giftContent == null || userInfo == null) {
            return null;
        }
        Gift gift = new Gift();
        gift.setGiftContent(giftContent);
        gift.setUserInfo(userInfo);
        return gift;
    }

    public static GiftContent createGiftContent(GiftModel giftModel) {
        GiftContent giftContent = new GiftContent();
        giftContent.setPid(giftModel.getPid());
        giftContent.setName(giftModel.getName());
        giftContent.setNameLanguage(giftModel.getNameLanguage());
        giftContent.setPoint(giftModel.getPoint());
        giftContent.setImgUrl(giftModel.getImgUrl());
        giftContent.setHotIndex(giftModel.getHotIndex());
        giftContent.setUnit(giftModel.getUnit());
        giftContent.setUnitLanguage(giftModel.getUnitLanguage());
        // Quantity is not copied from the model; every new content starts at one.
        giftContent.setQuantity(1);
        return giftContent;
    }
}
