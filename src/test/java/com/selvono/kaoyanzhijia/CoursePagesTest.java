/*
 * Robolectric tests that launch the main screen as user 1 and walk from it to course, teacher,
 * live and download screens, checking what each shows against the data the local server answers
 * with. One AppServer is started before any test and stopped after all of them, so anything a test
 * grants on it stays for later tests. Each test taps or clicks a view, uses waitFor until the
 * server's answer has filled a list, and then takes the activity that the tap started with open
 * before going on. The private helpers open the second recommended course and read row texts out
 * of lists and expandable adapters.
 */
package com.selvono.kaoyanzhijia;

import static com.selvono.Waits.fragment;
import static com.selvono.Waits.launch;
import static com.selvono.Waits.open;
import static com.selvono.Waits.tap;
import static com.selvono.Waits.texts;
import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvono.TestServer;
import com.selvono.BLDowload.DownloadCourseActivity;
import com.selvono.BLLive.watch.BLLiveDetailsActivity;
import com.selvono.BLLive.watch.LiveingFragment;
import com.selvono.entity.EntityPublic;
import com.selvono.fragment.MyLiveChildFragment;
import com.selvono.server.AppServer;
import com.selvono.utils.Address;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** From the launcher, logged in as user 1: drawer, home tab, course pages, teachers and my lives. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoursePagesTest {
    /**
     * Shared by every test in the class; grantLive changes it for all tests that run afterwards.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any activity is launched, so the first requests a screen makes already
        // have a server to answer them.
        server = TestServer.startAtAddress();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theDrawerIconOpensTheDrawer() {
        NewMainActivity main = launch(1).get();
        tap(main.drawerIcon);
        View root = main.getWindow().getDecorView();
        // A bitmap the size of the whole window; under native graphics mode root.draw really
        // renders into it.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) { // the drawer slides while frames are drawn
            // Each pass moves the main looper's clock on by 20 ms and then draws, so 50 passes
            // cover one second of the drawer's movement.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(frame);
        }
        assertTrue(main.drawerlayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aSubjectTabShowsThatSubjectsCoursesInTheCourseTab() {
        NewMainActivity main = launch(1).get();
        RecyclerView tabs = main.findViewById(R.id.tabs);
        AdapterView<?> courses = main.findViewById(R.id.course_list_view);
        // Waits for the four subject tabs and the three courses of the first tab; tapping earlier
        // could hit a tab child that is not there yet.
        waitFor(() -> tabs.getChildCount() == 4 && courses.getCount() == 3);
        tap(tabs.getChildAt(1)); // 数学
        // The tab at index 1 maps to pager page 1.
        assertEquals(1, main.viewPager.getCurrentItem());
        // The course list refills for the chosen subject and shrinks from three rows to one, which
        // is course 12.
        waitFor(() -> courses.getCount() == 1);
        assertEquals(12, ((EntityPublic) courses.getItemAtPosition(0)).getId()); // 高等数学基础班
        assertEquals("数学", ((TextView) main.findViewById(R.id.subject_text)).getText().toString());
    }

    @Test
    public void aRecommendedCourseOpensItsIntroductionTeachersAndDirectory() throws Exception {
        // Returns only after the details pager has its adapter, so the pages switched to below
        // exist.
        BLCourseDetailsActivity page = openRecommendedCourse();
        assertEquals("考研英语全程班", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // the WebView loads no page here: the address it was given answers the course's content
        String content = shadowOf((WebView) page.findViewById(R.id.course_webView)).getLastLoadedUrl();
        // The WebView's address is COURSE_CONTENT followed by the course id and ".json"; for
        // course 11 that gives COURSE_CONTENT + "11.json".
        assertEquals(Address.COURSE_CONTENT + "11.json", content);
        // With the "\A" delimiter, next() returns the whole response body as one token.
        try (Scanner in = new Scanner(new URL(content).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("词汇、阅读、写作三段式提升"));
        }
        ViewPager pager = page.findViewById(R.id.view_pager);

        // Switches without smooth scrolling, so the teachers page is current at once; page 2 below
        // is the directory.
        pager.setCurrentItem(1, false);
        AdapterView<?> teachers = page.findViewById(R.id.teacher_list_view);
        waitFor(() -> teachers.getChildCount() > 0);
        assertEquals(Arrays.asList("王老师"), names(teachers, R.id.teacher_item_name)); // as the seed names them

        pager.setCurrentItem(2, false);
        ExpandableListView directory = page.findViewById(R.id.expandable_list_view);
        waitFor(() -> directory.getExpandableListAdapter() != null);
        // rows flattens each chapter followed by its sections, so two groups with two children and
        // one child give these five rows.
        assertEquals(Arrays.asList("第一章 词汇", "1.1 核心词汇", "1.2 词根词缀", "第二章 阅读", "2.1 阅读方法"), rows(directory.getExpandableListAdapter()));
        // The empty-directory text stays hidden once the directory has rows.
        assertEquals(View.GONE, page.findViewById(R.id.null_text).getVisibility());
    }

    @Test
    public void theDirectorysDownloadShowsForAHeldCourseAndOpensTheChapterPicker() {
        BLCourseDetailsActivity page = openRecommendedCourse(); // free
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // The download view is looked up again on every check, because it can be null or hidden
        // until the directory page has been built.
        waitFor(() -> page.findViewById(R.id.course_download) != null && page.findViewById(R.id.course_download).isShown());
        tap(page.findViewById(R.id.course_download));
        DownloadCourseActivity picker = open(page, DownloadCourseActivity.class);
        // 0 is only the fallback when the extra is missing; the picker must have been given course
        // 11.
        assertEquals(11, picker.getIntent().getIntExtra("courseId", 0));
        ExpandableListView chapters = picker.findViewById(R.id.download_expandablelist);
        // The picker lists the course's two chapters before its title is checked.
        waitFor(() -> chapters.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("考研英语全程班", ((TextView) picker.findViewById(R.id.title_text)).getText().toString());

        NewMainActivity main = launch(1).get(); // 高等数学基础班 has a chapter and a price, and user 1 doesn't hold it
        tap(main.courseButton);
        AdapterView<?> courses = main.findViewById(R.id.course_list_view);
        // Waits for the course tab's three rows before reading row 1, which holds course 12.
        waitFor(() -> courses.getChildCount() == 3);
        assertEquals(12, ((EntityPublic) courses.getItemAtPosition(1)).getId());
        click(courses, 1);
        BLCourseDetailsActivity priced = open(main, BLCourseDetailsActivity.class);
        waitFor(() -> ((ViewPager) priced.findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) priced.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        ExpandableListView directory = priced.findViewById(R.id.expandable_list_view);
        // Waits for the directory's single chapter, so the download view's visibility is read
        // after the directory has been built.
        waitFor(() -> directory.getExpandableListAdapter() != null && directory.getExpandableListAdapter().getGroupCount() == 1);
        // For a priced course the user does not hold, the download entry is GONE rather than just
        // hidden.
        assertEquals(View.GONE, priced.findViewById(R.id.course_download).getVisibility());
    }

    @Test
    public void aTeacherOpensHisDetailsFromHomeACourseAndALive() {
        NewMainActivity main = launch(1).get();
        RecyclerView homeTeachers = main.findViewById(R.id.teache_recylerview);
        // Three home teachers must be laid out before the third row is tapped.
        waitFor(() -> homeTeachers.getChildCount() == 3);
        tap(homeTeachers.getChildAt(2));
        assertTeacher(open(main, TeacherDeatailsActivity.class), "张老师");

        BLCourseDetailsActivity page = openRecommendedCourse();
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AdapterView<?> courseTeachers = page.findViewById(R.id.teacher_list_view);
        // The recommended course lists exactly one teacher, at row 0.
        waitFor(() -> courseTeachers.getChildCount() == 1);
        click(courseTeachers, 0);
        assertTeacher(open(page, TeacherDeatailsActivity.class), "王老师");

        // A fresh main screen, so the live tab is reached from a new launch and not from the stack
        // left by the course page.
        main = launch(1).get();
        tap(main.liveButton);
        // The live list sits inside LiveingFragment's view, not directly in the activity's layout.
        AdapterView<?> lives = fragment(main, LiveingFragment.class).getView().findViewById(R.id.live_list);
        // More than one row is needed, because the click below uses position 1.
        waitFor(() -> lives.getChildCount() > 1);
        click(lives, 1); // 数学高数串讲, taught by 李老师
        BLLiveDetailsActivity live = open(main, BLLiveDetailsActivity.class);
        waitFor(() -> live.findViewById(R.id.teacher_listview) != null); // the tabs come with the detail's answer
        AdapterView<?> liveTeachers = live.findViewById(R.id.teacher_listview);
        // The live's single teacher is at row 0.
        waitFor(() -> liveTeachers.getChildCount() == 1);
        click(liveTeachers, 0);
        assertTeacher(open(live, TeacherDeatailsActivity.class), "李老师");
    }

    @Test
    public void myLivesListALiveTheUserHolds() {
        // Grants live 102 to user 1 before the launch, so the first my-lives request already
        // includes it.
        server.grantLive(1, 102);
        NewMainActivity main = launch(1).get();
        tap(main.drawerIcon);
        tap(main.findViewById(R.id.my_live_layout));
        MyLiveActivity mine = open(main, MyLiveActivity.class);
        // Opening my lives from the drawer also closes the drawer.
        assertTrue(!main.drawerlayout.isDrawerOpen(GravityCompat.START));
        MyLiveChildFragment now = fragment(mine, MyLiveChildFragment.class); // 正在直播
        AdapterView<?> rows = now.getView().findViewById(R.id.swipe_target);
        // Exactly one live is listed; its row texts must include the course name.
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("数学高数串讲"));
    }

    /** The home's recommended courses show both rows; the second (course 11) opens its page. */
    private BLCourseDetailsActivity openRecommendedCourse() {
        NewMainActivity main = launch(1).get();
        RecyclerView courses = main.findViewById(R.id.home_course_recycleview);
        // Both recommended rows have to be laid out before the second one can be measured or
        // tapped.
        waitFor(() -> courses.getChildCount() == 2);
        View second = courses.getChildAt(1);
        // The second row needs a height and must end inside the list, so the tap lands on a row
        // that is actually shown.
        assertTrue(second.getHeight() > 0 && second.getBottom() <= courses.getHeight());
        tap(second);
        BLCourseDetailsActivity page = open(main, BLCourseDetailsActivity.class);
        // Callers switch pager pages right after this returns, so the method waits until the
        // adapter is set.
        waitFor(() -> ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter() != null);
        return page;
    }

    /**
     * Waits until the title equals the expected teacher name; contentEquals compares the
     * CharSequence without converting it. The empty text then has to be GONE.
     */
    private void assertTeacher(TeacherDeatailsActivity details, String name) {
        waitFor(() -> name.contentEquals(details.titleText.getText()));
        assertEquals(View.GONE, details.emptyText.getVisibility());
    }

    /**
     * Passes the row's view, its position and its adapter id, just as a touch would. It then idles
     * the main looper so the work the click posted runs, such as starting the next activity.
     * getChildAt(position) matches the adapter position only while the list starts at its first
     * row.
     */
    private static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds fresh group and child views with no parent, in adapter order: each group is added
     * before its children.
     */
    private static List<String> rows(ExpandableListAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            rows.add(text(adapter.getGroupView(g, true, null, null)));
            for (int c = 0; c < adapter.getChildrenCount(g); c++) rows.add(text(adapter.getChildView(g, c, false, null, null)));
        }
        return rows;
    }

    /**
     * Each group and child view must hold an android.R.id.text1 TextView, or the cast or lookup
     * fails.
     */
    private static String text(View view) {
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }

    /** The text of the view with that id in each shown row of the list. */
    private static List<String> names(AdapterView<?> list, int id) {
        List<String> names = new ArrayList<>();
        // Reads only the rows laid out as children right now, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return names;
    }
}
