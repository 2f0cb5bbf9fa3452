// Stand-in of the app's server: checking recite homework (task lists, edits, completion, comments) and the object-storage upload of voice comments, for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Tasks are list "reciteTasks" (id, classId, content, createDate, week, startDate, endDate,
 * type 0 one day / else several days, taskType 1-4); a task whose endDate has passed is ended
 * (timeType 1). Students' submissions are list "reciteSubmissions"; uploads list "ossObjects".
 */
public class ReciteArea {
    static void register(StubServer s) {
        s.post("reciteTask/history", ReciteArea::history);
        s.post("reciteTask/deleteTask", ReciteArea::deleteTask);
        s.post("reciteTask/updateReciteTask", ReciteArea::updateTask);
        s.post("reciteTask/detail", ReciteArea::detail);
        s.post("reciteTask/completedList", ReciteArea::completedList);
        s.post("reciteTask/reciteComment", ReciteArea::comment);
        s.post("reciteTask/recommendRecite", ReciteArea::recommend);
        s.raw("/oss/", ReciteArea::oss);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static boolean teaches(JsonObject teacher, String classId) {
        for (JsonObject c : UserArea.classesOf(teacher)) {
            if (c.get("classId").getAsString().equals(classId)) return true;
        }
        return false;
    }

    /** The teacher's own task with this id; refuses any other. */
    private static JsonObject task(Req req, String id) {
        JsonObject t = req.teacher();
        JsonObject task = Store.find("reciteTasks", "id", String.valueOf(id));
        if (task == null || !teaches(t, task.get("classId").getAsString())) {
            throw new StubServer.Refusal("500", "作业不存在");
        }
        return task;
    }

    private static JsonObject view(JsonObject task) {
        JsonObject o = task.deepCopy();
        String end = task.has("endDate") ? task.get("endDate").getAsString() : today();
        o.addProperty("timeType", end.compareTo(today()) < 0 ? 1 : 0);
        o.addProperty("isContinuityToDateType", task.get("type").getAsInt() == 0 ? 0 : 1);
        return o;
    }

    private static int num(Req req, String name, int dflt) {
        String v = req.str(name);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
    }

    private static <T> List<T> page(List<T> all, Req req) {
        int size = num(req, "pageSize", 10), page = num(req, "currentPage", 1);
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Type "0" lists one-day tasks, "1" the tasks over several days, no type all of them; classId 0 means all the teacher's classes. Newest first. */
    static Object history(Req req) {
        JsonObject t = req.teacher();
        String classId = req.str("classId");
        String type = req.str("type");
        boolean continuous = "1".equals(type);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Store.list("reciteTasks")) {
            JsonObject task = e.getAsJsonObject();
            String c = task.get("classId").getAsString();
            if (!teaches(t, c) || !("0".equals(classId) || c.equals(classId))) continue;
            if (type == null || (task.get("type").getAsInt() != 0) == continuous) found.add(view(task));
        }
        found.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject o : page(found, req)) out.add(o);
        return StubServer.ok(out);
    }

    static Object deleteTask(Req req) {
        JsonObject task = task(req, req.str("readId"));
        Store.list("reciteTasks").remove(task);
        for (JsonObject s : Store.where("reciteSubmissions", "reciteTaskId", task.get("id").getAsString())) {
            Store.list("reciteSubmissions").remove(s);
        }
        return StubServer.fail("200", "删除成功");
    }

