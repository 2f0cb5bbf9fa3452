// Stand-in of the app's server: the reading-task area (tasks, reading progress and rank, test scores,
// wrong questions, reading notes), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists: readTasks (the rows of readtask/history), readRecords (readId, studentId, status
 * "completed" or "doing", readMinutes), readQuestions (a book's test questions by hard 1-3),
 * readTests (a student's answers to one level of a task's test), readShares (reading notes) and
 * shares (what the teacher shared).
 */
public class ReadingArea {

    static void register(StubServer s) {
        s.post("readtask/history", ReadingArea::history);
        s.post("readtask/allowdelete", ReadingArea::allowDelete);
        s.post("readtask/delete", ReadingArea::delete);
        s.post("readtask/endtimeUpdate", ReadingArea::endtimeUpdate);
        s.post("readtask/readStatus", ReadingArea::readStatus);
        s.post("readtask/readingRank", ReadingArea::readingRank);
        s.post("readtask/testScores", ReadingArea::testScores);
        s.post("readtask/testScoresList", ReadingArea::testScoresList);
        s.post("babybook/wrongQuestion", req -> questions(req, false));
        s.post("babybook/wrongQuestionNew", req -> questions(req, true));
        s.post("readShare/shareListNew", ReadingArea::shareList);
        s.post("support/support", ReadingArea::support);
        s.post("readShare/setTopNew", ReadingArea::setTop);
        s.post("readShare/setRecommendNew", ReadingArea::setRecommend);
        s.post("comment/save", ReadingArea::comment);
        s.post("readShare/updateStudentRegisterInfo", ReadingArea::review);
    }

    /** The teacher's tasks of one class (classId 0: of all the teacher's classes), newest first, paged. */
    static Object history(Req req) {
        JsonObject t = req.teacher();
        String classId = req.str("classId");
        List<String> classes = new ArrayList<>();
        for (JsonObject c : UserArea.classesOf(t)) classes.add(c.get("classId").getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Store.list("readTasks")) {
            JsonObject task = e.getAsJsonObject();
            String taskClass = task.get("classId").getAsString();
            if (!classes.contains(taskClass) || !("0".equals(classId) || taskClass.equals(classId))) continue;
            JsonArray[] readers = readers(task);
            JsonObject row = task.deepCopy();
            row.addProperty("complateCount", String.valueOf(readers[0].size()));
            row.addProperty("readingCount", String.valueOf(readers[1].size()));
            row.addProperty("unstartCount", String.valueOf(readers[2].size()));
            found.add(row);
        }
        Collections.reverse(found);
        return page(found, req);
    }

    static Object allowDelete(Req req) {
        JsonObject task = task(req, req.str("readId"));
        return StubServer.ok(hasRecords(task) ? "NO" : "YES");
    }

    static Object delete(Req req) {
        JsonObject task = task(req, req.str("readId"));
        if (hasRecords(task)) return StubServer.fail("500", "当前阅读任务已产生阅读记录,不可删除");
        Store.list("readTasks").remove(task);
        return StubServer.ok(null);
    }

    static Object endtimeUpdate(Req req) {
        JsonObject task = task(req, req.str("readId"));
        String end = req.str("endDate");
        if (end == null || parse(end) == null) return StubServer.fail("500", "结束时间格式不正确");
        if (parse(end) < parse(task.get("startDate").getAsString())) return StubServer.fail("500", "结束时间不能早于开始时间");
        task.addProperty("endDate", end);
        return StubServer.ok(null);
    }

    static Object readStatus(Req req) {
        JsonObject task = task(req, req.str("readTaskId"));
        JsonObject d = header(task, "阅读进度");
        JsonArray[] readers = readers(task);
        d.add("completedStudentNames", readers[0]);
        d.add("doingStudentNames", readers[1]);
        d.add("unStartedStudentNames", readers[2]);
        return StubServer.ok(d);
    }

    /** The class's readers of the task, by reading time, longest first. */
    static Object readingRank(Req req) {
        JsonObject task = task(req, req.str("readTaskId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : Store.where("students", "classId", task.get("classId").getAsString())) {
            JsonObject rec = record(task, st);
            if (rec == null) continue;
            JsonObject row = new JsonObject();
            row.add("studentName", st.get("name"));
            row.addProperty("minutes", rec.get("readMinutes").getAsInt());
            row.addProperty("value", rec.get("readMinutes").getAsInt() + "分钟");
            row.addProperty("avatar", "head/" + st.get("studentId").getAsString() + ".png");
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("minutes").getAsInt() - a.get("minutes").getAsInt());
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).remove("minutes");
            rows.get(i).addProperty("index", i + 1);
            list.add(rows.get(i));
        }
        JsonObject d = header(task, "阅读排行榜");
        d.add("readingList", list);
        return StubServer.ok(d);
    }

    static Object testScores(Req req) {
        JsonObject task = task(req, req.str("readTaskId"));
        List<JsonObject> tests = tests(task, req.str("hard"));
        double sum = 0;
        for (JsonObject test : tests) sum += score(task, test);
        JsonObject d = header(task, "测评分数");
        d.addProperty("testCount", tests.size());
        d.addProperty("testAvgScore", tests.isEmpty() ? 0.0 : Math.round(sum * 10 / tests.size()) / 10.0);
        return StubServer.ok(d);
    }

    static Object testScoresList(Req req) {
        JsonObject task = task(req, req.str("readTaskId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject test : tests(task, req.str("hard"))) {
            JsonObject st = Store.find("students", "studentId", test.get("studentId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("studentId", st.get("studentId").getAsInt());
            row.add("studentName", st.get("name"));
            row.add("testId", test.get("testId"));
            row.addProperty("testRestlt", score(task, test));
            row.add("timeCost", test.get("timeCost"));
            row.addProperty("type", 1);
            rows.add(row);
        }
        return page(rows, req);
    }

    /** A student's test of one level: every question with the given answer, or only the wrong ones. */
    static Object questions(Req req, boolean wrongOnly) {
        JsonObject task = task(req, req.str("readId"));
        JsonObject test = null;
        for (JsonObject x : tests(task, req.str("hard"))) {
            if (x.get("studentId").getAsString().equals(req.str("studentId"))) test = x;
        }
        if (test == null) return StubServer.fail("500", "该学生未参加本次测评");
        JsonArray list = new JsonArray();
        JsonObject answers = test.getAsJsonObject("answers");
        for (JsonObject q : questionsOf(task, test.get("hard").getAsString())) {
            String given = answers.has(q.get("examId").getAsString()) ? answers.get(q.get("examId").getAsString()).getAsString() : "";
            if (wrongOnly && given.equals(q.get("answer").getAsString())) continue;
            JsonObject question = new JsonObject();
            question.addProperty("errorAnswer", given);
            for (String k : new String[]{"examId", "examName", "examType", "type"}) question.add(k, q.get(k));
            JsonObject w = new JsonObject();
            w.add("question", question);
            w.add("option", q.get("option"));
            w.add("answer", q.get("answer"));
            list.add(w);
        }
        JsonObject d = new JsonObject();
        d.add("bookName", task.get("bookName"));
        d.add("questionList", list);
        return StubServer.ok(d);
    }

    /** The notes on a book by the given classes' students, pinned first, then newest first, paged. */
    static Object shareList(Req req) {
        JsonObject t = req.teacher();
        List<String> classes = new ArrayList<>();
        JsonElement ids = req.body.get("classId");
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) classes.add(e.getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : Store.where("readShares", "bookId", req.str("bookId"))) {
            if (classes.contains(n.get("classId").getAsString())) found.add(n);
        }
        found.sort((a, b) -> {
            int top = b.get("isTop").getAsString().compareTo(a.get("isTop").getAsString());
            return top != 0 ? top : b.get("publishDate").getAsString().compareTo(a.get("publishDate").getAsString());
        });
        List<JsonObject> rows = new ArrayList<>();
        String me = t.get("name").getAsString();
        for (JsonObject n : found) rows.add(share(n, me));
        return page(rows, req);
    }

    static JsonObject share(JsonObject n, String me) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"contentTitle", "isTop", "isRecommend", "imageUrl", "publishDate", "shareContent",
                "shareContentId", "username", "isMark", "shareImagesUrl", "voiceUrl", "voiceTimeLength"}) c.add(k, n.get(k));
        c.addProperty("shareUrl", "https://share.example/note/" + n.get("shareContentId").getAsString());
        JsonObject s = new JsonObject();
        s.add("shareContent", c);
        s.add("shareUrl", c.get("shareUrl"));
        JsonArray supporters = n.getAsJsonArray("supporters");
        List<String> names = new ArrayList<>();
        for (JsonElement e : supporters) names.add(e.getAsString());
        s.addProperty("supportCount", names.size());
        s.addProperty("supportUserName", String.join("、", names));
        s.addProperty("selfSupport", names.contains(me) ? 1 : 0);
        s.add("commentList", n.get("comments"));
        JsonObject teacherComment = new JsonObject();
        teacherComment.add("teacherComment", n.get("teacherComment"));
        teacherComment.add("teacherName", n.get("teacherName"));
        s.add("comment", teacherComment);
        JsonObject dates = new JsonObject();
        JsonObject task = null;
        for (JsonObject x : Store.where("readTasks", "bookId", n.get("bookId").getAsString())) {
            if (x.get("classId").getAsString().equals(n.get("classId").getAsString())) task = x;
        }
        dates.addProperty("startDate", task == null ? "" : day(task.get("startDate").getAsString()));
        dates.addProperty("endDate", task == null ? "" : day(task.get("endDate").getAsString()));
        s.add("startEndTime", dates);
        return s;
    }

    /** Likes the note, or takes the teacher's like back. */
    static Object support(Req req) {
        JsonObject t = req.teacher();
        JsonObject n = note(req.str("shareContentId"));
        JsonArray supporters = n.getAsJsonArray("supporters");
        JsonPrimitive me = new JsonPrimitive(t.get("name").getAsString());
        if (supporters.contains(me)) {
            supporters.remove(me);
            return StubServer.fail("200", "取消点赞成功");
        }
        supporters.add(me);
        return StubServer.fail("200", "点赞成功");
    }

    /** Pins the note above the others of its book and class, or unpins it. */
    static Object setTop(Req req) {
        req.teacher();
        JsonObject n = note(req.str("readShareId"));
        if ("1".equals(n.get("isTop").getAsString())) {
            n.addProperty("isTop", "0");
            return StubServer.fail("200", "取消置顶成功");
        }
        for (JsonObject other : Store.where("readShares", "bookId", n.get("bookId").getAsString())) {
            if (other.get("classId").getAsString().equals(n.get("classId").getAsString())) other.addProperty("isTop", "0");
        }
        n.addProperty("isTop", "1");
        return StubServer.fail("200", "置顶成功");
    }

    static Object setRecommend(Req req) {
        req.teacher();
        JsonObject n = note(req.str("readShareId"));
        boolean on = !"1".equals(n.get("isRecommend").getAsString());
        n.addProperty("isRecommend", on ? "1" : "0");
        return StubServer.fail("200", on ? "推荐成功" : "取消推荐成功");
    }

    static Object comment(Req req) {
        JsonObject t = req.teacher();
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) return StubServer.fail("500", "评论不能为空");
        JsonObject n = note(req.str("shareContentId"));
        JsonArray comments = n.getAsJsonArray("comments");
        JsonObject c = new JsonObject();
        c.addProperty("commentContent", content.trim());
        c.addProperty("commentMarkId", comments.size() + 1);
        c.addProperty("toUserName", "");
        c.add("username", t.get("name"));
        comments.add(c);
        return StubServer.ok(null);
    }

    /** Grades a note once: level 1-4, whether the school recommends it, and the teacher's words. */
    static Object review(Req req) {
        JsonObject t = req.teacher();
        JsonObject n = note(req.str("shareId"));
        String level = req.str("level");
        if (level == null || !level.matches("[1-4]")) return StubServer.fail("500", "请选择等级");
        if ("1".equals(n.get("isMark").getAsString())) return StubServer.fail("500", "已点评");
        String content = req.str("content") == null ? "" : req.str("content");
        if (content.length() > 500) return StubServer.fail("500", "评语不能超过500字");
        n.addProperty("level", level);
        n.addProperty("isRecommend", "1".equals(req.str("isRecommend")) ? "1" : "0");
        n.addProperty("teacherComment", content);
        n.add("teacherName", t.get("name"));
        n.addProperty("isMark", "1");
        return StubServer.fail("200", "点评成功");
    }

    /** A task of one of the teacher's classes; refuses any other. */
    static JsonObject task(Req req, String readId) {
        JsonObject t = req.teacher();
        JsonObject task = Store.find("readTasks", "readId", String.valueOf(readId));
        if (task != null) {
            for (JsonObject c : UserArea.classesOf(t)) {
                if (c.get("classId").getAsString().equals(task.get("classId").getAsString())) return task;
            }
        }
        throw new StubServer.Refusal("500", "阅读任务不存在");
    }

    static JsonObject note(String id) {
        JsonObject n = Store.find("readShares", "shareContentId", String.valueOf(id));
        if (n == null) throw new StubServer.Refusal("500", "笔记不存在");
        return n;
    }

    static boolean hasRecords(JsonObject task) {
        String id = task.get("readId").getAsString();
        return !Store.where("readRecords", "readId", id).isEmpty() || !Store.where("readTests", "readId", id).isEmpty();
    }

    static JsonObject record(JsonObject task, JsonObject student) {
        for (JsonObject r : Store.where("readRecords", "readId", task.get("readId").getAsString())) {
            if (r.get("studentId").getAsString().equals(student.get("studentId").getAsString())) return r;
        }
        return null;
    }

    /** The names of the class's students by their record of the task: completed, doing, not started. */
    static JsonArray[] readers(JsonObject task) {
        JsonArray done = new JsonArray(), doing = new JsonArray(), notStarted = new JsonArray();
        for (JsonObject st : Store.where("students", "classId", task.get("classId").getAsString())) {
            JsonObject rec = record(task, st);
            String status = rec == null ? "" : rec.get("status").getAsString();
            (status.equals("completed") ? done : status.equals("doing") ? doing : notStarted).add(st.get("name"));
        }
        return new JsonArray[]{done, doing, notStarted};
    }

    /** The tests of the task at one level by students of the task's class. */
    static List<JsonObject> tests(JsonObject task, String hard) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : Store.where("readTests", "readId", task.get("readId").getAsString())) {
            JsonObject st = Store.find("students", "studentId", x.get("studentId").getAsString());
            if (x.get("hard").getAsString().equals(hard) && st != null
                    && st.get("classId").getAsString().equals(task.get("classId").getAsString())) out.add(x);
        }
        return out;
    }

    static List<JsonObject> questionsOf(JsonObject task, String hard) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : Store.where("readQuestions", "bookId", task.get("bookId").getAsString())) {
            if (q.get("hard").getAsString().equals(hard)) out.add(q);
        }
        return out;
    }

    /** Percentage of the level's questions answered right. */
    static int score(JsonObject task, JsonObject test) {
        List<JsonObject> qs = questionsOf(task, test.get("hard").getAsString());
        if (qs.isEmpty()) return 0;
        JsonObject answers = test.getAsJsonObject("answers");
        int right = 0;
        for (JsonObject q : qs) {
            String id = q.get("examId").getAsString();
            if (answers.has(id) && answers.get(id).getAsString().equals(q.get("answer").getAsString())) right++;
        }
        return Math.round(right * 100f / qs.size());
    }

    static JsonObject header(JsonObject task, String what) {
        JsonObject d = new JsonObject();
        d.add("bookName", task.get("bookName"));
        d.addProperty("startDate", day(task.get("startDate").getAsString()));
        d.addProperty("endDate", day(task.get("endDate").getAsString()));
        d.addProperty("shareTitle", "《" + task.get("bookName").getAsString() + "》" + what);
        d.addProperty("shareContent", "快来看看我们班的" + what + "吧!");
        d.addProperty("shareUrl", "https://share.example/readtask/" + task.get("readId").getAsString());
        return d;
    }

    /** One page of rows, with the paging fields of the list beans. */
    static JsonObject page(List<JsonObject> rows, Req req) {
        int current = req.str("currentPage") == null ? 1 : Math.max(1, Integer.parseInt(req.str("currentPage")));
        int size = req.str("pageSize") == null ? 10 : Math.max(1, Integer.parseInt(req.str("pageSize")));
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) data.add(rows.get(i));
        JsonObject o = StubServer.ok(data);
        o.addProperty("currentPage", current);
        o.addProperty("pageSize", size);
        o.addProperty("total", rows.size());
        o.addProperty("pages", (rows.size() + size - 1) / size);
        return o;
    }

    static String day(String date) {
        return date.split(" ")[0];
    }

    static Long parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
