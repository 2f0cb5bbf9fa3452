/*
 * Opens the class manager for class 101 after a teacher login and checks its two student grids and
 * its title. It then shares the class link from the share window and inspects the record the
 * server stored. The screen takes classId as an int extra, and the wait on shareUrl marks the end
 * of its loading.
 */
package com.brileto.allingdu_teacher.ui.feature.classmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ClassManagerActivityTest {
    @Test
    public void showsBoundAndUnboundStudentsAndSharesTheClassLink() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassManagerActivity.class)
                .putExtra("classId", 101).putExtra("className", "三年级一班");
        ClassManagerActivity a = Robolectric.buildActivity(ClassManagerActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> a.shareUrl != null);
        // gridView and gridView1 each hold one student here, so each text is a single name and its
        // bar.
        assertEquals("张小明|", AsTeacher.texts(a.gridView));
        assertEquals("刘小红|", AsTeacher.texts(a.gridView1));
        assertEquals("三年级一班", a.tvTitle.getText().toString());

        a.findViewById(R.id.tv_share).performClick();
        PopupWindow share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.iv_qq).performClick();
        // The share record reaches the store asynchronously, so it is read only once the shares
        // list is non-empty.
        TestServer.idleUntil(() -> Store.list("shares").size() > 0);
        JsonObject saved = Store.list("shares").get(0).getAsJsonObject();
        assertEquals("班级管理", saved.get("shareSource").getAsString());
        assertEquals("1", saved.get("shareType").getAsString());
        assertTrue(saved.get("shareUrl").getAsString().endsWith("classId=101"));
    }
}
