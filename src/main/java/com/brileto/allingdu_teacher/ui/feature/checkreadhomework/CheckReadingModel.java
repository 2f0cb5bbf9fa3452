/*
 * Issues the five check-reading requests through the Api service and hands back Observables for
 * the presenter to subscribe to. Every method builds the service the same way and passes the
 * cache-control value and the application code. Each also maps the response through unchanged and
 * applies the io_main transformer, so threading is fixed before the caller subscribes.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.ChangeDateBean;
import com.brileto.allingdu_teacher.bean.CheckReading;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class CheckReadingModel implements CheckReadingContract.Model {


    @Override
    public Observable<CheckReading> getCheckReading(GetAllReadingBean getAllReadingBean) {
        // getDefault receives 0, the application context and the fixed string "2003". All five
        // methods pass these same arguments, so a change here belongs in each of them.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getCheckReading(Api.getCacheControl(), AppApplication.getCode() + "", getAllReadingBean)
                .map(new Func1<CheckReading, CheckReading>() {
                    @Override
                    public CheckReading call(CheckReading checkReading) {
                        return checkReading;
                    }
                })
                .compose(RxSchedulers.<CheckReading>io_main());
    }

    @Override
    public Observable<AllClass> getAllTask(TokenBean tokenBean) {
        // As in getCheckReading, getCode() is turned into a String by concatenation here.
        // changeTime, judgeRemove and removeTask pass it without conversion, so the service
        // methods take different parameter types for it.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getAllClass(Api.getCacheControl(), AppApplication.getCode() + "", tokenBean)
                .map(new Func1<AllClass, AllClass>() {
                    @Override
                    public AllClass call(AllClass allClass) {
                        return allClass;
                    }
                })
                .compose(RxSchedulers.<AllClass>io_main());
    }

    @Override
    public Observable<BaseResponse> changeTime(ChangeDateBean changeDateBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .changeTime(Api.getCacheControl(), AppApplication.getCode(), changeDateBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> judgeRemove(GetTaskBean getTaskBean) {
        // judgeRemove and removeTask take the same GetTaskBean. The presenter exposes them as
        // separate requests whose results go to returnJudge and returnRemove.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .judgeRemove(Api.getCacheControl(), AppApplication.getCode(), getTaskBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> removeTask(GetTaskBean getTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .removeTask(Api.getCacheControl(), AppApplication.getCode(), getTaskBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
