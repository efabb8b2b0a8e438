package com.selvono.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.selvono.entity.CourseEntity;
import com.selvono.entity.EntityPublic;
import com.selvono.entity.PublicEntity;
import com.selvono.utils.Address;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/** The app API rules of the stand-in server, over real HTTP, parsed with the app's own beans. */
public class AppServerTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = AppServer.start(); // before Address loads, so its constants point at this server
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void liveListPagesByStatus() throws IOException {
        EntityPublic live1 = post(Address.LIVE_LIST, "status=2&page.currentPage=1").getEntity();
        EntityPublic live2 = post(Address.LIVE_LIST, "status=2&page.currentPage=2").getEntity();
        EntityPublic upcoming = post(Address.LIVE_LIST, "status=1&page.currentPage=1").getEntity();
        assertEquals(2, live1.getPage().getTotalPageSize());
        assertEquals(4, live1.getCourseLiveList().size());
        List<EntityPublic> rest = live2.getCourseLiveList();
        assertEquals(1, rest.size());
        assertEquals(105, rest.get(0).getId());
        assertEquals(1, upcoming.getPage().getTotalPageSize());
        assertEquals(3, upcoming.getCourseLiveList().size());
        assertEquals(201, upcoming.getCourseLiveList().get(0).getId());
    }

    @Test
    public void courseCardGrantsItsCourseOnce() throws IOException {
        String card = Address.COURSE_ACTIVATION + "?userid=1&cardCode.cardCode=KC1001&cardCode.cardCodePassword=";
        PublicEntity wrong = get(card + "000000", PublicEntity.class);
        assertFalse(wrong.isSuccess());
        assertEquals("卡号或密码错误", wrong.getEntity().getReturnMsg());
        assertTrue(get(Address.MY_BUY_COURSE + "?userId=1", CourseEntity.class).getEntity().isEmpty());

        PublicEntity ok = get(card + "731946", PublicEntity.class);
        assertTrue(ok.isSuccess());
        assertEquals("考研英语全程班", ok.getEntity().getSuccessMsg());
        CourseEntity bought = get(Address.MY_BUY_COURSE + "?userId=1", CourseEntity.class);
        assertEquals(1, bought.getEntity().size());
        assertEquals(11, bought.getEntity().get(0).getCourseId());

        PublicEntity again = get(card + "731946", PublicEntity.class);
        assertFalse(again.isSuccess());
        assertEquals("该课程卡已被使用", again.getEntity().getReturnMsg());
    }

    @Test
    public void liveRoomOpensOnlyAfterPurchase() throws IOException {
        String url = Address.LIVE_URl + "?LiveId=102&userId=2";
        assertFalse(get(url, PublicEntity.class).getEntity().isOk());
        server.grantLive(2, 102);
        EntityPublic room = get(url, PublicEntity.class).getEntity();
        assertTrue(room.isOk());
        assertEquals("R102", room.getRoomCode());
        assertEquals(2, room.getUserId());
    }

    private static <T> T get(String url, Class<T> type) throws IOException {
        return new Gson().fromJson(read((HttpURLConnection) new URL(url).openConnection()), type);
    }

    private static PublicEntity post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(read(c), PublicEntity.class);
    }

    private static String read(HttpURLConnection c) throws IOException {
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
