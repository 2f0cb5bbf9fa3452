// Stand-in of the app's server: the classics recital area (albums, chapters, view counts, share texts; shares are kept by HomeworkArea's share/saveShare), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SinologyArea {
    private static final String[] ROW = {"sinologyId", "title", "actorName", "introduce", "coverUrl"};
    private static final int HOT = 5;

    static void register(StubServer s) {
        s.post("sinology/sinologyList", SinologyArea::sinologyList);
        s.post("sinology/hotSinologyList", SinologyArea::hotList);
        s.post("sinology/sinologyInfo", SinologyArea::info);
        s.get("sinology/share", SinologyArea::share);
        s.post("sinology/updateViewCount", SinologyArea::updateViewCount);
    }

    /** An album's list row, with its chapter count and the views of all its chapters. */
    static JsonObject row(JsonObject album) {
        JsonObject o = EagleArea.copy(album, ROW);
        o.addProperty("viewCount", String.valueOf(views(album)));
        o.addProperty("chapterCount", String.valueOf(album.getAsJsonArray("chapters").size()));
        return o;
    }

    static int views(JsonObject album) {
        int n = 0;
        for (JsonElement c : album.getAsJsonArray("chapters")) n += c.getAsJsonObject().get("viewCount").getAsInt();
        return n;
    }

    static JsonObject typeList(List<JsonObject> albums) {
        JsonArray rows = new JsonArray();
        for (JsonObject a : albums) rows.add(row(a));
        JsonObject d = new JsonObject();
        d.add("typeList", rows);
        return StubServer.ok(d);
    }

    /** Albums of one type (only the free ones when isFree is "1"), a page at a time. */
    static Object sinologyList(Req req) {
        req.teacher();
        int page = Integer.parseInt(req.str("currentPage"));
        int size = Integer.parseInt(req.str("pageSize"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : Store.where("sinologies", "type", req.str("type"))) {
            if (!"1".equals(req.str("isFree")) || "1".equals(a.get("isFree").getAsString())) found.add(a);
        }
        int from = Math.min((page - 1) * size, found.size());
        return typeList(found.subList(from, Math.min(from + size, found.size())));
    }

    /** The most viewed albums. */
    static Object hotList(Req req) {
        req.teacher();
        List<JsonObject> all = Store.where("sinologies", "type", "1");
        all.addAll(Store.where("sinologies", "type", "0"));
        all.sort((a, b) -> views(b) - views(a));
        return typeList(all.subList(0, Math.min(HOT, all.size())));
    }

    static Object info(Req req) {
        req.teacher();
        JsonObject a = Store.find("sinologies", "sinologyId", req.str("sinologyId"));
        if (a == null) return StubServer.fail("500", "专辑不存在");
        JsonArray chapters = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("viewCount", c.get("viewCount").getAsString());
            chapters.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("chapterList", chapters);
        return StubServer.ok(d);
    }

    static JsonObject chapter(String chapterId) {
        for (JsonElement a : Store.list("sinologies")) {
            for (JsonElement c : a.getAsJsonObject().getAsJsonArray("chapters")) {
                if (c.getAsJsonObject().get("chapterId").getAsString().equals(chapterId)) return c.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("500", "章节不存在");
    }

    /** The text a chapter is shared with. */
    static Object share(Req req) {
        JsonObject c = chapter(req.str("chapterId"));
        JsonObject d = new JsonObject();
        d.add("shareTitle", c.get("chapterTitle"));
        d.addProperty("shareContent", "中华吟诵：" + c.get("chapterTitle").getAsString());
        d.add("shareUrl", c.get("downloadUrl"));
        return StubServer.ok(d);
    }

    static Object updateViewCount(Req req) {
        req.teacher();
        JsonObject c = chapter(req.str("chapterId"));
        c.addProperty("viewCount", c.get("viewCount").getAsInt() + 1);
        return StubServer.ok(null);
    }
}
