/*
 * Publishes read-aloud work the way a teacher reaches it: the groups screen opens
 * WorkPublishActivity, which turns on automatic publishing, refuses empty content, publishes,
 * shares, and the new work then shows up in HisAloudFragment's history. groupClass101 signs in and
 * adds one group for class 101 to Store before each test. The static AppApplication.hasFinishGroup
 * flag decides whether the publish button on the groups screen proceeds, and the two tests set it
 * to opposite values. Results are read back from the "autoPublish", "reciteTasks" and "shares"
 * collections.
 */
package com.brileto.allingdu_teacher.ui.feature.workpublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.fragment.HisAloudFragment;
import com.brileto.allingdu_teacher.ui.workmanage.activity.GroupAddActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class WorkPublishActivityTest {
    /**
     * Signs in with class 101 and adds group '8' for that class, with member ids 1001 and 1002 and
     * 1001 as leader.
     */
    void groupClass101() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        Store.list("groups").add(new JsonParser().parse(
                "{groupId:'8',classId:'101',groupName:'第1组',leaderId:'1001',members:['1001','1002']}"));
    }

    @Test
    public void publishesReadAloudWorkFromTheGroupsScreenAndSharesIt() throws Exception {
        groupClass101();
        // Being static, this flag keeps its value between tests, so each test sets it before
        // building the groups screen.
        AppApplication.hasFinishGroup = true;
        GroupAddActivity groups = Robolectric.buildActivity(GroupAddActivity.class).setup().get();
        // The publish click is made only once the group list shows 刘小红, so the groups screen has
        // finished loading.
        TestServer.idleUntil(() -> AsTeacher.texts(groups.findViewById(R.id.irc_group)).contains("刘小红"));
        groups.findViewById(R.id.rl_publish).performClick();
        Intent next = Shadows.shadowOf(groups).getNextStartedActivity();
        WorkPublishActivity a = Robolectric.buildActivity(WorkPublishActivity.class, next).setup().get();
        // Waits for both the date text and the class's autoPublish record, so that ticking cbAuto
        // below changes a record that already exists.
        TestServer.idleUntil(() -> a.tvDate.getText().length() > 0 && Store.find("autoPublish", "classId", "101") != null);
        // Five short sleeps, each followed by draining the main looper, give any responses still
        // arriving in the background time to land before the date is checked.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The range covers seven days counting today: today to today plus six, joined by "至".
        assertEquals(LocalDate.now() + "至" + LocalDate.now().plusDays(6), a.tvDate.getText().toString());

        a.cbAuto.performClick();
        TestServer.idleUntil(() -> "已开启自动发布".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.find("autoPublish", "classId", "101").get("isAuto").getAsBoolean());

        // The count taken before an empty submit shows that the refused publish added no task.
        int before = Store.list("reciteTasks").size();
        a.findViewById(R.id.bt_publish).performClick();
        TestServer.idleUntil(() -> "请输入要发布的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, Store.list("reciteTasks").size());
        ((EditText) a.findViewById(R.id.et_content)).setText("朗读第三课");
        a.findViewById(R.id.bt_publish).performClick();
        TestServer.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject work = Store.find("reciteTasks", "content", "朗读第三课");
        assertEquals("101", work.get("classId").getAsString());
        // The task's start date is today, the same day that opens the range shown in tvDate.
        assertEquals(LocalDate.now().toString(), work.get("startDate").getAsString());

        // Publishing opens a share popup; tapping iv_wechat saves a share whose URL ends with
        // readId= and the new task's id, and the screen finishes.
        PopupWindow share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.iv_wechat).performClick();
        TestServer.idleUntil(a::isFinishing);
        JsonObject saved = Store.list("shares").get(0).getAsJsonObject();
        assertEquals("作业发布", saved.get("shareSource").getAsString());
        assertTrue(saved.get("shareUrl").getAsString().endsWith("readId=" + work.get("id").getAsString()));

        // A fresh HisAloudFragment in an empty host activity loads history on its own; matching
        // "|朗读第三课|" with the bars on both sides requires a field holding exactly that text.
        HisAloudFragment history = new HisAloudFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, history).commitNow();
        TestServer.idleUntil(() -> AsTeacher.texts(history.getView()).contains("|朗读第三课|"));
        assertTrue(AsTeacher.texts(history.getView()).contains("|朗读第三课|"));
    }

    @Test
    public void publishingWaitsUntilEveryStudentIsGrouped() throws Exception {
        groupClass101();
        AppApplication.hasFinishGroup = false;
        GroupAddActivity groups = Robolectric.buildActivity(GroupAddActivity.class).setup().get();
        groups.findViewById(R.id.rl_publish).performClick();
        assertEquals("请先完成分组", ShadowToast.getTextOfLatestToast());
        // The refused click starts no activity, so nothing is queued on the groups screen.
        assertEquals(null, Shadows.shadowOf(groups).getNextStartedActivity());
    }
}
