package com.zalterix.sdk.live.lib.utils;

import com.google.gson.Gson;
import com.zalterix.sdk.http.utils.HttpJsonCommonParser;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.action.ILiveAction;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.log.LogEntity;
import com.zalterix.sdk.log.LogUtils;

/**
 * Writes the analytics actions (ILiveAction) as log lines of the tag "action", which LiveLog keeps
 * in its files, and hands them to the log SDK (LogUtils.logInfoUp, type 1 an action, 2 a page
 * opened) with its identity, once the host has started it with a domain.
 */
public class LogUploader {
    private static final String TAG = "action";
    /**
     * Null until setPlatform is called. It goes into both the local line and the entry's source.
     */
    private static String platform;
    /**
     * On by default.
     */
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

    /** The host's listener for the viewer's log identity (null: nobody takes it). */
    public static InitListener getInitListener() {
        return initListener;
    }

    public static void setInitListener(InitListener listener) {
        initListener = listener;
    }

    public static void logInfoUp(ILiveAction action) {
        up(1, "info", action);
    }

    public static void logActivityInfoUp(ILiveAction action) {
        up(2, "activity", action);
    }

    private static void up(int type, String kind, ILiveAction action) {
        // When disabled, nothing is logged locally or sent.
        if (!enable) return;
        // Written before the domain check, so the local log keeps actions even while the log SDK
        // is not started.
        LiveLog.i(TAG, line(kind, action));
        LogUtils log = LogUtils.getInstance();
        // No domain means the log SDK has not been started, so only the local line exists.
        if (log.getDomain() == null) return;
        Gson gson = HttpJsonCommonParser.getGson();
        // The JSON round trip makes a new entity. The per-action fields below then leave the log
        // SDK's shared entity unchanged.
        LogEntity entry = gson.fromJson(gson.toJson(log.getLogEntity()), LogEntity.class);
        entry.source = platform;
        entry.positionid = action.getPositionId();
        entry.method = action.getMethod();
        entry.target = action.getTarget();
        entry.logtitle = action.getLogTitle();
        entry.logcontent = action.getLogContent();
        LogUtils.logInfoUp(LiveLibManager.getContext(), log.getDomain(), platform, type, entry);
    }

    private static String line(String kind, ILiveAction action) {
        return kind + " platform=" + platform + " positionId=" + action.getPositionId() + " method=" + action.getMethod()
                + " target=" + action.getTarget() + " title=" + action.getLogTitle() + " content=" + action.getLogContent();
    }
}
