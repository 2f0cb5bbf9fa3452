// Stand-in of the app's server: student groups and the read-aloud work published to them (publish,
// edit, reading counts, read status by group), for local runs and tests. The work is kept in the
// list "reciteTasks" in the recite-homework area's shape (taskType 1: read aloud).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GroupsArea {

    static void register(StubServer s) {
        s.post("studentgroup/studentlist", GroupsArea::studentList);
        s.post("studentgroup/add", GroupsArea::add);
        s.post("studentgroup/list", GroupsArea::list);
        s.post("studentgroup/editinglist", GroupsArea::list);
        s.post("studentgroup/addmember", GroupsArea::addMember);
        s.post("studentgroup/deletemember", GroupsArea::deleteMember);
        s.post("studentgroup/delete", GroupsArea::delete);
        s.post("studentgroup/batchSetleader", GroupsArea::batchSetLeader);
        s.get("reciteTask/isHaveGroupAndTask", GroupsArea::isHaveGroupAndTask);
        s.get("reciteTask/isAuto", req -> StubServer.ok(auto(req.teacher(), req.str("classId")).get("isAuto")));
        s.post("reciteTask/allowAuto", GroupsArea::allowAuto);
        s.post("reciteTask/releaseTaskNew", GroupsArea::publish);
        s.get("reciteTask/queryTask", GroupsArea::queryTask);
        s.post("reciteTask/updateTask", GroupsArea::updateTask);
        s.post("reciteTask/readCount", GroupsArea::readCount);
        s.post("readdetail/groupInfo", GroupsArea::groupInfo);
        s.post("readdetail/groupDetail", GroupsArea::groupDetail);
        // Shared with the recite-homework area: answered here only when that area does not.
    }

    // ---- groups -------------------------------------------------------------------------------

    /** The class's students that are in no group yet; total counts them all. */
    static Object studentList(Req req) {
        JsonObject c = HomeSchoolArea.ownClass(req.teacher(), req.str("classId"));
        JsonArray rows = new JsonArray();
        for (JsonObject s : ungrouped(c.get("classId").getAsString())) {
            JsonObject o = new JsonObject();
            o.add("studentId", s.get("studentId"));
            o.add("studentName", s.get("name"));
            o.addProperty("bind", Store.find("parentBindings", "studentId", s.get("studentId").getAsString()) != null);
            rows.add(o);
        }
        JsonObject r = StubServer.ok(HomeSchoolArea.page(rows, req));
        r.addProperty("total", rows.size());
        return r;
    }

    static Object add(Req req) {
        String classId = HomeSchoolArea.ownClass(req.teacher(), req.str("classId")).get("classId").getAsString();
        JsonArray ids = req.body.has("studentIds") ? req.body.getAsJsonArray("studentIds") : new JsonArray();
        if (ids.size() < 2 || ids.size() > 4) return StubServer.fail("500", "小组成员数量在2-4个人");
        if (!ids.contains(req.body.get("leaderId"))) return StubServer.fail("500", "请选择组长");
        List<JsonObject> free = ungrouped(classId);
        for (JsonElement id : ids) {
            JsonObject s = Store.find("students", "studentId", id.getAsString());
            if (s == null || !free.contains(s)) return StubServer.fail("500", "学生不在本班或已分组");
        }
        int n = 0;
        for (JsonElement e : Store.list("groups")) n = Math.max(n, e.getAsJsonObject().get("groupId").getAsInt());
        JsonObject g = new JsonObject();
        g.addProperty("groupId", String.valueOf(n + 1));
        g.addProperty("classId", classId);
        g.addProperty("groupName", "第" + (Store.where("groups", "classId", classId).size() + 1) + "组");
        g.add("leaderId", req.body.get("leaderId"));
        g.add("members", ids.deepCopy());
        Store.list("groups").add(g);
        JsonObject d = new JsonObject();
        d.add("groupid", g.get("groupId"));
        d.addProperty("groupcompleted", ungrouped(classId).isEmpty());
        return StubServer.ok(d);
    }

    static Object list(Req req) {
        String classId = HomeSchoolArea.ownClass(req.teacher(), req.str("classId")).get("classId").getAsString();
        JsonArray rows = new JsonArray();
        for (JsonObject g : Store.where("groups", "classId", classId)) {
            JsonObject o = new JsonObject();
            o.add("groupId", g.get("groupId"));
            o.add("groupName", g.get("groupName"));
            o.add("leaderId", g.get("leaderId"));
            o.add("leaderName", name(g.get("leaderId").getAsString()));
            JsonArray members = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("members")) {
                JsonObject m = new JsonObject();
                m.add("studentId", id);
                m.add("studentName", name(id.getAsString()));
                members.add(m);
            }
            o.add("groupMemberVoList", members);
            rows.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("groupcompleted", ungrouped(classId).isEmpty());
        d.add("groupInfo", HomeSchoolArea.page(rows, req));
        return StubServer.ok(d);
    }

    static Object addMember(Req req) {
        JsonObject g = ownGroup(req);
        JsonObject s = Store.find("students", "studentId", req.str("studentId"));
        if (s == null || !ungrouped(g.get("classId").getAsString()).contains(s)) return StubServer.fail("500", "学生不在本班或已分组");
        if (g.getAsJsonArray("members").size() >= 4) return StubServer.fail("500", "小组成员数量在2-4个人");
        g.getAsJsonArray("members").add(s.get("studentId"));
        return StubServer.ok(null);
    }

    /** Removes a member; a group left empty is deleted, and a removed leader is replaced by the first member left. */
    static Object deleteMember(Req req) {
        JsonObject g = ownGroup(req);
        JsonArray members = g.getAsJsonArray("members");
        JsonElement id = null;
        for (JsonElement e : members) if (e.getAsString().equals(req.str("studentId"))) id = e;
        if (id == null) return StubServer.fail("500", "该学生不在本组");
        members.remove(id);
        if (members.size() == 0) {
            Store.list("groups").remove(g);
        } else if (g.get("leaderId").getAsString().equals(id.getAsString())) {
            g.add("leaderId", members.get(0));
        }
        JsonObject d = new JsonObject();
        d.addProperty("memberCount", String.valueOf(members.size()));
        return StubServer.ok(d);
    }

    static Object delete(Req req) {
        Store.list("groups").remove(ownGroup(req));
        return StubServer.ok(null);
    }

    static Object batchSetLeader(Req req) {
        JsonObject t = req.teacher();
        JsonArray groupIds = req.body.getAsJsonArray("groupIds"), studentIds = req.body.getAsJsonArray("studentIds");
        if (groupIds == null || studentIds == null || groupIds.size() != studentIds.size()) return StubServer.fail("500", "参数错误");
        List<JsonObject> groups = new ArrayList<>();
        for (int i = 0; i < groupIds.size(); i++) {
            JsonObject g = group(t, groupIds.get(i).getAsString());
            if (!g.getAsJsonArray("members").contains(studentIds.get(i))) return StubServer.fail("500", "组长须是本组成员");
            groups.add(g);
        }
        for (int i = 0; i < groups.size(); i++) groups.get(i).add("leaderId", studentIds.get(i));
        return StubServer.ok(null);
    }

    /**
     * isHaveGroup: 2 when the class has no group, 1 while students are ungrouped, else 3 when read-aloud
     * work was published to the class and 0 when not; isHaveTask: 1 when such work exists.
     */
    static Object isHaveGroupAndTask(Req req) {
        String classId = HomeSchoolArea.ownClass(req.teacher(), req.str("classId")).get("classId").getAsString();
        boolean task = !Store.where("reciteTasks", "classId", classId).isEmpty();
        JsonObject d = new JsonObject();
        d.addProperty("isHaveGroup", Store.where("groups", "classId", classId).isEmpty() ? 2
                : !ungrouped(classId).isEmpty() ? 1 : task ? 3 : 0);
        d.addProperty("isHaveTask", task ? 1 : 0);
        return StubServer.ok(d);
    }

    // ---- read-aloud work ----------------------------------------------------------------------

    /** This week: today to six days on. */
    static JsonObject defaultTime() {
        LocalDate today = LocalDate.now();
        JsonObject d = new JsonObject();
        d.addProperty("startDate", today.toString());
        d.addProperty("endDate", today.plusDays(6).toString());
        d.addProperty("newWeek", "第" + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周");
        return d;
    }

    static JsonObject auto(JsonObject teacher, String classId) {
        String id = HomeSchoolArea.ownClass(teacher, classId).get("classId").getAsString();
        JsonObject a = Store.find("autoPublish", "classId", id);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("classId", id);
            a.addProperty("isAuto", false);
            Store.list("autoPublish").add(a);
        }
        return a;
    }

    static Object allowAuto(Req req) {
        JsonObject a = auto(req.teacher(), req.str("classId"));
        boolean on = Boolean.parseBoolean(req.str("isAuto"));
        a.addProperty("isAuto", on);
        JsonObject r = StubServer.ok(on);
        r.addProperty("rspMsg", on ? "已开启自动发布" : "已关闭自动发布");
        return r;
    }

    static Object publish(Req req) {
        JsonObject t = req.teacher();
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) return StubServer.fail("500", "请输入要发布的内容");
        JsonArray classIds = req.body.has("classId") ? req.body.getAsJsonArray("classId") : new JsonArray();
        if (classIds.size() == 0) return StubServer.fail("500", "请选择班级");
        JsonObject defaults = defaultTime();
        JsonArray readIds = new JsonArray();
        for (JsonElement c : classIds) {
            String classId = HomeSchoolArea.ownClass(t, c.getAsString()).get("classId").getAsString();
            if (Store.where("groups", "classId", classId).isEmpty() || !ungrouped(classId).isEmpty()) {
                return StubServer.fail("500", "请先完成分组");
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            w.add("teacher", t.get("userName"));
            w.addProperty("classId", classId);
            w.addProperty("content", content.trim());
            w.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            w.addProperty("startDate", req.str("startDate") == null ? defaults.get("startDate").getAsString() : req.str("startDate"));
            w.addProperty("endDate", req.str("endDate") == null ? defaults.get("endDate").getAsString() : req.str("endDate"));
            w.addProperty("type", req.str("type") == null ? 1 : Integer.parseInt(req.str("type")));
            w.add("isContinuityToDateType", w.get("type"));
            w.add("week", defaults.get("newWeek"));
            w.addProperty("taskType", 1);
            Store.list("reciteTasks").add(w);
            readIds.add(w.get("id"));
        }
        JsonObject d = new JsonObject();
        d.add("readIds", readIds);
        d.addProperty("shareTitle", "今日朗读作业");
        d.addProperty("shareContent", content.trim());
        // The share link uses the reserved .example top-level domain, which never resolves, so
        // opening it reaches no page, unlike a share link from the app's real server.
        d.addProperty("shareUrl", "https://reading.example/teacher/share/1/recite?readId=" + readIds.get(0).getAsString());
        JsonObject r = StubServer.ok(d);
        r.addProperty("rspMsg", "发布成功");
        return r;
    }
    static Object queryTask(Req req) {
        JsonObject w = ownWork(req.teacher(), req.str("readId"));
        JsonObject d = new JsonObject();
        d.add("id", w.get("id"));
        d.add("content", w.get("content"));
        d.add("createTime", w.get("createDate"));
        d.add("week", w.get("week"));
        return StubServer.ok(d);
    }

    static Object updateTask(Req req) {
        JsonObject w = ownWork(req.teacher(), req.str("taskId"));
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) return StubServer.fail("500", "请输入要发布的内容");
        w.addProperty("content", content.trim());
        JsonObject r = StubServer.ok(null);
        r.addProperty("rspMsg", "修改成功");
        return r;
    }

    /** Read-aloud recordings of the class's students made from startTime to endTime (yyyy-MM-dd), best score first. */
    static Object readCount(Req req) {
        String classId = HomeSchoolArea.ownClass(req.teacher(), req.str("classId")).get("classId").getAsString();
        String start = req.str("startTime"), end = req.str("endTime");
        if (start.compareTo(end) > 0) return StubServer.fail("500", "开始时间不能大于结束时间");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : Store.where("students", "classId", classId)) {
            for (JsonObject v : Store.where("reciteVoices", "studentId", s.get("studentId").getAsString())) {
                String day = LocalDate.now().minusDays(v.get("daysAgo").getAsInt()).toString();
                if (day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
                JsonObject o = new JsonObject();
                o.add("id", v.get("id"));
                o.add("studentName", s.get("name"));
                o.add("score", v.get("score"));
                o.add("loveBean", v.get("loveBean"));
                o.add("voiceUrl", v.get("voiceUrl"));
                rows.add(o);
            }
        }
        rows.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
        JsonArray all = new JsonArray();
        for (JsonObject o : rows) all.add(o);
        JsonObject d = new JsonObject();
        d.addProperty("startTime", start);
        d.addProperty("endTime", end);
        d.add("list", HomeSchoolArea.page(all, req));
        return StubServer.ok(d);
    }

    /** Students of a reading task by status: 1 not started, 2 reading, 3 complete, 4 tested. */
    static Object groupInfo(Req req) {
        req.teacher();
        int[] counts = new int[4];
        for (JsonObject p : Store.where("readProgress", "readId", req.str("readId"))) counts[p.get("status").getAsInt() - 1]++;
        JsonObject d = new JsonObject();
        d.addProperty("unstartCount", String.valueOf(counts[0]));
        d.addProperty("readingCount", String.valueOf(counts[1]));
        d.addProperty("complateCount", String.valueOf(counts[2]));
        d.addProperty("examedCount", String.valueOf(counts[3]));
        return StubServer.ok(d);
    }

    static Object groupDetail(Req req) {
        req.teacher();
        JsonArray rows = new JsonArray();
        for (JsonObject p : Store.where("readProgress", "readId", req.str("readId"))) {
            if (!p.get("status").getAsString().equals(req.str("status"))) continue;
            JsonObject o = new JsonObject();
            o.add("userName", name(p.get("studentId").getAsString()));
            o.addProperty("avatarUrl", "");
            if (p.has("score")) o.add("score", p.get("score"));
            if (p.has("progressCount")) o.add("progressCount", p.get("progressCount"));
            rows.add(o);
        }
        JsonObject r = StubServer.ok(HomeSchoolArea.page(rows, req));
        r.addProperty("total", rows.size());
        return r;
    }

    // ---- helpers ------------------------------------------------------------------------------

    static List<JsonObject> ungrouped(String classId) {
        List<JsonObject> out = new ArrayList<>(Store.where("students", "classId", classId));
        for (JsonObject g : Store.where("groups", "classId", classId)) {
            for (JsonElement id : g.getAsJsonArray("members")) out.remove(Store.find("students", "studentId", id.getAsString()));
        }
        return out;
    }

    static JsonElement name(String studentId) {
        JsonObject s = Store.find("students", "studentId", studentId);
        return s == null ? null : s.get("name");
    }

    static JsonObject ownGroup(Req req) {
        return group(req.teacher(), req.str("groupId"));
    }

    static JsonObject group(JsonObject teacher, String groupId) {
        JsonObject g = groupId == null ? null : Store.find("groups", "groupId", groupId);
        if (g == null) throw new StubServer.Refusal("500", "小组不存在");
        HomeSchoolArea.ownClass(teacher, g.get("classId").getAsString());
        return g;
    }

    static JsonObject ownWork(JsonObject teacher, String id) {
        JsonObject w = id == null ? null : Store.find("reciteTasks", "id", id);
        if (w == null) throw new StubServer.Refusal("500", "作业不存在");
        HomeSchoolArea.ownClass(teacher, w.get("classId").getAsString());
        return w;
    }
}
