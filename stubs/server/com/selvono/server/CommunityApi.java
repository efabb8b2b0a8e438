// Stand-in for the community endpoints (Address.COMMUNITY_*; the real paths are unknown): groups,
// their members and topics, joining a group and posting a topic. Served under /webapp/community/
// from stubs/server/community.json and the app server's users, held in memory. Answers are
// {success, message, entity}.
package com.selvono.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommunityApi {
    static class Group { int id; String name, avatar, introduction; }
    static class Topic { int id, groupId, userId; String title, createTime; }
    static class Data { List<Group> groups; Map<Integer, List<Integer>> members; List<Topic> topics; }

    private static final Gson GSON = new Gson();
    private final List<AppServer.User> users;
    private final Data data;

    CommunityApi(List<AppServer.User> users) throws IOException {
        this.users = users;
        File file = new File("stubs/server/community.json");
        try (InputStream in = file.exists() ? new FileInputStream(file) : CommunityApi.class.getResourceAsStream("community.json")) {
            if (in == null) throw new IOException("community.json not found: " + file.getAbsolutePath());
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            AppServer.User user = user(toInt(p.get("userId")));
            Group group = group(toInt(p.get("groupId")));
            Map<String, Object> e = new LinkedHashMap<>();
            String refused = null;
            switch (ex.getRequestURI().getPath().substring("/webapp/community/".length())) {
                case "groups": {
                    String keyword = p.getOrDefault("keyword", "");
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Group g : data.groups) if (g.name.contains(keyword)) rows.add(row(g));
                    e.put("groupList", rows);
                    break;
                }
                case "hot": {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Group g : data.groups) rows.add(row(g));
                    rows.sort((a, b) -> (Integer) b.get("memberNum") - (Integer) a.get("memberNum"));
                    e.put("groupList", rows.subList(0, Math.min(5, rows.size())));
                    e.put("topicList", topics(null));
                    break;
                }
                case "mine": {
                    if (user == null) { refused = "请先登录"; break; }
                    List<Map<String, Object>> rows = new ArrayList<>();
                    List<Integer> ids = new ArrayList<>();
                    for (Group g : data.groups) if (members(g).contains(user.id)) { rows.add(row(g)); ids.add(g.id); }
                    e.put("avatar", user.userExpandDto.avatar);
                    e.put("groupList", rows);
                    e.put("topicList", topics(ids));
                    break;
                }
                case "group": {
                    if (group == null) { refused = "小组不存在"; break; }
                    List<Map<String, Object>> memberList = new ArrayList<>();
                    for (int id : members(group)) {
                        AppServer.User u = user(id);
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", id);
                        m.put("showname", u.userExpandDto.showname);
                        m.put("avatar", u.userExpandDto.avatar);
                        memberList.add(m);
                    }
                    List<Integer> ids = new ArrayList<>();
                    ids.add(group.id);
                    e.put("group", row(group));
                    e.put("memberList", memberList);
                    e.put("topicList", topics(ids));
                    e.put("joined", user != null && members(group).contains(user.id));
                    break;
                }
                case "join":
                    if (user == null) refused = "请先登录";
                    else if (group == null) refused = "小组不存在";
                    else if (!members(group).contains(user.id)) members(group).add(user.id);
                    break;
                case "topic/add": {
                    String title = p.getOrDefault("title", "").trim();
                    if (user == null) refused = "请先登录";
                    else if (group == null) refused = "小组不存在";
                    else if (title.isEmpty()) refused = "请输入话题标题";
                    else {
                        Topic t = new Topic();
                        t.id = data.topics.size() + 1;
                        t.groupId = group.id;
                        t.userId = user.id;
                        t.title = title;
                        t.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        data.topics.add(t);
                    }
                    break;
                }
                default:
                    send(ex, 404, "no such path");
                    return;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("success", refused == null);
            r.put("message", refused == null ? "" : refused);
            r.put("entity", refused == null ? e : null);
            send(ex, 200, GSON.toJson(r));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> row(Group g) {
        int topicNum = 0;
        for (Topic t : data.topics) if (t.groupId == g.id) topicNum++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("name", g.name);
        m.put("avatar", g.avatar);
        m.put("introduction", g.introduction);
        m.put("memberNum", members(g).size());
        m.put("topicNum", topicNum);
        return m;
    }

    /** The topics of the given groups (all when null), newest first. */
    private List<Map<String, Object>> topics(List<Integer> groupIds) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = data.topics.size() - 1; i >= 0; i--) {
            Topic t = data.topics.get(i);
            if (groupIds != null && !groupIds.contains(t.groupId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("groupId", t.groupId);
            m.put("groupName", group(t.groupId).name);
            m.put("title", t.title);
            m.put("nickname", user(t.userId).userExpandDto.showname);
            m.put("createTime", t.createTime);
            rows.add(m);
        }
        return rows;
    }

    private List<Integer> members(Group g) {
        return data.members.computeIfAbsent(g.id, k -> new ArrayList<>());
    }

    private Group group(int id) {
        for (Group g : data.groups) if (g.id == id) return g;
        return null;
    }

    private AppServer.User user(int id) {
        for (AppServer.User u : users) if (u.id == id) return u;
        return null;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String form = ex.getRequestURI().getRawQuery();
        if ("POST".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
            form = (form == null ? "" : form + "&") + new String(body.toByteArray(), StandardCharsets.UTF_8);
        }
        Map<String, String> p = new HashMap<>();
        if (form != null && !form.isEmpty()) for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return p;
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
