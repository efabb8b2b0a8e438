/*
 * Portrait overlay for a live stream viewer: it inflates its layout, fills the view fields kept by
 * BasePullView, and adds an audio view and two stacked gift layouts. initGiftData gives both gift
 * layouts to the gift animation manager and sets no animation status listener, unlike the
 * landscape view, which uses one to toggle its top bar. initListViewAdapter registers the portrait
 * message row views and seeds a ChatListAdapter from MessageCache. A press on this view closes an
 * open gift board, list touches end in the bottom panel's back action, and live completion ends in
 * this view's back action.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.controller.ChatListAdapter;
import com.zalterix.sdk.live.chat.controller.GiftAnimManager;
import com.zalterix.sdk.live.chat.controller.GiftBoardManager;
import com.zalterix.sdk.live.chat.ui.message.GiftMessage;
import com.zalterix.sdk.live.chat.ui.message.GiftMsgView;
import com.zalterix.sdk.live.chat.ui.message.InfoMsgView;
import com.zalterix.sdk.live.chat.ui.message.OfficialMessage;
import com.zalterix.sdk.live.chat.ui.message.OfficialMessageView;
import com.zalterix.sdk.live.chat.ui.message.QuestionMessage;
import com.zalterix.sdk.live.chat.ui.message.QuestionMessageView;
import com.zalterix.sdk.live.chat.ui.message.TextMsgView;
import com.zalterix.sdk.live.chat.ui.widget.GiftLayout;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.manager.MessageCache;

import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

public class LivePullPortraitView extends BasePullView {

    /**
     * The two gift layouts are passed to GiftAnimManager lower first, then upper.
     */
    private GiftLayout upperGiftLayout;
    private GiftLayout lowerGiftLayout;
    //音频播放视图
    private LiveAudioView audioView;

    public LivePullPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePullPortraitView(Context context) {
        super(context);
    }

    @Override
    public void initConfig() {
        // Portrait value of avatarViewCount; the landscape view sets 4.
        avatarViewCount = 7;
    }

    @Override
    public void initView() {
        // With a null root the attachToRoot flag has no effect, so inflate returns the inflated
        // layout and addView attaches it here.
        addView(LayoutInflater.from(context).inflate(R.layout.view_pull_portrait_live_pull_yxtsdk, null, true));
        bottomPanel = (PortraitBottomView) findViewById(R.id.bottom_bar);
        chatListView = findViewById(R.id.chat_listview);
        liveAnchorView = findViewById(R.id.view_live_anchor);
        liveInfoView = findViewById(R.id.view_live_info);
        liveAvatarView = findViewById(R.id.view_live_avatar);
        liveNoticeView = findViewById(R.id.view_live_notice);
        giftBoard = findViewById(R.id.gift_board);
        upperGiftLayout = findViewById(R.id.upper_layout);
        lowerGiftLayout = findViewById(R.id.lower_layout);
        //初始化音频视图
        audioView = findViewById(R.id.portrait_audio_view);
    }

    @Override
    public void initGiftData(String channelName, int channelType) {
        // Portrait hands over both layouts with VisibleStatus.INVISIBLE, where landscape hands
        // over one layout with GONE.
        GiftAnimManager.getInstance().
                setGiftLayouts(lowerGiftLayout, upperGiftLayout, GiftAnimManager.VisibleStatus.INVISIBLE);
        // Null, so no animation status listener is set from here; the landscape view sets one that
        // toggles its own top bar.
        GiftAnimManager.getInstance().setOnAnimStatusListener(null);
        GiftBoardManager.getInstance().init(giftBoard, giftBoard, channelName, channelType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //按下时若礼物面板可见则关闭礼物面板
        if (event.getAction() == MotionEvent.ACTION_DOWN &&
                GiftBoardManager.getInstance().isBoardVisible()) {
            GiftBoardManager.getInstance().closeBoard();
        }
        // The board is closed before delegating and the event still goes to super, whose return
        // value decides whether the touch is consumed.
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTouchListView() {
        super.afterTouchListView();
        // Unlike the landscape view, which calls its own onBackAction, a list touch here goes to
        // the bottom panel's onBackAction.
        bottomPanel.onBackAction();
    }

    @Override
    public void initListViewAdapter() {
        registerMessageViews();
    }

    private void registerMessageViews() {
        LiveKit.registerMessageView(TextMessage.class, TextMsgView.class);
        LiveKit.registerMessageView(InformationNotificationMessage.class, InfoMsgView.class);
        LiveKit.registerMessageView(QuestionMessage.class, QuestionMessageView.class);
        LiveKit.registerMessageView(OfficialMessage.class, OfficialMessageView.class);
        LiveKit.registerMessageView(GiftMessage.class, GiftMsgView.class);
        chatListAdapter = new ChatListAdapter();
        if (MessageCache.getInstance().hasMessages()) {
            chatListAdapter.addMessageList(MessageCache.getInstance().getMessages());
            // Posted so it runs after setAdapter and notifyDataSetChanged below, when getCount
            // covers the cached messages; unlike the landscape view, no keyboard listener is
            // registered here.
            chatListView.post(new Runnable() {
                @Override
                public void run() {
                    chatListView.setSelection(chatListView.getCount() - 1);
                }
            });
        }
        chatListView.setAdapter(chatListAdapter);
        chatListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLiveCompleted() {
        super.onLiveCompleted();
        // After the base handling of completion, onBackAction runs as well.
        onBackAction();
    }

    /**
     * Delegates to the bottom panel, so initView must have bound bottomPanel first.
     */
    public View getRateView() {
        return bottomPanel.getRateView();
    }

    public LiveAudioView getLiveAudioView() {
        return audioView;
    }
    
}
