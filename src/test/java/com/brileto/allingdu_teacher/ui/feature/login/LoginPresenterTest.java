/*
 * Runs LoginPresenter with a recording view and a real LoginModel against TestServer, so each test
 * checks what reaches the view after a network round trip. setUp starts and resets the server
 * before it wires the presenter. login() encrypts the password and waits for either callback. The
 * class-list test reads the token from a successful login and sends it in a second request.
 */
package com.brileto.allingdu_teacher.ui.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.basebean.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login through the real presenter, model and Api against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    /**
     * Passed to SecurityUtil.encrypt with each password before the password goes into the
     * LoginBean.
     */
    static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB";

    /**
     * Stores the last value each callback delivers and ignores the loading callbacks; each field
     * stays null until its callback fires, which is what the waits poll for.
     */
    static class RecordingView implements LoginContract.View {
        BaseResponse user;
        TeacherClassBean classes;
        String error;

        public void returnUserInfo(BaseResponse r) { user = r; }
        public void returnTeacheClass(TeacherClassBean b) { classes = b; }
        public void showLoading(String title) { }
        public void stopLoading() { }
        public void showErrorTip(String msg) { error = msg; }
    }

    RecordingView view = new RecordingView();
    LoginPresenter presenter = new LoginPresenter();

    @Before
    public void setUp() {
        TestServer.start();
        // reset follows start for every test, so each test begins from the server's reset data.
        TestServer.reset();
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(view, new LoginModel());
    }

    private BaseResponse login(String user, String password) throws Exception {
        presenter.userLoginRequest(new LoginBean(user, SecurityUtil.encrypt(password, KEY)));
        // The wait stops on either callback, so an error callback ends it as well as a response.
        TestServer.idleUntil(() -> view.user != null || view.error != null);
        // The error text is the assertion message, so a login that reached showErrorTip fails with
        // that text.
        assertNotNull(view.error, view.user);
        return view.user;
    }

    @Test
    public void rightPasswordGivesTokenAndTheTeachersClasses() throws Exception {
        BaseResponse r = login("teacher1", "123456");
        assertTrue(r.success());
        // data is untyped, so it is turned back into a JSON tree to read the token field.
        String token = new Gson().toJsonTree(r.data).getAsJsonObject().get("token").getAsString();

        presenter.teacheClassRequest(new TokenBean(token));
        TestServer.idleUntil(() -> view.classes != null);
        assertEquals("200", view.classes.rspCode);
        assertEquals(2, view.classes.data.classInfoDtoList.size());
        assertEquals("101", view.classes.data.defaultClassId);
    }

    @Test
    public void wrongPasswordGivesTheServersMessageAndNoToken() throws Exception {
        BaseResponse r = login("teacher1", "654321");
        assertFalse(r.success());
        assertEquals("用户名或密码错误", r.rspMsg);
        // A null data counts as an empty object, so the token check works either way.
        JsonObject data = r.data == null ? new JsonObject() : new Gson().toJsonTree(r.data).getAsJsonObject();
        assertFalse(data.has("token"));
    }

    @Test
    public void unknownTokenIsRefused() {
        // Nothing logs in first: the made-up token goes straight to the class request, and the
        // refusal arrives through returnTeacheClass with code 401.
        presenter.teacheClassRequest(new TokenBean("not-a-token"));
        TestServer.idleUntil(() -> view.classes != null);
        assertEquals("401", view.classes.rspCode);
    }
}
