// Stand-in of the app's server: the graded book library (books, types, exams, publishing a book as
// a reading task), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists: books, bookTypes, bookExams (bookId, typeId, content, options), and readTasks, the reading
 * tasks that publishing creates (rows of readtask/history); cowmanBooks (the home page's hot-push
 * books) and cowmanTasks (teacher, bookId, startDate, endDate: a hot-push book published for a time).
 */
public class BooksArea {
    static final long DAY = 24L * 3600 * 1000;
    /** How long a task published without an end date runs. */
    static final long DEFAULT_DAYS = 14;

    static void register(StubServer s) {
        s.get("babybook/typeList", BooksArea::typeList);
        s.post("babybook/searchNew", BooksArea::search);
        s.post("babybook/detailNew", BooksArea::detail);
        s.post("babybook/examListNew", BooksArea::exams);
        s.post("babybook/publishSimpleNew", req -> publish(req, null));
        s.post("babybook/publishNew", req -> publish(req, req.str("endDate")));
        s.post("index/bookCowman", BooksArea::cowmanBook);
        s.post("index/registerCowman", BooksArea::registerCowman);
        s.post("index/bookCowmanShare", BooksArea::cowmanShare);
    }

    static Object typeList(Req req) {
        req.teacher();
        return StubServer.ok(Store.list("bookTypes"));
    }

