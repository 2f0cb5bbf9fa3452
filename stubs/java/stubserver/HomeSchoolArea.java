// Stand-in of the app's server: the home-school area (classes and parents, class reading data,
// reading time, student logins, shares), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeSchoolArea {
    /** The id of the "all classes" entry of classListContainsALL. */
    static final String ALL = "0";

    static void register(StubServer s) {
        s.post("homeSchool/classList", HomeSchoolArea::classList);
        s.post("homeSchool/detail", HomeSchoolArea::detail);
        s.get("homeSchool/invitePage", req -> StubServer.ok(Store.list("invitePages").get(0)));
        s.get("share/invite_page", req -> StubServer.ok(Store.list("invitePages").get(0)));
        s.post("readTotal/readDataNew", HomeSchoolArea::readData);
        s.get("readingCount/readingCountDay", req -> readingTime(req, 1));
        s.get("readingCount/readingCountWeek", req -> readingTime(req, 7));
        s.get("readingCount/readingCountMonth", req -> readingTime(req, 30));
        s.post("index/studentLogin", HomeSchoolArea::studentLogin);
    }

    static Object classList(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : UserArea.classesOf(req.teacher())) {
            JsonObject o = new JsonObject();
            o.addProperty("classId", c.get("classId").getAsInt());
            o.add("className", c.get("className"));
            o.addProperty("parentsCount", bound(c.get("classId").getAsString()).size());
            rows.add(o);
        }
        return StubServer.ok(page(rows, req));
    }

    static Object detail(Req req) {
        JsonObject c = ownClass(req.teacher(), req.str("classId"));
        List<String> bound = bound(c.get("classId").getAsString());
        JsonArray binding = new JsonArray(), unbinding = new JsonArray();
        for (JsonObject s : Store.where("students", "classId", c.get("classId").getAsString())) {
            (bound.contains(s.get("studentId").getAsString()) ? binding : unbinding).add(s.get("name"));
        }
        JsonObject d = new JsonObject();
        d.add("className", c.get("className"));
        d.add("binding", binding);
        d.add("unbinding", unbinding);
        d.addProperty("shareTitle", "邀请您加入" + c.get("className").getAsString());
        d.addProperty("shareContent", "点击链接绑定孩子，查看孩子的阅读情况");
        d.addProperty("shareUrl", Store.list("invitePages").get(0).getAsJsonObject().get("shareUrl").getAsString()
                + "?classId=" + c.get("classId").getAsString());
        return StubServer.ok(d);
    }

    /** Ranks the class's students by one measure of their reading records: type 0 words, 1 books, 2 average score, 3 notes, 4 note words. */
    static Object readData(Req req) {
        int type = Integer.parseInt(req.str("type"));
        if (type < 0 || type > 4) return StubServer.fail("500", "统计类型错误");
        Map<JsonObject, Integer> values = new LinkedHashMap<>();
        for (JsonObject s : students(req)) {
            List<JsonObject> logs = Store.where("readingLogs", "studentId", s.get("studentId").getAsString());
            int sum = 0;
            Set<String> books = new HashSet<>();
            for (JsonObject l : logs) {
                sum += l.get(new String[]{"words", "words", "score", "notes", "noteWords"}[type]).getAsInt();
                books.add(l.get("bookId").getAsString());
            }
            values.put(s, type == 1 ? books.size() : type == 2 ? (logs.isEmpty() ? 0 : sum / logs.size()) : sum);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<JsonObject, Integer> e : ranked(values)) {
            JsonObject o = new JsonObject();
            o.addProperty("index", rows.size() + 1);
            o.addProperty("value", String.valueOf(e.getValue()));
            o.add("studentName", e.getKey().get("name"));
            o.addProperty("avatar", e.getKey().has("avatar") ? e.getKey().get("avatar").getAsString() : "");
            rows.add(o);
        }
        return StubServer.ok(page(rows, req));
    }

    /** Minutes read by each student over the last days days (today counts as the first). */
    static Object readingTime(Req req, int days) {
        Map<JsonObject, Integer> values = new LinkedHashMap<>();
        for (JsonObject s : students(req)) {
            int minutes = 0;
            for (JsonObject l : Store.where("readingLogs", "studentId", s.get("studentId").getAsString())) {
                if (l.get("daysAgo").getAsInt() < days) minutes += l.get("minutes").getAsInt();
            }
            values.put(s, minutes);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<JsonObject, Integer> e : ranked(values)) {
            JsonObject o = new JsonObject();
            o.addProperty("sort", rows.size() + 1);
            o.add("name", e.getKey().get("name"));
            o.addProperty("studentId", e.getKey().get("studentId").getAsInt());
            o.addProperty("totalTime", e.getValue());
            o.addProperty("date", e.getValue() + "分钟");
            rows.add(o);
        }
        return StubServer.ok(rows);
    }

    /** type 1 today, 2 yesterday. */
    static Object studentLogin(Req req) {
        String daysAgo = "2".equals(req.str("type")) ? "1" : "0";
        JsonArray in = new JsonArray(), out = new JsonArray();
        for (JsonObject s : students(req)) {
            boolean logged = false;
            for (JsonObject l : Store.where("studentLogins", "studentId", s.get("studentId").getAsString())) {
                logged |= l.get("daysAgo").getAsString().equals(daysAgo);
            }
            (logged ? in : out).add(s.get("name"));
        }
        JsonObject d = new JsonObject();
        d.add("loginStudentNames", in);
        d.add("notLoginStudentNames", out);
        return StubServer.ok(d);
    }

    static JsonObject ownClass(JsonObject teacher, String classId) {
        for (JsonObject c : UserArea.classesOf(teacher)) {
            if (c.get("classId").getAsString().equals(classId)) return c;
        }
        throw new StubServer.Refusal("500", "班级不存在");
    }

    /** The students of the request's classId, or of all the teacher's classes for ALL or none. */
    static List<JsonObject> students(Req req) {
        JsonObject t = req.teacher();
        String classId = req.str("classId");
        List<JsonObject> out = new ArrayList<>();
        if (classId == null || classId.isEmpty() || ALL.equals(classId)) {
            for (JsonObject c : UserArea.classesOf(t)) out.addAll(Store.where("students", "classId", c.get("classId").getAsString()));
        } else {
            out.addAll(Store.where("students", "classId", ownClass(t, classId).get("classId").getAsString()));
        }
        return out;
    }

    /** Ids of the class's students that a parent is bound to. */
    static List<String> bound(String classId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject s : Store.where("students", "classId", classId)) {
            String id = s.get("studentId").getAsString();
            if (Store.find("parentBindings", "studentId", id) != null) ids.add(id);
        }
        return ids;
    }

    static List<Map.Entry<JsonObject, Integer>> ranked(Map<JsonObject, Integer> values) {
        List<Map.Entry<JsonObject, Integer>> list = new ArrayList<>(values.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list;
    }


    /** One page of rows by currentPage (from 1) and pageSize (10 when absent). */
    static JsonArray page(JsonArray rows, Req req) {
        int page = req.str("currentPage") == null ? 1 : Integer.parseInt(req.str("currentPage"));
        int size = req.str("pageSize") == null ? 10 : Integer.parseInt(req.str("pageSize"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i));
        return out;
    }
}
