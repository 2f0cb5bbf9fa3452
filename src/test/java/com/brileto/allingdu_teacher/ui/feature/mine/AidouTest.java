/*
 * Exercises the Aidou, prize-centre, welfare, honour and award-record screens under Robolectric
 * with teacher1 logged in, and checks both what the screens show and what the server's Store kept.
 * listWith waits for an IRecyclerView adapter to reach an expected row count, nextStarted reads
 * the next intent an activity launched, and giftDetail with confirmExchange drives the exchange
 * dialog. The exchange tests compare the teacher's aidou in the Store and the "aidounum" shared
 * preference only after waiting for the server's answer to be handled.
 */
package com.brileto.allingdu_teacher.ui.feature.mine;

import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.click;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.login;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.open;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.row;
import static com.brileto.allingdu_teacher.ui.feature.mine.MineTesting.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.exchange.ExchangeActivity;
import com.brileto.allingdu_teacher.ui.feature.giftdetail.GiftDetailActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.awardrecord.AwardRecordActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.myaidou.MyAiDouActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.myhonor.MyHonorActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.myhonor.preview.PreviewActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.prize.PrizeActivity;
import com.brileto.allingdu_teacher.ui.html5.AidouRuleActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubserver.Store;

/** Aidou, the prize centre and the welfare screens against the stand-in server, as teacher1 (120 aidou). */
@RunWith(RobolectricTestRunner.class)
public class AidouTest {

    /**
     * MineTesting.start resets the server and logs teacher1 in, so the stored TOKEN is teacher1's
     * unless a test logs in again.
     */
    @Before
    public void setUp() throws Exception {
        MineTesting.start();
    }

    /**
     * Reads teacher1's record straight from the Store, so the assertions see what the server kept
     * rather than what a screen shows.
     */
    static JsonObject teacher() {
        return Store.find("teachers", "userName", "teacher1");
    }

    /**
     * The adapter holds four items beyond the data rows, and row() reads data rows from adapter
     * position 2. So 2 rows means a count of 6. The assert repeats the condition so that a wait
     * which ends without it still fails here.
     */
    static RecyclerView listWith(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.irecyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == rows + 4);
        assertEquals(rows + 4, list.getAdapter().getItemCount());
        return list;
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so successive calls read
     * successive launches.
     */
    static String nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myAidouShowsTheBalanceAndHistoryAndOpensTheRules() {
        // The balance shown comes from the "aiDouNum" extra, passed as a string.
        MyAiDouActivity a = open(MyAiDouActivity.class, new Intent().putExtra("aiDouNum", "120"));
        assertEquals("120", text(a.getWindow().getDecorView(), R.id.tv_aidou_num));
        RecyclerView list = listWith(a, 2);
        // A non-zero height shows the balance view was laid out, not just given text.
        assertTrue(a.findViewById(R.id.tv_aidou_num).getHeight() > 0);
        assertEquals("检查作业", text(row(list, 0), R.id.tv_content));
        assertEquals("+20", text(row(list, 0), R.id.tv_integralPrice));
        click(a.findViewById(R.id.iv_aidou_rule));
        assertEquals(AidouRuleActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void myAidouWithNoHistoryShowsTheEmptyView() throws Exception {
        // Logging in as teacher2 replaces teacher1's stored token, so the history request is made
        // for teacher2, whose history is expected to be empty.
        login("teacher2", "654321");
        MyAiDouActivity a = open(MyAiDouActivity.class, new Intent().putExtra("aiDouNum", "45"));
        View empty = a.findViewById(R.id.ll_read_share_no);
        // The empty view turns visible only after the answer is handled, so the wait polls its
        // visibility.
        TestServer.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.irecyclerView).getVisibility());
    }

