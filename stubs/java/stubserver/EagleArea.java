// Stand-in of the app's server: the eagle courses area (banner, grades, months, course list, course detail, play counts), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class EagleArea {
    static final String SIGN_MSG = "您的学校尚未开通该年级的雄鹰讲堂，请联系客服开通";
    private static final String[] ROW = {"eagleId", "bookName", "coverUrl", "introduce", "voiceUrl"};
    private static final String[] BOOK = {"bookName", "coverUrl", "author", "publisher", "isbn", "introduction",
            "designUrl", "pptUrl", "downloadUrl", "downloadName", "downloadTitle"};

    static void register(StubServer s) {
        s.get("eagle/banner", EagleArea::banner);
        s.get("eagle/grade", req -> StubServer.ok(Store.list("eagleGrades")));
        s.get("eagle/month", req -> StubServer.ok(Store.list("eagleMonths")));
        s.post("eagle/getList", EagleArea::getList);
        s.post("eagle/eagleDetail", EagleArea::detail);
        s.post("eagle/updateView", EagleArea::updateView);
    }

    static Object banner(Req req) {
        req.teacher();
        return StubServer.ok(Store.list("eagleBanners"));
    }

    /** Whether the teacher's school has signed up for the course's grade. */
    static boolean signed(JsonObject teacher, JsonObject course) {
        for (JsonObject s : Store.where("eagleSigns", "school", teacher.get("school").getAsString())) {
            if (s.get("grade").getAsString().equals(course.get("grade").getAsString())) return true;
        }
        return false;
    }

    /** The courses of one grade and month, a page at a time, each marked signed or not. */
    static Object getList(Req req) {
        JsonObject t = req.teacher();
        int page = Integer.parseInt(req.str("currentPage"));
        int size = Integer.parseInt(req.str("pageSize"));
        JsonArray rows = new JsonArray();
        int skip = (page - 1) * size;
        for (JsonObject c : Store.where("eagleCourses", "grade", req.str("grade"))) {
            if (!c.get("month").getAsString().equals(req.str("month")) || skip-- > 0) continue;
            if (rows.size() == size) break;
            JsonObject row = copy(c, ROW);
            row.addProperty("isSign", signed(t, c) ? 1 : 0);
            rows.add(row);
        }
        JsonObject o = StubServer.ok(rows);
        o.addProperty("signMsg", SIGN_MSG);
        return o;
    }

    static JsonObject course(Req req) {
        JsonObject c = Store.find("eagleCourses", "eagleId", req.str("eagleId"));
        if (c == null) throw new StubServer.Refusal("500", "课程不存在");
        return c;
    }

    static Object detail(Req req) {
        JsonObject t = req.teacher();
        JsonObject c = course(req);
        if (!signed(t, c)) return StubServer.fail("500", SIGN_MSG);
        JsonObject d = new JsonObject();
        d.add("bookDetail", copy(c, BOOK));
        d.add("bookVideos", c.get("videos"));
        return StubServer.ok(d);
    }

    /** Counts one more play of the course's audio with the given index. */
    static Object updateView(Req req) {
        req.teacher();
        for (JsonElement e : course(req).getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("index").getAsString().equals(req.str("index"))) {
                v.addProperty("viewCount", v.get("viewCount").getAsInt() + 1);
                return StubServer.ok(null);
            }
        }
        return StubServer.fail("500", "音频不存在");
    }

    static JsonObject copy(JsonObject from, String[] fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.get(f));
        return o;
    }
}
