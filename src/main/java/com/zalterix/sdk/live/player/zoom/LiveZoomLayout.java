package com.zalterix.sdk.live.player.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The frame the player lies in: a pinch scales what it holds between the min and max scale while
 * zoom is enabled, and a single tap is told to every LiveZoomManager listener. It hands itself to
 * LiveZoomManager when it is built; the room clears it there when it closes.
 */
public class LiveZoomLayout extends FrameLayout implements IZoomView {
    /**
     * Pinch range defaults to 1x through 3x.
     */
    private float minScale = 1f;
    private float maxScale = 3f;
    private float scale = 1f;
    private boolean zoomEnable = true;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public LiveZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to the range. At scale 2, a factor of 1.8 gives 3.6, which is cut to 3.
                setScale(Math.max(minScale, Math.min(maxScale, scale * detector.getScaleFactor())));
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A copy, as a listener may take itself off the list while it is told.
                for (LiveZoomManager.ZoomListener listener : new ArrayList<>(LiveZoomManager.getInstance().getZoomListenerList())) {
                    listener.onClick();
                }
                return true;
            }
        });
        LiveZoomManager.getInstance().setZoomView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, the scale detector gets no events, but taps are still reported.
        if (zoomEnable) {
            scaleDetector.onTouchEvent(event);
        }
        tapDetector.onTouchEvent(event);
        // Returning true claims the gesture from its down event, so both detectors receive the
        // moves and up that follow.
        return true;
    }

    /**
     * Scales the children, not the frame, so the frame's bounds stay put. Children scale about
     * their own centre by default.
     */
    private void setScale(float newScale) {
        scale = newScale;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(scale);
            getChildAt(i).setScaleY(scale);
        }
    }

    @Override
    public void setMinScale(float scale) {
        // The current scale is not re-clamped. The new limit applies from the next pinch.
        minScale = scale;
    }

    @Override
    public void setMaxScale(float scale) {
        maxScale = scale;
    }

    @Override
    public void resetZoom() {
        // Back to 1 whatever the min scale.
        setScale(1f);
    }

    @Override
    public void setZoomDisable() {
        zoomEnable = false;
    }

    @Override
    public void setZoomEnable() {
        zoomEnable = true;
    }
}
