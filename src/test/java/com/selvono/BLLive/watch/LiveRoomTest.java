package com.selvono.BLLive.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.server.AppServer;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.chat.ui.widget.GiftBoard;
import com.zalterix.sdk.live.chat.ui.widget.InputPanel;
import com.zalterix.sdk.live.lib.ui.LiveAvatarView;
import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.business.command.ui.LiveCommandSignView;
import com.zalterix.sdk.live.pull.ui.activity.LivePullActivity;
import com.zalterix.sdk.live.pull.ui.activity.LiveWaitingActivity;
import com.zalterix.sdk.live.pull.ui.widget.AnswerLayout;
import com.zalterix.sdk.live.pull.ui.widget.BaseBottomView;
import com.zalterix.sdk.live.pull.ui.widget.CollectItemView;
import com.zalterix.sdk.live.pull.ui.widget.CollectLayout;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The live room as viewers use it: live details → Enter → waiting page → room, for seed users
 * granted the live by the test; a second viewer runs in a second app process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(AppServer.SETTING, Address.HOST);
        server = AppServer.start();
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
            if (!room.get().isDestroyed()) room.pause().stop().destroy();
        }
        rooms.clear();
        LiveKit.logout();
    }

    @Test
    public void twoViewersSeeEachOtherAndChat() throws Exception {
        server.grantLive(1, 101);
        server.grantLive(2, 101);
        LivePullActivity room = enterRoom(1, 101).get();
        View root = room.getWindow().getDecorView();
        assertFalse(button(root, R.id.comment_view, R.id.land_comment_view).isSelected()); // a viewer may speak

        Process second = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Drobolectric.usePreinstrumentedJars=false", "-D" + AppServer.SETTING + "=" + System.getProperty(AppServer.SETTING),
                "-Dim.server=" + System.getProperty("im.server"), "-cp", System.getProperty("java.class.path"),
                "org.junit.runner.JUnitCore", SecondViewer.class.getName())
                .redirectErrorStream(true).redirectOutput(new File("target/live-second-viewer.log")).start();
        waitFor(300, () -> chat(root).contains("：Hi, I am viewer 2") || !second.isAlive());
        assertTrue(texts(root).contains("2 viewers"));
        assertEquals(2, avatars(root));
        say(root, "Hello from viewer 1");
        waitFor(300, () -> !second.isAlive());
        save(root, "target/live-room-viewer1.png");
        assertEquals("second viewer, see target/live-second-viewer.log", 0, second.exitValue());
    }

    @Test
    public void aViewerReadsTheNoticeAsksSendsAGiftAnswersTheHostAndLeaves() throws Exception {
        server.grantLive(1, 101);
        ActivityController<LivePullActivity> controller = enterRoom(1, 101);
        View root = controller.get().getWindow().getDecorView();
        waitFor(10, () -> texts(root).stream().anyMatch(t -> t.contains("Homework: exercises 3.1 to 3.5")));

        button(root, R.id.comment_view, R.id.land_comment_view).performClick();
        InputPanel panel = find(root, InputPanel.class);
        ((EditText) panel.getChildAt(0)).setText("What is a basis?");
        panel.getChildAt(2).performClick(); // Ask
        waitFor(10, () -> received("questions").size() == 1);
        assertEquals("What is a basis?", received("questions").get(0).get("content"));

        button(root, R.id.gift_view, R.id.land_gift_view).performClick();
        waitFor(10, () -> find(root, GiftBoard.class) != null && find(root, RecyclerView.class) != null);
        GiftBoard board = find(root, GiftBoard.class);
        tap(find(board, RecyclerView.class).getChildAt(0)); // the free flower
        board.findViewById(com.zalterix.sdk.live.chat.R.id.send_view).performClick();
        waitFor(20, () -> received("gifts").size() == 1);
        assertEquals("G1", received("gifts").get(0).get("pid"));
        waitFor(10, () -> texts(root).stream().anyMatch(t -> t.contains("Flower")));
        save(root, "target/live-room-gift.png");

        hostSends("ZHIBO:COMMAND", "{\"notifyId\":\"N1\",\"type\":0,\"content\":\"Sign in, please\",\"link\":\"\"}");
        waitFor(10, () -> find(root, LiveCommandSignView.class) != null);
        save(root, "target/live-room-sign.png");
        find(root, LiveCommandSignView.class).findViewById(R.id.tv_sign).performClick();
        waitFor(10, () -> received("signs").size() == 1);

        hostSends("ZHIBO:SendScantron", "{\"notifyId\":\"Q1\",\"questionType\":\"1\",\"questionOption\":[\"A\",\"B\",\"C\"],\"countDown\":60}");
        waitFor(10, () -> find(root, AnswerLayout.class) != null && ((RecyclerView) find(root, AnswerLayout.class).findViewById(R.id.answer_content)).getChildCount() == 3);
        AnswerLayout sheet = find(root, AnswerLayout.class);
        ((RecyclerView) sheet.findViewById(R.id.answer_content)).getChildAt(1).findViewById(R.id.text_view).performClick();
        save(root, "target/live-room-quiz.png");
        sheet.findViewById(R.id.answer_submit).performClick();
        waitFor(10, () -> received("answers").size() == 1);
        assertEquals("[B]", String.valueOf(received("answers").get(0).get("answer")));

        hostSends("ZHIBO:CollectPlayerInfo", "{\"notifyId\":\"F1\",\"template\":{\"name\":1,\"remark\":1}}");
        waitFor(10, () -> find(root, CollectLayout.class) != null);
        CollectLayout form = find(root, CollectLayout.class);
        ((CollectItemView) form.findViewById(R.id.item_name)).getContentView().setText("Lin Xiao");
        ((CollectItemView) form.findViewById(R.id.item_remark)).getContentView().setText("Seat 12");
        save(root, "target/live-room-collect.png");
        form.findViewById(R.id.collect_submit_view).performClick();
        waitFor(10, () -> received("collects").size() == 1);
        assertEquals("{name=Lin Xiao, remark=Seat 12}", String.valueOf(received("collects").get(0).get("playerInfo")));

        button(root, R.id.close_view, R.id.land_close_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        waitFor(10, () -> received("leaves").size() == 1);
        assertEquals("S1-1", received("leaves").get(0).get("attendeeId"));
    }

    private static List<Map<String, Object>> received(String kind) {
        return server.live().received(kind);
    }

    /** A finger's tap on the view (down and up at its centre, through its parent). */
    private static void tap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Seed user 2 in a second app process: sees viewer 1 in the members, says hello, reads viewer 1's answer. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class SecondViewer {
        @Test
        public void joinsTheRoomAndChats() throws Exception {
            LivePullActivity room = enterRoom(2, 101).get();
            View root = room.getWindow().getDecorView();
            waitFor(60, () -> texts(root).contains("2 viewers") && avatars(root) == 2);
            say(root, "Hi, I am viewer 2");
            waitFor(120, () -> chat(root).contains("小林：Hello from viewer 1"));
            save(root, "target/live-room-viewer2.png");
            room.finish();
        }
    }

    /** Live details → Enter → the waiting page (its script's openLive) → the room, as the given seed user. */
    static ActivityController<LivePullActivity> enterRoom(int userId, int liveId) {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLLiveDetailsActivity.class).putExtra("courseId", liveId);
        BLLiveDetailsActivity details = Robolectric.buildActivity(BLLiveDetailsActivity.class, intent).setup().get();
        waitFor(10, () -> !details.getSupportFragmentManager().getFragments().isEmpty());
        DetailsIntroductionFragment intro = (DetailsIntroductionFragment) details.getSupportFragmentManager().getFragments().get(0);
        waitFor(10, () -> intro.getInto.getVisibility() == View.VISIBLE);
        intro.getInto.performClick();
        LiveWaitingActivity page = Robolectric.buildActivity(LiveWaitingActivity.class, nextStarted(details, LiveWaitingActivity.class)).setup().get();
        page.new WebViewJSInterface().openLive();
        Intent live = nextStarted(page, LivePullActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the host knows the sign-in sound (R.raw.signin)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityController<LivePullActivity> room = Robolectric.buildActivity(LivePullActivity.class, live).setup();
        View root = room.get().getWindow().getDecorView();
        rooms.add(room);
        waitFor(20, () -> chat(root) != null && avatars(root) > 0);
        return room;
    }

    /** Taps the comment button, types into the input panel and taps Send. */
    static void say(View root, String text) {
        button(root, R.id.comment_view, R.id.land_comment_view).performClick();
        InputPanel panel = find(root, InputPanel.class);
        ((EditText) panel.getChildAt(0)).setText(text);
        panel.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host's IM command, sent through the relay as the host's console would. */
    static void hostSends(String type, String payload) throws Exception {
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
            command.setExtra("{\"zhiboMessageType\":\"" + type + "\"}");
            String content = Base64.encodeToString(command.encode(), Base64.NO_WRAP);
            out.println("{\"op\":\"send\",\"id\":2,\"room\":\"" + chatroomId + "\",\"objectName\":\"RC:InfoNtf\",\"content\":\"" + content + "\"}");
            in.readLine();
        }
    }

    static Intent nextStarted(Activity from, Class<?> type) {
        Intent[] next = new Intent[1];
        waitFor(10, () -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A button of the room's shown bottom bar (portrait or landscape). */
    static View button(View root, int portraitId, int landscapeId) {
        View bar = find(root, BaseBottomView.class);
        return bar.findViewById(bar.findViewById(portraitId) != null ? portraitId : landscapeId);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The shown member avatars. */
    static int avatars(View root) {
        LiveAvatarView row = find(root, LiveAvatarView.class);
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
            if (item instanceof Message && ((Message) item).getContent() instanceof TextMessage) {
                TextMessage text = (TextMessage) ((Message) item).getContent();
                out.add((text.getUserInfo() == null ? "" : text.getUserInfo().getName()) + "：" + text.getContent());
            }
        }
        return out;
    }

    static void save(View root, String path) throws Exception {
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void waitFor(int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
