/*
 * Load-more footer for a SmartRefreshLayout list, built on the library's classic footer base,
 * whose title text and arrow it rewrites as the layout reports states. A no-more-data flag,
 * changed through setNoMoreData, gates the start-animation, finish and state callbacks. While it
 * is set, they do nothing and the completion text stays shown.
 */
package com.zalterix.sdk.ui.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.utils.SizeUtils;

/**
 * 统一的footer 修改于ClassicsFooter
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class YXTCommonFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    // Texts for loading, failed load and no more data; any left null are filled from the SDK
    // string resources in the constructor.
    public String REFRESH_FOOTER_LOADING = null;
    public String REFRESH_FOOTER_FAILED = null;
    public String REFRESH_FOOTER_NOTHING = null;
    // When true, the footer stays on the REFRESH_FOOTER_NOTHING text with the arrow hidden; in
    // this class only setNoMoreData changes it.
    protected boolean mNoMoreData = false;

    public YXTCommonFooter(Context context) {
        this(context, null);
    }

    public YXTCommonFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXTCommonFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (REFRESH_FOOTER_LOADING == null) REFRESH_FOOTER_LOADING = context.getString(R.string.common_loading);
        if (REFRESH_FOOTER_FAILED == null) REFRESH_FOOTER_FAILED = context.getString(R.string.common_loadfailed);
        if (REFRESH_FOOTER_NOTHING == null) REFRESH_FOOTER_NOTHING = context.getString(R.string.common_loadcomplete);

        ImageView mArrowView = this.mArrowView;
        ImageView mProgressView = this.mProgressView;
        DensityUtil density = new DensityUtil();
        mTitleText.setTextColor(0xff666666);

        // The cast assumes the progress view's parent is a RelativeLayout; the right margin spaces
        // the spinner from the title.
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        lpProgress.rightMargin = SizeUtils.dp2px(10);

        // A new progress drawable, given the same colour value as the title text, replaces the
        // base one on the progress view.
        mProgressDrawable = new ProgressDrawable();

        mProgressDrawable.setColor(0xff666666);
        mProgressView.setImageDrawable(mProgressDrawable);

    }


    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        // With no more data flagged, the parent's start animation is skipped.
        if (!mNoMoreData) {
            super.onStartAnimator(layout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean isSuccess) {
        if (!mNoMoreData) {
            // Success clears the title and failure shows the failed text before the parent's
            // finish runs; with no more data flagged nothing changes and 0 is returned instead.
            mTitleText.setText(isSuccess ? "" : REFRESH_FOOTER_FAILED);
            return super.onFinish(layout, isSuccess);
        }
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Colours are forwarded only in FixedBehind spinner style; in any other style the call is
        // ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls with the same value leave text and arrow
        // alone; true is returned either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            ImageView arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(REFRESH_FOOTER_NOTHING);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText("");
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        ImageView arrowView = mArrowView;
        if (!mNoMoreData) {
            // Example: None makes the arrow visible, then falls through into PullUpToLoad, which
            // clears the title and turns the arrow to 180 degrees; ReleaseToLoad turns it back to
            // 0.
            switch (newState) {
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText("");
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(REFRESH_FOOTER_LOADING);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText("");
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText("");
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }
}
