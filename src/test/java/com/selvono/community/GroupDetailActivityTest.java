/*
 * Starts the app server where `Address` points, once for the class. As user 1 it opens group 2's
 * page, joins, and waits for the server's reply to change the button and member count. It then
 * hosts `MySocialCircle` in a bare `FragmentActivity` and waits until its header counts one joined
 * group.
 */
package com.selvono.community;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selvono.TestServer;
import com.selvono.base.DemoApplication;
import com.selvono.community.fragment.MySocialCircle;
import com.selvono.server.AppServer;
import com.selvono.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Joining a community group from its page, and finding it in the user's circle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class GroupDetailActivityTest {
    /**
     * Shared by the class's tests: set before the first and stopped after the last.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // `startAtAddress` restarts the server at `Address.HOST` when the first start lands
        // elsewhere, so the screens' requests reach it.
        server = TestServer.startAtAddress();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void joinedGroupShowsInMySocialCircle() throws Exception {
        // The screens read the logged-in user from the `userId` preference, so it is stored before
        // the activity is built.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", 1);
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupId", 2)).setup().get();
        // Waiting for `加入小组` first ensures the group's state has loaded before the join is tapped.
        waitFor(() -> "加入小组".equals(group.joinGroup.getText().toString()));
        group.joinGroup.performClick();
        waitFor(() -> "已加入".equals(group.joinGroup.getText().toString()));
        // The join is the group's only membership here, so the count reads 1.
        assertEquals("成员 1", group.groupDetailMembers.getText().toString());

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MySocialCircle circle = new MySocialCircle();
        // `commitNow` creates the fragment's view at once, but its joined-group count arrives
        // later, hence the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        waitFor(() -> circle.getView() != null && ((android.widget.TextView) circle.getView()
                .findViewById(com.selvono.kaoyanzhijia.R.id.join_group_tv)).getText().toString().equals("我加入的小组(1)"));
    }
}
