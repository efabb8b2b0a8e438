/*
 * Checks that the home fragment fills its course list, teacher list, tabs and live pager from the
 * local server's home data. The fragment is added to a bare activity with commitNow. The test
 * waits until three teachers have arrived and takes that as the sign that loading is done. It then
 * reads item texts through text, which forces the list to lay out first.
 */
package com.selvono.fragment;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.kaoyanzhijia.R;
import com.selvono.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {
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
    public void showsTheServersCoursesTeachersAndLivePages() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewHomeFragment home = new NewHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The other lists are read only after this, on the assumption that they are bound from the
        // same response.
        waitFor(() -> home.teacherList.size() == 3);

        // recommended group "2" of home.json: courses 13 then 11, with their prices
        assertEquals("政治冲刺班", text(home.homeCourseRecycleview, 0, R.id.course_name));
        assertEquals("¥199.0", text(home.homeCourseRecycleview, 0, R.id.course_price));
        assertEquals("免费", text(home.homeCourseRecycleview, 1, R.id.course_price));
        assertEquals("李老师", text(home.teacheRecylerview, 1, R.id.teacher_item_name));
        assertEquals("全部课程", text(home.tabs, 3, R.id.tab_text));
        // 8 lives not yet over (5 now, 3 upcoming), two a page
        assertEquals(4, home.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, home.ll_live_empty.getVisibility());
    }

    /**
     * A RecyclerView creates view holders only after measure and layout, and here nothing runs
     * them on its own. So the list is laid out 1080 pixels wide and at most 4000 tall, giving
     * holders to the rows that fit. A position outside the laid-out rows gets a null holder, and
     * the chained call then throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
