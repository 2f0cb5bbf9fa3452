/*
 * Checks the class reading ranking screen, whose tabs are fragments told apart by their TYPE
 * argument: tab 0 ranks by words read and tab 2 by test score. The test logs in for class 101 and
 * waits for both tabs to fill. It then checks that a failed pull to refresh still lets a later
 * pull reach the server. Finally it picks another class from the class popup and expects the
 * stored class id, the title and both tabs to follow it.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.finalversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;
import com.brileto.allingdu_teacher.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReadCountActivityTest {
    /**
     * Returns the view of the fragment whose TYPE equals type, or null when none exists yet;
     * AsTeacher.texts turns null into an empty string, so the waits keep polling.
     */
    static View tab(ReadCountActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("TYPE") == type) return f.getView();
        }
        return null;
    }

    @Test
    public void ranksTheClassByEachTabsMeasureAndFollowsTheChosenClass() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        ReadCountActivity a = Robolectric.buildActivity(ReadCountActivity.class).setup().get();
        TestServer.idleUntil(() -> AsTeacher.texts(tab(a, 2)).contains("刘小红") && AsTeacher.texts(tab(a, 0)).contains("刘小红"));
        // 阅读字数: 张小明 read 9000 words, 刘小红 3500; 测评分数: averages 85 and 90.
        assertEquals("|张小明|9000||刘小红|3500|", AsTeacher.texts(tab(a, 0)));
        assertTrue(AsTeacher.texts(tab(a, 2)).startsWith("|刘小红|90|"));
        // A pull to refresh that fails can be pulled again.
        View words = tab(a, 0).findViewById(R.id.irecyclerView);
        TestServer.failing("readTotal/readDataNew", () -> Ui.pullDown(words));
        // answers counts the calls the server has answered for that path; the pull after the
        // failed one must raise it by exactly one.
        int asked = TestServer.answers("readTotal/readDataNew");
        Ui.pullDown(words);
        TestServer.idleUntilHandled(() -> TestServer.answers("readTotal/readDataNew") > asked);
        assertEquals(asked + 1, TestServer.answers("readTotal/readDataNew"));

        a.tabLayout.getTabAt(2).select();
        ListView list = null;
        // The class list loads in the background, so each pass idles the main looper, reopens the
        // popup and rereads its list, for at most 100 passes of 20 ms each.
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getCount() != 2); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            a.findViewById(R.id.ll_class).performClick();
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            list = popup.getContentView().findViewById(R.id.lv_class);
        }
        // Position 1 is the second class, which must then be the stored CLASS_ID 102.
        list.performItemClick(null, 1, 1);
        assertEquals("102", SPUtils.getSharedStringData(a, "CLASS_ID"));
        TestServer.idleUntil(() -> AsTeacher.texts(tab(a, 2)).contains("陈小刚") && AsTeacher.texts(tab(a, 0)).contains("陈小刚"));
        assertEquals("三年级二班", a.tvClass.getText().toString());
        assertTrue(AsTeacher.texts(tab(a, 0)).contains("陈小刚|4000|"));
    }
}
