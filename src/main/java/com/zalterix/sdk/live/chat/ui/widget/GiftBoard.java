/*
 * Shows a panel of gifts split into pages of row × col grid cells, lets the user pick one, and
 * runs the send flow through GiftBoardContract listeners. initData must run first: it works out
 * the page count, builds one indicator dot and one RecyclerView grid page per page, and wires them
 * into a ViewPager. The send controls report to OnGiftBoardListener. The OnGiftManagerListener
 * callbacks then set whether points are enough and react to send success. A success whose batch
 * value is 1 shows a continue-send view with a Handler countdown and a spinning image, and when
 * that countdown ends the selection is cleared and the board hidden. The selection fields,
 * isCountDown and isPointEnough are shared by the click handlers, the callbacks and the countdown.
 */
package com.zalterix.sdk.live.chat.ui.widget;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalterix.sdk.live.chat.R;
import com.zalterix.sdk.live.chat.controller.GiftBoardContract;
import com.zalterix.sdk.live.chat.controller.GiftBoardManager;
import com.zalterix.sdk.live.chat.model.GiftModel;
import com.zalterix.sdk.live.chat.ui.adapter.GiftItemAdapter;
import com.zalterix.sdk.live.chat.util.ChatUtils;
import com.zalterix.sdk.live.chat.util.GiftAnimationUtil;
import com.zalterix.sdk.live.chat.util.GiftUtil;
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.gift.EventGiftBoardStatus;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.ui.adapter.LiveViewPageAdapter;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.LiveToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftBoard extends FrameLayout implements GiftBoardContract.OnGiftManagerListener {
    private Context context;
    private LayoutInflater inflater;

    private List<GiftModel> giftModels;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private List<View> pageViews;

    /**
     * With 2 rows and 4 columns each page holds 8 gifts; pageCount is derived from these in
     * initData via GiftUtil.getPageCount.
     */
    private int row = 2;//礼物列表的行数
    private int col = 4;//礼物列表的列数
    private int pageCount;//礼物显示总页数

    private ViewGroup detailLayout;

    private TextView nameView;
    private TextView pointsView;
    private TextView countdownView;
    private ImageView sendContinueRotateView;

    private Button sendButton;
    private ViewGroup sendContinueLayout;

    private ViewGroup bindTipLayout;

    private GiftBoardContract.OnGiftBoardListener giftBoardListener;

    /**
     * Selection state: currentSelectedPosition is an index into the whole giftModels list, not the
     * page, and is -1 when nothing is selected; hasGiftSelected gates the send button.
     */
    private GiftModel currentSelectedGiftModel;
    private View currentSelectedView;
    private int currentSelectedPosition = -1;
    private boolean hasGiftSelected = false;

    /**
     * Reset to 31 by beginCountDown; each tick decrements before display, so the first number
     * shown is 30 and the last is 1.
     */
    private int currentCount = 31;
    /**
     * True while the continue-send view is up; it blocks picking another gift and makes closeBoard
     * schedule the end of the countdown.
     */
    private boolean isCountDown = false;

    /**
     * Written only by onPointEnough and onPointLack; both send controls refuse to send while it is
     * false.
     */
    private boolean isPointEnough = false;

    private Animator rotateAnimator;

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the view.
     */
    private Handler countDownHandler;
    private boolean isInitData;

    private ViewGroup bindLayout;
    private TextView bindInfoTv;

    private RelativeLayout closeBindIv;

    private ImageView bindTipIv;

    public GiftBoard(Context context) {
        this(context, null);
    }

    public GiftBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must come before initViewListener because the listeners attach to views it looks
     * up.
     */
    public GiftBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);

        initView();

        initViewListener();

        initHandler();

    }

    private static final int MSG_UPDATE_TIME = 1;
    private static final int MSG_TIME_OVER = 2;
    /**
     * Delay in milliseconds between countdown messages.
     */
    private static final int DELAY = 100;

    private void initView() {

        // Inflated without a parent, then added to this FrameLayout, which gives it default
        // match-parent layout params.
        View giftBoardView = inflater.inflate(R.layout.gift_board_layout_live_chat_yxtsdk, null);
        addView(giftBoardView);

        viewPager = (ViewPager) giftBoardView.findViewById(R.id.view_pager);
        indicatorLayout = (LinearLayout) giftBoardView.findViewById(R.id.indicator_layout);
        detailLayout = (ViewGroup) giftBoardView.findViewById(R.id.detail_layout);
        nameView = (TextView) giftBoardView.findViewById(R.id.name_view);
        pointsView = (TextView) giftBoardView.findViewById(R.id.point_view);
        sendButton = (Button) giftBoardView.findViewById(R.id.send_view);

        sendContinueLayout = (ViewGroup) giftBoardView.findViewById(R.id.send_continue_layout);
        sendContinueRotateView = (ImageView) giftBoardView.findViewById(R.id.send_continue_rotate_view);
        countdownView = (TextView) giftBoardView.findViewById(R.id.countdown_view);
        // A hardware layer lets the continuous rotation animation redraw from a cached layer.
        sendContinueRotateView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        bindLayout = (ViewGroup) giftBoardView.findViewById(R.id.bind_layout);
        bindInfoTv = (TextView) giftBoardView.findViewById(R.id.bind_info_tv);
        bindTipLayout = (ViewGroup) giftBoardView.findViewById(R.id.bind_tip_layout);

        bindTipIv = (ImageView) giftBoardView.findViewById(R.id.bind_tip_iv);

        closeBindIv = (RelativeLayout) giftBoardView.findViewById(R.id.rl_bind_close);
    }

    private void initViewListener() {

        // Checks run in order, selection first and then points, each with its own toast; only then
        // the listener gets onSendBegin with the chosen model, followed by onSendClick.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasGiftSelected) {
                    showShortToast(R.string.gift_board_gift_no_select_tip_live_chat_yxtsdk);
                    return;
                }
                if (!isPointEnough) {
                    showShortToast(R.string.gift_board_points_lack_tip_live_chat_yxtsdk);
                    return;
                }
                if (giftBoardListener != null) {
                    giftBoardListener.onSendBegin(currentSelectedGiftModel);
                    giftBoardListener.onSendClick();
                }
            }
        });

        // The continue control only checks points and sends onSendClick without onSendBegin,
        // reusing the gift chosen for the first send.
        sendContinueLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPointEnough) {
                    showShortToast(R.string.gift_board_points_lack_tip_live_chat_yxtsdk);
                    return;
                }
                if (giftBoardListener != null) {
                    giftBoardListener.onSendClick();
                }
            }
        });

        // Taps that reach the board itself, outside any child that consumes clicks, close the
        // panel.
        setOnClickListener(v -> {
            LiveLog.d("test", "GiftBoard clicked");
            closeBoard();//点击空白处，如果已出现则隐藏，否则不产生影响
        });

        // 拦截点击，避免关闭面板
        detailLayout.setOnClickListener(v -> {

        });

        // Empty listener so taps on the bind tip area are consumed and do not close the board.
        bindLayout.setOnClickListener(v -> {
        });
    }

    private void showShortToast(int res) {
        LiveToastUtil.showToast(context, res, Toast.LENGTH_SHORT);
    }

    //设置监听器
    public void setOnGiftBoardListener(GiftBoardContract.OnGiftBoardListener giftBoardListener) {
        this.giftBoardListener = giftBoardListener;
    }

    //设置用户名
    public void setUserName(String name) {
        String destName = ChatUtils.getFormattedName(name);
        nameView.setText(destName);
    }

    public void setPoints(int points) {
        // The plural form is picked by points, and points is also formatted into the text.
        String pointsStr = context.getResources().getQuantityString(R.plurals.gift_board_point_live_chat_yxtsdk, points, points);
        pointsView.setText(pointsStr);
    }

    public boolean hasInitData() {
        return isInitData;
    }

    //初始化页面数据
    public void initData(List<GiftModel> giftModels) {
        // Requires a non-null list; calling again rebuilds the dots and pages from the new list.
        this.isInitData = true;
        this.giftModels = giftModels;
        pageCount = GiftUtil.getPageCount(giftModels.size(), row, col);

        initIndicator();

        initViewPager();
    }

    /**
     * Drops the gift list and the listener; isInitData stays true afterwards.
     */
    public void clearView() {
        giftModels = null;
        giftBoardListener = null;
    }


    //展开礼物面板
    public void openBoard() {
        // The show event is posted only on an actual change to VISIBLE, while the send button
        // reset and the bind tip refresh happen on every call.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            onGiftBoardShow();
        }
        sendButton.setSelected(false);

        initUserBindView();
    }

    //关闭／隐藏 礼物面板
    public void closeBoard() {
        // Clears the selection flag and highlight but keeps currentSelectedGiftModel. During a
        // countdown it cancels pending ticks and posts a single MSG_TIME_OVER, skipped if one is
        // already queued, so the countdown ends through endCountDown.
        hasGiftSelected = false;
        if (currentSelectedView != null) {
            currentSelectedView.setSelected(false);
        }

        if (isCountDown) {
            countDownHandler.removeMessages(MSG_UPDATE_TIME);
            if (!countDownHandler.hasMessages(MSG_TIME_OVER)) {
                countDownHandler.sendEmptyMessageDelayed(MSG_TIME_OVER, DELAY);
            }
        }
        // The hide event is posted only when the board actually goes from shown to GONE.
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            onGiftBoardHide();
        }
    }

    private void onGiftBoardHide() {
        LiveLog.d("test", "onGiftBoardHide");
        EventDelegate.sendEventMsg(new EventGiftBoardStatus(false));
    }

    private void onGiftBoardShow() {
        LiveLog.d("test", "onGiftBoardShow");
        EventDelegate.sendEventMsg(new EventGiftBoardStatus(true));
    }

    private void initIndicator() {

        indicatorLayout.removeAllViews();
        // A single page hides the dots; otherwise one 6dp square dot per page with 3dp side
        // margins, and the first dot starts selected.
        if (pageCount == 1) {
            indicatorLayout.setVisibility(GONE);
        } else {

            for (int i = 0; i < pageCount; i++) {
                int widthHeigth = DisplayUtil.dp2px(context, 6);
                int margin = DisplayUtil.dp2px(context, 3);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthHeigth, widthHeigth);
                lp.setMargins(margin, 0, margin, 0);
                indicatorLayout.addView(dotsItem(i), lp);

            }
            indicatorLayout.getChildAt(0).setSelected(true);
        }
    }

    private ImageView dotsItem(int position) {
        View layout = inflater.inflate(R.layout.dot_image_live_chat_yxtsdk, null);
        ImageView iv = (ImageView) layout.findViewById(R.id.circle_dot);
        // The dot's view id is set to its page index.
        iv.setId(position);
        return iv;
    }


    private class GiftPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Marks only the dot whose index matches the new page as selected.
         */
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < pageCount; i++) {
                indicatorLayout.getChildAt(i).setSelected(i == position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void initViewPager() {

        pageViews = new ArrayList<View>();

        for (int i = 0; i < pageCount; i++) {

            // First gift index of page i; with 2 × 4, page 1 starts at 8.
            int start = i * row * col;
            View pageView = createPageView(start, row, col);
            pageViews.add(pageView);
        }

        viewPager.setAdapter(new LiveViewPageAdapter(pageViews));
        viewPager.addOnPageChangeListener(new GiftPageChangeListener());
        viewPager.setCurrentItem(0);
    }


    /**
     * The grid has col columns; item click positions are local to this page, so start is added to
     * reach the list index.
     */
    private View createPageView(int start, int row, int col) {
        View layout = inflater.inflate(R.layout.gift_recycle_view_live_chat_yxtsdk, null);

        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.gift_recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, col));

        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, row, col));
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(context, recyclerView);
        recyclerViewHelper.setOnItemClickListener(new RecyclerViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Taps are ignored during the countdown so the gift being sent again cannot
                // change.
                if (isCountDown) {
                    return;
                }
                hasGiftSelected = true;
                currentSelectedPosition = start + position;
                currentSelectedGiftModel = giftModels.get(currentSelectedPosition);
                if (currentSelectedView != null) {
                    currentSelectedView.setSelected(false);
                }
                currentSelectedView = view;
                currentSelectedView.setSelected(true);
                if (giftBoardListener != null) {
                    giftBoardListener.onGiftSelected(currentSelectedGiftModel);
                }

            }
        });

        List<GiftModel> data = new ArrayList<>();
        int end = start + row * col;
        // The last page is clamped: with 10 gifts, the page starting at 8 gets end 16, clamped to
        // 10, so it holds 2 gifts.
        end = end > giftModels.size() ? giftModels.size() : end;

        // Copied into a new list so the adapter holds its own list of just this page's gifts.
        data.addAll(giftModels.subList(start, end));
        GiftItemAdapter giftItemAdapter = new GiftItemAdapter(context, data);
        recyclerView.setAdapter(giftItemAdapter);
        return layout;
    }

    private void initUserBindView() {
        String bindMode = "";
        // WeChat takes priority over phone when both qualify. The tip text is formatted with
        // bindMode and the given points even when the layout is hidden, with bindMode left empty
        // in that case.
        if (GiftBoardManager.getInstance().isBindWechat() && GiftBoardManager.getInstance().canShowWechat()) {
            bindMode = context.getString(R.string.live_base_weChat);
            bindTipLayout.setBackgroundResource(R.drawable.bg_wechat_bind_live_chat_yxtsdk);
            bindTipIv.setImageResource(R.mipmap.icon_wechat_bind_live_chat_yxtsdk);
            bindLayout.setVisibility(View.VISIBLE);
        } else if (GiftBoardManager.getInstance().isBindPhone() && GiftBoardManager.getInstance().canShowPhone()) {
            bindMode = context.getString(R.string.live_pull_collectInfo_mobile);
            bindTipLayout.setBackgroundResource(R.drawable.bg_phone_bind_live_chat_yxtsdk);
            bindTipIv.setImageResource(R.mipmap.icon_phone_bind_live_chat_yxtsdk);
            bindLayout.setVisibility(View.VISIBLE);
        } else {
            bindLayout.setVisibility(View.GONE);
        }
        int point = GiftBoardManager.getInstance().getGivenPoint();

        String bindInfo = String.format(context.getString(R.string.live_pull_gift_binding_tip), bindMode, point);
        bindInfoTv.setText(bindInfo);

        // Both click listeners are set again each time openBoard runs this method.
        bindTipLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftBoardContract.OnBindClickListener bindClickListener = GiftBoardManager.getInstance().getBindClickListener();
                if (bindClickListener != null) {
                    bindClickListener.onBindClick(GiftBoardManager.getInstance().getBindMode());
                }
            }
        });

        //隐藏绑定视图
        closeBindIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBindView();
                // Closing clears the show flag for the bound mode, checking WeChat before phone as
                // the display branch does.
                if (GiftBoardManager.getInstance().isBindWechat()) {
                    GiftBoardManager.getInstance().setShowWechat(false);
                } else if (GiftBoardManager.getInstance().isBindPhone()) {
                    GiftBoardManager.getInstance().setShowPhone(false);
                }
            }
        });
    }

    public void hideBindView() {
        bindLayout.setVisibility(GONE);
    }

    private void initHandler() {
        // MSG_UPDATE_TIME decrements the count, shows it and reposts itself every 100 ms until the
        // count reaches 0, then posts MSG_TIME_OVER. From 31 that is 31 ticks, about 3.1 s, then
        // MSG_TIME_OVER 100 ms later drops any pending tick and ends the countdown.
        countDownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_TIME_OVER:
                        removeMessages(MSG_UPDATE_TIME);
                        endCountDown();
                        break;
                    case MSG_UPDATE_TIME:
                        currentCount--;
                        if (currentCount > 0) {
                            countdownView.setText(String.valueOf(currentCount));
                            sendEmptyMessageDelayed(MSG_UPDATE_TIME, DELAY);
                        } else {
                            sendEmptyMessageDelayed(MSG_TIME_OVER, DELAY);
                        }
                        break;
                }

            }
        };
    }


    /**
     * Removing pending ticks first keeps only one tick chain running if a new success arrives
     * mid-countdown. The rotation animator (0 to 360 degrees over 3000 ms, linear) is created once
     * and restarted only when not already running.
     */
    private void beginCountDown() {
        isCountDown = true;
        currentCount = 31;
        showContinueView();

        countDownHandler.removeMessages(MSG_UPDATE_TIME);
        countDownHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, DELAY);

        if (rotateAnimator == null) {
            rotateAnimator = GiftAnimationUtil.createRotateAnimator(sendContinueRotateView, 0, 360, 3000, new LinearInterpolator());
            rotateAnimator.start();
        } else {
            if (!rotateAnimator.isRunning()) {
                rotateAnimator.start();
            }
        }
    }

    /**
     * Reverses beginCountDown: clears the flag, brings back the send button and stops the
     * rotation, and only then finishes the send.
     */
    private void endCountDown() {
        isCountDown = false;
        showSendView();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        onSendEnd();
    }

    /**
     * Tells the listener the send is over, drops the enabled look, clears the highlighted view and
     * every selection field, and hides the board with a hide event if it was showing. It relies on
     * currentSelectedView having been set by an earlier gift tap.
     */
    private void onSendEnd() {

        if (giftBoardListener != null) {
            giftBoardListener.onSendEnd();
        }

        updateSelected(false);
        currentSelectedView.setSelected(false);
        hasGiftSelected = false;
        currentSelectedGiftModel = null;
        currentSelectedPosition = -1;
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            onGiftBoardHide();
        }
    }

    @Override
    public void onSendSuccess() {

        // A batch value of 1 starts the continue-send countdown. Any other value finishes the send
        // and closes at once. A reply that arrives after the selection was cleared is ignored.
        if (currentSelectedGiftModel == null) {
            return;
        }
        if (currentSelectedGiftModel.getBatchPresent() == 1) {
            beginCountDown();
        } else {
            onSendEnd();
        }
    }

    @Override
    public void onSendFailure() {
    }

    /**
     * Besides setting the flag, it puts the send button back in place of the continue layout and
     * gives both controls the enabled look.
     */
    @Override
    public void onPointEnough() {
        isPointEnough = true;
        showSendView();

        updateSelected(true);
    }

    @Override
    public void onPointLack() {
        // Only the flag and the look change; whichever send control is visible stays visible.
        isPointEnough = false;
        updateSelected(false);
    }

    private void showSendView() {
        sendButton.setVisibility(VISIBLE);
        sendContinueLayout.setVisibility(GONE);
    }

    private void showContinueView() {
        sendButton.setVisibility(GONE);
        sendContinueLayout.setVisibility(VISIBLE);
    }

    /**
     * The selected state is used as the enabled-looking style for both send controls at once.
     */
    private void updateSelected(boolean enable) {
        sendButton.setSelected(enable);
        sendContinueLayout.setSelected(enable);
    }
}
