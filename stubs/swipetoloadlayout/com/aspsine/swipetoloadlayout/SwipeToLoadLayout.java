// Stand-in for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout), which no registry serves.
// It fills itself with its child of id "swipe_target" (the first child when none has that id).
// A pull down on the target at its top starts a refresh, a pull up at its bottom starts a
// load-more; setRefreshing(true) / setLoadingMore(true) call the listeners the same way.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private View target;
    private final int touchSlop;
    /** How far the target must be pulled (half the finger's travel) to trigger. */
    private final int triggerOffset;
    private float downY;
    /** +1 while pulling down for a refresh, -1 while pulling up for a load-more, 0 otherwise. */
    private int dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    private View target() {
        if (target == null && getChildCount() > 0) {
            int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
            target = id != 0 ? findViewById(id) : null;
            if (target == null || target.getParent() != this) {
                target = getChildAt(0);
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View t = target();
        if (t != null) {
            int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            t.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = target();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target() == null || refreshing || loadingMore) {
            return false;
        }
        track(ev);
        return dragging != 0;
    }

    /** Notes where a touch starts and, once it has moved past the slop, which pull it is. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && refreshEnabled && !target.canScrollVertically(-1)) {
                dragging = 1;
            } else if (dy < -touchSlop && loadMoreEnabled && !target.canScrollVertically(1)) {
                dragging = -1;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (target() == null || refreshing || loadingMore) {
            return false;
        }
        if (dragging == 0) {
            track(ev);
            return true;
        }
        float pulled = (ev.getY() - downY) / 2;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // The target follows the finger in the pull's direction only.
            target.setTranslationY(dragging > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The target jumps back to its place at once in this stub and no header or footer is
            // shown, unlike SwipeToLoadLayout, which scrolls the target back with an animation and
            // moves its header or footer views with the pull.
            target.setTranslationY(0);
            int direction = dragging;
            dragging = 0;
            if (action == MotionEvent.ACTION_UP && Math.abs(pulled) >= triggerOffset) {
                if (direction > 0) {
                    setRefreshing(true);
                } else {
                    setLoadingMore(true);
                }
            }
        }
        return true;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    /** true starts a refresh (once, while refresh is enabled) and calls onRefresh; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
        } else if (refreshEnabled && !this.refreshing) {
            this.refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    /** true starts a load-more (once, while load-more is enabled) and calls onLoadMore; false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            this.loadingMore = false;
        } else if (loadMoreEnabled && !this.loadingMore) {
            this.loadingMore = true;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }
}
