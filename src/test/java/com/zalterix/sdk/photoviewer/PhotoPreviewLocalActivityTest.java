/*
 * Runs PhotoPreviewLocalActivity over three local photos after GalleryFinal has been set up with a
 * theme and a picker limit of two. The first test toggles selection across pages and checks the
 * limit toast, the confirm counter and the selected list returned on back. The second sets up
 * without a theme and checks that the activity reports failure through the open callback and
 * finishes. GalleryFinal and PhotoSelectActivity.mCurPhotoList are static state, so start() resets
 * both before each activity is built.
 */
package com.zalterix.sdk.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.zalterix.sdk.photo.R;
import com.zalterix.sdk.photoview.PhotoView;
import com.zalterix.sdk.photoviewer.model.PhotoInfo;
import com.zalterix.sdk.photoviewer.widget.GFViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewLocalActivityTest {

    /** Shows nothing: the screens only need a loader to call. */
    static class NoImages implements ImageLoader {
        @Override public void displayImage(Activity a, String p, ImageView v, Drawable d, int w, int h, Object t) { }
        @Override public void displayImageNet(FragmentActivity a, String u, PhotoView v, Drawable d, int w, int h, Object t) { }
    }

    /**
     * Each photo gets its id and a path built from it, such as /sdcard/DCIM/IMG2.jpg for id 2.
     */
    private static PhotoInfo photo(int id) {
        PhotoInfo p = new PhotoInfo();
        p.setPhotoId(id);
        p.setPhotoPath("/sdcard/DCIM/IMG" + id + ".jpg");
        return p;
    }

    /**
     * Opens request code 7 with no callback and a limit of 2, then fills the shared photo list
     * with ids 1 to 3 and starts with an empty selection.
     */
    private static PhotoPreviewLocalActivity start(ThemeConfig theme) {
        GalleryFinal.getInstance().init(RuntimeEnvironment.getApplication(), theme, new NoImages());
        GalleryFinal.getInstance().open(7, new FunctionConfig.Builder().setMutiSelectMaxSize(2).build(), null);
        PhotoSelectActivity.mCurPhotoList = new ArrayList<>();
        for (int id = 1; id <= 3; id++) PhotoSelectActivity.mCurPhotoList.add(photo(id));
        Intent intent = new Intent().putExtra(PhotoPreviewLocalActivity.PHOTO_SELECTED_LIST, new ArrayList<PhotoInfo>());
        return Robolectric.buildActivity(PhotoPreviewLocalActivity.class, intent).setup().get();
    }

    @Test
    public void togglesSelectionUpToMaxSizeAndReturnsIt() {
        PhotoPreviewLocalActivity activity = start(new ThemeConfig.Builder().build());
        for (int text : new int[] {R.id.tv_indicator, R.id.rb_if_eidte}) { // white on the theme's bars
            assertEquals(Color.WHITE, ((TextView) activity.findViewById(text)).getCurrentTextColor());
        }
        GFViewPager pager = activity.findViewById(R.id.vp_pager);
        // Selects pages 0, 1 and 2 in turn; the third selection goes past the limit of 2 and is
        // refused with the toast.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            activity.findViewById(R.id.cb_select).performClick();
        }
        assertEquals("你最多只能选择2张照片", ShadowToast.getTextOfLatestToast());
        // The counter shows selected over limit, so 2/2 after the refused third tap.
        assertEquals("确定(2/2)", ((TextView) activity.findViewById(R.id.tv_choose_count)).getText().toString());

        pager.setCurrentItem(0, false);
        // Tapping the first page again deselects photo 1, which brings the counter to 1/2.
        activity.findViewById(R.id.cb_select).performClick();
        assertEquals("确定(1/2)", ((TextView) activity.findViewById(R.id.tv_choose_count)).getText().toString());

        // Back returns RESULT_OK with the selection still in place instead of discarding it.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<PhotoInfo> result = (ArrayList<PhotoInfo>) shadowOf(activity).getResultIntent()
                .getSerializableExtra(PhotoPreviewLocalActivity.PHOTO_SELECTED_LIST);
        assertEquals(1, result.size());
        // Only photo 2 is left, since photo 1 was deselected and photo 3 was never added.
        assertEquals(2, result.get(0).getPhotoId());
    }

    @Test
    public void withoutThemeReportsFailureAndCloses() {
        final String[] failure = new String[1];
        // The first build runs before any callback is registered, so its failure has nowhere to
        // go.
        PhotoPreviewLocalActivity activity = start(null);
        GalleryFinal.getInstance().open(7, new FunctionConfig.Builder().build(), new GalleryFinal.OnHanlderResultCallback() {
            @Override public void onHanlderSuccess(int requestCode, java.util.List<PhotoInfo> list) { }
            @Override public void onHanlderFailure(int requestCode, String msg) { failure[0] = requestCode + " " + msg; }
        });
        // Rebuilt with the same intent, so this instance reports to the callback just registered
        // for request code 7.
        activity = Robolectric.buildActivity(PhotoPreviewLocalActivity.class, activity.getIntent()).setup().get();
        // Moves the main looper's clock 600 ms forward so delayed work posted during setup runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The callback receives request code 7 and the failure message.
        assertEquals("7 操作失败", failure[0]);
        assertTrue(activity.isFinishing());
    }
}
