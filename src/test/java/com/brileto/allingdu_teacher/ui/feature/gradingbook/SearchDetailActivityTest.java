/*
 * Exercises the book search screen. One test searches by name, ignores empty text, retries a
 * failed pull-to-refresh and clears the field. The other publishes a found book to a class picked
 * in a popup, then checks that publishing it again is refused. setUp logs in as teacher1, class
 * 101, and each test types into et_search before triggering a search.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook.SearchDetailActivity;
import com.brileto.allingdu_teacher.widget.SingleDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SearchDetailActivityTest {
    ActivityController<SearchDetailActivity> c;
    SearchDetailActivity a;
    View list;
    EditText et;

    @Before
    public void setUp() throws Exception {
        Session.login("teacher1", "123456", "101", "三年级一班");
        c = Robolectric.buildActivity(SearchDetailActivity.class).setup();
        a = c.get();
        list = a.findViewById(R.id.irc_book_search);
        et = (EditText) a.findViewById(R.id.et_search);
    }

    @After
    public void tearDown() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        c.destroy();
    }

    @Test
    public void searchesByNameAndIgnoresEmptyText() {
        Ui.click(a.findViewById(R.id.tv_search));
        // The condition never holds, so the looper and server run for the whole wait, and any
        // answer to the empty search would have landed before the checks below.
        TestServer.idleUntil(() -> false);
        assertTrue(Ui.names(list).isEmpty());
        // The empty view staying hidden shows an empty query neither searches nor reports "no
        // results".
        assertEquals(View.GONE, a.findViewById(R.id.rl_empty).getVisibility());

        et.setText("小");
        // The keyboard's search action starts the same search as tv_search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(() -> Ui.names(list).size() == 2);
        assertEquals(Arrays.asList("小王子", "小猪唏哩呼噜"), Ui.names(list));
        // A pull to refresh that fails can be pulled again.
        TestServer.failing("babybook/searchNew", () -> Ui.pullDown(list));
        // The count is taken after the failed pull, so the next check sees only the retry.
        int asked = TestServer.answers("babybook/searchNew");
        Ui.pullDown(list);
        // Waits until the answer is counted and also handled, so the pull is finished before the
        // next step.
        TestServer.idleUntilHandled(() -> TestServer.answers("babybook/searchNew") > asked);
        // Exactly one more request: a pull that failed doesn't block the next one.
        assertEquals(asked + 1, TestServer.answers("babybook/searchNew"));

        et.setText("没有这本书");
        Ui.click(a.findViewById(R.id.tv_search));
        // A name with no match shows the empty view.
        TestServer.idleUntil(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        Ui.click(a.findViewById(R.id.iv_delete));
        assertEquals("", et.getText().toString());
    }

    @Test
    public void publishesToThePickedClassAndShowsTheRefusalOfADoubleTask() {
        // 十万个为什么 is book 13 in the store.
        et.setText("十万个为什么");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(() -> Ui.names(list).size() == 1);

        View publish = Ui.rowView(list, "十万个为什么", R.id.iv_publish);
        Ui.click(publish);
        // The publish button here opens a class picker, and 三年级二班 sends the task to class 102.
        Ui.pickClass("三年级二班");
        TestServer.idleUntil(() -> Ui.dialog(SingleDialog.class) != null);
        assertEquals(1, Store.where("readTasks", "bookId", "13").size());
        assertEquals(102, Store.where("readTasks", "bookId", "13").get(0).get("classId").getAsInt());
        Ui.click(Ui.dialog(SingleDialog.class).findViewById(R.id.dialog_sure));

        Ui.click(publish);
        // Publishing again, with 全部 picked, is refused with a toast, and the store still holds one
        // task for book 13.
        Ui.pickClass("全部");
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该书已布置给所选班级", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.where("readTasks", "bookId", "13").size());
    }
}
