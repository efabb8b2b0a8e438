// Stand-in for the app API's home, course-list and detail endpoints (Address.HOME, COURSE,
// LIVE_DETAIL, COURSE_DETAIL), whose real paths are unknown: served under /webapp/app/ from the
// app server's lives and courses (each naming its teachers), orders.json's teachers and
// stubs/server/home.json (banners, tabs, recommendations, prices, articles). Answers are
// {success, message, entity}.
package com.selvono.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

class HomeApi {
    static class Home {
        List<String> banners; List<Map<String, String>> tabs; Map<String, List<Integer>> recommend;
        Map<String, Double> prices; List<Map<String, Object>> articles;
    }

    private static final Gson GSON = new Gson();
    private final List<AppServer.Live> lives;
    private final List<AppServer.Course> courses;
    /** (userId, id) → does the user hold the live (bought, or free for a known user); has he bought the course. */
    private final BiPredicate<Integer, Integer> boughtLive, boughtCourse;
    private final Home home;
    /** The one teacher list (orders.json's), handed in by OrderApi.register. */
    List<OrderApi.Teacher> teachers;

    HomeApi(List<AppServer.Live> lives, List<AppServer.Course> courses, BiPredicate<Integer, Integer> boughtLive,
            BiPredicate<Integer, Integer> boughtCourse) throws IOException {
        this.lives = lives;
        this.courses = courses;
        this.boughtLive = boughtLive;
        this.boughtCourse = boughtCourse;
        File file = new File("stubs/server/home.json");
        try (InputStream in = file.exists() ? new FileInputStream(file) : HomeApi.class.getResourceAsStream("home.json")) {
            if (in == null) throw new IOException("home.json not found: " + file.getAbsolutePath());
            home = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Home.class);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            Object entity;
            switch (ex.getRequestURI().getPath().substring("/webapp/app/".length())) {
                case "home": entity = home(); break;
                case "course/list": entity = courseList(p); break;
                case "live/detail": entity = liveDetail(toInt(p.get("courseId")), toInt(p.get("userId"))); break;
                case "course/detail": entity = courseDetail(toInt(p.get("courseId")), toInt(p.get("userId"))); break;
                default: send(ex, 404, "no such path"); return;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("success", entity != null);
            r.put("message", entity != null ? "" : "不存在");
            r.put("entity", entity);
            send(ex, 200, GSON.toJson(r));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> home() {
        Map<String, Object> e = new LinkedHashMap<>();
        for (Map.Entry<String, List<Integer>> group : home.recommend.entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : group.getValue()) rows.add(courseRow(course(id)));
            e.put(group.getKey(), rows);
        }
        List<Map<String, Object>> recommendLives = new ArrayList<>();
        for (AppServer.Live l : lives) {
            if (l.status == 3) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", l.id);
            row.put("courseName", l.name);
            row.put("liveName", l.startTime.substring(0, 10));
            row.put("teacherPic", l.courseImg);
            row.put("startTime", l.startTime);
            // Rows use the other status code: 1 live now, 2 not started.
            row.put("livePlayStatu", l.status == 2 ? 1 : 2);
            recommendLives.add(row);
        }
        e.put("banners", home.banners);
        e.put("tabs", home.tabs);
        e.put("lives", recommendLives);
        e.put("teachers", teachers);
        e.put("articles", home.articles);
        return e;
    }

    /** Optional filters: keyword and subject (both in the course name), teacherId (one of its teachers). */
    private Map<String, Object> courseList(Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int teacherId = toInt(p.getOrDefault("teacherId", "0"));
        for (AppServer.Course c : courses) {
            if (!c.courseName.contains(p.getOrDefault("keyword", "")) || !c.courseName.contains(p.getOrDefault("subject", ""))) continue;
            if (teacherId > 0 && !c.teacherIds.contains(teacherId)) continue;
            rows.add(courseRow(c));
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("courseList", rows);
        return e;
    }

    /** The course's one price, which its rows show and its orders charge (0: free). */
    double price(int courseId) {
        return home.prices.getOrDefault(String.valueOf(courseId), 0d);
    }

    private Map<String, Object> courseRow(AppServer.Course c) {
        double price = price(c.id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", c.id);
        row.put("courseId", c.id);
        row.put("courseName", c.courseName);
        row.put("mobileLogo", c.mobileLogo);
        row.put("lessionnum", c.lessionnum);
        row.put("currentPrice", price);
        row.put("isPay", price > 0 ? 1 : 0);
        return row;
    }

    private Map<String, Object> liveDetail(int liveId, int userId) {
        for (AppServer.Live l : lives) {
            if (l.id != liveId) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", l.id);
            e.put("name", l.name);
            e.put("currentPrice", l.price);
            e.put("isOk", boughtLive.test(userId, l.id));
            e.put("context", "<p>" + l.name + "</p><p>" + l.startTime + " — " + l.endTime + "</p>");
            e.put("teacherList", teachers(l.teacherIds));
            e.put("livingList", l.status == 2 ? Collections.singletonList(Collections.singletonMap("towLiveId", l.id)) : new ArrayList<>());
            return e;
        }
        return null;
    }

    /** The course's row (with ok: the user holds it) and, under "course", the row with its teachers. */
    private Map<String, Object> courseDetail(int courseId, int userId) {
        AppServer.Course c = course(courseId);
        if (c == null) return null;
        Map<String, Object> course = courseRow(c);
        Map<String, Object> e = new LinkedHashMap<>(course);
        e.put("ok", boughtCourse.test(userId, c.id));
        course.put("teacherList", teachers(c.teacherIds));
        e.put("course", course);
        return e;
    }

    /** The teachers that a course or live names, in its order. */
    List<OrderApi.Teacher> teachers(List<Integer> ids) {
        List<OrderApi.Teacher> named = new ArrayList<>();
        for (int id : ids) for (OrderApi.Teacher t : teachers) if (t.id == id) named.add(t);
        return named;
    }

    private AppServer.Course course(int id) {
        for (AppServer.Course c : courses) if (c.id == id) return c;
        return null;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
