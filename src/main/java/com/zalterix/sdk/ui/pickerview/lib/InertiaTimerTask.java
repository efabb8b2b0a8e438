/*
 * Runs one step of a fling on a WheelView each time the timer fires, turning a fling velocity into
 * scrolling that slows down. The first run takes the speed from the velocity, capped at ±2000.
 * Each later run shifts the wheel's totalScrollY by speed/100 and cuts 20 from the speed. For a
 * wheel that does not loop, the scroll is clamped at the first and last item. The task sends
 * message 1000 to the wheel's handler after each step, and it calls cancelFuture and sends 2000
 * once the speed is small enough.
 */
package com.zalterix.sdk.ui.pickerview.lib;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    private final float velocityY;
    private final WheelView loopView;
    private float currentSpeed;

    InertiaTimerTask(WheelView loopview, float velocityY) {
        super();
        this.loopView = loopview;
        this.velocityY = velocityY;
        this.currentSpeed = 2147483647;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks a speed not yet taken from the fling velocity
        if ((int) (double) this.currentSpeed == Integer.MAX_VALUE) {
            if (Math.abs(this.velocityY) > 2000.0F) {
                if (this.velocityY > 0.0F) {
                    this.currentSpeed = 2000.0F;
                } else {
                    this.currentSpeed = -2000.0F;
                }
            } else {
                this.currentSpeed = this.velocityY;
            }
        }
        // Ends the fling once the magnitude is 20 or less. Starting at 2000 and losing 20 per run,
        // this happens on the 100th run, after 99 moves.
        if ((double) Math.abs(this.currentSpeed) >= 0.0D && (double) Math.abs(this.currentSpeed) <= 20.0D) {
            this.loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            // Pixels for this tick, truncated toward zero. A speed of 2000 moves 20 pixels and a
            // speed of 150 moves 1.
            int i = (int) ((double) this.currentSpeed * 10.0D / 1000.0D);
            this.loopView.totalScrollY = this.loopView.totalScrollY - i;

            if (!loopView.isLoop) {
                float itemHeight = loopView.itemHeight;
                // The top and bottom limits are the scroll positions that bring item 0 or the last
                // item into initPosition's place.
                float top = (-loopView.initPosition) * itemHeight;
                float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
                // Within 0.3 of an item from an edge, the limit becomes the position before this
                // tick, so the clamp holds the wheel where the tick started.
                if (this.loopView.totalScrollY - itemHeight * 0.3 < top) {
                    top = this.loopView.totalScrollY + i;
                } else if (this.loopView.totalScrollY + itemHeight * 0.3 > bottom) {
                    bottom = this.loopView.totalScrollY + i;
                }

                // At a limit, the wheel is clamped and the speed is set to ±40. After this run's
                // decay that is ±20, so the next run stops the fling.
                if (this.loopView.totalScrollY <= top) {
                    this.currentSpeed = 40.0F;
                    this.loopView.totalScrollY = (int) top;
                } else if (this.loopView.totalScrollY >= bottom) {
                    this.loopView.totalScrollY = (int) bottom;
                    this.currentSpeed = -40.0F;
                }
            }

            // Moves the speed 20 closer to zero whatever its sign.
            if (this.currentSpeed < 0.0F) {
                this.currentSpeed = (float) ((double) this.currentSpeed + 20.0D);
            } else {
                this.currentSpeed = (float) ((double) this.currentSpeed - 20.0D);
            }

            this.loopView.handler.sendEmptyMessage(1000);
        }
    }

}
