/*
 * Robolectric tests of the main screen for a stored user 1 and for a logged-out launch with -1.
 * For the stored user, the name and balance come from an AppServer started before the class and
 * stopped after it. The tests switch tabs through the bottom buttons, through moreCourse and
 * through an EventBus JumpMyCourseEvent. For the logged-out user they check that the my page asks
 * the user to log in and that a menu entry starts LoginActivity.
 */
package com.selvono.kaoyanzhijia;

import static com.selvono.Waits.launch;
import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selvono.entity.JumpMyCourseEvent;
import com.selvono.server.AppServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    /**
     * One server shared by both tests.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(); // before Address loads
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aStoredUserSeesTheServersNameAndBalanceAndTheTabsFollowTheButtonsAndEvents() {
        NewMainActivity main = launch(1).get();
        // The balance arrives from the server after launch, so the test waits for it; the name is
        // checked afterwards.
        waitFor(() -> "128.50".contentEquals(main.myAccountText.getText()));
        assertEquals("小林", main.userNameText.getText().toString());

        main.my_button.performClick();
        // The my button maps to page 4.
        assertEquals(4, main.viewPager.getCurrentItem());
        TextView name = main.findViewById(R.id.tv_name);
        // The my page's name label fills in on its own, after the page switch.
        waitFor(() -> "小林".contentEquals(name.getText()));

        EventBus.getDefault().post(new JumpMyCourseEvent());
        // Checked right after post with no looper idle, so the switch to page 2 has to happen
        // during the post itself.
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(main.mycourseButton.isChecked());
    }

    @Test
    public void loggedOutTheMyTabAsksToLogInAndTheMenuOpensLogin() {
        NewMainActivity main = launch(-1).get();
        // Switches straight to page 4, then idles so the page's views are set before the name is
        // read.
        main.moreCourse(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请登录", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

        // With no user, the order entry starts the login screen instead of the orders.
        main.findViewById(R.id.my_order_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
