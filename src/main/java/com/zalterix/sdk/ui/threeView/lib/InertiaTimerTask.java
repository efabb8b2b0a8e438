/*
 * Timer task that carries a fling on the WheelView. Each run moves the shared totalScrollY by a
 * step derived from the current velocity and decays the velocity by 20 toward zero, then posts
 * 1000 to the wheel's handler to redraw. Outside loop mode it bounces off the first and last
 * items. When the velocity falls to within 20 it cancels the wheel's pending task and posts 2000.
 */
package com.zalterix.sdk.ui.threeView.lib;

import java.util.TimerTask;

/**
 * 惯性滚动
 */
final class InertiaTimerTask extends TimerTask {

    final float velocityY;
    final WheelView loopView;
    /**
     * Integer.MAX_VALUE marks that the first run has not happened yet; that run clamps the fling
     * speed to ±2000.
     */
    float currentVelocity = Integer.MAX_VALUE;

    InertiaTimerTask(WheelView loopview, float velocityY) {
        super();
        this.loopView = loopview;
        this.velocityY = velocityY;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            loopView.cancelFuture();
            // smooth scroll to the nearest item
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // Pixels per tick is velocity/100, truncated. For example 2000 gives 20 px, and any speed
        // under 100 gives 0 px while it keeps decaying.
        int dy = (int) ((currentVelocity * 10F) / 1000F);
        loopView.totalScrollY = loopView.totalScrollY - dy;
        if (!loopView.isLoop) {
            float itemHeight = loopView.itemHeight;
            // Offsets of the first and last items relative to initPosition. For example, with
            // initPosition 2 and itemHeight 50, top is -100.
            float top = (-loopView.initPosition) * itemHeight;
            float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
            // Within a quarter item of an end, the limit becomes the position before this step, so
            // the check below undoes the step.
            if ((double)loopView.totalScrollY - itemHeight * 0.25 < top) {
                top = loopView.totalScrollY + dy;
            } else if ((double)loopView.totalScrollY + itemHeight * 0.25 > bottom) {
                bottom = loopView.totalScrollY + dy;
            }

            if (loopView.totalScrollY <= top) {
                // A bounce speed of 40 drops to 20 a few lines below, so the next run stops and
                // snaps.
                currentVelocity = 40F;
                loopView.totalScrollY = (int) top;
            } else if (loopView.totalScrollY >= bottom) {
                loopView.totalScrollY = (int) bottom;
                currentVelocity = -40F;
            }
        }
        // Decays toward zero by 20 per tick; starting from 2000 the fling lasts about 99 ticks.
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        // redraw the wheel
        loopView.handler.sendEmptyMessage(1000);
    }
}
