/*
 * Timer task that eases the WheelView by a fixed pixel offset. Each run moves totalScrollY by a
 * tenth of the remaining distance, and by at least 1 px, then posts 1000 to redraw. It posts 3000
 * once 1 px or less remains. Outside loop mode it also posts 3000, after undoing the step, when a
 * step would reach the first or last item's offset.
 */
package com.zalterix.sdk.ui.threeView.lib;

import java.util.TimerTask;

/**
 * 平滑滚动的实现
 */
final class SmoothScrollTimerTask extends TimerTask {
    int realTotalOffset, realOffset;
    int offset;
    final WheelView loopView;

    SmoothScrollTimerTask(WheelView loopView, int offset) {
        this.loopView = loopView;
        this.offset = offset;
        // Integer.MAX_VALUE marks the first run, which copies offset in as the remaining distance.
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        //把要滚动的范围细分成10小份,按10小份单位来重绘
        realOffset = (int) ((float) realTotalOffset * 0.1F);

        // A tenth truncates to 0 once under 10 px remain, so the step is forced to ±1. For
        // example, an offset of 25 moves by 2, 2, 2, then 1 px at a time.
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        // Stops with up to 1 px left unapplied and cancels the wheel's pending task.
        if (Math.abs(realTotalOffset) <= 1) {
            loopView.cancelFuture();
            // item selected
            loopView.handler.sendEmptyMessage(3000);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + realOffset;

            //这里如果不是循环模式,则点击空白位置需要回滚,不然就会出现选到－1 item的情况
            if (!loopView.isLoop) {
                float itemHeight = loopView.itemHeight;
                float top = (-loopView.initPosition) * itemHeight;
                float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
                if (loopView.totalScrollY <= top || loopView.totalScrollY >= bottom) {
                    // Undoing the step keeps the wheel strictly inside the first and last item
                    // offsets.
                    loopView.totalScrollY = loopView.totalScrollY - realOffset;
                    loopView.cancelFuture();
                    loopView.handler.sendEmptyMessage(3000);
                    return;
                }
            }
            // redraw the wheel
            loopView.handler.sendEmptyMessage(1000);
            // The remaining distance shrinks only after a step has been applied and drawn.
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
