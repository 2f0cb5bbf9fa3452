/*
 * Tests the group screens for teacher2 in class 201. next checks which screen an activity launched
 * and builds it, which walks create, choose members, then choose leader. The results are read back
 * from Store's "groups" list, which the later tests also seed directly before building their
 * screen. Toast texts show each refused step.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class StudentGroupTest {
    /**
     * If no activity was started, the intent is null and getComponent throws a
     * NullPointerException instead of failing the assert.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void createsAGroupFromChosenMembersWithTheChosenLeader() throws Exception {
        AsTeacher.login("teacher2", "654321", "201");
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        create.findViewById(R.id.rl_add_group).performClick();
        ChooseMemberActivity choose = next(create, ChooseMemberActivity.class);
        // Waits until four member rows are bound. The boxes are collected only after that, so all
        // four exist.
        TestServer.idleUntil(() -> AsTeacher.views(choose.mIRecyclerView, CheckBox.class).size() == 4);
        List<CheckBox> boxes = AsTeacher.views(choose.mIRecyclerView, CheckBox.class);
        // Confirming with nothing checked must be refused.
        choose.findViewById(R.id.rl_confirm).performClick();
        assertEquals("请选择组员", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) boxes.get(i).performClick();
        // Lets the checkbox clicks settle before confirm reads the selection.
        ShadowLooper.idleMainLooper();
        choose.findViewById(R.id.rl_confirm).performClick();
        // The asserts show three members refused here, while four pass on to the leader screen.
        assertEquals("请重新选择", ShadowToast.getTextOfLatestToast());
        boxes.get(3).performClick();
        ShadowLooper.idleMainLooper();
        choose.findViewById(R.id.rl_confirm).performClick();

        ChooseLeaderActivity leader = next(choose, ChooseLeaderActivity.class);
        leader.findViewById(R.id.rl_continue).performClick();
        assertEquals("请选择组长", ShadowToast.getTextOfLatestToast());
        // Removes row 0 and confirms the dialog. Of the four chosen, 2002, 2003 and 2004 remain,
        // as asserted below.
        leader.lv_students.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Radio 1 among the remaining rows picks the second remaining member, 2003.
        AsTeacher.views(leader.lv_students, RadioButton.class).get(1).performClick();
        leader.findViewById(R.id.rl_continue).performClick();
        // The leader screen finishes once the group is saved, so the Store checks run after that.
        TestServer.idleUntil(leader::isFinishing);

        JsonObject group = Store.list("groups").get(0).getAsJsonObject();
        assertEquals(new JsonParser().parse("[\"2002\",\"2003\",\"2004\"]"), group.get("members"));
        assertEquals("2003", group.get("leaderId").getAsString());
        TestServer.idleUntil(() -> AsTeacher.texts(choose.mIRecyclerView).contains("赵小丽"));
        // The choose screen, still open, now lists one student outside the new group.
        assertEquals("|赵小丽|家长已绑定|", AsTeacher.texts(choose.mIRecyclerView));
    }

    @Test
    public void changesALeaderWithinTheGroup() throws Exception {
        AsTeacher.login("teacher2", "654321", "201");
        // Seeds group 7 with leader 2001 and members 2001, 2002 and 2003, in that order.
        JsonObject g = new JsonObject();
        g.addProperty("groupId", "7");
        g.addProperty("classId", "201");
        g.addProperty("groupName", "第1组");
        g.addProperty("leaderId", "2001");
        JsonArray members = new JsonArray();
        members.add("2001");
        members.add("2002");
        members.add("2003");
        g.add("members", members);
        Store.list("groups").add(g);

        ChangeLeaderActivity a = Robolectric.buildActivity(ChangeLeaderActivity.class).setup().get();
        TestServer.idleUntil(() -> AsTeacher.texts(a.mIRecyclerView).contains("周小杰"));
        List<RadioButton> radios = AsTeacher.views(a.mIRecyclerView, RadioButton.class);
        // The current leader, 2001, is first and must start checked.
        assertTrue(radios.get(0).isChecked());
        // Index 2 is 2003, the third member.
        radios.get(2).performClick();
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.rl_keep).performClick();
        TestServer.idleUntil(a::isFinishing);
        // Reads the test's own JsonObject, so this relies on the server changing the object that
        // was added to the Store.
        assertEquals("2003", g.get("leaderId").getAsString());
    }

    @Test
    public void editModeBlocksLeavingAndAddsAMemberToAGroup() throws Exception {
        AsTeacher.login("teacher2", "654321", "201");
        // Gson's JsonParser reads this leniently, so single quotes and unquoted names parse.
        Store.list("groups").add(new JsonParser().parse("{groupId:'9',classId:'201',groupName:'第1组',leaderId:'2001',members:['2001','2002']}"));
        AppApplication.hasFinishGroup = false;
        GroupAddActivity groups = Robolectric.buildActivity(GroupAddActivity.class).setup().get();
        TestServer.idleUntil(() -> AsTeacher.texts(groups.mIRecyclerView).contains("孙小美"));
        // The first tap enters edit mode, in which back is refused with a toast. The second tap
        // ends it.
        groups.tv_operate.performClick();
        groups.iv_back.performClick();
        assertEquals("请保存您的操作", ShadowToast.getTextOfLatestToast());
        groups.tv_operate.performClick();
        assertEquals("删除", groups.tv_operate.getText().toString());

        groups.findViewById(R.id.tv_add_student).performClick();
        ShadowLooper.idleMainLooper();
        AddMemberActivity add = next(groups, AddMemberActivity.class);
        // Exactly two candidate rows are expected before confirming.
        TestServer.idleUntil(() -> AsTeacher.views(add.mIRecyclerView, RadioButton.class).size() == 2);
        add.findViewById(R.id.rl_confirm).performClick();
        // Confirming with no candidate chosen must be refused.
        assertEquals("请选择要添加的组员", ShadowToast.getTextOfLatestToast());
        AsTeacher.views(add.mIRecyclerView, RadioButton.class).get(1).performClick();
        add.findViewById(R.id.rl_confirm).performClick();
        ShadowLooper.idleMainLooper();
        TestServer.idleUntil(() -> AsTeacher.texts(groups.mIRecyclerView).contains("吴小雨"));
        // The second candidate, 2004, is appended after the existing members 2001 and 2002.
        assertEquals(new JsonParser().parse("['2001','2002','2004']"), Store.find("groups", "groupId", "9").get("members"));
    }
}
