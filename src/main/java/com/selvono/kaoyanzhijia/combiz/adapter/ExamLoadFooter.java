/*
 * Lays out a small spinner beside a text, centered with vertical padding, and lets setStatus show
 * the spinner only while loading and pick the text for the end, failure or any other status.
 */
package com.selvono.kaoyanzhijia.combiz.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.paginate.interfaces.FooterInterface;
import com.selvono.kaoyanzhijia.combiz.R;

/**
 * The last row of a paged exam list: loading more, no more, or failed (tap to retry).
 */
public class ExamLoadFooter extends LinearLayout implements FooterInterface {
    private final ProgressBar mProgress;
    private final TextView mText;

    public ExamLoadFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels: at density 2.0 this gives 24 px above and below.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mText = new TextView(context);
        mText.setTextColor(getResources().getColor(R.color.public_text_black_light));
        addView(mProgress);
        addView(mText);
        setStatus(STATUS_LOADING);
    }

    @Override
    public void setStatus(int status) {
        mProgress.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        // An unknown status hides the spinner yet still shows the loading text.
        mText.setText(status == STATUS_END ? R.string.public_load_end
                : status == STATUS_FAIL ? R.string.public_load_more_fail : R.string.public_loading);
    }
}
