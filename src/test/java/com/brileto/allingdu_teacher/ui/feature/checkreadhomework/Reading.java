/*
 * Shared steps for the reading-task tests. They log in through the app's own LoginPresenter and
 * LoginModel, read the app rows of a RecyclerView, and reach a task screen the way the list screen
 * does. login must run first in each test, because it starts and resets TestServer and stores the
 * token that later requests send. rows and fromList then depend on that server's data.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.ui.feature.login.LoginContract;
import com.brileto.allingdu_teacher.ui.feature.login.LoginModel;
import com.brileto.allingdu_teacher.ui.feature.login.LoginPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.google.gson.Gson;
import com.jaydenxiao.common.basebean.BaseResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;


/** Logs teacher1 in through the app's login presenter against a fresh stand-in server. */
public class Reading {
    static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    public static void login() throws Exception {
        TestServer.start();
        TestServer.reset();
        // A one-element array lets the anonymous view, called back on the main thread, hand the
        // response out to this method.
        final BaseResponse[] user = new BaseResponse[1];
        LoginPresenter p = new LoginPresenter();
        // The context is set directly because the presenter is built outside any activity.
        p.mContext = RuntimeEnvironment.getApplication();
        p.setVM(new LoginContract.View() {
            public void returnUserInfo(BaseResponse r) { user[0] = r; }
            public void returnTeacheClass(TeacherClassBean b) { }
            public void showLoading(String title) { }
            public void stopLoading() { }
            public void showErrorTip(String msg) { }
        }, new LoginModel());
        p.userLoginRequest(new LoginBean("teacher1", SecurityUtil.encrypt("123456", KEY)));
        // Runs the main looper until the login callback fires. Errors go to showErrorTip, which
        // ignores them, so a failed login leaves user[0] null and the next line throws.
        TestServer.idleUntil(() -> user[0] != null);
        String token = new Gson().toJsonTree(user[0].data).getAsJsonObject().get("token").getAsString();
        // Only the token is stored here, for the requests made by the screens under test.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN", token);
    }

    /** Runs what the main thread has queued (bus events, click debouncing). */
    public static void idle() {
        TestServer.idleUntil(() -> true);
    }

    /** The app's rows now shown by a list (laid out first). */
    public static List<View> rows(RecyclerView list) {
        // Measures and lays out the list on a fixed 1080 by 20000 pixel area, so that every row of
        // a short list is bound as a child before the children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int pos = list.getChildAdapterPosition(list.getChildAt(i));
            // The first two and last two adapter positions are not the app's rows, so only
            // positions from 2 to count minus 3 are kept; with 6 items, only positions 2 and 3 are
            // returned.
            if (pos >= 2 && pos < list.getAdapter().getItemCount() - 2) out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Opens the task list in a mode as the home page does and taps one row; the intent it starts. */
    public static Intent fromList(int type, int row) {
        // Builds the list screen in the given mode, waits until index row exists, and taps that
        // row's rl view. The list screen is destroyed before returning, so the intent outlives it;
        // the result is null if the tap started nothing.
        ActivityController<CheckReadingActivity> c = Robolectric.buildActivity(CheckReadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckReadingActivity.class).putExtra("type", type)).setup();
        final RecyclerView list = c.get().findViewById(R.id.irc_checkreading);
        TestServer.idleUntil(() -> rows(list).size() > row);
        rows(list).get(row).findViewById(R.id.rl).performClick();
        Intent next = Shadows.shadowOf(c.get()).getNextStartedActivity();
        c.destroy();
        return next;
    }
}
