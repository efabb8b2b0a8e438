/*
 * Handles image files larger than 1 MB by decoding them into a bitmap and passing that bitmap, the
 * same file path and a 400 KB size to the native compressor. Files of 1 MB or less are left
 * untouched.
 */
package com.zalterix.sdk.live.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import net.bither.util.NativeUtil;

/**
 * Description:压缩图片
 */
public class ImageHelper {
    /**文件阀值大小 1M*/
    private static final int IMAGE_THRESHOLD_SIZE_BYTE = 1024 * 1024;
    private static final int MAX_IMAGE_SIZE_KB = 400;

    private ImageHelper() {
    }

    public static void compressImage(String filePath) {
        File file = new File(filePath);
        // File.length() returns 0 for a missing file, so a bad path simply skips compression.
        long size = file.length();
        if (size > IMAGE_THRESHOLD_SIZE_BYTE) {
            FileInputStream input = null;
            try {
                input = new FileInputStream(filePath);
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                // The source path is also the path given to the compressor.
                NativeUtil.compressBitmap(bitmap, filePath, MAX_IMAGE_SIZE_KB);
            } catch (FileNotFoundException e) {
                Log.e("test", "ImageHelper: compressImg: error: "+filePath+" : " + e.getMessage());
            }
        }
    }
}
