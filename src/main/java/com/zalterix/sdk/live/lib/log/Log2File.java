/*
 * Appends one finished log line to a file, doing the work on the disk-IO executor. The single
 * instance is created through a lazy holder class. When the target file does not exist yet, older
 * files are pruned through LogHelper.clearLogFile before the new one is created. Each append holds
 * a shared ReentrantLock, so lines written by concurrent tasks do not interleave.
 */
package com.zalterix.sdk.live.lib.log;

import android.text.TextUtils;
import android.util.Log;

import com.zalterix.sdk.live.lib.utils.AppExecutors;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.concurrent.locks.ReentrantLock;

/** 把Log日志保存到SD卡 */
public class Log2File {
    private static final String TAG = "Log2File";

    /**
     * The holder class is initialised the first time getInstance touches it, and class
     * initialisation creates exactly one instance.
     */
    private static class HOLDER {
        private static Log2File INSTANCE = new Log2File();
    }
    private Log2File(){

    }

    public static Log2File getInstance() {
        return Log2File.HOLDER.INSTANCE;
    }

    /**
     * 输出Log信息到SD卡
     *
     * @param logPath 保存log的路径
     * @param logItem Log信息
     */
    public void write(String logPath, String logItem) {
        log2File(logPath, logItem);
    }

    private static void log2File(final String logPath, final String logItem) {
        // A null or empty path, which LogConfig.getLogPath returns when there is no log directory,
        // drops the line without any error.
        if (TextUtils.isEmpty(logPath)) {
            return;
        }

        AppExecutors.INSTANCE.diskIO().execute(() -> {
            PrintWriter printWriter = null;
            File logFile = new File(logPath);
            // A missing file means this write will create it, so old files are pruned first to
            // keep the number of files bounded.
            if (!logFile.exists()) {
                LogHelper.clearLogFile();
            }
            logFileLock();
            try {
                // FileWriter opens in append mode, so earlier lines in the same file are kept.
                printWriter = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
                printWriter.print(logItem + System.getProperty("line.separator"));
                printWriter.flush();
            } catch (Exception e) {
                android.util.Log.e(TAG, String.valueOf(e));
            } finally {
                logFileUnlock();
                if (printWriter != null) {
                    printWriter.close();
                }
            }
        });
    }

    /**
     * Created lazily on the first lock call and shared by every write task.
     */
    private static ReentrantLock fileLock;

    private static void logFileLock() {
        try {
            if (fileLock == null) {
                fileLock = new ReentrantLock();
            }
            fileLock.lock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logFileUnlock() {
        try {
            if (fileLock != null) {
                fileLock.unlock();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
