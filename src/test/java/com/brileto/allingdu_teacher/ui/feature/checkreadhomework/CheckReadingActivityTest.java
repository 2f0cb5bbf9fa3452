/*
 * Drives the reading-task list screen in its modes, chosen by the type extra from 0 to 3, against
 * TestServer. The tests cover listing and switching class, deleting tasks through a confirm
 * dialog, and changing a task's end date through the date-picker popup. setUp logs in through
 * Reading.login. Then open() builds a fresh screen and waits for rows, and tearDown destroys the
 * last controller. Checks read both the shown rows and the Store records, so the screen and the
 * server's state are verified together.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.CheckReadingDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CheckReadingActivityTest {
    /**
     * Holds the controller from the latest open(); tearDown destroys it, so every test must call
     * open before it ends.
     */
    ActivityController<CheckReadingActivity> controller;
    CheckReadingActivity activity;
    IRecyclerView list;

    @Before
    public void setUp() throws Exception {
        Reading.login();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Builds the screen with the given type extra, then runs the main thread until at least one
     * app row is shown. The returned rows are a snapshot, so callers read Reading.rows again after
     * any change.
     */
    private List<View> open(int type) {
        controller = Robolectric.buildActivity(CheckReadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckReadingActivity.class).putExtra("type", type)).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.irc_checkreading);
        TestServer.idleUntil(() -> Reading.rows(list).size() > 0);
        return Reading.rows(list);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDefaultClassThenAllClassesAndARowOpensItsScreen() {
        // Mode 0 is the one whose rows carry a delete icon; the loop at the end checks that modes
        // 1 to 3 hide it.
        List<View> rows = open(0);
        assertEquals("三年级一班", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());
        assertEquals(2, rows.size());
        assertEquals("2026-12-25", text(rows.get(0), R.id.tv_end_time));
        assertEquals("进度详情", text(rows.get(0), R.id.tv_type));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_delete).getVisibility());

        activity.findViewById(R.id.tv_class).performClick();
        // Picking item 0 of the class popup's list switches to all classes, which here grows the
        // list from two rows to three.
        Shadows.shadowOf(activity.mChooseClassWindow.mLv_class).performItemClick(0);
        TestServer.idleUntil(() -> Reading.rows(list).size() == 3);
        assertEquals("全部", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());

        // The third row opens the detail screen with its read id and the class id as an int extra;
        // getIntExtra's default of 0 makes a missing class id fail.
        Reading.rows(list).get(2).findViewById(R.id.rl).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckReadingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("readId"));
        assertEquals(101, next.getIntExtra("classId", 0));
        for (int type = 1; type <= 3; type++) {
            // Each mode needs its own screen, so the previous one is destroyed before open
            // replaces controller; tearDown destroys the last.
            controller.destroy();
            assertEquals(View.GONE, open(type).get(0).findViewById(R.id.iv_delete).getVisibility());
        }
    }

    @Test
    public void deletesATaskNoOneHasReadAndRefusesOneWithRecords() {
        List<View> rows = open(0);
        // The first row is task r2, which no one has read, so the tap raises a confirm dialog, and
        // confirming deletes it on the server and leaves one row.
        rows.get(0).findViewById(R.id.iv_delete).performClick();
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该条阅读任务吗?删除后相关记录将不再保存", Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> Reading.rows(list).size() == 1);
        assertNull(Store.find("readTasks", "readId", "r2"));

        // Clears the recorded dialog so the wait below sees only the dialog raised by the second
        // tap, not the earlier confirm.
        ShadowAlertDialog.reset();
        Reading.rows(list).get(0).findViewById(R.id.iv_delete).performClick();
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Task r1 already has reading records, so the tap shows a refusal instead of a confirm,
        // and both its record and its row stay.
        assertEquals("抱歉!当前阅读任务已产生阅读记录,不可删除!",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNotNull(Store.find("readTasks", "readId", "r1"));
        assertEquals(1, Reading.rows(list).size());
    }

    /**
     * Opens the date popup from the row's time icon, sets the picker and confirms. month is
     * 1-based here and converted to DatePicker's 0-based month, so 12 becomes 11.
     */
    private void pickEndDate(View row, int year, int month, int day) {
        row.findViewById(R.id.iv_select_time).performClick();
        View picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        picker.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void changesATasksEndDateButNotToBeforeItsStart() {
        List<View> rows = open(0);
        pickEndDate(rows.get(0), 2026, 12, 31);
        TestServer.idleUntil(() -> text(Reading.rows(list).get(0), R.id.tv_end_time).equals("2026-12-31"));
        // The server stores the picked day with a midnight time, while the row shows only the date
        // part.
        assertEquals("2026-12-31 00:00:00", Store.find("readTasks", "readId", "r2").get("endDate").getAsString());

        // A date before the task's start is rejected with a toast, and both the row and the stored
        // end date keep the previous value.
        pickEndDate(Reading.rows(list).get(0), 2026, 11, 1);
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-31", text(Reading.rows(list).get(0), R.id.tv_end_time));
        assertEquals("2026-12-31 00:00:00", Store.find("readTasks", "readId", "r2").get("endDate").getAsString());
    }
}
