/*
 * Adds item click and long-press callbacks to a RecyclerView by passing its touch events through a
 * GestureDetector. The item touch listener hands each intercepted event to the detector. The inner
 * gesture listener maps a tap or a long press to the child view under the touch point and to that
 * child's layout position. Callbacks are read when an event happens, so they can be set or
 * replaced at any time after construction.
 */
package com.zalterix.sdk.live.chat.ui.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHelper {

    private RecyclerView mRecyclerView = null;
    private GestureDetector mGestureDetector;
    private RecyclerView.SimpleOnItemTouchListener mSimpleOnItemTouchListener;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public RecyclerViewHelper(Context ctx, RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        mGestureDetector = new GestureDetector(ctx, new RecyclerGestureDetector());
        // When a tap lands on a child and a click listener is set, the detector returns true. The
        // RecyclerView then routes the rest of that gesture to this listener, whose own touch
        // handling is empty.
        mSimpleOnItemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                //将事件变交给GestureDetector以便识别长按,短按事件
                return mGestureDetector.onTouchEvent(e);
            }
        };
        mRecyclerView.addOnItemTouchListener(mSimpleOnItemTouchListener);
    }

    /**
     * 给RecyclerView设置短按的监听（单机）
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 给RecyclerView设置长按的监听（长按）
     *
     * @param listener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }


    /**
     * 手势监听，实现RecyclerView的长按，短按的监听
     */
    private class RecyclerGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // Without a listener, long presses are ignored. This callback returns nothing, so a
            // long press never intercepts the gesture.
            if (mOnItemLongClickListener == null) {
                return;
            }

            // The result is null when the press falls between or outside children, and then
            // nothing is reported.
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                // 点击的是有效子项
                int position = mRecyclerView.getChildLayoutPosition(childView);
                mOnItemLongClickListener.onItemLongClick(position, childView);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mOnItemClickListener != null) {
                View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null) {
                    // 点击的是有效子项
                    int position = mRecyclerView.getChildLayoutPosition(childView);
                    mOnItemClickListener.onItemClick(position, childView);
                    // The tap is consumed only when a child was found, so taps on empty space fall
                    // through to the default result.
                    return true;
                }
            }
            return super.onSingleTapUp(e);
        }
    }

    /**
     * 短按监听
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * 长按监听
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view);
    }


}
