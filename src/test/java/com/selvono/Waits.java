package com.selvono;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The tests' wait for an answer: runs the main looper until the condition holds, about 10 s at most.
 *  It counts rounds, as the sandbox's clock jumps with the app's timers. */
public final class Waits {
    private Waits() {
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int round = 500; !condition.getAsBoolean(); round--) {
            assertTrue("timed out", round > 0);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
