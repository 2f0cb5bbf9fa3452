/*
 * Runs the checkout screen for a book order. When started with a bookId, it asks the presenter to
 * create an order. It keeps the returned order number and then loads the order's book list and
 * prices. Each onResume reloads the default address, and payment is blocked while there is none.
 * The chosen payment method is kept in shared preferences under PAYTYPE and restored on start.
 * Pressing pay sends orderNo for an Alipay or WeChat order and hands the reply to that SDK. A
 * completed order check closes this screen and opens the success screen.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.alipay.AlipayRequest;
import com.brileto.allingdu_teacher.alipay.PayCallback;
import com.brileto.allingdu_teacher.alipay.PayResult;
import com.brileto.allingdu_teacher.bean.AddOrder;
import com.brileto.allingdu_teacher.bean.AddOrderBean;
import com.brileto.allingdu_teacher.bean.AlipayOrder;
import com.brileto.allingdu_teacher.bean.BookOrder;
import com.brileto.allingdu_teacher.bean.CheckAliPayBean;
import com.brileto.allingdu_teacher.bean.DefaultAddress;
import com.brileto.allingdu_teacher.bean.GetAlipayBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.WxpayOrder;
import com.brileto.allingdu_teacher.ui.feature.paybook.address.addresslist.AddressListActivity;
import com.brileto.allingdu_teacher.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.SingleDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class SettlementActivity extends BaseActivity<SettlementPresenter, SettlementModel> implements SettlementContract.View {
    private static final String TAG = "SettlementActivity";
    LinearLayout llAliPay;
    LinearLayout llWechatPay;
    ImageView iv_ali_pay;
    ImageView iv_wetchat_pay;
    Button btPay;
    ImageView ivBack;
    LinearLayout rlMsg;
    Button btRepay;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    RecyclerView recyclerView;
    TextView tvBookPrice;
    TextView tvDeliverPrice;
    TextView tvTotalPrice;
    RelativeLayout rlAddressNo;
    SettlementAdapter bookOrderAdapter;
    private IWXAPI mWXAPI;
    /**
     * This list is shared with the adapter at creation. returnBookOrder later gives the adapter
     * new data through setData and does not change this list.
     */
    List<BookOrder.BookList> bookOrderList = new ArrayList<>();
    /**
     * The token is read from shared preferences under TOKEN and goes with every presenter request
     * on this screen.
     */
    String mToken;
    String bookId;
    /**
     * The value is "alipay" or "wxpay" and decides which request bt_pay sends. Any other value
     * makes bt_pay do nothing.
     */
    private String type;
    /**
     * Only returnAddOrder sets this. Pay requests and the out_trade_no event read it, so it is
     * null until the add-order reply arrives.
     */
    String orderNo;
    /**
     * This is refreshed from the default-address reply on each resume, and bt_pay shows a toast
     * instead of paying while it is false.
     */
    boolean hasAddress = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        bookId = getIntent().getStringExtra("bookId");
        // Without a bookId no order is created, so orderNo stays null and the book list is never
        // requested from here.
        if (bookId != null) {
            mPresenter.addOrder(new AddOrderBean(mToken, bookId));
        }
        // This handle is registered once and reused by returnWxpayOrder to send the PayReq.
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        // The saved method sets which icon is selected. An unknown value leaves both icons as the
        // layout defines them.
        switch (type) {
            case "alipay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                break;
            case "wxpay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                break;
            default:
                break;
        }
        // When an out_trade_no event arrives, its Boolean payload is ignored and the stored
        // orderNo is checked, using the same request as the Alipay success path.
        mRxManager.on("out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                CheckAliPayBean checkAliPayBean = new CheckAliPayBean(mToken, orderNo);
                mPresenter.checkOrderRequest(checkAliPayBean);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created over bookOrderList, which starts empty until returnBookOrder
        // supplies rows.
        bookOrderAdapter = new SettlementAdapter(this, bookOrderList);
        recyclerView.setAdapter(bookOrderAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on every resume means that coming back from AddressListActivity re-reads
        // the address and resets hasAddress.
        mPresenter.getAddress(mToken);
    }

    @Override
    protected void onPause() {
        // Passing 0, 0 turns off the transition animation when this screen goes to the background.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * This receives clicks for the seven views wired by the binding class. Choosing a method only
     * updates icons and preferences, and only bt_pay starts a request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_aliPay:
                type = "alipay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                // The choice is saved so the next initView selects the same method.
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.bt_pay:
                // For example, with type "wxpay" and hasAddress true, this sends
                // GetAlipayBean(mToken, "wxpay", orderNo) to wxpayRequest. The same bean class
                // serves both methods, and the type string tells them apart.
                switch (type) {
                    case "alipay":
                        if (hasAddress) {
                            mPresenter.alipayRequest(new GetAlipayBean(mToken, type, orderNo));
                        } else {
                            ToastUitl.showShort("地址不能为空，请先添加地址");
                        }
                        break;
                    case "wxpay":
                        if (hasAddress) {
                            mPresenter.wxpayRequest(new GetAlipayBean(mToken, type, orderNo));
                        } else {
                            ToastUitl.showShort("地址不能为空，请先添加地址");
                        }
                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Both address rows open the address list, whether or not an address is shown.
            case R.id.rl_address_no:
                startActivity(AddressListActivity.class);
                break;
            case R.id.rl_msg:
                startActivity(AddressListActivity.class);
                break;
            case R.id.bt_repay:
                finish();
                break;
        }
    }


    @Override
    public void returnAddOrder(AddOrder addOrder) {
        Log.e(TAG, "添加订单-addOrder = " + addOrder);
        // The order number from this reply is stored before the book list is requested, so later
        // pay requests can use it.
        orderNo = addOrder.data.orderNo;
        mPresenter.getBookList(new TokenBean(mToken));
    }

    @Override
    public void returnBookOrder(BookOrder bookOrder) {
        Log.e(TAG, "订单列表-bookOrder = " + bookOrder);

        // If data is missing, the list and the prices stay as they were.
        if (bookOrder.data != null && bookOrder.data.bookList != null) {
            bookOrderAdapter.setData(bookOrder.data.bookList);
        }
        if (bookOrder.data != null) {
            // For example, bookPrice 30 and deliverPrice 5 show as "￥: 30元" and "￥: 5元".
            // totalPrice is shown as the server sends it and is not added up here.
            tvBookPrice.setText("￥: " + bookOrder.data.bookPrice + "元");
            tvDeliverPrice.setText("￥: " + bookOrder.data.deliverPrice + "元");
            tvTotalPrice.setText("应付金额: " + bookOrder.data.totalPrice + "元");
        }


    }

    @Override
    public void returnAlipayOrder(AlipayOrder alipayOrder) {
        LogUtils.loge("返回的支付宝订单信息为" + alipayOrder.data);
        // Only rspCode "200" opens the Alipay SDK, and any other code shows rspMsg as a toast.
        if (alipayOrder.rspCode.equals("200")) {
            // The callback gets the raw result string, which PayResult parses into a status and a
            // result body.
            AlipayRequest.StartAlipay(this, alipayOrder.data, new PayCallback() {
                @Override
                public void payResult(String msg) {
                    //异步返回的支付结果
                    PayResult payResult = new PayResult(msg);
                    LogUtils.loge("支付返回结果" + payResult.toString());
                    proceedPay(payResult);
                }
            });
        } else {
            ToastUitl.showShort(alipayOrder.rspMsg);
        }
    }

    /***
     * 支付的结果码单独处理
     * @param payResult
     */
    private void proceedPay(PayResult payResult) {
        // Any status other than 9000 ends here with no message and no order check.
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功
        switch (resultStatus) {
            case "9000":
                try {
                    // out_trade_no sits inside the alipay_trade_app_pay_response object. That
                    // value, not the stored orderNo, is sent for checking. A parse failure is only
                    // printed, and no check is made.
                    JSONObject resultJson = new JSONObject(payResult.getResult());
                    JSONObject alipay_trade_app_pay_response = resultJson.getJSONObject("alipay_trade_app_pay_response");
                    String out_trade_no = (String) alipay_trade_app_pay_response.get("out_trade_no");
                    LogUtils.loge("交易单号" + out_trade_no);
                    CheckAliPayBean checkAliPayBean = new CheckAliPayBean(mToken, out_trade_no);
                    mPresenter.checkOrderRequest(checkAliPayBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void returnWxpayOrder(WxpayOrder wxpayOrder) {
        Log.e(TAG, "返回的微信订单信息为 wxpayOrder = " + wxpayOrder);
        LogUtils.loge("返回的微信订单信息为" + wxpayOrder.toString());

        // With code 200, the request is built from the server's partner id, prepay id, nonce,
        // timestamp and signature. packageValue is the fixed string "Sign=WXPay".
        if (wxpayOrder.rspCode.equals("200")) {
            if (isWeChatAppInstalled(this)) {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = wxpayOrder.data.partnerid;
                req.prepayId = wxpayOrder.data.prepayid;
                req.nonceStr = wxpayOrder.data.noncestr;
                req.timeStamp = wxpayOrder.data.timestamp;
                req.packageValue = "Sign=WXPay";
                req.sign = wxpayOrder.data.sign;
                mWXAPI.sendReq(req);
            } else {
                // When WeChat is not found, a dialog is shown whose one button only dismisses it,
                // and no payment is started.
                SingleDialog singleDialog = new SingleDialog(this, R.layout.dialog_toast, R.id.dialog_sure);
                singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog dialog, View view) {
                        if (view.getId() == R.id.dialog_sure) {
                            singleDialog.dismiss();
                        }
                    }
                });
                singleDialog.show();
            }
        } else {
            ToastUitl.showShort(wxpayOrder.rspMsg);
        }

    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return
     */
    private boolean isWeChatAppInstalled(Context context) {
        // First the WeChat SDK is asked whether the client is installed and supports the API. If
        // not, every installed package is scanned for the WeChat package name, ignoring case. So
        // an installed client that fails the API check still returns true.
        IWXAPI checkApi = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        if (checkApi.isWXAppInstalled() && checkApi.isWXAppSupportAPI()) {
            return true;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void returnCheckOrder(BaseResponse response) {
        Log.e(TAG, "支付校验结果 response = " + response.toString());
        LogUtils.loge("支付校验结果" + response.toString());
        // The reply is only logged, and reaching this callback is enough to close checkout.
        // Calling finish first keeps this screen out of the back stack under PaySuccessActivity.
        finish();
        startActivity(new Intent(mContext, PaySuccessActivity.class));
    }

    @Override
    public void returnDefaultAddress(DefaultAddress defaultAddress) {
        Log.e(TAG, "获取地址-defaultAddress" + defaultAddress);
        // If data is null, hasAddress and the two rows keep their previous state.
        if (defaultAddress.data != null) {
            hasAddress = defaultAddress.data.hasAddress;
            // Exactly one of rlMsg and rlAddressNo is visible after this: the address details or
            // the prompt to add one.
            if (hasAddress) {
                DefaultAddress.AddressInfo addressInfo = defaultAddress.data.getAddressInfo();
                rlMsg.setVisibility(View.VISIBLE);
                rlAddressNo.setVisibility(View.GONE);
                Log.e(TAG, "获取地址-address = " + addressInfo.getUserAddress());
                tvName.setText(addressInfo.getUserName());
                tvAddress.setText(addressInfo.getUserAddress());
                tvPhone.setText(addressInfo.getUserPhone());
            } else {
                rlAddressNo.setVisibility(View.VISIBLE);
                rlMsg.setVisibility(View.GONE);
            }
        }

    }
}
