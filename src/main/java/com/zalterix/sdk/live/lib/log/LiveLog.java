/*
 * Sends each leveled log message to up to three independent outputs: the console through the
 * parent Log's adapters, a local file through LogHelper, and an upload queue through
 * LiveLogUploadHelper. Three static flags, changed only by the enable and disable methods, decide
 * which outputs printLog feeds, and by default only the file output is on. Every public level
 * method, and jsonException through e, ends in printLog, so switching an output on or off affects
 * every call that follows.
 */
package com.zalterix.sdk.live.lib.log;

import android.os.Process;

import com.zalterix.sdk.logger.AndroidLogAdapter;
import com.zalterix.sdk.logger.FormatStrategy;
import com.zalterix.sdk.logger.Log;
import com.zalterix.sdk.logger.PrettyFormatStrategy;

import org.json.JSONException;

/**
 * 直播模块Log
 */
public class LiveLog extends Log {

    // log tag
    public static final String TAG = "test";

    /**
     * Tag values that callers pass as the tag argument; TAG_JSON is the tag jsonException uses.
     */
    public static final String TAG_JSON = "json";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_ACTIVITY = "activity";
    public static final String TAG_SESSION = "session";
    public static final String TAG_NET = "net";
    public static final String TAG_HTTP = "http";
    public static final String TAG_CHAT = "message";
    public static final String TAG_PLAYER = "player";
    public static final String TAG_EXCEPTION = "exception";

    // 日志的全局标记
    private static final String LJ_PRE_TAG = "live";

    /**
     * Static flags read on every printLog call; nothing else in this class changes them.
     */
    private static boolean showDDMSLog = false;     // 是否显示DDMS中的Log信息
    private static boolean showSDLog = true;   // 是否写入SD卡中的Log信息
    private static boolean showUploadLog = false;   // 是否上传log
    // 构造函数私有，外部无法new
    private LiveLog() {

    }

    /**
     * 开启DDMS的log日志打印
     */
    public static void enableDDMSLog() {
        showDDMSLog = true;
        // This adapter accepts every priority and tag, so whether the console gets a line is
        // decided only by showDDMSLog in printLog.
        Log.addLogAdapter(new AndroidLogAdapter(getLogFormatStrategy()) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
    }

    /**
     * 禁用DDMS的log日志打印
     */
    public static void disableDDMSLog() {
        showDDMSLog = false;
        // Registers an adapter that rejects every line; with showDDMSLog now false, printLog also
        // stops making the console call.
        Log.addLogAdapter(new AndroidLogAdapter(getLogFormatStrategy()) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    /**
     * 获取Log格式化显示的策略
     */
    private static FormatStrategy getLogFormatStrategy() {
        // Builds a new strategy on each call, and every console line carries the global prefix tag
        // "live".
        return PrettyFormatStrategy
                .newBuilder()
                .showThreadInfo(false)        // 不显示线程信息
                .methodCount(0)        // 显示的方法数量
                .methodOffset(5)        // 用于隐藏内部方法调用的偏移量
                .tag(LJ_PRE_TAG)   // 每个日志的全局标记
                .build();
    }

    /**
     * 启用sd中的log日志打印
     */
    public static void enableSDLog() {
        showSDLog = true;
    }

    /**
     * 禁用sd中的log日志打印
     */
    public static void disableSDLog() {
        showSDLog = false;
    }

    /**
     * 启用上传中的log日志打印
     */
    public static void enableUploadLog() {
        showUploadLog = true;
    }

    /**
     * 禁用上传中的log日志打印
     */
    public static void disableUploadLog() {
        showUploadLog = false;
    }
    /**
     * json相关错误日志
     *
     * @param tag 出错位置的说明
     * @param e   json异常
     */
    public static void jsonException(String tag, JSONException e) {
        // Logs at error level under TAG_JSON and joins the caller's location text with the
        // exception message, e.g. tag "parseRoom" gives "JSONException: m = parseRoom, e =
        // <message>".
        e(TAG_JSON, "JSONException: m = " + tag + ", e = " + e.getMessage());
    }

    /**
     * Each level method passes its Android priority number (2 VERBOSE, 3 DEBUG, 4 INFO, 5 WARN, 6
     * ERROR) to printLog and returns that same number.
     */
    public static int v(String tag, String msg) {
        printLog(2, tag, msg);
        return 2;
    }

    public static int d(String tag, String msg) {
        printLog(3, tag, msg);
        return 3;
    }

    public static int i(String tag, String msg) {
        printLog(4, tag, msg);
        return 4;
    }

    public static int w(String tag, String msg) {
        printLog(5, tag, msg);
        return 5;
    }

    public static int e(String tag, String msg) {
        printLog(6, tag, msg);
        return 6;
    }

    /**
     * 输出到不同端的Log日志
     *
     * @param logType log的类型，VERBOSE、DEBUG、INFO、WARN、ERROR
     * @param tag     标识
     * @param msg     log打印的信息
     */
    private static void printLog(int logType, String tag, String msg) {
        // The checks are independent, so one message can reach none, one, two or all three
        // outputs.
        if (showDDMSLog) {
            log(logType, tag, msg, null);
        }

        if (showSDLog) {
            // The pid and thread name are read here on the caller's thread, because the file line
            // is built later on a background executor where the current thread is different.
            LogHelper.write2File(logType, tag, msg, Process.myPid(), Thread.currentThread().getName());
        }

        if (showUploadLog) {
            LiveLogUploadHelper.INSTANCE.upload(tag,msg);
        }
    }

}
