/*
 * Wraps RongIMClient as a static facade for one chat room at a time. The static initializer
 * registers the custom message types and installs the receive and connection-status listeners
 * once, on first use of the class. Received messages and send results then fan out to every
 * registered Handler. The room id, user, level and identity are shared static state: joinChatRoom
 * sets the room that sendMessage and quitChatRoom use, and the setters shape each outgoing
 * message.
 */
package com.zalterix.sdk.live.chat;

import android.os.Handler;
import android.os.Message;

import com.zalterix.sdk.live.chat.chatMessage.ExtraBean;
import com.zalterix.sdk.live.chat.ui.message.BaseMsgView;
import com.zalterix.sdk.live.chat.ui.message.GiftMessage;
import com.zalterix.sdk.live.chat.ui.message.OfficialMessage;
import com.zalterix.sdk.live.chat.ui.message.QuestionMessage;
import com.zalterix.sdk.live.lib.utils.GSONUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The live room's chat over RongCloud IM: connect, one chat room, send, and hand every message to
 * the registered handlers (what 0 = received from others, 1 = sent by this user, -1 = not sent;
 * obj = the io.rong Message).
 */
public class LiveKit {
    /**
     * handleEvent iterates over a copy, so adding or removing a handler during dispatch does not
     * disturb the loop; addEventHandler skips a Handler already present, so each gets an event
     * once.
     */
    private static final List<Handler> handlers = new ArrayList<>();
    /**
     * Maps a content class to the row view that shows it; a later registration for the same
     * content class replaces the earlier one, and an unregistered class looks up as null.
     */
    private static final HashMap<Class<? extends MessageContent>, Class<? extends BaseMsgView>> messageViews = new HashMap<>();
    private static String currentRoomId;
    private static UserInfo currentUser;
    private static int userLevel;
    private static int userIdentity;

    static {
        RongIMClient.registerMessageType(GiftMessage.class);
        RongIMClient.registerMessageType(QuestionMessage.class);
        RongIMClient.registerMessageType(OfficialMessage.class);
        // Each received message is dispatched with what 0 as it arrives; the count of messages
        // still to come is not used.
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            handleEvent(0, message);
            return false;
        });
        // Each connection status change is handed to LiveChatStatusManager, which holds the
        // listeners added through registerLiveChatStatusListener.
        RongIMClient.setConnectionStatusListener(LiveChatStatusManager.INSTANCE::sendMessage);
    }

    private LiveKit() {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void logout() {
        RongIMClient.getInstance().logout();
    }

    public static void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        // The room id is stored before the join result is known, so sendMessage targets this room
        // even if the join fails.
        currentRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, callback);
    }

    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(currentRoomId, callback);
        // Cleared right after the quit request, so a send before the next join builds a message
        // with a null target id.
        currentRoomId = null;
    }

    public static void addEventHandler(Handler handler) {
        if (!handlers.contains(handler)) handlers.add(handler);
    }

    public static void removeEventHandler(Handler handler) {
        handlers.remove(handler);
    }

    public static void clearEventHandler() {
        handlers.clear();
    }

    public static void registerMessageView(Class<? extends MessageContent> contentClass, Class<? extends BaseMsgView> viewClass) {
        messageViews.put(contentClass, viewClass);
    }

    public static Class<? extends BaseMsgView> getRegisterMessageView(Class<? extends MessageContent> contentClass) {
        return messageViews.get(contentClass);
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setUserLevel(int level) {
        userLevel = level;
    }

    public static void setUserIdentity(int identity) {
        userIdentity = identity;
    }

    public static void registerLiveChatStatusListener(LiveChatStatusListener listener) {
        LiveChatStatusManager.INSTANCE.registerChatStatusListener(listener);
    }

    public static void unregisterLiveChatStatusListener(LiveChatStatusListener listener) {
        LiveChatStatusManager.INSTANCE.unregisterChatStatusListener(listener);
    }

    /**
     * Sends to the current chat room as the current user; a text message carries the user's
     * identity and level in its extra.
     */
    public static void sendMessage(final MessageContent content) {
        content.setUserInfo(currentUser);
        // Only a TextMessage gets the extra, built from the identity and level last set; either is
        // 0 if never set.
        if (content instanceof TextMessage) {
            ((TextMessage) content).setExtra(GSONUtil.toString(new ExtraBean(userIdentity, userLevel)));
        }
        final io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content);
        // The sender id is set only when a current user exists; otherwise it is left unset here.
        if (currentUser != null) message.setSenderUserId(currentUser.getUserId());
        RongIMClient.getInstance().sendMessage(message, null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer messageId) {
                // Both outcomes dispatch the Message built above, with what 1 on success and -1 on
                // error; the error code is not passed on.
                handleEvent(1, message);
            }

            @Override
            public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                handleEvent(-1, message);
            }
        });
    }

    private static void handleEvent(int what, io.rong.imlib.model.Message message) {
        for (Handler handler : new ArrayList<>(handlers)) {
            // Each handler gets its own pooled Message with itself as target, since one Message
            // can sit in only one queue at a time.
            Message m = Message.obtain(handler, what, message);
            handler.sendMessage(m);
        }
    }
}
