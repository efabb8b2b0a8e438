// Stand-in for the app backend's order, wallet, teacher, collection, feedback and coupon calls
// (the Address constants ORDER_*, WALLET_INFO, TEACHER_*, COLLECTION_LIST, FEEDBACK_ADD,
// COUPON_LIST), registered by AppServer.start(). Prices come from seed.json (lives) and
// home.json (courses, as the course lists show them); teachers (HomeApi's too), collections,
// coupons and account records from orders.json. An order may carry one of the user's usable
// coupons, which lowers its price; its coupon must still be unused when it is paid. Every order
// starts unpaid (INIT); it is paid when the Alipay stand-in notifies a payment it answered as paid
// (which only a test's own call makes it do).
package com.selvono.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderApi {

    static final String DATA = "stubs/server/orders.json";
    private static final Gson GSON = new Gson();

    static class Teacher { int id; String name, education, career, picPath; }
    static class Coupon { int userId, status; String couponCode, amount, endTime; }
    static class Record { int userId; String description, amount, createTime; }
    static class Wallet { int userId; String currentScore, windupScore; }
    static class Collection { int userId, courseId; }
    static class Data {
        List<Teacher> teachers; List<Coupon> coupons;
        List<Record> records; List<Wallet> wallets; List<Collection> collections;
    }
    static class Order {
        String orderNo, type, courseName, payType, status, createTime, couponCode; int userId, courseId; double price, totalPrice;
    }

    private final AppServer server;
    private final HomeApi home;
    private final AppServer.Seed seed;
    private final Data data;
    private final List<Order> orders = new ArrayList<>();
    private final List<String> feedbacks = new ArrayList<>();

    private OrderApi(AppServer server, HomeApi home, AppServer.Seed seed, Data data) {
        this.server = server;
        this.home = home;
        this.seed = seed;
        this.data = data;
    }

    /** Serves this API's paths on the app server's HTTP server. */
    static void register(AppServer server, HomeApi home, HttpServer http) throws IOException {
        File file = new File(DATA);
        Data data;
        try (InputStream in = file.exists() ? new FileInputStream(file) : OrderApi.class.getResourceAsStream("orders.json")) {
            if (in == null) throw new IOException("orders data not found: " + file.getAbsolutePath());
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        OrderApi api = new OrderApi(server, home, AppServer.loadSeed(), data);
        home.teachers = data.teachers;
        for (String area : new String[]{"order", "wallet", "teacher", "collection", "feedback", "coupon"}) {
            http.createContext("/webapp/" + area + "/", api::handle);
        }
    }

    /** Marks the order paid, its coupon used, and grants its live or course to the buyer; false if its coupon is spent. */
    private boolean markPaid(Order o) {
        if (couponSpent(o)) return false;
        o.status = "SUCCESS";
        Coupon c = coupon(o.couponCode, o.userId);
        if (c != null) c.status = 2;
        if ("LIVE".equals(o.type)) server.grantLive(o.userId, o.courseId);
        else server.grantCourse(o.userId, o.courseId);
        return true;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            Map<String, Object> r;
            switch (ex.getRequestURI().getPath().substring("/webapp/".length())) {
                case "order/create": r = create(p); break;
                case "order/pay": r = pay(p); break;
                case "order/notify": r = notify(p); break;
                case "order/list": r = list(p); break;
                case "order/info": r = info(p); break;
                case "wallet/info": r = wallet(p); break;
                case "teacher/list": r = result(true, "", map("teacherList", data.teachers)); break;
                case "teacher/info": r = teacher(p); break;
                case "collection/list": r = collections(p); break;
                case "feedback/add": r = feedback(p); break;
                case "coupon/list": r = coupons(p); break;
                default: send(ex, 404, "text/plain", "no such path"); return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(r));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> create(Map<String, String> p) {
        AppServer.User u = user(p);
        if (u == null) return result(false, "请先登录", null);
        Order o = new Order();
        o.userId = u.id;
        o.type = "LIVE".equals(p.get("type")) ? "LIVE" : "COURSE";
        o.courseId = toInt(p.get("courseId"));
        if ("LIVE".equals(o.type)) {
            for (AppServer.Live l : seed.lives) if (l.id == o.courseId) { o.courseName = l.name; o.price = l.price; }
        } else {
            for (AppServer.Course c : seed.courses) if (c.id == o.courseId) o.courseName = c.courseName;
            o.price = home.price(o.courseId);
        }
        if (o.courseName == null) return result(false, "课程不存在", null);
        o.totalPrice = o.price;
        if (p.get("couponCode") != null) {
            Coupon c = coupon(p.get("couponCode"), u.id);
            if (c == null || c.status != 1) return result(false, "优惠券不可用", null);
            o.couponCode = c.couponCode;
            o.price = BigDecimal.valueOf(o.price).subtract(new BigDecimal(c.amount)).max(BigDecimal.ZERO).doubleValue();
        }
        o.orderNo = "D" + (1000 + orders.size() + 1);
        o.status = "INIT";
        o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        orders.add(o);
        return payInfo(o, p.get("payType"));
    }

    private Map<String, Object> pay(Map<String, String> p) {
        AppServer.User u = user(p);
        Order o = u == null ? null : order(p.get("orderNo"), u.id);
        if (o == null) return result(false, "订单不存在", null);
        if (!"INIT".equals(o.status)) return result(false, "订单不能支付", null);
        if (couponSpent(o)) return result(false, "优惠券不可用", null);
        return payInfo(o, p.get("payType"));
    }

    /** Alipay's notice of a payment (what its notify_url receives): a successful trade pays the unpaid order. */
    private Map<String, Object> notify(Map<String, String> p) {
        Order o = order(p.get("out_trade_no"), -1);
        if (o == null || !"INIT".equals(o.status) || !"TRADE_SUCCESS".equals(p.get("trade_status"))) return result(false, "fail", null);
        return markPaid(o) ? result(true, "success", null) : result(false, "fail", null);
    }

    /** What the payment SDKs need for the order: a signed Alipay order string or WeChat's PayReq fields. */
    private Map<String, Object> payInfo(Order o, String payType) {
        o.payType = "WEIXIN".equals(payType) ? "WEIXIN" : "ALIPAY";
        Map<String, Object> e = map("orderNo", o.orderNo);
        e.put("order", o);
        if ("ALIPAY".equals(o.payType)) {
            // The sign field is a fixed placeholder rather than a signature over these parameters,
            // so this order string would not pass the real Alipay SDK's checks.
            e.put("alipayInfo", "out_trade_no=" + o.orderNo + "&total_amount=" + o.price + "&subject=" + o.courseName
                    + "&notify_url=" + server.baseUrl() + "webapp/order/notify&sign=stand-in");
        } else {
            // partnerId and sign are fixed placeholders, not a merchant id and a signature over
            // the fields, so the real WeChat Pay SDK would refuse this PayReq.
            Map<String, Object> wx = map("partnerId", "stand-in");
            wx.put("prepayId", "wx" + o.orderNo);
            wx.put("nonceStr", Long.toHexString(System.nanoTime()));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("packageValue", "Sign=WXPay");
            wx.put("sign", "stand-in");
            e.put("wxpayInfo", wx);
        }
        return result(true, "", e);
    }

    private Map<String, Object> list(Map<String, String> p) {
        AppServer.User u = user(p);
        if (u == null) return result(false, "请先登录", null);
        String status = p.get("status");
        List<Order> rows = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == u.id && (status == null || status.isEmpty() || status.equals(o.status))) rows.add(0, o);
        }
        return result(true, "", map("orderList", rows));
    }

    private Map<String, Object> info(Map<String, String> p) {
        AppServer.User u = user(p);
        Order o = u == null ? null : order(p.get("orderNo"), u.id);
        if (o == null) return result(false, "订单不存在", null);
        Map<String, Object> e = map("order", o);
        e.put("balance", u.balance);
        return result(true, "", e);
    }

    private Map<String, Object> wallet(Map<String, String> p) {
        AppServer.User u = user(p);
        if (u == null) return result(false, "请先登录", null);
        Map<String, Object> e = map("balance", u.balance);
        for (Wallet w : data.wallets) {
            if (w.userId == u.id) { e.put("currentScore", w.currentScore); e.put("windupScore", w.windupScore); }
        }
        List<Record> rows = new ArrayList<>();
        for (Record r : data.records) if (r.userId == u.id) rows.add(r);
        e.put("accountList", rows);
        return result(true, "", e);
    }

    private Map<String, Object> teacher(Map<String, String> p) {
        for (Teacher t : data.teachers) if (t.id == toInt(p.get("teacherId"))) return result(true, "", map("teacher", t));
        return result(false, "讲师不存在", null);
    }

    private Map<String, Object> collections(Map<String, String> p) {
        AppServer.User u = user(p);
        if (u == null) return result(false, "请先登录", null);
        List<AppServer.Course> rows = new ArrayList<>();
        for (Collection c : data.collections) {
            if (c.userId != u.id) continue;
            for (AppServer.Course course : seed.courses) if (course.id == c.courseId) rows.add(course);
        }
        return result(true, "", map("courseList", rows));
    }

    private Map<String, Object> feedback(Map<String, String> p) {
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) return result(false, "请输入反馈内容", null);
        feedbacks.add(content);
        return result(true, "提交成功", null);
    }

    private Map<String, Object> coupons(Map<String, String> p) {
        AppServer.User u = user(p);
        if (u == null) return result(false, "请先登录", null);
        List<Coupon> rows = new ArrayList<>();
        for (Coupon c : data.coupons) if (c.userId == u.id) rows.add(c);
        return result(true, "", map("couponList", rows));
    }

    /** The order's coupon is no longer usable (another order used it): the order can't be paid. */
    private boolean couponSpent(Order o) {
        Coupon c = coupon(o.couponCode, o.userId);
        return c != null && c.status != 1;
    }

    /** The user's coupon with that code, or null. */
    private Coupon coupon(String code, int userId) {
        for (Coupon c : data.coupons) if (c.userId == userId && c.couponCode.equals(code)) return c;
        return null;
    }

    private AppServer.User user(Map<String, String> p) {
        for (AppServer.User u : seed.users) if (u.id == toInt(p.get("userId"))) return u;
        return null;
    }

    /** The order with that number, of that user (any user when userId is -1). */
    private Order order(String orderNo, int userId) {
        for (Order o : orders) if (o.orderNo.equals(orderNo) && (userId == -1 || o.userId == userId)) return o;
        return null;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> result(boolean success, String message, Object entity) {
        Map<String, Object> r = map("success", success);
        r.put("message", message);
        r.put("entity", entity);
        return r;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String form = ex.getRequestURI().getRawQuery();
        if ("POST".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
            form = (form == null ? "" : form + "&") + new String(body.toByteArray(), StandardCharsets.UTF_8);
        }
        if (form == null || form.isEmpty()) return p;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
