/*
 * Robolectric tests, run under DemoApplication, for the course-video download flow and the
 * deleting of a finished download. The first test picks a video of course 11 in the chapter
 * picker; that writes a row to the Polyv download database and starts the downloads screen. The
 * test builds that screen itself from the started intent and waits until the row's progress
 * reaches its total, then plays the file offline. The second test seeds a 3-byte file and a
 * matching finished row by hand, then deletes them from the downloaded list. Both tests share one
 * AppServer that is started and stopped around the class.
 */
package com.selvono.kaoyanzhijia;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.selvono.TestServer;
import com.selvono.BLCourse.bean.PolyvDownloadInfo;
import com.selvono.BLCourse.database.PolyvDownloadSQLiteHelper;
import com.selvono.base.DemoApplication;
import com.selvono.BLDowload.DownloadCourseActivity;
import com.selvono.widget.NoScrollExpandableListView;
import com.selvono.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Picking a course video, downloading it through the downloads screen, and deleting it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class DownActivityTest {
    /**
     * One server for the whole class.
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
    public void pickedVideoDownloadsMovesToTheDownloadedListAndPlaysOffline() throws Exception {
        DownloadCourseActivity pick = Robolectric.buildActivity(DownloadCourseActivity.class,
                new Intent().putExtra("courseId", 11)).setup().get();
        NoScrollExpandableListView videos = pick.findViewById(R.id.download_expandablelist);
        // The picker needs its two chapter groups before a row can be clicked.
        waitFor(() -> videos.getExpandableListAdapter().getGroupCount() == 2);
        videos.performItemClick(null, 1, 0); // chapter 1, video 1.1
        pick.findViewById(R.id.downLoadLayout).performClick();
        // The database instance the download screen reads as well, so rows written by the picker
        // show up there.
        PolyvDownloadSQLiteHelper db = PolyvDownloadSQLiteHelper.getInstance(pick);
        assertEquals("v11a", db.getAll().get(0).getVid());
        // Robolectric records the intent without launching it, so the test builds DownActivity
        // from that intent.
        Intent next = shadowOf(pick).getNextStartedActivity();

        DownActivity down = Robolectric.buildActivity(DownActivity.class, next).setup().get();
        // The download is finished when the row's percent equals its total of 48000, which is also
        // the size of the file on disk.
        waitFor(() -> db.getAll().get(0).getPercent() == 48000);
        assertEquals(48000, db.getAll().get(0).getTotal());
        assertEquals(48000, PolyvSDKClient.getInstance().getVideoFile("v11a", 1, 0).length());
        assertEquals(0, list(down, down.downloading).getAdapter().getCount());
        // The finished row has moved from the downloading list to the downloaded list.
        assertEquals(1, list(down, down.downloaded).getAdapter().getCount());


        // Switches to the downloaded tab and idles the looper so its list lays out a child at
        // index 0.
        down.downloadedTab.performClick();
        ShadowLooper.idleMainLooper();
        list(down, down.downloaded).getChildAt(0).findViewById(R.id.course_pic_lin).performClick();
        BLLocalCourseDetailsActivity play = Robolectric.buildActivity(BLLocalCourseDetailsActivity.class,
                shadowOf(down).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The local player sets this state text once the looper has run its posted work.
        assertEquals("播放完成", play.playState.getText().toString());
    }

    @Test
    public void deletingADownloadRemovesItsRowAndFile() throws Exception {
        // Points getVideoFile at a folder under the app's files directory, so the seeded file and
        // the delete act on the same path.
        PolyvSDKClient.getInstance().setDownloadDir(new File(RuntimeEnvironment.getApplication().getFilesDir(), "polyvdownload"));
        File video = PolyvSDKClient.getInstance().getVideoFile("v12a", 1, 0);
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Three bytes, matching the percent and total of 3 set below; the row is expected to
            // show as finished in the downloaded list.
            out.write(new byte[3]);
        }
        PolyvDownloadInfo info = new PolyvDownloadInfo("v12a", 1, 0, "1.1 数列极限", "images/course12.png");
        info.setPercent(3);
        info.setTotal(3);
        PolyvDownloadSQLiteHelper db = PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication());
        db.insert(info);

        // recreate tears the activity down and builds it again from saved state.
        DownActivity down = Robolectric.buildActivity(DownActivity.class).setup().recreate().get(); // as a turn does
        // After recreation there are exactly two fragments, so the tab fragments are not added
        // again on top of the restored ones.
        assertEquals(2, down.getSupportFragmentManager().getFragments().size());
        down.downloadedTab.performClick();
        ShadowLooper.idleMainLooper();
        ListView list = list(down, down.downloaded);
        // One delete click must remove the database row, the video file and the list row.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        assertTrue(db.getAll().isEmpty());
        assertFalse(video.exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    /**
     * Needs the fragment's view to exist, so the tab has to have been created first.
     */
    private static ListView list(DownActivity down, androidx.fragment.app.Fragment f) {
        return f.getView().findViewById(R.id.lv_download);
    }
}
