/*
 * Drives a RecordSearchView with synthetic touch events under Robolectric, then checks which tip
 * views are shown and the order of listener callbacks. Each callback appends a tag to a shared
 * list. One final assertion checks the whole sequence, so every press, move and release below
 * counts.
 */
package com.zalterix.sdk.ui.record;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zalterix.sdk.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordSearchViewTest {
    /**
     * Filled in firing order by the listener; compared as a string at the very end.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Fixes x at 50, so only the vertical position changes.
     */
    private boolean touch(View v, int action, float y) {
        return touch(v, action, 50, y);
    }

    private boolean touch(View v, int action, float x, float y) {
        // Down time and event time are both the current uptime, and the result says whether the
        // view consumed the event.
        long t = SystemClock.uptimeMillis();
        return v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void pressInsideRecordsAndOutsideIsCancel() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecordSearchView view = new RecordSearchView(activity);
        view.setRecordViewListener(new RecordViewListener() {
            public void click() { }
            public void recordImg() { }
            public void recordText() { calls.add("text"); }
            public void recordActionDown() { calls.add("down"); }
            public void recordActionConfirmUp() { calls.add("confirm"); }
            public void recordActionCancelUp() { calls.add("cancel"); }
        });
        // A 400 by 300 size makes y 150 inside the view and y 450 150 px below it; idling lets
        // layout finish first.
        activity.setContentView(view, new ViewGroup.LayoutParams(400, 300));
        ShadowLooper.idleMainLooper();

        assertEquals(true, touch(view, MotionEvent.ACTION_DOWN, 150));
        assertEquals(View.VISIBLE, view.findViewById(R.id.chat_audio_tip_window_new).getVisibility());
        // Dragging below the view's 300 px height switches to the cancel tip.
        touch(view, MotionEvent.ACTION_MOVE, 450);
        assertEquals(View.VISIBLE, view.findViewById(R.id.chat_audio_tip_window_cancel).getVisibility());
        touch(view, MotionEvent.ACTION_MOVE, 100);
        assertEquals(View.GONE, view.findViewById(R.id.chat_audio_tip_window_cancel).getVisibility());
        // Releasing back inside confirms, giving the first "down, confirm".
        touch(view, MotionEvent.ACTION_UP, 100);
        assertEquals(View.GONE, view.findViewById(R.id.window_all_rl).getVisibility());
        assertEquals(true, touch(view, MotionEvent.ACTION_DOWN, 250)); // the lowest 100 px are inside too
        touch(view, MotionEvent.ACTION_UP, 250); // within 300 ms of the first press: nothing starts, so nothing ends
        // A press that starts below the view is not consumed.
        assertEquals(false, touch(view, MotionEvent.ACTION_DOWN, 450));
        // Waiting 300 ms lets the next press start recording again.
        Thread.sleep(300);
        touch(view, MotionEvent.ACTION_DOWN, 150);
        // Pressing inside but releasing outside gives "down, cancel".
        touch(view, MotionEvent.ACTION_UP, 450);
        Thread.sleep(300);
        View text = view.findViewById(R.id.knowledge_record_text); // a press on the words is their click too
        int[] at = new int[2], origin = new int[2];
        text.getLocationInWindow(at);
        view.getLocationInWindow(origin);
        // Converts window coordinates to the view's own coordinates and aims at the centre of the
        // text.
        float x = at[0] - origin[0] + text.getWidth() / 2f, y = at[1] - origin[1] + text.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // Runs work queued on the main looper before the sequence is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("[down, confirm, down, cancel, down, confirm, text]", calls.toString());
    }
}
