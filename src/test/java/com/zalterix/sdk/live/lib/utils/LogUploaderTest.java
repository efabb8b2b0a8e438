package com.zalterix.sdk.live.lib.utils;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.BLLive.watch.BLLiveDetailsActivity;
import com.selvono.BLLive.watch.DetailsIntroductionFragment;
import com.selvono.kaoyanzhijia.R;
import com.selvono.server.AccountApi;
import com.selvono.server.AppServer;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;
import com.zalterix.sdk.live.chat.LiveKit;
import com.zalterix.sdk.live.pull.ui.activity.LivePullActivity;
import com.zalterix.sdk.live.pull.ui.activity.LiveWaitingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The log SDK the app starts: a live room's actions reach the server with the viewer's identity. */
@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(AppServer.SETTING, Address.HOST); // the app reads it when it starts
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LiveKit.logout();
        server.stop();
    }

    @Test
    public void enteringALiveRoomSendsItsLogLinesWithTheViewer() {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 1);
        server.grantLive(1, 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BLLiveDetailsActivity.class).putExtra("courseId", 101);
        BLLiveDetailsActivity details = Robolectric.buildActivity(BLLiveDetailsActivity.class, intent).setup().get();
        waitFor(() -> !details.getSupportFragmentManager().getFragments().isEmpty());
        DetailsIntroductionFragment intro = (DetailsIntroductionFragment) details.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> intro.getView() != null && intro.getView().findViewById(R.id.get_into).getVisibility() == View.VISIBLE);
        intro.getView().findViewById(R.id.get_into).performClick(); // Enter
        LiveWaitingActivity page = Robolectric.buildActivity(LiveWaitingActivity.class, next(details)).setup().get();
        page.new WebViewJSInterface().openLive(); // what the waiting page's script calls
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<LivePullActivity> room = Robolectric.buildActivity(LivePullActivity.class, next(page)).setup();
        try {
            waitFor(() -> AccountApi.logs().stream().anyMatch(e -> e.startsWith("type=2 ") && e.contains("进入直播等待页面")));
            waitFor(() -> AccountApi.logs().stream().anyMatch(e -> e.startsWith("type=1 ") && e.contains("直播-加入直播")));
            String join = AccountApi.logs().stream().filter(e -> e.contains("直播-加入直播")).findFirst().get();
            assertTrue(join, join.contains("\"userid\":\"1\""));
        } finally {
            room.pause().stop().destroy(); // its receivers and listeners go with it
        }
    }

    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
