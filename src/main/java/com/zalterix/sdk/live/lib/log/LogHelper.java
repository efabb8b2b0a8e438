/*
 * Builds and stores encrypted log lines. write2File moves to the workIO executor, builds the line
 * there, and passes it to Log2File, which moves again to the diskIO executor to append it.
 * clearLogFile keeps the directory near LogConfig.MAX_LOG_FILE_COUNT files by deleting the oldest
 * ones before a new file is created. levelString turns Android priority numbers into the
 * one-letter level column.
 */
package com.zalterix.sdk.live.lib.log;

import android.util.Log;

import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.utils.AppExecutors;
import com.zalterix.sdk.live.lib.utils.DesUtil;
import com.zalterix.sdk.live.lib.utils.DeviceUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @apiNote  直播模块log帮助类,主要是内部使用
 */
public class LogHelper {

    private LogHelper() {

    }

    /**
     * 输出Log信息到SD卡
     *
     * @param logType 日志级别类型
     * @param tag log标签
     * @param msg log内容
     * @param pid 进程id
     * @param threadName 线程名称
     */
    public static void write2File(final int logType, final String tag, final String msg, final int pid, final String threadName) {
        // Building the line, including the version lookup and the encryption, runs on workIO and
        // not on the caller's thread.
        AppExecutors.INSTANCE.workIO().execute(() -> {
            Log2File.getInstance().write(LogConfig.getLogPath(), getLogString(levelString(logType), tag, msg, pid, threadName));
        });
    }

    /**
     * 组装log信息，以便子线程写入本地文件
     *
     * @param levelString 日志级别类型
     * @param tag tag标签
     * @param msg log内容
     * @param pid 进程id
     * @param threadName 线程名称
     * @return 组装好的一行log
     */
    private static String getLogString(String levelString, String tag, String msg, int pid, String threadName) {
        // Line layout: "inner_version(<versionName>):
        // HH:mm:ss<TAB>LEVEL<TAB>pid<TAB>[thread]<TAB>tag<TAB>[encrypt]<ciphertext>"; only msg is
        // encrypted with DesUtil, while the tag and other fields stay readable.
        return "inner_version(" + DeviceUtil.getVersionName(LiveLibManager.getContext()) + "): " +
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())) + "\t" +
                levelString + "\t" +
                pid + "\t[" +
                threadName + "]\t" +
                tag + "\t[encrypt]" +
                DesUtil.enCrypto(msg,"yxt_im_log");
    }

    /**
     * 如果log日志文件个数大于最大上限，则删除旧的log
     */
    public static void clearLogFile() {
        try {
            String path = LogConfig.getLogDir();
            File pathFile = new File(path);
            File[] files = pathFile.listFiles();
            if (files != null) {
                // Pruning starts once the count reaches the maximum, not only when it goes past
                // it, because the caller is about to add a new file.
                if (files.length >= LogConfig.MAX_LOG_FILE_COUNT) {
                    List<File> list = new ArrayList<>();
                    Collections.addAll(list, files);
                    // Sorts newest first by lastModified, so the files to delete are at the end of
                    // the list.
                    Collections.sort(list, (file1, file2) -> {
                        if (file1 == null){
                            return -1;
                        } else {
                            return Long.compare(file2.lastModified(),file1.lastModified());
                        }
                    });
                    // Keeps the MAX_LOG_FILE_COUNT - 1 newest files; with 7 files and a maximum of
                    // 5, indices 4 to 6 are deleted, leaving 4, and the new file brings the total
                    // back to 5.
                    List<File> deleteList = new ArrayList<>(list.subList(LogConfig.MAX_LOG_FILE_COUNT - 1, list.size()));
                    for (File ff: deleteList) {
                        ff.delete();
                    }
                    deleteList.clear();
                    list.clear();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null directory path making new File throw, is logged and
            // pruning is skipped.
            android.util.Log.d("log", e.getMessage());
        }
    }

    /**
     * Priorities outside the five handled cases fall back to "D".
     */
    private static String levelString(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "V";
            case Log.INFO:
                return "I";
            case Log.DEBUG:
                return "D";
            case Log.ERROR:
                return "E";
            case Log.WARN:
                return "W";
        }
        return "D";
    }
}
