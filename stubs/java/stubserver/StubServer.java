// Stand-in of the app's server (no real server is available), for local runs and tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the routes of ApiService. A route key is the path without its {version} segment
 * (the one before the last), e.g. "user/login" for user/{version}/login.
 */
public class StubServer {
    /** Handles one request; the result is sent as JSON (see ok and fail). */
    public interface Handler {
        Object handle(Req req);
    }

    /** Thrown to answer a refusal such as an unknown token. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, HttpHandler> rawRoutes = new HashMap<>();
    /** Requests taken so far, by route key. */
    private final Map<String, Integer> answered = new ConcurrentHashMap<>();
    private HttpServer http;

    private void registerAreas() {
        UserArea.register(this);
        // publish homework
        HomeworkArea.register(this);
        // check recite homework
        ReciteArea.register(this);
        // check reading tasks
        ReadingArea.register(this);
        // book library
        BooksArea.register(this);
        // buy books
        PayArea.register(this);
        // eagle courses
        EagleArea.register(this);
        // classics recital
        SinologyArea.register(this);
        // profile, classes and settings of the Mine tab
        MineArea.register(this);
        // aidou and prizes
        AidouArea.register(this);
        // home-school
        HomeSchoolArea.register(this);
        // registration and groups
        RegisterArea.register(this);
        GroupsArea.register(this);
        LegacyArea.register(this);
        // the home page: banners, hot-push books and the class feed
        HomeArea.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.registerAreas();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        for (Map.Entry<String, HttpHandler> e : s.rawRoutes.entrySet()) s.http.createContext(e.getKey(), e.getValue());
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the state back to the seed. */
    public static void reset() {
        Store.reset();
    }

    /** How many requests on a route key this server has taken since it started. */
    public int answers(String key) {
        return answered.getOrDefault(key, 0);
    }

    public void post(String key, Handler h) {
        routes.put("POST " + key, h);
    }

    public void get(String key, Handler h) {
        routes.put("GET " + key, h);
    }
    /** Serves every request under a path prefix itself, e.g. file uploads, which are not JSON. */
    public void raw(String pathPrefix, HttpHandler h) {
        rawRoutes.put(pathPrefix, h);
    }

    public static JsonObject ok(Object data) {
        JsonObject o = fail("200", "成功");
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rspCode", code);
        o.addProperty("rspMsg", msg);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            Req req = new Req(ex);
            Handler h = routes.get(ex.getRequestMethod() + " " + req.key);
            answered.merge(req.key, 1, Integer::sum);
            if (h == null) {
                status = 404;
                out = GSON.toJson(fail("404", "no route " + req.key));
            } else {
                Object r;
                try {
                    r = h.handle(req);
                } catch (Refusal e) {
                    r = fail(e.code, e.getMessage());
                }
                if (r instanceof byte[]) {
                    // A file, such as an e-book, is sent as it is.
                    ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    send(ex, 200, (byte[]) r);
                    return;
                }
                out = GSON.toJson(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail("500", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(ex, status, out.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub server at http://127.0.0.1:" + s.port() + "/");
    }
}
