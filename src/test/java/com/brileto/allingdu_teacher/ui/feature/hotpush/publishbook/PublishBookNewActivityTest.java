/*
 * Opens the publish screen for a single book and checks how it validates dates. The screen first
 * shows the book's details from the server, with today as the start date. A date in the past is
 * refused with a toast, publish refuses missing or out-of-order dates, and a valid range creates a
 * task in cowmanTasks and opens the share popup. The helpers read a field's text, tap a view and
 * return the toast it causes, or pick a date in the popup picker.
 */
package com.brileto.allingdu_teacher.ui.feature.hotpush.publishbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Session;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;
import com.brileto.allingdu_teacher.widget.ShareWindow;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PublishBookNewActivityTest {
    PublishBookNewActivity a;

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Toasts are reset first, so the wait only sees a toast from this click.
     */
    String toastAfter(int id) {
        ShadowToast.reset();
        Ui.click(a.findViewById(id));
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens the date popup for a field and sets the day daysFromNow from today, so -3 is three
     * days back. Toasts are reset before confirming, so a caller reads only the toast from the
     * confirm.
     */
    void pick(int field, int daysFromNow) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromNow);
        Ui.click(a.findViewById(field));
        View picker = Ui.popup().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ShadowToast.reset();
        Ui.click(picker.findViewById(R.id.tv_sure));
    }

    @Test
    public void checksTheDatesThenPublishesAndOffersTheShare() throws Exception {
        Session.login("teacher1", "123456", "101", "三年级一班");
        // The bookId extra selects the store's book "b1".
        a = Robolectric.buildActivity(PublishBookNewActivity.class, new Intent().putExtra("bookId", "b1")).setup().get();
        // The book's details load asynchronously, and the name filling in marks their arrival.
        TestServer.idleUntil(() -> text(R.id.tv_bookName).length() > 0);
        assertEquals("小王子", text(R.id.tv_bookName));
        assertEquals("人民文学出版社", text(R.id.tv_publisher));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("一个关于爱与责任的童话。"));
        // %tF formats as year-month-day, the same form the screen shows and the task stores.
        String today = String.format("%tF", Calendar.getInstance());
        assertEquals("开始时间: " + today, text(R.id.tv_starttime));
        // A start three days back is refused, and the field keeps today's date.
        pick(R.id.tv_starttime, -3);
        assertEquals("选择时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("开始时间: " + today, text(R.id.tv_starttime));

        // Publishing before any end date is picked is refused.
        assertEquals("请选择开始时间与结束时间", toastAfter(R.id.bt_publish));
        pick(R.id.tv_endtime, -1);
        assertEquals("选择时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
        // Once a past end date has been refused, publish reports the end-before-start message
        // instead.
        assertEquals("结束时间需大于开始时间", toastAfter(R.id.bt_publish));
        // No task is stored while the dates are refused.
        assertTrue(Store.list("cowmanTasks").size() == 0);

        pick(R.id.tv_endtime, 7);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals("结束时间: " + String.format("%tF", end), text(R.id.tv_endtime));
        Ui.click(a.findViewById(R.id.bt_publish));
        // A successful publish shows the ShareWindow popup.
        TestServer.idleUntil(() -> Ui.popup() instanceof ShareWindow);
        assertTrue(Ui.popup().isShowing());
        JsonObject task = Store.list("cowmanTasks").get(0).getAsJsonObject();
        // The stored task holds today as its start, seven days ahead as its end, and the logged-in
        // teacher.
        assertEquals(today, task.get("startDate").getAsString());
        assertEquals(String.format("%tF", end), task.get("endDate").getAsString());
        assertEquals("teacher1", task.get("teacher").getAsString());
    }

    @Test
    public void anEndDateCanBePickedWhenTheBookHasNoStartDate() throws Exception {
        Session.login("teacher1", "123456", "101", "三年级一班");
        // The "none" bookId asks for a book with no start date.
        a = Robolectric.buildActivity(PublishBookNewActivity.class, new Intent().putExtra("bookId", "none")).setup().get();
        // No field fills in to wait on, so the wait is for the bookCowman request to be answered
        // and handled.
        TestServer.idleUntilHandled(() -> TestServer.answers("index/bookCowman") > 0);
        pick(R.id.tv_endtime, 7);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals("结束时间: " + String.format("%tF", end), text(R.id.tv_endtime));
    }
}
