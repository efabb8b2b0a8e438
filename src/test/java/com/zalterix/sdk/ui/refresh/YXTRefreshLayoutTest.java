/*
 * Checks YXTRefreshLayout. A scripted drag pulls down the layout's classic header, and the
 * header's states and title text are recorded from the pull to the return to None. Separately,
 * both header styles must end up with a parsed Lottie composition. All timing runs on
 * Robolectric's main looper, which the test idles by hand.
 */
package com.zalterix.sdk.ui.refresh;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.ui.refresh.header.YXTClassicsHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YXTRefreshLayoutTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and seen list.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> seen = new ArrayList<>();

    /**
     * Down time and event time are the same, x stays at 50, and only y changes between calls.
     */
    private void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, y, 0));
    }

    @Test
    public void pullDownRefreshesAndFinishReturnsToNone() {
        YXTRefreshLayout layout = new YXTRefreshLayout(activity);
        // The anonymous header records each new state with the title shown right after the parent
        // has updated it.
        layout.setRefreshHeader(new YXTClassicsHeader(activity) {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                seen.add(newState + ":" + mTitleText.getText());
            }

            @Override
            public int onFinish(RefreshLayout refreshLayout, boolean success) {
                // The parent's return value is passed on unchanged, since the layout uses it as
                // the delay before it resets.
                int delay = super.onFinish(refreshLayout, success);
                seen.add("onFinish:" + mTitleText.getText());
                return delay;
            }
        });
        // The content child is what the header is dragged down over.
        layout.addView(new View(activity));
        layout.setOnRefreshListener(l -> seen.add("onRefresh"));
        activity.setContentView(layout);
        // Lets the first layout pass run, so the drag below acts on a measured view.
        shadowOf(getMainLooper()).idle();

        touch(layout, MotionEvent.ACTION_DOWN, 10);
        touch(layout, MotionEvent.ACTION_MOVE, 40);
        // A drag from y 10 to 400 goes far enough to move from pull-to-refresh into
        // release-to-refresh.
        touch(layout, MotionEvent.ACTION_MOVE, 400);
        touch(layout, MotionEvent.ACTION_UP, 400);
        // Two seconds of looper time lets the release animation reach Refreshing and fire
        // onRefresh.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout.finishRefresh();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // During RefreshFinish the title still shows the refreshing text; it changes to the
        // finished text only in onFinish, and the header returns to None with the pull text.
        assertEquals("[PullDownToRefresh:下拉可以刷新, ReleaseToRefresh:释放立即刷新, RefreshReleased:正在刷新…,"
                + " Refreshing:正在刷新…, onRefresh, RefreshFinish:正在刷新…, onFinish:刷新完成,"
                + " None:下拉可以刷新]", seen.toString());
    }

    @Test
    public void lottieHeadersLoadTheirAnimations() throws InterruptedException {
        YXTRefreshLayout layout = new YXTRefreshLayout(activity);
        activity.setContentView(layout);
        assertNotNull(loadedAnimation(layout));
        // Switches the layout to its other header style, which loads its own animation and is
        // checked the same way.
        layout.setStytle1();
        assertNotNull(loadedAnimation(layout));
    }

    /** Lottie parses the asset on a worker thread and hands it over on the main looper. */
    private Object loadedAnimation(View layout) throws InterruptedException {
        LottieAnimationView view = null;
        for (int i = 0; i < 250 && (view == null || view.getComposition() == null); i++) {
            shadowOf(getMainLooper()).idle();
            view = layout.findViewById(R.id.base_refresh_head_animation);
            Thread.sleep(20);
        }
        return view.getComposition();
    }
}
