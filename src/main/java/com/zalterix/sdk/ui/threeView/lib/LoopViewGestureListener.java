/*
 * Hands only fling gestures to the wheel, passing the vertical velocity to scrollBy and ignoring
 * the horizontal one; returning true consumes the fling.
 */
package com.zalterix.sdk.ui.threeView.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势监听
 */
final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView loopView;

    LoopViewGestureListener(WheelView loopview) {
        loopView = loopview;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.scrollBy(velocityY);
        return true;
    }
}
