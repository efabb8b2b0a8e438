/* Stand-in for bither's NativeUtil (net.bither.util, native libjpeg, not served by any registry):
   the bitmap is written as JPEG with Bitmap.compress, lowering the quality until it fits maxKb. */
package net.bither.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {
    public static void compressBitmap(Bitmap bitmap, String filePath, int maxKb) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > maxKb * 1024 && quality > 0);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
