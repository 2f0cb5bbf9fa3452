// Stand-in of the app's server: the home area (banners, reward ticker, hot books and their e-books, the class feed, the school magazine, messages, home-school classes), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class HomeArea {
    private static StubServer server;

    static void register(StubServer s) {
        server = s;
        s.post("acvitity/activityList", HomeArea::activityList);
        s.post("activity/share", HomeArea::activityShare);
        s.get("user/rewardMsg", HomeArea::rewardMsg);
        s.get("index/hotBookList", HomeArea::hotBookList);
        s.post("index/dynamic", HomeArea::dynamic);
        s.get("magazine/getMagazineUrl", HomeArea::magazine);
        s.get("message/queryMessageList", HomeArea::messages);
        for (JsonElement b : Store.list("hotBooks")) {
            final JsonObject book = b.getAsJsonObject();
            if (book.has("ebook")) s.get("ebook/" + book.get("ebook").getAsString(), req -> epub(book));
        }
    }

    static Object activityList(Req req) {
        req.teacher();
        return StubServer.ok(Store.list("banners"));
    }

    static Object activityShare(Req req) {
        req.teacher();
        return StubServer.ok(Store.list("activityShares").get(0));
    }

    /** The newest rewards first, as lines of the ticker. */
    static Object rewardMsg(Req req) {
        req.teacher();
        List<JsonObject> rewards = sorted(Store.list("rewards"), "time");
        JsonArray lines = new JsonArray();
        for (JsonObject r : rewards) {
            JsonObject t = Store.find("teachers", "userName", r.get("teacher").getAsString());
            lines.add(t.get("name").getAsString() + r.get("text").getAsString());
        }
        return StubServer.ok(lines);
    }

    static Object hotBookList(Req req) {
        req.teacher();
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("hotBooks")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            // The e-book is served here; its address is this server's own.
            b.addProperty("ebooksUrl", b.has("ebook") ? "http://127.0.0.1:" + server.port() + "/ebook/1/" + b.remove("ebook").getAsString() : "");
            out.add(b);
        }
        return StubServer.ok(out);
    }

    /** A small EPUB container holding the book's recommendation as its one chapter. */
    static byte[] epub(JsonObject book) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The archive holds only the mimetype entry and one chapter, with no
        // META-INF/container.xml or package document, which a full EPUB container has.
        // ZipOutputStream also deflates the mimetype entry by default, where the EPUB format
        // stores it uncompressed.
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            zip.putNextEntry(new ZipEntry("mimetype"));
            zip.write("application/epub+zip".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("OEBPS/chapter1.xhtml"));
            zip.write(("<html><body><p>" + book.get("recommendContent").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return buf.toByteArray();
    }

    /** The feed of one of the teacher's classes: its stars, rank changes and the four lists. */
    static Object dynamic(Req req) {
        String classId = ownClass(req.teacher(), req.str("classId"));
        JsonObject d = new JsonObject();
        JsonObject stars = Store.find("classStars", "classId", classId);
        if (stars != null) {
            d.add("readingKing", stars.get("readingKing"));
            d.add("rankChange", stars.get("rankChange"));
        }
        String[] kinds = {"teacherTask", "systemTask", "systemNewProducts", "exchangeRecord"};
        for (String kind : kinds) {
            JsonArray list = new JsonArray();
            for (JsonObject f : sorted(Store.where("feed", "classId", classId), "time")) {
                if (!f.get("kind").getAsString().equals(kind)) continue;
                JsonObject item = new JsonObject();
                item.add("imageUrl", f.get("imageUrl"));
                item.add("content", f.get("content"));
                list.add(item);
            }
            if (list.size() > 0) d.add(kind + "List", list);
        }
        return StubServer.ok(d);
    }

    static Object magazine(Req req) {
        JsonObject m = Store.find("magazines", "school", req.teacher().get("school").getAsString());
        return m == null ? StubServer.fail("500", "本校暂无校刊") : StubServer.ok(m);
    }

    /** The teacher's messages, newest first, one page of them. */
    static Object messages(Req req) {
        String userName = req.teacher().get("userName").getAsString();
        return page(sorted(Store.where("messages", "messageRecipient", userName), "messageDate"), req);
    }
    static String ownClass(JsonObject teacher, String classId) {
        for (JsonObject c : UserArea.classesOf(teacher)) {
            if (c.get("classId").getAsString().equals(classId)) return classId;
        }
        throw new StubServer.Refusal("500", "班级不存在");
    }

    /** Records sorted by a numeric field, largest first. */
    static List<JsonObject> sorted(Iterable<?> records, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (Object o : records) out.add(o instanceof JsonObject ? (JsonObject) o : ((JsonElement) o).getAsJsonObject());
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get(field).getAsLong()).reversed());
        return out;
    }

    /** One page (currentPage from 1, pageSize) with the paging fields the app's beans carry. */
    static JsonObject page(List<JsonObject> all, Req req) {
        int page = Integer.parseInt(req.str("currentPage"));
        int size = Integer.parseInt(req.str("pageSize"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.add(all.get(i).deepCopy());
        JsonObject o = StubServer.ok(data);
        o.addProperty("total", all.size());
        o.addProperty("currentPage", page);
        o.addProperty("pageSize", size);
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }
}
