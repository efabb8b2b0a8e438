/*
 * Chooses the badge image shown before a chat text message, based on the sender's extra JSON.
 * Identity 2 or 3 gets the host badge, and everyone else gets a badge for their level. Missing or
 * unparseable extra falls back to the level-0 badge.
 */
package com.zalterix.sdk.live.chat.util;

import android.text.TextUtils;

import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.chat.chatMessage.ExtraBean;
import com.zalterix.sdk.live.lib.utils.GSONUtil;

import java.util.ArrayList;
import java.util.List;

public class TextMessageUtil {

    private static final String TAG = TextMessageUtil.class.getSimpleName();

    private static List<Integer> levelIdList= new ArrayList<>();

    static {
        // The list index equals the level, so entries 0 and 1 both use the level-1 image; the ten
        // entries cover levels 0 to 9.
        levelIdList.add(R.mipmap.level_1_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_1_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_2_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_3_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_4_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_5_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_6_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_7_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_8_live_chat_yxtsdk);
        levelIdList.add(R.mipmap.level_9_live_chat_yxtsdk);

    }

    private static int getLevelResId(int level) {
        // Clamping to 0–9 keeps the list lookup in range. For example, level 12 shows the level-9
        // badge and −1 shows the level-0 badge.
        if (level < 0) {
            level = 0;
        } else if (level > 9) {
            level = 9;
        }
        return levelIdList.get(level);
    }

    private static int getHostResId() {
        return R.mipmap.host_live_chat_yxtsdk;
    }

    public static int getPrefixResId(String extra) {
        if (TextUtils.isEmpty(extra)) return getLevelResId(0);
        ExtraBean extraBean = GSONUtil.getResponse(extra, ExtraBean.class);
        if (extraBean == null) return getLevelResId(0);
        if (extraBean.getIdentity() == 2 || extraBean.getIdentity() == 3) {
            return getHostResId();
        } else {
            return getLevelResId(extraBean.getLevel());
        }
    }

}
