/*
 * Static holder for the live tip's visibility flag and its single click listener. Registering a
 * listener replaces the previous one. Until set, the getters return null and false.
 */
package com.zalterix.sdk.live.pull.manager;

import android.content.Context;

/** 
 * description 直播拉流的tip提示（例：信息收集）
 */
public class LiveTipManager {

    public interface OnTipListener {
        void onTipClick(Context context);
    }

    private static boolean showTipView;
    private LiveTipManager(){}

    private static OnTipListener tipListener;

    public static void registerTipListener(OnTipListener tipListener) {
        LiveTipManager.tipListener = tipListener;
    }

    public static OnTipListener getTipListener() {
        return tipListener;
    }

    public static void setShowTipView(boolean showTipView) {
        LiveTipManager.showTipView = showTipView;
    }

    public static boolean isShowTipView() {
        return showTipView;
    }
}
