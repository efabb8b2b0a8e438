/*
 * Runs NetWorkUtils against a local JDK HttpServer that is started before each test and stopped
 * after it. Each test checks both what the server received and the order of callbacks the
 * recorders logged. The /echo handler stores the request's method, query, X-Token, content type
 * and body in seen, then replies 200 with a small JSON body and an X-Reply header; /missing always
 * replies 404. Every test issues one request, blocks until the recorder logs "finish", then
 * asserts. Recorder checks that each callback runs on the main looper thread.
 */
package com.zalterix.sdk.http.utils;

import static com.selvono.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalterix.sdk.http.Interface.FileHttpResponseHandler;
import com.zalterix.sdk.http.Interface.TextHttpResponseHandler;
import com.zalterix.sdk.http.model.HttpInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetWorkUtilsTest {

    private HttpServer server;
    private String base;
    private final Context context = RuntimeEnvironment.getApplication();
    /** What the server saw of the last request: method, query, X-Token header, content type, body. */
    private volatile String[] seen;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS choose a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            // Written on the server's thread and read by the test after await, which is why seen
            // is volatile and replaced as a whole array.
            seen = new String[]{ex.getRequestMethod(), ex.getRequestURI().getQuery(),
                    ex.getRequestHeaders().getFirst("X-Token"),
                    ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody())};
            ex.getResponseHeaders().add("X-Reply", "yes");
            reply(ex, 200, "{\"ok\":true}");
        });
        // Replies 404 without touching seen, so tests on this path read no request details.
        server.createContext("/missing", ex -> reply(ex, 404, "nope"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getWithTimeoutSendsHeadersAndParams() {
        Recorder r = new Recorder();
        NetWorkUtils.getInstance().get(context, 5000L, base + "/echo", map("X-Token", "abc"), map("q", "a b"), r);
        await(r);
        assertEquals("GET", seen[0]);
        // URI.getQuery decodes percent escapes, so "a b" means the space reached the server
        // percent-encoded or raw, not as a plus sign.
        assertEquals("q=a b", seen[1]);
        assertEquals("abc", seen[2]);
        // The whole list fixes the order and count: one start, one success with status and body,
        // then finish, and no failure.
        assertEquals("[start, success 200 {\"ok\":true}, finish]", r.events.toString());
        // Response headers reach the caller through the HttpInfo passed to onSuccess.
        assertEquals("yes", r.info.getHeaders().get("X-Reply"));
    }

    @Test
    public void postMapSendsJsonBody() {
        Recorder r = new Recorder();
        Map<String, Object> body = new HashMap<>();
        body.put("name", "x");
        NetWorkUtils.getInstance().post(context, base + "/echo", map("X-Token", "t1"), body, r);
        await(r);
        assertEquals("POST", seen[0]);
        assertEquals("t1", seen[2]);
        // startsWith leaves room for a charset parameter after the media type.
        assertTrue(seen[3].startsWith("application/json"));
        // With a single key, HashMap ordering cannot change the JSON text.
        assertEquals("{\"name\":\"x\"}", seen[4]);
        assertEquals("success 200 {\"ok\":true}", r.events.get(1));
    }

    @Test
    public void cachedGetIsServedFromCacheWhenServerIsGone() {
        Recorder first = new Recorder();
        NetWorkUtils.getInstance().get(context, CacheType.NETWORK_FAIL_ELSE_CACHED, base + "/echo", null, map("id", "7"), first);
        await(first);
        // With the server gone, the second identical request can only succeed from what
        // NETWORK_FAIL_ELSE_CACHED stored for the same URL and id parameter.
        server.stop(0);
        Recorder second = new Recorder();
        NetWorkUtils.getInstance().get(context, CacheType.NETWORK_FAIL_ELSE_CACHED, base + "/echo", null, map("id", "7"), second);
        await(second);
        assertEquals("[start, success 200 {\"ok\":true}, finish]", second.events.toString());
    }

    @Test
    public void errorStatusArrivesWithItsCodeAndRefusedConnectionAsFailure() {
        Recorder notFound = new Recorder();
        NetWorkUtils.getInstance().get(context, CacheType.ONLY_NETWORK, base + "/missing", null, null, notFound);
        await(notFound);
        // A 404 reaches onSuccess carrying its status code; it does not reach onFailure.
        assertEquals("success 404 nope", notFound.events.get(1));
        server.stop(0);
        Recorder refused = new Recorder();
        // The stopped server refuses the connection, which is reported through onFailure.
        NetWorkUtils.getInstance().get(context, CacheType.ONLY_NETWORK, base + "/missing", null, null, refused);
        await(refused);
        assertTrue(refused.events.get(1).startsWith("failure"));
    }

    @Test
    public void multipartUploadKeepsTheWholeFileName() throws IOException {
        // 5000 zero bytes give a known size, so the final progress value can be checked exactly.
        File file = new File(context.getCacheDir(), "IMG123.jpg");
        Files.write(file.toPath(), new byte[5000]);
        FileRecorder r = new FileRecorder();
        NetWorkUtils.getInstance().UploadFileByMultipartBodyAndProgress(context, "up", base + "/echo", null, map("k", "v"), file, r);
        await(r);
        // The echo stores the raw multipart body as text, so the part header carrying the filename
        // can be searched in it.
        assertTrue(seen[4].contains("filename=\"IMG123.jpg\""));
        // Index size - 2 is the entry just before the closing finish.
        assertEquals("success 200 {\"ok\":true}", r.events.get(r.events.size() - 2));
        // The last progress call's current value must equal the full 5000-byte file; delta 0
        // demands an exact match.
        assertEquals(5000.0, r.lastProgress, 0);
    }

    @Test
    public void downloadOfMissingFileReportsFailureThenFinish() {
        File dir = new File(context.getCacheDir(), "dl");
        FileRecorder r = new FileRecorder();
        // Unlike the text GET, the download reports the 404 from /missing through onFailure, with
        // status 0.
        NetWorkUtils.getInstance().downloadFile(context, "dl", base + "/missing", null, dir.getPath(), "a.bin", r);
        // Waits for three events rather than for finish, so any report that arrives after finish
        // is still caught by the list check below.
        waitFor(() -> r.events.size() >= 3);
        idleAndWait(); // a late report would show now
        assertEquals("[start, failure 0, finish]", r.events.toString());
    }

    private static Map<String, String> map(String k, String v) {
        Map<String, String> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    private static void await(Recorder r) {
        // All tests wait on finish before asserting, so seen and events are read only after the
        // request has completed.
        waitFor(() -> r.events.contains("finish"));
    }

    private static void idleAndWait() {
        // Runs tasks already queued on the main looper, then sleeps 20 ms so work posted from
        // background threads has time to arrive.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) {
            out.write(b, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        // Drains the request body before replying, so the client can finish sending even on
        // /missing, which ignores the body.
        read(ex.getRequestBody());
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Records the callbacks, which must arrive on the main thread. */
    static class Recorder extends TextHttpResponseHandler {
        final List<String> events = new ArrayList<>();
        HttpInfo info;

        @Override public void onStart() {
            add("start");
        }

        @Override public void onFinish() {
            add("finish");
        }

        @Override public void onSuccess(int statusCode, HttpInfo info, String response, String message) {
            this.info = info;
            add("success " + statusCode + " " + response);
        }

        @Override public void onFailure(int statusCode, HttpInfo info, String errorContent, Throwable error) {
            add("failure " + statusCode);
        }

        void add(String event) {
            // Fails the test if a callback runs on the network thread instead of being posted to
            // the main looper.
            assertTrue(Looper.getMainLooper().isCurrentThread());
            events.add(event);
        }
    }

    static class FileRecorder extends FileHttpResponseHandler {
        /**
         * FileRecorder extends a different handler type, so it forwards the four lifecycle
         * callbacks to an inner Recorder and shares its events list. That gives both handler kinds
         * the same main-thread check and the same await.
         */
        final Recorder r = new Recorder();
        final List<String> events = r.events;
        double lastProgress;

        @Override public void onStart() {
            r.onStart();
        }

        @Override public void onFinish() {
            r.onFinish();
        }

        @Override public void onSuccess(int statusCode, HttpInfo info, String response, String message) {
            r.onSuccess(statusCode, info, response, message);
        }

        @Override public void onFailure(int statusCode, HttpInfo info, String errorContent, Throwable error) {
            r.onFailure(statusCode, info, errorContent, error);
        }

        @Override public void onProgress(double current, double total) {
            // Keeps only the latest current value; total is not recorded.
            lastProgress = current;
        }
    }

    /**
     * Waits on the inner Recorder, whose list FileRecorder shares.
     */
    private static void await(FileRecorder r) {
        await(r.r);
    }
}
