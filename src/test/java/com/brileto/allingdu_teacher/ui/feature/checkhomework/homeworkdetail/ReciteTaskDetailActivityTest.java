/*
 * Checks the recite-task detail screen. The test logs in through AsTeacher and opens the screen
 * for task r1. It then finds the AloudHomeworkFragment's view and waits until the server's data
 * has filled its content text. Next it checks the completed-students grid and that the
 * unfinished-students label shows. Finally it taps the detail row and reads the intent that the
 * tap started.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.fragment.AloudHomeworkFragment;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReciteTaskDetailActivityTest {
    @Test
    public void showsTheTasksCompletionAndOpensTheCompletedList() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        ReciteTaskDetailActivity a = Robolectric.buildActivity(ReciteTaskDetailActivity.class,
                new Intent().putExtra("id", "r1")).setup().get();
        // The loop keeps the view of the last AloudHomeworkFragment it meets; if none is present,
        // page stays null and the lookups below throw.
        View page = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof AloudHomeworkFragment) page = f.getView();
        }
        // The copy is an effectively final local because the lambda below cannot capture page,
        // which the loop reassigns.
        View shown = page;
        TestServer.idleUntil(() -> Ui.texts(shown, R.id.tv_content).contains("背诵《静夜思》"));
        // Names are read only under the completed grid, in layout order, so both the set and the
        // order of students are checked.
        assertEquals(Arrays.asList("张小明", "刘小红"), Ui.texts(shown.findViewById(R.id.gd_read_ok), R.id.tv_name));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_unCompleteStudent).getVisibility());

        Ui.click(shown.findViewById(R.id.rl_detail));
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        // The completed list is asked for with the task id and type 1; getIntExtra's default of 0
        // makes a missing type fail the check.
        assertEquals("r1", next.getStringExtra("reciteTaskId"));
        assertEquals(1, next.getIntExtra("type", 0));
    }
}
