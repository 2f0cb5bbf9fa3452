/*
 * Drives the test-score screen of a read assignment against the test server, with a login done
 * before each test. The single test reads the basic tab's average, head count and first student's
 * score, switches to the challenge tab, then opens the first student's wrong topics and steps
 * through them in the topic viewer. The screens fill from server responses, so each wait names the
 * exact condition that the assertions after it depend on.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.Reading;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.looktopic.LookTopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestScoreActivityTest {

    @Before
    public void setUp() throws Exception {
        Reading.login();
    }

    /**
     * Casts without checking, so the id must belong to a TextView under v; an id with no view
     * gives a NullPointerException.
     */
    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBasicLevelsScoresAndAStudentsAnswers() {
        TestScoreActivity a = Robolectric.buildActivity(TestScoreActivity.class, Reading.fromList(1, 1)).setup().get();
        // The basic tab's fragment is added after setup, so fragment 0 is read only once at least
        // one fragment exists.
        TestServer.idleUntil(() -> a.getSupportFragmentManager().getFragments().size() > 0);
        View basic = a.getSupportFragmentManager().getFragments().get(0).getView();
        IRecyclerView list = basic.findViewById(R.id.irecyclerView);
        // Waits for both student rows and the average together; indexing the rows while the list
        // is still filling would fail below.
        TestServer.idleUntil(() -> Reading.rows(list).size() == 2 && text(basic, R.id.tv_testAvgScore).length() > 0);
        assertEquals("75.0", text(basic, R.id.tv_testAvgScore));
        assertEquals("测试人数2人", text(basic, R.id.tv_testCount));
        List<View> rows = Reading.rows(list);
        assertEquals("张小明", text(rows.get(0), R.id.tv_studentName));
        assertEquals("50", text(rows.get(0), R.id.tv_test_result));

        // Fragment 1 exists only after this click, which is why the wait checks both the fragment
        // count and that its head count is filled.
        a.findViewById(R.id.tv_type2).performClick();
        TestServer.idleUntil(() -> a.getSupportFragmentManager().getFragments().size() > 1
                && text(a.getSupportFragmentManager().getFragments().get(1).getView(), R.id.tv_testCount).length() > 0);
        View challenge = a.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("测试人数1人", text(challenge, R.id.tv_testCount));
        assertEquals("--", text(challenge, R.id.tv_testAvgScore));

        // rows still holds the basic tab's row views, so this opens the first student's wrong
        // topics from that tab.
        rows.get(0).findViewById(R.id.tv_look_wrong_topic).performClick();
        Intent look = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(LookTopicActivity.class.getName(), look.getComponent().getClassName());
        LookTopicActivity topics = Robolectric.buildActivity(LookTopicActivity.class, look).setup().get();
        TestServer.idleUntil(() -> text(topics.getWindow().getDecorView(), R.id.tv_index).length() > 0);
        // The index reads position/total: first of two topics here, second after bt_next, at which
        // point bt_back is shown.
        assertEquals("1/2", text(topics.getWindow().getDecorView(), R.id.tv_index));
        topics.findViewById(R.id.bt_next).performClick();
        assertEquals("2/2", text(topics.getWindow().getDecorView(), R.id.tv_index));
        assertEquals(View.VISIBLE, topics.findViewById(R.id.bt_back).getVisibility());
    }
}
