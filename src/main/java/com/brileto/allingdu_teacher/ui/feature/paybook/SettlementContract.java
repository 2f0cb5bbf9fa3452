package com.brileto.allingdu_teacher.ui.feature.paybook;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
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

/**
 * MVP contract for the settlement screen with six requests: create an order, fetch the order's
 * book list, fetch Alipay and WeChat Pay order data, check an order and fetch the default address.
 * Each presenter method has one model method that returns an Observable and one view callback that
 * receives its result. SettlementPresenter subscribes to the former and calls the latter.
 */
public interface SettlementContract {
    //model
    interface Model extends BaseModel {
        Observable<AddOrder> addOrder(AddOrderBean bean);

        Observable<BookOrder> bookOrder(TokenBean bean);

        /**
         * The Alipay and WeChat Pay requests take the same GetAlipayBean and differ only in their
         * response type.
         */
        Observable<AlipayOrder> alipayOrder(GetAlipayBean bean);

        Observable<WxpayOrder> wxpayOrder(GetAlipayBean bean);

        /**
         * The check result is a plain BaseResponse with no typed payload.
         */
        Observable<BaseResponse> checkOrder(CheckAliPayBean bean);

        /**
         * Unlike the other requests, the address request takes the raw token string instead of a
         * bean.
         */
        Observable<DefaultAddress> getAddress(String token);
    }

    //view
    interface View extends BaseView {
        /**
         * Each callback below receives the response of the model method with the matching name.
         */
        void returnAddOrder(AddOrder addOrder);

        void returnBookOrder(BookOrder bookOrder);

        void returnAlipayOrder(AlipayOrder alipayOrder);

        void returnWxpayOrder(WxpayOrder wxpayOrder);

        void returnCheckOrder(BaseResponse response);

        void returnDefaultAddress(DefaultAddress defaultAddress);
    }

    //presenter
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void addOrder(AddOrderBean bean);

        public abstract void getBookList(TokenBean bean);

        public abstract void alipayRequest(GetAlipayBean bean);

        public abstract void wxpayRequest(GetAlipayBean bean);

        public abstract void checkOrderRequest(CheckAliPayBean bean);

        public abstract void getAddress(String token);
    }
}
