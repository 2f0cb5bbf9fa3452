/*
 * Drives the recite homework list screen under Robolectric against the stub server. setUp logs in,
 * opens the screen and waits until today's page shows a seeded task. Each test then works through
 * one feature, checking both the views and the Store records: the class picker, delete, modify and
 * the detail screen. Pages are looked up by fragment class with page, rows by their text with
 * inRow, and every wait goes through await, so requests are answered before assertions run.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework;

import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.await;
import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.click;
import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.inRow;
import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.page;
import static com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.RemoveTran;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.ui.fragment.ContinuousHomeworkListFragment;
import com.brileto.allingdu_teacher.ui.fragment.TodayHomeworkListFragment;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.detailNew.ReciteTaskDetailActivityNew;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.continuoushomework.ModifyContinuousHomeworkActivity;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework.todayhomework.ModifyTodayHomeworkActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stubserver.Store;

/** Jobs 1-4 of checking recite homework, from the list screen the home page opens. */
@RunWith(RobolectricTestRunner.class)
public class ReciteTaskActivityTest {
    ReciteTaskActivity activity;
    /**
     * Today's homework page, where most of the tests work.
     */
    View root;

    /**
     * Looked up afresh on each call rather than kept in a field, since its content is read only
     * after its tab is clicked.
     */
    View continuous() {
        return page(activity, ContinuousHomeworkListFragment.class);
    }

    @Before
    public void setUp() throws Exception {
        ReciteTests.login();
        activity = ReciteTests.open(Robolectric.buildActivity(ReciteTaskActivity.class));
        root = page(activity, TodayHomeworkListFragment.class);
        // Waiting for the seeded task makes each test start with today's list loaded.
        await(() -> texts(root, R.id.tv_content).contains("背诵《静夜思》"));
    }

    @After
    public void tearDown() {
        ReciteTests.closeAll();
    }

    @Test
    public void listsTodayAndContinuousHomeworkOfThePickedClass() {
        assertEquals(Arrays.asList("背诵《静夜思》", "朗读第三课《荷花》"), texts(root, R.id.tv_content));
        assertEquals(Arrays.asList("背诵作业", "朗读作业"), texts(root, R.id.tv_taskType));
        // Rows on today's page carry the today label.
        assertEquals("今日", texts(root, R.id.tv_todayOrContinuous).get(0));

        click(activity.findViewById(R.id.tv_ContinuousHomework));
        await(() -> texts(continuous(), R.id.tv_date).size() == 1);
        // Continuous homework shows its start and end as one range string.
        assertEquals(Collections.singletonList("2026-12-01 至 2099-12-31"), texts(continuous(), R.id.tv_date));
        assertEquals("吟诵作业", texts(continuous(), R.id.tv_taskType).get(0));

        // The today tab is selected again before the class is picked, so the reloaded list is read
        // from root.
        click(activity.findViewById(R.id.tv_todayHomework));
        click(activity.findViewById(R.id.ll_class));
        await(() -> ReciteTests.popup() != null);
        ListView classes = (ListView) ReciteTests.popup().getContentView().findViewById(R.id.lv_class);
        // The class list fills from the server; the test waits for three classes, then picks
        // position 2.
        await(() -> classes.getCount() == 3);
        Shadows.shadowOf(classes).performItemClick(2);
        await(() -> texts(root, R.id.tv_content).contains("抄写生字"));
        assertEquals("三年级二班", ReciteTests.text(activity, R.id.tv_class));
        // The picked class id is saved in shared preferences under CLASS_ID.
        assertEquals("102", SPUtils.getSharedStringData(activity, "CLASS_ID"));
        assertEquals(Collections.singletonList("抄写生字"), texts(root, R.id.tv_content));
    }

