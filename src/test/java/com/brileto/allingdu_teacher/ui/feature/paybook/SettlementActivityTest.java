/*
 * Tests the checkout screen for book b1 along each payment path: refusal without an address,
 * Alipay cancelled and then succeeding, WeChat Pay without WeChat installed, and WeChat Pay
 * answered through the entry activity. PayTask.answer and IWXAPI.payAnswer are static hooks that
 * decide what the payment SDK returns, and tearDown resets both to CANCELLED so no answer carries
 * into another test. The fields hold the controller and activity that open creates, and tearDown
 * destroys that controller, so every test calls open first. Results are read from toasts, started
 * Intents, shared preferences and the orders in the Store.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.TestServer;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Session;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.Ui;
import com.brileto.allingdu_teacher.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.SingleDialog;
import com.brileto.allingdu_teacher.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.PayAnswer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {
    ActivityController<SettlementActivity> c;
    SettlementActivity a;

    @After
    public void tearDown() {
        PayTask.answer = PayTask.CANCELLED;
        IWXAPI.payAnswer = PayAnswer.CANCELLED;
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        c.destroy();
    }

    /** Opens checkout as the home page's buy button does, once the address has loaded. */
    void open(String user, String password) throws Exception {
        Session.login(user, password, "101", "三年级一班");
        c = Robolectric.buildActivity(SettlementActivity.class, new Intent().putExtra("bookId", "b1")).setup();
        a = c.get();
        // Loading has settled once the total is shown and either the address details or the
        // no-address panel is visible.
        TestServer.idleUntil(() -> text(R.id.tv_totalPrice).length() > 0
                && (a.findViewById(R.id.rl_msg).getVisibility() == View.VISIBLE || a.findViewById(R.id.rl_address_no).getVisibility() == View.VISIBLE));
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The server marks the order paid, as the payment service would tell it. */
    static void serverPaid() {
        // Marks every stored order paid, not only the current teacher's; the payment answers call
        // it so the order is already paid before the app continues.
        for (com.google.gson.JsonElement o : Store.list("orders")) o.getAsJsonObject().addProperty("state", "paid");
    }

    Intent payAndWaitForNextScreen() {
        Ui.click(a.findViewById(R.id.bt_pay));
        return nextScreen();
    }

    Intent nextScreen() {
        // A one-element array lets the lambda keep the Intent it polls for, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void withoutAnAddressPayingIsRefused() throws Exception {
        open("teacher1", "123456");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_address_no).getVisibility());
        // 31.00 is the total teacher1 sees for b1; teacher2's book price is 25.00 below.
        assertEquals("应付金额: 31.00元", text(R.id.tv_totalPrice));
        Ui.click(a.findViewById(R.id.bt_pay));
        assertEquals("地址不能为空，请先添加地址", ShadowToast.getTextOfLatestToast());
        // The refused payment leaves the teacher's order unpaid in the Store.
        assertEquals("unpaid", Store.where("orders", "teacher", "teacher1").get(0).get("state").getAsString());
    }

    @Test
    public void alipayCancelledStaysThenPaidOpensTheSuccessScreen() throws Exception {
        open("teacher2", "654321");
        assertEquals("李老师", text(R.id.tv_name));
        assertEquals("￥: 25.00元", text(R.id.tv_bookPrice));
        Ui.click(a.findViewById(R.id.ll_aliPay));
        // The chosen payment method is stored in shared preferences under PAYTYPE.
        assertEquals("alipay", SPUtils.getSharedStringData(a, "PAYTYPE"));

        Ui.click(a.findViewById(R.id.bt_pay));
        // A condition that never holds keeps idling for as long as idleUntil allows, giving the
        // cancelled payment every chance to start a screen before asserting that none did.
        TestServer.idleUntil(() -> false);
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        PayTask.answer = orderInfo -> {
            // Pulls the out_trade_no value out of the URL-encoded order string, where %22 and %3A
            // are the encoded quote and colon, so the reply names the same order.
            String no = orderInfo.replaceAll(".*out_trade_no%22%3A%22([A-Z0-9]+)%22.*", "$1");
            serverPaid();
            // The reply echoes that order number with status 9000, which this test shows leads to
            // the success screen.
            return "resultStatus={9000};memo={};result={{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + no + "\"}}}";
        };
        Intent next = payAndWaitForNextScreen();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // Checkout finishes itself once it hands off to the success screen.
        assertTrue(a.isFinishing());
        assertEquals("paid", Store.where("orders", "teacher", "teacher2").get(0).get("state").getAsString());
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        Ui.click(done.findViewById(R.id.bt_back));
        assertTrue(done.isFinishing());
    }

    @Test
    public void wechatPayWithoutWechatShowsTheNotice() throws Exception {
        open("teacher2", "654321");
        Ui.click(a.findViewById(R.id.ll_wechat_pay));
        Ui.click(a.findViewById(R.id.bt_pay));
        // No WeChat package is installed in this test, so paying shows a SingleDialog notice
        // instead of starting a screen.
        TestServer.idleUntil(() -> Ui.dialog(SingleDialog.class) != null);
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        Ui.click(Ui.dialog(SingleDialog.class).findViewById(R.id.dialog_sure));
        assertNull(Ui.dialog(SingleDialog.class));
    }

    @Test
    public void wechatPayAnswersThroughTheEntryScreen() throws Exception {
        // Registering a package named com.tencent.mm with the shadow package manager makes WeChat
        // count as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        open("teacher2", "654321");
        Ui.click(a.findViewById(R.id.ll_wechat_pay));
        // The WeChat answer marks orders paid and returns 0 to the app.
        IWXAPI.payAnswer = req -> {
            serverPaid();
            return 0;
        };
        Intent entry = payAndWaitForNextScreen();
        assertEquals(WXPayEntryActivity.class.getName(), entry.getComponent().getClassName());

        // Setting up the entry activity delivers the SDK's answer; the next started Intent after
        // that is the success screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, entry).setup();
        Intent next = nextScreen();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = Store.where("orders", "teacher", "teacher2").get(0);
        // An order paid this way records wxpay as its payType.
        assertEquals("wxpay", order.get("payType").getAsString());
    }
}
