package com.selvono.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The order rules of the stand-in server: one price per course, coupons, Alipay's notice of payment. */
public class OrderApiTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aCouponLowersTheListedPriceOnceAndOnlyAPaidNoticePays() throws IOException {
        JsonObject page = post("app/course/detail?courseId=12&userId=1", "").getAsJsonObject("entity");
        assertEquals(9.9, page.get("currentPrice").getAsDouble(), 0); // as the course lists show it
        assertEquals(false, page.get("ok").getAsBoolean());
        assertEquals(9.9, order("userId=1&courseId=12").get("price").getAsDouble(), 0);
        assertEquals("优惠券不可用", post("order/create", "userId=2&courseId=12&couponCode=YH2024001").get("message").getAsString()); // user 1's
        assertEquals("优惠券不可用", post("order/create", "userId=1&courseId=12&couponCode=YH2023009").get("message").getAsString()); // used

        JsonObject order = order("userId=1&courseId=12&couponCode=YH2024001");
        assertEquals(0.0, order.get("price").getAsDouble(), 0); // 20 off 9.9, never below 0
        String no = order.get("orderNo").getAsString();
        assertEquals(false, post("order/notify", "out_trade_no=" + no + "&trade_status=TRADE_CLOSED").get("success").getAsBoolean());
        assertEquals(false, post("order/notify", "out_trade_no=D9999&trade_status=TRADE_SUCCESS").get("success").getAsBoolean());
        assertEquals("INIT", info(no).get("status").getAsString());

        assertEquals(true, post("order/notify", "out_trade_no=" + no + "&trade_status=TRADE_SUCCESS").get("success").getAsBoolean());
        assertEquals("SUCCESS", info(no).get("status").getAsString());
        assertEquals(true, post("app/course/detail?courseId=12&userId=1", "").getAsJsonObject("entity").get("ok").getAsBoolean());
        assertEquals("优惠券不可用", post("order/create", "userId=1&courseId=13&couponCode=YH2024001").get("message").getAsString());
    }

    private static JsonObject order(String form) throws IOException {
        return post("order/create", form).getAsJsonObject("entity").getAsJsonObject("order");
    }

    private static JsonObject info(String orderNo) throws IOException {
        return post("order/info", "userId=1&orderNo=" + orderNo).getAsJsonObject("entity").getAsJsonObject("order");
    }

    private static JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "webapp/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(s.useDelimiter("\\A").next(), JsonObject.class);
        }
    }
}
