/*
 * Tests NetManager and RxBindManager against a local HTTP server that echoes the posted JSON back
 * as the reply's data. Before each test the server starts on a free port, the NetManager.SETTING
 * property points at it, and the exam user id is set to 7. call() posts a map through the Retrofit
 * Api and then polls the main looper until the observer ends. It returns the reply, the error and
 * the thread the callback ran on. The tests check the body with and without the user id, the
 * main-thread delivery, and how a 500 status becomes an error.
 */
package com.selvono.kaoyanzhijia.combiz.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvono.kaoyanzhijia.combiz.exam.ExamInfoHolder;
import com.selvono.kaoyanzhijia.combiz.exam.ExamPreference;
import com.selvono.kaoyanzhijia.combiz.utils.AppUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
    /**
     * Matches the echoed JSON by field name; data holds whatever map was posted.
     */
    public static class Reply<T> {
        String retCode;
        String retMsg;
        T data;
    }

    /**
     * The handler is registered under /app/exam/echo, so a request to this path succeeds only if
     * the base URL NetManager builds puts app/ in front of it.
     */
    interface Api {
        @POST("exam/echo")
        Observable<Reply<Map<String, Object>>> echo(@Body RequestBody body);
    }

    private HttpServer server;
    /**
     * Read by the handler on every response; JUnit makes a new instance for each test, so it is
     * back to 200 unless a test changes it.
     */
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers {retCode, retMsg, data} with the JSON body it was sent as data
        server.createContext("/app/exam/echo", ex -> {
            String body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // The raw request body is spliced in as data, so the reply returns exactly the JSON
            // that was sent.
            byte[] out = ("{\"retCode\":\"0\",\"retMsg\":\"ok\",\"data\":" + body + "}").getBytes(StandardCharsets.UTF_8);
            // The body is sent even with a 500 status; Retrofit turns any non-2xx status into an
            // HttpException.
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Set before the test body runs NetManager.getInstance() in call().
        System.setProperty(NetManager.SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        ExamPreference.init(RuntimeEnvironment.getApplication());
        // The id that httpPostBody adds as userId when asked to include the user.
        ExamInfoHolder.getInstance().setUserId(7);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so the address does not outlive this test.
        System.clearProperty(NetManager.SETTING);
    }

    /** Subscribes through RxBindManager and waits for the end; returns {value, error, thread}. */
    private Object[] call(Map<String, Object> body, boolean withUser) throws InterruptedException {
        Object[] result = new Object[3];
        // Arrays, so the anonymous observer can write results the enclosing method reads.
        boolean[] done = {false};
        Api api = NetManager.getInstance().getHttpService(Api.class);
        RxBindManager.getInstance().doSubscribe(api.echo(AppUtil.httpPostBody(body, withUser)),
                new Observer<Reply<Map<String, Object>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Reply<Map<String, Object>> reply) {
                        result[0] = reply;
                        result[2] = Thread.currentThread();
                    }

                    @Override
                    public void onError(Throwable e) {
                        result[1] = e;
                        result[2] = Thread.currentThread();
                        done[0] = true;
                    }

                    @Override
                    public void onComplete() {
                        done[0] = true;
                    }
                });
        // Up to 500 polls of 10 ms, about five seconds. Each poll idles the main looper, so
        // callbacks posted to the main thread run on this test thread.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when neither onComplete nor onError ran within the wait.
        assertTrue("no answer", done[0]);
        return result;
    }

    @Test
    public void postsTheMapAsJsonWithTheUserAndDeliversTheParsedReplyOnTheMainThread() throws Exception {
        Map<String, Object> page = new HashMap<>();
        page.put("currentPage", 2);
        Map<String, Object> body = new HashMap<>();
        body.put("subjectId", 3);
        body.put("page", page);

        Object[] result = call(body, true);
        @SuppressWarnings("unchecked") Reply<Map<String, Object>> reply = (Reply<Map<String, Object>>) result[0];
        assertEquals("0", reply.retCode);
        // Gson reads the numbers in Map<String, Object> as doubles (7 becomes 7.0), so the data is
        // turned back into JSON and read with getAsInt.
        JsonObject sent = JsonParser.parseString(new com.google.gson.Gson().toJson(reply.data)).getAsJsonObject();
        assertEquals(7, sent.get("userId").getAsInt());
        assertEquals(3, sent.get("subjectId").getAsInt());
        assertEquals(2, sent.getAsJsonObject("page").get("currentPage").getAsInt());
        assertSame(Looper.getMainLooper().getThread(), result[2]);

        // without the user flag the body is the map alone
        Object[] plain = call(body, false);
        @SuppressWarnings("unchecked") Reply<Map<String, Object>> plainReply = (Reply<Map<String, Object>>) plain[0];
        // Without the flag the same map is posted unchanged, so the echo carries no userId.
        assertNull(plainReply.data.get("userId"));
    }

    @Test
    public void aServerErrorArrivesAsOnErrorOnTheMainThread() throws Exception {
        // A 500 reply makes the observable fail: onNext never runs, and onError gets an
        // HttpException on the main thread.
        status = 500;
        Object[] result = call(new HashMap<>(), true);
        assertNull(result[0]);
        assertTrue(result[1] instanceof retrofit2.HttpException);
        assertSame(Looper.getMainLooper().getThread(), result[2]);
    }
}
