/*
 * Runs without a layout: onCreate decodes the input image, cuts the centred crop, writes it as
 * JPEG at quality 90 and finishes with a result. Any exception along the way becomes RESULT_ERROR
 * carrying that exception.
 */
package com.zalterix.sdk.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the crop of UCrop's source into its output file and returns at once.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Bitmap bitmap;
            try (InputStream is = open(source)) {
                bitmap = BitmapFactory.decodeStream(is);
            }
            // decodeStream returns null for data it cannot decode, and that is reported as an
            // error rather than cropped.
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + source);
            }
            float rx = in.getFloatExtra(UCrop.EXTRA_RATIO_X, 0), ry = in.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // Trims the longer side to the ratio: a 4000x3000 image at 1:1 has 4000 > 3000, so w
            // becomes 3000. A missing or non-positive ratio keeps the full size.
            if (rx > 0 && ry > 0) {
                if (w * ry > h * rx) {
                    w = Math.round(h * rx / ry);
                } else {
                    h = Math.round(w * ry / rx);
                }
            }
            // The offsets centre the crop: (4000 - 3000) / 2 = 500 from the left and 0 from the
            // top.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            try (OutputStream os = create(output)) {
                // The content resolver can return null instead of throwing, so this turns that
                // case into an error too.
                if (os == null) {
                    throw new FileNotFoundException(String.valueOf(output));
                }
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        // Finishes on success and on error alike, so the caller's result arrives right away.
        finish();
    }

    /** A file's plain stream (the resolver's goes through a file descriptor), else the resolver's. */
    private InputStream open(Uri uri) throws FileNotFoundException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    /** As {@link #open}, for writing. */
    private OutputStream create(Uri uri) throws FileNotFoundException {
        return "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath()) : getContentResolver().openOutputStream(uri);
    }
}
