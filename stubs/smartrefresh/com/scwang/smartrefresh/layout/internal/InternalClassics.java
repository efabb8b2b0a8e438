// Stand-in for SmartRefreshLayout 1.1.x's InternalClassics (com.scwang.smartrefresh:SmartRefreshLayout):
// the classic header/footer body: an arrow and a progress spinner left of a
// centred vertical column holding the title. Subclasses set the drawables and the texts.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends InternalAbstract {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected LinearLayout mCenterLayout;
    protected RefreshKernel mRefreshKernel;
    protected ArrowDrawable mArrowDrawable;
    protected ProgressDrawable mProgressDrawable;
    protected int mFinishDuration = 500;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setId(generateViewId());
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mCenterLayout.addView(mTitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, lpCenter);
        mArrowView = icon(context);
        mProgressView = icon(context);
        mProgressView.setVisibility(GONE);
    }

    private ImageView icon(Context context) {
        ImageView view = new ImageView(context);
        LayoutParams lp = new LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(LEFT_OF, mCenterLayout.getId());
        lp.rightMargin = DensityUtil.dp2px(20);
        addView(view, lp);
        return view;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    /** Shows the progress view and starts its drawable. */
    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mProgressView.setVisibility(VISIBLE);
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        mProgressView.setVisibility(GONE);
        return mFinishDuration;
    }

    /** Theme colours: [0] background, [1] accent. */
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }

    /** Colour of the title, arrow and progress. */
    public T setAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(accentColor);
        }
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(accentColor);
        }
        return (T) this;
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return (T) this;
    }
}
