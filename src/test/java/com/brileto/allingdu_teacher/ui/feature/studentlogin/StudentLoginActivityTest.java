/*
 * Checks the two tabs of StudentLoginActivity, today's and yesterday's student logins, for a
 * teacher signed in with class 101, then changes class through the class popup. tab finds the view
 * of the attached fragment of a given class, and AsTeacher.texts turns that view into one
 * "|"-separated string so a whole list can be compared at once, order included.
 */
package com.brileto.allingdu_teacher.ui.feature.studentlogin;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.feature.studentlogin.fragment.TodayLoginFragment;
import com.brileto.allingdu_teacher.ui.feature.studentlogin.fragment.YesterdayLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StudentLoginActivityTest {
    /**
     * Returns the view of the first attached fragment that is an instance of type, or null when
     * none is attached yet.
     */
    static View tab(StudentLoginActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    @Test
    public void showsTodaysAndYesterdaysLoginsOfTheChosenClass() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        StudentLoginActivity a = Robolectric.buildActivity(StudentLoginActivity.class).setup().get();
        // Each tab loads on its own, so the wait names both; waiting on one alone could assert
        // against the other before its list arrives.
        TestServer.idleUntil(() -> AsTeacher.texts(tab(a, YesterdayLoginFragment.class)).contains("刘小红")
                && AsTeacher.texts(tab(a, TodayLoginFragment.class)).contains("刘小红"));
        // The two tabs list the same two students in opposite orders, so these checks also pin the
        // order each list uses.
        assertEquals("张小明|刘小红|", AsTeacher.texts(tab(a, TodayLoginFragment.class)));
        assertEquals("刘小红|张小明|", AsTeacher.texts(tab(a, YesterdayLoginFragment.class)));

        // The popup is built from mClassList, so it is opened only once all three classes have
        // loaded.
        TestServer.idleUntil(() -> a.mClassList.size() == 3);
        a.findViewById(R.id.ll_class).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_class);
        assertEquals(3, list.getAdapter().getCount());
        // Choosing position 0 switches the label to "全部" and brings 陈小刚 into today's list, so that
        // entry covers more students than class 101 alone.
        list.performItemClick(null, 0, 0);
        TestServer.idleUntil(() -> AsTeacher.texts(tab(a, TodayLoginFragment.class)).contains("陈小刚"));
        assertEquals("张小明|陈小刚|刘小红|", AsTeacher.texts(tab(a, TodayLoginFragment.class)));
        assertEquals("全部", a.tvClass.getText().toString());
    }
}