    @Test
    public void deletingAfterConfirmRemovesTheHomework() {
        click(inRow(root, R.id.tv_content, "背诵《静夜思》", R.id.iv_delete));
        // Confirming the dialog sends the delete; the row disappears only after the reply is
        // handled.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        await(() -> !texts(root, R.id.tv_content).contains("背诵《静夜思》"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("朗读第三课《荷花》"), texts(root, R.id.tv_content));
        // The server removes the task together with its submissions.
        assertNull(Store.find("reciteTasks", "id", "r1"));
        assertTrue(Store.where("reciteSubmissions", "reciteTaskId", "r1").isEmpty());

        // Another teacher's homework stays, with the server's refusal shown.
        RxBus.getInstance().post("remove_todayHomework", new RemoveTran(2, "r5"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        await(() -> "作业不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, r5 is still in Store.
        assertTrue(Store.find("reciteTasks", "id", "r5") != null);
    }

    @Test
    public void modifiedTextIsSavedAndListed() {
        click(inRow(root, R.id.tv_content, "背诵《静夜思》", R.id.tv_modify));
        ModifyTodayHomeworkActivity modify = ReciteTests.next(activity, ModifyTodayHomeworkActivity.class);
        EditText content = (EditText) modify.findViewById(R.id.et_content);
        assertEquals("背诵《静夜思》", content.getText().toString());
        // The date reads as the day followed by its weekday.
        assertEquals("2099-01-05星期一", ReciteTests.text(modify, R.id.tv_date));

        content.setText("");
        click(modify.findViewById(R.id.tv_save));
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // 301 copies of one character, one over the 300-character limit.
        content.setText(new String(new char[301]).replace('\0', '字'));
        click(modify.findViewById(R.id.tv_save));
        assertEquals("输入内容请控制在300字之内", ShadowToast.getTextOfLatestToast());

        content.setText("背诵《春晓》");
        click(modify.findViewById(R.id.tv_save));
        await(() -> texts(root, R.id.tv_content).contains("背诵《春晓》"));
        // A successful save closes the editor, and the list then shows the new text.
        assertTrue(modify.isFinishing());
        assertEquals("背诵《春晓》", Store.find("reciteTasks", "id", "r1").get("content").getAsString());
    }

    @Test
    public void onlyRunningHomeworkOpensTheEditorOfItsKind() {
        // The second task has ended, so tapping modify only shows a toast and starts no screen.
        click(inRow(root, R.id.tv_content, "朗读第三课《荷花》", R.id.tv_modify));
        assertEquals("任务已结束，不可修改", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        click(activity.findViewById(R.id.tv_ContinuousHomework));
        await(() -> texts(continuous(), R.id.tv_date).size() == 1);
        // A continuous task opens its own editor, which shows the date range.
        click(inRow(continuous(), R.id.tv_content, "每天吟诵一首古诗", R.id.tv_modify));
        ModifyContinuousHomeworkActivity modify = ReciteTests.next(activity, ModifyContinuousHomeworkActivity.class);
        assertEquals("2026-12-01 至 2099-12-31", ReciteTests.text(modify, R.id.tv_date));
    }

    @Test
    public void detailShowsWhoCompletedAndShares() {
        click(inRow(root, R.id.tv_content, "背诵《静夜思》", R.id.tv_detail));
        ReciteTaskDetailActivityNew detail = ReciteTests.next(activity, ReciteTaskDetailActivityNew.class);
        View page = detail.findViewById(android.R.id.content);
        // Both students who completed the task are listed, in server order.
        await(() -> texts(page, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("张小明", "刘小红"), texts(page, R.id.tv_name));
        assertEquals("背诵《静夜思》", texts(page, R.id.tv_content).get(0));
        assertEquals("背诵作业", texts(page, R.id.tv_taskType).get(0));
        // The incomplete-students entry is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_unCompleteStudent).getVisibility());

        click(detail.findViewById(R.id.bt_share));
        click(ReciteTests.popup().getContentView().findViewById(R.id.iv_wechat));
        await(() -> Store.list("shares").size() == 1);
        // The share is recorded with the detail screen's source text.
        assertEquals("语文作业详情", Store.list("shares").get(0).getAsJsonObject().get("shareSource").getAsString());
    }
}
