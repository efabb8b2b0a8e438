// Stand-in for SmartRefreshLayout 1.1.x's ClassicsFooter (com.scwang.smartrefresh:SmartRefreshLayout):
// the classic load-more footer; its title follows the load states (texts srl_footer_*).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    protected boolean mNoMoreData;

    /**
     * Only this constructor exists here, and it passes no attributes, so the footer cannot be
     * inflated from XML or styled through attributes, unlike the library's ClassicsFooter, which
     * also takes an AttributeSet.
     */
    public ClassicsFooter(Context context) {
        super(context, null, 0);
        mArrowDrawable = new ArrowDrawable();
        mArrowDrawable.setColor(0xff666666);
        mArrowView.setImageDrawable(mArrowDrawable);
        mArrowView.setRotation(180);
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(0xff666666);
        mProgressView.setImageDrawable(mProgressDrawable);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setText(R.string.srl_footer_pulling);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mNoMoreData) {
            return 0;
        }
        mTitleText.setText(success ? R.string.srl_footer_finish : R.string.srl_footer_failed);
        return super.onFinish(layout, success);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mArrowView.setVisibility(noMoreData ? GONE : VISIBLE);
        mTitleText.setText(noMoreData ? R.string.srl_footer_nothing : R.string.srl_footer_pulling);
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(R.string.srl_footer_pulling);
                mArrowView.setVisibility(VISIBLE);
                mArrowView.animate().rotation(180);
                break;
            case ReleaseToLoad:
                mTitleText.setText(R.string.srl_footer_release);
                mArrowView.animate().rotation(0);
                break;
            case LoadReleased:
            case Loading:
                mTitleText.setText(R.string.srl_footer_loading);
                mArrowView.setVisibility(GONE);
                break;
        }
    }
}
