/*
 * Starts the app's test server and logs one IM client in as alice through LiveKit, joining her to
 * room-1. A raw socket that speaks the relay's line-based JSON protocol plays bob in the same
 * room. Alice's text is read off bob's socket and Base64-decoded into a TextMessage. Bob's reply
 * is sent as a Base64-encoded TextMessage and must reach LiveKit's event handler with bob as
 * sender. LiveKit is logged out and the server stopped after the test.
 */
package com.zalterix.sdk.live.chat;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvono.TestServer;
import com.selvono.server.AppServer;
import com.zalterix.sdk.live.chat.util.LiveSendMessageHelper;
import com.zalterix.sdk.live.lib.LiveLibManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Two IM clients in one chat room of the relay: each gets the other's text message. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatRoomTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAtAddress();
        LiveLibManager.init(RuntimeEnvironment.getApplication(), "android", true);
    }

    @After
    public void tearDown() {
        LiveKit.logout();
        server.stop();
    }

    @Test
    public void membersOfARoomReceiveEachOthersText() throws Exception {
        List<Message> received = new ArrayList<>();
        List<String> steps = new ArrayList<>();
        // Only messages with what == 0 are collected as received IM messages; other event codes
        // are ignored.
        LiveKit.addEventHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 0) received.add((Message) msg.obj);
            }
        });
        LiveKit.connect("alice", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // The join is started from the connect success callback, so alice joins only after
                // her connection succeeded.
                LiveKit.joinChatRoom("room-1", -1, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        steps.add("joined " + userId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        steps.add("join failed");
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                steps.add("connect failed");
            }

            @Override
            public void onTokenIncorrect() {
                steps.add("token incorrect");
            }
        });

        // The im.server property holds host:port; the split gives the host at index 0 and the port
        // at index 1.
        String[] address = System.getProperty("im.server").split(":");
        try (Socket bob = new Socket(address[0], Integer.parseInt(address[1]))) {
            BufferedReader in = new BufferedReader(new InputStreamReader(bob.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(bob.getOutputStream(), true);
            out.println("{\"op\":\"connect\",\"token\":\"bob\"}");
            // Each command gets a one-line reply, which is read and discarded so later reads line
            // up with later messages.
            in.readLine();
            out.println("{\"op\":\"join\",\"id\":1,\"room\":\"room-1\"}");
            in.readLine();
            // Bob's join has been acknowledged, so once alice's join is confirmed both are in the
            // room before she sends.
            waitFor(() -> !steps.isEmpty());
            // A single entry means connect and join both succeeded, once each.
            assertEquals("[joined alice]", steps.toString());

            LiveSendMessageHelper.INSTANCE.sendTextMessage("hello bob");
            // The next line on bob's socket is the relayed message, carrying sender and Base64
            // content fields.
            JsonObject line = JsonParser.parseString(in.readLine()).getAsJsonObject();
            // NO_WRAP keeps the Base64 on one line; wrapped output would contain newlines and
            // break the one-message-per-line protocol.
            TextMessage text = new TextMessage(Base64.decode(line.get("content").getAsString(), Base64.NO_WRAP));
            assertEquals("alice", line.get("sender").getAsString());
            assertEquals("hello bob", text.getContent());

            String reply = Base64.encodeToString(TextMessage.obtain("hello alice").encode(), Base64.NO_WRAP);
            // The objectName RC:TxtMsg marks the content as a text message, so the receiving side
            // can rebuild a TextMessage from it.
            out.println("{\"op\":\"send\",\"id\":2,\"room\":\"room-1\",\"objectName\":\"RC:TxtMsg\",\"content\":\"" + reply + "\"}");
            // The wait stays inside the try so bob's socket remains open until alice has received
            // the reply.
            waitFor(() -> !received.isEmpty());
        }
        Message message = received.get(0);
        assertEquals("bob", message.getSenderUserId());
        assertEquals("hello alice", ((TextMessage) message.getContent()).getContent());
    }
}
