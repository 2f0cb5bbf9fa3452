/*
 * Gives the read-length presenter three server queries (day, week and month) for a token and class
 * id. Each builds the default Api service with the same arguments and passes the cache-control
 * value and the app code parsed as an Integer. Each hands back the raw BaseResponse through
 * RxSchedulers' io_main transformer. The three methods differ only in the endpoint they call.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;

import rx.Observable;
import rx.functions.Func1;

public class ReadLengthModel implements ReadLengthContract.Model {

    @Override
    public Observable<BaseResponse> getDayLength(String token, String cid) {
        // Integer.valueOf runs when this method is called, so a stored code that is not a decimal
        // number throws NumberFormatException before any Observable is returned.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getDayLength(Api.getCacheControl(), Integer.valueOf(AppApplication.getCode()), token, cid)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> getWeekLength(String token, String cid) {
        // Same pipeline as getDayLength with the weekly endpoint.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getWeekLength(Api.getCacheControl(), Integer.valueOf(AppApplication.getCode()), token, cid)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> getMonthLength(String token, String cid) {
        // Same pipeline as getDayLength with the monthly endpoint.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getMonthLength(Api.getCacheControl(), Integer.valueOf(AppApplication.getCode()), token, cid)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