    static Object updateTask(Req req) {
        JsonObject task = task(req, req.str("reciteTaskId"));
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) return StubServer.fail("500", "输入内容不能为空");
        if (content.length() > 300) return StubServer.fail("500", "输入内容请控制在300字之内");
        if (view(task).get("timeType").getAsInt() != 0) return StubServer.fail("500", "任务已结束，不可修改");
        task.addProperty("content", content);
        if (req.str("endDate") != null) task.addProperty("endDate", req.str("endDate"));
        JsonElement classIds = req.body.get("classId");
        if (classIds != null && classIds.isJsonArray() && classIds.getAsJsonArray().size() > 0) {
            String c = classIds.getAsJsonArray().get(0).getAsString();
            if (!teaches(req.teacher(), c)) return StubServer.fail("500", "班级不存在");
            task.addProperty("classId", c);
        }
        return StubServer.fail("200", "修改成功");
    }

    private static void share(JsonObject to, JsonObject task) {
        to.addProperty("shareTitle", "语文作业");
        to.addProperty("shareContent", task.get("content").getAsString());
        to.addProperty("shareUrl", "https://share.example/recite?id=" + task.get("id").getAsString());
    }

    /** Who of the task's class has handed in (a submission) and who has not. */
    static Object detail(Req req) {
        JsonObject task = task(req, req.str("reciteTaskId"));
        JsonArray done = new JsonArray(), notDone = new JsonArray();
        for (JsonObject st : Store.where("students", "classId", task.get("classId").getAsString())) {
            boolean handedIn = false;
            for (JsonObject s : Store.where("reciteSubmissions", "reciteTaskId", task.get("id").getAsString())) {
                handedIn |= s.get("studentId").getAsString().equals(st.get("studentId").getAsString());
            }
            (handedIn ? done : notDone).add(st.get("name"));
        }
        JsonObject d = new JsonObject();
        d.add("date", task.get("createDate"));
        d.add("week", task.get("week"));
        d.add("taskContent", task.get("content"));
        share(d, task);
        d.add("completedStudentNames", done);
        d.add("unCompletedStudentNames", notDone);
        return StubServer.ok(d);
    }

    /** The task's submissions with this commentStatus, paged. */
    static Object completedList(Req req) {
        JsonObject task = task(req, req.str("reciteTaskId"));
        String status = String.valueOf(num(req, "commentStatus", 0));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : Store.where("reciteSubmissions", "reciteTaskId", task.get("id").getAsString())) {
            if (s.get("commentStatus").getAsString().equals(status)) {
                JsonObject o = s.deepCopy();
                share(o, task);
                found.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(found, req)) list.add(o);
        JsonObject d = new JsonObject();
        d.add("date", task.get("createDate"));
        d.add("week", task.get("week"));
        d.add("reciteList", list);
        JsonObject r = StubServer.ok(d);
        int size = num(req, "pageSize", 10);
        r.addProperty("currentPage", num(req, "currentPage", 1));
        r.addProperty("pageSize", String.valueOf(size));
        r.addProperty("pages", String.valueOf((found.size() + size - 1) / size));
        r.addProperty("total", found.size());
        return r;
    }

    private static JsonObject submission(Req req) {
        JsonObject s = Store.find("reciteSubmissions", "reciteId", req.str("reciteId"));
        if (s == null) throw new StubServer.Refusal("500", "朗读不存在");
        task(req, s.get("reciteTaskId").getAsString());
        return s;
    }

    static Object comment(Req req) {
        JsonObject s = submission(req);
        String text = req.str("teacherComment"), voice = req.str("teacherVoiceUrl");
        if ((text == null || text.isEmpty()) && (voice == null || voice.isEmpty())) {
            return StubServer.fail("500", "什么也没有点评，不能提交哦");
        }
        if (text != null && text.length() > 500) return StubServer.fail("500", "评论字数已经达到最大");
        s.addProperty("teacherComment", text);
        s.addProperty("teacherVoiceUrl", voice);
        s.addProperty("teacherVoiceLength", req.str("teacherVoiceLength"));
        s.addProperty("commentDate", today());
        s.addProperty("commentStatus", 1);
        return StubServer.fail("200", "点评成功");
    }

    static Object recommend(Req req) {
        JsonObject s = submission(req);
        String title = req.str("recommendTitle");
        boolean on = "1".equals(req.str("isRecommend"));
        if (on && (title == null || title.isEmpty())) return StubServer.fail("500", "标题为必选项");
        if (on && title.length() > 15) return StubServer.fail("500", "标题字数限到15个字哦");
        s.addProperty("awarded", on ? "1" : "0");
        s.addProperty("commentTitle", on ? title : null);
        return StubServer.fail("200", "推荐成功");
    }

    /** Object storage: PUT /oss/BUCKET/KEY keeps the file (any signed request is taken), GET gives it back. */
    static void oss(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getRawPath().substring("/oss/".length()).split("/", 2);
        String bucket = parts[0], key = parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
        byte[] out = new byte[0];
        int status = 200;
        if ("PUT".equals(ex.getRequestMethod())) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Only the "OSS " prefix of the Authorization header is checked here. The object
            // storage service itself recomputes the request signature from the access key's secret
            // and answers 403 when the two differ.
            if (auth == null || !auth.startsWith("OSS ")) {
                status = 403;
            } else {
                byte[] data = readAll(ex.getRequestBody());
                JsonObject o = new JsonObject();
                o.addProperty("bucket", bucket);
                o.addProperty("key", key);
                o.addProperty("size", data.length);
                o.addProperty("data", Base64.getEncoder().encodeToString(data));
                synchronized (Store.class) {
                    JsonObject old = find(bucket, key);
                    if (old != null) Store.list("ossObjects").remove(old);
                    Store.list("ossObjects").add(o);
                }
                // The ETag here is the hex of Java's array hash of the uploaded bytes. For a
                // simple upload, the storage service returns the MD5 of the content in uppercase
                // hex, so a client that compares the ETag with an MD5 will not match this stub.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"");
            }
        } else {
            JsonObject o = find(bucket, key);
            // A missing object gives a bare 404 with no body here. The storage service answers 404
            // with an XML error document whose code is NoSuchKey.
            if (o == null) status = 404;
            else out = Base64.getDecoder().decode(o.get("data").getAsString());
        }
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject find(String bucket, String key) {
        for (JsonObject o : Store.where("ossObjects", "key", key)) {
            if (o.get("bucket").getAsString().equals(bucket)) return o;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
