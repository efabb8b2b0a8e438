/*
 * Scrolls a WheelView by a given pixel offset in easing steps, one step per timer run. Each step
 * moves a tenth of the distance still left, but at least one pixel. realTotalOffset holds the
 * distance left; Integer.MAX_VALUE marks it as unset until the first run copies the offset in.
 * When one pixel or less remains, or a wheel that does not loop would reach an end, the task calls
 * cancelFuture and sends message 3000. Otherwise each step sends 1000 to the wheel's handler.
 */
package com.zalterix.sdk.ui.pickerview.lib;

import java.util.TimerTask;

final class SmoothScrollTimerTask extends TimerTask {
    private int realTotalOffset;
    private int realOffset;
    private int offset;
    private final WheelView loopView;

    SmoothScrollTimerTask(WheelView loopview, int offset) {
        super();
        this.loopView = loopview;
        this.offset = offset;
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        if (this.realTotalOffset == Integer.MAX_VALUE) {
            this.realTotalOffset = this.offset;
        }

        // A tenth of the distance left, truncated. 50 left gives a step of 5. 7 left gives 0,
        // which is raised to 1 with the matching sign.
        this.realOffset = (int) ((double) this.realTotalOffset * 0.1F);
        if (this.realOffset == 0) {
            if (this.realTotalOffset < 0) {
                this.realOffset = -1;
            } else {
                this.realOffset = 1;
            }
        }

        if (Math.abs(this.realTotalOffset) <= 1) {
            this.loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(3000);
        } else {
            this.loopView.totalScrollY = this.loopView.totalScrollY + this.realOffset;

            if (!loopView.isLoop) {
                float itemHeight = loopView.itemHeight;
                float top = (float) ((double) (-loopView.initPosition) * itemHeight);
                float bottom = (float) ((double) (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight);
                // Uses the same item-based limits as InertiaTimerTask. A step that reaches or
                // passes either limit is undone, and the scroll ends there.
                if (this.loopView.totalScrollY <= top || this.loopView.totalScrollY >= bottom) {
                    this.loopView.totalScrollY = this.loopView.totalScrollY - this.realOffset;
                    this.loopView.cancelFuture();
                    loopView.handler.sendEmptyMessage(3000);
                    return;
                }
            }

            loopView.handler.sendEmptyMessage(1000);
            // The distance left shrinks only after a step that was kept.
            this.realTotalOffset = this.realTotalOffset - this.realOffset;
        }

    }
}
