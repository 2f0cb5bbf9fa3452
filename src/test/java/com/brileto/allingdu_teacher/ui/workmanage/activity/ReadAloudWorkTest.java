/*
 * Tests the reading-count and reading-detail screens for teacher1 in class 101. pick drives the
 * date-range popup: it opens it, taps the start or end row, sets the DatePicker in the dialog that
 * appears, confirms, and then taps query. Results are read with AsTeacher.texts, whose output the
 * asserts show as cell texts joined by "|". tab finds a detail fragment by its READ_TYPE argument.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudWorkTest {
    /**
     * id chooses which end of the range to set. Query is tapped even when the dialog's date was
     * refused.
     */
    static void pick(ReadCountActivity a, int id, LocalDate date) {
        a.tv_choose.performClick();
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // DatePicker months start at 0 while LocalDate months start at 1, so March (3) is passed
        // as 2.
        AsTeacher.views(dialog.getWindow().getDecorView(), DatePicker.class).get(0)
                .updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the dialog's result reach the popup before query is tapped.
        ShadowLooper.idleMainLooper();
        window.getContentView().findViewById(R.id.tv_query).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void countsRecordingsOverTheChosenDates() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        ReadCountActivity a = Robolectric.buildActivity(ReadCountActivity.class).setup().get();
        TestServer.idleUntil(() -> AsTeacher.texts(a.mIRecyclerView).contains("刘小红"));
        LocalDate today = LocalDate.now();
        // The range starts as today to today, joined by 至.
        assertEquals(today + "至" + today, a.tv_date.getText().toString());
        assertTrue(AsTeacher.texts(a.mIRecyclerView).startsWith("刘小红|95|5|张小明|88|3|"));

        // A start date one day after the end date must raise this toast.
        pick(a, R.id.ll_choose_start, today.plusDays(1));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        pick(a, R.id.ll_choose_start, today.minusDays(3));
        // Waits for the new totals. With the start three days back, 张小明 reads 70 with count 1
        // instead of 88 and 3.
        TestServer.idleUntil(() -> AsTeacher.texts(a.mIRecyclerView).contains("70"));
        assertTrue(AsTeacher.texts(a.mIRecyclerView).contains("张小明|70|1|"));
        assertEquals(today.minusDays(3) + "至" + today, a.tv_date.getText().toString());
    }

    @Test
    public void showsATasksReadersByStatus() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadDetailActivity.class)
                .putExtra("READID", "r1").putExtra("bookName", "小王子");
        ReadDetailActivity a = Robolectric.buildActivity(ReadDetailActivity.class, intent).setup().get();
        // The tab titles carry counts, so this waits until all four tabs exist.
        TestServer.idleUntil(() -> a.mTabLayout.getTabCount() == 4);
        assertEquals("未阅读(0)", a.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("已阅读(1)", a.mTabLayout.getTabAt(2).getText().toString());
        assertEquals("已测评(0)", a.mTabLayout.getTabAt(3).getText().toString());
        assertEquals("在阅读(1)", a.mTabLayout.getTabAt(1).getText().toString());
        // Selecting a tab makes its fragment load. The lookups below go by READ_TYPE, not by tab
        // index.
        a.mTabLayout.getTabAt(2).select();
        TestServer.idleUntil(() -> AsTeacher.texts(tab(a, 3)).contains("张小明"));
        assertTrue(AsTeacher.texts(tab(a, 3)).contains("张小明|"));
        TestServer.idleUntil(() -> AsTeacher.texts(tab(a, 2)).contains("刘小红"));
        assertTrue(AsTeacher.texts(tab(a, 2)).contains("刘小红|3/10|"));
    }

    /**
     * Returns null when no attached fragment carries that READ_TYPE, or when none has arguments.
     */
    static android.view.View tab(ReadDetailActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("READ_TYPE") == type) return f.getView();
        }
        return null;
    }
}
