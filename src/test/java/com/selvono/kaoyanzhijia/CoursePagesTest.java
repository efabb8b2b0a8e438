package com.selvono.kaoyanzhijia;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvono.TestServer;
import com.selvono.BLDowload.DownloadCourseActivity;
import com.selvono.BLLive.watch.BLLiveDetailsActivity;
import com.selvono.BLLive.watch.LiveingFragment;
import com.selvono.fragment.MyLiveChildFragment;
import com.selvono.server.AppServer;
import com.selvono.utils.Address;
import com.selvono.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** From the launcher, logged in as user 1: drawer, home tab, course pages, teachers and my lives. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoursePagesTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.startAtAddress();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theDrawerIconOpensTheDrawer() {
        NewMainActivity main = launch();
        tap(main.drawerIcon);
        View root = main.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) { // the drawer slides while frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(frame);
        }
        assertTrue(main.drawerlayout.isDrawerOpen(GravityCompat.START));
        shot(main, "drawer");
    }

    @Test
    public void aSubjectTabShowsThatSubjectsCoursesInTheCourseTab() {
        NewMainActivity main = launch();
        RecyclerView tabs = main.findViewById(R.id.tabs);
        AdapterView<?> courses = main.findViewById(R.id.course_list_view);
        waitFor(() -> tabs.getChildCount() == 4 && courses.getCount() == 3);
        tap(tabs.getChildAt(1)); // 数学
        assertEquals(1, main.viewPager.getCurrentItem());
        waitFor(() -> courses.getCount() == 1);
        assertEquals(12, ((com.selvono.entity.EntityPublic) courses.getItemAtPosition(0)).getId()); // 高等数学基础班
        assertEquals("数学", ((TextView) main.findViewById(R.id.subject_text)).getText().toString());
        shot(main, "course_tab_math");
    }

    @Test
    public void aRecommendedCourseOpensItsIntroductionTeachersAndDirectory() throws Exception {
        BLCourseDetailsActivity page = openRecommendedCourse();
        assertEquals("考研英语全程班", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // the WebView loads no page here: the address it was given answers the course's content
        String content = shadowOf((WebView) page.findViewById(R.id.course_webView)).getLastLoadedUrl();
        assertEquals(Address.COURSE_CONTENT + "11.json", content);
        try (Scanner in = new Scanner(new URL(content).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("词汇、阅读、写作三段式提升"));
        }
        shot(page, "course_introduction");
        ViewPager pager = page.findViewById(R.id.view_pager);

        pager.setCurrentItem(1, false);
        AdapterView<?> teachers = page.findViewById(R.id.teacher_list_view);
        waitFor(() -> teachers.getCount() == 3 && teachers.getChildCount() == 3);
        assertEquals("张老师", ((TextView) teachers.getChildAt(2).findViewById(R.id.teacher_item_name)).getText().toString());
        shot(page, "course_teachers");

        pager.setCurrentItem(2, false);
        ExpandableListView directory = page.findViewById(R.id.expandable_list_view);
        waitFor(() -> directory.getExpandableListAdapter() != null);
        assertEquals(list("第一章 词汇", "1.1 核心词汇", "1.2 词根词缀", "第二章 阅读", "2.1 阅读方法"), rows(directory.getExpandableListAdapter()));
        assertEquals(View.GONE, page.findViewById(R.id.null_text).getVisibility());
        shot(page, "course_directory");
    }

    @Test
    public void theDirectorysDownloadOpensTheChapterPicker() {
        BLCourseDetailsActivity page = openRecommendedCourse();
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        waitFor(() -> page.findViewById(R.id.course_download) != null);
        DownloadCourseActivity picker = open(page, DownloadCourseActivity.class, () -> tap(page.findViewById(R.id.course_download)));
        assertEquals(11, picker.getIntent().getIntExtra("courseId", 0));
        ExpandableListView chapters = picker.findViewById(R.id.download_expandablelist);
        waitFor(() -> chapters.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("考研英语全程班", ((TextView) picker.findViewById(R.id.title_text)).getText().toString());
        shot(picker, "download_picker");
    }

    @Test
    public void aTeacherOpensHisDetailsFromHomeACourseAndALive() {
        NewMainActivity main = launch();
        RecyclerView homeTeachers = main.findViewById(R.id.teache_recylerview);
        waitFor(() -> homeTeachers.getChildCount() == 3);
        assertTeacher(open(main, TeacherDeatailsActivity.class, () -> tap(homeTeachers.getChildAt(1))), "李老师", "home");

        BLCourseDetailsActivity page = openRecommendedCourse();
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AdapterView<?> courseTeachers = page.findViewById(R.id.teacher_list_view);
        waitFor(() -> courseTeachers.getChildCount() == 3);
        assertTeacher(open(page, TeacherDeatailsActivity.class, () -> click(courseTeachers, 2)), "张老师", "course");

        main = launch();
        tap(main.liveButton);
        AdapterView<?> lives = ((LiveingFragment) child(main, LiveingFragment.class)).getView().findViewById(R.id.live_list);
        waitFor(() -> lives.getChildCount() > 0);
        BLLiveDetailsActivity live = open(main, BLLiveDetailsActivity.class, () -> click(lives, 0)); // live 101: teacher 1..(1 + 101 % 3)
        AdapterView<?> liveTeachers = live.findViewById(R.id.teacher_listview);
        waitFor(() -> liveTeachers.getChildCount() == 3);
        assertTeacher(open(live, TeacherDeatailsActivity.class, () -> click(liveTeachers, 0)), "王老师", "live");
    }

    @Test
    public void myLivesListALiveTheUserHolds() {
        server.grantLive(1, 102);
        NewMainActivity main = launch();
        tap(main.drawerIcon);
        MyLiveActivity mine = open(main, MyLiveActivity.class, () -> tap(main.findViewById(R.id.my_live_layout)));
        assertTrue(!main.drawerlayout.isDrawerOpen(GravityCompat.START));
        MyLiveChildFragment now = (MyLiveChildFragment) child(mine, MyLiveChildFragment.class); // 正在直播
        AdapterView<?> rows = now.getView().findViewById(R.id.swipe_target);
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("数学高数串讲"));
        shot(mine, "my_lives");
    }

    /** The home's recommended courses show both rows; the second (course 11) opens its page. */
    private BLCourseDetailsActivity openRecommendedCourse() {
        NewMainActivity main = launch();
        RecyclerView courses = main.findViewById(R.id.home_course_recycleview);
        waitFor(() -> courses.getChildCount() == 2);
        View second = courses.getChildAt(1);
        assertTrue(second.getHeight() > 0 && second.getBottom() <= courses.getHeight());
        ((View) courses.getParent().getParent()).scrollTo(0, courses.getTop() - 40);
        shot(main, "home");
        BLCourseDetailsActivity page = open(main, BLCourseDetailsActivity.class, () -> tap(second));
        waitFor(() -> ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter() != null);
        return page;
    }

    private void assertTeacher(TeacherDeatailsActivity details, String name, String from) {
        waitFor(() -> name.contentEquals(details.titleText.getText()));
        assertEquals(View.GONE, details.emptyText.getVisibility());
        shot(details, "teacher_from_" + from);
    }

    private static NewMainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "userId", 1);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(NewMainActivity.class, launcher).setup().get();
    }

    /** Runs what a user does on the activity, then opens the activity it started. */
    private static <T extends Activity> T open(Activity from, Class<T> type, Runnable action) {
        action.run();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // debounced clicks take the next one after this
    }

    private static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment child(FragmentActivity activity, Class<?> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return all.get(i);
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> rows(ExpandableListAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            rows.add(text(adapter.getGroupView(g, true, null, null)));
            for (int c = 0; c < adapter.getChildrenCount(g); c++) rows.add(text(adapter.getChildView(g, c, false, null, null)));
        }
        return rows;
    }

    private static String text(View view) {
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    private static List<String> list(String... rows) {
        return java.util.Arrays.asList(rows);
    }

    /** Saves the activity's screen as target/screens/NAME.png, to be looked at. */
    private static void shot(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new java.io.File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
