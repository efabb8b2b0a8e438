/*
 * Shows a timed answer sheet made of a title, a countdown, a horizontal list of choices and a
 * submit button. show makes the sheet visible, starts a per-second countdown and builds a fresh
 * adapter. When the countdown ends or hide is called, stop cancels the timer and drops the
 * adapter. Submit passes the adapter's selected positions to the listener and locks the button
 * until the caller reports onSubmitSuccess or onSubmitFailure. Orientation changes recompute each
 * choice's horizontal padding and rebind the rows if that padding changed.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.LiveBaseCountDownTimer;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.business.lottery.ui.IOrientationView;
import com.zalterix.sdk.live.pull.ui.adapter.AnswerItemAdapter;

import java.util.Set;

public class AnswerLayout extends FrameLayout implements IOrientationView {
    private Context context;
    private ViewGroup headerView;
    private TextView titleView;
    private TextView timeView;
    private RecyclerView contentView;
    private TextView submitView;
    private View dividerView;

    private int answerCount;
    private AnswerItemAdapter adapter;
    /**
     * Horizontal padding of each answer row, passed on to the adapter. It is set to -1 after stop.
     */
    private int itemWidth;
    private int defaultItemWidth;
    private int minItemWidth;

    private AnswerSubmitListener submitListener;
    /**
     * Set by onSubmitStart and cleared only by onSubmitSuccess or onSubmitFailure. While it is
     * true, submit clicks are ignored.
     */
    private boolean submitting = false;
    private AnswerCountDownTimer countDownTimer;


    public AnswerLayout(Context context) {
        this(context, null);
    }

    public AnswerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSizes();
        initViews();
    }

    private void initSizes() {
        defaultItemWidth = DisplayUtil.dp2px(context, 11);
        minItemWidth = DisplayUtil.dp2px(context, 4f);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added, so this FrameLayout contains the whole sheet.
        View rootView = inflater.inflate(R.layout.answer_layout_live_pull_yxtsdk, null);
        addView(rootView);
        headerView = rootView.findViewById(R.id.answer_header);
        titleView = rootView.findViewById(R.id.answer_title);
        timeView = rootView.findViewById(R.id.answer_time);
        contentView = rootView.findViewById(R.id.answer_content);
        submitView = rootView.findViewById(R.id.answer_submit);
        dividerView = rootView.findViewById(R.id.answer_divider_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        contentView.setLayoutManager(layoutManager);
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The divider uses the plain color while the list is idle and switches to the
                // drawable while it scrolls.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dividerView.setBackgroundResource(R.color.white_live_player_yxtsdk);
                } else {
                    dividerView.setBackgroundResource(R.drawable.bg_answer_divider_view_live_pull_yxtsdk);
                }
            }
        });
        // Setting a listener makes the layout clickable, so taps on its area are consumed even
        // though the handler does nothing.
        setOnClickListener(v -> onLayoutClick(v));
    }

    private static void onLayoutClick(View v) {
    }

    public void show(boolean singleChoice, String title, String[] answers, int time) {
        setVisibility(VISIBLE);
        showTitleAndStartTimer(title, time);
        setupAnswers(singleChoice, answers);
    }

    public void hide() {
        setVisibility(GONE);
        stop();
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Resetting to -1 makes the next refresh see a changed width. A null adapter makes any
        // late submit click return early.
        itemWidth = -1;
        answerCount = -1;
        adapter = null;
    }

    public void setSubmitClickListener(AnswerSubmitListener listener) {
        submitListener = listener;
    }


    private void setupAnswers(boolean singleChoice, String[] answers) {
        answerCount = answers.length;
        itemWidth = computeItemWidth(answerCount);
        adapter = new AnswerItemAdapter(getContext(), singleChoice, answers, itemWidth);
        adapter.setSelectListener(new AnswerItemAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(int selectedSize, int selectedIndex) {
                if (selectedSize > 0) {
                    submitView.setSelected(true);
                } else {
                    submitView.setSelected(false);
                }
            }
        });
        contentView.setAdapter(adapter);
        // A new question starts with submit shown inactive until a choice is made.
        submitView.setSelected(false);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (submitting) {
                    return;
                }
                // The adapter is null after stop, for example once the countdown has finished.
                if(adapter == null) {
                    return;
                }
                // This is the adapter's own set, so the listener receives it as it stands and can
                // also see any later toggles.
                Set<Integer> selectedSet = adapter.getSelectedPositions();
                if (selectedSet == null || selectedSet.isEmpty()) {
                    LiveToastUtil.showToast(context, R.string.answer_empty_tip_live_pull_yxtsdk, Toast.LENGTH_SHORT);
                    return;
                }
                // Without a listener the click does nothing and the layout is not locked.
                if (submitListener != null) {
                    onSubmitStart();
                    submitListener.onSubmit(selectedSet);
                }

            }
        });

    }

    private void refreshItemWidth() {
        int newItemWidth = computeItemWidth(answerCount);
        // Non-positive results are skipped. Rows are rebound only when the padding actually
        // changed, and only while an adapter exists.
        if (newItemWidth > 0 && newItemWidth != itemWidth) {
            itemWidth = newItemWidth;
            if (adapter != null) {
                adapter.setItemPadding(itemWidth);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private int computeItemWidth(int answerCount) {
        // In landscape, or with fewer than four answers, the fixed default padding is used.
        if (!DisplayUtil.isPortrait(context) || answerCount < 4) {
            return defaultItemWidth;
        }
        int recycleWidth = getRecycleViewWidth();
        int dividerWidth = DisplayUtil.dp2px(context, 36);
        // Example: a recycleWidth of 404 and a dividerWidth of 72 give a space of 404 - 324 = 80
        // and a result of 80 / 9 = 8. A result below minItemWidth is raised to minItemWidth.
        int space = (int) (recycleWidth - dividerWidth * 4.5);
        int result = space / 9;
        if (result < minItemWidth) {
            result = minItemWidth;
        }
        return result;
    }

    private int getRecycleViewWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The shorter screen side is used, so the value matches the portrait width whichever way
        // the device is held.
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        int otherWidth = getOtherWidth();
        return screenWidth - otherWidth;
    }

    private int getOtherWidth() {
        return DisplayUtil.dp2px(context, 158);
    }

    private void showTitleAndStartTimer(String title, int time) {
        // 问卷问题
        titleView.setText(title);
        // A countdown left running from an earlier question is cancelled, so two timers never
        // write to the time view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new AnswerCountDownTimer(time);
        countDownTimer.start();
    }

    public void onSubmitStart() {
        submitting = true;
        setClickable(false);
        submitView.setSelected(false);
        submitView.setText(R.string.answer_submitting_live_pull_yxtsdk);
    }

    public void onSubmitFailure() {
        submitting = false;
        setClickable(true);
        // After a failure the choices are still selected, so submit is shown as active again.
        submitView.setSelected(true);
        submitView.setText(R.string.answer_submit_live_pull_yxtsdk);
    }

    public void onSubmitSuccess() {
        submitting = false;
        setClickable(true);
        // After a success, submit goes back to inactive.
        submitView.setSelected(false);
        submitView.setText(R.string.answer_submit_live_pull_yxtsdk);
    }


    private class AnswerCountDownTimer extends LiveBaseCountDownTimer {
        private int remainSeconds;

        private AnswerCountDownTimer(int seconds) {
            // Runs one second longer than the given time. For example, a time of 3 gives 4000 ms
            // in 1000 ms steps.
            super((seconds + 1) * 1000, 1000);
            remainSeconds = seconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the current count and then decrements it, so the first tick shows
            // the full time.
            String timeTip = String.format(getResources().getString(R.string.live_pull_answerSheet_timeLine), remainSeconds);
            timeView.setText(timeTip);
            remainSeconds--;
        }

        @Override
        public void onFinish() {
            // Ending the countdown hides the sheet, which also cancels this timer and drops the
            // adapter.
            hide();
        }
    }

    @Override
    public void showPortraitView() {
        refreshItemWidth();
    }

    @Override
    public void showLandView() {
        refreshItemWidth();
    }

    @Override
    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    public interface AnswerSubmitListener {
        void onSubmit(Set<Integer> selectedSet);
    }

}
