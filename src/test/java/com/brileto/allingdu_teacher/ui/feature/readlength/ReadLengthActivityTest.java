/*
 * Checks the reading-time ranking screen, whose tabs each hold a ReadLengthFragment told apart by
 * its READ_TYPE argument. One test reads the day and month rankings, and the other shows the
 * server's message in place of the list when the token has expired.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadLengthActivityTest {
    /**
     * Looks up the tab fragment by argument rather than position and returns null when none
     * matches.
     */
    static ReadLengthFragment tab(ReadLengthActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("READ_TYPE") == type) return (ReadLengthFragment) f;
        }
        return null;
    }

    @Test
    public void ranksReadingTimeByDayAndByMonth() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        ReadLengthActivity a = Robolectric.buildActivity(ReadLengthActivity.class).setup().get();
        TestServer.idleUntil(() -> AsTeacher.texts(tab(a, 1).irecyclerView).contains("刘小红"));
        // Each row flattens into rank, name and minutes, each followed by a bar.
        assertEquals("1|刘小红|35分钟|2|张小明|20分钟|", AsTeacher.texts(tab(a, 1).irecyclerView));

        // Tab index 2 holds the fragment with READ_TYPE 3, whose ranking order differs from the
        // first tab's.
        a.tabLayout.getTabAt(2).select();
        TestServer.idleUntil(() -> AsTeacher.texts(tab(a, 3).irecyclerView).contains("刘小红"));
        assertEquals("1|张小明|60分钟|2|刘小红|50分钟|", AsTeacher.texts(tab(a, 3).irecyclerView));
    }

    @Test
    public void anExpiredLoginShowsTheServersMessageInsteadOfTheList() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        // Overwriting TOKEN after login makes the server reject the list request.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN", "expired");
        ReadLengthActivity a = Robolectric.buildActivity(ReadLengthActivity.class).setup().get();
        TestServer.idleUntil(() -> tab(a, 1).tvContent.getText().length() > 0);
        assertEquals("登录已失效，请重新登录", tab(a, 1).tvContent.getText().toString());
        // On that failure the list is hidden and tvContent carries the server's text.
        assertEquals(android.view.View.GONE, tab(a, 1).irecyclerView.getVisibility());
    }
}
