// Stand-in for the account part of the app's backend (login, register, captcha, forgotten password,
// profile edits and avatar uploads, system messages, news, the latest app version and its APK),
// registered by AppServer under /webapp/account/, and the log SDK's upload (/logapi/v1/log), whose
// entries it keeps. Users are AppServer's (seed.json); login names, passwords, sex, salers,
// messages, news and the version come from stubs/server/account.json beside it. A captcha is "sent"
// by printing it and keeping it here.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AccountApi {

    static final String DATA = "stubs/server/account.json";

    static class Account { int userId; String userName, password, sex; boolean saler; }
    static class Row { int userId, type, id; String name, content, createTime; }
    static class Version { int versionCode; String versionName, description, appUrl; boolean necessary; transient byte[] apk; }
    static class Data { List<Account> accounts; List<Row> messages; List<Row> news; Version version; }

    private static AccountApi current;

    /** The last captcha sent to each phone number or email address. */
    private static final Map<String, String> CODES = new HashMap<>();

    private final List<AppServer.User> users;
    private final Data data;
    private final Random random = new Random();
    /** Uploaded avatars by their path, and the log entries received ("type Source json"). */
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String> logs = new ArrayList<>();

    AccountApi(List<AppServer.User> users) throws IOException {
        this.users = users;
        File file = new File(DATA);
        try (InputStream in = file.exists() ? new FileInputStream(file) : AccountApi.class.getResourceAsStream("account.json")) {
            if (in == null) throw new IOException("account data not found: " + file.getAbsolutePath());
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        current = this;
    }

    /** Publishes a new app version with its APK (what a release would do). */
    public static void publish(int versionCode, String versionName, String description, byte[] apk) {
        synchronized (current.users) {
            Version v = new Version();
            v.versionCode = versionCode;
            v.versionName = versionName;
            v.description = description;
            v.appUrl = "webapp/account/apk/" + versionCode + ".apk";
            v.apk = apk;
            current.data.version = v;
        }
    }

    /** The log entries received so far, each as "type Source json". */
    public static List<String> logs() {
        synchronized (current.users) {
            return new ArrayList<>(current.logs);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/webapp/account/".length());
            Map<String, Object> r;
            synchronized (users) {
                byte[] file = path.startsWith("head/") ? images.get(path) : path.equals("apk/" + data.version.versionCode + ".apk") ? data.version.apk : null;
                if (file != null) {
                    ex.sendResponseHeaders(200, file.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(file);
                    }
                    return;
                }
                Map<String, String> p = path.equals("avatar") ? new HashMap<>() : params(ex);
                switch (path) {
                    case "login": r = login(p); break;
                    case "code": r = sendCode(p); break;
                    case "register": r = register(p); break;
                    case "password": r = resetPassword(p); break;
                    case "info": r = info(p); break;
                    case "update": r = update(p); break;
                    case "messages": r = messages(p); break;
                    case "news": r = news(p); break;
                    case "version": r = result(true, "", data.version); break;
                    case "avatar": r = avatar(ex, p); break;
                    default: r = null;
                }
            }
            byte[] body = (r == null ? "no such path" : new Gson().toJson(r)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", r == null ? "text/plain" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(r == null ? 404 : 200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** userName (login name, phone or email), password: entity {userId, showname, userName}. */
    private Map<String, Object> login(Map<String, String> p) {
        Account a = account(p.get("userName"));
        if (a == null || !a.password.equals(p.get("password"))) return result(false, "用户名或密码错误", null);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("userId", a.userId);
        e.put("showname", user(a.userId).userExpandDto.showname);
        e.put("userName", a.userName);
        e.put("isSaler", a.saler);
        return result(true, "登录成功", e);
    }

    /** account (phone or email): keeps a new 6-digit captcha for it. */
    private Map<String, Object> sendCode(Map<String, String> p) {
        String to = p.get("account");
        if (empty(to)) return result(false, "请输入手机号或邮箱", null);
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (AccountApi.class) {
            CODES.put(to, code);
        }
        System.out.println("captcha for " + to + ": " + code);
        return result(true, "验证码已发送", null);
    }

    /** userName (optional), mobile or email, code (sent to the mobile; none for email only), password. */
    private Map<String, Object> register(Map<String, String> p) {
        String name = p.get("userName"), mobile = p.get("mobile"), email = p.get("email");
        String to = empty(mobile) ? email : mobile;
        if (empty(name)) name = to;
        if (empty(to) || empty(p.get("password"))) return result(false, "请填写完整信息", null);
        if (account(name) != null || account(mobile) != null || account(email) != null) {
            return result(false, "该用户名已被注册", null);
        }
        if (!empty(mobile) && !checkCode(mobile, p.get("code"))) return result(false, "验证码错误", null);
        AppServer.User u = new AppServer.User();
        for (AppServer.User other : users) u.id = Math.max(u.id, other.id + 1);
        u.balance = "";
        u.userExpandDto = new AppServer.Profile();
        u.userExpandDto.avatar = "";
        u.userExpandDto.showname = name;
        u.userExpandDto.email = empty(email) ? "" : email;
        u.userExpandDto.mobile = empty(mobile) ? "" : mobile;
        u.userExpandDto.userInfo = "";
        users.add(u);
        Account a = new Account();
        a.userId = u.id;
        a.userName = name;
        a.password = p.get("password");
        a.sex = "";
        data.accounts.add(a);
        return result(true, "注册成功", null);
    }

    /** userName (login name, phone or email), code (sent to that name), password: the new password. */
    private Map<String, Object> resetPassword(Map<String, String> p) {
        Account a = account(p.get("userName"));
        if (a == null) return result(false, "该用户不存在", null);
        if (!checkCode(p.get("userName"), p.get("code"))) return result(false, "验证码错误", null);
        if (empty(p.get("password"))) return result(false, "请输入新密码", null);
        a.password = p.get("password");
        return result(true, "密码修改成功", null);
    }

    /** userId: entity {userName, sex}, the account fields the profile (user/message) lacks. */
    private Map<String, Object> info(Map<String, String> p) {
        Account a = byId(toInt(p.get("userId")));
        if (a == null) return result(false, "用户不存在", null);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("userName", a.userName);
        e.put("sex", a.sex);
        return result(true, "", e);
    }

    /** userId and any of showname, sex, userInfo: stores the fields given. */
    private Map<String, Object> update(Map<String, String> p) {
        Account a = byId(toInt(p.get("userId")));
        if (a == null) return result(false, "请先登录", null);
        AppServer.Profile profile = user(a.userId).userExpandDto;
        if (p.containsKey("showname")) profile.showname = p.get("showname");
        if (p.containsKey("userInfo")) profile.userInfo = p.get("userInfo");
        if (p.containsKey("sex")) a.sex = p.get("sex");
        return result(true, "修改成功", null);
    }

    /** userId: the messages to everyone (userId 0) and to this user, newest first. */
    private Map<String, Object> messages(Map<String, String> p) {
        int userId = toInt(p.get("userId"));
        if (byId(userId) == null) return result(false, "请先登录", null);
        List<Row> rows = new ArrayList<>();
        for (Row m : data.messages) if (m.userId == 0 || m.userId == userId) rows.add(0, m);
        return result(true, "", rows);
    }

    /** type: the news of that tab. */
    private Map<String, Object> news(Map<String, String> p) {
        int type = toInt(p.get("type"));
        List<Row> rows = new ArrayList<>();
        for (Row n : data.news) if (n.type == type) rows.add(n);
        return result(true, "", rows);
    }

    /** Multipart userId and image "file": stores the image as the user's new avatar; entity {avatar}. */
    private Map<String, Object> avatar(HttpExchange ex, Map<String, String> p) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return result(false, "请选择图片", null);
        byte[] image = null;
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(at + 9))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) continue;
            String value = part.substring(head + 4, part.length() - 2);
            String name = part.substring(0, head).replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
            if (name.equals("file")) image = value.getBytes(StandardCharsets.ISO_8859_1);
            else p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        AppServer.User u = user(toInt(p.get("userId")));
        if (u == null) return result(false, "请先登录", null);
        if (image == null || image.length == 0) return result(false, "请选择图片", null);
        String path = "head/" + u.id + "-" + (images.size() + 1) + ".jpg";
        images.put(path, image);
        u.userExpandDto.avatar = "webapp/account/" + path;
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("avatar", u.userExpandDto.avatar);
        return result(true, "头像已更新", e);
    }

    /** The log SDK's upload: keeps the entry with its type and Source header. */
    void log(HttpExchange ex) throws IOException {
        try {
            String entry = ex.getRequestURI().getRawQuery() + " " + ex.getRequestHeaders().getFirst("Source") + " "
                    + new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (users) {
                logs.add(entry);
            }
            byte[] body = new Gson().toJson(result(true, "", null)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private boolean checkCode(String to, String code) {
        synchronized (AccountApi.class) {
            return !empty(code) && code.equals(CODES.get(to));
        }
    }

    /** The account whose login name, or whose profile's phone or email, is the given name. */
    private Account account(String name) {
        if (empty(name)) return null;
        for (Account a : data.accounts) {
            AppServer.Profile profile = user(a.userId).userExpandDto;
            if (name.equals(a.userName) || name.equals(profile.mobile) || name.equals(profile.email)) return a;
        }
        return null;
    }

    private Account byId(int userId) {
        for (Account a : data.accounts) if (a.userId == userId) return a;
        return null;
    }

    private AppServer.User user(int id) {
        for (AppServer.User u : users) if (u.id == id) return u;
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, Object> result(boolean success, String message, Object entity) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", success);
        r.put("message", message);
        r.put("entity", entity);
        return r;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        return body.toByteArray();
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
}
