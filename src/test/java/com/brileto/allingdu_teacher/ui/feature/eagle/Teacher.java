package com.brileto.allingdu_teacher.ui.feature.eagle;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.google.gson.Gson;
import com.jaydenxiao.common.basebean.BaseResponse;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helper: a fresh server, teacher1 logged in through it, and lookups in the screens' views. */
public class Teacher {
    static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    public static void login() throws Exception {
        TestServer.start();
        TestServer.reset();
        BaseResponse r = Api.getDefault(0, RuntimeEnvironment.getApplication(), "2003")
                .login(Api.getCacheControl(), "1", new LoginBean("teacher1", SecurityUtil.encrypt("123456", KEY))).toBlocking().first();
        String token = new Gson().toJsonTree(r.data).getAsJsonObject().get("token").getAsString();
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN", token);
    }

    /** Lets the media player "play" these addresses: 60 s each, ready at once. */
    public static void playable(String... urls) {
        for (String u : urls) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(u)),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** The texts of the visible TextViews under v, in layout order, joined by "|". */
    public static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The view with the given id that holds the visible text, found by walking up from the text. */
    public static View row(View root, String text, int id) {
        View v = find(root, text);
        while (v != null && v.getId() != id) v = (View) v.getParent();
        if (v == null) throw new AssertionError("no row with " + text);
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
