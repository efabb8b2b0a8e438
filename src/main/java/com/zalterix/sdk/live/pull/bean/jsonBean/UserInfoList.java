/*
 * Wraps a list of LiveUserInfo in the field datas, with only a getter and setter; the list is null
 * until set.
 */
package com.zalterix.sdk.live.pull.bean.jsonBean;

import com.zalterix.sdk.live.pull.bean.LiveUserInfo;

import java.util.List;

public class UserInfoList {
    private List<LiveUserInfo> datas;

    public List<LiveUserInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<LiveUserInfo> datas) {
        this.datas = datas;
    }
}
