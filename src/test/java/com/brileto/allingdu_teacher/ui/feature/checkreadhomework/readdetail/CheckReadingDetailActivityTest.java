/*
 * Checks the reading-task detail screen, reached from list mode 0's second row, and the
 * reading-rank screen. The first test waits for the book name and checks the finished and
 * in-progress grids and the unfinished label. It then shares through the popup's iv_qq icon, reads
 * the share record from Store, and checks the rank icon's intent. The second test opens the rank
 * screen directly, for a task with readers and for one with none.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.Reading;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.readingrank.ReadingRankActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CheckReadingDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Reading.login();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Asks the adapter for position 0's view directly, with a null convertView, so the result does
     * not depend on whether the grid has laid out its children.
     */
    private String first(GridView grid) {
        return ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void showsWhoHasReadAndSharesIt() {
        CheckReadingDetailActivity a = Robolectric.buildActivity(CheckReadingDetailActivity.class, Reading.fromList(0, 1)).setup().get();
        // The book name stays empty until the server replies, so its length marks the screen as
        // filled.
        TestServer.idleUntil(() -> text(a.getWindow().getDecorView(), R.id.tv_bookName).length() > 0);
        assertEquals("《小王子》", text(a.getWindow().getDecorView(), R.id.tv_bookName));
        assertEquals("张小明", first((GridView) a.findViewById(R.id.gd_read_ok)));
        assertEquals("刘小红", first((GridView) a.findViewById(R.id.gd_reading)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_unCompleteStudent).getVisibility());

        a.findViewById(R.id.bt_share).performClick();
        // The share popup is the latest popup window. Tapping iv_qq sends a share record to the
        // server, and the wait below polls Store for that record.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_qq).performClick();
        TestServer.idleUntil(() -> Store.list("shares").size() > 0);
        JsonObject shared = Store.list("shares").get(0).getAsJsonObject();
        assertEquals("阅读详情", shared.get("shareSource").getAsString());
        assertEquals("https://share.example/readtask/r1", shared.get("shareUrl").getAsString());

        a.findViewById(R.id.iv_readRank).performClick();
        Intent rank = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ReadingRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("r1", rank.getStringExtra("readTaskId"));
    }

    @Test
    public void ranksReadersByReadingTimeAndShowsEmptyForAnUnreadTask() {
        // Built directly with both extras; classId is put as an int, matching how the rank screen
        // is opened elsewhere.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingRankActivity.class).putExtra("readTaskId", "r1").putExtra("classId", 101);
        ReadingRankActivity a = Robolectric.buildActivity(ReadingRankActivity.class, intent).setup().get();
        IRecyclerView list = a.findViewById(R.id.irecyclerView);
        // Rows come back ordered by reading time, longest first, so the 130-minute reader is row
        // 0.
        TestServer.idleUntil(() -> Reading.rows(list).size() == 2);
        List<View> rows = Reading.rows(list);
        assertEquals("刘小红", text(rows.get(0), R.id.tv_name));
        assertEquals("130分钟", text(rows.get(0), R.id.tv_value));
        assertEquals("张小明", text(rows.get(1), R.id.tv_name));

        // Reusing the intent with readTaskId replaced by r2 gives a task no one has read. The
        // screen then shows its empty layout and hides the list.
        intent.putExtra("readTaskId", "r2");
        ReadingRankActivity empty = Robolectric.buildActivity(ReadingRankActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> empty.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.irecyclerView).getVisibility());
    }
}
