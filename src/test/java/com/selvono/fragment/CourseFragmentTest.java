/*
 * Hosts `CourseFragment` in a bare `AppCompatActivity` against the app server and waits for three
 * courses and three teacher options. It then picks options in the teacher, sort and subject
 * filters, checking the course ids after each choice. `choose` opens a filter and taps one of its
 * option rows. `ids` reads the current list in order.
 */
package com.selvono.fragment;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.entity.EntityPublic;
import com.selvono.kaoyanzhijia.R;
import com.selvono.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    /**
     * Started once before the class's tests and stopped after them.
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
    public void teacherSubjectAndSortFilterTheList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CourseFragment tab = new CourseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Both counts must reach three, so the course list and the teacher options have loaded
        // before any filter is opened.
        waitFor(() -> tab.courseListView.getAdapter().getCount() == 3 && tab.teachers.size() == 3);

        choose(tab, R.id.teacher_layout, 3); // 张老师 (3) teaches course 13 (the seed names each course's teachers)
        waitFor(() -> ids(tab).equals(Arrays.asList(13)));
        assertEquals("张老师", tab.textViewList.get(CourseFragment.TEACHER).getText().toString());
        assertEquals(View.GONE, tab.ll_flowlayout.getVisibility());

        choose(tab, R.id.teacher_layout, 0); // all teachers again
        waitFor(() -> tab.courses.size() == 3); // each choice asks anew: a later answer would replace the next one's
        choose(tab, R.id.sort_layout, 2); // price high to low: 13 (199), 12 (9.9), 11 (free)
        waitFor(() -> ids(tab).equals(Arrays.asList(13, 12, 11)));
        // The subject choice narrows the price-sorted list to course 12 alone.
        choose(tab, R.id.subject_layout, 2); // 数学
        waitFor(() -> ids(tab).equals(Arrays.asList(12)));
    }

    /**
     * Opens a filter's option list and taps the row at `option`; option 0 is "all".
     */
    private static void choose(CourseFragment tab, int filter, int option) {
        // Calls `onClick` directly with the filter's view, as a tap on that filter would.
        tab.onClick(tab.findViewById(filter));
        RecyclerView options = tab.recycleView_left;
        // The option list is measured at 540 wide and at most 2000 tall, then laid out by hand. A
        // `RecyclerView` binds no view holders until laid out, and
        // `findViewHolderForAdapterPosition` would otherwise return null.
        options.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, options.getMeasuredWidth(), options.getMeasuredHeight());
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
    }

    /**
     * Keeps the list's order, so the sort check compares the order and not just the set.
     */
    private static List<Integer> ids(CourseFragment tab) {
        List<Integer> ids = new ArrayList<>();
        for (EntityPublic c : tab.courses) ids.add(c.getId());
        return ids;
    }
}
