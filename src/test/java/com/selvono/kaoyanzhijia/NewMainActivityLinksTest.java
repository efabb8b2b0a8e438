/*
 * Robolectric tests for two links on the main screen, built directly with buildActivity and an
 * AppServer started around the class. The "more course" link must switch the pager to the course
 * tab and check its button. The community entry must start CommunityActivity; the test then builds
 * that activity from the started intent and checks its three pager pages.
 */
package com.selvono.kaoyanzhijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.selvono.TestServer;
import com.selvono.community.CommunityActivity;
import com.selvono.community.fragment.CommunitySquare;
import com.selvono.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's links: home's "more course" to the course tab, home_community to the community. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityLinksTest {
    /**
     * Started once for the class and stopped after it.
     */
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
    public void homeMoreCourseSwitchesToTheCourseTab() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.more_course).performClick();
        // Idles so the click's posted work runs before the pager and button are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.viewPager.getCurrentItem());
        // The course page is 1 and its bottom button is checked along with it.
        assertTrue(main.courseButton.isChecked());
    }

    @Test
    public void homeCommunityOpensTheCommunityTabs() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.homeCommunity.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Only the target class is compared, since Robolectric records the intent but does not
        // launch it.
        assertEquals(CommunityActivity.class.getName(), opened.getComponent().getClassName());

        // The intent recorded above is what builds the community screen.
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, opened).setup().get();
        ViewPager pager = community.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first fragment held by the manager must be the square page.
        assertTrue(community.getSupportFragmentManager().getFragments().get(0) instanceof CommunitySquare);
    }
}
