/*
 * Builds the live playback screen from a chat list, gift board, info, avatar, notice and anchor
 * views, plus a BaseBottomView. It is the LiveRoomView that MemberListPresenter updates and the
 * listener LiveMessageHandler feeds with chat messages. Construction creates the adapter, handler
 * and presenter, then runs the subclass's initConfig and initView, then binds listeners, so
 * initView must assign bottomPanel and chatListView. initPullView starts a session (handler
 * registration, gift data, mute state, anchor, notice), and destroyChatRoom ends it with an exit
 * message, chat-room quit and presenter shutdown.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.controller.ChatListAdapter;
import com.zalterix.sdk.live.chat.controller.GiftBoardManager;
import com.zalterix.sdk.live.chat.model.NoticeInfo;
import com.zalterix.sdk.live.chat.ui.widget.ChatListView;
import com.zalterix.sdk.live.chat.ui.widget.GiftBoard;
import com.zalterix.sdk.live.chat.ui.widget.InputPanel;
import com.zalterix.sdk.live.chat.ui.widget.LiveNoticeView;
import com.zalterix.sdk.live.chat.util.LiveSendMessageHelper;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.ui.LiveAnchorView;
import com.zalterix.sdk.live.lib.ui.LiveAvatarView;
import com.zalterix.sdk.live.lib.ui.LiveInfoView;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.LiveUserInfo;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.manager.LiveMessageHandler;
import com.zalterix.sdk.live.pull.manager.MessageCache;
import com.zalterix.sdk.live.pull.presenter.LiveRoomView;
import com.zalterix.sdk.live.pull.presenter.MemberListPresenter;
import com.zalterix.sdk.live.pull.session.LiveSession;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public abstract class BasePullView extends LinearLayout implements LiveRoomView, LiveMessageHandler.MessageListener {
    protected Context context;
    // UI components
    protected GiftBoard giftBoard;
    protected ChatListView chatListView;
    protected LiveInfoView liveInfoView;
    protected LiveAvatarView liveAvatarView;
    protected BaseBottomView bottomPanel;
    protected LiveNoticeView liveNoticeView;
    protected LiveAnchorView liveAnchorView;

    protected ChatListAdapter chatListAdapter;
    /**
     * Maximum number of avatars passed to refreshAvatar; a subclass may change it in initConfig.
     */
    protected int avatarViewCount = 7;

    private LiveMessageHandler chatRoomHandler;
    private MemberListPresenter presenter;

    public BasePullView(Context context) {
        this(context, null);
    }

    public BasePullView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupContext(context);
    }


    /**
     * The handler and presenter get this view as their callback target before the subclass builds
     * its views.
     */
    private void setupContext(Context context) {
        this.context = context;
        chatListAdapter = new ChatListAdapter();
        chatRoomHandler = new LiveMessageHandler(this);
        presenter = new MemberListPresenter(this);
        initConfig();
        initView();
        bindListeners();
    }

    public abstract void initView();

    public abstract void initConfig();


    public BaseBottomView getBottomPanel() {
        return bottomPanel;
    }

    private void bindListeners() {
        // Only content accepted by isStrictValid is sent; a question goes out both as a chat
        // message and through the presenter.
        bottomPanel.setInputPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String content) {
                if (LiveStringUtil.isStrictValid(content)) {
                    LiveSendMessageHelper.INSTANCE.sendTextMessage(content);
                    afterSendMessage();
                }
            }

            @Override
            public void onSendQuestionClick(String content) {
                if (LiveStringUtil.isStrictValid(content)) {
                    LiveSendMessageHelper.INSTANCE.sendQuestionMessage(content);

                    presenter.sendQuestion(content);
                    afterSendMessage();
                }
            }
        });

        chatListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                afterTouchListView();
                // Returning false leaves the touch to the list, so scrolling still works.
                return false;
            }
        });
    }

    /**
     * 直播初始化，初始化所有view数据
     */
    public void initPullView() {
        initListViewAdapter();
        registerChatHandler();

        LiveUser liveUser = LiveInfoManager.getInstance().getLiveUser();
        // 礼物
        initGiftData(liveUser.getUserName(),liveUser.getUserPoints());

        // Mute state is applied after the gift data and before the anchor and notice requests.
        applySilentState();

        //刷新主播头像信息
        presenter.refreshAnchorAvatar();

        //获取公告
        presenter.fetchNotice();
    }

    public abstract void initGiftData(String userName,int userPoint);

    public abstract void initListViewAdapter();

    public void registerChatHandler() {
        // Until this runs, chat-room events do not reach chatRoomHandler; unregisterChatHandler
        // removes it again.
        LiveKit.addEventHandler(chatRoomHandler);
    }

    public void unregisterChatHandler() {
        LiveKit.removeEventHandler(chatRoomHandler);
    }

    @Override
    public void setNoticeInfo(NoticeInfo noticeInfo) {
        liveNoticeView.setNoticeInfo(noticeInfo);
    }

    /**
     * Only GONE and VISIBLE act; INVISIBLE, or a null board, changes nothing.
     */
    public void setGiftBoardVisibility(int visibility) {
        if (giftBoard != null) {
            if (visibility == View.GONE) {
                giftBoard.closeBoard();
            } else if (visibility == View.VISIBLE) {
                giftBoard.openBoard();
            }
        }
    }

    public void destroyChatRoom() {
        // 离开前发送leave消息
        LiveSendMessageHelper.INSTANCE.sendExitRoomMessage();

        // 退出聊天室
        quitChatRoom();
        // 关闭定时器、通知服务器离开房间
        presenter.stopPolling();
        // Polling stops before the presenter reports leaving the room.
        presenter.leaveLive();
    }

    public void quitChatRoom() {
        // The handler is detached first so no further messages reach this view; logout follows
        // whether the quit succeeds or fails.
        unregisterChatHandler();
        // 退出聊天室
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LiveKit.logout();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LiveKit.logout();
            }
        });
    }

    @Override
    public void setAnchorView(String anchorName, String anchorHeader) {
        if (liveAnchorView != null) {
            liveAnchorView.setAnchorName(anchorName);
            liveAnchorView.setAnchorHeader(anchorHeader);
        }
    }

    public void setSessionName(String sessionName) {
        if (liveInfoView != null && !TextUtils.isEmpty(sessionName)) {
            liveInfoView.setLiveName(sessionName);
        }
    }

    @Override
    public void setSilentStatus(boolean isSilent) {
        if (isSilent) {
            bottomPanel.onSilent();
        } else {
            bottomPanel.onRelieveSilent();
        }
    }

    /**
     * An active session mutes the panel at once before the server check; the two branches pass
     * different flags to fetchSilentStatus.
     */
    private void applySilentState() {
        // 查询禁言状态
        if (LiveSession.INSTANCE.isUserActive()) {
            setSilentStatus(true);
            presenter.fetchSilentStatus(false);
        } else {
            presenter.fetchSilentStatus(true);
        }
    }

    @Override
    public void updateMemberCount(int count) {
        // The shown count adds the session's base play count. Example: 120 members plus a base of
        // 1000 shows 1120, using the plural resource for 1120.
        int total = count + LiveSession.INSTANCE.getBasePlayCount();
        String members = getResources().getQuantityString(R.plurals.chat_room_members_live_pull_yxtsdk, total, total);
        liveInfoView.setLiveMembers(members);
    }

    @Override
    public void updateMemberAvatar(List<String> avatarList) {
        liveAvatarView.refreshAvatar(avatarList, avatarViewCount);
    }

    public void onChatRoomInit() {
        // 加入聊天室后开启定时器，更新成员信息和公告
        presenter.startPolling();
    }

    public void onFullScreen() {
    }

    public void onSmallScreen() {
    }

    public void afterTouchListView() {
        // 点击聊天区域
    }

    public void afterSendMessage() {
        // 发送了一条消息
    }

    public boolean onBackAction() {
        return bottomPanel.onBackAction();
    }

    @Override
    public void addUiMessage(Message message) {
        // Each message is shown in the list at once and also stored in MessageCache.
        chatListAdapter.addMessage(message);
        chatListAdapter.notifyDataSetChanged();

        MessageCache.getInstance().add(message);
    }

    @Override
    public void updateNoticeView(NoticeInfo notice) {
        setNoticeInfo(notice);
    }

    @Override
    public void updateLiveHeaderView(LiveUserInfo host, boolean increaseMember) {
        presenter.updateMember(host, increaseMember);
    }

    /**
     * These empty hooks are meant for subclasses to override; pause and completion close the gift
     * board, prepare and failure do nothing here.
     */
    public void onLivePrepared() {
    }

    public void onLivePaused() {
        GiftBoardManager.getInstance().closeBoard();
    }

    public void onLiveCompleted() {
        GiftBoardManager.getInstance().closeBoard();
    }

    public void onLiveFailed() {
    }
}