    @Test
    public void prizeCentreListsGoodsKeepsTheBalanceAndOpensDetailAndHistory() {
        PrizeActivity a = open(PrizeActivity.class);
        RecyclerView list = listWith(a, 3);
        // Loading the prize list stores teacher1's balance, 120, as an int under "aidounum".
        assertEquals(120, SPUtils.getSharedIntData(a, "aidounum"));
        assertEquals("精装笔记本", text(row(list, 0), R.id.tv_giftName));
        assertEquals("50", text(row(list, 0), R.id.tv_price));
        // The second row carries goodsId 2, the same gift that giftDetail(2, ...) opens in the
        // exchange test.
        click(row(list, 1).findViewById(R.id.ll_root));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("goodsId", 0));
        click(a.findViewById(R.id.tv_exchange_record));
        assertEquals(ExchangeActivity.class.getName(), nextStarted(a));
    }

    /**
     * The wait ends when the tv_aidou_num view shows the expected price, which is taken as the
     * sign that the detail answer is displayed.
     */
    private GiftDetailActivity giftDetail(int goodsId, String price) {
        GiftDetailActivity a = open(GiftDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
        TestServer.idleUntil(() -> price.equals(text(a.getWindow().getDecorView(), R.id.tv_aidou_num)));
        return a;
    }

    /**
     * Only the latest dialog is taken, so the positive button pressed is the one the exchange tap
     * just opened.
     */
    private void confirmExchange(GiftDetailActivity a) {
        click(a.findViewById(R.id.tv_exchange));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void exchangeTakesTheAidouAndShowsInTheHistory() {
        // The prize list opens first so that "aidounum" is set to 120 and the later drop to 20 can
        // be read through the same activity.
        PrizeActivity prize = open(PrizeActivity.class);
        listWith(prize, 3);
        GiftDetailActivity a = giftDetail(2, "100");
        assertEquals("保温杯", text(a.getWindow().getDecorView(), R.id.tv_giftName));
        EditText num = a.findViewById(R.id.et_num);
        assertEquals("1", num.getText().toString());
        // With 120 aidou and a price of 100, a quantity of 2 would cost 200, so the plus button
        // shows a toast and the quantity stays 1.
        click(a.findViewById(R.id.iv_plus));
        assertEquals("您还没有这么多的爱豆哦!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", num.getText().toString());

        confirmExchange(a);
        // The detail screen finishes after a successful exchange, so isFinishing marks the
        // server's answer as handled.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // One gift at 100 taken from 120 leaves 20 in the server's record.
        assertEquals("20", teacher().get("aidou").getAsString());
        // The stored balance gets its own wait, since it is not tied to the screen finishing.
        TestServer.idleUntil(() -> SPUtils.getSharedIntData(prize, "aidounum") == 20);
        assertEquals(20, SPUtils.getSharedIntData(prize, "aidounum"));

        ExchangeActivity history = open(ExchangeActivity.class);
        // One exchange row is expected, showing the gift name, the quantity as "x1" and the 100
        // paid.
        RecyclerView list = listWith(history, 1);
        assertEquals("保温杯", text(row(list, 0), R.id.tv_name));
        assertEquals("x1", text(row(list, 0), R.id.tv_num));
        assertEquals("100", text(row(list, 0), R.id.tv_jifen));
    }

    @Test
    public void exchangeRefusesNoQuantityAndAnUnaffordableGift() {
        // Set by hand here, since no prize list loads the balance first in this test.
        SPUtils.setSharedIntData(RuntimeEnvironment.getApplication(), "aidounum", 120);
        GiftDetailActivity a = giftDetail(3, "300");
        EditText num = a.findViewById(R.id.et_num);
        // This gift opens with an empty quantity, so the first tap toasts before any dialog
        // appears.
        assertEquals("", num.getText().toString());
        click(a.findViewById(R.id.tv_exchange));
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());

        num.setText("1");
        // Quantity 1 at 300 against a balance of 120 is refused. The screen stays open, the
        // balance stays at 120 and no exchange is stored.
        confirmExchange(a);
        TestServer.idleUntil(() -> "爱豆不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("爱豆不足", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("120", teacher().get("aidou").getAsString());
        assertEquals(0, Store.list("exchanges").size());

        ExchangeActivity history = open(ExchangeActivity.class);
        // With no exchange stored, the history screen shows rl3 as its empty view.
        View empty = history.findViewById(R.id.rl3);
        TestServer.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void welfareLeadsToHonoursAndAwardRecords() {
        WelfareActivity a = open(WelfareActivity.class);
        // Each launch is checked right after its click, because nextStarted takes the intent off
        // the queue.
        click(a.findViewById(R.id.tv_honor));
        assertEquals(MyHonorActivity.class.getName(), nextStarted(a));
        click(a.findViewById(R.id.tv_award_record));
        assertEquals(AwardRecordActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void honoursAreListedPreviewedAndDownloadAsksForStorage() {
        MyHonorActivity a = open(MyHonorActivity.class);
        RecyclerView list = listWith(a, 2);
        assertEquals("朗读比赛优秀指导教师", text(row(list, 0), R.id.tv_activityName));
        assertTrue(row(list, 0).findViewById(R.id.tv_activityName).getHeight() > 0);
        // A pull to refresh, then a load-more, still list each honour once.
        int asked = TestServer.answers("activity/downloadAward");
        a.onRefresh();
        // After the refresh is handled, listWith still expects 2 rows, not 4, so the refresh must
        // replace the rows rather than append them.
        TestServer.idleUntilHandled(() -> TestServer.answers("activity/downloadAward") > asked);
        listWith(a, 2);
        // The load-more asks for a next page; the expected count stays at 2.
        a.onLoadMore(null);
        TestServer.idleUntilHandled(() -> TestServer.answers("activity/downloadAward") > asked + 1);
        list = listWith(a, 2);
        click(row(list, 0).findViewById(R.id.bt_preview));
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Only the end of the URL is checked, so the server's address does not matter.
        assertTrue(preview.getStringExtra("imageUrl").endsWith("/oss/allingdu-teacher/honor/2.png"));
        // The captured intent is passed to open as it is, so PreviewActivity gets the same
        // imageUrl extra.
        ImageView certificate = open(PreviewActivity.class, preview).findViewById(R.id.iv_preview);
        TestServer.idleUntil(() -> certificate.getDrawable() != null);
        assertNotNull(certificate.getDrawable());
        // Storage permission has not been granted here, so download asks for
        // WRITE_EXTERNAL_STORAGE instead of saving.
        click(row(list, 0).findViewById(R.id.bt_download));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aDownloadedCertificateIsSavedToThePictures() {
        // Storage permission is granted before opening, so download saves without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyHonorActivity a = open(MyHonorActivity.class);
        click(row(listWith(a, 2), 0).findViewById(R.id.bt_download));
        // Each poll advances the main looper by 100 ms, which lets delayed work toward the save
        // toast run.
        TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "保存成功".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The certificate goes into an "image" folder under external storage; exactly one
        // non-empty file is expected.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "image").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void awardRecordsShowTimeAndAward() {
        AwardRecordActivity a = open(AwardRecordActivity.class);
        RecyclerView list = listWith(a, 1);
        assertEquals("图书礼包", text(row(list, 0), R.id.tv_awardName));
        assertEquals("2026-10-15", text(row(list, 0), R.id.tv_time));
        assertTrue(row(list, 0).findViewById(R.id.tv_time).getHeight() > 0);
        // The next page is asked for, and is empty: the record is not listed twice.
        int asked = TestServer.answers("activity/awardRecord");
        a.onLoadMore(null);
        TestServer.idleUntilHandled(() -> TestServer.answers("activity/awardRecord") > asked);
        listWith(a, 1);
    }
}
