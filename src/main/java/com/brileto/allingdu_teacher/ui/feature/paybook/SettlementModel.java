/*
 * Builds the six settlement requests against the API. Every method takes the same steps: get the
 * service from Api.getDefault with the same arguments, and call the endpoint with the cache
 * control value, the app code and the given bean or token. It then passes the response through map
 * unchanged and applies RxSchedulers.io_main. Nothing is subscribed here; each Observable goes
 * back to SettlementPresenter, which subscribes to it.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AddOrder;
import com.brileto.allingdu_teacher.bean.AddOrderBean;
import com.brileto.allingdu_teacher.bean.AlipayOrder;
import com.brileto.allingdu_teacher.bean.BookOrder;
import com.brileto.allingdu_teacher.bean.CheckAliPayBean;
import com.brileto.allingdu_teacher.bean.DefaultAddress;
import com.brileto.allingdu_teacher.bean.GetAlipayBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.WxpayOrder;

import rx.Observable;
import rx.functions.Func1;

public class SettlementModel implements SettlementContract.Model {

    @Override
    public Observable<AddOrder> addOrder(AddOrderBean bean) {
        // Each call asks Api.getDefault for the service again, with the same three arguments as
        // the other methods here and in the honour and prize models.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .addOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<AddOrder, AddOrder>() {
                    @Override
                    public AddOrder call(AddOrder addOrder) {
                        return addOrder;
                    }
                })
                .compose(RxSchedulers.<AddOrder>io_main());
    }

    @Override
    public Observable<BookOrder> bookOrder(TokenBean bean) {
        // The order's book list is requested with the TokenBean as the body argument.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .bookOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BookOrder, BookOrder>() {
                    @Override
                    public BookOrder call(BookOrder bookOrder) {
                        return bookOrder;
                    }
                })
                .compose(RxSchedulers.<BookOrder>io_main());
    }

    @Override
    public Observable<AlipayOrder> alipayOrder(GetAlipayBean bean) {
        // The Alipay and WeChat Pay requests match step for step except for the endpoint and the
        // response type.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .alipayOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<AlipayOrder, AlipayOrder>() {
                    @Override
                    public AlipayOrder call(AlipayOrder alipayOrder) {
                        return alipayOrder;
                    }
                })
                .compose(RxSchedulers.<AlipayOrder>io_main());
    }

    @Override
    public Observable<WxpayOrder> wxpayOrder(GetAlipayBean bean) {
        // The same GetAlipayBean shape is sent as for Alipay.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .wxpayOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<WxpayOrder, WxpayOrder>() {
                    @Override
                    public WxpayOrder call(WxpayOrder wxpayOrder) {
                        return wxpayOrder;
                    }
                })
                .compose(RxSchedulers.<WxpayOrder>io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean bean) {
        // The check response is emitted as the library's BaseResponse, with no mapping to a typed
        // result.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .checkOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<DefaultAddress> getAddress(String token) {
        // The token string itself is the endpoint's argument here, not a bean.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getAddress(Api.getCacheControl(), AppApplication.getCode(), token)
                .map(new Func1<DefaultAddress, DefaultAddress>() {
                    @Override
                    public DefaultAddress call(DefaultAddress defaultAddress) {
                        return defaultAddress;
                    }
                })
                .compose(RxSchedulers.<DefaultAddress>io_main());
    }
}
