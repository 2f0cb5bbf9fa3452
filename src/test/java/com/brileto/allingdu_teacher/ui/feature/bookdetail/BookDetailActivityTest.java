/*
 * Drives the book detail screen under Robolectric against the stub server. It logs in as a teacher
 * of class 101, opens an unpublished book and publishes it until a day picked ten days ahead. It
 * then checks the stored task, the reply log and the disabled publish button. Next it opens a
 * published book, lists its class reading notes and likes one. Screens are opened through open,
 * which waits for loading, and server effects are read back from Store.
 */
package com.brileto.allingdu_teacher.ui.feature.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {
    ActivityController<BookDetailActivity> open(String bookId) {
        ActivityController<BookDetailActivity> c = Robolectric.buildActivity(BookDetailActivity.class, new Intent()
                .putExtra("BOOKID", bookId).putExtra("CLASS_ID", "101")).setup();
        // A non-empty book name marks the detail reply as handled; later lookups would otherwise
        // see views that are still empty.
        TestServer.idleUntil(() -> ((TextView) c.get().findViewById(R.id.tv_book_name)).length() > 0);
        return c;
    }

    /** Taps publish and confirms an end date days from today in the picker. */
    static Calendar publishUntil(BookDetailActivity a, int days) {
        // The day is counted from today, so the test holds on any run date; add rolls over month
        // ends, so 10 days from the 25th of a 30-day month gives the 5th.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, days);
        Ui.click(a.findViewById(R.id.tv_publish));
        View picker = Ui.popup().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        Ui.click(picker.findViewById(R.id.tv_sure));
        return end;
    }

    @Test
    public void publishesUntilAChosenDayAndShowsTheBookAndItsClassNotes() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        ActivityController<BookDetailActivity> unpublished = open("13");
        assertTrue(unpublished.get().findViewById(R.id.tv_publish).isEnabled());
        // Tapping the icon only checks that the picker popup opens; dismissing it lets
        // publishUntil start again from the text button.
        Ui.click(unpublished.get().findViewById(R.id.iv_publish));
        assertTrue(Ui.popup().isShowing());
        Ui.popup().dismiss();
        Calendar end = publishUntil(unpublished.get(), 10);
        TestServer.idleUntil(() -> !Store.where("readTasks", "bookId", "13").isEmpty());
        // %tF formats the calendar as year-month-day, so only the day is compared with the stored
        // end date, whatever time part follows.
        assertTrue(Store.where("readTasks", "bookId", "13").get(0).get("endDate").getAsString().startsWith(String.format("%tF", end)));
        // The reply of a publish with an end date reaches the screen's timed-publish callback.
        BooleanSupplier timedReply = () -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("返回的带时间发布结果"));
        TestServer.idleUntil(timedReply);
        assertTrue(timedReply.getAsBoolean());
        // The button turns off only after the reply is handled, so the test idles for it before
        // asserting.
        TestServer.idleUntil(() -> !unpublished.get().findViewById(R.id.tv_publish).isEnabled());
        assertFalse(unpublished.get().findViewById(R.id.tv_publish).isEnabled());
        // The first screen is taken through its lifecycle to destroy before the second book is
        // opened.
        unpublished.pause().stop().destroy();
        BookDetailActivity a = open("11").get();
        assertEquals("小王子", ((TextView) a.findViewById(R.id.tv_book_name)).getText().toString());
        assertFalse(a.findViewById(R.id.tv_publish).isEnabled());

        Ui.click(a.findViewById(R.id.tv_read_share));
        // The notes list is looked up inside the view pager after the tab click has switched
        // pages.
        View notes = a.findViewById(R.id.vp_book_detail).findViewById(R.id.irc_readshare);
        TestServer.idleUntil(() -> Ui.names(notes).size() == 2);
        assertTrue(Ui.names(notes).containsAll(Arrays.asList("张小明", "刘小红")));
        Ui.click(Ui.rowView(notes, "刘小红", R.id.tv_zan));
        // The like is checked on the server record: note 2 gains exactly one supporter, named
        // after the logged-in teacher.
        TestServer.idleUntil(() -> Store.find("readShares", "shareContentId", "2").getAsJsonArray("supporters").size() == 1);
        assertEquals("王老师", Store.find("readShares", "shareContentId", "2").getAsJsonArray("supporters").get(0).getAsString());
    }
}
