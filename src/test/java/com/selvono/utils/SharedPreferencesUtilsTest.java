/*
 * Stores an int, a boolean and a string through SharedPreferencesUtils and reads each back,
 * passing a default of the same type as the stored value.
 */
package com.selvono.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {

    @Test
    public void readReturnsTheStoredValueTypedByTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been written yet, so the default -1 is returned.
        assertEquals(-1, SharedPreferencesUtils.getParam(context, "userId", -1));

        SharedPreferencesUtils.setParam(context, "userId", 42);
        SharedPreferencesUtils.setParam(context, "isSaler", true);
        SharedPreferencesUtils.setParam(context, "name", "li");

        // The defaults here differ from the stored values, so each assert shows the stored value
        // won.
        assertEquals(42, (int) SharedPreferencesUtils.getParam(context, "userId", -1));
        assertEquals(true, (boolean) SharedPreferencesUtils.getParam(context, "isSaler", false));
        assertEquals("li", SharedPreferencesUtils.getParam(context, "name", ""));

        // Logging out stores -1 again, which every reader takes as "nobody logged in".
        SharedPreferencesUtils.setParam(context, "userId", -1);
        // The default 7 differs from the stored -1, so getting -1 proves the explicit -1 was
        // written rather than the key being dropped.
        assertEquals(-1, (int) SharedPreferencesUtils.getParam(context, "userId", 7));
    }
}