    static Object search(Req req) {
        JsonObject t = req.teacher();
        List<String> classes = classes(req, t);
        int type = num(req.str("bookTypeId"));
        int grade = num(req.str("gradeLevel"));
        String name = req.str("bookName") == null ? "" : req.str("bookName").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Store.list("books")) {
            JsonObject b = e.getAsJsonObject();
            if (type != 0 && b.get("bookTypeId").getAsInt() != type) continue;
            if (grade != 0 && b.get("grade").getAsInt() != grade) continue;
            if ("true".equals(req.str("onlyAbilityBook")) && b.get("abilityBookType").getAsInt() != 2) continue;
            if ("true".equals(req.str("isExperts")) && !b.get("expert").getAsBoolean()) continue;
            if (!b.get("bookName").getAsString().contains(name)) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"bookId", "bookName", "coverUrl", "abilityBookType", "totalCount"}) row.add(f, b.get(f));
            row.addProperty("taskCount", tasks(b, classes).size());
            found.add(row);
        }
        int size = Math.max(1, num(req.str("pageSize")));
        int from = (Math.max(1, num(req.str("currentPage"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) page.add(found.get(i));
        return StubServer.ok(page);
    }

    static Object detail(Req req) {
        JsonObject t = req.teacher();
        JsonObject b = book(req);
        if (b == null) return StubServer.fail("500", "图书不存在");
        JsonObject d = b.deepCopy();
        d.addProperty("taskCount", tasks(b, classes(req, t)).size());
        d.addProperty("hasExam", Store.where("bookExams", "bookId", b.get("bookId").getAsString()).isEmpty() ? 0 : 1);
        return StubServer.ok(d);
    }

    static Object exams(Req req) {
        req.teacher();
        List<JsonObject> all = Store.where("bookExams", "bookId", req.str("bookId"));
        int size = Math.max(1, num(req.str("pageSize")));
        int from = (Math.max(1, num(req.str("currentPage"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject x = all.get(i);
            JsonObject row = new JsonObject();
            row.add("content", x.get("content"));
            row.add("typeId", x.get("typeId"));
            JsonArray options = new JsonArray();
            for (JsonElement o : x.getAsJsonArray("options")) {
                JsonObject opt = new JsonObject();
                opt.add("content", o);
                options.add(opt);
            }
            row.add("examOptionDtoList", options);
            page.add(row);
        }
        return StubServer.ok(page);
    }

    /**
     * Makes the book a reading task of each class asked for, from now until endDate (milliseconds)
     * or for DEFAULT_DAYS. A class that already reads the book refuses it.
     */
    static Object publish(Req req, String endDate) {
        JsonObject t = req.teacher();
        JsonObject b = book(req);
        if (b == null) return StubServer.fail("500", "图书不存在");
        List<String> classes = classes(req, t);
        if (classes.isEmpty()) return StubServer.fail("500", "请选择班级");
        long start = System.currentTimeMillis();
        long end = start + DEFAULT_DAYS * DAY;
        if (endDate != null) {
            try {
                end = Long.parseLong(endDate) + DAY - 1;
            } catch (NumberFormatException e) {
                return StubServer.fail("500", "结束时间格式不正确");
            }
            if (end < start) return StubServer.fail("500", "结束时间不能早于当前时间");
        }
        if (!tasks(b, classes).isEmpty()) return StubServer.fail("500", "该书已布置给所选班级");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (String c : classes) {
            JsonObject task = new JsonObject();
            task.addProperty("readId", "b" + (Store.list("readTasks").size() + 1) + "_" + start);
            task.addProperty("classId", Integer.parseInt(c));
            task.add("bookId", b.get("bookId"));
            task.add("bookName", b.get("bookName"));
            task.add("coverUrl", b.get("coverUrl"));
            task.addProperty("startDate", f.format(start));
            task.addProperty("endDate", f.format(end));
            task.addProperty("examType", Store.where("bookExams", "bookId", b.get("bookId").getAsString()).isEmpty() ? 1 : 2);
            Store.list("readTasks").add(task);
        }
        JsonObject d = new JsonObject();
        d.addProperty("startDate", start);
        d.addProperty("endDate", end);
        return StubServer.ok(d);
    }

    /** A hot-push book; releaseType 1 with its dates once this teacher has published it, else today as the start. */
    static Object cowmanBook(Req req) {
        JsonObject t = req.teacher();
        JsonObject b = Store.find("cowmanBooks", "bookId", String.valueOf(req.str("bookId")));
        if (b == null) return StubServer.fail("500", "图书不存在");
        JsonObject d = b.deepCopy();
        JsonObject task = cowmanTask(t, b);
        d.addProperty("releaseType", task == null ? 0 : 1);
        d.addProperty("startDate", task == null ? day(System.currentTimeMillis()) : task.get("startDate").getAsString());
        if (task != null) d.add("endDate", task.get("endDate"));
        return StubServer.ok(d);
    }

    /** Publishes a hot-push book from startTime to endTime (yyyy-MM-dd), once per teacher. */
    static Object registerCowman(Req req) {
        JsonObject t = req.teacher();
        JsonObject b = Store.find("cowmanBooks", "bookId", String.valueOf(req.str("bookId")));
        if (b == null) return StubServer.fail("500", "图书不存在");
        if (cowmanTask(t, b) != null) return StubServer.fail("500", "该书已发布");
        String start = req.str("startTime"), end = req.str("endTime");
        if (start == null || end == null || !start.matches("\\d{4}-\\d{2}-\\d{2}.*") || !end.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return StubServer.fail("500", "请选择开始时间与结束时间");
        }
        start = start.substring(0, 10);
        end = end.substring(0, 10);
        if (start.compareTo(day(System.currentTimeMillis())) < 0) return StubServer.fail("500", "开始时间不能早于当前时间");
        if (end.compareTo(start) <= 0) return StubServer.fail("500", "结束时间需大于开始时间");
        JsonObject task = new JsonObject();
        task.add("teacher", t.get("userName"));
        task.add("bookId", b.get("bookId"));
        task.addProperty("startDate", start);
        task.addProperty("endDate", end);
        Store.list("cowmanTasks").add(task);
        JsonObject d = new JsonObject();
        d.addProperty("startDate", start);
        d.addProperty("endDate", end);
        return StubServer.ok(d);
    }

    /** What sharing a published hot-push book sends: its page and the teacher's dates. */
    static Object cowmanShare(Req req) {
        JsonObject t = req.teacher();
        JsonObject b = Store.find("cowmanBooks", "bookId", String.valueOf(req.str("bookId")));
        JsonObject task = b == null ? null : cowmanTask(t, b);
        if (task == null) return StubServer.fail("500", "该书尚未发布");
        JsonObject d = new JsonObject();
        d.addProperty("shareTitle", t.get("name").getAsString() + "推荐阅读《" + b.get("name").getAsString() + "》");
        d.addProperty("shareContent", task.get("startDate").getAsString() + " 至 " + task.get("endDate").getAsString());
        d.addProperty("shareUrl", b.get("shareUrl").getAsString() + "?teacher=" + t.get("userName").getAsString());
        return StubServer.ok(d);
    }

    static JsonObject cowmanTask(JsonObject teacher, JsonObject book) {
        for (JsonObject task : Store.where("cowmanTasks", "bookId", book.get("bookId").getAsString())) {
            if (task.get("teacher").equals(teacher.get("userName"))) return task;
        }
        return null;
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(millis);
    }

    /** The classes a request names that belong to the teacher; classId 0 stands for all of them. */
    static List<String> classes(Req req, JsonObject teacher) {
        List<String> own = new ArrayList<>();
        for (JsonObject c : UserArea.classesOf(teacher)) own.add(c.get("classId").getAsString());
        JsonElement ids = req.body.get("classId");
        if (ids == null || !ids.isJsonArray()) return new ArrayList<>();
        List<String> out = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            if (id.getAsString().equals("0")) return own;
            if (own.contains(id.getAsString()) && !out.contains(id.getAsString())) out.add(id.getAsString());
        }
        return out;
    }

    /** The reading tasks of the book in those classes. */
    static List<JsonObject> tasks(JsonObject book, List<String> classes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : Store.where("readTasks", "bookId", book.get("bookId").getAsString())) {
            if (classes.contains(task.get("classId").getAsString())) out.add(task);
        }
        return out;
    }

    static JsonObject book(Req req) {
        return req.str("bookId") == null ? null : Store.find("books", "bookId", req.str("bookId"));
    }

    static int num(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
