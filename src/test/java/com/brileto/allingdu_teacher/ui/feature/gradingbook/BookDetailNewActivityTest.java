/*
 * Tests a library book's detail screen: its brief, publishing to a class with an end date chosen
 * in a date picker, its exams, and the class-notes tab. Each test logs in as a class-101 teacher
 * and opens a book with open. open keeps the controller so that tearDown can idle the main looper
 * and destroy the screen. Each test then waits on the exact state it asserts. Published tasks,
 * likes and pinning are checked in the server's store as well as on screen.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew.BookDetailNewActivity;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.hasexam.HasExamActivity;
import com.brileto.allingdu_teacher.widget.SingleDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class BookDetailNewActivityTest {
    /**
     * Set only by open, so every test must call open before tearDown destroys it.
     */
    ActivityController<BookDetailNewActivity> c;
    BookDetailNewActivity a;

    @Before
    public void setUp() throws Exception {
        Session.login("teacher1", "123456", "101", "三年级一班");
    }

    @After
    public void tearDown() {
        // Runs queued main-thread work first, then destroys the screen.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        c.destroy();
    }

    /** Opens the detail as a library row does. */
    void open(String bookId) {
        // The extras a library row passes: the book id and the class id, both as strings.
        c = Robolectric.buildActivity(BookDetailNewActivity.class, new Intent()
                .putExtra("BOOKID", bookId).putExtra("CLASS_ID", "101")).setup();
        a = c.get();
        // The author text appears only once the book detail has loaded.
        TestServer.idleUntil(() -> text(R.id.tv_author).length() > 0);
    }

    String text(int id) {
        View v = a.findViewById(id);
        // Returns empty rather than throwing when the id has no view, so it can be used inside
        // waits.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** Publishes to 三年级一班 with the given end date through the date picker. */
    void publishUntil(Calendar end) {
        Ui.click(a.findViewById(R.id.tv_publish));
        Ui.pickClass("三年级一班");
        // The class is picked before the popup is read, so Ui.popup returns the date picker
        // window.
        View picker = Ui.popup().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        Ui.click(picker.findViewById(R.id.tv_sure));
    }

    @Test
    public void showsTheBriefAndPublishesWithAnEndDate() {
        open("13");
        assertEquals("书籍名称: 十万个为什么", text(R.id.tv_book_name));
        assertEquals("米·伊林", text(R.id.tv_author));
        View brief = a.findViewById(R.id.vp_book_detail);
        // The brief page inside vp_book_detail has its own tv_publish holding the publisher, apart
        // from the screen's publish button.
        assertEquals("少年儿童出版社", ((TextView) brief.findViewById(R.id.tv_publish)).getText().toString());
        // Book 13 has no exams, so its exams entry is not clickable.
        assertFalse(a.findViewById(R.id.tv_hasExam).isClickable());

        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 10);
        publishUntil(end);
        TestServer.idleUntil(() -> Ui.dialog(SingleDialog.class) != null);
        // %tF gives the year-month-day form that both the dialog text and the stored endDate begin
        // with.
        String day = String.format("%tF", end);
        assertEquals("结束时间:" + day, ((TextView) Ui.dialog(SingleDialog.class).findViewById(R.id.tv_endTime)).getText().toString());
        JsonObject task = Store.where("readTasks", "bookId", "13").get(0);
        assertEquals(101, task.get("classId").getAsInt());
        assertTrue(task.get("endDate").getAsString().startsWith(day));

        Ui.click(Ui.dialog(SingleDialog.class).findViewById(R.id.dialog_sure));
        // Once published, the publish button is disabled.
        assertFalse(a.findViewById(R.id.tv_publish).isEnabled());
    }

    @Test
    public void aPastEndDateIsRefused() {
        open("13");
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -2);
        publishUntil(past);
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("结束时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        // Two days back is refused with a toast, and no task for book 13 is stored.
        assertTrue(Store.where("readTasks", "bookId", "13").isEmpty());
    }

    @Test
    public void opensTheExamsOfABookThatHasThem() {
        open("11");
        // Book 11 has exams, so the entry is clickable and starts the exam list.
        assertTrue(a.findViewById(R.id.tv_hasExam).isClickable());
        Ui.click(a.findViewById(R.id.tv_hasExam));
        Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(HasExamActivity.class.getName(), next.getComponent().getClassName());
        HasExamActivity exams = Robolectric.buildActivity(HasExamActivity.class, next).setup().get();
        View list = exams.findViewById(R.id.irecyclerView);
        // Waits for both exam rows before comparing their contents in order.
        TestServer.idleUntil(() -> contents(list).size() == 2);
        assertEquals(Arrays.asList("小王子来自哪里?", "狐狸想被小王子驯养。"), contents(list));
    }

    @Test
    public void classNotesTabListsTheClassNotesForLikesAndPinning() {
        open("11");
        Ui.click(a.findViewById(R.id.tv_read_share));
        View notes = a.findViewById(R.id.vp_book_detail).findViewById(R.id.irc_readshare);
        TestServer.idleUntil(() -> Ui.names(notes).size() == 2);
        assertTrue(Ui.names(notes).containsAll(Arrays.asList("张小明", "刘小红")));

        // Clicks the like control on the second student's note; the store must then list exactly
        // one supporter, the teacher.
        Ui.click(Ui.rowView(notes, "刘小红", R.id.rl_zan_layout));
        TestServer.idleUntil(() -> Store.find("readShares", "shareContentId", "2").getAsJsonArray("supporters").size() == 1);
        assertEquals("王老师", Store.find("readShares", "shareContentId", "2").getAsJsonArray("supporters").get(0).getAsString());

        // ll_setup on the first student's row pins that note, which the store records as isTop 1.
        Ui.click(Ui.rowView(notes, "张小明", R.id.ll_setup));
        TestServer.idleUntil(() -> Store.find("readShares", "shareContentId", "1").get("isTop").getAsString().equals("1"));
        assertEquals("1", Store.find("readShares", "shareContentId", "1").get("isTop").getAsString());
    }

    /**
     * Collects the tv_content texts of each row in list order, so a row with several such views
     * adds each of them.
     */
    static java.util.List<String> contents(View list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View row : Ui.rows((android.support.v7.widget.RecyclerView) list)) out.addAll(Ui.texts(row, R.id.tv_content));
        return out;
    }
}
