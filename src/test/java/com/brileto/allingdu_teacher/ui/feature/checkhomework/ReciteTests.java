package com.brileto.allingdu_teacher.ui.feature.checkhomework;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.basebean.BaseResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of this area's tests: logging in through the server and reading screens. */
class ReciteTests {
    static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    /** Logs teacher1 in through the server and keeps token, md5 and class 101 as the app does after login. */
    static void login() throws Exception {
        TestServer.start();
        TestServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        BaseResponse user = Api.getDefault(0, app, "2003").login(Api.getCacheControl(), AppApplication.getCode(),
                new LoginBean("teacher1", SecurityUtil.encrypt("123456", KEY))).toBlocking().first();
        JsonObject data = new Gson().toJsonTree(user.data).getAsJsonObject();
        SPUtils.setSharedStringData(app, "TOKEN", data.get("token").getAsString());
        SPUtils.setSharedStringData(app, "MD5", data.get("md5").getAsString());
        SPUtils.setSharedStringData(app, "CLASS_ID", "101");
        SPUtils.setSharedStringData(app, "CLASS_NAME", "三年级一班");
    }

    /** Runs the main thread until done holds, which it must within about 5 s. */
    static void await(java.util.function.BooleanSupplier done) {
        TestServer.idleUntil(done);
        assertTrue(done.getAsBoolean());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Texts of the shown views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out, null);
        return out;
    }

    /** The shown view with this id in the row whose text view textId shows text. */
    static View inRow(View root, int textId, String text, int id) {
        List<View> rows = new ArrayList<>();
        collect(root, textId, new ArrayList<String>(), rows);
        for (View v : rows) {
            if (((TextView) v).getText().toString().equals(text)) {
                View row = v;
                while (row.findViewById(id) == null) row = (View) row.getParent();
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private static void collect(View v, int id, List<String> out, List<View> views) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            if (views != null) views.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out, views);
        }
    }

    /** Taps a view as a user does, then lets the main thread run what the tap posted. */
    static void click(View v) {
        assertTrue(v.performClick());
        TestServer.idleUntil(() -> true);
    }

    /** The view of the shown fragment of this type. */
    static View page(android.support.v4.app.FragmentActivity a, Class<?> type) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type);
    }

    /** The popup window shown last. */
    static android.widget.PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the screen the given screen last started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue(intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return open(Robolectric.buildActivity(type, intent));
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen; closeAll ends it, so no screen of one test hears players of the next. */
    static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    static void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }
}
