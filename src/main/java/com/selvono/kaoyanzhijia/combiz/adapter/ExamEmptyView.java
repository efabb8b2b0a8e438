/*
 * Builds its four children in code and switches among them in setStatus: the spinner shows only
 * while loading, the refresh text only for the two failure codes, the image only for the empty
 * state with an image set, and the message text in every state. The pager reaches the retry
 * control through getRefreshView, which hands out the refresh text view itself.
 */
package com.selvono.kaoyanzhijia.combiz.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.paginate.interfaces.EmptyInterface;
import com.selvono.kaoyanzhijia.combiz.R;

/**
 * The whole-list state view of the exam lists: loading (241), failed (242), empty (243) or
 * network failure (244). The failure states offer a retry through getRefreshView.
 */
public class ExamEmptyView extends LinearLayout implements EmptyInterface {
    public static final int STATUS_LOADING = 0xF1;

    private final ProgressBar mProgress;
    private final ImageView mImage;
    private final TextView mText;
    private final TextView mRefresh;
    private String mEmptyStr;
    /**
     * -1 means no image; any other value is treated as a drawable id.
     */
    private int mEmptyRes = -1;

    public ExamEmptyView(Context context) {
        this(context, null);
    }

    public ExamEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mEmptyStr = context.getString(R.string.public_empty_data);
        mProgress = new ProgressBar(context);
        mImage = new ImageView(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(getResources().getColor(R.color.public_text_black_light));
        mRefresh = new TextView(context);
        mRefresh.setText(R.string.public_refresh);
        mRefresh.setTextColor(getResources().getColor(R.color.public_blue));
        // Raw pixels, not dp, set the gap above the refresh text.
        mRefresh.setPadding(0, 24, 0, 0);
        addView(mProgress);
        addView(mImage);
        addView(mText);
        addView(mRefresh);
        // Starts in the loading state before the pager reports any status.
        setStatus(STATUS_LOADING);
    }

    @Override
    public void setStatus(int status) {
        mProgress.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        boolean failed = status == STATUS_FAIL || status == STATUS_NETWORK_FAIL;
        mRefresh.setVisibility(failed ? VISIBLE : GONE);
        mImage.setVisibility(status == STATUS_EMPTY && mEmptyRes != -1 ? VISIBLE : GONE);
        // The resource is applied whatever the status; visibility alone decides whether it shows.
        if (mEmptyRes != -1) {
            mImage.setImageResource(mEmptyRes);
        }
        if (status == STATUS_EMPTY) {
            mText.setText(mEmptyStr);
        } else if (status == STATUS_FAIL) {
            mText.setText(R.string.public_load_fail);
        } else if (status == STATUS_NETWORK_FAIL) {
            mText.setText(R.string.public_network_fail);
        } else {
            // Any status other than the three above, unknown codes included, shows the loading
            // text.
            mText.setText(R.string.public_loading);
        }
    }

    @Override
    public View getRefreshView() {
        return mRefresh;
    }

    /**
     * Read only on the next setStatus call, so set it before the empty state is reported or call
     * setStatus again afterwards; the same holds for setDataEmptyRes.
     */
    public void setDataEmptyStr(String str) {
        mEmptyStr = str;
    }

    public void setDataEmptyRes(int res) {
        mEmptyRes = res;
    }
}
