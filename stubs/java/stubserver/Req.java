// Stand-in of the app's server: one request, for local runs and tests.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A request: route key, JSON body (empty object when none) and query parameters. */
public class Req {
    public final String key;
    /** The whole path without its leading slash, and the raw body. */
    public final String path;
    public final byte[] bytes;
    public final JsonObject body;
    public final Map<String, String> query = new HashMap<>();

    Req(HttpExchange ex) {
        path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        List<String> segs = new ArrayList<>(Arrays.asList(path.split("/")));
        if (segs.size() > 2) segs.remove(segs.size() - 2);
        key = String.join("/", segs);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String p : q.split("&")) {
                String[] kv = p.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        String text;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            bytes = buf.toByteArray();
            text = new String(bytes, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        body = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A parameter from the JSON body, else from the query; null when absent. */
    public String str(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) return e.getAsString();
        return query.get(name);
    }

    /** The teacher logged in with this request's token; refuses an unknown token. */
    public JsonObject teacher() {
        String userName = Store.tokens.get(str("token"));
        JsonObject t = userName == null ? null : Store.find("teachers", "userName", userName);
        if (t == null) throw new StubServer.Refusal("401", "登录已失效，请重新登录");
        return t;
    }
}
