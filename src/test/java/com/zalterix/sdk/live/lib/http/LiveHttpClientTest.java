/*
 * Serves /busy from a local HttpServer that answers 429 on the first hit and 200 with a JSON body
 * on every later hit, counting hits. The test calls LiveHttpClient.get and waits for the first
 * hit. It then checks that draining the main looper delivers no result yet. Only after the main
 * looper's clock is advanced by LiveHttpClient.DELAY does the resent request reach the server and
 * deliver a single success.
 */
package com.zalterix.sdk.live.lib.http;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.zalterix.sdk.live.lib.LiveLibManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A 429 answer is resent after LiveHttpClient.DELAY; the caller sees only the later success. */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpClientTest {
    private HttpServer http;
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        LiveLibManager.init(RuntimeEnvironment.getApplication(), "android", true);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/busy", ex -> {
            // hits is written on the server thread and read by the test, so it is atomic; only the
            // first request sees 1.
            boolean first = hits.incrementAndGet() == 1;
            byte[] body = (first ? "slow down" : "{\"ok\":1}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(first ? 429 : 200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    @After
    public void tearDown() {
        http.stop(0);
    }

    @Test
    public void resendsOn429ThenDelivers() throws Exception {
        List<String> results = new ArrayList<>();
        LiveHttpClient.get("http://127.0.0.1:" + http.getAddress().getPort() + "/busy", new AsyncCallback() {
            @Override
            public void onSuccess(String response) {
                results.add("success " + response);
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                results.add("failure " + statusCode);
            }
        });
        waitFor(() -> hits.get() == 1);
        // The sleep lets the 429 response reach the client, then idle runs whatever is already
        // posted; the resend is delayed, so results must still be empty.
        idleMain();
        assertEquals(0, results.size());
        // idleFor advances the paused main looper's clock by DELAY, which releases the delayed
        // resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveHttpClient.DELAY));
        waitFor(() -> !results.isEmpty());
        assertEquals("[success {\"ok\":1}]", results.toString());
        // Two hits in total: the 429 and exactly one resend.
        assertEquals(2, hits.get());
    }

    private static void idleMain() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
