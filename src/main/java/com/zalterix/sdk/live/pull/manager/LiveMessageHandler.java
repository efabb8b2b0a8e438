/*
 * Routes Rong IM messages posted to this Handler by their what code: errors are logged, code 0
 * messages are sorted by content type, and code 1 messages are re-stamped and shown in chat. Text,
 * question, official and gift messages go straight to the MessageListener's chat list, and gifts
 * are also queued for animation. Information notifications carry a JSON extra. A joinStatus key
 * drives join and leave handling and header updates. A zhiboMessageType key selects a command
 * handler, which parses the notification's message text into a bean and sends it through
 * EventDelegate. Speaking permission is tracked in LiveSession, where a viewer's own speak status
 * suppresses the room-wide speaking notices.
 */
package com.zalterix.sdk.live.pull.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.controller.GiftAnimManager;
import com.zalterix.sdk.live.chat.model.Gift;
import com.zalterix.sdk.live.chat.model.NoticeInfo;
import com.zalterix.sdk.live.chat.ui.message.GiftMessage;
import com.zalterix.sdk.live.chat.ui.message.OfficialMessage;
import com.zalterix.sdk.live.chat.ui.message.QuestionMessage;
import com.zalterix.sdk.live.chat.util.GiftHelper;
import com.zalterix.sdk.live.lib.business.bean.UserProfile;
import com.zalterix.sdk.live.lib.eventbus.base.EventDelegate;
import com.zalterix.sdk.live.lib.eventbus.user.HostProfileEvent;
import com.zalterix.sdk.live.lib.log.LiveLog;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.lib.utils.JSONUtil;
import com.zalterix.sdk.live.lib.utils.LiveNumberUtil;
import com.zalterix.sdk.live.lib.utils.LiveStringUtil;
import com.zalterix.sdk.live.pull.bean.LiveAdInfo;
import com.zalterix.sdk.live.pull.bean.LiveUserInfo;
import com.zalterix.sdk.live.pull.bean.chatMessage.CollectPlayerInfo;
import com.zalterix.sdk.live.pull.bean.chatMessage.GuestChangeResult;
import com.zalterix.sdk.live.pull.bean.chatMessage.LiveAdUpdateInfo;
import com.zalterix.sdk.live.pull.bean.chatMessage.LiveRoomStatusInfo;
import com.zalterix.sdk.live.pull.bean.chatMessage.LiveViewerSpeakStatus;
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryActionInfo;
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryAttendeeInfo;
import com.zalterix.sdk.live.pull.bean.chatMessage.LotteryAwardeeInfo;
import com.zalterix.sdk.live.pull.bean.chatMessage.ScantronInfo;
import com.zalterix.sdk.live.pull.bean.command.LiveCommandBean;
import com.zalterix.sdk.live.pull.business.command.bean.CommandType;
import com.zalterix.sdk.live.pull.chat.SessionInfo;
import com.zalterix.sdk.live.pull.session.LiveSession;
import com.zalterix.sdk.live.pull.event.AdInfoEvent;
import com.zalterix.sdk.live.pull.event.BooleanEvent;
import com.zalterix.sdk.live.pull.event.CollectPlayerInfoEvent;
import com.zalterix.sdk.live.pull.event.CommandEvent;
import com.zalterix.sdk.live.pull.event.DataEvent;
import com.zalterix.sdk.live.pull.event.LotteryActionEvent;
import com.zalterix.sdk.live.pull.event.LotteryAttendeeEvent;
import com.zalterix.sdk.live.pull.event.LotteryAwardeeEvent;
import com.zalterix.sdk.live.pull.event.NotifyTextEvent;
import com.zalterix.sdk.live.pull.event.RoomStatusEvent;
import com.zalterix.sdk.live.pull.event.ScantronEvent;
import com.zalterix.sdk.live.pull.event.TypedTextEvent;
import com.zalterix.sdk.live.pull.event.ViewerSpeakStatusEvent;

import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Created with the no-argument Handler constructor, so handleMessage runs on the Looper of the
 * thread that constructs this object. Every listener callback therefore arrives on that thread.
 */
public class LiveMessageHandler extends Handler {

    /**
     * May be null. Every callback goes through a null check, so without a listener the UI updates
     * are dropped while EventDelegate events are still sent.
     */
    private MessageListener listener;

    private static final String TAG = LiveMessageHandler.class.getSimpleName();

