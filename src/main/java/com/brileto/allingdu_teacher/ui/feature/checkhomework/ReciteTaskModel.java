/*
 * Sends the recite task screen's three requests: all classes for a token, recite tasks for a
 * GetAllReadingBean, and homework removal for a DeleteTaskBean. Each method gets the service from
 * Api.getDefault with the same arguments. It passes Api.getCacheControl() and
 * AppApplication.getCode() as a String along with the request body. It returns an Observable
 * composed with RxSchedulers.io_main().
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class ReciteTaskModel implements ReciteTaskContract.Model{

    @Override
    public Observable<AllClass> getAllClass(TokenBean mTokenBean) {
        // Sends the TokenBean that ReciteTaskActivity builds from its saved token.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getAllClass(Api.getCacheControl(), AppApplication.getCode()+"",mTokenBean)
                .map(new Func1<AllClass, AllClass>() {
                    @Override
                    public AllClass call(AllClass allClass) {
                        return allClass;
                    }
                })
                .compose(RxSchedulers.<AllClass>io_main());
    }

    @Override
    public Observable<ReciteTask> reciteTask(GetAllReadingBean mGetAllReading) {
        // Sends the GetAllReadingBean as the body of the getReciteTask endpoint.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getReciteTask(Api.getCacheControl(), AppApplication.getCode()+"",mGetAllReading)
                .map(new Func1<ReciteTask, ReciteTask>() {
                    @Override
                    public ReciteTask call(ReciteTask reciteTask) {
                        return reciteTask;
                    }
                })
                .compose(RxSchedulers.<ReciteTask>io_main());
    }

    @Override
    public Observable<BaseResponse> removeHomework(DeleteTaskBean mDeleteTaskBean) {
        // Removal answers with a plain BaseResponse rather than a bean of its own.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .removeHomework(Api.getCacheControl(), AppApplication.getCode()+"",mDeleteTaskBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

}
