/*
 * Logs a teacher in through the real LoginPresenter and LoginModel, so the login request goes to
 * TestServer and its token comes back as the app would receive it. It starts and resets the server
 * first, which returns the store to its seed data on every call. After the response arrives, it
 * writes the token and the caller's class id and name into shared preferences under TOKEN,
 * CLASS_ID and CLASS_NAME, and returns the token.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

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

import org.robolectric.RuntimeEnvironment;

/** Logs a teacher in through the app's login presenter and keeps the token and class as the app does. */
public class Session {
    /**
     * The key SecurityUtil.encrypt uses on the password before it goes into the LoginBean.
     */
    static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    public static String login(String user, String password, String classId, String className) throws Exception {
        TestServer.start();
        TestServer.reset();
        // A one-element array lets the anonymous view hand the response out of its callback.
        final BaseResponse[] r = new BaseResponse[1];
        LoginPresenter p = new LoginPresenter();
        // The presenter is built outside any activity, so its context is set by hand.
        p.mContext = RuntimeEnvironment.getApplication();
        p.setVM(new LoginContract.View() {
            public void returnUserInfo(BaseResponse b) { r[0] = b; }
            public void returnTeacheClass(TeacherClassBean b) { }
            public void showLoading(String t) { }
            public void stopLoading() { }
            public void showErrorTip(String m) { }
        }, new LoginModel());
        p.userLoginRequest(new LoginBean(user, SecurityUtil.encrypt(password, KEY)));
        TestServer.idleUntil(() -> r[0] != null);
        // The data is turned into a JSON tree so the token can be read without its bean type.
        String token = new Gson().toJsonTree(r[0].data).getAsJsonObject().get("token").getAsString();
        SPUtils.setSharedStringData(p.mContext, "TOKEN", token);
        // The class id and name come from the caller, not the response, so each test chooses its
        // class.
        SPUtils.setSharedStringData(p.mContext, "CLASS_ID", classId);
        SPUtils.setSharedStringData(p.mContext, "CLASS_NAME", className);
        return token;
    }
}
