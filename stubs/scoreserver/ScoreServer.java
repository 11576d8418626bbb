/*
 * Stand-in for the game's score server (http://quizscores.example/...).
 * It answers the endpoints MyFunctions calls, with the JSON shapes the app parses,
 * and keeps users in memory only (each start() has its own, empty, list).
 *
 *   /checkandupdateU2PicsMusicQuiz.php   form id, name, score, DeID1..DeID4: insert or update
 *                                        the user with that id -> {"thanhcong":1}
 *   /getusertop2PicsMusic_Word.php       {"thanhcong":1,"sanpham":[users]} highest DeID1 first
 *   /getusertop2PicsMusic_Song.php       same, highest DeID2 first
 *   /getusertop2PicsMusic_Movie.php      same, highest DeID3 first
 *   /getusertop2PicsMusic_Game.php       same, highest DeID4 first
 *        a user is {"id":"..","name":"..","score":n,"DeID1":n,"DeID2":n,"DeID3":n,"DeID4":n}
 *   /linkinstall4pic1song.php, /moregameUS.php
 *                                        every entry of links.properties as a flat JSON
 *                                        object of strings
 *   anything else                        404
 *
 * Requests are POSTs with form fields (UTF-8); any other method gets 405.
 * links.properties is read on each request from stubs/scoreserver/links.properties
 * (relative to the working directory), or from the path in -Dscoreserver.links.
 *
 * Run from the project folder:  java stubs/scoreserver/ScoreServer.java [port]   (default 80)
 * From a test:          HttpServer s = ScoreServer.start(80); ... s.stop(0);
 * With stubs/hosts (-Djdk.net.hosts.file) quizscores.example goes to 127.0.0.1.
 */
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

public class ScoreServer {

    /** Users by id, in the order they were first seen. */
    private final Map<String, User> users = new LinkedHashMap<String, User>();

    static class User {
        String id;
        String name;
        int score;
        int[] deId = new int[4]; // DeID1..DeID4
    }

    /** Starts a new server (with no users) on 127.0.0.1:port and returns it; stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        final ScoreServer app = new ScoreServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> app.handle(exchange));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("scoreserver.port", 80);
        HttpServer server = start(port);
        System.out.println("ScoreServer listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain", "only POST");
                return;
            }
            Map<String, String> form = readForm(ex);
            String path = ex.getRequestURI().getPath();
            switch (path) {
                case "/checkandupdateU2PicsMusicQuiz.php":
                    send(ex, 200, "application/json", checkAndUpdate(form));
                    break;
                case "/getusertop2PicsMusic_Word.php":
                    send(ex, 200, "application/json", top(0));
                    break;
                case "/getusertop2PicsMusic_Song.php":
                    send(ex, 200, "application/json", top(1));
                    break;
                case "/getusertop2PicsMusic_Movie.php":
                    send(ex, 200, "application/json", top(2));
                    break;
                case "/getusertop2PicsMusic_Game.php":
                    send(ex, 200, "application/json", top(3));
                    break;
                case "/linkinstall4pic1song.php":
                case "/moregameUS.php":
                    send(ex, 200, "application/json", links());
                    break;
                default:
                    send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", e.toString());
        }
    }

    private String checkAndUpdate(Map<String, String> form) {
        String id = value(form, "id");
        synchronized (users) {
            User u = users.get(id);
            if (u == null) {
                u = new User();
                u.id = id;
                users.put(id, u);
            }
            u.name = value(form, "name");
            u.score = number(form, "score");
            for (int i = 0; i < 4; i++) {
                u.deId[i] = number(form, "DeID" + (i + 1));
            }
        }
        return "{\"thanhcong\":1}";
    }

    /** All users, highest deId[which] first (ties keep insertion order). */
    private String top(final int which) {
        synchronized (users) {
            List<User> list = new ArrayList<User>(users.values());
            list.sort((a, b) -> Integer.compare(b.deId[which], a.deId[which]));
            StringBuilder sb = new StringBuilder("{\"thanhcong\":1,\"sanpham\":[");
            for (int i = 0; i < list.size(); i++) {
                User u = list.get(i);
                if (i > 0) sb.append(',');
                sb.append("{\"id\":").append(quote(u.id))
                  .append(",\"name\":").append(quote(u.name))
                  .append(",\"score\":").append(u.score);
                for (int d = 0; d < 4; d++) {
                    sb.append(",\"DeID").append(d + 1).append("\":").append(u.deId[d]);
                }
                sb.append('}');
            }
            return sb.append("]}").toString();
        }
    }

    private String links() throws IOException {
        String file = System.getProperty("scoreserver.links", "stubs/scoreserver/links.properties");
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : new TreeSet<String>(p.stringPropertyNames())) {
            if (sb.length() > 1) sb.append(',');
            sb.append(quote(key)).append(':').append(quote(p.getProperty(key)));
        }
        return sb.append('}').toString();
    }

    /** Fields of a form body (application/x-www-form-urlencoded, UTF-8). */
    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        String s;
        try (InputStream in = ex.getRequestBody()) {
            s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (s.isEmpty()) return form;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                     URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String value(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null ? "" : v;
    }

    private static int number(Map<String, String> form, String key) {
        try {
            return Integer.parseInt(value(form, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A JSON string literal for s. */
    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
