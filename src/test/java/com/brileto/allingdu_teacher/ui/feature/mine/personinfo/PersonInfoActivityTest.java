/*
 * Drives the personal-info screen as a logged-in teacher: it waits for the profile request to fill
 * the name label, then checks the profile fields and the class list. It then picks a gender in the
 * popup and waits until the Store holds the new value.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.personinfo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {
    /**
     * Shared by the assertions and the wait condition; TextView.getText never returns null, so an
     * unfilled label reads as an empty string and the length check works before data arrives.
     */
    static String text(PersonInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndKeepsAGenderChange() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // An empty name means the profile response has not been applied yet.
        TestServer.idleUntil(() -> text(a, R.id.tv_username).length() > 0);
        assertEquals("王老师", text(a, R.id.tv_username));
        assertEquals("实验小学", text(a, R.id.tv_school));
        assertEquals("语文老师", text(a, R.id.tv_duty));
        assertEquals("女", text(a, R.id.tv_gender));
        assertEquals(Arrays.asList("三年级一班", "三年级二班"), Ui.texts(a.findViewById(R.id.ll_class), R.id.tv_class));

        Ui.click(a.findViewById(R.id.ll_gender));
        Ui.click(Ui.popup().getContentView().findViewById(R.id.tv_boy));
        assertEquals("男", text(a, R.id.tv_gender));
        // The label changes at once, but the save reaches the Store asynchronously, so the test
        // polls before the final assertion.
        TestServer.idleUntil(() -> "男".equals(Store.find("teachers", "userName", "teacher1").get("gender").getAsString()));
        assertEquals("男", Store.find("teachers", "userName", "teacher1").get("gender").getAsString());
    }
}
