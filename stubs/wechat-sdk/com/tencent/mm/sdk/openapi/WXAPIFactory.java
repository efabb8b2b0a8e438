// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (the old WeChat SDK). There is no WeChat
// here: requests are accepted and never answered, so a WeChat payment stays unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return true;
            }
        };
    }
}
