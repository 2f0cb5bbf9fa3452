// Stand-in of the app's server: registration (verification codes, school and grade lists, new
// accounts), for local runs and tests. No SMS is sent: the code is kept in the "codes" list.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class RegisterArea {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        s.post("register/getVerificationCode", RegisterArea::getCode);
        s.get("register/schoolList", req -> StubServer.ok(Store.list("schools")));
        s.get("register/gradeList", req -> StubServer.ok(Store.list("grades")));
        s.post("register/register", RegisterArea::register);
    }

    static Object getCode(Req req) {
        String phone = req.str("phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) return StubServer.fail("500", "请输入正确的手机号");
        if (Store.find("teachers", "userName", phone) != null) return StubServer.fail("500", "该手机号已注册");
        Store.list("codes").remove(Store.find("codes", "phoneNum", phone));
        JsonObject c = new JsonObject();
        c.addProperty("phoneNum", phone);
        c.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        Store.list("codes").add(c);
        JsonObject r = StubServer.ok(null);
        r.addProperty("rspMsg", "验证码已发送");
        return r;
    }

    static Object register(Req req) {
        String phone = req.str("phoneNum");
        JsonObject code = phone == null ? null : Store.find("codes", "phoneNum", phone);
        if (code == null || !code.get("code").getAsString().equals(req.str("validCode"))) {
            return StubServer.fail("500", "验证码错误");
        }
        if (Store.find("teachers", "userName", phone) != null) return StubServer.fail("500", "该手机号已注册");
        JsonObject school = req.str("schoolId") == null ? null : Store.find("schools", "schoolId", req.str("schoolId"));
        for (String field : new String[]{"passWord", "grade", "className", "userName"}) {
            if (req.str(field) == null || req.str(field).isEmpty()) return StubServer.fail("500", "请完善注册信息");
        }
        if (school == null || Store.find("grades", "grade", req.str("grade")) == null) return StubServer.fail("500", "请完善注册信息");
        int classId = 0;
        for (JsonElement e : Store.list("classes")) {
            classId = Math.max(classId, e.getAsJsonObject().get("classId").getAsInt());
        }
        JsonObject c = new JsonObject();
        c.addProperty("classId", String.valueOf(classId + 1));
        c.addProperty("className", req.str("className"));
        c.addProperty("teacher", phone);
        Store.list("classes").add(c);
        JsonObject t = new JsonObject();
        t.addProperty("userName", phone);
        t.addProperty("password", req.str("passWord"));
        t.addProperty("name", req.str("userName"));
        t.add("school", school.get("schoolName"));
        t.addProperty("aidou", "0");
        t.addProperty("gradeNum", Integer.parseInt(req.str("grade")));
        t.add("defaultClassId", c.get("classId"));
        Store.list("teachers").add(t);
        Store.list("codes").remove(code);
        JsonObject r = StubServer.ok(null);
        r.addProperty("rspMsg", "注册成功");
        return r;
    }
}
