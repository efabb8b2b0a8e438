/*
 * Exercises the live room end to end in Robolectric. A viewer opens a live's details and taps
 * Enter, passes the waiting page by calling its script interface directly, and lands in the room
 * activity. Each room's controller is recorded so tearDown can destroy it and log LiveKit out. A
 * server started once per class answers the app and records what the room sends, which tests read
 * through received. A relay at the im.server address lets hostSends act as the host and lets a
 * child JVM run SecondViewer as another user. The static helpers find shown views, check buttons
 * and text sizes, and synthesize touches and pinches.
 */
package com.selvono.BLLive.watch;

import static com.selvono.Waits.launch;
import static com.selvono.Waits.nextStarted;
import static com.selvono.Waits.open;
import static com.selvono.Waits.tap;
import static com.selvono.Waits.texts;
import static com.selvono.Waits.touch;
import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.TestServer;
import com.selvono.kaoyanzhijia.MyLiveActivity;
import com.selvono.kaoyanzhijia.NewMainActivity;
import com.selvono.server.AccountApi;
import com.selvono.server.AppServer;
import com.selvono.utils.SharedPreferencesUtils;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.ui.widget.ChatListView;
import com.zalterix.sdk.live.chat.ui.widget.GiftBoard;
import com.zalterix.sdk.live.chat.ui.widget.InputPanel;
import com.zalterix.sdk.live.chat.ui.widget.LiveNoticeView;
import com.zalterix.sdk.live.lib.business.bean.UserProfile;
import com.zalterix.sdk.live.lib.business.http.LibHttpAPi;
import com.zalterix.sdk.live.lib.business.ui.activity.LiveProfileActivity;
import com.zalterix.sdk.live.lib.http.AsyncCallback;
import com.zalterix.sdk.live.lib.ui.LiveAvatarView;
import com.zalterix.sdk.live.lib.ui.LiveInfoView;
import com.zalterix.sdk.live.lib.utils.GSONUtil;
import com.zalterix.sdk.live.pull.LivePullIntentDataOptions;
import com.zalterix.sdk.live.pull.LivePullManager;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.business.command.ui.LiveCommandSignView;
import com.zalterix.sdk.live.pull.ui.activity.LivePullActivity;
import com.zalterix.sdk.live.pull.ui.activity.LiveWaitingActivity;
import com.zalterix.sdk.live.pull.ui.activity.LoginActivity;
import com.zalterix.sdk.live.pull.ui.activity.UserAgreementActivity;
import com.zalterix.sdk.live.pull.ui.adapter.MenuItem;
import com.zalterix.sdk.live.pull.ui.widget.AnswerLayout;
import com.zalterix.sdk.live.pull.ui.widget.BaseBottomView;
import com.zalterix.sdk.live.pull.ui.widget.CollectItemView;
import com.zalterix.sdk.live.pull.ui.widget.CollectLayout;
import com.zalterix.sdk.photoviewer.PhotoSelectActivity;
import com.zalterix.sdk.photoviewer.camera.JCameraActivity;
import com.zalterix.sdk.ucrop.UCropActivity;

