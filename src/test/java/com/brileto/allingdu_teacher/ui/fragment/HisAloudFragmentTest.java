/*
 * Covers the read-aloud history list: a teacher in class 102 with one seeded work sees it, edits
 * it in WorkChangeActivity, and deletes it after confirming a dialog. Each change is checked
 * twice, in the list shown by the fragment and in the "reciteTasks" collection. row finds the list
 * row holding a given text, so the test can click that row's own edit and delete buttons.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.brileto.allingdu_teacher.ui.workmanage.activity.WorkChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class HisAloudFragmentTest {
    @Test
    public void listsTheClassesWorkAndEditsAndDeletesIt() throws Exception {
        AsTeacher.login("teacher1", "123456", "102");
        // The seeded work is the one stored with id w1, which the later checks look up.
        AsTeacher.work("102", "朗读《静夜思》三遍");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HisAloudFragment f = new HisAloudFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The fragment is hosted in a plain FragmentActivity and committed at once with commitNow,
        // so its view exists when the wait starts.
        TestServer.idleUntil(() -> AsTeacher.texts(f.getView()).contains("静夜思"));

        android.view.View row = row(f, "静夜思");
        row.findViewById(R.id.tv_change_work).performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        WorkChangeActivity change = Robolectric.buildActivity(WorkChangeActivity.class, next).setup().get();
        // The edit screen fills its fields from the server; the wait needs both the content field
        // and the week label before reading the date.
        TestServer.idleUntil(() -> change.findViewById(R.id.et_content) != null && AsTeacher.texts(change.findViewById(android.R.id.content)).contains("第2周"));
        assertEquals("2026-01-05第2周", ((android.widget.TextView) change.findViewById(R.id.tv_date)).getText().toString());
        ((android.widget.EditText) change.findViewById(R.id.et_content)).setText("");
        change.findViewById(R.id.tv_publish_work).performClick();
        // An empty content is refused with a toast before any request, so the check runs without
        // waiting.
        assertEquals("请输入要发布的内容", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) change.findViewById(R.id.et_content)).setText("朗读《春晓》");
        change.findViewById(R.id.tv_publish_work).performClick();
        // After the save the history list in f shows the new text without being rebuilt, and the
        // stored content of w1 is replaced.
        TestServer.idleUntil(() -> AsTeacher.texts(f.getView()).contains("春晓"));
        assertEquals("朗读《春晓》", Store.find("reciteTasks", "id", "w1").get("content").getAsString());

        row(f, "春晓").findViewById(R.id.iv_delete).performClick();
        // Deleting asks for confirmation first; only the positive button removes w1 from the store
        // and the row from the list.
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> Store.find("reciteTasks", "id", "w1") == null);
        assertEquals(null, Store.find("reciteTasks", "id", "w1"));
        assertTrue(!AsTeacher.texts(f.getView()).contains("春晓"));
    }

    /** The history row showing text: the innermost layout holding both. */
    static android.view.View row(HisAloudFragment f, String text) {
        // Goes through every LinearLayout under the fragment's view and keeps the last one that
        // has both the edit button and the text.
        android.view.View row = null;
        for (android.widget.LinearLayout v : AsTeacher.views(f.getView(), android.widget.LinearLayout.class)) {
            if (v.findViewById(R.id.tv_change_work) != null && AsTeacher.texts(v).contains(text)) row = v;
        }
        // Returns null when no layout qualifies.
        return row;
    }
}
