package com.selvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selvono.kaoyanzhijia.NewMainActivity;
import com.selvono.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The tests' shared steps: launching, tapping, waiting for an answer, following the app's intents, reading a screen. */
public final class Waits {
    private Waits() {
    }

    /** Runs the main looper until the condition holds, about 10 s at most. It counts rounds, as the
     *  sandbox's clock jumps with the app's timers. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(10, condition);
    }

    /** As {@link #waitFor(BooleanSupplier)}, for about the given seconds at most (another process starting). */
    public static void waitFor(int seconds, BooleanSupplier condition) {
        // seconds × 50 rounds of a 20 ms sleep: 10 s gives 500 rounds. The condition is checked
        // first, so a condition already true returns without idling.
        for (int round = seconds * 50; !condition.getAsBoolean(); round--) {
            assertTrue("timed out", round > 0);
            // Runs the main-looper tasks that are due. The sleep gives background threads time to
            // post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Boots the LAUNCHER from the manifest as the user whose id an earlier login stored. */
    public static ActivityController<NewMainActivity> launch(int userId) {
        Context app = RuntimeEnvironment.getApplication();
        // Stored before the activity is built, so it reads this user at creation.
        SharedPreferencesUtils.setParam(app, "userId", userId);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher is no longer NewMainActivity.
        assertEquals(NewMainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(NewMainActivity.class, launcher).setup();
    }

    /** Taps the view and lets the main looper run (a debounced click takes the next tap after this). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the view: down and up at its centre, through its parent (a list that acts on touch, not on click). */
    public static void touch(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // getLeft and getTop are in the parent's coordinates, which is why the events go to the
        // parent.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down with the same down time, a tap well short of a
        // long press.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown fragment of the type in the activity, its fragments' children included, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // A matching fragment without a view is skipped, but its children are still searched.
            // The search goes depth-first in the manager's order.
            T found = type.isInstance(f) && f.getView() != null ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The next activity that the app started from {@code from}, once it has started one. */
    public static Intent nextStarted(Activity from) {
        // getNextStartedActivity consumes the intent, so the first non-null result is kept in this
        // holder the lambda can write to.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the activity that the app started from {@code from}, checking it is of the type and in the manifest. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // resolveActivity gives null for an activity the manifest does not declare.
        assertNotNull(type.getName() + " is not in the manifest", from.getPackageManager().resolveActivity(next, 0));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts of the shown text views under {@code view}, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also requires every ancestor to be visible, so text under a hidden group is left
        // out.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