import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The live room as viewers use it: live details → Enter → waiting page → room, for seed users
 * holding the free lives; a second viewer runs in a second app process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class LiveRoomTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.startAtAddress();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The rooms a test opened, destroyed after it as the host would. */
    private static final List<ActivityController<LivePullActivity>> rooms = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<LivePullActivity> room : rooms) {
            // Rooms the test already destroyed itself, like the one closed in the notice test, are
            // skipped.
            if (!room.get().isDestroyed()) room.pause().stop().destroy();
        }
        // Clearing the static list keeps the next test from tearing these rooms down again.
        rooms.clear();
        LiveKit.logout();
    }

    @Test
    public void twoViewersSeeEachOtherAndChat() throws Exception {
        LivePullActivity room = enterRoom(1, 101).get(); // a free live: held without a grant
        View root = room.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("1 viewer")); // his own join counts once
        waitFor(() -> texts(root).contains("王老师")); // the host
        assertFalse(button(root, R.id.comment_view, R.id.land_comment_view).isSelected()); // a viewer may speak

        // The second viewer is a fresh JVM on the same classpath running JUnitCore on
        // SecondViewer. It gets the server setting and relay address as system properties, so it
        // reaches the same server and room. Its output goes to target/live-second-viewer.log.
        Process second = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Drobolectric.usePreinstrumentedJars=false", "-D" + AppServer.SETTING + "=" + System.getProperty(AppServer.SETTING),
                "-Dim.server=" + System.getProperty("im.server"), "-cp", System.getProperty("java.class.path"),
                "org.junit.runner.JUnitCore", SecondViewer.class.getName())
                .redirectErrorStream(true).redirectOutput(new File("target/live-second-viewer.log")).start();
        // seed user 2 has no showname: he is named by his phone, as the app's my tab shows him
        waitFor(300, () -> chat(root).contains("13800000002：Hi, I am viewer 2") || !second.isAlive());
        // The wait also ends when the child process dies, so a crashed second viewer is reported
        // here with a pointer to its log instead of after the full timeout.
        assertTrue("second viewer, see target/live-second-viewer.log", chat(root).contains("13800000002：Hi, I am viewer 2"));
        // Once viewer 2 has joined, both the count text and the avatar row must reach two.
        waitFor(40, () -> texts(root).contains("2 viewers") && avatars(root) == 2);
        // Viewer 2 waits for this line before it finishes, so the child's exit code 0 confirms
        // that the message crossed the relay in this direction too.
        say(root, "Hello from viewer 1");
        assertTrue(second.waitFor(300, TimeUnit.SECONDS));
        assertEquals("second viewer, see target/live-second-viewer.log", 0, second.exitValue());
    }

    @Test
    public void aViewerReadsTheNoticeAsksSendsAGiftAnswersTheHostAndLeaves() throws Exception {
        ActivityController<LivePullActivity> controller = enterRoom(1, 101);
        View root = controller.get().getWindow().getDecorView();
        // the log SDK gets the room's actions with the viewer's identity, stamped with today's time
        waitFor(() -> AccountApi.logs().stream().anyMatch(e -> e.startsWith("type=2 ") && e.contains("进入直播等待页面")));
        waitFor(() -> AccountApi.logs().stream().anyMatch(e -> e.startsWith("type=1 ") && e.contains("直播-加入直播")));
        // Reducing to the final match takes the last join entry. It must carry user id 1 and a log
        // time that starts with today's date in yyyy-MM-dd form.
        String join = AccountApi.logs().stream().filter(e -> e.contains("直播-加入直播")).reduce((a, b) -> b).get();
        assertTrue(join, join.contains("\"userid\":\"1\"") && join.contains("\"logtime\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        waitFor(() -> texts(root).stream().anyMatch(t -> t.contains("Homework: exercises 3.1 to 3.5")));
        assertTrue(sizedAsText(find(root, LiveNoticeView.class).findViewById(com.zalterix.sdk.live.chat.R.id.tv_notice_text))); // "Notice:"

        // The comment button opens the input panel. Its child 0 is the text field and child 2
        // asks, while say sends with child 1.
        button(root, R.id.comment_view, R.id.land_comment_view).performClick();
        InputPanel panel = find(root, InputPanel.class);
        ((EditText) panel.getChildAt(0)).setText("What is a basis?");
        panel.getChildAt(2).performClick(); // Ask
        // received reads what the server recorded under a kind, so exactly one question with this
        // text shows that the ask reached the server.
        waitFor(() -> received("questions").size() == 1);
        assertEquals("What is a basis?", received("questions").get(0).get("content"));

        for (int i = 1; i <= 12; i++) say(root, "Message " + i); // more rows than the list shows
        button(root, R.id.gift_view, R.id.land_gift_view).performClick();
        waitFor(() -> find(root, GiftBoard.class) != null && find(root, RecyclerView.class) != null);
        GiftBoard board = find(root, GiftBoard.class);
        Button send = board.findViewById(com.zalterix.sdk.live.chat.R.id.send_view);
        assertEquals("Send", send.getText().toString());
        assertTrue(((View) send.getParent().getParent()).getBackground() != null); // the board hides the chat rows behind it
        touch(find(board, RecyclerView.class).getChildAt(0)); // the free flower
        send.performClick();
        waitFor(20, () -> received("gifts").size() == 1);
        assertEquals("G1", received("gifts").get(0).get("pid"));
        waitFor(() -> texts(root).stream().anyMatch(t -> t.contains("Flower")));
        // the chat list reaches from the notice down to the bar and follows its newest row, the flower
        ListView list = find(root, ChatListView.class);
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
        assertEquals(root.findViewById(R.id.view_live_landscape_notice).getBottom(), list.getTop());
        assertEquals(root.findViewById(R.id.bottom_bar_landscape).getTop(), list.getBottom());
        button(root, R.id.gift_view, R.id.land_gift_view).performClick();
        waitFor(() -> find(board, RecyclerView.class) != null);
        touch(find(board, RecyclerView.class).getChildAt(1)); // the trophy costs 10 points; the viewer has none
        send.performClick();
        assertEquals(board.getContext().getString(com.zalterix.sdk.live.chat.R.string.gift_board_points_lack_tip_live_chat_yxtsdk),
                ShadowToast.getTextOfLatestToast());
        // The count stays at 1 because the refused gift never reached the server.
        assertEquals(1, received("gifts").size());

        // Host commands are info notifications whose extra names the command type. The sign-in
        // command must bring up the sign view, and its button must record one sign on the server.
        hostSends("ZHIBO:COMMAND", "{\"notifyId\":\"N1\",\"type\":0,\"content\":\"Sign in, please\",\"link\":\"\"}");
        waitFor(() -> find(root, LiveCommandSignView.class) != null);
        find(root, LiveCommandSignView.class).findViewById(R.id.tv_sign).performClick();
        waitFor(() -> received("signs").size() == 1);

        hostSends("ZHIBO:SendScantron", "{\"notifyId\":\"Q1\",\"questionType\":\"1\",\"questionOption\":[\"A\",\"B\",\"C\"],\"countDown\":60}");
        // The answer sheet needs one row per option, 3 for A, B and C. Picking row 1 and
        // submitting must send the answer list [B].
        waitFor(() -> find(root, AnswerLayout.class) != null && ((RecyclerView) find(root, AnswerLayout.class).findViewById(R.id.answer_content)).getChildCount() == 3);
        AnswerLayout sheet = find(root, AnswerLayout.class);
        ((RecyclerView) sheet.findViewById(R.id.answer_content)).getChildAt(1).findViewById(R.id.text_view).performClick();
        sheet.findViewById(R.id.answer_submit).performClick();
        waitFor(() -> received("answers").size() == 1);
        assertEquals("[B]", String.valueOf(received("answers").get(0).get("answer")));

        // The template asks for name and remark, and both filled fields must reach the server as a
        // playerInfo map holding exactly those two entries.
        hostSends("ZHIBO:CollectPlayerInfo", "{\"notifyId\":\"F1\",\"template\":{\"name\":1,\"remark\":1}}");
        waitFor(() -> find(root, CollectLayout.class) != null);
        CollectLayout form = find(root, CollectLayout.class);
        ((CollectItemView) form.findViewById(R.id.item_name)).getContentView().setText("Lin Xiao");
        ((CollectItemView) form.findViewById(R.id.item_remark)).getContentView().setText("Seat 12");
        form.findViewById(R.id.collect_submit_view).performClick();
        waitFor(() -> received("collects").size() == 1);
        assertEquals("{name=Lin Xiao, remark=Seat 12}", String.valueOf(received("collects").get(0).get("playerInfo")));

        // the bars hide 5 s after entering; a tap on the video brings them back
        LivePullActivity room = controller.get();
        View fullScreen = room.findViewById(R.id.img_landscape_change_screen);
        // The full-screen button going unshown marks the bars as hidden. A touch on the player
        // frame must show it and the top title again.
        waitFor(() -> !fullScreen.isShown());
        touch(room.findViewById(R.id.player_frame));
        assertTrue(fullScreen.isShown() && room.findViewById(R.id.tv_landscape_top_live_name).isShown());
        // The title must be at least 12sp at the system density, and the close button must be
        // finger-sized.
        assertTrue(readable(room.findViewById(R.id.tv_landscape_top_live_name)));
        tappable(room.findViewById(R.id.img_landscape_close));
        // full screen and back: the room turns itself, keeping its chat, and stays in; two fingers
        // zoom the video in full screen only, and leaving it puts the video back
        View video = ((ViewGroup) room.findViewById(R.id.player_frame)).getChildAt(0);
        // Each turn taps full screen, changes the orientation qualifier and asserts that the
        // controller keeps the same activity instance, so the room handles the turn without being
        // recreated. The pinch must scale the video above 1.25 in landscape and leave it at
        // exactly 1 in portrait.
        for (String turn : new String[] {"+land", "+port"}) {
            tap(fullScreen);
            RuntimeEnvironment.setQualifiers(turn);
            assertSame(room, controller.configurationChange().get());
            pinch(room.findViewById(R.id.player_frame));
            assertTrue(turn, turn.equals("+land") ? video.getScaleX() > 1.25f : video.getScaleX() == 1f);
            if (turn.equals("+land")) assertEquals(root.getHeight(), room.findViewById(R.id.player_frame).getHeight()); // no bar above the video
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Back in portrait, the chat still holds the flower row and no leave has been sent, so the
        // turns did not leave the room.
        assertTrue(texts(root).stream().anyMatch(t -> t.contains("Flower")) && received("leaves").isEmpty());
        // Integer arithmetic: a 1080-wide root gives 1080 * 9 / 16 = 607 for the player's height.
        assertEquals(root.getWidth() * 9 / 16, room.findViewById(R.id.player_root).getHeight()); // 16:9 again

        // the host switches his stream and ends the live: the ended video has its close box
        hostSends("ZHIBO:ChangeResult", "{\"sessionId\":\"S1\",\"landscape\":\"1\",\"hostId\":\"H1\"}");
        hostSends("ZHIBO:LiveRoomStatus", "{\"status\":3,\"hostId\":\"H1\",\"sessionId\":\"S1\",\"landscape\":1}");
        // The status close box shows once the host's status message has been handled, and it must
        // be finger-sized.
        waitFor(() -> room.findViewById(R.id.img_landscape_status_close).isShown());
        tappable(room.findViewById(R.id.img_landscape_status_close));
        // Closing goes through the bar's close button and the dialog's positive button. The
        // activity must be finishing, and only after the controller destroys it is one leave
        // recorded, with attendee id S1-1.
        button(root, R.id.close_view, R.id.land_close_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        waitFor(() -> received("leaves").size() == 1);
        assertEquals("S1-1", received("leaves").get(0).get("attendeeId"));
        // the app's own screens draw at the system's density again, as 我的直播
        NewMainActivity main = launch(1).get();
        tap(main.findViewById(com.selvono.kaoyanzhijia.R.id.drawer_icon));
        tap(main.findViewById(com.selvono.kaoyanzhijia.R.id.my_live_layout));
        assertEquals(Resources.getSystem().getDisplayMetrics().density, open(main, MyLiveActivity.class).getResources().getDisplayMetrics().density, 0);
    }

    @Test
    public void theProfileShowsTheViewerAndStoresANewAvatar() throws Exception {
        LivePullActivity room = enterRoom(1, 104).get(); // a portrait room: count, chat and bar over the player
        View root = room.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("1 viewer"));
        // In this portrait room both the info view and the chat list must have some part on the
        // screen.
        assertTrue(find(root, LiveInfoView.class).getGlobalVisibleRect(new Rect()) && find(root, ChatListView.class).getGlobalVisibleRect(new Rect()));
        button(root, R.id.setting_view, R.id.land_setting_view).performClick();
        // The settings button opens a popup window, and every item of type 3 in its menu list is
        // clicked, which must open the profile.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_text_item_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getType() == 3) menu.performItemClick(null, i, i); // personal settings
        }
        LiveProfileActivity profile = open(room, LiveProfileActivity.class);
        View page = profile.getWindow().getDecorView();
        // The profile is filled from the server and must show the seed user's name.
        waitFor(() -> texts(page).contains("小林"));

        // the camera: a photo taken, then the app's own crop
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission and mounted external storage are set before the avatar is clicked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        profile.findViewById(com.zalterix.sdk.live.lib.R.id.avatar_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // take a photo
        PhotoSelectActivity select = open(profile, PhotoSelectActivity.class);
        // The picker must start the camera activity. The test answers it with request code 101 and
        // the path of a 120×90 JPEG it wrote to the cache directory, and the picker must then
        // start the crop.
        Intent camera = nextStarted(select);
        assertEquals(JCameraActivity.class.getName(), camera.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 111, 217));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(select).receiveResult(camera, 101, new Intent().putExtra("path", photo.getPath()));
        Intent crop = nextStarted(select);
        // The crop activity is actually run through setup, and its own result code and intent are
        // handed back to the picker.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(select).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        String[] avatar = new String[1];
        // Each poll asks the user-info endpoint again and idles the looper so the callback runs.
        // Polling ends once the avatar URL lies under the server's user files path. That URL is
        // then fetched and must decode to an image with a width above 0.
        waitFor(20, () -> {
            LibHttpAPi.getInstance().getUserInfo(new AsyncCallback() {
                @Override
                public void onSuccess(String body) {
                    avatar[0] = GSONUtil.getResponse(body, UserProfile.class).getAvatarUrl();
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            return avatar[0] != null && avatar[0].contains("/live/files/ljLive/user/");
        });
        HttpURLConnection stored = (HttpURLConnection) new URL(avatar[0]).openConnection();
        assertEquals(200, stored.getResponseCode());
        assertTrue(BitmapFactory.decodeStream(stored.getInputStream()).getWidth() > 0);
        tap(tappable(profile.navView.getLeft1Imgback())); // the bar's back
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aWrongRoomPasswordOpensTheRoomLoginScreen() throws Exception {
        // A bare host activity starts room R102 directly through LivePullManager with an old
        // password. After the waiting page, the room must open its login screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LivePullIntentDataOptions options = new LivePullIntentDataOptions();
        options.setLiveRoomCode("R102");
        options.setLivePlayPwd("old-password");
        options.setUserId("1");
        options.setUserName("小林");
        LivePullManager.intentToLjLive(host, options);
        LivePullActivity room = throughTheWaitingPage(host).get();
        LoginActivity login = open(room, LoginActivity.class);
        View screen = login.getWindow().getDecorView();
        assertEquals("Room password", ((TextView) login.findViewById(R.id.edt_login_room_pwd)).getHint().toString());
        assertTrue(readable(login.findViewById(R.id.edt_login_room_pwd)) && readable(login.findViewById(R.id.btn_login_enter)));
        // The login screen must greet the user by the name set in the options and offer the enter
        // button and the agreement link.
        assertTrue(texts(screen).containsAll(Arrays.asList("Welcome 小林 to the live room", "Enter the room", "User agreement")));
        assertTrue(sizedAsText(login.findViewById(R.id.tv_welcome_tip)));
        tap(login.findViewById(R.id.tv_user_agreement));
        UserAgreementActivity agreement = open(login, UserAgreementActivity.class);
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("User agreement"));
        tap(tappable(agreement.navView.getLeft1Imgback()));
        assertTrue(agreement.isFinishing());

        ((TextView) login.findViewById(R.id.edt_login_room_pwd)).setText("p102");
        // With p102 the enter button must start the waiting page again.
        login.findViewById(R.id.btn_login_enter).performClick();
        assertEquals(LiveWaitingActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    private static List<Map<String, Object>> received(String kind) {
        // Returns the field maps the server recorded under a kind, such as questions, gifts,
        // signs, answers, collects or leaves.
        return server.live().received(kind);
    }

    /** Seed user 2 in a second app process: sees viewer 1 in the members, says hello, reads viewer 1's answer. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public static class SecondViewer {
        @Test
        public void joinsTheRoomAndChats() throws Exception {
            // This runs in the child JVM with its own Robolectric app and joins live 101 as seed
            // user 2.
            LivePullActivity room = enterRoom(2, 101).get();
            View root = room.getWindow().getDecorView();
            waitFor(() -> texts(root).contains("2 viewers")); // his own join counts once
            waitFor(() -> avatars(root) == 2);
            say(root, "Hi, I am viewer 2");
            // It waits up to 120 for viewer 1's reply, then finishes the room. JUnitCore's exit
            // code tells the parent whether this passed.
            waitFor(120, () -> chat(root).contains("小林：Hello from viewer 1"));
            room.finish();
        }
    }

    /** Live details → Enter → the waiting page (its script's openLive) → the room, as the given seed user. */
    static ActivityController<LivePullActivity> enterRoom(int userId, int liveId) {
        // The user id is written before the details activity is built, so the details screen and
        // the room act for this seed user.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLLiveDetailsActivity.class).putExtra("courseId", liveId);
        BLLiveDetailsActivity details = Robolectric.buildActivity(BLLiveDetailsActivity.class, intent).setup().get();
        waitFor(() -> !details.getSupportFragmentManager().getFragments().isEmpty());
        DetailsIntroductionFragment intro = (DetailsIntroductionFragment) details.getSupportFragmentManager().getFragments().get(0);
        // Enter is clicked only once it is visible, which happens only after the details have
        // loaded.
        waitFor(() -> intro.getInto.getVisibility() == View.VISIBLE);
        intro.getInto.performClick();
        ActivityController<LivePullActivity> room = throughTheWaitingPage(details);
        View root = room.get().getWindow().getDecorView();
        // The room is returned only when the chat list has an adapter and at least one avatar is
        // shown, so callers start from a joined room.
        waitFor(20, () -> chat(root) != null && avatars(root) > 0);
        return room;
    }

    /** The waiting page the app opened (its script's openLive), then the room it opens. */
    static ActivityController<LivePullActivity> throughTheWaitingPage(Activity from) {
        LiveWaitingActivity page = open(from, LiveWaitingActivity.class);
        // The back button must be finger-sized. openLive is called on a new script interface as
        // the page's script would call it, and the intent it starts is used to build the room.
        tappable(page.findViewById(R.id.img_web_view_waiting_back));
        page.new WebViewJSInterface().openLive();
        Intent live = nextStarted(page);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the host knows the sign-in sound (R.raw.signin)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Recording the controller in rooms lets tearDown destroy rooms the test left open.
        ActivityController<LivePullActivity> room = Robolectric.buildActivity(LivePullActivity.class, live).setup();
        rooms.add(room);
        return room;
    }

    /** Taps the comment button, types into the input panel and taps Send. */
    static void say(View root, String text) {
        button(root, R.id.comment_view, R.id.land_comment_view).performClick();
        InputPanel panel = find(root, InputPanel.class);
        ((EditText) panel.getChildAt(0)).setText(text);
        // Child 1 of the panel sends. Idling the looper runs the send's posted work before the
        // caller reads the chat.
        panel.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's IM command, sent through the relay as the host's console would. */
    static void hostSends(String type, String payload) throws Exception {
        // Every command goes to room C101 under the host token H1HOST. One reply line is read
        // after connect, after join and after send, so the socket stays open until the relay has
        // answered the send.
        String chatroomId = "C101";
        String[] address = System.getProperty("im.server").split(":");
        try (Socket host = new Socket(address[0], Integer.parseInt(address[1]))) {
            BufferedReader in = new BufferedReader(new InputStreamReader(host.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(host.getOutputStream(), true);
            out.println("{\"op\":\"connect\",\"token\":\"H1HOST\"}");
            in.readLine();
            out.println("{\"op\":\"join\",\"id\":1,\"room\":\"" + chatroomId + "\"}");
            in.readLine();
            InformationNotificationMessage command = InformationNotificationMessage.obtain(payload);
            // The extra's zhiboMessageType field carries the caller's type, for example
            // ZHIBO:COMMAND for the sign-in prompt.
            command.setExtra("{\"zhiboMessageType\":\"" + type + "\"}");
            String content = Base64.encodeToString(command.encode(), Base64.NO_WRAP);
            out.println("{\"op\":\"send\",\"id\":2,\"room\":\"" + chatroomId + "\",\"objectName\":\"RC:InfoNtf\",\"content\":\"" + content + "\"}");
            in.readLine();
        }
    }

    /** A button of the room's shown bottom bar (portrait or landscape), whole on the screen at a finger's size. */
    static View button(View root, int portraitId, int landscapeId) {
        View bar = find(root, BaseBottomView.class);
        // The shown bar is either the portrait or the landscape one. The portrait id is used when
        // that bar holds it, otherwise the landscape id.
        return tappable(bar.findViewById(bar.findViewById(portraitId) != null ? portraitId : landscapeId));
    }

    /** The button, checked whole on the screen at a finger's size. */
    static View tappable(View button) {
        Rect shown = new Rect();
        assertTrue(button.isShown() && button.getGlobalVisibleRect(shown));
        float finger = button.getResources().getDisplayMetrics().ydpi / 4; // a quarter inch; the room scales its density
        // Example: at a ydpi of 480 a finger is 120 px, so a 96 px high button fails; the message
        // prints the visible rect.
        assertTrue(shown.toString(), shown.width() >= finger && shown.height() >= finger);
        return button;
    }

    /** Two fingers spread apart on the view's middle, through its parent as a screen delivers them. */
    static void pinch(View view) {
        // The centre is in parent coordinates because the events go to the parent. The spreads put
        // the fingers 0.6, 0.64, 0.68 and 0.9 of the width apart, so the span grows 1.5 times
        // overall.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        float[] apart = {0.3f, 0.32f, 0.34f, 0.45f}; // of the view's width, each side of the middle
        // Shifting 1 by the pointer index shift puts index 1 into the POINTER_DOWN and POINTER_UP
        // actions, which marks the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        List<MotionEvent> events = new ArrayList<>();
        events.add(fingers(MotionEvent.ACTION_DOWN, x, y, apart[0] * view.getWidth(), 1));
        events.add(fingers(MotionEvent.ACTION_POINTER_DOWN | second, x, y, apart[0] * view.getWidth(), 2));
        for (float a : apart) events.add(fingers(MotionEvent.ACTION_MOVE, x, y, a * view.getWidth(), 2));
        events.add(fingers(MotionEvent.ACTION_POINTER_UP | second, x, y, apart[3] * view.getWidth(), 2));
        events.add(fingers(MotionEvent.ACTION_UP, x, y, apart[3] * view.getWidth(), 1));
        for (MotionEvent event : events) ((ViewGroup) view.getParent()).dispatchTouchEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent fingers(int action, float x, float y, float dx, int count) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits dx left of the centre and finger 1 sits dx right, on the same y. With
            // a count of 1 only the left finger is reported.
            at[i].x = i == 0 ? x - dx : x + dx;
            at[i].y = y;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Text at least a phone's small print (12sp at the system's density), whatever density the screen scales to. */
    static boolean readable(View text) {
        // Example: at a system scaled density of 3, the text size must be at least 36 px.
        return ((TextView) text).getTextSize() >= 12 * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /** Text whose sized spans read at the size of its plain text (within a quarter). */
    static boolean sizedAsText(View view) {
        TextView text = (TextView) view;
        AbsoluteSizeSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), AbsoluteSizeSpan.class);
        // Example: with a 40 px text size every span must lie between 30 and 50 px exclusive. Text
        // without any size span fails.
        return spans.length > 0 && Arrays.stream(spans).allMatch(span -> Math.abs(span.getSize() - text.getTextSize()) < text.getTextSize() / 4);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search in child order returns the first shown view of the type. A hidden
        // match is skipped but its children are still searched, and null comes back when nothing
        // matches.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown member avatars. */
    static int avatars(View root) {
        LiveAvatarView row = find(root, LiveAvatarView.class);
        // Counts the avatar container's children in the first shown LiveAvatarView, or returns 0
        // before that row is shown.
        return row == null ? 0 : ((ViewGroup) row.findViewById(com.zalterix.sdk.live.lib.R.id.ll_avatar_view)).getChildCount();
    }

    /** The room's chat lines as "name：text", or null before the chat list is there. */
    static List<String> chat(View root) {
        ListView list = find(root, com.zalterix.sdk.live.chat.ui.widget.ChatListView.class);
        if (list == null || list.getAdapter() == null) return null;
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Only text messages are listed, so other rows are left out. A message without user
            // info gets an empty name, which gives lines like "：hello room".
            if (item instanceof Message && ((Message) item).getContent() instanceof TextMessage) {
                TextMessage text = (TextMessage) ((Message) item).getContent();
                out.add((text.getUserInfo() == null ? "" : text.getUserInfo().getName()) + "：" + text.getContent());
            }
        }
        return out;
    }
}
