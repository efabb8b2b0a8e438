/*
 * Landscape overlay for a live stream viewer: it inflates its own layout, fills the view fields
 * kept by BasePullView, and ties chat, gifts and the top bar to screen-mode changes. initGiftData
 * binds a single gift layout to the gift animation manager and adds a listener that hides the top
 * bar while an animation runs. initListViewAdapter registers landscape message row views, seeds a
 * MessageListAdapter from MessageCache and registers a keyboard listener, which stays registered
 * until unregisterKeyBoardListener or onExitLandscapeMode removes it. onFullScreen and
 * onSmallScreen switch the background colour, gift board and top bar between the two display
 * sizes.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.controller.GiftAnimManager;
import com.zalterix.sdk.live.chat.controller.GiftBoardManager;
import com.zalterix.sdk.live.chat.ui.message.GiftMessage;
import com.zalterix.sdk.live.chat.ui.message.OfficialMessage;
import com.zalterix.sdk.live.chat.ui.message.QuestionMessage;
import com.zalterix.sdk.live.chat.ui.widget.GiftLayout;
import com.zalterix.sdk.live.lib.utils.DisplayUtil;
import com.zalterix.sdk.live.lib.utils.KeyBoardManager;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.manager.MessageCache;
import com.zalterix.sdk.live.pull.ui.RCMessageView.GiftMsgLandscapeView;
import com.zalterix.sdk.live.pull.ui.RCMessageView.InfoMsgLandscapeView;
import com.zalterix.sdk.live.pull.ui.RCMessageView.OfficialLandscapeView;
import com.zalterix.sdk.live.pull.ui.RCMessageView.QuestionLandscapeView;
import com.zalterix.sdk.live.pull.ui.RCMessageView.TextMsgLandscapeView;
import com.zalterix.sdk.live.pull.ui.adapter.MessageListAdapter;

import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

public class LivePullLandscapeView extends BasePullView {

    /**
     * Created and registered in registerMessageViews; it is null until then, and
     * unregisterKeyBoardListener does nothing while it is null.
     */
    private LandscapeKeyboardListener keyboardListener;

    private RelativeLayout topBarLayout;

    private RelativeLayout backgroundLayout;



    private GiftLayout giftLayout;

    public LivePullLandscapeView(Context context) {
        super(context);
    }

    public LivePullLandscapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initConfig() {
        // Landscape value of avatarViewCount; the portrait view sets 7.
        avatarViewCount = 4;
    }

    @Override
    public void initView() {
        // The layout is inflated without a parent and then attached with addView, so its root gets
        // default layout params from this view; the findViewById calls below only find views after
        // this line.
        addView(LayoutInflater.from(context).inflate(R.layout.view_pull_landscape_live_pull_yxtsdk, null, false));
        chatListView = findViewById(R.id.chat_listview_landscape);
        liveAnchorView = findViewById(R.id.view_live_anchor_landscape);
        liveInfoView = findViewById(R.id.view_live_info_landscape);
        liveAvatarView = findViewById(R.id.view_live_avatar_landscape);
        bottomPanel = (LandBottomView) findViewById(R.id.bottom_bar_landscape);
        liveNoticeView = findViewById(R.id.view_live_landscape_notice);
        topBarLayout = findViewById(R.id.rl_top_bar_landscape);

        backgroundLayout = findViewById(R.id.rl_landscape_view_bg);

        giftBoard = findViewById(R.id.land_gift_board);
        giftLayout = findViewById(R.id.land_gift_layout);
    }

    @Override
    public void initGiftData(String channelName, int channelType) {
        // Landscape hands one gift layout to GiftAnimManager with VisibleStatus.GONE, where the
        // portrait view hands over two layouts with INVISIBLE.
        GiftAnimManager.getInstance().setGiftLayout(giftLayout, GiftAnimManager.VisibleStatus.GONE);
        GiftAnimManager.getInstance().
                setOnAnimStatusListener(new GiftAnimManager.OnAnimStatusListener() {
                    @Override
                    public void onAnimStart() {
                        // The top bar is hidden when a gift animation starts; onSmallScreen checks
                        // giftLayout before showing the bar again for the same reason.
                        if (topBarLayout != null && topBarLayout.getVisibility() == VISIBLE) {
                            topBarLayout.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onAnimStop() {
                        // On stop the bar comes back only if DisplayUtil reports portrait
                        // orientation; otherwise it stays hidden until setTopBarViewVisibility or
                        // onSmallScreen shows it.
                        if (topBarLayout != null && DisplayUtil.isPortrait(context)) {
                            topBarLayout.setVisibility(VISIBLE);
                        }
                    }
                });
        GiftBoardManager.getInstance().init(giftBoard, giftBoard, channelName, channelType);
    }

    @Override
    public void afterTouchListView() {
        super.afterTouchListView();
        // A tap on the chat list closes an open gift board first; only when no board is showing
        // does it fall back to onBackAction, so one tap never does both.
        if (GiftBoardManager.getInstance().isBoardVisible()) {
            GiftBoardManager.getInstance().closeBoard();
        } else {
            onBackAction();
        }
    }

    @Override
    public void afterSendMessage() {
        super.afterSendMessage();
        // Sending a message also ends with onBackAction, the same step a list tap takes when no
        // gift board is open.
        onBackAction();
    }

    @Override
    public void initListViewAdapter() {
        registerMessageViews();
    }

    /**
     * Registers landscape row view classes for the five message types with LiveKit, then builds
     * the adapter, seeds it from MessageCache and registers the keyboard listener.
     */
    private void registerMessageViews() {
        LiveKit.registerMessageView(TextMessage.class, TextMsgLandscapeView.class);
        LiveKit.registerMessageView(InformationNotificationMessage.class, InfoMsgLandscapeView.class);
        LiveKit.registerMessageView(QuestionMessage.class, QuestionLandscapeView.class);
        LiveKit.registerMessageView(OfficialMessage.class, OfficialLandscapeView.class);
        LiveKit.registerMessageView(GiftMessage.class, GiftMsgLandscapeView.class);
        chatListAdapter = new MessageListAdapter();
        // Messages already held in MessageCache are copied into the new adapter, so the list does
        // not start empty when this view is built.
        if (MessageCache.getInstance().hasMessages()) {
            chatListAdapter.addMessageList(MessageCache.getInstance().getMessages());
            // Posted rather than run directly: the runnable executes after this method returns,
            // when setAdapter and notifyDataSetChanged below have run, so getCount covers the
            // cached messages. With 20 cached messages it selects position 19, the newest.
            chatListView.post(new Runnable() {
                @Override
                public void run() {
                    chatListView.setSelection(chatListView.getCount() - 1);
                }
            });
        }
        chatListView.setAdapter(chatListAdapter);
        chatListAdapter.notifyDataSetChanged();

        //注册软键盘监听
        keyboardListener = new LandscapeKeyboardListener();
        // The listener stays registered with KeyBoardManager until unregisterKeyBoardListener
        // removes it.
        KeyBoardManager.getInstance().registerListener(keyboardListener);
    }

    @Override
    public void setAnchorView(String anchorName, String anchorHeader) {
        if (liveAnchorView != null) {
            liveAnchorView.setAnchorName(anchorName);
            liveAnchorView.setAnchorHeader(anchorHeader);
        }
    }

    public void setViewBackgroundColor(int color) {
        // Requires initView to have run first, since backgroundLayout is bound there.
        backgroundLayout.setBackgroundColor(color);
    }

    public void setTopBarViewVisibility(int visibility) {
        if (topBarLayout != null) {
            topBarLayout.setVisibility(visibility);
        }
    }


    @Override
    public void onFullScreen() {
        onBackAction();
        // The background is transparent in full screen; onSmallScreen sets the colour resource
        // again.
        setViewBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        setGiftBoardVisibility(GONE);
        if (topBarLayout != null) {
            topBarLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onSmallScreen() {
        setViewBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_aux_ff0066_live));
        // The top bar returns only while giftLayout is not visible, so a gift animation that hid
        // the bar in onAnimStart is not covered by it.
        if (giftLayout.getVisibility() != VISIBLE && topBarLayout != null) {
            topBarLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Exit hook for landscape mode; its only work is removing the keyboard listener.
     */
    public void onExitLandscapeMode() {
        unregisterKeyBoardListener();
    }

    public void unregisterKeyBoardListener() {
        if (keyboardListener != null) {
            KeyBoardManager.getInstance().removeListener(keyboardListener);
        }
    }

    /**
     * Scrolls the chat list to its last row when the soft keyboard closes, but only after an open
     * was seen, so a close event without a prior open does nothing.
     */
    private class LandscapeKeyboardListener implements KeyBoardManager.OnKeyBoardListener {

        private boolean opened = false;

        @Override
        public void onOpened() {
            opened = true;
        }

        @Override
        public void onClosed() {
            if (opened) {
                Log.i(KeyBoardManager.TAG, "land: getLastVisiblePosition: " + chatListView.getLastVisiblePosition());
                Log.i(KeyBoardManager.TAG, "land: getCount: " + chatListAdapter.getCount());
                // Jumps only when the last row is not already visible. With 30 messages and last
                // visible position 24, 25 != 30, so the selection moves to 29; with position 29
                // visible nothing changes.
                if (chatListView.getLastVisiblePosition() + 1 != chatListAdapter.getCount()) {
                    Log.i(KeyBoardManager.TAG, "land: go to last position");
                    chatListView.setSelection(chatListView.getCount() - 1);
                }

                // Reset so the next close acts only after another open.
                opened = false;
            }
        }
    }
}
