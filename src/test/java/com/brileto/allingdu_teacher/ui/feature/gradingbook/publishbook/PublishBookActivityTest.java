/*
 * Opens the publish-book screen as teacher1 in class 101. It checks the four listed books,
 * publishes one and reads the resulting dialog, filters to ability books, and checks that a row
 * click starts BookDetailNewActivity with the book and class ids.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.publishbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew.BookDetailNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PublishBookActivityTest {
    /**
     * Reads the latest alert dialog's message, returning an empty string while there is no dialog
     * or message view, so startsWith polls can run before any dialog shows.
     */
    static String message() {
        View m = ShadowAlertDialog.getLatestDialog() == null ? null : ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message);
        return m == null ? "" : ((TextView) m).getText().toString();
    }

    @Test
    public void listsBooksPublishesOneFiltersAbilityBooksAndOpensADetail() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        PublishBookActivity a = Robolectric.buildActivity(PublishBookActivity.class).setup().get();
        View list = a.findViewById(R.id.irc_book_search);
        TestServer.idleUntil(() -> Ui.names(list).size() == 4);
        assertEquals(Arrays.asList("小王子", "夏洛的网", "十万个为什么", "小猪唏哩呼噜"), Ui.names(list));

        // 小猪唏哩呼噜 is book 14 in the store.
        Ui.click(Ui.rowView(list, "小猪唏哩呼噜", R.id.iv_publish));
        // The outcome appears as an alert dialog's message, so the wait polls that text.
        TestServer.idleUntil(() -> message().startsWith("开始时间:20"));
        // The task takes the logged-in class, 101.
        assertEquals(101, Store.where("readTasks", "bookId", "14").get(0).get("classId").getAsInt());
        assertTrue(message().startsWith("开始时间:20"));

        Ui.click(a.findViewById(R.id.rl_ability));
        TestServer.idleUntil(() -> Ui.names(list).size() == 2);
        assertEquals(Arrays.asList("小王子", "十万个为什么"), Ui.names(list));

        Ui.click(Ui.rowView(list, "十万个为什么", R.id.ll_root));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetailNewActivity.class.getName(), next.getComponent().getClassName());
        // Book 13 is 十万个为什么, passed as a string extra.
        assertEquals("13", next.getStringExtra("BOOKID"));
        assertEquals("101", next.getStringExtra("CLASS_ID"));
    }
}
