/*
 * Checks the history list of reading tasks for class 101: two tasks shown newest first, each with
 * its counts of students reading, not yet reading and finished, and one of them deleted after a
 * confirmation dialog. starts and shown read texts out of the RecyclerView row by row through Ui,
 * so each assertion compares a whole flat list.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.app.AlertDialog;
import android.view.View;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class HisReadFragmentTest {
    /**
     * Start times of the rows, in the order they are shown.
     */
    static List<String> starts(View list) {
        return shown(list, R.id.tv_start_time);
    }

    /**
     * For each row, in order, adds the texts of every requested id in the order the ids are given;
     * two rows and three ids give six entries, the first three from the first row.
     */
    static List<String> shown(View list, int... ids) {
        List<String> out = new ArrayList<>();
        for (View row : Ui.rows((android.support.v7.widget.RecyclerView) list)) for (int id : ids) out.addAll(Ui.texts(row, id));
        return out;
    }

    @Test
    public void listsTheClassesReadingTasksAndDeletesOneWithoutRecords() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HisReadFragment f = new HisReadFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View list = f.getView().findViewById(R.id.irc_his_task);
        // Both tasks must be bound to rows before the order and counts are read.
        TestServer.idleUntil(() -> starts(list).size() == 2);
        assertEquals(Arrays.asList("2026-12-05", "2026-12-01"), starts(list));
        // The first row (the later start) has 2 students not yet reading and none started; the
        // second has 1 reading and 1 finished.
        assertEquals(Arrays.asList("正在阅读  0人", "还未阅读  2人", "完成阅读  0人", "正在阅读  1人", "还未阅读  0人", "完成阅读  1人"),
                shown(list, R.id.tv_is_read, R.id.tv_not_read, R.id.tv_has_read));

        for (View row : Ui.rows((android.support.v7.widget.RecyclerView) list)) {
            // Clicks delete only on the row whose start time matches, which is the task with no
            // students reading or finished.
            if (Ui.texts(row, R.id.tv_start_time).contains("2026-12-05")) Ui.click(row.findViewById(R.id.iv_delete));
        }
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> starts(list).size() == 1);
        // The deleted task is r2, and the list keeps only the earlier start.
        assertNull(Store.find("readTasks", "readId", "r2"));
        assertEquals(Arrays.asList("2026-12-01"), starts(list));
    }
}
