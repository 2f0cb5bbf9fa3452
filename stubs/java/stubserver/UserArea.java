// Stand-in of the app's server: the user area (login, classes, user info), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;

public class UserArea {
    /** The app's login key: it sends the password RSA-encrypted with it. */
    static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    static void register(StubServer s) {
        s.post("user/login", UserArea::login);
        s.post("user/classList", UserArea::classList);
        s.get("user/userInfo", UserArea::userInfo);
        s.post("user/classListContainsALL", UserArea::classListContainsAll);
    }

    static Object login(Req req) {
        JsonObject t = Store.find("teachers", "userName", req.str("userName"));
        if (t == null || !passwordMatches(t, req.str("passWord"))) {
            return StubServer.fail("500", "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.tokens.put(token, t.get("userName").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("gradeNum", t.get("gradeNum"));
        d.add("md5", t.get("md5"));
        d.add("userName", t.get("name"));
        return StubServer.ok(d);
    }

    static Object classList(Req req) {
        JsonObject t = req.teacher();
        JsonArray list = new JsonArray();
        for (JsonObject c : classesOf(t)) {
            JsonObject o = new JsonObject();
            o.add("classId", c.get("classId"));
            o.add("className", c.get("className"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("classInfoDtoList", list);
        d.add("defaultClassId", t.get("defaultClassId"));
        return StubServer.ok(d);
    }

    static Object userInfo(Req req) {
        JsonObject t = req.teacher();
        List<JsonObject> classes = classesOf(t);
        JsonArray groups = new JsonArray();
        for (JsonObject c : classes) {
            JsonObject o = new JsonObject();
            o.add("className", c.get("className"));
            groups.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("schoolName", t.get("school"));
        d.add("clzGroup", groups);
        d.add("userName", t.get("name"));
        d.add("gender", t.get("gender"));
        d.add("experienceScore", t.get("aidou"));
        d.add("loginNo", t.get("userName"));
        d.add("imageUrl", t.get("headImg"));
        d.add("duties", t.get("duty"));
        d.addProperty("classNum", String.valueOf(classes.size()));
        return StubServer.ok(d);
    }

    static List<JsonObject> classesOf(JsonObject teacher) {
        return Store.where("classes", "teacher", teacher.get("userName").getAsString());
    }

    /** A password changed in the app is kept as the app sent it (passwordRsa); the seed's is plain. */
    static boolean passwordMatches(JsonObject teacher, String sent) {
        if (teacher.has("passwordRsa")) {
            return sent != null && Arrays.equals(Base64.getMimeDecoder().decode(teacher.get("passwordRsa").getAsString()), Base64.getMimeDecoder().decode(sent));
        }
        return samePassword(teacher.get("password").getAsString(), sent);
    }

    /** RSA/ECB/NoPadding is deterministic, so the stored password encrypts to what the app sent. */
    static boolean samePassword(String plain, String sent) {
        if (sent == null) return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
            Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, key);
            byte[] expected = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Arrays.equals(expected, Base64.getMimeDecoder().decode(sent));
        } catch (Exception e) {
            return false;
        }
    }

    /** The teacher's classes after a first row "全部" (classId 0). */
    static Object classListContainsAll(Req req) {
        JsonObject t = req.teacher();
        JsonArray list = new JsonArray();
        list.add(klass("0", "全部"));
        for (JsonObject c : UserArea.classesOf(t)) {
            list.add(klass(c.get("classId").getAsString(), c.get("className").getAsString()));
        }
        JsonObject d = new JsonObject();
        d.add("classInfoDtoList", list);
        d.add("defaultClassId", t.get("defaultClassId"));
        return StubServer.ok(d);
    }

    private static JsonObject klass(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("classId", id);
        o.addProperty("className", name);
        return o;
    }
}
