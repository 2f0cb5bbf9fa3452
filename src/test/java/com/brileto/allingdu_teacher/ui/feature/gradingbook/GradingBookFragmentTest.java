/*
 * Hosts the grading-book fragment in a bare FragmentActivity, logged in through AsTeacher as
 * teacher1 in class 101. It checks the book list and the ability filter, then the intent that a
 * row's click starts.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GradingBookFragmentTest {
    @Test
    public void listsBooksFiltersAbilityBooksAndOpensOne() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GradingBookFragment f = new GradingBookFragment();
        // commitNow attaches the fragment at once, so getView on the next line already returns its
        // layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View list = f.getView().findViewById(R.id.irc_book_search);
        TestServer.idleUntil(() -> Ui.names(list).size() == 4);
        assertEquals(Arrays.asList("小王子", "夏洛的网", "十万个为什么", "小猪唏哩呼噜"), Ui.names(list));

        Ui.click(f.getView().findViewById(R.id.rl_ability));
        TestServer.idleUntil(() -> Ui.names(list).size() == 2);
        assertEquals(Arrays.asList("小王子", "十万个为什么"), Ui.names(list));

        // 小王子 carries book id 11, and the click starts the next screen with the book and class ids
        // as string extras.
        Ui.click(Ui.rowView(list, "小王子", R.id.ll_root));
        // The fragment starts the activity through its host, so the intent is taken from the
        // host's shadow.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("11", next.getStringExtra("BOOKID"));
        assertEquals("101", next.getStringExtra("CLASS_ID"));
    }
}
