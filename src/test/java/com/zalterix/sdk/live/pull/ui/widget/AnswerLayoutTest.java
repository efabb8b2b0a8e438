/*
 * Drives an AnswerLayout shown as a single-choice question with three options. A submit with
 * nothing chosen is refused with a toast. Tapping option A and then option C submits only the
 * index of C. The submit listener copies each set it receives, so later taps cannot change what
 * was recorded.
 */
package com.zalterix.sdk.live.pull.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.sdk.live.pull.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AnswerLayoutTest {

    @Test
    public void singleChoiceKeepsOnlyTheLastTapAndEmptySubmitIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerLayout layout = new AnswerLayout(activity);
        // The layout needs an attached window for its clicks and list layout to work.
        activity.setContentView(layout);
        List<Set<Integer>> submitted = new ArrayList<>();
        layout.setSubmitClickListener(set -> submitted.add(new HashSet<>(set)));
        layout.show(true, "Q1", new String[]{"A", "B", "C"}, 30);
        // Runs the main-looper work that show posts before the views are used.
        ShadowLooper.idleMainLooper();

        TextView submit = layout.findViewById(R.id.answer_submit);
        submit.performClick();
        // An empty submit never reaches the listener; the refusal shows only as the toast.
        assertTrue(submitted.isEmpty());
        assertEquals(activity.getString(R.string.answer_empty_tip_live_pull_yxtsdk), ShadowToast.getTextOfLatestToast());

        RecyclerView list = layout.findViewById(R.id.answer_content);
        // The RecyclerView lays out its rows only after measure and layout; until then
        // findViewHolderForAdapterPosition finds no holder.
        int size = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_view).performClick();
        // Lets the first tap's posted update finish before the second tap.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_view).performClick();
        submit.performClick();

        assertEquals(1, submitted.size());
        // Only index 2 (option C) remains, because the later tap replaced the earlier one.
        assertEquals(java.util.Collections.singleton(2), submitted.get(0));
    }
}
