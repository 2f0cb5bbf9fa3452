/*
 * Requests one page of exchange records on the Api client from the cache-control header, the
 * application code as a string and the request bean, then composes the response with
 * RxSchedulers.io_main.
 */
package com.brileto.allingdu_teacher.ui.feature.exchange;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ExchangeBean;
import com.brileto.allingdu_teacher.bean.GetExchangeBean;

import rx.Observable;
import rx.functions.Func1;

public class ExchangeModel implements ExchangeContract.Model {
    @Override
    public Observable<ExchangeBean> getExchangeList(GetExchangeBean mLoginBean) {
        // The map passes each ExchangeBean through unchanged, so the subscriber gets the response
        // object itself.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getExchangeList(Api.getCacheControl(), AppApplication.getCode() + "", mLoginBean).map(new Func1<ExchangeBean, ExchangeBean>() {
            @Override
            public ExchangeBean call(ExchangeBean arg0) {
                return arg0;
            }
        }).compose(RxSchedulers.<ExchangeBean>io_main());
    }
}
