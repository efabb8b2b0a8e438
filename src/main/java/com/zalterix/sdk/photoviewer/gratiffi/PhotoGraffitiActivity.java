/*
 * Builds its screen in code: a done button above a GraffitiView that fills the rest. The source
 * image is copied into one mutable bitmap that is shared by the view and save(). Every stroke is
 * drawn straight into the pixels that get saved, at the image's own resolution rather than the
 * screen's.
 */
package com.zalterix.sdk.photoviewer.gratiffi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws red strokes over the photo given as "path"; done saves a JPEG copy and answers RESULT_OK
 * with "yxt_graffiti_image_path". A path that is no image, or a failed save, answers -111.
 */
public class PhotoGraffitiActivity extends Activity {

    private static final int RESULT_ERROR = -111;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra and a file that does not decode both give null here.
        Bitmap source = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (source == null) {
            setResult(RESULT_ERROR, new Intent());
            finish();
            return;
        }
        // Decoded bitmaps may be immutable, and a Canvas needs a mutable one to draw on.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> save());
        root.addView(done);
        // Height 0 with weight 1 gives the view all the height left under the button; -1 is
        // MATCH_PARENT width.
        root.addView(new GraffitiView(this), new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
    }

    private void save() {
        // Each save gets a new file in the cache dir, named by timestamp.
        File file = new File(getCacheDir(), "graffiti_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100; only an IOException from the stream turns into the error
            // answer.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("yxt_graffiti_image_path", file.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_ERROR, new Intent());
        }
        finish();
    }

    /** Shows the bitmap fitted to the view and draws finger strokes into it. */
    private class GraffitiView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix toView = new Matrix();
        private final Matrix toBitmap = new Matrix();
        private float lastX, lastY;

        GraffitiView(Context context) {
            super(context);
            paint.setColor(Color.RED);
            // The width is in bitmap pixels, so lines keep their look at any fit scale: at least
            // 4, or 1% of the width, for example 20 for a 2000-pixel-wide image.
            paint.setStrokeWidth(Math.max(4f, bitmap.getWidth() / 100f));
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Fits the whole bitmap: a 2000x1000 image in a 1080x1500 view gets min(0.54, 1.5) =
            // 0.54. The inverse is recomputed here, so touches map through the scale last drawn.
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            toView.setScale(scale, scale);
            toView.invert(toBitmap);
            canvas.drawBitmap(bitmap, toView, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] p = {event.getX(), event.getY()};
            // Until the first draw, toBitmap is the identity matrix, so view and bitmap points
            // coincide.
            toBitmap.mapPoints(p);
            // Only moves draw, from the previous point; a down just sets the start point, so
            // strokes never join across lifts.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                new Canvas(bitmap).drawLine(lastX, lastY, p[0], p[1], paint);
                invalidate();
            }
            lastX = p[0];
            lastY = p[1];
            // Claiming every event is what makes the move events arrive.
            return true;
        }
    }
}
