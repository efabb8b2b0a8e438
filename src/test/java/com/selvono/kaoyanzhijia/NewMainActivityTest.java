package com.selvono.kaoyanzhijia;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selvono.entity.JumpMyCourseEvent;
import com.selvono.server.AppServer;
import com.selvono.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(); // before Address loads
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private NewMainActivity launch(int userId) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "userId", userId);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(NewMainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(NewMainActivity.class, launcher).setup().get();
    }

    @Test
    public void aStoredUserSeesTheServersNameAndBalanceAndTheTabsFollowTheButtonsAndEvents() {
        NewMainActivity main = launch(1);
        waitFor(() -> "128.50".contentEquals(main.myAccountText.getText()));
        assertEquals("小林", main.userNameText.getText().toString());

        main.my_button.performClick();
        assertEquals(4, main.viewPager.getCurrentItem());
        TextView name = main.findViewById(R.id.tv_name);
        waitFor(() -> "小林".contentEquals(name.getText()));

        EventBus.getDefault().post(new JumpMyCourseEvent());
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(main.mycourseButton.isChecked());
    }

    @Test
    public void loggedOutTheMyTabAsksToLogInAndTheMenuOpensLogin() {
        NewMainActivity main = launch(-1);
        main.moreCourse(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请登录", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

        main.findViewById(R.id.my_order_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
