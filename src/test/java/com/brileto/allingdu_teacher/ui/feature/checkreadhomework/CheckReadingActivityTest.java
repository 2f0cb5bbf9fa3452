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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CheckReadingActivityTest {
    CheckReadingActivity activity;
    IRecyclerView list;

    @Before
    public void setUp() throws Exception {
        Reading.login();
    }

    private List<View> open(int type) {
        activity = Robolectric.buildActivity(CheckReadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckReadingActivity.class).putExtra("type", type)).setup().get();
        list = activity.findViewById(R.id.irc_checkreading);
        TestServer.idleUntil(() -> Reading.rows(list).size() > 0);
        return Reading.rows(list);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheDefaultClassThenAllClassesAndARowOpensItsScreen() {
        List<View> rows = open(0);
        assertEquals("三年级一班", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());
        assertEquals(2, rows.size());
        assertEquals("2026-12-25", text(rows.get(0), R.id.tv_end_time));
        assertEquals("进度详情", text(rows.get(0), R.id.tv_type));

        activity.findViewById(R.id.tv_class).performClick();
        Shadows.shadowOf(activity.mChooseClassWindow.mLv_class).performItemClick(0);
        TestServer.idleUntil(() -> Reading.rows(list).size() == 3);
        assertEquals("全部", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());

        Reading.rows(list).get(2).findViewById(R.id.rl).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckReadingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("readId"));
        assertEquals(101, next.getIntExtra("classId", 0));
    }
}
