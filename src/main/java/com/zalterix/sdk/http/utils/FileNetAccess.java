/*
 * Writes byte ranges into a local file opened read-write, starting at the byte offset given at
 * construction. Each write continues where the previous one ended, and stop closes the file.
 */
package com.zalterix.sdk.http.utils;

import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileNetAccess {
    private static String TAG = "FileNetAccess";
    private RandomAccessFile oSavedFile = null;//保存下载文件

    public FileNetAccess(String filePath, long nPos) throws IOException {
        oSavedFile = new RandomAccessFile(filePath, "rw");
        oSavedFile.seek(nPos);
    }

    /**
     * 写入文件一定大小
     */
    public synchronized int write(byte[] b, int nStart, int nLen) {
        // Stays -1 when the write throws IOException; otherwise the method returns nLen.
        int n = -1;
        try {
            oSavedFile.write(b, nStart, nLen);
            n = nLen;
        } catch (IOException e) {
            Log.e(TAG, "--IOException-write--: " + e.toString(), e);
        }
        return n;
    }

    public void stop() throws IOException {
        oSavedFile.close();
    }
}
