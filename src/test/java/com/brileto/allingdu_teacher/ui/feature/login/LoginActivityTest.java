/*
 * Covers the launcher's login screen. It checks that the app's launch intent opens LoginActivity
 * and pre-fills saved credentials, and that the button stays disabled until both fields have text.
 * Blank input is refused without a request, a wrong password shows the server's message, and a
 * right one stores the user and opens MainActivity_new. Each test starts and resets TestServer,
 * and submit idles the looper before tapping so the button's debounce has let go.
 */
package com.brileto.allingdu_teacher.ui.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.ui.newversion.activity.MainActivity_new;
import com.brileto.allingdu_teacher.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The launcher screen: start, checks, and logging in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    LoginActivity login;

    @Before
    public void setUp() {
        TestServer.start();
        // The reset clears issued tokens, which the blank-input test checks.
        TestServer.reset();
    }

    /** Lets the button's debounce re-enable clicks before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        // The intent comes from the package manager, so open also checks LoginActivity is the
        // screen the app launches with.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brileto.allingdu_teacher");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Types both fields and taps the button; the button's debounce is let go first. */
    private void submit(String user, String password) {
        login.et_username.setText(user);
        login.et_password.setText(password);
        // Idling lets the text watchers run and the debounce re-arm before the click.
        shadowOf(Looper.getMainLooper()).idle();
        login.bt_login.performClick();
    }

    @Test
    public void launchStartsTheApplicationAndFillsInTheSavedUser() {
        // Saved USERNAME and PASSWORD fill both fields on start, which also enables the button.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "USERNAME", "teacher1");
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "PASSWORD", "123456");
        open();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertEquals("teacher1", login.et_username.getText().toString());
        assertEquals("123456", login.et_password.getText().toString());
        assertTrue(login.bt_login.isEnabled());
    }

    @Test
    public void buttonIsDisabledWhileAFieldIsEmptyAndBlankInputIsRefused() {
        open();
        assertFalse(login.bt_login.isEnabled());
        login.et_username.setText("teacher1");
        // One filled field isn't enough to enable the button.
        assertFalse(login.bt_login.isEnabled());
        // Spaces count as text for enabling the button, but the login refuses them with a toast.
        submit("teacher1", "  ");
        assertTrue(login.bt_login.isEnabled());
        assertEquals("账号或者密码不能为空", ShadowToast.getTextOfLatestToast());
        // No token was issued, so no request reached the server.
        assertTrue(Store.tokens.isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        open();
        submit("teacher1", "111111");
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login leaves the app's token empty.
        assertEquals("", AppApplication.getToken());
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensTheMainScreen() {
        open();
        submit("teacher1", "123456");
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity_new.class.getName(), next.getComponent().getClassName());
        // Store.tokens maps each issued token to its user, so the saved token must belong to
        // teacher1.
        assertEquals("teacher1", Store.tokens.get(AppApplication.getToken()));
        // The teacher's class id, display name and password are saved for the next launch.
        assertEquals("101", SPUtils.getSharedStringData(login, "CLASS_ID"));
        assertEquals("王老师", SPUtils.getSharedStringData(login, "USER_NAME"));
        assertEquals("123456", SPUtils.getSharedStringData(login, "PASSWORD"));
    }
}
