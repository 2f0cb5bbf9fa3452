// Stand-in of the app's server: the recite homework area (publish, default dates, history) and share records, for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Tasks are kept in the list "reciteTasks", one record per class and kind of homework, in the shape
 * of the history bean (ReciteTask.Data) plus the owning teacher; shares in the list "shares".
 */
public class HomeworkArea {
    /** content[i] of a publish is the homework of taskType i + 1: read aloud, recite, chant, write. */
    private static final String[] KINDS = {"朗读", "背诵", "吟诵", "书写"};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    static void register(StubServer s) {
        s.get("reciteTask/getDefaultTaskInfo", HomeworkArea::defaultTaskInfo);
        s.post("reciteTask/releaseTaskBatch", HomeworkArea::releaseTaskBatch);
        s.post("reciteTask/history", HomeworkArea::history);
        s.post("share/saveShare", HomeworkArea::saveShare);
    }

    static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    static String today() {
        return day(Calendar.getInstance());
    }

    /** A continuous homework runs from today for a week by default. */
    static Object defaultTaskInfo(Req req) {
        Calendar c = Calendar.getInstance();
        JsonObject d = new JsonObject();
        d.addProperty("startDate", day(c));
        c.add(Calendar.DAY_OF_MONTH, 6);
        d.addProperty("endDate", day(c));
        return StubServer.ok(d);
    }

    static Object releaseTaskBatch(Req req) {
        JsonObject t = req.teacher();
        JsonArray classIds = req.body.has("classId") && req.body.get("classId").isJsonArray() ? req.body.getAsJsonArray("classId") : new JsonArray();
        if (classIds.size() == 0) return StubServer.fail("500", "请选择班级");
        for (JsonElement id : classIds) {
            JsonObject c = Store.find("classes", "classId", id.getAsString());
            if (c == null || !c.get("teacher").getAsString().equals(t.get("userName").getAsString())) {
                return StubServer.fail("500", "班级不存在");
            }
        }
        JsonArray content = req.body.has("content") && req.body.get("content").isJsonArray() ? req.body.getAsJsonArray("content") : new JsonArray();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < content.size() && i < KINDS.length; i++) {
            if (!content.get(i).isJsonNull() && !content.get(i).getAsString().trim().isEmpty()) {
                text.append(text.length() == 0 ? "" : "；").append(KINDS[i]).append("：").append(content.get(i).getAsString());
            }
        }
        if (text.length() == 0) return StubServer.fail("500", "请发布至少一个作业");
        int type = "1".equals(req.str("type")) ? 1 : 0;
        String start = type == 0 ? today() : req.str("startDate");
        String end = type == 0 ? today() : req.str("endDate");
        if (start == null || end == null || !start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return StubServer.fail("500", "请选择开始和结束时间");
        }
        if (start.compareTo(today()) < 0) return StubServer.fail("500", "选择时间不能早于当前时间");
        if (end.compareTo(start) < 0) return StubServer.fail("500", "结束时间不能早于开始时间");
        String batch = UUID.randomUUID().toString().replace("-", "");
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Calendar startDay = Calendar.getInstance();
        startDay.set(Integer.parseInt(start.substring(0, 4)), Integer.parseInt(start.substring(5, 7)) - 1, Integer.parseInt(start.substring(8)));
        for (JsonElement id : classIds) {
            for (int i = 0; i < content.size() && i < KINDS.length; i++) {
                if (content.get(i).isJsonNull() || content.get(i).getAsString().trim().isEmpty()) continue;
                JsonObject task = new JsonObject();
                task.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
                task.addProperty("batch", batch);
                task.addProperty("teacher", t.get("userName").getAsString());
                task.addProperty("classId", id.getAsString());
                task.addProperty("content", content.get(i).getAsString());
                task.addProperty("createDate", created);
                task.addProperty("startDate", start);
                task.addProperty("endDate", end);
                task.addProperty("type", type);
                task.addProperty("isContinuityToDateType", type);
                task.addProperty("week", WEEK_DAYS[startDay.get(Calendar.DAY_OF_WEEK) - 1]);
                task.addProperty("taskType", i + 1);
                Store.list("reciteTasks").add(task);
            }
        }
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", t.get("name").getAsString() + "布置了" + (type == 0 ? "今日作业" : "连续作业"));
        share.addProperty("shareContent", text.toString());
        share.addProperty("shareUrl", "/reciteTask/share/" + batch);
        JsonObject r = StubServer.ok(share);
        r.addProperty("rspMsg", "发布成功");
        return r;
    }

    /** The teacher's tasks of one class (all classes for classId 0) and type, newest first, paged from page 1. */
    static Object history(Req req) {
        JsonObject t = req.teacher();
        String classId = req.str("classId");
        String type = req.str("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : Store.where("reciteTasks", "teacher", t.get("userName").getAsString())) {
            if ((classId == null || "0".equals(classId) || classId.equals(task.get("classId").getAsString()))
                    && (type == null || type.equals(task.get("type").getAsString()))) {
                found.add(0, task);
            }
        }
        int size = req.body.has("pageSize") ? Math.max(1, req.body.get("pageSize").getAsInt()) : 10;
        int page = req.body.has("currentPage") ? Math.max(1, req.body.get("currentPage").getAsInt()) : 1;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            JsonObject row = found.get(i).deepCopy();
            // 0 while the task runs, 1 once its end date has passed.
            row.addProperty("timeType", row.get("endDate").getAsString().compareTo(today()) < 0 ? 1 : 0);
            row.remove("teacher");
            row.remove("batch");
            data.add(row);
        }
        return StubServer.ok(data);
    }

    static Object saveShare(Req req) {
        JsonObject t = req.teacher();
        JsonObject share = new JsonObject();
        share.addProperty("teacher", t.get("userName").getAsString());
        for (String f : new String[]{"shareUrl", "shareTitle", "shareContent", "shareType", "shareSource"}) {
            share.addProperty(f, req.str(f));
        }
        Store.list("shares").add(share);
        return StubServer.ok(null);
    }
}
