/*
 * Gson wrapper for the session's newest notices; datas stays null when the body lacks it.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean;

import com.zalterix.sdk.live.chat.model.NoticeInfo;

import java.util.List;

/**
 * The session's newest notices (Gson).
 */
public class NoticeInfoData {
    private List<NoticeInfo> datas;

    public List<NoticeInfo> getDatas() {
        return datas;
    }

}
