/*
 * Tests the message screen that the main screen's message icon opens. Each test logs in through
 * Start.main, taps iv_message, and builds MessageActivity from the intent that the main screen
 * started. It then polls TestServer until rows arrive. rows() and footer() read the list through
 * the wrapping adapter, which adds four positions around the app's rows.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.newversion.activity.MainActivity_new;
import com.brileto.allingdu_teacher.ui.newversion.activity.Start;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** System messages, opened from the home page, paged by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    MessageActivity messages;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.reset();
    }

    @After
    public void tearDown() {
        // Runs any tasks still queued on the main looper, so work posted during a test finishes
        // inside that test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        MainActivity_new main = Start.main("teacher1", "123456");
        Start.click(main.findViewById(R.id.iv_message));
        // Start.next throws an AssertionError if the main screen opened anything other than
        // MessageActivity.
        messages = Robolectric.buildActivity(MessageActivity.class, Start.next(main, MessageActivity.class)).setup().get();
    }

    private int rows() {
        // The wrapper adds a refresh header, a header container, a footer container and a
        // load-more footer. So 6 adapter items mean 2 messages.
        return messages.mIRecyclerView.getAdapter().getItemCount() - 4;
    }

    private LoadMoreFooterView.Status footer() {
        // The load-more footer sits at position rows() + 3. It must be scrolled into view and laid
        // out, or findViewHolderForAdapterPosition returns null.
        messages.mIRecyclerView.scrollToPosition(rows() + 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The holder's itemView is a FrameLayout, and its child 0 is the footer view moved into it
        // when it was attached.
        return ((LoadMoreFooterView) ((ViewGroup) messages.mIRecyclerView.findViewHolderForAdapterPosition(rows() + 3).itemView).getChildAt(0)).getStatus();
    }

    @Test
    public void showsTheTeachersMessagesNewestFirst() {
        open();
        TestServer.idleUntil(() -> rows() > 0);
        assertEquals(2, rows());
        // Position 2 is the first app row, data index 0.
        View first = messages.mIRecyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("活动通知", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("阅读月活动开始了", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void loadMoreFetchesTheNextPageThenEnds() {
        for (int i = 0; i < 10; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("messageRecipient", "teacher1");
            m.addProperty("messageTitle", "通知" + i);
            m.addProperty("messageContent", "内容");
            // Each added message gets a later date than the one before, so their order is fixed.
            m.addProperty("messageDate", String.valueOf(1600000000000L + i));
            Store.list("messages").add(m);
        }
        open();
        TestServer.idleUntil(() -> rows() > 0);
        // The asserts imply a first page of ten. The next load adds the remaining 2, making 12.
        assertEquals(10, rows());
        // Calls the listener directly rather than scrolling, and passes null where the footer
        // would go.
        messages.onLoadMore(null);
        TestServer.idleUntil(() -> rows() > 10);
        assertEquals(12, rows());
        messages.onLoadMore(null);
        // Each poll scrolls to the footer again and reads its current status.
        TestServer.idleUntil(() -> footer() == LoadMoreFooterView.Status.THE_END);
        assertEquals(LoadMoreFooterView.Status.THE_END, footer());
        assertEquals(12, rows());
    }
}
