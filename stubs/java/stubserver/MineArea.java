// Stand-in of the app's server: the Mine area (profile edits, my classes, password, log out, feedback, avatar address), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class MineArea {

    static void register(StubServer s) {
        s.get("user/queryDutiesArray", MineArea::duties);
        s.post("user/updateGender", MineArea::updateGender);
        s.post("user/updateDuties", MineArea::updateDuties);
        s.post("user/updateHeadPortrait", MineArea::updateHead);
        s.post("user/classStudentCountInfoList", MineArea::myClasses);
        s.post("user/updatePwd", MineArea::updatePwd);
        s.get("user/loginOut", MineArea::loginOut);
        s.post("advice/saveSuggestion", MineArea::saveSuggestion);
    }

    static Object duties(Req req) {
        req.teacher();
        JsonObject d = new JsonObject();
        d.add("dutiesArray", Store.list("duties"));
        return StubServer.ok(d);
    }

    static Object updateGender(Req req) {
        JsonObject t = req.teacher();
        String g = req.str("gender");
        if (!"M".equals(g) && !"F".equals(g)) return StubServer.fail("500", "性别不正确");
        t.addProperty("gender", "M".equals(g) ? "男" : "女");
        return StubServer.ok(null);
    }

    static Object updateDuties(Req req) {
        JsonObject t = req.teacher();
        JsonObject duty = Store.find("duties", "dutiesId", req.str("newDutiesId"));
        if (duty == null) return StubServer.fail("500", "职务不存在");
        if (!t.getAsJsonObject("duty").get("dutiesId").getAsString().equals(req.str("oldDutiesId"))) {
            return StubServer.fail("500", "原职务不正确");
        }
        t.add("duty", duty.deepCopy());
        return StubServer.ok(null);
    }

    static Object updateHead(Req req) {
        JsonObject t = req.teacher();
        String key = req.str("headPortrait");
        if (key == null || key.isEmpty()) return StubServer.fail("500", "头像地址不能为空");
        t.addProperty("headImg", key);
        return StubServer.ok(null);
    }

    static Object myClasses(Req req) {
        JsonObject t = req.teacher();
        JsonArray rows = new JsonArray();
        for (JsonObject c : UserArea.classesOf(t)) {
            JsonObject o = new JsonObject();
            o.addProperty("classId", c.get("classId").getAsInt());
            o.add("className", c.get("className"));
            o.addProperty("studentCount", Store.where("students", "classId", c.get("classId").getAsString()).size());
            rows.add(o);
        }
        return AidouArea.page(rows, req);
    }

    /** The three passwords come RSA-encrypted; the old one must match, the new one logs in afterwards. */
    static Object updatePwd(Req req) {
        JsonObject t = req.teacher();
        if (!UserArea.passwordMatches(t, req.str("oldPwd"))) return StubServer.fail("500", "原密码错误");
        String pwd = req.str("newPwd");
        if (pwd == null || !pwd.equals(req.str("confirmPwd"))) return StubServer.fail("500", "两次密码输入不一致");
        t.addProperty("passwordRsa", pwd);
        return StubServer.fail("200", "密码修改成功");
    }

    static Object loginOut(Req req) {
        req.teacher();
        Store.tokens.remove(req.str("token"));
        return StubServer.ok(null);
    }

    static Object saveSuggestion(Req req) {
        JsonObject t = req.teacher();
        String content = req.str("content");
        String tel = req.str("tel");
        if (content == null || content.isEmpty() || tel == null || tel.isEmpty()) return StubServer.fail("500", "反馈内容和联系方式不能为空");
        if (content.length() > 300) return StubServer.fail("500", "反馈内容控制在300字以内");
        JsonObject o = new JsonObject();
        o.add("teacher", t.get("userName"));
        o.addProperty("content", content);
        o.addProperty("tel", tel);
        Store.list("suggestions").add(o);
        return StubServer.fail("200", "感谢您的反馈");
    }
}
