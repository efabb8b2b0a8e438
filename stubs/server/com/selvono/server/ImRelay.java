// Stand-in for the RongCloud IM service that io.rong.imlib.RongIMClient (stubs/rongim) connects
// to: a chat-room relay on 127.0.0.1, one socket per client, one JSON object per line. A client
// connects with its token (the token names the user), joins or quits rooms, and what it sends to a
// room it is in goes to the room's other members; a client asks for a room's members (newest or
// oldest joins first). Address setting: system property "im.server"
// (host:port); unset means a free port, and the property is then set to it.
package com.selvono.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ImRelay {
    public static final String SETTING = "im.server";
    private static ImRelay running;

    private final Set<Member> members = ConcurrentHashMap.newKeySet();
    private final AtomicLong joins = new AtomicLong();

    private static class Member {
        String userId;
        /** Room → when this client joined it (order of joins across the relay). */
        final Map<String, Long> rooms = new ConcurrentHashMap<>();
        PrintWriter out;
    }

    /** Starts the relay once per process; later calls keep the running one. */
    public static synchronized void start() throws IOException {
        if (running != null) return;
        String setting = System.getProperty(SETTING);
        int port = setting == null ? 0 : Integer.parseInt(setting.substring(setting.indexOf(':') + 1));
        ServerSocket server;
        try {
            server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (BindException e) {
            // The port the setting names is taken: the relay that set it, started from another
            // class loader of this process (Robolectric's), is running there.
            if (setting == null) throw e;
            return;
        }
        System.setProperty(SETTING, "127.0.0.1:" + server.getLocalPort());
        running = new ImRelay();
        daemon(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    daemon(() -> running.serve(s));
                }
            } catch (IOException ignored) {
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "im-relay");
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket s) {
        Member m = new Member();
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            m.out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject req = JsonParser.parseString(line).getAsJsonObject();
                String op = req.get("op").getAsString();
                JsonObject reply = new JsonObject();
                if ("connect".equals(op)) {
                    String token = req.has("token") && !req.get("token").isJsonNull() ? req.get("token").getAsString() : "";
                    reply.addProperty("ok", !token.isEmpty());
                    if (token.isEmpty()) {
                        send(m, reply);
                        return;
                    }
                    m.userId = token;
                    reply.addProperty("userId", token);
                    members.add(m);
                    send(m, reply);
                    continue;
                }
                String room = req.get("room").getAsString();
                reply.addProperty("op", "ack");
                reply.add("id", req.get("id"));
                boolean ok = true;
                if ("join".equals(op)) {
                    m.rooms.putIfAbsent(room, joins.incrementAndGet());
                } else if ("quit".equals(op)) {
                    m.rooms.remove(room);
                } else if ("send".equals(op)) {
                    ok = m.rooms.containsKey(room);
                    if (ok) relay(m, room, req);
                } else if ("members".equals(op)) {
                    list(room, req.get("count").getAsInt(), req.get("newestFirst").getAsBoolean(), reply);
                }
                reply.addProperty("ok", ok);
                send(m, reply);
            }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            members.remove(m);
        }
    }

    private void relay(Member from, String room, JsonObject req) {
        JsonObject msg = new JsonObject();
        msg.addProperty("op", "msg");
        msg.addProperty("room", room);
        msg.addProperty("sender", from.userId);
        msg.add("objectName", req.get("objectName"));
        msg.add("content", req.get("content"));
        msg.addProperty("sentTime", System.currentTimeMillis());
        for (Member m : members) {
            if (m != from && m.rooms.containsKey(room)) send(m, msg);
        }
    }

    /** The room's members (a user with several clients once), by join order: their total and the first count ids. */
    private void list(String room, int count, boolean newestFirst, JsonObject reply) {
        List<Member> in = new ArrayList<>();
        for (Member m : members) if (m.rooms.containsKey(room)) in.add(m);
        in.sort(Comparator.comparing((Member m) -> m.rooms.getOrDefault(room, 0L)));
        if (newestFirst) Collections.reverse(in);
        Set<String> userIds = new LinkedHashSet<>();
        for (Member m : in) userIds.add(m.userId);
        JsonArray ids = new JsonArray();
        for (String userId : userIds) if (ids.size() < count) ids.add(userId);
        reply.addProperty("total", userIds.size());
        reply.add("members", ids);
    }

    private static void send(Member m, JsonObject json) {
        synchronized (m) {
            m.out.println(json);
        }
    }
}
