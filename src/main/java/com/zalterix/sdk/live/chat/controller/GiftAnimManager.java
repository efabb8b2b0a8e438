/*
 * Singleton that plays gift animations on one or two long-lived GiftLayout widgets. enqueue first
 * adds the count to a layout already showing the same gift. Otherwise addGiftQueue merges the gift
 * into a queued one or appends it, and showGift moves the head of the queue into the first layout
 * that is idle and finished. Each layout reports the end of its animation through onAnimationOver,
 * which pulls the next gift. The manager calls onAnimStop once the queue is empty and no layout is
 * showing. setGiftLayout or setGiftLayouts must run before enqueue, or gifts only pile up in the
 * queue.
 */
package com.zalterix.sdk.live.chat.controller;

import android.view.View;

import com.zalterix.sdk.live.chat.model.Gift;
import com.zalterix.sdk.live.chat.ui.widget.GiftLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class GiftAnimManager implements GiftLayout.GiftAnimationListener {

    /**
     * Passed to every layout in initLayout as View.INVISIBLE or View.GONE.
     */
    public enum VisibleStatus {// 礼物控件离场后的显示状态
        INVISIBLE, GONE
    }

    private static class HOLDER {
        private static final GiftAnimManager INSTANCE = new GiftAnimManager();
    }

    private LinkedBlockingQueue<Gift> giftQueue;  // 礼物队列
    private List<GiftLayout> giftLayouts;  // 礼物控件
    private VisibleStatus visibleStatus;  // 礼物可见状态
    private OnAnimStatusListener animStatusListener; // 动画状态监听
    private boolean canShowGift;  // 是否显示礼物

    public interface OnAnimStatusListener {
        void onAnimStart();  // 动画开始

        void onAnimStop();  // 动画结束
    }

    private GiftAnimManager() {
        this.giftQueue = new LinkedBlockingQueue<>();
        this.giftLayouts = new ArrayList<>();
        this.canShowGift = true;
    }

    public static GiftAnimManager getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * 传入一个且一直存在的礼物控件
     * @param giftLayout 礼物控件
     * @param visibleStatus  礼物可见状态
     */
    public void setGiftLayout(GiftLayout giftLayout, VisibleStatus visibleStatus) {
        this.visibleStatus = visibleStatus;
        // Replacing layouts drops gifts still waiting for the old ones.
        this.giftQueue.clear();
        this.giftLayouts.clear();
        this.giftLayouts.add(giftLayout);
        initLayout();
    }

    /**
     * 传入两个且一直存在的礼物控件, 两个交替运行
     * @param giftLayout 礼物控件1
     * @param giftLayout2 礼物控件2
     * @param visibleStatus 礼物可见状态
     */
    public void setGiftLayouts(GiftLayout giftLayout, GiftLayout giftLayout2, VisibleStatus visibleStatus) {
        this.visibleStatus = visibleStatus;
        this.giftQueue.clear();
        this.giftLayouts.clear();
        this.giftLayouts.add(giftLayout);
        this.giftLayouts.add(giftLayout2);
        initLayout();
    }

    public void setOnAnimStatusListener(OnAnimStatusListener listener) {
        this.animStatusListener = listener;
    }

    private void initLayout() {
        for (GiftLayout layout : giftLayouts) {
            if (visibleStatus == VisibleStatus.INVISIBLE)
                layout.setVisibleStatus(View.INVISIBLE);
            else if (visibleStatus == VisibleStatus.GONE)
                layout.setVisibleStatus(View.GONE);
            // 初始化隐藏
            layout.hideLayout();
            // Registering this manager is what makes a finished animation trigger the next
            // showGift.
            layout.setGiftAnimationListener(this);
        }
    }

    public void setShowGift(boolean isShowGift) {
        this.canShowGift = isShowGift;
        // Turning display off hides every layout at once; gifts already queued stay in the queue.
        if (!isShowGift) {
            initLayout();
        }
    }

    public void clear() {
        this.animStatusListener = null;
        this.giftLayouts.clear();
        this.giftQueue.clear();
    }

    public void enqueue(Gift gift) {
        if (!canShowGift) return;
        // Fires on every accepted gift, including one merged into a gift already on screen.
        if (animStatusListener != null)
            animStatusListener.onAnimStart();
        for (GiftLayout layout : giftLayouts) {
            // 如果有相同的礼物在显示, 加上礼物数量即可
            if (layout.isShowing()) {
                Gift preGift = layout.getGift();
                if (preGift != null && preGift.isSameGift(gift)) {
                    // Example: a layout showing gift X with count 1 gets X with count 3 and
                    // continues showing X with count 4, and the queue is not touched.
                    layout.addGiftCount(gift.getGiftCount());
                    return;
                }
            }
        }
        addGiftQueue(gift);
    }

    /**
     * 如果有同样的礼物在队列中, 则累加数量
     * 如果没有则将其添加进队列
     */
    private void addGiftQueue(Gift gift) {
        // 如果队列为空，则将礼物加入队列并显示
        if (giftQueue.isEmpty()) {
            // Only this branch starts playback; a gift appended to a non-empty queue waits for
            // onAnimationOver.
            giftQueue.add(gift);
            showGift();
        } else {
            for (Gift temp : giftQueue) {
                if (temp != null && temp.isSameGift(gift)) {
                    // Adds to the queued Gift object itself, so the merged gift plays once with
                    // the combined count.
                    temp.setGiftCount(temp.getGiftCount() + gift.getGiftCount());
                    return;
                }
            }
            giftQueue.add(gift);
        }
    }

    // 从队列中取出第一个礼物, 让相应的控件播放动画
    private void showGift() {
        // An empty queue with no layout still showing means nothing is left to play, so the stop
        // callback fires.
        if (giftQueue.isEmpty()) {
            for (GiftLayout layout : giftLayouts) {
                if (layout.isShowing()) return;
            }
            // 当屏幕中不再显示礼物的时候, 回调
            if (animStatusListener != null)
                animStatusListener.onAnimStop();
        } else {
            for (GiftLayout layout : giftLayouts) {
                // 如果layout未显示, 并且已经消失完毕
                if (!layout.isShowing() && layout.isEnd()) {
                    // The break gives at most one gift per call. When both layouts are busy the
                    // gift stays queued until an animation ends.
                    layout.setGift(giftQueue.remove());
                    break;
                }
            }
        }
    }

    @Override
    public void onAnimationOver() {
        showGift();
    }
}
