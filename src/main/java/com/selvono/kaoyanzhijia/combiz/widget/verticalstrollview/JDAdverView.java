/*
 * A posted Runnable drives the ticker: start posts mTick, and mTick shows the next item and posts
 * itself again until stop or detaching removes it. setAdapter builds the first view, so it has to
 * run before anything shows. showNext does nothing without an adapter or with fewer than two
 * items.
 */
package com.selvono.kaoyanzhijia.combiz.widget.verticalstrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A one-line vertical ticker: shows the adapter's items one at a time, each scrolling up out of
 * view as the next scrolls in, every few seconds between start() and stop().
 */
public class JDAdverView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private static final long DURATION = 500;

    private JDViewAdapter mAdapter;
    private int mPosition;
    private View mCurrent;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public JDAdverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(JDViewAdapter adapter) {
        mAdapter = adapter;
        mPosition = 0;
        removeAllViews();
        mCurrent = itemView(0);
        addView(mCurrent);
    }

    @SuppressWarnings("unchecked")
    private View itemView(int position) {
        View view = mAdapter.getView(this);
        mAdapter.setItem(view, mAdapter.getItem(position));
        return view;
    }

    private void showNext() {
        if (mAdapter == null || mAdapter.getCount() < 2) {
            return;
        }
        // Wraps round after the last item, e.g. with 3 items the order is 0, 1, 2, 0.
        mPosition = (mPosition + 1) % mAdapter.getCount();
        View old = mCurrent;
        mCurrent = itemView(mPosition);
        int h = getHeight();
        // The new view starts one full height below and slides up to 0, while the old one slides
        // up by one height and is removed when its animation ends.
        mCurrent.setTranslationY(h);
        addView(mCurrent);
        old.animate().translationY(-h).setDuration(DURATION).withEndAction(() -> removeView(old)).start();
        mCurrent.animate().translationY(0).setDuration(DURATION).start();
    }

    public void start() {
        // mRunning stops a repeated start from posting a second loop, which would make the items
        // change twice as often.
        if (!mRunning) {
            mRunning = true;
            postDelayed(mTick, INTERVAL);
        }
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
