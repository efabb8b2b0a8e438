/*
 * One GestureDetector turns touches into photo gestures. A confirmed single tap is mapped into the
 * shown image's bounds and reported either as a relative position or as a tap beside the image. A
 * double tap toggles the whole view's scale around the touch point, and a long press becomes the
 * view's long click. The listener and the maximum scale are plain fields, read when each gesture
 * ends.
 */
package com.zalterix.sdk.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that reports taps on and beside its image, and zooms by double tap up to the
 * maximum scale.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound for the double-tap zoom; the zoom itself is min(2, maximumScale), so 3 gives 2
     * and 1.5 gives 1.5.
     */
    private float maximumScale = 3f;
    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector's result true for the first event, so
                // the view keeps receiving that gesture's later events.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tap(e.getX(), e.getY());
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The scale state is read back from the view itself: any scale above 1 resets to
                // 1, otherwise the view zooms in; pivoting on the touch keeps that point in place.
                float scale = getScaleX() > 1f ? 1f : Math.min(2f, maximumScale);
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector handles stop here; the rest fall through to normal view handling.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    boolean tap(float x, float y) {
        // With no listener the tap is not handled and false is returned.
        if (onPhotoTapListener == null) {
            return false;
        }
        Drawable d = getDrawable();
        RectF rect = null;
        // A missing drawable, or one with no intrinsic size, leaves rect null, so every tap counts
        // as outside.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // The image matrix maps drawable pixels into the content area, and adding the padding
            // gives view coordinates. Example: a 100x50 drawable scaled 2x with padding 10 covers
            // (10,10)-(210,110), and a tap at (110,60) reports (0.5, 0.5).
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        if (rect != null && rect.contains(x, y)) {
            onPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        } else {
            onPhotoTapListener.onOutsidePhotoTap();
        }
        return true;
    }
}
