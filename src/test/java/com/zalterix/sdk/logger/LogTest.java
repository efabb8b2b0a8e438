/*
 * Adds a LogAdapter to Log that accepts only tag "T" and records each message as "priority tag
 * message". A debug call and an error call with a throwable then show how priorities are numbered
 * and how the throwable is appended after " : ".
 */
package com.zalterix.sdk.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void messagesReachAnAddedAdapter() {
        final List<String> lines = new ArrayList<>();
        Log.addLogAdapter(new LogAdapter() {
            @Override public boolean isLoggable(int priority, String tag) {
                // Filtering on the tag alone means any priority is accepted for "T".
                return "T".equals(tag);
            }

            @Override public void log(int priority, String tag, String message) {
                lines.add(priority + " " + tag + " " + message);
            }
        });
        // Log.d reaches the adapter at priority 3, the Android DEBUG level.
        Log.d("T", "hello");
        // Log.e uses priority 6; the throwable's text is joined to the message with " : ".
        Log.e("T", "boom", new IllegalStateException("bad"));
        assertEquals("3 T hello", lines.get(0));
        assertTrue(lines.get(1), lines.get(1).startsWith("6 T boom : java.lang.IllegalStateException: bad"));
        // The adapter accepts tag "T", so Log reports it as loggable at priority 3.
        assertTrue(Log.isLoggable("T", 3));
    }
}
