/*
 * Drives the registration screen end to end, starting from the register link on LoginActivity,
 * with TestServer started and reset before each test and results checked in Store. The @Before
 * method requests a code for the phone number, picks a school and grade, and types the class, name
 * and password, leaving the code empty. One test reads the issued code back from the "codes"
 * collection, registers, and confirms the saved teacher, the new class and a real login through
 * Api. The other submits an altered code and then makes the register request fail outright.
 */
package com.brileto.allingdu_teacher.ui.feature.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.feature.login.LoginActivity;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.jaydenxiao.common.basebean.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * The RegisterActivity built in open; the helper type and both tests act on it.
     */
    RegisterActivity a;

    @Before
    public void open() {
        TestServer.start();
        // The second test asserts that no teacher exists for this phone, which depends on the
        // server being reset here rather than keeping what the first test registered.
        TestServer.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // The register screen is built from the Intent the login screen actually fired, so any
        // extras that screen passes are part of the test.
        Intent opened = Shadows.shadowOf(login).getNextStartedActivity();
        a = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();
        Spinner grade = a.findViewById(R.id.sp_grade);
        // Both spinners are filled by server responses; setting their selections before the
        // adapters exist would have nothing to select, so the wait covers both.
        TestServer.idleUntil(() -> grade.getAdapter() != null && ((Spinner) a.findViewById(R.id.sp_school)).getAdapter() != null);
        type(R.id.et_phone, "13800000001");
        a.findViewById(R.id.bt_code).performClick();
        // Any toast counts as the reply to the code request; the first test then checks that it is
        // the sent message.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        ((Spinner) a.findViewById(R.id.sp_school)).setSelection(1);
        grade.setSelection(3);
        type(R.id.et_class, "四年级三班");
        type(R.id.et_name, "周老师");
        type(R.id.et_password, "abc123");
    }

    void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registeringWithTheSentCodeCreatesAnAccountThatLogsIn() throws Exception {
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code is read from what the server stored for this phone, so the test never needs to
        // know how codes are made.
        type(R.id.et_code, Store.find("codes", "phoneNum", "13800000001").get("code").getAsString());
        a.findViewById(R.id.bt_register).performClick();
        // The screen finishing is the sign that registration went through.
        TestServer.idleUntil(() -> a.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("第二小学", Store.find("teachers", "userName", "13800000001").get("school").getAsString());
        assertEquals("四年级三班", Store.find("classes", "teacher", "13800000001").get("className").getAsString());

        // Logs in through the app's own API client, with the password encrypted by AsTeacher.KEY,
        // so the stored credentials are checked against the real login path; toBlocking().first()
        // waits for the single response.
        BaseResponse login = Api.getDefault(0, RuntimeEnvironment.getApplication(), "2003").login(Api.getCacheControl(), "1",
                new LoginBean("13800000001", SecurityUtil.encrypt("abc123", AsTeacher.KEY))).toBlocking().first();
        assertTrue(login.success());
    }

    @Test
    public void aWrongCodeIsRefusedAndNoAccountIsMade() {
        // Prefixing "x" keeps the code non-empty but different from the stored one.
        type(R.id.et_code, "x" + Store.find("codes", "phoneNum", "13800000001").get("code").getAsString());
        a.findViewById(R.id.bt_register).performClick();
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(Store.find("teachers", "userName", "13800000001"));
        // A request that fails shows why.
        ShadowToast.reset();
        // failing wraps the click so that the register/register call fails; the toast must then
        // begin with the HTTP 404 status rather than a server message.
        TestServer.failing("register/register", () -> a.findViewById(R.id.bt_register).performClick());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 404"));
    }
}
