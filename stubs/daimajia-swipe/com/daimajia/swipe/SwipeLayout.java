// Stand-in for SwipeLayout of AndroidSwipeLayout (com.daimajia.swipe:library), which no registry
// serves. The last child is the surface; a view added with addDrag(DragEdge.Right, view) lies under
// it at the right edge (ShowMode.LayDown) and is revealed when the surface is swiped left. Letting
// go past half the drag view's width leaves the row open, otherwise it closes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Right
    }

    public enum ShowMode {
        LayDown
    }

    private View rightDrag;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        // LayDown, the only mode used: the drag view stays still and the surface slides off it.
    }

    public void addDrag(DragEdge dragEdge, View child) {
        rightDrag = child;
        requestLayout();
    }

    /** Slides the surface back over the drag view, animated when smooth. */
    public void close(boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.animate().cancel();
        if (smooth) {
            surface.animate().translationX(0);
        } else {
            surface.setTranslationX(0);
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (rightDrag != null && rightDrag.getParent() == this) {
            int width = right - left;
            rightDrag.layout(width - rightDrag.getMeasuredWidth(), 0, width, bottom - top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    /** Notes where a touch starts and whether it has become a horizontal drag. */
    private void track(MotionEvent ev) {
        if (rightDrag == null || getSurfaceView() == null) {
            return;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startTranslation = getSurfaceView().getTranslationX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            track(ev);
            return rightDrag != null;
        }
        View surface = getSurfaceView();
        float width = rightDrag.getWidth();
        float x = Math.max(-width, Math.min(0, startTranslation + ev.getX() - downX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                surface.setTranslationX(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only the position decides, so a fast fling that ends short of half the width
                // still closes; the real layout also weighs fling speed.
                surface.animate().translationX(x < -width / 2 ? -width : 0);
                break;
            default:
                break;
        }
        return true;
    }
}
