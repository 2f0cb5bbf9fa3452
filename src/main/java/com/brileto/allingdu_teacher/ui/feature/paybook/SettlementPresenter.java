/*
 * Runs each settlement request from SettlementModel and routes the result to the matching view
 * callback. Every method adds its subscription to mRxManage. Every callback calls stopLoading
 * first, then delivers either the typed response or the error message, which is also logged. The
 * second RxSubscriber argument is true for creating an order, both payment requests and the order
 * check, and false for the book list and the address.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AddOrder;
import com.brileto.allingdu_teacher.bean.AddOrderBean;
import com.brileto.allingdu_teacher.bean.AlipayOrder;
import com.brileto.allingdu_teacher.bean.BookOrder;
import com.brileto.allingdu_teacher.bean.CheckAliPayBean;
import com.brileto.allingdu_teacher.bean.DefaultAddress;
import com.brileto.allingdu_teacher.bean.GetAlipayBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.WxpayOrder;

public class SettlementPresenter extends SettlementContract.Presenter {

    @Override
    public void addOrder(AddOrderBean bean) {
        // On success returnAddOrder receives the AddOrder response.
        mRxManage.add(mModel.addOrder(bean).subscribe(new RxSubscriber<AddOrder>(mContext, true) {
            @Override
            protected void _onNext(AddOrder addOrder) {
                mView.stopLoading();
                mView.returnAddOrder(addOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The view gets only the message string, and the request is not retried here.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void getBookList(TokenBean bean) {
        // The book list and address loads pass false as the second argument, unlike the order and
        // payment calls.
        mRxManage.add(mModel.bookOrder(bean).subscribe(new RxSubscriber<BookOrder>(mContext, false) {
            @Override
            protected void _onNext(BookOrder bookOrder) {
                mView.stopLoading();
                mView.returnBookOrder(bookOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void alipayRequest(GetAlipayBean bean) {
        // The Alipay order data goes to returnAlipayOrder once the request succeeds.
        mRxManage.add(mModel.alipayOrder(bean).subscribe(new RxSubscriber<AlipayOrder>(mContext, true) {
            @Override
            protected void _onNext(AlipayOrder alipayOrder) {
                mView.stopLoading();
                mView.returnAlipayOrder(alipayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void wxpayRequest(GetAlipayBean bean) {
        // The WeChat Pay order data goes to returnWxpayOrder once the request succeeds.
        mRxManage.add(mModel.wxpayOrder(bean).subscribe(new RxSubscriber<WxpayOrder>(mContext, true) {
            @Override
            protected void _onNext(WxpayOrder wxpayOrder) {
                mView.stopLoading();
                mView.returnWxpayOrder(wxpayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void checkOrderRequest(CheckAliPayBean bean) {
        // The check result reaches the view as a BaseResponse, and reading its status is left to
        // returnCheckOrder.
        mRxManage.add(mModel.checkOrder(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnCheckOrder(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void getAddress(String token) {
        // The default address goes to returnDefaultAddress; failures take the same message path as
        // the other requests.
        mRxManage.add(mModel.getAddress(token).subscribe(new RxSubscriber<DefaultAddress>(mContext, false) {
            @Override
            protected void _onNext(DefaultAddress defaultAddress) {
                mView.stopLoading();
                mView.returnDefaultAddress(defaultAddress);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
