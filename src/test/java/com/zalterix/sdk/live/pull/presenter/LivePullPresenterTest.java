/*
 * Enters a live room through LivePullPresenter, which calls the live API on the local server. A
 * correct play password stores the room detail in LiveRoomHolder and yields a playable stream URL.
 * A wrong one sends the view to login and stores nothing. The third test then enters the chat room
 * through RoomPresenter and checks on a raw relay socket that a sent text reaches another member.
 * Each test resets shared singletons through enter() before it touches them.
 */
package com.zalterix.sdk.live.pull.presenter;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvono.TestServer;
import com.selvono.server.AppServer;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.util.LiveSendMessageHelper;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.LiveUrlOption;
import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.pull.LivePullHttpConfig;
import com.zalterix.sdk.live.pull.bean.LiveRoomDetail;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.manager.LiveRoomHolder;
import com.zalterix.sdk.live.pull.manager.PlayLineManager;

import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Entering a live room through the SDK's presenters against the stand-in live API and IM relay. */
@RunWith(RobolectricTestRunner.class)
public class LivePullPresenterTest {
    private AppServer server;
    /**
     * Each PullView or RoomViewListener callback appends a label here, so assertions can check
     * exactly which callbacks fired.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAtAddress();
        LiveUrlOption urls = new LiveUrlOption();
        urls.setLiveRootUrl(server.baseUrl() + "live/");
        LiveLibManager.init(RuntimeEnvironment.getApplication(), "android", true, urls);
        // HTTP config is built after LiveLibManager.init, because it reads the URL option set
        // there.
        LivePullHttpConfig.getInstance().initHttpConfig();
    }

    @After
    public void tearDown() {
        LiveKit.logout();
        server.stop();
    }

    @Test
    public void rightPasswordGivesRoomAndPlayUrl() throws Exception {
        // waitFor then blocks until the first callback arrives.
        enter("p101").enterRoom(true);
        waitFor(() -> !calls.isEmpty());
        // A correct password produces only onSessionInit, with no error, quit or login callback.
        assertEquals("[onSessionInit]", calls.toString());
        LiveRoomDetail room = LiveRoomHolder.INSTANCE.getLiveRoomDetail();
        assertEquals("英语阅读直播课", room.getRoomName());
        assertEquals("S1", room.getSessionId());
        // Feeding the room's stream detail to PlayLineManager is what getPlayableUrl below reads
        // from.
        PlayLineManager.INSTANCE.setStreamInfo(room.getAvatarStreamDetail());
        // The URL is built on the loopback host from session S1 and a line suffix, ending in .flv.
        assertEquals("http://127.0.0.1/live/S1_l1.flv", PlayLineManager.INSTANCE.getPlayableUrl());
    }

    @Test
    public void wrongPasswordIsRefusedAndGoesToLogin() throws Exception {
        enter("nope").enterRoom(true);
        waitFor(() -> !calls.isEmpty());
        // Even when the password is refused, gotoLogin gets the session id S1 and room R101, so
        // the response still carries the session.
        assertEquals("[gotoLogin S1 R101]", calls.toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.zalterix.sdk.live.pull.R.string.login_pwd_invalid_live_pull_yxtsdk),
                ShadowToast.getTextOfLatestToast());
        // The holder stays null because enter() cleared it and a refused entry never sets it.
        assertEquals(null, LiveRoomHolder.INSTANCE.getLiveRoomDetail());
    }

    @Test
    public void chatMessageReachesAnotherMemberOfTheRoom() throws Exception {
        // Chat can only be entered after the room entry succeeds, so this waits for the session
        // callback first.
        enter("p101").enterRoom(true);
        waitFor(() -> !calls.isEmpty());
        String[] address = System.getProperty("im.server").split(":");
        // A second connection named bob joins C101 so there is another member to receive the
        // message.
        try (Socket bob = new Socket(address[0], Integer.parseInt(address[1]))) {
            BufferedReader in = new BufferedReader(new InputStreamReader(bob.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(bob.getOutputStream(), true);
            out.println("{\"op\":\"connect\",\"token\":\"bob\"}");
            in.readLine();
            out.println("{\"op\":\"join\",\"id\":1,\"room\":\"C101\"}");
            in.readLine();

            // The listener records only the callbacks that matter here; "chat ready" gates the
            // send.
            RoomPresenter room = new RoomPresenter(RuntimeEnvironment.getApplication(), new RoomPresenter.RoomViewListener() {
                @Override
                public void showOfflineView(String deviceInfo) {
                    calls.add("offline");
                }

                @Override
                public void onChatRoomInit() {
                    calls.add("chat ready");
                }
            });
            room.enterLiveRoom();
            waitFor(() -> calls.contains("chat ready"));
            // Sent after "chat ready"; sending before the chat room is ready would have no room to
            // go to.
            LiveSendMessageHelper.INSTANCE.sendTextMessage("hello bob");
            List<String> texts = new ArrayList<>(); // the room's join notice comes first
            // The loop stops once the text is seen, or after five text messages as a cap. Lines of
            // other kinds are skipped and do not count toward it.
            while (!texts.contains("u7@C101: hello bob") && texts.size() < 5) {
                // Each relay line is a JSON object that carries objectName, sender, room and a
                // Base64 content field.
                JsonObject line = JsonParser.parseString(in.readLine()).getAsJsonObject();
                if (!"RC:TxtMsg".equals(line.get("objectName").getAsString())) continue;
                // The content is decoded from Base64 into a TextMessage, giving a record such as
                // "u7@C101: hello bob".
                texts.add(line.get("sender").getAsString() + "@" + line.get("room").getAsString() + ": "
                        + new TextMessage(Base64.decode(line.get("content").getAsString(), Base64.NO_WRAP)).getContent());
            }
            // The presenter leaves the room before the assertion, so the chat room is left even
            // when the check fails.
            room.onDestroy();
            // The collected texts are the failure message, so a mismatch shows what did arrive.
            assertTrue(texts.toString(), texts.contains("u7@C101: hello bob"));
        }
    }

    /**
     * Sets up the shared managers for one entry with the given password and returns a fresh
     * presenter; the caller must still call enterRoom.
     */
    private LivePullPresenter enter(String pwd) {
        // LiveRoomHolder is a shared singleton; clearing it stops an earlier test's room detail
        // from leaking into this one.
        LiveRoomHolder.INSTANCE.setLiveRoomDetail(null);
        LiveRoom room = new LiveRoom();
        room.setRoomId("R101");
        room.setPlayPwd(pwd);
        LiveUser user = new LiveUser();
        user.setUserId("u7");
        user.setUserName("Ann");
        LiveInfoManager.getInstance().setLiveRoom(room);
        LiveInfoManager.getInstance().setLiveUser(user);
        // Every callback appends its own label, with ids or resource ids where it has them, and
        // isPlayerPlaying always answers false.
        return new LivePullPresenter(RuntimeEnvironment.getApplication(), new LivePullPresenter.PullView() {
            @Override public void onSessionInit() { calls.add("onSessionInit"); }
            @Override public void onSessionLiving() { calls.add("living"); }
            @Override public void onSessionPaused() { calls.add("paused"); }
            @Override public void onSessionCompleted() { calls.add("completed"); }
            @Override public void gotoLogin(String sessionId, String roomId) { calls.add("gotoLogin " + sessionId + " " + roomId); }
            @Override public void replay() { calls.add("replay"); }
            @Override public void showErrorDialog(int resId) { calls.add("error " + resId); }
            @Override public void showErrorDialog() { calls.add("error"); }
            @Override public void showSwitchPushView(boolean isPortraitPush) { calls.add("switch"); }
            @Override public boolean isPlayerPlaying() { return false; }
            @Override public void showSingleQuitDialog(int resId) { calls.add("quit " + resId); }
            @Override public void showTwoButtonQuitDialog(int resId) { calls.add("quit2 " + resId); }
        });
    }
}
