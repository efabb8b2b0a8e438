/*
 * Checks that LiveCommandConverter.toEntity turns a LiveCommandBean into a CommandCard, reading
 * back the button string resource and the content text for three command types.
 */
package com.zalterix.sdk.live.pull.business.command.convert;

import static org.junit.Assert.assertEquals;

import com.zalterix.sdk.live.pull.R;
import com.zalterix.sdk.live.pull.bean.command.LiveCommandBean;
import com.zalterix.sdk.live.pull.business.command.bean.CommandCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IM commands become cards by their type; an unknown type is a survey, an empty text keeps the default. */
@RunWith(RobolectricTestRunner.class)
public class LiveCommandConverterTest {
    @Test
    public void typeSelectsTheCardAndContentOverridesTheText() {
        // Type 0 selects the sign-in button, and the bean's non-empty content becomes the card's
        // content text.
        CommandCard sign = LiveCommandConverter.toEntity(new LiveCommandBean("n1", 0, "Please sign in", ""));
        assertEquals(R.string.live_pull_commandBtn_signIn, sign.getBtnText());
        assertEquals("Please sign in", sign.getContentText());

        // Type 42 matches none of the handled types and falls through to the survey button; with
        // empty content the card's text reads back as an empty string.
        CommandCard unknown = LiveCommandConverter.toEntity(new LiveCommandBean("n2", 42, "", ""));
        assertEquals(R.string.live_pull_commandBtn_joinSurvey, unknown.getBtnText());
        assertEquals("", unknown.getContentText());

        // Type 2 selects the exam button; the link is passed in but not checked.
        CommandCard exam = LiveCommandConverter.toEntity(new LiveCommandBean("n3", 2, "Quiz", "http://x"));
        assertEquals(R.string.live_pull_commandBtn_joinExamNow, exam.getBtnText());
    }
}