    public LiveMessageHandler(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be an io.rong Message for every what code, because any other object fails
        // this cast before the switch. Codes other than -1, 0 and 1 are ignored.
        io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) msg.obj;
        switch (msg.what) {
            case -1:
                processErrorMessage(message);
                break;
            case 0:
                //处理消息
                dispatchMessage(message);
                break;
            case 1:
                enqueueMessage(message);
                break;
            default:
                break;
        }
    }


    /**
     * 通知消息处理。
     *
     * @param message io.rong.imlib.model.Message
     */
    private void dispatchMessage(io.rong.imlib.model.Message message) {
        // Content types not matched below, including null content, are dropped without notice.
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof InformationNotificationMessage) {
            processNotification(message);
        } else if (messageContent instanceof TextMessage) {
            notifyUi(message);
        } else if (messageContent instanceof QuestionMessage) {
            notifyUi(message);
        } else if (messageContent instanceof OfficialMessage) {
            notifyUi(message);
        } else if (messageContent instanceof GiftMessage) {
            // A gift is both listed in chat and queued for animation when GiftHelper can build a
            // Gift from it. A null Gift only skips the animation.
            notifyUi(message);
            Gift gift = GiftHelper.createGift((GiftMessage) messageContent);
            if (gift != null) {
                GiftAnimManager.getInstance().enqueue(gift);
            }
        }
    }

    private void notifyUi(io.rong.imlib.model.Message message) {
        if (listener != null) {
            listener.addUiMessage(message);
        }
    }

    private void enqueueMessage(io.rong.imlib.model.Message message) {
        MessageContent messageContent = message.getContent();
        // Join and leave notices with status 0 or 1 only update the header and never reach the
        // chat list. Any other content falls through and is shown.
        if (messageContent instanceof InformationNotificationMessage && handleJoinFlag((InformationNotificationMessage) messageContent)) {
            return;
        }
        // Only the content and a fresh received time are carried into the new Message, so the
        // sender, ids and other fields of the original are not passed to the listener.
        // getTimeInMillis gives epoch milliseconds, so the CHINA locale does not change the value.
        io.rong.imlib.model.Message receivedMsg = new io.rong.imlib.model.Message();
        receivedMsg.setReceivedTime(Calendar.getInstance(Locale.CHINA).getTimeInMillis());
        receivedMsg.setContent(messageContent);
        notifyUi(receivedMsg);
    }

    /**
     * 消息错误回调
     *
     * @param message 错误消息
     */
    private void processErrorMessage(io.rong.imlib.model.Message message) {
        // Errors are only logged. The listener is not told and nothing is retried.
        MessageContent content = message.getContent();
        if (content != null) {
            JSONObject userInfo = content.getJSONUserInfo();
            if (userInfo != null) {
                Log.e(TAG, "processErrorMessage: " + userInfo.toString());
            }
        }
    }

    /**
     * 处理业务类通知消息
     *
     * @param message 通知消息
     */
    private void processNotification(io.rong.imlib.model.Message message) {
        InformationNotificationMessage msg = (InformationNotificationMessage) message.getContent();
        String extra = msg.getExtra();
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        try {
            // joinStatus is checked first, so an extra holding both keys is treated as a join
            // notice. Malformed JSON or a non-object value throws and is caught below, which drops
            // the message.
            JsonObject jsonObject = new JsonParser().parse(extra).getAsJsonObject();
            if (jsonObject.has("joinStatus")) {
                handleJoinStatus(msg, jsonObject);
            } else if (jsonObject.has("zhiboMessageType")) {
                handleZhiboCommand(message, jsonObject);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 处理加入会话
     */
    private void handleJoinStatus(InformationNotificationMessage notificationMessage, JsonObject jsonObject) {
        int joinStatus = jsonObject.get("joinStatus").getAsInt();
        // Missing keys default to an empty string.
        String sessionId = jsonObject.has("sessionId") ? jsonObject.get("sessionId").getAsString() : "";
        String landscape = jsonObject.has("landscape") ? jsonObject.get("landscape").getAsString() : "";
        String hostSessionId = jsonObject.has("hostSessionId") ? jsonObject.get("hostSessionId").getAsString() : "";
        // A non-empty hostSessionId wins over sessionId and marks the join as a host stream. For
        // example, {joinStatus:0, sessionId:s1, hostSessionId:h1} calls handleSessionJoin with h1
        // and isHost true.
        if (!TextUtils.isEmpty(hostSessionId)) {
            handleSessionJoin(joinStatus, hostSessionId, landscape, notificationMessage, false, true);
        } else {
            handleSessionJoin(joinStatus, sessionId, landscape, notificationMessage, false, false);
        }
    }


    /**
     * 处理指令
     *
     * @param message   业务消息
     * @param jsonObejt 消息
     */
    private void handleZhiboCommand(io.rong.imlib.model.Message message, JsonObject jsonObejt) {
        InformationNotificationMessage msg = (InformationNotificationMessage) message.getContent();
        // The command name comes from the JSON extra, but every handler below parses the
        // notification's message text, not the extra, as its payload.
        String extra = msg.getMessage();
        String command = jsonObejt.get("zhiboMessageType").getAsString();
        if (TextUtils.isEmpty(command)) {
            return;
        }
        switch (command) {
            case "ZHIBO:RefreshSessionName":
                //刷新直播间名称
                handleSessionName(extra);
                break;
            // Sign-in start has no handling here and is ignored.
            case "ZHIBO:StartSign":
                //开启签到
                break;
            case "ZHIBO:NoSpeaking":
                //不允许发言
                handleNoSpeaking(message);
                break;
            case "ZHIBO:AllowSpeaking":
                //允许发言
                handleAllowSpeaking(message);
                break;
            case "ZHIBO:Notice":
                //刷新公告
                handleNotice(extra);
                break;
            case "ZHIBO:ChangeResult":
                //切换连麦结果
                handleGuestChange(extra);
                break;
            case "ZHIBO:SendScantron":
                //发送答题卡
                handleScantron(extra);
                break;
            case "ZHIBO:StopScantron":
                //停止答题
                handleStopScantron(extra);
                break;
            case "ZHIBO:UpdateHost":
                //切换主播流
                handleHostUpdate(extra);
                break;
            case "ZHIBO:CollectPlayerInfo":
                //收集观众信息
                handleCollectPlayer(extra);
                break;
            case "ZHIBO:LiveRoomStatus":
                //直播间状态
                handleRoomStatus(extra);
                break;
            case "ZHIBO:PublishAd":
                //发布广告
                handleAd(extra);
                break;
            case "ZHIBO:ChangePlayerStatus":
                //观众是否可以发言
                handleSpeakStatus(message, extra);
                break;
            case "ZHIBO:COMMAND":
                //命令指令
                handleCommand(message,extra);
                break;
            case "ZHIBO:Lottery":
                //抽奖开奖
                handleLotteryAction(extra);
                break;
            case "ZHIBO:LotteryRandomAttendee":
                //抽奖参与者
                handleLotteryAttendee(extra);
                break;
            case "ZHIBO:LotteryAwardee":
                //中奖者
                handleLotteryAwardee(extra);
                break;
            // Unknown commands are only logged.
            default:
                LiveLog.d("test", "no match : " + extra);
                break;
        }
    }

    /**
     * 禁止发言
     *
     * @param message 业务消息
     */
    private void handleNoSpeaking(io.rong.imlib.model.Message message) {
        // The ready flag is stored before the active check, so LiveSession records the room-wide
        // state even when the notice is not shown. A viewer marked active by handleSpeakStatus
        // gets neither the chat line nor the BooleanEvent.
        LiveSession.setReady(true);
        if (LiveSession.isUserActive()) {
            return;
        }
        notifyUi(message);
        EventDelegate.sendEventMsg(new BooleanEvent(true));
    }

    /**
     * 允许发言
     *
     * @param message 业务消息
     */
    private void handleAllowSpeaking(io.rong.imlib.model.Message message) {
        // Mirror of handleNoSpeaking, with the flag and the event value set to false.
        LiveSession.setReady(false);
        if (LiveSession.isUserActive()) {
            return;
        }
        notifyUi(message);
        EventDelegate.sendEventMsg(new BooleanEvent(false));
    }

    /**
     * 处理公告
     *
     * @param msg 公告content
     */
    private void handleNotice(String msg) {
        NoticeInfo response = GSONUtil.getResponse(msg, NoticeInfo.class);
        // The notice reaches the listener only when a listener exists and the payload parsed to a
        // non-null NoticeInfo.
        if (listener != null && response != null) {
            listener.updateNoticeView(response);
        }
    }

    /**
     * 处理连麦结果
     *
     * @param msg content
     */
    private void handleGuestChange(String msg) {
        GuestChangeResult response = GSONUtil.getResponse(msg, GuestChangeResult.class);
        if (response != null) {
            // The fourth argument is true here, so a guest change is sent as the same DataEvent
            // type that handleSessionJoin sends for a host join.
            SessionInfo sessionInfo = new SessionInfo(response.getSessionId(), response.getLandscape(), response.getHostId(), true);
            EventDelegate.sendEventMsg(new DataEvent(sessionInfo));
        }
    }

    /**
     * 处理答题卡
     *
     * @param msg content
     */
    private void handleScantron(String msg) {
        ScantronInfo scantronInfo = GSONUtil.getResponse(msg, ScantronInfo.class);
        if (scantronInfo != null) {
            EventDelegate.sendEventMsg(new ScantronEvent(scantronInfo));
        }
    }

    /**
     * 停止答题
     *
     * @param msg content
     */
    private void handleStopScantron(String msg) {
        // Unlike handleSessionName, this sends notifyId without a validity check, so an empty or
        // missing value still produces an event.
        String notifyId = JSONUtil.getString(msg, "notifyId");
        EventDelegate.sendEventMsg(new TypedTextEvent(notifyId));
    }

    /**
     * 切换主播流
     *
     * @param msg content
     */
    private void handleHostUpdate(String msg) {
        UserProfile userProfile = GSONUtil.getResponse(msg, UserProfile.class);
        if (userProfile != null) {
            EventDelegate.sendEventMsg(new HostProfileEvent(userProfile));
        }
    }

    /**
     * 直播间状态
     *
     * @param msg content
     */
    private void handleRoomStatus(String msg) {
        LiveRoomStatusInfo statusInfo = GSONUtil.getResponse(msg, LiveRoomStatusInfo.class);
        if (statusInfo != null) {
            EventDelegate.sendEventMsg(new RoomStatusEvent(statusInfo));
        }
    }

    /**
     * 收集观众信息
     *
     * @param msg content
     */
    private void handleCollectPlayer(String msg) {
        CollectPlayerInfo playerInfo = GSONUtil.getResponse(msg, CollectPlayerInfo.class);
        if (playerInfo != null) {
            EventDelegate.sendEventMsg(new CollectPlayerInfoEvent(playerInfo));
        }
    }

    /**
     * 处理广告
     * @param msg content
     */
    private void handleAd(String msg) {
        LiveAdUpdateInfo adInfo = GSONUtil.getResponse(msg, LiveAdUpdateInfo.class);
        if (adInfo != null) {
            EventDelegate.sendEventMsg(new AdInfoEvent(LiveAdInfo.createAdInfo(adInfo)));
        }
    }

    /**
     * 处理发言状态
     * @param message 业务消息
     * @param msg 消息
     */
    private void handleSpeakStatus(io.rong.imlib.model.Message message, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Payloads without a speakStatus key are ignored entirely. Parsed statuses for a session
        // other than the current one are dropped before anything is shown.
        if (JSONUtil.hasKey(msg, "speakStatus")) {
            LiveViewerSpeakStatus speakStatus = GSONUtil.getResponse(msg, LiveViewerSpeakStatus.class);
            if (speakStatus == null) {
                return;
            }
            if (!TextUtils.equals(speakStatus.getSessionId(), LiveSession.getSessionId())) {
                return;
            }
            notifyUi(message);
            // Status 0 marks this viewer active and status 1 inactive. Any other value leaves the
            // flag unchanged but still shows the message and sends the event. For example, status
            // 1 clears the flag, so later room-wide NoSpeaking notices are shown again.
            int status = LiveNumberUtil.getInt(speakStatus.getSpeakStatus());
            if (status == 0) {
                LiveSession.setUserActive(true);
            } else if (status == 1) {
                LiveSession.setUserActive(false);
            }
            EventDelegate.sendEventMsg(new ViewerSpeakStatusEvent(speakStatus));
        }
    }

    private void handleCommand(io.rong.imlib.model.Message message, String msg) {
        // Every parsed command is sent as a CommandEvent. Only a command whose type equals the
        // ordinal of COMMAND_SIGN is also added to the chat list.
        LiveCommandBean bean = GSONUtil.getResponse(msg, LiveCommandBean.class);
        if (bean != null) {
            EventDelegate.sendEventMsg(new CommandEvent(bean));
            if (bean.getType() == CommandType.COMMAND_SIGN.ordinal()) {
                notifyUi(message);
            }
        }
    }

    /**
     * 处理加入离开系统消息
     *
     * @param informationNotificationMessage RongCloud Message
     * @return 该消息是否已处理
     */
    private boolean handleJoinFlag(InformationNotificationMessage informationNotificationMessage) {
        // Uses org.json rather than Gson. It returns true only when joinStatus is 0 (join) or 1
        // (leave), which tells enqueueMessage the message is handled. Other statuses, an empty
        // extra or a parse error return false, so the message is shown in chat.
        String extra = informationNotificationMessage.getExtra();
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        try {
            JSONObject obj = new JSONObject(extra);
            if (obj.has("joinStatus")) {
                int joinStatus = obj.getInt("joinStatus");
                if (joinStatus == 1 || joinStatus == 0) {
                    updateHeaderView(informationNotificationMessage, joinStatus == 0);
                    return true;
                }
            }
        } catch (Exception e) {
            LiveLog.e(TAG, e.getMessage());
        }
        return false;
    }

    private void handleLotteryAction(String msg) {
        LotteryActionInfo response = GSONUtil.getResponse(msg, LotteryActionInfo.class);
        if (response != null) {
            EventDelegate.sendEventMsg(new LotteryActionEvent(response));
        }
    }


    private void handleLotteryAttendee(String msg) {
        LotteryAttendeeInfo response = GSONUtil.getResponse(msg, LotteryAttendeeInfo.class);
        if (response != null) {
            EventDelegate.sendEventMsg(new LotteryAttendeeEvent(response));
        }
    }


    private void handleLotteryAwardee(String msg) {
        LotteryAwardeeInfo response = GSONUtil.getResponse(msg, LotteryAwardeeInfo.class);
        if (response != null) {
            EventDelegate.sendEventMsg(new LotteryAwardeeEvent(response));
        }
    }


    /**
     * 处理直播间加入和离开
     *
     * @param joinStatus           加入状态 0:加入 1:离开
     * @param sessionId            直播间
     * @param landscape            横竖屏
     * @param notificationMessage  通知信息
     * @param noCheckDuplicateFlag 是否跳过本人重复加入的检查
     * @param isHost               是否是主播流
     */
    private void handleSessionJoin(int joinStatus, String sessionId, String landscape,
                                   InformationNotificationMessage notificationMessage,
                                   boolean noCheckDuplicateFlag, boolean isHost) {
        // Absent user info yields an empty userId.
        String userId = notificationMessage.getUserInfo() != null ? notificationMessage.getUserInfo().getUserId() : "";
        if (joinStatus == 0) {
            // When the joining user is the current user, the duplicate check runs against the
            // current LiveSession session id, not the one in the notification. It then returns
            // before the header update, so a self-join is not shown. Both callers here pass
            // noCheckDuplicateFlag as false.
            if (LiveStringUtil.equals(userId, LiveKit.getCurrentUser().getUserId()) && !noCheckDuplicateFlag) {
                OtherClientChecker.fetchOtherClientInfo(LiveSession.getSessionId(), userId);
                return;
            }
            // && binds tighter than ||. Host joins always send a DataEvent, and other joins send
            // one only when both the current session id and the landscape are valid. For example,
            // a non-host join with an empty landscape sends nothing but still updates the header.
            if (isHost || LiveStringUtil.isValid(LiveSession.getSessionId()) && LiveStringUtil.isValid(landscape)) {
                SessionInfo sessionInfo = new SessionInfo(sessionId, landscape, userId, isHost);
                EventDelegate.sendEventMsg(new DataEvent(sessionInfo));
            }
        }
        // Any status other than 0, including values besides 1, is shown as a leave.
        updateHeaderView(notificationMessage, joinStatus == 0);
    }

    /**
     * 更改 HeaderView 的显示
     *
     * @param notificationMessage message
     * @param join                 是否是 join or leave
     */
    private void updateHeaderView(InformationNotificationMessage notificationMessage, boolean join) {
        // Without user info, an empty LiveUserInfo is still passed to the listener. The avatar is
        // set only when a portrait Uri exists.
        LiveUserInfo userInfo = new LiveUserInfo();
        if (notificationMessage.getUserInfo() != null) {
            userInfo.setUserId(notificationMessage.getUserInfo().getUserId());
            userInfo.setUserName(notificationMessage.getUserInfo().getName());
            if (notificationMessage.getUserInfo().getPortraitUri() != null) {
                userInfo.setAvatar(notificationMessage.getUserInfo().getPortraitUri().toString());
            }
        }

        if (listener != null) {
            listener.updateLiveHeaderView(userInfo, join);
        }
    }


    /**
     * 处理直播间名称刷新
     *
     * @param msg 消息内容
     */
    private void handleSessionName(String msg) {
        String text = JSONUtil.getString(msg, "sessionName");
        // Only a valid name produces an event; otherwise nothing happens.
        if (LiveStringUtil.isValid(text)) {
            EventDelegate.sendEventMsg(new NotifyTextEvent(text));
        }
    }


    /**
     * Callbacks this handler makes on its Looper thread: notice refresh, join or leave header
     * update, and additions to the chat list.
     */
    public interface MessageListener {
        void updateNoticeView(NoticeInfo noticeInfo);

        void updateLiveHeaderView(LiveUserInfo liveUserInfo, boolean join);

        void addUiMessage(io.rong.imlib.model.Message message);
    }
}
