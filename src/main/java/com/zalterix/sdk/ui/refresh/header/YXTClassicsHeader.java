/*
 * Classic pull-down refresh header that shows a status title, a rotating arrow, a spinner and a
 * last-update time line under the title. The constructor loads texts from the library's string
 * resources, restyles arrow and spinner, and adds the time line. onStateChanged swaps title and
 * arrow direction, and a successful onFinish stamps the current time. The time is saved in
 * SharedPreferences per context class, except for a FragmentActivity already holding fragments,
 * where it starts at now and is never stored.
 */
package com.zalterix.sdk.ui.refresh.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zalterix.sdk.utils.SizeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**经典下拉刷新头*/
@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public class YXTClassicsHeader extends InternalClassics<YXTClassicsHeader> implements RefreshHeader {

    public static final byte ID_TEXT_UPDATE = 4;

    // Status texts; null ones are filled from library resources in the constructor, and
    // REFRESH_HEADER_UPDATE doubles as the SimpleDateFormat pattern of the time line.
    protected String REFRESH_HEADER_PULLING = null;
    public  String REFRESH_HEADER_REFRESHING = null;
    protected String REFRESH_HEADER_LOADING = null;
    public  String REFRESH_HEADER_RELEASE = null;
    public  String REFRESH_HEADER_FINISH = null;
    public  String REFRESH_HEADER_FAILED = null;
    public  String REFRESH_HEADER_UPDATE = null;
    public  String REFRESH_HEADER_SECONDARY = null;

    // Stays null when the constructor takes the fragment branch and returns early, which turns off
    // saving in setLastUpdateTime.
    protected SharedPreferences mShared;
    // Null after setLastUpdateText, which stops onFinish and setTimeFormat from overwriting custom
    // text.
    protected Date mLastTime;
    protected TextView mLastUpdateText;
    protected DateFormat mLastUpdateFormat;
    // The constructor appends the context's class name, so each activity class keeps its own saved
    // time.
    protected String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    protected boolean mEnableLastTime = true;

    /**
     * 构造方法
     * */
    public YXTClassicsHeader(Context context) {
        this(context, null);
    }

    public YXTClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXTClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (REFRESH_HEADER_PULLING == null) REFRESH_HEADER_PULLING = context.getString(R.string.srl_header_pulling);
        if (REFRESH_HEADER_REFRESHING == null) REFRESH_HEADER_REFRESHING = context.getString(R.string.srl_header_refreshing);
        if (REFRESH_HEADER_LOADING == null) REFRESH_HEADER_LOADING = context.getString(R.string.srl_header_loading);
        if (REFRESH_HEADER_RELEASE == null) REFRESH_HEADER_RELEASE = context.getString(R.string.srl_header_release);
        if (REFRESH_HEADER_FINISH == null) REFRESH_HEADER_FINISH = context.getString(R.string.srl_header_finish);
        if (REFRESH_HEADER_FAILED == null) REFRESH_HEADER_FAILED = context.getString(R.string.srl_header_failed);
        if (REFRESH_HEADER_UPDATE == null) REFRESH_HEADER_UPDATE = context.getString(R.string.srl_header_update);
        if (REFRESH_HEADER_SECONDARY == null) REFRESH_HEADER_SECONDARY = context.getString(R.string.srl_header_secondary);

        mLastUpdateText = new TextView(context);
        // The update text is the date pattern, so an invalid SimpleDateFormat pattern makes
        // construction throw.
        mLastUpdateFormat = new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault());

        ImageView arrowView = mArrowView;
        TextView lastUpdateText = mLastUpdateText;
        ImageView progressView = mProgressView;
        ViewGroup centerLayout = mCenterLayout;

        DensityUtil density = new DensityUtil();

        //<LinearLayout mCenterLayout>
        //===============progress================
        mArrowDrawable = new ArrowDrawable();
        // Arrow and spinner both get new drawables in one shared colour.
        mArrowDrawable.setColor(0xff7f7f85);
        mArrowView.setImageDrawable(mArrowDrawable);
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(0xff7f7f85);
        mProgressView.setImageDrawable(mProgressDrawable);
        //===============lastUpdateText================
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The top margin spaces the time line from the title; arrow and spinner become 20dp
        // squares with a 20dp gap, and the casts assume RelativeLayout parents.
        layoutParams.topMargin = SizeUtils.dp2px(10);
        int layoutIconSize = SizeUtils.dp2px(20);
        int layoutIconMargin = SizeUtils.dp2px(20);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        lpArrow.width = layoutIconSize;
        lpArrow.height = layoutIconSize;
        lpArrow.rightMargin = layoutIconMargin;
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        lpProgress.width = layoutIconSize;
        lpProgress.height = layoutIconSize;
        lpProgress.rightMargin = layoutIconMargin;

        lastUpdateText.setId(ID_TEXT_UPDATE);
        lastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        centerLayout.addView(lastUpdateText, layoutParams);
        mTitleText.setText(isInEditMode() ? REFRESH_HEADER_REFRESHING : REFRESH_HEADER_PULLING);
        mTitleText.setTextSize(14);
        mTitleText.setTextColor(0xff555555);

        lastUpdateText.setTextSize(10);
        lastUpdateText.setTextColor(0xff7f7f85);
        //</LinearLayout>

        try {
            // Fragments present means the time starts at now with no preference lookup; any error
            // from the fragment manager is printed and the preference path runs instead.
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> fragments = manager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        setLastUpdateTime(new Date());
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Example: for a context class MainActivity with its package prefix, the key is
        // LAST_UPDATE_TIME followed by that full name; with nothing saved, the current time is
        // used and then written back.
        KEY_LAST_UPDATE_TIME += context.getClass().getName();
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        setLastUpdateTime(new Date(mShared.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())));
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Only success restamps the time, and only while a date rather than custom text is shown.
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
            if (mLastTime != null) {
                setLastUpdateTime(new Date());
            }
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView arrowView = mArrowView;
        TextView lastUpdateText = mLastUpdateText;
        // None restores the time line and falls through to PullDownToRefresh, showing the arrow at
        // 0 degrees; ReleaseToRefresh turns it to 180.
        switch (newState) {
            case None:
                lastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                arrowView.setVisibility(VISIBLE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                arrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(REFRESH_HEADER_SECONDARY);
                arrowView.animate().rotation(0);
                break;
            // An enabled time line becomes INVISIBLE rather than GONE, so it still takes up its
            // space.
            case Loading:
                arrowView.setVisibility(GONE);
                lastUpdateText.setVisibility(mEnableLastTime ? INVISIBLE : GONE);
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
        }
    }

    //<editor-fold desc="API">
    public YXTClassicsHeader setLastUpdateTime(Date time) {
        // Formats with the current format and, when preferences exist and not in edit mode, saves
        // the millisecond value under the per-class key.
        mLastTime = time;
        mLastUpdateText.setText(mLastUpdateFormat.format(time));
        if (mShared!=null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        }
        return this;
    }

    public YXTClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        if (mLastTime != null) {
            mLastUpdateText.setText(mLastUpdateFormat.format(mLastTime));
        }
        return this;
    }

    public YXTClassicsHeader setLastUpdateText(CharSequence text) {
        // Clearing the time marks the line as custom text that later finishes and format changes
        // keep.
        mLastTime = null;
        mLastUpdateText.setText(text);
        return this;
    }

    @Override
    public YXTClassicsHeader setAccentColor(int accentColor) {
        // Keeps the accent's RGB bits and forces alpha to 0xcc, so 0xff336699 becomes 0xcc336699.
        mLastUpdateText.setTextColor(accentColor&0x00ffffff|0xcc000000);
        return super.setAccentColor(accentColor);
    }

    public YXTClassicsHeader setEnableLastTime(boolean enable) {
        (mLastUpdateText).setVisibility(((this.mEnableLastTime = enable)) ? VISIBLE : GONE);
        // Showing or hiding the time line changes header height, so an attached kernel is asked to
        // remeasure.
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
        return this;
    }

    public YXTClassicsHeader setTextSizeTime(float size) {
        mLastUpdateText.setTextSize(size);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
        return this;
    }

    public YXTClassicsHeader setTextTimeMarginTop(float dp) {
        TextView mLastUpdateText = this.mLastUpdateText;
        // The cast relies on the LinearLayout params the constructor gave the time line; the dp
        // value is converted to pixels.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLastUpdateText.getLayoutParams();
        lp.topMargin = DensityUtil.dp2px(dp);
        mLastUpdateText.setLayoutParams(lp);
        return this;
    }
    //</editor-fold>

}
