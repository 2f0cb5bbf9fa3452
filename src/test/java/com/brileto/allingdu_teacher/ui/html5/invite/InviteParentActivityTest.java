/*
 * Opens the invite-parents screen for a teacher in class 101, waits for the server to supply the
 * share title and URL, and shares through the popup's iv_wechat button. The saved share record in
 * the "shares" collection must carry the invite source, share type "2", the teacher and the same
 * URL the screen received.
 */
package com.brileto.allingdu_teacher.ui.html5.invite;

import static org.junit.Assert.assertEquals;

import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.classmanager.AsTeacher;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class InviteParentActivityTest {
    @Test
    public void fetchesTheInviteTextAndSharesItToWeChat() throws Exception {
        AsTeacher.login("teacher1", "123456", "101");
        InviteParentActivity a = Robolectric.buildActivity(InviteParentActivity.class).setup().get();
        // shareUrl is set when the server's reply arrives, so it being non-null marks the load as
        // done.
        TestServer.idleUntil(() -> a.shareUrl != null);
        assertEquals("邀请家长加入班级", a.shareTitle);

        a.findViewById(R.id.bt_recommend).performClick();
        PopupWindow share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.iv_wechat).performClick();
        // The share is saved by a request after the tap, so the wait is on the collection gaining
        // a record.
        TestServer.idleUntil(() -> Store.list("shares").size() > 0);
        JsonObject saved = Store.list("shares").get(0).getAsJsonObject();
        assertEquals("邀请家长", saved.get("shareSource").getAsString());
        assertEquals("2", saved.get("shareType").getAsString());
        assertEquals("teacher1", saved.get("teacher").getAsString());
        // The stored URL must equal the one the screen fetched, not one built separately.
        assertEquals(a.shareUrl, saved.get("shareUrl").getAsString());
    }
}
