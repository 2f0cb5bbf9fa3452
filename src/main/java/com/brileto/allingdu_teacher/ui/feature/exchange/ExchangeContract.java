/*
 * Declares the exchange-record contract: a model that yields an Observable of ExchangeBean for a
 * GetExchangeBean request, a view that takes results through returnExchangeList, and an abstract
 * presenter whose exchangeListRequest the activity calls for each page.
 */
package com.brileto.allingdu_teacher.ui.feature.exchange;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.ExchangeBean;
import com.brileto.allingdu_teacher.bean.GetExchangeBean;

import rx.Observable;

public interface ExchangeContract {
    interface Model extends BaseModel {
        Observable<ExchangeBean> getExchangeList(GetExchangeBean mLoginBean);


    }

    interface View extends BaseView {
        void returnExchangeList(ExchangeBean exchangeBean);


    }

    abstract class Presenter extends BasePresenter<ExchangeContract.View, ExchangeContract.Model> {
        public abstract void exchangeListRequest(GetExchangeBean mLoginBean);


    }
}
