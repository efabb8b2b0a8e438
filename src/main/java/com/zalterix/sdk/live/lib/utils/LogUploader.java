package com.zalterix.sdk.live.lib.utils;

import com.zalterix.sdk.live.lib.action.ILiveAction;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.log.LogEntity;

/**
 * Writes the analytics actions (ILiveAction) as log lines of the tag "action", which LiveLog keeps
 * in its files and, when upload is enabled, sends to the log server.
 */
public class LogUploader {
    private static final String TAG = "action";
    private static String platform;
    private static boolean enable = true;
    private static InitListener initListener;

    /** Takes the viewer's log identity (org, user) when a room is entered. */
    public interface InitListener {
        void onInit(LogEntity entity);
    }

    private LogUploader() {
    }

    public static void setPlatform(String platform) {
        LogUploader.platform = platform;
    }

    /** Off: the actions are not written (third-party hosts). */
    public static void setEnable(boolean enable) {
        LogUploader.enable = enable;
    }

    /** The registered identity listener; none is registered in this tree, so null. */
    public static InitListener getInitListener() {
        return initListener;
    }

    public static void logInfoUp(ILiveAction action) {
        if (enable) LiveLog.i(TAG, line("info", action));
    }

    public static void logActivityInfoUp(ILiveAction action) {
        if (enable) LiveLog.i(TAG, line("activity", action));
    }

    private static String line(String kind, ILiveAction action) {
        return kind + " platform=" + platform + " positionId=" + action.getPositionId() + " method=" + action.getMethod()
                + " target=" + action.getTarget() + " title=" + action.getLogTitle() + " content=" + action.getLogContent();
    }
}
