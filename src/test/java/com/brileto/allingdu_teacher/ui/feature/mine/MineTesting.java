package com.brileto.allingdu_teacher.ui.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Logs in through the stand-in server and opens screens as the Mine tab does. */
public class MineTesting {
    static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    /** The server's login answer; on success its token is stored as the app stores it. */
    public static JsonObject login(String user, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userName", user);
        body.addProperty("passWord", SecurityUtil.encrypt(password, KEY));
        Request request = new Request.Builder().url(System.getProperty("api.base.url") + "user/1/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        JsonObject r = new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        if (r.has("data")) {
            SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN", r.getAsJsonObject("data").get("token").getAsString());
            SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "MD5", r.getAsJsonObject("data").get("md5").getAsString());
        }
        return r;
    }

    /** Starts the server afresh and logs teacher1 in. */
    public static void start() throws Exception {
        TestServer.start();
        TestServer.reset();
        login("teacher1", "123456");
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** A row of an IRecyclerView's list (index among the app's rows), laid out. */
    public static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(index + 2).itemView;
    }

    /** Clicks, then runs the main looper: ButterKnife's debounced clicks are taken again only after that. */
    public static void click(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
