/*
 * Works out where log files go: a "livelog" directory under the app's external cache directory,
 * holding one file per calendar day named log_MM_dd.txt. The directory path is cached in a static
 * field after the first successful lookup. If there is no external cache directory, or the
 * directory cannot be created, both path methods return null.
 */
package com.zalterix.sdk.live.lib.log;

import com.zalterix.sdk.live.lib.LiveLibManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 直播模块的Log配置
 */

public class LogConfig {
    // log保存的目录
    private static final String LOG_PATH = "livelog";

    // log日志文件名前缀
    private static final String LOG_FILE_PREFIX = "log_";

    // log日志文件名后缀
    private static final String LOG_FILE_SUFFIX = ".txt";


    //最多保存的日志文件数目
    public static final int MAX_LOG_FILE_COUNT = 5;

    /**
     * Stays null for as long as the lookup fails, so the next call tries again.
     */
    private static String logDir;

    /**
     * 构造函数私有，外部无法new
     */
    private LogConfig() {

    }

    /**
     * 获取log日志保存的目录，getExternalCacheDir()/livelog
     */
    public static String getLogDir() {
        if (logDir == null) {
            logDir = getLogDirPath();
        }
        return logDir;
    }

    /**
     * On 7 March this returns "<dir>/log_03_07.txt", so every write on the same day goes to the
     * same file.
     */
    public static String getLogPath() {
        String dirPath = getLogDir();
        if (dirPath == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        String fileName = getLogFileName();
        sb.append(dirPath);
        sb.append("/");
        sb.append(fileName);
        return sb.toString();
    }

    private static String getLogDirPath() {
        // Android returns null from getExternalCacheDir when external storage is not available,
        // and this method then returns null.
        File externalCacheDir = LiveLibManager.getContext().getExternalCacheDir();
        if (externalCacheDir != null) {
            File file = new File(externalCacheDir, LOG_PATH);
            String logDirPath = file.getPath();
            if (!file.exists()) {
                // If mkdirs fails the method falls through and returns null, and the failed path
                // is not cached.
                boolean success = file.mkdirs();
                if (success) {
                    return logDirPath;
                }
            } else {
                return logDirPath;
            }
        }

        return null;
    }

    private static String getLogFileName() {
        StringBuilder sb = new StringBuilder();
        String date = getDate();
        sb.append(LOG_FILE_PREFIX);
        sb.append(date);
        sb.append(LOG_FILE_SUFFIX);
        return sb.toString();
    }

    private static String getDate() {
        String date;
        // Only month and day are used, with no year, so the same date in different years gives the
        // same file name.
        SimpleDateFormat format = new SimpleDateFormat("MM_dd", Locale.getDefault());
        date = format.format(new Date(System.currentTimeMillis()));
        return date;
    }
}
