// Stand-in for the video endpoints: a course's downloadable videos (Address.VIDEO_COURSE) for the
// app, and for the Polyv downloader stand-in a video's URL and its bytes (a "video" of the listed
// size, made of a fixed pattern). Served under /webapp/video/ from stubs/server/videos.json
// (course id → chapters → videos). Answers are {success, message, entity}.
package com.selvono.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VideoApi {
    static class Video { String vid, name; int bitrate, fileType, size; }
    static class Chapter { String name; List<Video> videos; }

    private static final Gson GSON = new Gson();
    private final List<AppServer.Course> courses;
    private final Map<String, List<Chapter>> chapters;

    VideoApi(List<AppServer.Course> courses) throws IOException {
        this.courses = courses;
        File file = new File("stubs/server/videos.json");
        try (InputStream in = file.exists() ? new FileInputStream(file) : VideoApi.class.getResourceAsStream("videos.json")) {
            if (in == null) throw new IOException("videos.json not found: " + file.getAbsolutePath());
            chapters = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Chapter>>>() { }.getType());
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
            String path = ex.getRequestURI().getPath().substring("/webapp/video/".length());
            if (path.startsWith("file/")) {
                Video v = video(path.substring(5), p.get("bitrate"));
                if (v == null) {
                    send(ex, 404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // The body is a generated byte pattern of the listed size, not playable media, so
                // only its length and content can be checked.
                byte[] bytes = new byte[v.size];
                for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + v.vid.hashCode());
                send(ex, 200, "video/mp4", bytes);
                return;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            Object entity = null;
            if (path.equals("course")) {
                AppServer.Course c = null;
                for (AppServer.Course each : courses) if (String.valueOf(each.id).equals(p.get("courseId"))) c = each;
                if (c != null) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("courseName", c.courseName);
                    e.put("mobileLogo", c.mobileLogo);
                    e.put("chapters", chapters.getOrDefault(String.valueOf(c.id), new java.util.ArrayList<>()));
                    entity = e;
                }
            } else if (path.equals("url")) {
                Video v = video(p.get("vid"), p.get("bitrate"));
                if (v != null) {
                    entity = java.util.Collections.singletonMap("url", "http://127.0.0.1:" + ex.getLocalAddress().getPort()
                            + "/webapp/video/file/" + v.vid + "?bitrate=" + v.bitrate);
                }
            } else {
                send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            r.put("success", entity != null);
            r.put("message", entity != null ? "" : "不存在");
            r.put("entity", entity);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Video video(String vid, String bitrate) {
        for (List<Chapter> course : chapters.values())
            for (Chapter c : course)
                for (Video v : c.videos) if (v.vid.equals(vid) && String.valueOf(v.bitrate).equals(bitrate)) return v;
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
