/*
 * Drives a live's details screen in Robolectric against a server started once for the class.
 * Before each test user id 1 is written to shared preferences, and after each test LiveKit is
 * logged out. For a live the user does not hold, Enter must be hidden and Buy must lead to the
 * order confirmation screen. For a held live, Enter goes through the waiting page into the room.
 * There the session title must appear, and a chat line sent by a second client over a raw socket
 * must show up.
 */
package com.selvono.BLLive.watch;

import static com.selvono.Waits.open;
import static com.selvono.Waits.texts;
import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.selvono.TestServer;
import com.selvono.kaoyanzhijia.ConfirmOrderLiveActivity;
import com.selvono.server.AppServer;
import com.selvono.utils.SharedPreferencesUtils;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.pull.ui.activity.LivePullActivity;
import com.zalterix.sdk.live.pull.ui.activity.LiveWaitingActivity;

import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** A live's introduction tab: Buy for an unbought live; Enter for a bought one opens its room. */
@RunWith(RobolectricTestRunner.class)
public class DetailsIntroductionFragmentTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.startAtAddress();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 1);
    }

    @After
    public void tearDown() {
        LiveKit.logout();
    }

    @Test
    public void anUnboughtLiveOffersBuy() {
        DetailsIntroductionFragment intro = openIntroduction(102);
        assertEquals(View.GONE, intro.getInto.getVisibility());
        intro.immediately.performClick();
        // Idling the main looper lets the click's posted work run before the next started activity
        // is read from the shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(intro.getActivity()).getNextStartedActivity();
        assertEquals(ConfirmOrderLiveActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aHeldLiveOpensItsRoomWithTitleAndChat() throws Exception { // 101 is free
        DetailsIntroductionFragment intro = openIntroduction(101);
        intro.getInto.performClick();
        LiveWaitingActivity page = open(intro.getActivity(), LiveWaitingActivity.class);

        // the waiting page's script calls appSDK.openLive() when the room may be opened
        page.new WebViewJSInterface().openLive();
        // The permissions are granted before the room is opened, so the room finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LivePullActivity room = open(page, LivePullActivity.class);
        View root = room.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("英语阅读直播课")); // the room's current session, from the server

        // im.server holds host:port of the chat relay. The test connects as a second client with
        // token bob and joins room C101, reading one reply line after each request. The send
        // therefore goes out only after both connect and join have been answered.
        String[] address = System.getProperty("im.server").split(":");
        try (Socket bob = new Socket(address[0], Integer.parseInt(address[1]))) {
            BufferedReader in = new BufferedReader(new InputStreamReader(bob.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(bob.getOutputStream(), true);
            out.println("{\"op\":\"connect\",\"token\":\"bob\"}");
            in.readLine();
            out.println("{\"op\":\"join\",\"id\":1,\"room\":\"C101\"}");
            in.readLine();
            // The message body is the encoded text message in Base64 without line breaks, so it
            // fits inside the one-line JSON request.
            String text = Base64.encodeToString(TextMessage.obtain("hello room").encode(), Base64.NO_WRAP);
            out.println("{\"op\":\"send\",\"id\":2,\"room\":\"C101\",\"objectName\":\"RC:TxtMsg\",\"content\":\"" + text + "\"}");
            waitFor(() -> LiveRoomTest.chat(root) != null && LiveRoomTest.chat(root).contains("：hello room")); // a message without a user
        }
    }

    private DetailsIntroductionFragment openIntroduction(int liveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLLiveDetailsActivity.class).putExtra("courseId", liveId);
        BLLiveDetailsActivity details = Robolectric.buildActivity(BLLiveDetailsActivity.class, intent).setup().get();
        // The fragment is not there right after setup, so the first fragment is taken only once
        // the list is non-empty. It is handed back only after its name field has been filled from
        // the server.
        waitFor(() -> !details.getSupportFragmentManager().getFragments().isEmpty());
        DetailsIntroductionFragment intro = (DetailsIntroductionFragment) details.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> intro.name != null && intro.name.getText().length() > 0);
        return intro;
    }
}
