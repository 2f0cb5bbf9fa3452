/*
 * Drives the Mine tab's profile, class list, feedback, password, service, web-page and settings
 * screens under Robolectric as teacher1, checking both the screen text and what the server's Store
 * kept. Each step that calls the server is followed by TestServer.idleUntil on a visible or stored
 * value, since the requests finish asynchronously. Popups are found as the application's latest
 * PopupWindow, and clicks go through MineTesting.click, which runs the main looper after each one.
 * The password tests call MineTesting.login again to see which password the server accepts.
 */
package com.brileto.allingdu_teacher.ui.feature.mine;

import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.click;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.login;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.open;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.row;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.login.LoginActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.myclass.MyClassActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.personinfo.PersonInfoNewActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.serviceforyou.ServiceForYouActivity;
import com.brileto.allingdu_teacher.ui.feature.setting.FeedBackActivity;
import com.brileto.allingdu_teacher.ui.html5.AidouRuleActivity;
import com.brileto.allingdu_teacher.ui.html5.HelpCenterActivity;
import com.brileto.allingdu_teacher.ui.html5.UserPrivacyActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.ChangePwdActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.UserAgreementActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.SelectDutyWindow;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import stubserver.Store;

/** The Mine tab's own screens and settings against the stand-in server, as teacher1. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Each test starts from reset server data with teacher1's token stored.
     */
    @Before
    public void setUp() throws Exception {
        MineTesting.start();
    }

    /**
     * Reads teacher1's record from the Store, so updates are checked where the server keeps them.
     */
    static JsonObject teacher() {
        return Store.find("teachers", "userName", "teacher1");
    }

    /**
     * Whatever popup the application showed last, so it has to be read after the click that opens
     * the wanted one.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void personInfoShowsTheProfileAndKeepsGenderAndDutyChanges() {
        final PersonInfoNewActivity a = open(PersonInfoNewActivity.class);
        final TextView duty = a.findViewById(R.id.tv_duty);
        // Waiting for the duty text ensures the profile answer is displayed before the name and
        // school are read.
        TestServer.idleUntil(() -> "语文老师".equals(duty.getText().toString()));
        assertEquals("王老师", text(a.getWindow().getDecorView(), R.id.tv_username));
        assertEquals("实验小学", text(a.getWindow().getDecorView(), R.id.tv_school));

        click(a.findViewById(R.id.ll_gender));
        // The gender text changes on screen right away; the server's copy is waited for separately
        // below.
        click(popup().getContentView().findViewById(R.id.tv_boy));
        assertEquals("男", text(a.getWindow().getDecorView(), R.id.tv_gender));
        TestServer.idleUntil(() -> "男".equals(teacher().get("gender").getAsString()));
        assertEquals("男", teacher().get("gender").getAsString());

        // Position 1 in the duty list is expected to become dutiesId 2, 班主任, and position 2
        // dutiesId 3, 年级组长.
        pickDuty(a, 1);
        TestServer.idleUntil(() -> "2".equals(teacher().getAsJsonObject("duty").get("dutiesId").getAsString()));
        assertEquals("班主任", duty.getText().toString());
        assertEquals("班主任", teacher().getAsJsonObject("duty").get("dutiesName").getAsString());

        pickDuty(a, 2);
        TestServer.idleUntil(() -> "3".equals(teacher().getAsJsonObject("duty").get("dutiesId").getAsString()));
        assertEquals("年级组长", teacher().getAsJsonObject("duty").get("dutiesName").getAsString());
        // A freshly opened screen reads the duty back, so the change must be kept by the server
        // and not only by the first screen.
        TextView reopened = open(PersonInfoNewActivity.class).findViewById(R.id.tv_duty);
        TestServer.idleUntil(() -> "年级组长".equals(reopened.getText().toString()));
        assertEquals("年级组长", reopened.getText().toString());
    }

    /**
     * The duty row is clicked again on every poll until the latest popup is a SelectDutyWindow
     * that is showing; the item click then passes a null view, with the position also used as the
     * id.
     */
    private static void pickDuty(PersonInfoNewActivity a, int position) {
        TestServer.idleUntil(() -> {
            click(a.findViewById(R.id.ll_duty));
            return popup() instanceof SelectDutyWindow && popup().isShowing();
        });
        ListView list = popup().getContentView().findViewById(R.id.lv_class);
        list.performItemClick(null, position, position);
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndBecomesTheProfileImage() {
        // Camera and storage are granted first so the image choice goes straight to the gallery
        // pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonInfoNewActivity a = open(PersonInfoNewActivity.class);
        click(a.findViewById(R.id.rl_change_img));
        click(popup().getContentView().findViewById(R.id.tv_local));
        ShadowActivity sa = shadowOf(a);
        Intent pick = sa.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A gallery URI answers the pick, after which the screen is expected to start a crop
        // intent.
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = sa.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 300 by 300 bitmap under "data", which is what gets uploaded.
        sa.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));

        // The wait ends only when headImg starts with header/ and the Store also has an ossObjects
        // entry under that same key, so both the upload and the profile update have happened.
        TestServer.idleUntil(() -> teacher().get("headImg").getAsString().startsWith("header/")
                && Store.find("ossObjects", "key", teacher().get("headImg").getAsString()) != null);
        String key = teacher().get("headImg").getAsString();
        // The expected key is header/, a fixed hex segment, 1, an eight-digit folder, and a
        // numeric .jpg name.
        assertTrue(key, key.matches("header/9c1e3f7a2b4d6e8f0a1b2c3d4e5f6a7b/1/\\d{8}/\\d+\\.jpg"));
        assertTrue(Store.find("ossObjects", "key", key) != null);
    }

    @Test
    public void myClassesListsEachClassWithItsStudentCountPageByPage() {
        // Adds 22 classes, ids 303 to 324, to teacher1's 2, making 24 in all.
        for (int i = 3; i <= 24; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("classId", String.valueOf(300 + i));
            c.addProperty("className", "班级" + i);
            c.addProperty("teacher", "teacher1");
            Store.list("classes").add(c);
        }
        MyClassActivity a = open(MyClassActivity.class);
        RecyclerView list = a.findViewById(R.id.irecyclerView);
        // Pages arrive ten at a time: 10, then 20, then 24 rows. Each wait is followed by a large
        // scroll that brings on the next page.
        for (int rows : new int[]{10, 20, 24}) {
            TestServer.idleUntil(() -> list.getAdapter().getItemCount() == rows + 4);
            list.scrollBy(0, 10000);
        }
        // 24 classes plus the adapter's four extra items.
        assertEquals(24 + 4, list.getAdapter().getItemCount());
        // Scrolling back puts row 0 in view; row() then lays the list out before looking up its
        // holder.
        list.scrollToPosition(0);
        assertEquals("三年级一班", text(row(list, 0), R.id.tv_className));
        assertEquals("班级人数: 2", text(row(list, 0), R.id.tv_studentCount));
        assertEquals("班级人数: 1", text(row(list, 1), R.id.tv_studentCount));
    }

    @Test
    public void feedbackIsSentAndKeptByTheServer() {
        FeedBackActivity a = open(FeedBackActivity.class);
        ((EditText) a.findViewById(R.id.et_content)).setText("希望增加更多阅读书目");
        ((EditText) a.findViewById(R.id.et_contact)).setText("13800000000");
        click(a.findViewById(R.id.bt_submit));
        // The screen finishes once the feedback has been sent, so the Store is checked after that.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.list("suggestions").size());
        assertEquals("希望增加更多阅读书目", Store.list("suggestions").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void feedbackChecksEmojiEmptyFieldsAndLength() {
        FeedBackActivity a = open(FeedBackActivity.class);
        EditText content = a.findViewById(R.id.et_content);
        EditText contact = a.findViewById(R.id.et_contact);
        // The emoji is refused as it is entered: a toast appears and the field is emptied.
        content.setText("\uD83D\uDE00");
        assertEquals("不支持输入Emoji表情符号", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        // The cases, in order, are empty content, empty contact, 301 characters (one over the 300
        // limit) and a symbol in the contact field. Each case has its own toast at the same index.
        String[][] cases = {{"", "138"}, {"建议", ""}, {new String(new char[301]).replace('\0', '字'), "138"}, {"建议", "\u2600"}};
        String[] toasts = {"反馈内容不能为空", "联系方式不能为空", "反馈内容控制在300字以内哦", "不能输入表情"};
        for (int i = 0; i < cases.length; i++) {
            content.setText(cases[i][0]);
            contact.setText(cases[i][1]);
            click(a.findViewById(R.id.bt_submit));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // The condition never holds, so the looper simply runs until the wait gives up. Any
        // request a refused submit had sent would have been answered before the Store is checked.
        TestServer.idleUntil(() -> false);
        assertEquals(0, Store.list("suggestions").size());
        assertFalse(a.isFinishing());
    }

    /**
     * The activity is returned so the caller can wait for it to finish.
     */
    private ChangePwdActivity changePwd(String old, String pwd, String again) {
        ChangePwdActivity a = open(ChangePwdActivity.class);
        ((EditText) a.findViewById(R.id.et_pwd1)).setText(old);
        ((EditText) a.findViewById(R.id.et_pwd2)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_pwd3)).setText(again);
        click(a.findViewById(R.id.bt_submit));
        return a;
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        // Changes 123456 to abcdef12; the two logins then show that only the new password works.
        ChangePwdActivity a = changePwd("123456", "abcdef12", "abcdef12");
        TestServer.idleUntil(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A successful MineTesting.login also stores the new token, as the app does.
        assertEquals("200", login("teacher1", "abcdef12").get("rspCode").getAsString());
        assertEquals("用户名或密码错误", login("teacher1", "123456").get("rspMsg").getAsString());
    }

    @Test
    public void passwordChecksRunInOrderAndTheServerRefusesAWrongOldOne() throws Exception {
        // Each case fills one more field than the last, so the toasts show the order of the
        // checks: old, new, repeat, match, then length. In case 5 the old password has 5
        // characters; in case 6 the new one has 17. Both fall outside 6-16.
        String[][] cases = {{"", "", ""}, {"123456", "", ""}, {"123456", "abcdef", ""}, {"123456", "abcdef", "abcdeg"},
                {"12345", "abcdef", "abcdef"}, {"123456", "abcdefghijklmnopq", "abcdefghijklmnopq"}};
        String[] toasts = {"请输入原密码", "请输新密码", "请再次输入新密码", "两次密码输入不一致", "请输入长度在6-16位的密码", "请输入长度在6-16位的密码"};
        for (int i = 0; i < cases.length; i++) {
            changePwd(cases[i][0], cases[i][1], cases[i][2]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // This case passes every check on the screen, so the refusal comes from the server. The
        // screen still finishes.
        ChangePwdActivity a = changePwd("654321", "abcdef12", "abcdef12");
        TestServer.idleUntil(a::isFinishing);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The old password still logs in, so the server kept it.
        assertEquals("200", login("teacher1", "123456").get("rspCode").getAsString());
    }

    @Test
    public void serviceDialsTheNumberShown() {
        ServiceForYouActivity a = open(ServiceForYouActivity.class);
        String number = text(a.getWindow().getDecorView(), R.id.tv_service_phone);
        // The number shown must equal the string resource; the dial intent must carry it as a tel:
        // URI.
        assertEquals(a.getString(R.string.service_phone), number);
        click(a.findViewById(R.id.tv_call));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void helpAgreementPrivacyAndAidouRulesShowTheirShippedPages() throws Exception {
        Class<?>[] screens = {HelpCenterActivity.class, UserAgreementActivity.class, UserPrivacyActivity.class, AidouRuleActivity.class};
        String[] titles = {"帮助中心", "用户协议", "隐私政策", "爱豆规则"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<Activity>) screens[i]);
            android.view.View web = a.findViewById(R.id.ll_container);
            while (!(web instanceof WebView)) web = ((android.view.ViewGroup) web).getChildAt(0);
            String url = shadowOf((WebView) web).getLastLoadedUrl();
            // The page must come from the app's assets. The asset at that path must hold the title
            // at the same index.
            assertTrue(url, url.startsWith("file:///android_asset/"));
            try (InputStream in = a.getAssets().open(url.substring("file:///android_asset/".length()))) {
                // The \A delimiter makes the Scanner return the whole file as one token.
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>" + titles[i] + "</title>"));
            }
        }
    }

    @Test
    public void settingsOpenPasswordAgreementAndPrivacy() {
        SettingActivity a = open(SettingActivity.class);
        int[] ids = {R.id.tv_change_pwd, R.id.tv_agreement, R.id.tv_privacy};
        Class<?>[] screens = {ChangePwdActivity.class, UserAgreementActivity.class, UserPrivacyActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a.findViewById(ids[i]));
            // Each launch is read right after its click, since reading it takes it off the queue.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutClearsTheTokenShowsLoginAndTheServerForgetsIt() {
        SettingActivity a = open(SettingActivity.class);
        // The token is read before logout so it can be looked up in the server's tokens map
        // afterwards.
        String token = SPUtils.getSharedStringData(a, "TOKEN");
        click(a.findViewById(R.id.bt_login_out));
        // The wait is for the stored TOKEN to read as an empty string.
        TestServer.idleUntil(() -> "".equals(SPUtils.getSharedStringData(a, "TOKEN")));
        assertEquals("", SPUtils.getSharedStringData(a, "TOKEN"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The server must have dropped the old token as well.
        assertFalse(Store.tokens.containsKey(token));
    }
}
