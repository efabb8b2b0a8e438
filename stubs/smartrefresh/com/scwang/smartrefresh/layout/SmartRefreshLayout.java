// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry
// serves. A ViewGroup holding a header, the content (its other child) and a footer. A pull down on the
// content at its top moves content and header down (PullDownToRefresh, then ReleaseToRefresh once the
// header shows in full); released there it settles on the header (RefreshReleased), turns Refreshing and
// calls the OnRefreshListener; finishRefresh() shows the result (RefreshFinish), closes, and is None
// again. A pull up at the content's bottom, while an OnLoadMoreListener is set, does the same with the
// footer (PullUpToLoad, ReleaseToLoad, LoadReleased, Loading, finishLoadMore(): LoadFinish, None).
// Header and footer hear every state change. Every SpinnerStyle moves as Translate.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private static DefaultRefreshFooterCreator sFooterCreator;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    /** false until the part has been measured and told its height (onInitialized). */
    private boolean mHeaderReady, mFooterReady;
    private int mHeaderHeight, mFooterHeight;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreWhenContentNotFull = true;
    private boolean mScrollContentWhenLoaded = true;
    /** Kept for callers; it would only matter once "no more data" is set, which nothing here does. */
    private boolean mFooterFollowWhenLoadFinished;
    private int mReboundDuration = 300;
    /** How far the content is moved: > 0 down (header showing), < 0 up (footer showing). */
    private int mSpinner;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownY;
    /** +1 while a pull down is being dragged, -1 a pull up, 0 otherwise. */
    private int mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Makes the footer of every layout that has none when it is attached. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        mHeaderReady = false;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        mFooterReady = false;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** true: when a load finishes, the content scrolls on by the footer's height to show the new items. */
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mScrollContentWhenLoaded = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    /** Duration in ms of the moves back to rest and onto the header/footer after a release. */
    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    /** Ends a refresh: the header shows its result for as long as its onFinish asks, then closes. */
    public SmartRefreshLayout finishRefresh() {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, mHeader);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        finish(RefreshState.Loading, RefreshState.LoadFinish, mFooter);
        return this;
    }

    @Override
    public RefreshKernel requestRemeasureHeightFor(RefreshInternal internal) {
        if (internal == mHeader) {
            mHeaderReady = false;
        } else if (internal == mFooter) {
            mFooterReady = false;
        }
        requestLayout();
        return this;
    }

    /**
     * A RefreshHeader or RefreshFooter placed as a child in XML counts as content here, while the
     * library takes such children as its header and footer.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    private static int maxDrag(int height) {
        return height * 5 / 2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        if (mHeader != null) {
            mHeaderHeight = measurePart(mHeader, w);
            if (!mHeaderReady) {
                mHeaderReady = true;
                mHeader.onInitialized(this, mHeaderHeight, maxDrag(mHeaderHeight));
            }
        }
        if (mFooter != null) {
            mFooterHeight = measurePart(mFooter, w);
            if (!mFooterReady) {
                mFooterReady = true;
                mFooter.onInitialized(this, mFooterHeight, maxDrag(mFooterHeight));
            }
        }
    }

    private int measurePart(RefreshInternal part, int width) {
        View view = part.getView();
        int lpHeight = view.getLayoutParams().height;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), lpHeight > 0
                ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /** The header sits just above the layout and the footer just below it; moves translate all three. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.getView().layout(0, -mHeaderHeight, r - l, 0);
        }
        if (mFooter != null) {
            mFooter.getView().layout(0, b - t, r - l, b - t + mFooterHeight);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = content();
        int action = e.getActionMasked();
        if (content == null || (mState != RefreshState.None && mDragging == 0)) {
            return super.dispatchTouchEvent(e);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            super.dispatchTouchEvent(e);
            return true;
        }
        float dy = e.getY() - mDownY;
        // This stub starts a load-more only on a pull, while the library by default also starts
        // one when the content scrolls to its end.
        if (mDragging == 0 && action == MotionEvent.ACTION_MOVE) {
            if (dy > mTouchSlop && mHeader != null && !content.canScrollVertically(-1)) {
                mDragging = 1;
            } else if (dy < -mTouchSlop && mFooter != null && mLoadMoreListener != null && !content.canScrollVertically(1)
                    && (mLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
                mDragging = -1;
            }
            if (mDragging != 0) {
                // The content's own touch ends here; the pull is the layout's.
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (mDragging == 0) {
            return super.dispatchTouchEvent(e);
        }
        // The library damps the pull more and more as it nears its limit, while this stub moves in
        // a straight line up to a hard stop.
        if (action == MotionEvent.ACTION_MOVE) {
            // The content follows half the finger's travel, up to 2.5 times the part's height.
            moveSpinner(mDragging > 0 ? (int) Math.min(Math.max(0, dy / 2), maxDrag(mHeaderHeight))
                    : (int) Math.max(Math.min(0, dy / 2), -maxDrag(mFooterHeight)), true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = 0;
            release();
        }
        return true;
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        if (mHeader != null && spinner >= 0) {
            mHeader.onMoving(dragging, spinner / (float) Math.max(1, mHeaderHeight), spinner, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        if (mFooter != null && spinner <= 0) {
            mFooter.onMoving(dragging, -spinner / (float) Math.max(1, mFooterHeight), -spinner, mFooterHeight, maxDrag(mFooterHeight));
        }
        if (dragging && mDragging > 0) {
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (dragging && mDragging < 0) {
            setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            mHeader.onReleased(this, mHeaderHeight, maxDrag(mHeaderHeight));
            animateSpinner(mHeaderHeight, () -> {
                setState(RefreshState.Refreshing);
                mHeader.onStartAnimator(this, mHeaderHeight, maxDrag(mHeaderHeight));
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            });
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.LoadReleased);
            mFooter.onReleased(this, mFooterHeight, maxDrag(mFooterHeight));
            animateSpinner(-mFooterHeight, () -> {
                setState(RefreshState.Loading);
                mFooter.onStartAnimator(this, mFooterHeight, maxDrag(mFooterHeight));
                mLoadMoreListener.onLoadMore(this);
            });
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    private void finish(RefreshState from, RefreshState to, RefreshInternal part) {
        if (mState != from) {
            return;
        }
        setState(to);
        postDelayed(() -> {
            View content = content();
            if (to == RefreshState.LoadFinish && mScrollContentWhenLoaded && content != null && content.canScrollVertically(1)) {
                // The new items take the footer's place at once.
                content.scrollBy(0, -mSpinner);
                moveSpinner(0, false);
                setState(RefreshState.None);
            } else {
                animateSpinner(0, () -> setState(RefreshState.None));
            }
        }, part.onFinish(this, true));
    }

    private void animateSpinner(int to, Runnable end) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to).setDuration(mReboundDuration);
        mAnimator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                end.run();
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }
}
