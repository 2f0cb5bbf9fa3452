/*
 * Gives the class-manager and class-data tests a logged-in teacher and ways to read their screens.
 * login restarts and resets the test server, logs in through the app's own Api with the password
 * encrypted under KEY, and writes the returned token and the chosen class id into shared
 * preferences, where screens opened afterwards read them. work seeds a read-aloud task into the
 * server's store. texts and views walk a view tree in layout order.
 */
package com.brileto.allingdu_teacher.ui.feature.classmanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.basebean.BaseResponse;

import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import java.util.ArrayList;
import java.util.List;

/** Test helper: a fresh server and a teacher logged in through it (SP TOKEN and CLASS_ID as the login screen stores them). */
public class AsTeacher {
    public static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    public static String login(String user, String password, String classId) throws Exception {
        TestServer.start();
        TestServer.reset();
        // Blocks on the first emitted response, so the token is stored before any screen is built.
        BaseResponse r = Api.getDefault(0, RuntimeEnvironment.getApplication(), "2003")
                .login(Api.getCacheControl(), "1", new LoginBean(user, SecurityUtil.encrypt(password, KEY))).toBlocking().first();
        // data has no concrete type here, so it is turned into a JSON tree to read its token
        // field.
        String token = new Gson().toJsonTree(r.data).getAsJsonObject().get("token").getAsString();
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN", token);
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "CLASS_ID", classId);
        return token;
    }

    /** Read-aloud work "w1" of teacher1's class, as the server keeps what was published. */
    public static JsonObject work(String classId, String content) {
        JsonObject w = new JsonObject();
        w.addProperty("id", "w1");
        w.addProperty("teacher", "teacher1");
        w.addProperty("classId", classId);
        w.addProperty("content", content);
        w.addProperty("createDate", "2026-01-05 08:00:00");
        w.addProperty("week", "第2周");
        w.addProperty("startDate", "2026-01-05");
        w.addProperty("endDate", "2026-01-11");
        w.addProperty("type", 0);
        w.addProperty("taskType", 1);
        // Appended to the server's reciteTasks list and also returned to the caller.
        Store.list("reciteTasks").add(w);
        return w;
    }

    /** The texts of the visible TextViews under v, in layout order, joined by "|". */
    public static String texts(View v) {
        // A null or hidden view adds nothing, and neither does its subtree; a TextView with empty
        // text still adds its bar, so an empty view followed by one showing 9000 gives |9000|.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The views of a type under v, in layout order. */
    public static <T extends View> List<T> views(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Unlike texts, this ignores visibility and tests the root before its children, so the
        // list is in pre-order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }
}
