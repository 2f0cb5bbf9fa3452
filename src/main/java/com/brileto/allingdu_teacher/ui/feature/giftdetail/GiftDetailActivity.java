/*
 * Shows one gift's details and lets the user pick a quantity and exchange it for their stored
 * balance. initView reads the balance and token from shared preferences and the goods id from the
 * intent, then asks the presenter for details, which come back through returnGoodsDetail and set
 * the unit price in costnum. The minus and plus buttons move num between 1 and balance divided by
 * price. The exchange button parses the edit text, asks for confirmation in a dialog, then sends
 * the request. returnExchangeGift posts a refresh event and closes the screen when the response
 * code is "200".
 */
package com.brileto.allingdu_teacher.ui.feature.giftdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetgoodsDetialBean;
import com.brileto.allingdu_teacher.bean.GoodsDetail;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.LastInputEditText;

/**
 * @Describe 商品详情(礼物)
 */
public class GiftDetailActivity extends BaseActivity<GoodsDetailPresenter, GoodsDetailModel> implements GoodsDetailContract.View {
    private static final String TAG = "GiftDetailActivity";
    ImageView toolbar;
    ImageView ivGift;
    TextView tvGiftName;
    TextView tvAidouNum;
    ImageView ivDecrease;
    LastInputEditText etNum;
    ImageView ivPlus;
    TextView tvIntroduce;
    TextView tvExchange;
    private String mToken;
    /**
     * Taken from the "goodsId" intent extra, or 0 when the extra is absent, and sent with both the
     * detail and exchange requests.
     */
    int goodsId;
    /**
     * Balance is read once in initView and is not re-read after an exchange, so the plus limit
     * uses the value from when the screen opened.
     */
    private int mAidounum;
    /**
     * Unit price of the gift; it stays 0 until the detail response arrives, and the plus branch
     * checks for 0 before dividing by it.
     */
    private int costnum;
    /**
     * Changed only by the minus and plus buttons; text typed into etNum is not written back here,
     * which is why the exchange path parses the edit text instead.
     */
    private int num = 1;  //商品个数(默认是1)

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsdetail;
    }

    @Override
    public void initView() {
        mAidounum = SPUtils.getSharedIntData(mContext, "aidounum");
        Log.e(TAG, "商品详情_爱豆数量 =" + mAidounum);
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        Intent intent = getIntent();
        goodsId = intent.getIntExtra("goodsId", 0);
        getData();
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //获取商品详情
    private void getData() {
        mPresenter.getGoodsDetialRequest(new GetgoodsDetialBean(mToken, goodsId));
    }

    @Override
    public void returnGoodsDetail(GoodsDetail goodsDetail) {
        Log.e(TAG, "商品详情_goodsDetail =" + goodsDetail);
        // The price is stored before any view is touched so the plus button's limit holds as soon
        // as details arrive.
        costnum = goodsDetail.data.integralPrice;
        //设置商品图片
        ImageLoaderUtils.display(mContext, ivGift, "https://gift-static.example/" + goodsDetail.data.avatarUrl);
        //设置商品名称
        tvGiftName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvGiftName.setText(goodsDetail.data.giftName);
        //设置所需爱豆数量
        tvAidouNum.setText(String.valueOf(costnum));
        //设置商品介绍
        tvIntroduce.setText(goodsDetail.data.introduce);

        // The comparison is strict: with balance 50 and price 20 the field shows "1", but with
        // balance 20 and price 20 the field is left unchanged.
        if (mAidounum > costnum){
            etNum.setText("1");
        }
    }

    //兑换返回结果
    @Override
    public void returnExchangeGift(BaseResponse baseResponse) {
        LogUtils.loge("兑换返回结果" + baseResponse);
        if (baseResponse.rspCode.equals("200")) {
            // The "refresh_gift" event is posted before finish() so that RxBus subscribers can
            // reload their gift data once this screen has closed.
            RxBus.getInstance().post("refresh_gift",true);
            ToastUitl.showShort(baseResponse.rspMsg);
            finish();
        } else {
            ToastUitl.showShort(baseResponse.rspMsg);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_decrease:
                // Minus never goes below 1, so pressing it at 1 rewrites "1" into the field.
                if (num > 1) {
                    num--;
                } else {
                    num = 1;
                }
                etNum.setText("" + num);
                break;
            case R.id.iv_plus: //设置商品个数
                if (costnum != 0) {
                    // The limit uses integer division: with balance 50 and price 20 it is 50 / 20
                    // = 2, so num can rise from 1 to 2, and a further press shows the toast.
                    if (num < mAidounum / costnum) {
                        num++;
                        etNum.setText("" + num);
                    } else {
                        ToastUitl.showShort("您还没有这么多的爱豆哦!");
                    }
                } else {
                    Log.e("test", "判断除数不要为0");
                }
                break;
            case R.id.tv_exchange:
                final String s = etNum.getText().toString();
                // getCount returns 0 for empty or non-numeric text, so input such as "" or "abc"
                // fails the count < 1 test and shows the prompt instead of the dialog.
                int count = getCount(s);
                if (StringUtil.isEmpty(s) || count < 1) {
                    ToastUitl.showShort("请输入兑换数量");
                    return;
                }
                //弹出Dialog
                AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setMessage("确定要兑换吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog keeps the string it checked, so later edits to the
                                // field while the dialog is open do not change the amount sent.
                                exchange(s);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
                break;
        }
    }

    //兑换接口请求
    private void exchange(String s) {
        // The count is parsed again from the same string that already passed the count >= 1 check
        // before the dialog was shown.
        int count = getCount(s);
        mPresenter.exchangeRequest(new GetgoodsDetialBean(mToken, goodsId, count));
    }

    /**
     * Parses the quantity text and returns 0 when it is not a valid int, including overflow, so
     * callers treat 0 as "no valid amount".
     */
    private int getCount(String s) {
        int count = 0;
        try {
            count = Integer.parseInt(s);
            Log.e(TAG, "count = " + count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return count;
    }
}
