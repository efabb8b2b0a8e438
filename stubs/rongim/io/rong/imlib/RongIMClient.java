/* Stand-in for RongCloud IMLib 2.x (io.rong.imlib.RongIMClient), not served by any registry.
   It really connects: one socket to the chat-room relay of the stand-in server
   (com.selvono.server.ImRelay, address from the setting "im.server" = host:port). Messages sent to
   a chat room reach its other members; callbacks run on the main thread. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.ChatRoomMemberInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RongIMClient {
    public static final String SETTING = "im.server";

    /**
     * Only these two codes exist here, while the ErrorCode of RongCloud IMLib has many more; every
     * failure this class reports is mapped onto one of the two.
     */
    public enum ErrorCode { RC_NET_UNAVAILABLE, NOT_IN_CHATROOM }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, TOKEN_INCORRECT, SERVER_INVALID,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();
    private static volatile OnReceiveMessageListener receiveListener;
    private static volatile ConnectionStatusListener statusListener;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(InformationNotificationMessage.class);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, Object> pending = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile Socket socket;
    private volatile PrintWriter out;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        TYPES.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        INSTANCE.status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        new Thread(() -> INSTANCE.open(token, callback), "im-connect").start();
        return INSTANCE;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        // defMessageCount is never sent to the relay, so joining pulls no earlier room messages,
        // whereas IMLib uses this count to fetch recent chat room messages on join.
        request("join", chatRoomId, null, callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        request("quit", chatRoomId, null, callback);
    }

    /** The room's member count and its newest (DESC) or oldest (ASC) count members, from the relay. */
    public void getChatRoomInfo(String chatRoomId, int count, ChatRoomInfo.ChatRoomMemberOrder order,
                                ResultCallback<? super ChatRoomInfo> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("count", count);
        body.addProperty("newestFirst", order == ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_DESC);
        request("members", chatRoomId, body, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData, SendMessageCallback callback) {
        JsonObject body = new JsonObject();
        MessageContent content = message.getContent();
        body.addProperty("objectName", content.getClass().getAnnotation(MessageTag.class).value());
        body.addProperty("content", Base64.encodeToString(content.encode(), Base64.NO_WRAP));
        // pushContent and pushData are dropped here, while IMLib uses them as the remote push text
        // and payload; only the object name and the Base64 of encode() go to the relay.
        request("send", message.getTargetId(), body, callback);
    }

    public void logout() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    private void open(String token, ConnectCallback callback) {
        logout();
        String[] address = System.getProperty(SETTING, "127.0.0.1:0").split(":");
        Socket s;
        BufferedReader in;
        try {
            s = new Socket(address[0], Integer.parseInt(address[1]));
            in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter w = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
            JsonObject hello = new JsonObject();
            hello.addProperty("op", "connect");
            hello.addProperty("token", token);
            w.println(hello);
            JsonObject reply = JsonParser.parseString(in.readLine()).getAsJsonObject();
            if (!reply.get("ok").getAsBoolean()) {
                s.close();
                status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                main.post(callback::onTokenIncorrect);
                return;
            }
            socket = s;
            out = w;
            String userId = reply.get("userId").getAsString();
            status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            main.post(() -> callback.onSuccess(userId));
        } catch (IOException | RuntimeException e) {
            status(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
            main.post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
            return;
        }
        read(s, in);
    }

    private void read(Socket s, BufferedReader in) {
        try {
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject json = JsonParser.parseString(line).getAsJsonObject();
                if ("msg".equals(json.get("op").getAsString())) {
                    receive(json);
                } else {
                    answer(json);
                }
            }
        } catch (IOException ignored) {
        }
        if (socket == s) {
            socket = null;
            out = null;
            status(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
        }
    }

    private void receive(JsonObject json) {
        Class<? extends MessageContent> type = TYPES.get(json.get("objectName").getAsString());
        // A message whose object name was never registered is dropped without any callback,
        // whereas IMLib still delivers it with an unknown-message content.
        if (type == null) return;
        MessageContent content;
        try {
            content = type.getConstructor(byte[].class).newInstance((Object) Base64.decode(json.get("content").getAsString(), Base64.NO_WRAP));
        } catch (ReflectiveOperationException e) {
            return;
        }
        Message message = Message.obtain(json.get("room").getAsString(), Conversation.ConversationType.CHATROOM, content);
        message.setObjectName(json.get("objectName").getAsString());
        message.setSenderUserId(json.get("sender").getAsString());
        message.setSentTime(json.get("sentTime").getAsLong());
        message.setReceivedTime(System.currentTimeMillis());
        main.post(() -> {
            OnReceiveMessageListener listener = receiveListener;
            // left is always 0 here because each relay line carries one message; in IMLib it
            // counts the messages still to come in the same batch.
            if (listener != null) listener.onReceived(message, 0);
        });
    }

    private void answer(JsonObject json) {
        int id = json.get("id").getAsInt();
        Object callback = pending.remove(id);
        boolean ok = json.get("ok").getAsBoolean();
        if (ok && callback instanceof ResultCallback) {
            List<ChatRoomMemberInfo> members = new ArrayList<>();
            for (JsonElement userId : json.getAsJsonArray("members")) members.add(new ChatRoomMemberInfo(userId.getAsString()));
            ChatRoomInfo info = new ChatRoomInfo(json.get("total").getAsInt(), members);
            main.post(() -> ((ResultCallback<ChatRoomInfo>) callback).onSuccess(info));
            return;
        }
        // Every refused request ends as NOT_IN_CHATROOM, whatever the relay's reason was, and a
        // ResultCallback receives only that error.
        main.post(() -> finish(callback, id, ok ? null : ErrorCode.NOT_IN_CHATROOM));
    }

    private void request(String op, String room, JsonObject body, Object callback) {
        int id = ids.incrementAndGet();
        JsonObject json = body == null ? new JsonObject() : body;
        json.addProperty("op", op);
        json.addProperty("id", id);
        json.addProperty("room", room);
        PrintWriter w = out;
        if (w == null) {
            main.post(() -> finish(callback, id, ErrorCode.RC_NET_UNAVAILABLE));
            return;
        }
        if (callback != null) pending.put(id, callback);
        new Thread(() -> w.println(json), "im-send").start();
    }

    private static void finish(Object callback, int id, ErrorCode error) {
        if (callback instanceof OperationCallback) {
            if (error == null) ((OperationCallback) callback).onSuccess();
            else ((OperationCallback) callback).onError(error);
        } else if (callback instanceof SendMessageCallback) {
            // The id reported is this client's request counter, which starts at 1, not a stored
            // message id as in IMLib.
            if (error == null) ((SendMessageCallback) callback).onSuccess(id);
            else ((SendMessageCallback) callback).onError(id, error);
        } else if (callback instanceof ResultCallback) {
            ((ResultCallback<?>) callback).onError(error);
        }
    }

    private void status(ConnectionStatusListener.ConnectionStatus status) {
        main.post(() -> {
            ConnectionStatusListener listener = statusListener;
            if (listener != null) listener.onChanged(status);
        });
    }
}
