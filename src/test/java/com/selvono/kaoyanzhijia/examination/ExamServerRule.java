package com.selvono.kaoyanzhijia.examination;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvono.server.AppServer;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

/**
 * Starts the stand-in server before the app's classes load (NetManager reads its address) and waits
 * for replies by running the main looper until a condition holds.
 */
public class ExamServerRule extends ExternalResource {
    private AppServer server;

    @Override
    protected void before() throws Throwable {
        server = AppServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void await(Callable<Boolean> done) throws Exception {
        for (int round = 500; !done.call(); round--) { // rounds: the sandbox's clock jumps with the app's timers
            if (round == 0) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
