/*
 * Checks the member row that MemberListPresenter fills in. Ann joins through the live API's queue,
 * and the test puts the join result into LiveRoomHolder and LiveSession, then enters chat. Bob
 * joins the same way, and his token connects a raw socket to room C101 on the relay.
 * fetchMemberInfo then reports the count and avatars to a LiveRoomView, which records every
 * update. The expected list fixes the exact order of count and avatar updates across the relay's
 * total and Ann's own join notice.
 */
package com.zalterix.sdk.live.pull.presenter;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import com.selvono.TestServer;
import com.selvono.server.AppServer;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.model.NoticeInfo;
import com.zalterix.sdk.live.lib.LiveLibManager;
import com.zalterix.sdk.live.lib.LiveUrlOption;
import com.zalterix.sdk.live.lib.business.bean.LiveRoom;
import com.zalterix.sdk.live.lib.business.bean.LiveUser;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.pull.LivePullHttpConfig;
import com.zalterix.sdk.live.pull.bean.LiveUserInfo;
import com.zalterix.sdk.live.pull.bean.jsonBean.LiveJoinInfo;
import com.zalterix.sdk.live.pull.http.HttpAPI;
import com.zalterix.sdk.live.pull.manager.LiveInfoManager;
import com.zalterix.sdk.live.pull.manager.LiveRoomHolder;
import com.zalterix.sdk.live.pull.session.LiveSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The room's member row: count and avatars of the chat room's members as the IM relay lists them. */
@RunWith(RobolectricTestRunner.class)
public class MemberListPresenterTest {
    private AppServer server;
    /**
     * Shared by the room listener and the member view, so "chat ready" is always the first entry
     * and the size checks below count from it.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAtAddress();
        LiveUrlOption urls = new LiveUrlOption();
        urls.setLiveRootUrl(server.baseUrl() + "live/");
        LiveLibManager.init(RuntimeEnvironment.getApplication(), "android", true, urls);
        LivePullHttpConfig.getInstance().initHttpConfig();
    }

    @After
    public void tearDown() {
        LiveKit.logout();
        server.stop();
    }

    @Test
    public void showsTheRelaysMembersAfterASecondViewerJoins() throws Exception {
        LiveRoom room = new LiveRoom();
        room.setRoomId("R101");
        room.setPlayPwd("p101");
        LiveInfoManager.getInstance().setLiveRoom(room);
        LiveInfoManager.getInstance().setLiveUser(user("u7", "Ann", "http://127.0.0.1/a7.png"));
        // Ann joins through the HTTP queue first; her join info supplies the room detail the chat
        // presenter needs.
        LiveJoinInfo ann = join(room, LiveInfoManager.getInstance().getLiveUser());
        // The join info and room detail are stored by hand, in place of a room-entry flow.
        LiveRoomHolder.INSTANCE.setLiveJoinInfo(ann);
        LiveRoomHolder.INSTANCE.setLiveRoomDetail(ann.getRoom());
        // Loads the session from what the holder now holds, so it has to come after the two
        // setters.
        LiveSession.INSTANCE.loadSession();
        RoomPresenter chat = new RoomPresenter(RuntimeEnvironment.getApplication(), new RoomPresenter.RoomViewListener() {
            @Override public void showOfflineView(String deviceInfo) { calls.add("offline"); }
            @Override public void onChatRoomInit() { calls.add("chat ready"); }
        });
        chat.enterLiveRoom();
        waitFor(() -> calls.contains("chat ready"));

        // Bob joins over HTTP only to get a relay token; he is never added through the SDK.
        LiveJoinInfo bob = join(room, user("bob", "Bob", "http://127.0.0.1/bob.png"));
        String[] address = System.getProperty("im.server").split(":");
        try (Socket socket = new Socket(address[0], Integer.parseInt(address[1]))) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            // The relay connect uses the token from Bob's join response rather than a fixed
            // string.
            out.println("{\"op\":\"connect\",\"token\":\"" + bob.getUser().getToken() + "\"}");
            in.readLine();
            out.println("{\"op\":\"join\",\"id\":1,\"room\":\"C101\"}");
            in.readLine();

            // A one-element array lets the anonymous view call back into the presenter, which is
            // created only after the view is passed to its constructor.
            MemberListPresenter[] members = new MemberListPresenter[1];
            // Ann's own member info, holding the avatar the relay already lists for her.
            LiveUserInfo me = new LiveUserInfo();
            me.setUserId("u7");
            me.setAvatar("http://127.0.0.1/a7.png");
            members[0] = new MemberListPresenter(new LiveRoomView() {
                @Override public void setAnchorView(String userName, String userAvatar) { }
                @Override public void updateMemberAvatar(List<String> avatarList) { calls.add("avatars " + avatarList); }
                @Override public void updateMemberCount(int memberCount) {
                    calls.add("count " + memberCount);
                    // Ann's own join notice comes back after the relay's total, which counts her already
                    if (calls.size() == 2) members[0].updateMember(me, true);
                }
                @Override public void setNoticeInfo(NoticeInfo noticeInfo) { }
                @Override public void setSilentStatus(boolean isSilent) { }
            });
            // Starts the fetch; every report after this lands in calls through the view.
            members[0].fetchMemberInfo();
            // Five entries: chat ready, two counts and two avatar lists.
            waitFor(() -> calls.size() == 5);
        }
        chat.onDestroy();
        // The count stays 2 after Ann's update because the relay's total already included her. The
        // avatar lists go from Ann alone to Bob then Ann.
        assertEquals("[chat ready, count 2, count 2, avatars [http://127.0.0.1/a7.png], avatars [http://127.0.0.1/bob.png, http://127.0.0.1/a7.png]]",
                calls.toString());
    }

    private static LiveUser user(String id, String name, String avatar) {
        LiveUser user = new LiveUser();
        user.setUserId(id);
        user.setUserName(name);
        user.setUserAvatar(avatar);
        return user;
    }

    /**
     * Blocks until the queued join answers, then returns the parsed LiveJoinInfo. The array
     * carries the result out of the callback.
     */
    private static LiveJoinInfo join(LiveRoom room, LiveUser user) throws InterruptedException {
        LiveJoinInfo[] joined = new LiveJoinInfo[1];
        HttpAPI.getInstance().joinLiveByQueue(room, user, new AsyncCallback() {
            @Override
            public void onSuccess(String responseString) {
                joined[0] = GSONUtil.getResponse(responseString, LiveJoinInfo.class);
            }
        });
        waitFor(() -> joined[0] != null);
        return joined[0];
    }
}
