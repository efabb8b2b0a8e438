/*
 * Checks the live lists in Robolectric against an AppServer started for the class. The first test
 * hosts the list fragment in a bare activity and waits for its three child pages. It checks each
 * page's first load, pages the current list with load-more, then refreshes it back to page one.
 * The second test stops the server to get an empty text while pull-to-refresh stays visible. It
 * then restarts the server and recovers through a refresh and through a repeated load-more. Every
 * pull sets the swipe layout's flag, then advances the main looper's clock by REFRSHMAXTIME.
 */
package com.selvono.BLLive.watch;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selvono.entity.EntityPublic;
import com.selvono.server.AppServer;
import com.selvono.utils.TimeConstant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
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
    public void eachTabListsItsStatusPageByPageFromTheServer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveFragment live = new LiveFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        waitFor(() -> live.getChildFragmentManager().getFragments().size() == 3); // the pager adds its pages on layout
        LiveingFragment liveing = child(live, LiveingFragment.class);
        LivePreviewFragment preview = child(live, LivePreviewFragment.class);
        LiveToReviewFragment review = child(live, LiveToReviewFragment.class);

        // pages hold 4 rows: 5 lives now (2 pages), 3 upcoming, 4 past
        waitFor(() -> count(liveing.liveList.getAdapter()) == 4 && count(preview.liveList.getAdapter()) == 3
                && count(review.liveList.getAdapter()) == 4);
        // The first upcoming row must be the live with id 201.
        assertEquals(201, ((EntityPublic) preview.liveList.getAdapter().getItem(0)).getId());
        liveing.swipeToLoadLayout.setLoadingMore(true);
        // Advancing the looper clock by REFRSHMAXTIME lets any delayed load the layout scheduled
        // run. The wait then covers the network answer: 4 + 1 = 5 rows shows that the second page
        // was appended to the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeConstant.REFRSHMAXTIME));
        waitFor(() -> count(liveing.liveList.getAdapter()) == 5);

        // the last page turned load-more off; a refresh starts again from page 1
        liveing.swipeToLoadLayout.setLoadingMore(false);
        liveing.swipeToLoadLayout.setLoadingMore(true);
        liveing.swipeToLoadLayout.setRefreshing(true);
        // The count is 0 right after the refresh starts, before the looper runs, so a refresh
        // empties the list before asking for page one.
        assertEquals(0, count(liveing.liveList.getAdapter()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeConstant.REFRSHMAXTIME));
        waitFor(() -> count(liveing.liveList.getAdapter()) == 4);
        assertEquals(View.GONE, liveing.nullText.getVisibility());
        assertEquals(View.VISIBLE, liveing.swipeToLoadLayout.getVisibility());
    }

    @Test
    public void aFailedLoadKeepsTheListAndItsPullToRefresh() {
        // Stopping the shared server first makes the fragment's very first load fail. The failure
        // must show the empty text and keep the swipe layout visible, so the user can still pull.
        server.stop();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveingFragment liveing = new LiveingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, liveing).commitNow();
        waitFor(() -> liveing.nullText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, liveing.swipeToLoadLayout.getVisibility());

        try {
            server = AppServer.start(); // same port
        } catch (Exception e) {
            // A restart failure is turned into an AssertionError because the test method declares
            // no checked exceptions.
            throw new AssertionError(e);
        }
        liveing.swipeToLoadLayout.setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeConstant.REFRSHMAXTIME));
        waitFor(() -> count(liveing.liveList.getAdapter()) == 4);
        assertEquals(View.GONE, liveing.nullText.getVisibility());

        // a load-more that fails is asked for again by the next one
        server.stop();
        liveing.swipeToLoadLayout.setLoadingMore(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeConstant.REFRSHMAXTIME));
        waitFor(() -> liveing.nullText.getVisibility() == View.VISIBLE);
        try {
            server = AppServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The repeated load-more is answered and must give 5 rows: the 4 from the refresh plus the
        // page the failed request had asked for.
        liveing.swipeToLoadLayout.setLoadingMore(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeConstant.REFRSHMAXTIME));
        waitFor(() -> count(liveing.liveList.getAdapter()) == 5);
    }

    /**
     * Returns the first child fragment of the given type and fails the test when there is none.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int count(ListAdapter adapter) {
        // A list without an adapter counts as 0 rows, so waits can poll before the first load.
        return adapter == null ? 0 : adapter.getCount();
    }
}
