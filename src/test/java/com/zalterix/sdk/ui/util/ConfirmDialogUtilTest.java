/*
 * Checks two dialogs from the UI utilities against a shared CallBackListener that records each
 * call. ConfirmDialogUtil must show its title, content and button labels and report confirm as
 * success and cancel as failure. ConfirmInputDialogUtil must prefill its input, cut typed text at
 * the maximum length, show the count and pass the text back on confirm.
 */
package com.zalterix.sdk.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalterix.sdk.ui.R;
import com.zalterix.sdk.ui.pickerview.listener.CallBackListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogUtilTest {
    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();
    /**
     * Each overload records a distinct label, so the tests can tell the plain success, the success
     * with a value and the failure apart.
     */
    private final CallBackListener listener = new CallBackListener() {
        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onSuccess(String value) {
            calls.add("success:" + value);
        }

        @Override
        public void onFailure() {
            calls.add("failure");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Reads the text of a TextView in the dialog by its id.
     */
    private String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmDialogShowsTextsAndReportsEachButton() {
        // The labels are given as {cancel, confirm}, which the button checks below confirm.
        ConfirmDialogUtil.getInstance(activity).showConfirm("Delete", "Remove this note?",
                new String[]{"No", "Yes"}, false, listener);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Delete", text(d, R.id.title_tv));
        assertEquals("Remove this note?", text(d, R.id.content_tv));
        assertEquals("No", text(d, R.id.cancel_btn));
        assertEquals("Yes", text(d, R.id.confirm_btn));
        // Confirm both reports success and dismisses the dialog.
        d.findViewById(R.id.confirm_btn).performClick();
        assertFalse(d.isShowing());

        // A second dialog is needed because the first one was dismissed; its cancel button reports
        // failure.
        ConfirmDialogUtil.getInstance(activity).showConfirm("Delete", "Again?",
                new String[]{"No", "Yes"}, false, listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals("[success, failure]", calls.toString());
    }

    @Test
    public void inputDialogReportsEnteredTextAndTrimsToMaxLength() {
        // Prefills "old" with a maximum length of 5; the null and "name" arguments are not checked
        // here.
        ConfirmInputDialogUtil.getInstance(activity).showConfirm("Rename", null, "old", "name",
                new String[]{"Cancel", "Save"}, false, 5, listener);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Rename", text(d, R.id.title_tv));
        EditText input = d.findViewById(R.id.content_input_et);
        assertEquals("old", input.getText().toString());
        // Appending "def" to "old" would make six characters, so the field keeps only the first
        // five, "oldde".
        input.getText().append("def");
        assertEquals("oldde", input.getText().toString());
        // The counter shows the current length over the maximum.
        assertEquals("5/5", text(d, R.id.tv_content_input_count));
        d.findViewById(R.id.confirm_btn).performClick();
        // Confirm passes the trimmed text to the value overload of onSuccess.
        assertEquals("[success:oldde]", calls.toString());
    }
}
