/*
 * Drives a sign-in command end to end. CommandPresenter is wired to a sign view and a link view,
 * and the SDK's IM client joins chat room C101 through the relay whose address the "im.server"
 * property gives. A second raw socket, acting as the host, sends an encoded notification into that
 * room. The test then clicks the sign button and waits for the success toast. Everything here
 * depends on order: the live API URLs and user must be set before the presenter exists, and the
 * client must have joined before the host sends, or the command has no receiver.
 */
package com.zalterix.sdk.live.pull.presenter;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.selvono.TestServer;
import com.selvono.server.AppServer;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.LiveUrlOption;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.pull.LivePullHttpConfig;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.command.LiveCommandBean;
import com.zalterix.sdk.live.pull.business.command.ui.LiveCommandLinkView;
import com.zalterix.sdk.live.pull.business.command.ui.LiveCommandSignView;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.manager.LiveMessageHandler;

import io.rong.imlib.RongIMClient;
import io.rong.message.InformationNotificationMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

/** A sign-in command the host sends through the IM relay shows the sign card; signing reaches the live API. */
@RunWith(RobolectricTestRunner.class)
public class CommandPresenterTest {
    /**
     * Local HTTP server whose base URL becomes the live API root; it is stopped in tearDown.
     */
    private AppServer server;
    /**
     * Records listener callbacks in arrival order, so the final assertion checks both which
     * callbacks ran and their order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAtAddress();
        LiveUrlOption urls = new LiveUrlOption();
        // Every live API path resolves under "live/" on the local server, including the sign
        // request the click sends.
        urls.setLiveRootUrl(server.baseUrl() + "live/");
        LiveLibManager.init(RuntimeEnvironment.getApplication(), "android", true, urls);
        // Builds the pull module's HTTP settings from the LiveLibManager options, so it has to run
        // after init.
        LivePullHttpConfig.getInstance().initHttpConfig();
        LiveUser user = new LiveUser();
        user.setUserId("u7");
        user.setUserName("Ann");
        // The user id u7 is the same id the IM client connects with below.
        LiveInfoManager.getInstance().setLiveUser(user);
    }

    @After
    public void tearDown() {
        // Leaves the IM session first, then stops the server, so no client traffic is still aimed
        // at a closed server.
        LiveKit.logout();
        server.stop();
    }

    @Test
    public void signCommandFromTheRelayShowsTheCardAndSigningIsAccepted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveCommandSignView signView = new LiveCommandSignView(activity);
        LiveCommandLinkView linkView = new LiveCommandLinkView(activity);
        // Only playSound and showLinkMode record anything; a sign-type command must never produce
        // "link".
        CommandPresenter presenter = new CommandPresenter(activity, new CommandPresenter.CommandViewListener() {
            @Override public void playSound() { calls.add("sound"); }
            @Override public void makeViewUp(View view) { }
            @Override public void showLinkMode(LiveCommandBean bean) { calls.add("link"); }
        });
        presenter.setCommandViews(signView, linkView);
        // Registers the message handler before connecting, so messages that arrive right after the
        // join already have somewhere to go.
        LiveKit.addEventHandler(new LiveMessageHandler(null));
        LiveKit.connect("u7", new RongIMClient.ConnectCallback() {
            @Override public void onSuccess(String userId) {
                // The join runs only from the connect success callback, because joining a room
                // needs a connected client.
                LiveKit.joinChatRoom("C101", -1, new RongIMClient.OperationCallback() {
                    @Override public void onSuccess() { calls.add("joined"); }
                    @Override public void onError(RongIMClient.ErrorCode errorCode) { }
                });
            }
            @Override public void onError(RongIMClient.ErrorCode errorCode) { }
            @Override public void onTokenIncorrect() { }
        });
        // Blocks until the join succeeds; a message sent earlier could reach the room before this
        // client is a member.
        waitFor(() -> calls.contains("joined"));

        // The property holds "host:port", split into the host name and the port parsed below.
        String[] address = System.getProperty("im.server").split(":");
        // Try-with-resources keeps the host socket open until the sound callback shows the command
        // was delivered, then closes it.
        try (Socket host = new Socket(address[0], Integer.parseInt(address[1]))) {
            BufferedReader in = new BufferedReader(new InputStreamReader(host.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(host.getOutputStream(), true);
            out.println("{\"op\":\"connect\",\"token\":\"H1\"}");
            // Each readLine waits for the relay's reply, so the join is sent only after the
            // connect has been answered.
            in.readLine();
            out.println("{\"op\":\"join\",\"id\":1,\"room\":\"C101\"}");
            in.readLine();
            // The payload uses type 0, the sign-in type that LiveCommandConverterTest maps to the
            // sign button.
            InformationNotificationMessage command = InformationNotificationMessage.obtain(
                    "{\"notifyId\":\"N9\",\"type\":0,\"content\":\"Sign in, please\",\"link\":\"\"}");
            // The extra carries the command marker that sets this notification apart from an
            // ordinary notice.
            command.setExtra("{\"zhiboMessageType\":\"ZHIBO:COMMAND\"}");
            // The message is encoded to bytes and then to Base64 with NO_WRAP, so it has no line
            // breaks and fits on the single JSON line the relay reads.
            String content = Base64.encodeToString(command.encode(), Base64.NO_WRAP);
            out.println("{\"op\":\"send\",\"id\":2,\"room\":\"C101\",\"objectName\":\"RC:InfoNtf\",\"content\":\"" + content + "\"}");
            // playSound firing is the signal that the presenter has handled the command.
            waitFor(() -> calls.contains("sound"));
        }
        assertEquals("Sign in, please", ((TextView) signView.findViewById(R.id.tv_content)).getText().toString());
        // Exactly two entries, joined then sound, with no "link", which shows the command went to
        // the sign view.
        assertEquals("[joined, sound]", calls.toString());

        // Clicking the sign button sends the sign request to the live API under the user set in
        // setUp.
        signView.findViewById(R.id.tv_sign).performClick();
        String signed = activity.getString(R.string.live_pull_msg_signSuccess);
        // Waits on the toast text because the sign reply arrives asynchronously.
        waitFor(() -> signed.equals(ShadowToast.getTextOfLatestToast()));
        // The sign card closes once the sign succeeds.
        assertFalse(signView.isShowing());
        presenter.onDestroy();
    }
}
