/*
 * Checks the wrong-answers screen reached from list mode 2's second row. The test waits for the
 * screen's fragment and its two student rows. It then checks that the first row's wrong-answers
 * link opens LookWrongActivity, showing index one of one. Last, it checks that a touch on the
 * second row's link starts nothing.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.Reading;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.lookwrong.LookWrongActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckWrongActivityTest {

    @Before
    public void setUp() throws Exception {
        Reading.login();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOnlyAStudentsWrongAnswers() {
        CheckWrongActivity a = Robolectric.buildActivity(CheckWrongActivity.class, Reading.fromList(2, 1)).setup().get();
        // The fragment appears only after setup has run queued work, so the test idles until one
        // exists before taking fragment 0's view.
        TestServer.idleUntil(() -> a.getSupportFragmentManager().getFragments().size() > 0);
        View basic = a.getSupportFragmentManager().getFragments().get(0).getView();
        IRecyclerView list = basic.findViewById(R.id.irecyclerView);
        TestServer.idleUntil(() -> Reading.rows(list).size() == 2);
        List<View> rows = Reading.rows(list);
        assertEquals("刘小红", text(rows.get(1), R.id.tv_studentName));

        rows.get(0).findViewById(R.id.tv_look_wrong_topic).performClick();
        Intent look = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(LookWrongActivity.class.getName(), look.getComponent().getClassName());
        LookWrongActivity wrong = Robolectric.buildActivity(LookWrongActivity.class, look).setup().get();
        // The index label stays empty until the server's data arrives, so non-empty text marks the
        // screen as loaded.
        TestServer.idleUntil(() -> text(wrong.getWindow().getDecorView(), R.id.tv_index).length() > 0);
        assertEquals("1/1", text(wrong.getWindow().getDecorView(), R.id.tv_index));

        // The second row is tapped with real touch events, a down then an up 50 ms later at the
        // same point, so the view's own touch handling decides what happens.
        View full = rows.get(1).findViewById(R.id.tv_look_wrong_topic);
        long t = SystemClock.uptimeMillis();
        full.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        full.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the main thread's queue, so that anything the touch posted has started before the
        // check that no screen was started.
        Reading.idle();
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }
}
