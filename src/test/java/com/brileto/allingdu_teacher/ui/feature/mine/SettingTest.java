package com.brileto.allingdu_teacher.ui.feature.mine;

import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.click;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.html5.UserPrivacyActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.ChangePwdActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.UserAgreementActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Settings: its three links, and logging out on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() throws Exception {
        MineTesting.start();
    }

    @Test
    public void settingsOpenPasswordAgreementAndPrivacy() {
        SettingActivity a = open(SettingActivity.class);
        int[] ids = {R.id.tv_change_pwd, R.id.tv_agreement, R.id.tv_privacy};
        Class<?>[] screens = {ChangePwdActivity.class, UserAgreementActivity.class, UserPrivacyActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutClearsTheTokenShowsLoginAndTheServerForgetsIt() {
        SettingActivity a = open(SettingActivity.class);
        String token = SPUtils.getSharedStringData(a, "TOKEN");
        click(a.findViewById(R.id.bt_login_out));
        TestServer.idleUntil(() -> "".equals(SPUtils.getSharedStringData(a, "TOKEN")));
        assertEquals("", SPUtils.getSharedStringData(a, "TOKEN"));
        assertEquals("com.brileto.allingdu_teacher.ui.feature.login.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Store.tokens.containsKey(token));
    }
}
