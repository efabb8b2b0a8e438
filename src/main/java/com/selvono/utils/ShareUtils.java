package com.selvono.utils;

import com.selvono.kaoyanzhijia.combiz.module.bean.ShareBean;
import com.selvono.kaoyanzhijia.combiz.module.bean.ShareListener;

/**
 * Shares a ShareBean to the platform its shareType names (1 WeChat, 2 WeChat Moments, 3 QQ,
 * 4 QQ zone) and reports the outcome to the listener.
 * Stand-in: the ShareSDK platforms are not part of this build, so a share to a known platform is
 * logged and reported complete at once, and an unknown shareType is reported as an error; nothing
 * leaves the device.
 */
public class ShareUtils {
    private final ShareListener listener;

    public ShareUtils(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of onError or onComplete is called, on the calling thread, before this returns.
     */
    public void share(ShareBean bean) {
        String platform = platformName(bean.getShareType());
        // A shareType outside 1 to 4 has no platform name.
        if (platform == null) {
            listener.onError();
            return;
        }
        ILog.i("share to " + platform + ": " + bean.getTitle() + " " + bean.getTitleUrl());
        listener.onComplete();
    }

    /**
     * Gives the platform name for a shareType, or null when the type is unknown.
     */
    private static String platformName(int shareType) {
        switch (shareType) {
            case 1:
                return "Wechat";
            case 2:
                return "WechatMoments";
            case 3:
                return "QQ";
            case 4:
                return "QZone";
            default:
                return null;
        }
    }
}
