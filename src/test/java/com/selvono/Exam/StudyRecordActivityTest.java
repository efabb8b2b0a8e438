package com.selvono.Exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvono.base.DemoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The study-record screen of the "my" tab: its title, and back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class StudyRecordActivityTest {
    @Test
    public void showsItsTitleAndBackCloses() {
        StudyRecordActivity a = Robolectric.setupActivity(StudyRecordActivity.class);
        assertEquals("学习记录", a.title.getText().toString());
        // leftLayout is the back control. isFinishing shows finish() was called, although
        // Robolectric has not destroyed the activity yet.
        a.leftLayout.performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debounce enable clicks again for later tests
        assertTrue(a.isFinishing());
    }
}
