// Stand-in for the app's backend (the app API that com.selvono.utils.Address names): a small HTTP
// server on 127.0.0.1 holding its data in memory, seeded from stubs/server/seed.json. Every answer
// is {success, message, entity}, as com.selvono.entity.PublicEntity / CourseEntity parse it.
package com.selvono.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Start with {@link #start()} before the app's classes load: the port comes from the system
 * property "app.server" (the base URL Address reads); unset or port 0 means a free port, and then
 * the property is set to it. Purchases (lives, courses) and cards start unpaid/unused; only
 * {@link #grantLive}, {@link #grantCourse} or a card activation changes them.
 */
public class AppServer {

    public static final String SETTING = "app.server";
    static final String SEED = "stubs/server/seed.json";

    /** Reads the seed including transient fields (passwords, room codes), which OUT never writes. */
    private static final Gson IN = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    private static final Gson OUT = new Gson();

    static class Profile { String avatar, showname, email, mobile, userInfo; }
    static class User { int id; String balance; Profile userExpandDto; }
    static class Live {
        int id; transient int status; String name, courseImg, startTime, endTime; double price;
        int studyNum, endCount, totalCount; transient String roomCode, livePwd; transient List<Integer> teacherIds;
    }
    static class Course { int id, lessionnum; String courseName, mobileLogo; transient String content; transient List<Integer> teacherIds; }
    static class Card { String cardCode; transient String password; int courseId; boolean used; }
    static class Comment { int courseId, userId; String content, createTime; }
    static class Seed {
        int pageSize; List<User> users; List<Live> lives; List<Course> courses; List<Card> cards; List<Comment> comments;
    }

    private final HttpServer http;
    private final Seed data;
    private final Map<Integer, Set<Integer>> boughtLives = new HashMap<>();
    private final Map<Integer, Set<Integer>> boughtCourses = new HashMap<>();
    private LiveApi live;

    private AppServer(HttpServer http, Seed data) {
        this.http = http;
        this.data = data;
    }

    public static AppServer start() throws IOException {
        String setting = System.getProperty(SETTING);
        int port = setting == null ? 0 : Math.max(URI.create(setting).getPort(), 0);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AppServer server = new AppServer(http, loadSeed());
        // the root answers with its Date header, by which the log SDK sets its clock
        http.createContext("/", ex -> {
            send(ex, ex.getRequestURI().getPath().equals("/") ? 200 : 404, "text/plain", "");
            ex.close();
        });
        http.createContext("/webapp/", server::handle);
        AccountApi account = new AccountApi(server.data.users);
        http.createContext("/webapp/account/", account::handle);
        http.createContext("/logapi/", account::log);
        HomeApi home = new HomeApi(server.data.lives, server.data.courses, server::holdsLive,
                (u, id) -> bought(server.boughtCourses, u, id));
        OrderApi.register(server, home, http);
        server.live = new LiveApi(server.data.lives, home);
        http.createContext("/live/", server.live::handle);
        http.createContext("/webapp/video/", new VideoApi(server.data.courses)::handle);
        http.createContext("/webapp/community/", new CommunityApi(server.data.users)::handle);
        http.createContext("/webapp/app/", home::handle);
        http.createContext("/app/", new ExamApi()::handle);
        http.start();
        ImRelay.start();
        if (port == 0) System.setProperty(SETTING, server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("app server at " + start().baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live API's data (what the rooms' viewers sent). */
    public LiveApi live() {
        return live;
    }

    /** Marks a live as bought by the user (what a paid order would do). */
    public synchronized void grantLive(int userId, int liveId) {
        boughtLives.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(liveId);
    }

    /** Marks a course as bought by the user. */
    public synchronized void grantCourse(int userId, int courseId) {
        boughtCourses.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(courseId);
    }

    static Seed loadSeed() throws IOException {
        File file = new File(SEED);
        try (InputStream in = file.exists() ? new FileInputStream(file) : AppServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed not found: " + file.getAbsolutePath());
            return IN.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/webapp/".length());
            Map<String, String> p = params(ex);
            if (path.startsWith("course/content/") && path.endsWith(".json")) {
                Course c = course(toInt(path.substring(15, path.length() - 5)));
                if (c == null) send(ex, 404, "text/plain", "no such course");
                else send(ex, 200, "text/html; charset=utf-8", c.content);
                return;
            }
            switch (path) {
                case "user/message": answer(ex, myMessage(p)); break;
                case "live/list": answer(ex, liveList(p)); break;
                case "live/user": answer(ex, liveUser(p)); break;
                case "live/url": answer(ex, liveUrl(p)); break;
                case "course/comment/list": answer(ex, commentList(p)); break;
                case "course/comment/add": answer(ex, addComment(p)); break;
                case "course/bought": answer(ex, boughtCourses(p)); break;
                case "course/activate": answer(ex, activate(p)); break;
                default: send(ex, 404, "text/plain", "no such path");
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> myMessage(Map<String, String> p) {
        User u = user(toInt(p.get("userId")));
        if (u == null) return result(false, "用户不存在", null);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("userExpandDto", u.userExpandDto);
        e.put("balance", u.balance);
        return result(true, "", e);
    }

    private Map<String, Object> liveList(Map<String, String> p) {
        int status = toInt(p.get("status"));
        List<Live> lives = new ArrayList<>();
        for (Live l : data.lives) if (l.status == status) lives.add(l);
        return result(true, "", paged("courseLiveList", lives, p));
    }

    /** The user's bought lives of the status: 2 live now, 1 booked (upcoming), 3 attended (past). */
    private Map<String, Object> liveUser(Map<String, String> p) {
        int userId = toInt(p.get("userId"));
        if (user(userId) == null) return result(false, "用户不存在", null);
        int status = toInt(p.get("status"));
        List<Live> lives = new ArrayList<>();
        for (Live l : data.lives) if (l.status == status && bought(boughtLives, userId, l.id)) lives.add(l);
        return result(true, "", paged("myLive", lives, p));
    }

    private Map<String, Object> liveUrl(Map<String, String> p) {
        Live live = null;
        for (Live l : data.lives) if (l.id == toInt(p.get("LiveId"))) live = l;
        if (live == null) return result(false, "直播不存在", null);
        User u = user(toInt(p.get("userId")));
        boolean ok = u != null && holdsLive(u.id, live.id);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("ok", ok);
        if (ok) {
            e.put("roomCode", live.roomCode);
            e.put("livePwd", live.livePwd);
            e.put("userId", u.id);
            e.put("userName", shownName(u.userExpandDto));
            e.put("userAvatar", u.userExpandDto.avatar);
        }
        return result(true, "", e);
    }

    /** The name the app shows a user by (the my tab's): his showname, else his email, else his phone. */
    private static String shownName(Profile who) {
        if (who.showname != null && !who.showname.isEmpty()) return who.showname;
        return who.email != null && !who.email.isEmpty() ? who.email : who.mobile;
    }

    private Map<String, Object> commentList(Map<String, String> p) {
        int courseId = toInt(p.get("courseId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : data.comments) {
            if (c.courseId != courseId) continue;
            Profile who = user(c.userId).userExpandDto;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickname", who.showname);
            row.put("email", who.email);
            row.put("mobile", who.mobile);
            row.put("avatar", who.avatar);
            row.put("content", c.content);
            row.put("createTime", c.createTime);
            rows.add(row);
        }
        Collections.reverse(rows); // newest first
        return result(true, "", paged("assessList", rows, p));
    }

    private Map<String, Object> addComment(Map<String, String> p) {
        User u = user(toInt(p.get("userId")));
        if (u == null) return result(false, "请先登录", null);
        Comment c = new Comment();
        c.userId = u.id;
        c.courseId = toInt(p.get("courseAssess.courseId"));
        c.content = p.get("courseAssess.content");
        c.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        data.comments.add(c);
        return result(true, "评论成功", null);
    }

    private Map<String, Object> boughtCourses(Map<String, String> p) {
        int userId = toInt(p.get("userId"));
        if (user(userId) == null) return result(false, "用户不存在", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Course c : data.courses) {
            if (!bought(boughtCourses, userId, c.id)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.id);
            row.put("courseId", c.id);
            row.put("courseName", c.courseName);
            row.put("mobileLogo", c.mobileLogo);
            row.put("lessionnum", c.lessionnum);
            rows.add(row);
        }
        return result(true, "", rows);
    }

    /** A card grants its course once, to a known user, when its password matches. */
    private Map<String, Object> activate(Map<String, String> p) {
        User u = user(toInt(p.get("userid")));
        Card card = null;
        for (Card c : data.cards) if (c.cardCode.equals(p.get("cardCode.cardCode"))) card = c;
        String refused = u == null ? "请先登录"
                : card == null || !card.password.equals(p.get("cardCode.cardCodePassword")) ? "卡号或密码错误"
                : card.used ? "该课程卡已被使用" : null;
        Map<String, Object> e = new LinkedHashMap<>();
        if (refused != null) {
            e.put("returnMsg", refused);
            return result(false, refused, e);
        }
        card.used = true;
        grantCourse(u.id, card.courseId);
        e.put("successMsg", course(card.courseId).courseName);
        return result(true, "激活成功", e);
    }

    private Map<String, Object> paged(String listName, List<?> all, Map<String, String> p) {
        int size = data.pageSize;
        int current = Math.max(toInt(p.get("page.currentPage")), 1);
        int from = Math.min((current - 1) * size, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("currentPage", current);
        page.put("totalResultSize", all.size());
        page.put("totalPageSize", (all.size() + size - 1) / size);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put(listName, new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        e.put("page", page);
        return e;
    }

    private User user(int id) {
        for (User u : data.users) if (u.id == id) return u;
        return null;
    }

    private Course course(int id) {
        for (Course c : data.courses) if (c.id == id) return c;
        return null;
    }

    /** A known user holds the lives granted to him and the free ones. */
    private boolean holdsLive(int userId, int liveId) {
        for (Live l : data.lives) if (l.id == liveId && l.price == 0 && user(userId) != null) return true;
        return bought(boughtLives, userId, liveId);
    }

    private static boolean bought(Map<Integer, Set<Integer>> bought, int userId, int id) {
        return bought.getOrDefault(userId, Collections.<Integer>emptySet()).contains(id);
    }

    private static Map<String, Object> result(boolean success, String message, Object entity) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", success);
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

    /** The query parameters, and for a POST the form fields of its body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
            parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void answer(HttpExchange ex, Map<String, Object> result) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", OUT.toJson(result));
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
