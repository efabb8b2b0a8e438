/*
 * Shrinks photos on a background thread: for each PhotoInfo, compressFile writes a smaller JPEG
 * into a "luban" folder under the activity's cache directory, and the entry's path is replaced
 * with it. The listener gets onStart on the calling thread, then onSuccess for each item and
 * onComplete with the same list, both posted to the UI thread. Items whose file is missing,
 * undecodable or already small enough keep their path.
 */
package com.zalterix.sdk.luban;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalterix.sdk.photoviewer.model.PhotoInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Compresses each photo to a JPEG of at most sizeKb kilobytes (lowering the quality, then the
 * size) in the app's cache folder and points the PhotoInfo at it. Videos, and files that are no
 * image or already small enough, keep their path. Callbacks run on the activity's UI thread.
 */
public class LubanUtils {

    public interface OnCompressYxtListener {
        void onStart();

        void onSuccess(PhotoInfo photoInfo, int index);

        void onComplete(ArrayList<PhotoInfo> list);
    }

    public static void compress(final Activity activity, final ArrayList<PhotoInfo> list, final int sizeKb,
                                final OnCompressYxtListener listener) {
        listener.onStart();
        new Thread() {
            @Override
            public void run() {
                File dir = new File(activity.getCacheDir(), "luban");
                dir.mkdirs();
                for (int i = 0; i < list.size(); i++) {
                    final PhotoInfo info = list.get(i);
                    final int index = i;
                    // The name joins the current time and the index, so items of one run get
                    // distinct files.
                    String out = compressFile(info.getPhotoPath(), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"), sizeKb);
                    // Entries whose mime type is 2 keep their original path even when a compressed
                    // copy was written.
                    if (info.getMimeType() != 2 && out != null) {
                        info.setPhotoPath(out);
                    }
                    activity.runOnUiThread(() -> listener.onSuccess(info, index));
                }
                activity.runOnUiThread(() -> listener.onComplete(list));
            }
        }.start();
    }

    static String compressFile(String path, File target, int sizeKb) {
        File source = path == null ? null : new File(path);
        // Returns null, meaning keep the original, for a null or missing path, a non-positive
        // limit, or a file already within the limit; with sizeKb 200, files of 204800 bytes or
        // less are skipped.
        if (source == null || !source.isFile() || sizeKb <= 0 || source.length() <= sizeKb * 1024L) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        // Lowers JPEG quality from 90 in steps of 10 until the output fits; at quality 10 it
        // halves the bitmap instead, and it stops once the width is 64 or less even if the output
        // is still too large.
        while (true) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= sizeKb * 1024 || (quality <= 10 && bitmap.getWidth() <= 64)) {
                break;
            }
            if (quality > 10) {
                quality -= 10;
            } else {
                // Height is kept at least 1 for createScaledBitmap; width stays at least 32
                // because the loop exits at 64 or less first.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, Math.max(1, bitmap.getHeight() / 2), true);
            }
        }
        // A write failure returns null, so the caller keeps the original path.
        try (FileOutputStream fos = new FileOutputStream(target)) {
            bytes.writeTo(fos);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
