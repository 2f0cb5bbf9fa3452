/*
 * Drives the grading-book screen against TestServer: setUp logs teacher1 into class 101, builds
 * the activity and waits for the four seeded books, and each test then taps filters, pickers or
 * publish buttons and checks the rows and the read tasks held in Store. Rows are read through Ui,
 * which binds every adapter position afresh on each call, so checks don't wait on a real layout.
 * Waits poll with TestServer.idleUntil until their condition holds. loadPageTwo replaces the
 * controller and activity fields, so later steps and tearDown act on the rebuilt screen.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.baserx.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.brileto.allingdu_teacher.widget.SingleDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class GradingBookActivityTest {
    /**
     * Kept as a field so loadPageTwo can swap in a rebuilt activity and tearDown destroys
     * whichever one is current.
     */
    ActivityController<GradingBookActivity> c;
    GradingBookActivity a;
    View list;

    @Before
    public void setUp() throws Exception {
        // Session.login resets the server first, so each test starts from the same four seeded
        // books.
        Session.login("teacher1", "123456", "101", "三年级一班");
        c = Robolectric.buildActivity(GradingBookActivity.class).setup();
        a = c.get();
        list = a.findViewById(R.id.irc_book_search);
        // The first page arrives asynchronously; with four books in the store, four names means it
        // has landed.
        waitFor(4);
    }

    @After
    public void tearDown() {
        // Drains queued main-looper work, so nothing posted by the last step is still pending when
        // the activity is destroyed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        c.destroy();
    }

    List<String> names() {
        return Ui.names(list);
    }

    void waitFor(int n) {
        // Each poll rebinds every row, so it sees the adapter's latest data.
        TestServer.idleUntil(() -> names().size() == n);
    }

    /** With seven more books the screen, opened again, shows a full first page; a scroll to its end loads the second. */
    void loadPageTwo() {
        // Adds seven copies of the first book, with ids 21 to 27 and names 新书1 to 新书7; with the
        // four seeds that makes 11 books.
        for (int i = 1; i <= 7; i++) {
            // deepCopy keeps the property edits below off the seeded first book.
            JsonObject b = Store.list("books").get(0).getAsJsonObject().deepCopy();
            b.addProperty("bookId", 20 + i);
            b.addProperty("bookName", "新书" + i);
            Store.list("books").add(b);
        }
        // The open activity loaded only the four original books, so it is closed and a fresh one
        // loads the enlarged store.
        c.pause().stop().destroy();
        c = Robolectric.buildActivity(GradingBookActivity.class).setup();
        a = c.get();
        list = a.findViewById(R.id.irc_book_search);
        // Only 10 of the 11 books arrive at first; the eleventh must come as a second page.
        waitFor(10);
        // The scroll goes far past the end so the list reaches its last row, which is what
        // requests page two.
        list.scrollBy(0, 100000);
        waitFor(11);
        assertEquals(11, names().size());
    }

    @Test
    public void filtersByAbilityTypeAndExpert() {
        assertEquals(Arrays.asList("小王子", "夏洛的网", "十万个为什么", "小猪唏哩呼噜"), names());
        // The ability tab narrows the four books to two.
        Ui.click(a.findViewById(R.id.rl_ability));
        waitFor(2);
        assertEquals(Arrays.asList("小王子", "十万个为什么"), names());

        // rl_all opens a popup of book types. Its rows are bound through Ui.rows, and the one
        // reading 科普 is clicked; if none matches, science stays null and the click fails.
        Ui.click(a.findViewById(R.id.rl_all));
        RecyclerView types = (RecyclerView) Ui.popup().getContentView().findViewById(R.id.irc_book_type);
        View science = null;
        for (View v : Ui.rows(types)) if (v instanceof TextView && ((TextView) v).getText().toString().equals("科普")) science = v;
        Ui.click(science);
        waitFor(1);
        assertEquals(Arrays.asList("十万个为什么"), names());
        // The tab's label changes to the name of the picked type.
        assertEquals("科普", ((TextView) a.findViewById(R.id.tv_all)).getText().toString());

        Ui.click(a.findViewById(R.id.rl_teacher));
        // This waits on the empty view: an empty names() can't tell an empty answer from one that
        // hasn't arrived yet.
        TestServer.idleUntil(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertTrue(names().isEmpty());
    }

    @Test
    public void classDropdownListsTheTeachersClasses() {
        loadPageTwo();
        Ui.click(a.findViewById(R.id.ll_class));
        // Picks 三年级二班 from the dropdown opened by the tap on ll_class.
        Ui.pickClass("三年级二班");
        assertEquals("三年级二班", ((TextView) a.findViewById(R.id.tv_class)).getText().toString());
        TestServer.idleUntil(() -> Ui.rowView(list, "夏洛的网", R.id.iv_publish).isEnabled());
        // The class change reloads only the first page, so 10 of the 11 rows remain.
        assertEquals(10, names().size());
        assertTrue(Ui.rowView(list, "夏洛的网", R.id.iv_publish).isEnabled());
    }

    @Test
    public void quickPublishMakesAReadingTaskAndGreysTheRow() {
        loadPageTwo();
        View publish = Ui.rowView(list, "小猪唏哩呼噜", R.id.iv_publish);
        assertTrue(publish.isEnabled());
        Ui.click(publish);
        TestServer.idleUntil(() -> Ui.dialog(SingleDialog.class) != null);
        Dialog d = Ui.dialog(SingleDialog.class);
        // The dialog's start time begins with "开始时间:20", the start of a year's digits.
        assertTrue(((TextView) d.findViewById(R.id.tv_startTime)).getText().toString().startsWith("开始时间:20"));

        // The task is already in the store once the dialog shows, before it is confirmed; its
        // class is the session's 101.
        List<JsonObject> tasks = Store.where("readTasks", "bookId", "14");
        assertEquals(1, tasks.size());
        assertEquals(101, tasks.get(0).get("classId").getAsInt());

        Ui.click(d.findViewById(R.id.dialog_sure));
        // Confirming greys that row's publish button, and the list stays at the first page's 10
        // rows.
        TestServer.idleUntil(() -> !Ui.rowView(list, "小猪唏哩呼噜", R.id.iv_publish).isEnabled());
        assertFalse(Ui.rowView(list, "小猪唏哩呼噜", R.id.iv_publish).isEnabled());
        assertEquals(10, names().size());
    }

    /** A class picked on the search screen reloads the expert tab, a layout before the answer keeps the list whole, and a quick publish goes to that class. */
    @Test
    public void aClassPickedOnTheSearchScreenReloadsTheExpertTab() {
        Ui.click(a.findViewById(R.id.rl_teacher));
        TestServer.idleUntil(() -> ((RecyclerView) list).getAdapter().getItemCount() == 2 + 4);
        RxBus.getInstance().post("change_classId", "102"); // as the search screen's class picker posts it
        // Runs one task, which delivers the bus event, instead of idling, so the reload's answer
        // isn't handled before the layout below.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        list.requestLayout(); // a row's cover, say, asks for a layout before the answer comes
        // A fixed 320 by 378 size makes the list lay out its rows mid-reload, before the new data
        // arrives.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(378, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 378);
        waitFor(2);
        // Ui.texts lays the list out and reads its children, so this checks the rows the list
        // actually shows, not only what its adapter binds.
        assertEquals(Arrays.asList("小王子", "小猪唏哩呼噜"), Ui.texts(list, R.id.tv_name));
        Ui.click(Ui.rowView(list, "小猪唏哩呼噜", R.id.iv_publish));
        TestServer.idleUntil(() -> !Store.where("readTasks", "bookId", "14").isEmpty());
        // The task goes to 102, the class posted on the bus, not the session's 101.
        assertEquals(102, Store.where("readTasks", "bookId", "14").get(0).get("classId").getAsInt());
    }
}
