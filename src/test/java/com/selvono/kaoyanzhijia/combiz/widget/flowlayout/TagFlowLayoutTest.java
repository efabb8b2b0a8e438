/*
 * Builds a three-tag TagFlowLayout in a Robolectric activity and checks how adapter preselection
 * and the tag-click listener's return value decide the selected state. The listener logs every
 * tapped position and returns a flag the test flips midway. While it returns false, the layout
 * moves the selection to the tapped tag; while it returns true, the selection stays where it was.
 */
package com.selvono.kaoyanzhijia.combiz.widget.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void selectedListMarksTagsAndAnUnhandledTapMovesTheSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = new TagFlowLayout(activity, null);
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(activity);
                tv.setText(s);
                return tv;
            }
        };
        List<Integer> taps = new ArrayList<>();
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // see the flag change later.
        boolean[] handled = {false};
        layout.setOnTagClickListener((view, position, parent) -> {
            taps.add(position);
            return handled[0];
        });
        layout.setAdapter(adapter);
        // Called after setAdapter, so preselecting position 1 must reach children that already
        // exist.
        adapter.setSelectedList(1);
        assertEquals(3, layout.getChildCount());
        assertTrue(layout.getChildAt(1).isSelected());

        layout.getChildAt(2).performClick();
        assertFalse(layout.getChildAt(1).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());

        // a handled tap leaves the selection alone
        handled[0] = true;
        layout.getChildAt(0).performClick();
        assertFalse(layout.getChildAt(0).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
        // The listener ran for both taps, whether it handled them or not.
        assertEquals(Arrays.asList(2, 0), taps);
    }
}
