// Stand-in of the app's server: its state in memory, for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the server, seeded from /stubserver/seed.json: each top-level array there (teachers,
 * classes, students, ...) is a list of records here.
 */
public class Store {
    private static JsonObject data;
    /** token -> userName of the teacher who logged in with it. */
    public static final Map<String, String> tokens = new HashMap<>();

    /** Each feature area's own seed file, seed-NAME.json beside seed.json, merged in when present. */
    private static final String[] AREAS = {"homework", "recite", "reading", "books", "pay", "eagle", "sinology",
            "mine", "aidou", "homeschool", "groups", "home"};

    static {
        reset();
    }

    public static synchronized void reset() {
        data = read("/stubserver/seed.json");
        for (String area : AREAS) {
            if (Store.class.getResource("/stubserver/seed-" + area + ".json") == null) continue;
            for (Map.Entry<String, JsonElement> e : read("/stubserver/seed-" + area + ".json").entrySet()) {
                list(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        tokens.clear();
    }

    private static JsonObject read(String path) {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** The records of one list, created empty when the seed has none. */
    public static synchronized JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** Records of a list whose field equals value (compared as text). */
    public static List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** The first record whose field equals value, or null. */
    public static JsonObject find(String list, String field, String value) {
        List<JsonObject> found = where(list, field, value);
        return found.isEmpty() ? null : found.get(0);
    }
}
