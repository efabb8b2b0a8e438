/*
 * Checks that the bought-courses fragment shows its empty note, or its list, depending on what the
 * local server reports for user 2. The fragment is hosted in a bare AppCompatActivity. The test
 * then grants a course on the server and cycles the activity through pause and resume, so the
 * fragment loads again and now shows one row.
 */
package com.selvono.fragment;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvono.server.AppServer;
import com.selvono.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyVideoCourseFragmentTest {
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
    public void listsTheBoughtCoursesAndShowsTheEmptyStateWithNone() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Set before the fragment is added and starts loading, so the first request is made as
        // user 2.
        SharedPreferencesUtils.setParam(controller.get(), "userId", 2);
        MyVideoCourseFragment fragment = new MyVideoCourseFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The server answers asynchronously, so the test polls until the empty note shows instead
        // of asserting at once.
        waitFor(() -> fragment.myCourseIsShow.getVisibility() == View.VISIBLE);
        assertEquals("您还没有课程哦，快去选择吧~", fragment.isShowText.getText().toString());
        assertEquals(View.GONE, fragment.swipeToLoadLayout.getVisibility());

        server.grantCourse(2, 12);
        // The test relies on this pause and resume to make the fragment load again; without it the
        // new grant of course 12 would never reach the list.
        controller.pause().resume();
        waitFor(() -> fragment.recordListView.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, fragment.swipeToLoadLayout.getVisibility());
        assertEquals(View.GONE, fragment.myCourseIsShow.getVisibility());
    }
}
